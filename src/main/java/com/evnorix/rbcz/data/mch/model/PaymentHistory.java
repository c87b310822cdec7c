/*
 * Payment history event with a date, channel, status and the user who triggered it. getName joins
 * the user's first and last name with a one-character separator. It returns null when the user or
 * either name is missing.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.Nullable;

import java.util.Date;

public class PaymentHistory {

    private Date bornDate;
    private Long channelId;
    private String detail;
    private String eventType;
    private Long packageId;
    private Long statusId;
    private User user;

    public Date getBornDate() {
        return bornDate;
    }

    public Long getChannelId() {
        return channelId;
    }

    @Nullable
    public String getName() {
        // All three checks are needed: a half-filled user gives null rather than a name joined
        // with "null".
        if (user == null || user.firstName == null || user.lastName == null) {
            return null;
        }
        char[] cs = {(char) (0xfffffd35 ^ 0xfffffd15)};
        return user.firstName + new String(cs).intern() + user.lastName;
    }

    public Long getStatusId() {
        return statusId;
    }

    /**
     * Inner class whose fields are private, but the outer class can still read them; there are no
     * getters here.
     */
    public class User {
        private String firstName;
        private String lastName;
        private Long userId;
    }
}
