// Stand-in for OkGo's StringCallback: the answer body as text.
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    String convert(okhttp3.Response raw) throws IOException {
        return raw.body().string();
    }
}
