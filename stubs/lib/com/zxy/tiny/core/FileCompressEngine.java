// Replacement for Tiny's core.FileCompressEngine: writes the bitmap as a JPEG in the temp folder.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileCompressEngine {

    private static final int QUALITY = 76;

    private final Bitmap mBitmap;

    public FileCompressEngine(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** Compresses on the calling thread (the app's cache folder is java.io.tmpdir on Android); the callback runs on the main thread. */
    public void compress(final FileCallback callback) {
        String path = null;
        Throwable error = null;
        try {
            if (mBitmap == null) throw new IllegalArgumentException("no bitmap");
            File file = File.createTempFile("tiny-", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) throw new IOException("JPEG compression failed");
            }
            path = file.getAbsolutePath();
        } catch (Exception e) {
            error = e;
        }
        final String outfile = path;
        final Throwable t = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(t == null, outfile, t));
    }
}
