// Stand-in for tamir7 Contacts' Email: a data holder.
package com.github.tamir7.contacts;

public class Email {

    public enum Type { CUSTOM, HOME, WORK, OTHER, MOBILE, UNKNOWN }

    private final Type type;
    private final String label;
    private final String address;

    public Email(Type type, String label, String address) {
        this.type = type;
        this.label = label;
        this.address = address;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getAddress() {
        return address;
    }
}
