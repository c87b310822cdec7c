/*
 * Abstract JSON-convertible base for report records holding package name, app id, session id,
 * channel and user id; each field stays null until its setter stores the given value unchanged.
 */
package com.huawei.hms.hatool;

/**
 * 上报数据抽象基类
 */
public abstract class ReportRecord implements JsonConvertible {

    protected String packageName;
    protected String appId;
    protected String sessionId;
    protected String channel;
    protected String userId;

    public void setPackageName(String app) {
        this.packageName = app;
    }

    public void setAppId(String s) {
        this.appId = s;
    }

    public void setSessionId(String s) {
        this.sessionId = s;
    }

    public void setChannel(String s) {
        this.channel = s;
    }

    public void setUserId(String s) {
        this.userId = s;
    }
}
