/*
 * Gson binding with the same four JSON keys as TileInfo; Gson fills the fields during
 * deserialization, and the version, signature and download URL are read through getters.
 */
package com.huawei.location.tiles.store;

import com.google.gson.annotations.SerializedName;

public class TileInfoRecord {
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("ver")
    private String version;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("signature")
    private String signature;

    public String getVersion() {
        return version;
    }

    public String getSignature() {
        return signature;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
