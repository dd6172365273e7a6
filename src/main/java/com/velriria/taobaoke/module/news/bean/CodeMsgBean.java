/*
 * Holds a generic reply: an integer code, a msg string, and res as a plain string rather than a
 * nested object, so structured data would have to be parsed out of res by the caller.
 */
package com.velriria.taobaoke.module.news.bean;

public class CodeMsgBean {

    private int code;
    private String msg;
    private String res;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
