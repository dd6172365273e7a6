// Replacement for Tiny (com.zxy.tiny): compresses a bitmap into a JPEG file.
package com.zxy.tiny;

import android.graphics.Bitmap;

import com.zxy.tiny.core.BitmapCompressEngine;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapCompressEngine source(Bitmap bitmap) {
        return new BitmapCompressEngine(bitmap);
    }
}
