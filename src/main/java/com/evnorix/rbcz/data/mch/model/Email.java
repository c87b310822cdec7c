/*
 * Holds one email contact and orders contacts so that user-preferred ones come first. A
 * contact-only email has no id and is not preferred. One built from a ClientDetail.Email takes its
 * address, id and preferred flag.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Email implements Comparable<Email>, Serializable {

    private String id;
    private boolean clientPreferred;
    private boolean userPreferred;
    private String contact;
    private String partyId;

    public Email(String contact) {
        this.contact = contact;
    }


    public String getContact() {
        return contact;
    }

    public String getId() {
        return id;
    }

    public String getPartyId() {
        return partyId;
    }

    public boolean isUserPreferred() {
        return userPreferred;
    }

    /**
     * Only userPreferred is compared, so two preferred or two non-preferred emails compare as 0,
     * and a stable sort keeps their existing order.
     */
    @Override
    public int compareTo(@NonNull Email email) {
        if (userPreferred) {
            return email.userPreferred ? 0 : -1;
        } else if (email.userPreferred) {
            return 1;
        } else {
            return 0;
        }
    }

    public Email(ClientDetail.Email clientEmail) {
        this.contact = clientEmail.getEmail();
        this.id = clientEmail.getId();
        this.userPreferred = clientEmail.isPreferred();
    }

}
