/*
 * Holds the four text fields of a password change: user id, account and two new-password entries.
 * It has plain accessors and checks nothing, not even whether the two password fields match.
 */
package com.velriria.taobaoke.module.main.bean;

/**
 * The body of the password change sent to the tracker server.
 */
public class ChangePasswordInParam {

    /**
     * Kept as a String, unlike the int user_id in UserBean.
     */
    private String userId;
    private String account;
    private String newPassword;
    private String inputNewPassword;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getInputNewPassword() {
        return inputNewPassword;
    }

    public void setInputNewPassword(String inputNewPassword) {
        this.inputNewPassword = inputNewPassword;
    }
}
