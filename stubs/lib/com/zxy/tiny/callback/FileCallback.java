// Replacement for Tiny's callback.FileCallback: hears where the compressed file went.
package com.zxy.tiny.callback;

public interface FileCallback {

    void callback(boolean isSuccess, String outfile, Throwable t);
}
