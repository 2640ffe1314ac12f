// Stand-in for OkGo's Progress: the downloaded fraction, 0..1.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
