/*
 * Holds upload-patch settings, namely a size, a count and a version string, each tied to a JSON
 * key; all three are final and are set only in the constructor.
 */
package com.huawei.location.crowdsourcing.upload.entity;

import com.google.gson.annotations.SerializedName;

public class PatchInfo {
    /**
     * The arguments go size first, then count, so 33554432 is patchSize and 10 is patchNum.
     */
    public static final PatchInfo DEFAULT = new PatchInfo(33554432, 10);

    @SerializedName("patchNum")
    private final int patchNum;

    @SerializedName("patchSize")
    private final long patchSize;

    @SerializedName("patchVer")
    private final String patchVer;

    public PatchInfo(long patchSize, int patchNum) {
        // patchVer is always this same one-character value, whatever arguments are passed.
        char[] cArr = {(char) (56609 ^ 56593)};
        this.patchVer = new String(cArr).intern();
        this.patchSize = patchSize;
        this.patchNum = patchNum;
    }

    public String getPatchVer() {
        return this.patchVer;
    }

    public long getPatchSize() {
        return this.patchSize;
    }

    public int getPatchNum() {
        return this.patchNum;
    }
}
