/*
 * Holds one scan result (type, format, rotation, content, center point and two flags) and can be
 * created only through the nested Builder, because the constructor is private. Rotation and center
 * can still be changed after building through their setters.
 */
package com.huawei.hms.scankit.parser;

import android.graphics.Point;

public class ScanResult2 {
    private boolean reversed;
    private int type;
    private int format;
    private int rotation;
    private String content;
    private Point center;
    private boolean inverted;

    public int getType() {
        return this.type;
    }

    public int getFormat() {
        return this.format;
    }

    public int getRotation() {
        return this.rotation;
    }

    public boolean isInverted() {
        return this.inverted;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * reversed is not a parameter; build sets it afterwards through setReversed.
     */
    private ScanResult2(int type2, int format2, int rotation2, String content2, Point center2, boolean inverted2) {
        this.type = type2;
        this.format = format2;
        this.rotation = rotation2;
        this.content = content2;
        this.center = center2;
        this.inverted = inverted2;
    }

    public void setRotation(int rotation2) {
        this.rotation = rotation2;
    }

    public Point getCenter() {
        return this.center;
    }

    public void setCenter(Point center2) {
        this.center = center2;
    }

    /**
     * Returns this so build can chain it directly onto the constructor call.
     */
    private ScanResult2 setReversed(boolean reversed2) {
        this.reversed = reversed2;
        return this;
    }

    /**
     * The Builder has no setters for type or content, so every built result has type 0 and the
     * content string made in the Builder constructor.
     */
    public static class Builder {
        /**
         * Stays null unless setCenter is called.
         */
        private Point center;
        /**
         * Defaults when a setter is not called: type 0, format 1, rotation 0.
         */
        private int type = 0;
        private int format = 1;
        private int rotation = 0;
        private String content;
        private boolean inverted;
        private boolean reversed;

        public Builder() {
            char[] contentChars = new char[3];
            contentChars[0] = (char) (0xffffd90d ^ 0xffffd962);
            contentChars[1] = (char) (contentChars[0] ^ 9);
            contentChars[2] = (char) (contentChars[1] ^ 0);
            this.content = new String(contentChars).intern();
            // inverted starts true and reversed false, so callers must clear inverted explicitly.
            this.inverted = true;
            this.reversed = false;
        }

        public Builder setFormat(int format2) {
            this.format = format2;
            return this;
        }

        public Builder setRotation(int rotation2) {
            this.rotation = rotation2;
            return this;
        }

        public Builder setCenter(Point center2) {
            this.center = center2;
            return this;
        }

        public Builder setInverted(boolean inverted2) {
            this.inverted = inverted2;
            return this;
        }

        public Builder setReversed(boolean reversed2) {
            this.reversed = reversed2;
            return this;
        }

        public ScanResult2 build() {
            return new ScanResult2(this.type, this.format, this.rotation, this.content, this.center, this.inverted).setReversed(this.reversed);
        }
    }
}
