/*
 * Converts a contact read through the tamir7 contacts library into a plain object of strings and
 * small entry lists, which the rest of the app reads through getters and setters. valueOf fills a
 * new instance in one pass. It copies the single-valued fields straight across. It rebuilds each
 * multi-valued field (phone numbers, emails, events, addresses) as a list of this package's entry
 * objects, storing each entry's type as the name() of that type. A list field is left null when
 * the source list is null or empty, so readers must test for null rather than for an empty list.
 */
package com.velriria.taobaoke.module.my.bean;

import com.github.tamir7.contacts.Address;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Email;
import com.github.tamir7.contacts.Event;
import com.github.tamir7.contacts.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class ContactBO {

    /**
     * Holds the source contact's id as text, produced by String.valueOf in valueOf.
     */
    private String localId;

    private String displayName;

    private String givenName;

    private String familyName;

    /**
     * Null, not empty, when the contact has no phone numbers; emails, events and addresses follow
     * the same rule.
     */
    private List<ContactPhoneNumberBO> phoneNumbers;

    private String photoUrl;

    private List<ContactEmailBO> emails;

    private List<ContactEventBO> events;

    private String companyName;

    private String companyTitle;

    /**
     * Unlike the other list fields this one gets no null-or-empty test in valueOf, so whatever the
     * contact returns, an empty list included, is stored as is.
     */
    private List<String> websites;

    private List<ContactAddressBO> addresses;

    private String note;

    /**
     * The contact must be non-null, since its getters are called right away; the returned object
     * is always new and never null.
     */
    public static ContactBO valueOf(Contact contact) {
        ContactBO bo = new ContactBO();
        bo.setLocalId(String.valueOf(contact.getId()));
        bo.setDisplayName(contact.getDisplayName());
        bo.setGivenName(contact.getGivenName());
        bo.setFamilyName(contact.getFamilyName());
        // Building the list only when the source has entries keeps the field null for none; e.g. a
        // contact with two numbers and no emails ends with a two-item phoneNumbers list and emails
        // still null.
        if (contact.getPhoneNumbers() != null && !contact.getPhoneNumbers().isEmpty()) {
            List<ContactPhoneNumberBO> phoneNumberList = new ArrayList<>();
            for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
                ContactPhoneNumberBO phoneNumberBO = new ContactPhoneNumberBO();
                phoneNumberBO.setContactNumber(phoneNumber.getNumber());
                phoneNumberBO.setNormalizedNumber(phoneNumber.getNormalizedNumber());
                phoneNumberBO.setLabel(phoneNumber.getLabel());
                // Every entry needs a non-null type because name() is called on it; the email,
                // event and address loops below have the same requirement.
                phoneNumberBO.setType(phoneNumber.getType().name());
                phoneNumberList.add(phoneNumberBO);
            }
            bo.setPhoneNumbers(phoneNumberList);
        }
        bo.setPhotoUrl(contact.getPhotoUri());
        if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
            List<ContactEmailBO> emailList = new ArrayList<>();
            for (Email email : contact.getEmails()) {
                ContactEmailBO emailBO = new ContactEmailBO();
                emailBO.setAddress(email.getAddress());
                emailBO.setLabel(email.getLabel());
                emailBO.setType(email.getType().name());
                emailList.add(emailBO);
            }
            bo.setEmails(emailList);
        }
        if (contact.getEvents() != null && !contact.getEvents().isEmpty()) {
            List<ContactEventBO> eventList = new ArrayList<>();
            for (Event event : contact.getEvents()) {
                ContactEventBO eventBO = new ContactEventBO();
                // The start date is copied in the form the library gives it, with no parsing or
                // checking here.
                eventBO.setStartDate(event.getStartDate());
                eventBO.setLabel(event.getLabel());
                eventBO.setType(event.getType().name());
                eventList.add(eventBO);
            }
            bo.setEvents(eventList);
        }
        bo.setCompanyName(contact.getCompanyName());
        bo.setCompanyTitle(contact.getCompanyTitle());
        // The websites list is assigned directly, with no per-entry conversion like the other
        // lists.
        bo.setWebsites(contact.getWebsites());
        if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
            List<ContactAddressBO> addressList = new ArrayList<>();
            for (Address address : contact.getAddresses()) {
                ContactAddressBO addressBO = new ContactAddressBO();
                addressBO.setCity(address.getCity());
                addressBO.setCountry(address.getCountry());
                // The formatted address is copied alongside the separate parts and is not rebuilt
                // from them, so the two can differ if the source data does.
                addressBO.setFormattedAddress(address.getFormattedAddress());
                addressBO.setLabel(address.getLabel());
                addressBO.setPostcode(address.getPostcode());
                addressBO.setRegion(address.getRegion());
                addressBO.setStreet(address.getStreet());
                addressBO.setType(address.getType().name());
                addressList.add(addressBO);
            }
            bo.setAddresses(addressList);
        }
        bo.setNote(contact.getNote());
        return bo;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public List<ContactPhoneNumberBO> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<ContactPhoneNumberBO> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<ContactEmailBO> getEmails() {
        return emails;
    }

    public void setEmails(List<ContactEmailBO> emails) {
        this.emails = emails;
    }

    public List<ContactEventBO> getEvents() {
        return events;
    }

    public void setEvents(List<ContactEventBO> events) {
        this.events = events;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public void setWebsites(List<String> websites) {
        this.websites = websites;
    }

    public List<ContactAddressBO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<ContactAddressBO> addresses) {
        this.addresses = addresses;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
