/*
 * A notification's sender, subject, title and text, serialized by Gson into a JSON string whose
 * text field is written under the name body.
 */
package com.ralderel.sdk.core.internal.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MobileDeviceNotificationEventStub {
    public String sender;
    public String subject;
    public String title;
    @SerializedName("body")
    public String text;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
