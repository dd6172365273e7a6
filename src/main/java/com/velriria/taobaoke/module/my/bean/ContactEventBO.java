/*
 * Holds one dated entry of a contact. startDate is kept as a raw, unparsed string, next to a label
 * and a type, and no date format is enforced.
 */
package com.velriria.taobaoke.module.my.bean;

public class ContactEventBO {

    private String startDate;
    private String label;
    private String type;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
