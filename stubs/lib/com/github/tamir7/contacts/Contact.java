// Stand-in for tamir7 Contacts' Contact: a data holder for one address-book entry (nothing here queries contacts).
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    private long id;
    private String displayName;
    private String givenName;
    private String familyName;
    private String photoUri;
    private String companyName;
    private String companyTitle;
    private String note;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    private final List<Email> emails = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final List<String> websites = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();

    public Contact(long id, String displayName, String givenName, String familyName) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public Contact setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
        return this;
    }

    public Contact setCompany(String companyName, String companyTitle) {
        this.companyName = companyName;
        this.companyTitle = companyTitle;
        return this;
    }

    public Contact setNote(String note) {
        this.note = note;
        return this;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getNote() {
        return note;
    }

    /** The lists are live: add to them to fill the entry. */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
