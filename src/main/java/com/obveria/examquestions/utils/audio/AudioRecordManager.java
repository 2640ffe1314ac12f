/*
 * Keeps one shared recorder that writes microphone audio to a new temporary file per recording and
 * hands the file's path to a single listener. startRecord builds and starts the MediaRecorder;
 * stopRecord stops and releases it, then reports onRecordFinish, or onRecordFailure if a step
 * throws, so the listener must be set before either call.
 */
package com.obveria.examquestions.utils.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone to an AAC (.m4a) file in the temporary folder, which Android sets to the
 * app's cache folder.
 */
public class AudioRecordManager {

    private static AudioRecordManager instance;
    private MediaRecorder recorder;
    private String filePath;
    private OnRecordListener onRecordListener;

    public static AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void startRecord() {
        recorder = new MediaRecorder();
        try {
            filePath = File.createTempFile("sound", ".m4a").getPath();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The field is cleared here, and in stopRecord before stop, so a stopRecord after a
            // failed start, or a second stopRecord, returns at once.
            recorder.release();
            recorder = null;
            onRecordListener.onRecordFailure(filePath);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        MediaRecorder stopping = recorder;
        recorder = null;
        try {
            stopping.stop();
        } catch (RuntimeException e) {
            stopping.release();
            onRecordListener.onRecordFailure(filePath);
            return;
        }
        stopping.release();
        onRecordListener.onRecordFinish(filePath);
    }

    public interface OnRecordListener {
        void onRecordFinish(String filePath);

        void onRecordFailure(String filePath);
    }
}
