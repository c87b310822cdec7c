/*
 * Serializable mail message with a date, subject, id, receive status and body. The receive status
 * comes from the server, while markedAsRead is a local flag that the constructors never set.
 * isUnread combines the two, so a message can be shown as read locally before the server status
 * changes.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {

    public static final String STATUS_ARCHIVED = "ARCHIVED";
    public static final String STATUS_READ = "READ";
    public static final String STATUS_UNREAD = "UNREAD";

    /**
     * Starts false and changes only through markAsRead.
     */
    private boolean markedAsRead;

    private Date createdDateTime;
    private String mailSubject;
    private Long messageId;
    private String receiveStatus;
    private String mailBody;

    /**
     * Leaves every field null; isUnread then throws, because it calls equals on receiveStatus.
     */
    public Message() {
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public String getMailBody() {
        return mailBody;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * True only when receiveStatus equals the six-character string built here and the message has
     * not been marked read locally.
     */
    public boolean isUnread() {
        char[] cs = new char[6];
        cs[4] = (char) (0xffffbdde ^ 0xffffbd9f);
        cs[5] = (char) (cs[4] ^ 5);
        cs[3] = (char) (cs[4] ^ 4);
        cs[2] = (char) (cs[5] ^ 0x16);
        cs[1] = (char) (cs[2] ^ 0x1c);
        cs[0] = (char) (cs[3] ^ 0x10);
        return receiveStatus.equals(new String(cs).intern())
                && !markedAsRead;
    }

    /**
     * Takes a boolean, so passing false clears a previous local mark.
     */
    public void markAsRead(boolean markedAsRead) {
        this.markedAsRead = markedAsRead;
    }

    public Message(Date createdDateTime, String mailSubject, Long messageId, String receiveStatus, String mailBody) {
        this.createdDateTime = createdDateTime;
        this.mailSubject = mailSubject;
        this.messageId = messageId;
        this.receiveStatus = receiveStatus;
        this.mailBody = mailBody;
    }
}
