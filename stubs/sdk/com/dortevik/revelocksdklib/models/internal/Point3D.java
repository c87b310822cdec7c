/*
 * Stand-in for Point3D of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models.internal;

import com.dortevik.revelocksdklib.models.ParamBuilder;

/**
 * The last x, y, z reading of one sensor.
 */
public class Point3D implements Cloneable {
    public float x;
    public float y;
    public float z;

    public Point3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Point3D clone() {
        return new Point3D(x, y, z);
    }

    /**
     * The three values as a row.
     */
    public ParamBuilder getByteSize() {
        return new ParamBuilder().addFloat(x).addFloat(y).addFloat(z);
    }
}
