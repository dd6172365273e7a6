/*
 * Login answer that LoginActivity parses with fastjson: code, message and the signed-in user in
 * result. LoginActivity counts code 200 with a non-null result as success.
 */
package com.velriria.taobaoke.module.main.bean;

public class LoginBean {

    private int code;
    private String msg;
    private UserBean result;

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

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }
}
