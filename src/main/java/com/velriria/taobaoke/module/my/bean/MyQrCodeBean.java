/*
 * Wraps one reg record whose only field, pathimg, is a string. getReg() returns null until set.
 */
package com.velriria.taobaoke.module.my.bean;

public class MyQrCodeBean {

    private RegBean reg;

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private String pathimg;

        public String getPathimg() {
            return pathimg;
        }

        public void setPathimg(String pathimg) {
            this.pathimg = pathimg;
        }
    }
}
