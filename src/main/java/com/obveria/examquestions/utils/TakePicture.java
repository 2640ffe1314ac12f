/*
 * Construction starts the whole job: the constructor posts open to the main thread, open picks a
 * camera, starts the preview and asks for a shot with this object as the JPEG callback, and
 * onPictureTaken releases the camera, saves the bytes and announces the path. The activity is kept
 * to find the save folder. Nothing is returned to the caller; a result arrives only through
 * EventBus, and only on success.
 */
package com.obveria.examquestions.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.obveria.examquestions.entity.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes one front-camera photo, previewed in the given SurfaceView, writes it as a JPEG file and
 * posts MessageEvent("获取照片成功", path).
 */
public class TakePicture implements Camera.PictureCallback {

    private final Activity activity;

    public TakePicture(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        // The page calls in on its JavaScript thread; the camera is driven from the main thread.
        activity.runOnUiThread(() -> open(surfaceView));
    }

    private void open(SurfaceView surfaceView) {
        // Starts at camera 0 and keeps the last front-facing id found, so with no front camera
        // camera 0 is opened.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        Camera camera = Camera.open(cameraId);
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            camera.takePicture(null, null, this);
        } catch (IOException e) {
            // If the preview surface can't be set, the camera is released and no photo or event
            // follows.
            camera.release();
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Released first so the camera is freed whether or not the file write works.
        camera.release();
        File dir = new File(Utils.getDiskFileDir(activity, "camera"));
        dir.mkdirs();
        // Named by the current time in milliseconds, so each shot gets a new name unless two land
        // in the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure no event is posted, so listeners hear nothing for this shot.
            return;
        }
        EventBus.getDefault().post(new MessageEvent("获取照片成功", file.getPath()));
    }
}
