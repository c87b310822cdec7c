/*
 * Base payment request body holding the client id and an optional alert. The nested Alert names a
 * contact and a contact type, and its trigger is fixed at TRIGER_REJECTED.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.io.Serializable;

public class PaymentsRequestBody {
    protected static final String CLIENT_ID_KEY = "clientId";
    public long clientId;
    public Alert alert;

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public static class Alert implements Serializable{
        static final int TRIGER_REJECTED = 1;
        static final int TRIGER_ALL = 2;

        private String contact;
        private String paymentId;
        /**
         * Initialised inline and final, so no constructor can set the trigger to TRIGER_ALL.
         */
        private final long trigger = TRIGER_REJECTED;
        private int contactType;

        /**
         * The one-argument form uses contact type 2, the same code as ContactType.SMS.
         */
        public Alert(String contact) {
            this.contact = contact;
            this.contactType = 2;
        }

        public Alert(String contact, int contactType) {
            this.contact = contact;
            this.contactType = contactType;
        }

        public String getContact() {
            return contact;
        }

        public int getContactType() {
            return contactType;
        }
    }
}
