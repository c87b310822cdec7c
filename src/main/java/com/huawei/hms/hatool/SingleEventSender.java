/*
 * Sends one event right away. The constructor captures the service tag, event type, id, content
 * and timestamp, and send() wraps them in an EventCacheRecord and passes a one-element list to
 * EventUploader. For one specific event type, and only when ReportConfig enables it for the
 * service tag, the record also gets session data from SessionTracker. Each send() call creates a
 * new batch id, so repeated calls on the same instance produce separate uploads with distinct ids.
 */
package com.huawei.hms.hatool;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 构造单条事件记录并交给上报任务发送
 */
public class SingleEventSender {
    /**
     * Used for the config check, the session lookup and the uploader.
     */
    private String serviceTag;
    private String eventType;
    private String eventId;
    private String content;
    /**
     * The record stores the decimal string form, so 1234 becomes "1234", while the session lookup
     * receives the raw value.
     */
    private long timestamp;

    public SingleEventSender(String serviceTag, String eventType, String eventId, String content, long timestamp) {
        this.serviceTag = serviceTag;
        this.eventType = eventType;
        this.eventId = eventId;
        this.content = content;
        this.timestamp = timestamp;
    }

    /**
     * Fields are only read here, so send() can be called more than once, and each call uploads
     * another copy of the event.
     */
    public void send() {
        // Builds a log tag and an info message from character arrays and logs them before the
        // record is assembled.
        char[] tagChars = new char[18];
        tagChars[16] = (char) (0xffffa2bd ^ 0xffffa2d8);
        tagChars[14] = (char) (tagChars[16] ^ 1);
        tagChars[11] = (char) (tagChars[16] ^ 0x2d);
        tagChars[9] = (char) (tagChars[16] ^ 0xb);
        tagChars[17] = (char) (tagChars[16] ^ 0x17);
        tagChars[8] = (char) (tagChars[17] ^ 0x17);
        tagChars[13] = (char) (tagChars[9] ^ 0);
        tagChars[12] = (char) (tagChars[16] ^ 4);
        tagChars[4] = (char) (tagChars[8] ^ 4);
        tagChars[3] = (char) (tagChars[8] ^ 0);
        tagChars[10] = (char) (tagChars[11] ^ 0x3c);
        tagChars[1] = (char) (tagChars[13] ^ 0x1a);
        tagChars[5] = (char) (tagChars[16] ^ 8);
        tagChars[7] = (char) (tagChars[3] ^ 0x13);
        tagChars[2] = (char) (tagChars[14] ^ 0x16);
        tagChars[0] = (char) (tagChars[13] ^ 0x3d);
        tagChars[6] = (char) (tagChars[14] ^ 0x21);
        tagChars[15] = (char) (tagChars[16] ^ 9);
        String logTag = new String(tagChars).intern();
        char[] messageChars = new char[32];
        messageChars[14] = (char) (0xffffa508 ^ 0xffffa56d);
        messageChars[2] = (char) (messageChars[14] ^ 2);
        messageChars[9] = (char) (messageChars[2] ^ 0xf);
        messageChars[30] = (char) (messageChars[2] ^ 0x49);
        messageChars[0] = (char) (messageChars[2] ^ 0x25);
        messageChars[20] = (char) (messageChars[30] ^ 0x4f);
        messageChars[31] = (char) (messageChars[30] ^ 0);
        messageChars[8] = (char) (messageChars[14] ^ 0x45);
        messageChars[18] = (char) (messageChars[14] ^ 0x17);
        messageChars[17] = (char) (messageChars[20] ^ 0x15);
        messageChars[29] = (char) (messageChars[8] ^ 0xe);
        messageChars[21] = (char) (messageChars[18] ^ 0x1f);
        messageChars[13] = (char) (messageChars[20] ^ 0xd);
        messageChars[16] = (char) (messageChars[8] ^ 0x53);
        messageChars[25] = (char) (messageChars[29] ^ 0x4b);
        messageChars[6] = (char) (messageChars[13] ^ 0x18);
        messageChars[15] = (char) (messageChars[30] ^ 0xe);
        messageChars[4] = (char) (messageChars[0] ^ 0x2c);
        messageChars[19] = (char) (messageChars[16] ^ 0x16);
        messageChars[1] = (char) (messageChars[31] ^ 0x4b);
        messageChars[5] = (char) (messageChars[14] ^ 0x45);
        messageChars[11] = (char) (messageChars[20] ^ 0xf);
        messageChars[10] = (char) (messageChars[2] ^ 6);
        messageChars[22] = (char) (messageChars[17] ^ 0x54);
        messageChars[26] = (char) (messageChars[5] ^ 0x4e);
        messageChars[7] = (char) (messageChars[13] ^ 3);
        messageChars[12] = (char) (messageChars[2] ^ 3);
        messageChars[23] = (char) (messageChars[21] ^ 8);
        messageChars[24] = (char) (messageChars[22] ^ 0x56);
        messageChars[27] = (char) (messageChars[13] ^ 0x18);
        messageChars[3] = (char) (messageChars[17] ^ 0x1d);
        messageChars[28] = (char) (messageChars[20] ^ 0x12);
        Logger3.logInfo(logTag, new String(messageChars).intern());
        EventCacheRecord record = new EventCacheRecord();
        record.setEventId(eventId);
        record.setType(this.eventType);
        record.setContent(content);
        record.setTimestamp(String.valueOf(timestamp));
        // This local copy shadows the field of the same name; both hold the same value.
        String eventType = this.eventType;
        // Builds the fixed 4-character event type that is the only one eligible for session data.
        char[] typeChars = new char[4];
        typeChars[3] = (char) (0x7b00 ^ 0x7b72);
        typeChars[1] = (char) (typeChars[3] ^ 2);
        typeChars[2] = (char) (typeChars[1] ^ 0x15);
        typeChars[0] = (char) (typeChars[3] ^ 0x1d);
        String specialType = new String(typeChars).intern();
        // 仅对该类型且配置开启时附带会话信息
        if (specialType.equals(eventType) && ReportConfig.isEnabled(serviceTag, specialType)) {
            // The session is resolved for this service tag at the event's own timestamp, not at
            // the current time.
            SessionState sessionState = SessionTracker.getInstance().resolveSession(serviceTag, timestamp);
            String sessionId = sessionState.getSessionId();
            Boolean sessionFlag = sessionState.getFlag();
            record.setSessionId(sessionId);
            // String.valueOf on a Boolean gives "true" or "false", and "null" if getFlag returns
            // null.
            record.setSessionFlag(String.valueOf(sessionFlag));
        }
        // The batch id is a fresh random UUID string with every occurrence of one fixed character
        // removed, so it differs on each call.
        String uuid = UUID.randomUUID().toString();
        char[] separatorChars = {(char) (0x5a82 ^ 0x5aaf)};
        String separator = new String(separatorChars).intern();
        String batchId = uuid.replace(separator, "");
        List<EventCacheRecord> list = new ArrayList<>();
        list.add(record);
        // The server address is read from SettingsStore when send runs, not at construction.
        new EventUploader(serviceTag, this.eventType, SettingsStore.getServerAddress(), list, batchId).upload();
    }
}
