/*
 * Holds one phone entry of a contact as four strings. contactNumber and normalizedNumber are set
 * separately and the class never derives one from the other, so the caller must fill both. A null
 * in either means it was never set.
 */
package com.velriria.taobaoke.module.my.bean;

public class ContactPhoneNumberBO {

    private String contactNumber;
    private String normalizedNumber;
    private String label;
    private String type;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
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
