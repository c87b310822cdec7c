/*
 * Stand-in for UploadRequest of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

import com.dortevik.revelocksdklib.models.internal.ListItem;

import java.util.List;

/**
 * The whole state of one watched text field: hashes, lengths and timings, never the text.
 */
public class UploadRequest extends SensorPayload {
    public UploadRequest() {
        super("mobileKeystrokes", "tst", "field", "times", "pairs", "duration", "length", "hash", "mask",
                "deletions", "inserts", "pastes", "pasted", "session");
    }

    public void send(long time, String fieldId, Long[] times, int pairCount, int duration, int length, String hash,
                     String mask, Long[] deletions, List inserts, List pastes, boolean pasted, String session) {
        addEntry(new ParamBuilder().addLong(time).addString(fieldId).addLongs(times).addInteger(pairCount)
                .addInteger(duration).addInteger(length).addString(hash).addString(mask).addLongs(deletions)
                .append(toBuilder(inserts)).append(toBuilder(pastes)).addBoolean(pasted).addString(session));
    }

    private static ParamBuilder toBuilder(List items) {
        ParamBuilder builder = new ParamBuilder();
        for (Object item : items) {
            ListItem listItem = (ListItem) item;
            builder.append(new ParamBuilder().addLong(listItem.time).addString(listItem.value));
        }
        return builder;
    }
}
