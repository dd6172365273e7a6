// Replacement for OkGo's request.base.Request: the parameters and tag of a call, run on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object mTag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /** Marks the call for {@link OkGo#cancelTag}. */
    public R tag(Object tag) {
        mTag = tag;
        return self();
    }

    /** Sets a parameter; a second one with the same key replaces the first, a null value is left out. */
    public R params(String key, String value) {
        if (value != null) params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /** The OkHttp request for the URL, method and body of this call. */
    protected abstract okhttp3.Request.Builder newRequest();

    /** Sends the call; the callback hears the outcome on the main thread, unless the call was cancelled. */
    public void execute(final Callback<T> callback) {
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(newRequest().tag(mTag).build());
        } catch (IllegalArgumentException e) {
            deliver(callback, null, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try (okhttp3.Response answer = response) {
                    if (!answer.isSuccessful()) {
                        deliver(callback, c, null, new IOException("HTTP " + answer.code() + " for " + url));
                    } else {
                        deliver(callback, c, callback.convertResponse(answer), null);
                    }
                } catch (Throwable t) {
                    deliver(callback, c, null, t);
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Call call, final T body, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call != null && call.isCanceled()) return;
            Response<T> response = new Response<>(body);
            if (error == null) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
