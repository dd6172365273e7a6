// Stand-in for tamir7 Contacts' Address: a data holder.
package com.github.tamir7.contacts;

/**
 * Holds one postal address whose type, label and address parts are set once by the constructor and
 * returned unchanged by the getters.
 */
public class Address {

    public enum Type { CUSTOM, HOME, WORK, OTHER, UNKNOWN }

    private final Type type;
    private final String label;
    private final String street;
    private final String city;
    private final String region;
    private final String postcode;
    private final String country;
    private final String formattedAddress;

    public Address(Type type, String label, String street, String city, String region, String postcode,
                   String country, String formattedAddress) {
        this.type = type;
        this.label = label;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.formattedAddress = formattedAddress;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
