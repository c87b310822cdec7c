/*
 * Stand-in for TouchPathEvent of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * A swipe: the samples of one path.
 */
public class TouchPathEvent extends SensorPayload {
    public TouchPathEvent() {
        super("mobileSlides", "tst", "samples");
    }

    public void put(long time, ValueArray samples) {
        addEntry(new ParamBuilder().addLong(time).append(samples));
    }
}
