// Stand-in for OkGo's FileCallback: saves the answer body to destDir/fileName, reporting progress.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams the body to destDir/fileName in 8192-byte chunks, posting each fraction below 1 to the
 * main thread and 1.0 once at the end.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    File convert(okhttp3.Response raw) throws IOException {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        long total = raw.body().contentLength();
        long done = 0;
        try (InputStream in = raw.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                float fraction = done / (float) total;
                // 1.0 is reported only once, after the last byte.
                if (total > 0 && fraction < 1f) {
                    progress(fraction);
                }
            }
        }
        progress(1f);
        return file;
    }

    private void progress(float fraction) {
        Progress p = new Progress(fraction);
        post(() -> downloadProgress(p));
    }
}
