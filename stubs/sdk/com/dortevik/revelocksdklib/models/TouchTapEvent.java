/*
 * Stand-in for TouchTapEvent of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * A tap: its down and up samples.
 */
public class TouchTapEvent extends SensorPayload {
    public TouchTapEvent() {
        super("mobileTouches", "tst", "samples");
    }

    public void put(long time, ValueArray samples) {
        addEntry(new ParamBuilder().addLong(time).append(samples));
    }
}
