// Stand-in for tamir7 Contacts' PhoneNumber: a data holder.
package com.github.tamir7.contacts;

public class PhoneNumber {

    public enum Type { CUSTOM, HOME, MOBILE, WORK, OTHER, UNKNOWN }

    private final Type type;
    private final String label;
    private final String number;
    private final String normalizedNumber;

    public PhoneNumber(Type type, String label, String number, String normalizedNumber) {
        this.type = type;
        this.label = label;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getNumber() {
        return number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
