/*
 * Mutable holder for the applicant's address, email and phone as IdObject references, plus
 * employer name and occupation type, filled through one setter per field.
 */
package com.evnorix.rbcz.data.mch.model.request;

/**
 * Personal information of the customer sent with the application.
 */

@SuppressWarnings("unused")
public class PersonalInfo {
    private IdObject address;
    private IdObject email;
    private String employerName;
    private String occupationType;
    private IdObject phone;

    /**
     * Setters only assign and check nothing, so any field left unset stays null.
     */
    public void setAddress(IdObject address) {
        this.address = address;
    }

    public void setEmail(IdObject email) {
        this.email = email;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setOccupationType(String occupationType) {
        this.occupationType = occupationType;
    }

    public void setPhone(IdObject phone) {
        this.phone = phone;
    }
}
