package com.ralderel.sdk.core.internal.module.conversation;

import com.ralderel.sdk.core.model.ConversationInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation of the list the chat page reports, kept as the page sent it.
 */
public class ConversationInfoStub implements ConversationInfo {
    private final JSONObject json;

    private ConversationInfoStub(JSONObject json) {
        this.json = json;
    }

    /**
     * Entries that are not JSON objects are skipped.
     */
    public static List<ConversationInfo> fromJson(JSONArray array) {
        final List<ConversationInfo> conversations = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject entry = array.optJSONObject(i);
            if (entry != null) {
                conversations.add(new ConversationInfoStub(entry));
            }
        }
        return conversations;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
