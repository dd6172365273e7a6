/*
 * Plain data holder for a list of RegBean entries, each with an int id, a name and an image
 * string. An id that was never set reads 0, and the list itself is null until setReg is called.
 */
package com.velriria.taobaoke.module.shop.bean;

import java.util.List;

public class ShopClassifyBean {

    private List<RegBean> reg;

    public List<RegBean> getReg() {
        return reg;
    }

    public void setReg(List<RegBean> reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
