/*
 * Represents one three-axis sample with a timestamp as a mutable value object that is read and
 * written through plain getters and setters. Cloning returns a shallow copy, or an all-zero sample
 * if copying fails. toString renders the timestamp followed by x, y and z, using fixed labels that
 * are built each time it is called.
 */
package com.huawei.location.activity.model;

import com.huawei.location.lite.common.log.LogLocation;

public class ActivitySample implements Cloneable {
    /**
     * Neither constructor sets this field, so it stays 0 until setTimestamp is called.
     */
    private long timestamp;

    private float x;

    private float y;

    private float z;



    /**
     * 构造器
     */
    public ActivitySample() {
        // Delegates to the three-axis constructor, so a default sample has x, y, z and timestamp
        // all at 0.
        this(0.0f, 0.0f, 0.0f);
    }

    /**
     * Leaves timestamp at its default of 0; callers set it separately through setTimestamp.
     */
    public ActivitySample(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getY() {
        return y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getZ() {
        return z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Fallback result: if copying fails below, this zeroed sample is returned instead of a
        // copy of this one.
        ActivitySample obj = new ActivitySample();
        try {
            // 直接调用object对象的clone()方法
            if (super.clone() instanceof ActivitySample) {
                obj = (ActivitySample) super.clone();
            }
        } catch (CloneNotSupportedException e) {
            // Despite the throws clause, a failure is not rethrown. A tag and a message are
            // assembled character by character and logged, and the zeroed fallback above is
            // returned.
            char[] tagChars = new char[12];
            tagChars[1] = (char) (0xffffa359 ^ 0xffffa33c);
            tagChars[4] = (char) (tagChars[1] ^ 0xa);
            tagChars[5] = (char) (tagChars[4] ^ 0x1d);
            tagChars[10] = (char) (tagChars[4] ^ 0x1d);
            tagChars[3] = (char) (tagChars[5] ^ 1);
            tagChars[6] = (char) (tagChars[10] ^ 0x20);
            tagChars[11] = (char) (tagChars[6] ^ 0x36);
            tagChars[0] = (char) (tagChars[10] ^ 0x21);
            tagChars[2] = (char) (tagChars[11] ^ 0xa);
            tagChars[7] = (char) (tagChars[3] ^ 0x16);
            tagChars[9] = (char) (tagChars[11] ^ 0xb);
            tagChars[8] = (char) (tagChars[2] ^ 0xd);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[29];
            messageChars[5] = (char) (0xffff8967 ^ 0xffff8947);
            messageChars[9] = (char) (messageChars[5] ^ 0);
            messageChars[7] = (char) (messageChars[9] ^ 0x4f);
            messageChars[28] = (char) (messageChars[9] ^ 0x4e);
            messageChars[15] = (char) (messageChars[7] ^ 0x1d);
            messageChars[2] = (char) (messageChars[15] ^ 0x1d);
            messageChars[6] = (char) (messageChars[28] ^ 0x20);
            messageChars[22] = (char) (messageChars[9] ^ 0x43);
            messageChars[21] = (char) (messageChars[6] ^ 0x36);
            messageChars[11] = (char) (messageChars[6] ^ 0x3b);
            messageChars[26] = (char) (messageChars[21] ^ 0x11);
            messageChars[0] = (char) (messageChars[6] ^ 0xd);
            messageChars[3] = (char) (messageChars[9] ^ 0x4e);
            messageChars[13] = (char) (messageChars[15] ^ 2);
            messageChars[27] = (char) (messageChars[7] ^ 0);
            messageChars[1] = (char) (messageChars[3] ^ 2);
            messageChars[12] = (char) (messageChars[3] ^ 0x1e);
            messageChars[18] = (char) (messageChars[5] ^ 0x44);
            messageChars[24] = (char) (messageChars[12] ^ 0);
            messageChars[4] = (char) (messageChars[15] ^ 0x17);
            messageChars[8] = (char) (messageChars[3] ^ 0x1a);
            messageChars[25] = (char) (messageChars[21] ^ 0xc);
            messageChars[23] = (char) (messageChars[6] ^ 0x2b);
            messageChars[14] = (char) (messageChars[21] ^ 0x17);
            messageChars[17] = (char) (messageChars[0] ^ 0x26);
            messageChars[10] = (char) (messageChars[15] ^ 0x21);
            messageChars[16] = (char) (messageChars[6] ^ 0x3a);
            messageChars[19] = (char) (messageChars[23] ^ 0x45);
            messageChars[20] = (char) (messageChars[4] ^ 0x20);
            LogLocation.c(tag, new String(messageChars).intern());
        }
        // Holds either the field-for-field copy or, after a caught failure, a sample whose x, y, z
        // and timestamp are all 0.
        return obj;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Each label is assembled from a char array on every call and then interned. The result
        // joins the prefix and the timestamp, then each separator in turn before x, y and z.
        char[] prefixChars = new char[6];
        prefixChars[5] = (char) (0xffffeb3f ^ 0xffffeb1f);
        prefixChars[0] = (char) (prefixChars[5] ^ 0x54);
        prefixChars[2] = (char) (prefixChars[0] ^ 0x19);
        prefixChars[3] = (char) (prefixChars[5] ^ 0x45);
        prefixChars[4] = (char) (prefixChars[3] ^ 0x5f);
        prefixChars[1] = (char) (prefixChars[4] ^ 0x53);
        String prefix = new String(prefixChars).intern();
        char[] xSeparatorChars = new char[3];
        xSeparatorChars[2] = (char) (0xffffc132 ^ 0xffffc108);
        xSeparatorChars[1] = (char) (xSeparatorChars[2] ^ 0x42);
        xSeparatorChars[0] = (char) (xSeparatorChars[1] ^ 0x58);
        String xSeparator = new String(xSeparatorChars).intern();
        char[] ySeparatorChars = new char[3];
        ySeparatorChars[2] = (char) (0x540c ^ 0x5436);
        ySeparatorChars[1] = (char) (ySeparatorChars[2] ^ 0x43);
        ySeparatorChars[0] = (char) (ySeparatorChars[2] ^ 0x1a);
        String ySeparator = new String(ySeparatorChars).intern();
        char[] zSeparatorChars = new char[3];
        zSeparatorChars[2] = (char) (0x7b6d ^ 0x7b57);
        zSeparatorChars[0] = (char) (zSeparatorChars[2] ^ 0x1a);
        zSeparatorChars[1] = (char) (zSeparatorChars[0] ^ 0x5a);
        // String concatenation appends the long and float values in their standard decimal text,
        // so an x of 1.5 appears as 1.5 after its separator.
        return prefix + timestamp + xSeparator + x + ySeparator + y
            + new String(zSeparatorChars).intern() + z;
    }
}
