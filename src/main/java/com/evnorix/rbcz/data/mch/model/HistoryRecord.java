/*
 * One history entry holding a timestamp, channel, status, detail, type and package id, plus the
 * user involved. The id fields are boxed Longs that may be null, so callers that unbox them must
 * check first.
 */
package com.evnorix.rbcz.data.mch.model;

import java.util.Date;

public class HistoryRecord {

    private Date bornDate;
    private Long channelId;
    private Long statusId;
    private String detail;
    private String type;
    private Long packageId;
    private User user;

    public Date getBornDate() {
        return bornDate;
    }

    public Long getChannelId() {
        return channelId;
    }

    public Long getStatusId() {
        return statusId;
    }

    public User getUser() {
        return user;
    }

    /**
     * Non-static inner class, so it needs an enclosing HistoryRecord. Only the first and last
     * names are exposed.
     */
    public class User {
        private Long userId;
        private String firstName;
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

}
