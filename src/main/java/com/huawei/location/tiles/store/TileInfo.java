/*
 * Gson binding for one tile entry: each SerializedName key maps a JSON field onto a private field,
 * and the version, signature and download URL are read back through getters.
 */
package com.huawei.location.tiles.store;

import com.google.gson.annotations.SerializedName;

/**
 * bean class to represent a tile info in tile info response.
 */

public class TileInfo {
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
