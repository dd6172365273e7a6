/*
 * Holds one email entry of a contact: the address plus label and type strings. None of them is
 * checked, and each is null until set.
 */
package com.velriria.taobaoke.module.my.bean;

public class ContactEmailBO {

    private String address;
    private String label;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
