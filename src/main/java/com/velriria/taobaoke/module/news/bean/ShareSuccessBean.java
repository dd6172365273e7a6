/*
 * Plain data holder for an int code, a msg and a money amount kept as a string. code reads 0 and
 * the strings read null until they are set.
 */
package com.velriria.taobaoke.module.news.bean;

public class ShareSuccessBean {

    private int code;
    private String msg;
    private String money;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
