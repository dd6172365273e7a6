// Replacement for Tiny's core.BitmapCompressEngine: the bitmap to compress.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

public class BitmapCompressEngine {

    private final Bitmap mBitmap;

    public BitmapCompressEngine(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(mBitmap);
    }
}
