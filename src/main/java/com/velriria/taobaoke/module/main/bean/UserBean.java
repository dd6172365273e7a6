/*
 * Plain holder of four user fields. fastjson maps JSON keys through the getter and setter names,
 * so renaming an accessor changes the stored "userInfo" JSON.
 */
package com.velriria.taobaoke.module.main.bean;

/**
 * The signed-in user, as the login answer carries it and the "userInfo" preference keeps it.
 */
public class UserBean {

    /**
     * Zero in an unfilled instance, which is what App.getCurrentUser returns when nobody is signed
     * in.
     */
    private int user_id;
    private String mobile;
    private String nickname;
    private String head_pic;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
