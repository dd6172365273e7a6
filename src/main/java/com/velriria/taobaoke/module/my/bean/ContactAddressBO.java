/*
 * Carries one postal address of a contact as eight separate strings, each with its own getter and
 * setter. Nothing links formattedAddress to the street, city, region, postcode and country parts.
 * Setting one of them leaves the others as they were, so the formatted form and the parts can
 * disagree unless the caller keeps them in step.
 */
package com.velriria.taobaoke.module.my.bean;

public class ContactAddressBO {

    private String city;
    private String country;
    private String formattedAddress;
    /**
     * label and type are stored exactly as given, and nothing checks that they agree with each
     * other.
     */
    private String label;
    private String postcode;
    private String region;
    private String street;
    private String type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
