/*
 * Abstract JSON-convertible base for event records: six string fields that stay null until set,
 * each assigned by a plain setter that stores its argument unchecked, so subclasses see exactly
 * what callers passed.
 */
package com.huawei.hms.hatool;

/**
 * 事件数据抽象基类
 */
public abstract class EventRecord2 implements JsonConvertible {

    protected String timestamp;
    protected String eventId;
    protected String value;
    protected String label;
    protected String category;
    protected String eventName;

    public void setTimestamp(String s) {
        this.timestamp = s;
    }

    public void setEventId(String s) {
        this.eventId = s;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
