/*
 * Plain holder for one msg string, which stays null until setMsg is called.
 */
package com.velriria.taobaoke.module.news.bean;

public class NewsFaviorBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
