/*
 * Stand-in for EventReport2 of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Screen orientation changes.
 */
public class EventReport2 extends TimestampedTable {
    public EventReport2() {
        super("mobileScreenOrientation", "tst", "orientation", "session");
    }

    public void submit(long time, String orientation, String session) {
        addEntry(new ParamBuilder().addLong(time).addString(orientation).addString(session));
    }
}
