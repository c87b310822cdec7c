/*
 * Stand-in for LocationEventSubmitter of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Device orientation angles, one row per reading.
 */
public class LocationEventSubmitter extends TimestampedTable {
    public LocationEventSubmitter() {
        super("mobileOrientation", "tst", "pitch", "azimuth", "roll", "session");
    }

    public void submitLocation(long time, double pitch, double azimuth, double roll, String session) {
        addEntry(new ParamBuilder().addLong(time).addDouble(pitch).addDouble(azimuth).addDouble(roll).addString(session));
    }
}
