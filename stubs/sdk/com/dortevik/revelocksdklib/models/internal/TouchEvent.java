/*
 * Stand-in for TouchEvent of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models.internal;

/**
 * A press or release with the sensor readings at that moment.
 */
public class TouchEvent implements Cloneable {
    public enum TouchAction {
        PRESS,
        RELEASE
    }

    public TouchAction session;
    public long startTime;
    public long endTime;
    public float pressure;
    public Point3D velocity;
    public Point3D acceleration;

    @Override
    public TouchEvent clone() {
        TouchEvent copy = new TouchEvent();
        copy.session = session;
        copy.startTime = startTime;
        copy.endTime = endTime;
        copy.pressure = pressure;
        copy.velocity = velocity != null ? velocity.clone() : null;
        copy.acceleration = acceleration != null ? acceleration.clone() : null;
        return copy;
    }
}
