// Replacement for OkGo's model.Response: the converted body of an answer, or the failure.
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;
    private final int mCode;
    private final Throwable mException;

    public Response(T body, int code, Throwable exception) {
        mBody = body;
        mCode = code;
        mException = exception;
    }

    public T body() {
        return mBody;
    }

    /** The HTTP status, or -1 when no answer came. */
    public int code() {
        return mCode;
    }

    public Throwable getException() {
        return mException;
    }
}
