/*
 * Abstract JSON-convertible record whose only own state is an event type, which starts as an empty
 * string.
 */
package com.huawei.hms.hatool;

/**
 * 基础数据类型
 */
public abstract class BaseRecord implements JsonConvertible {
    protected String eventType = "";

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
