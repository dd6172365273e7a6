// Replacement for OkGo's callback.Callback: turns an OkHttp answer into T and hears the outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {

    public abstract void onSuccess(Response<T> response);

    /** Called on a network failure or a non-2xx answer. */
    public void onError(Response<T> response) {
    }

    /** Runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
