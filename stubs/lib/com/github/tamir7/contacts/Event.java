// Stand-in for tamir7 Contacts' Event: a data holder.
package com.github.tamir7.contacts;

public class Event {

    public enum Type { CUSTOM, ANNIVERSARY, OTHER, BIRTHDAY, UNKNOWN }

    private final Type type;
    private final String label;
    private final String startDate;

    public Event(Type type, String label, String startDate) {
        this.type = type;
        this.label = label;
        this.startDate = startDate;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getStartDate() {
        return startDate;
    }
}
