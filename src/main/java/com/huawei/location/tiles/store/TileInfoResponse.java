/*
 * Response wrapper holding a string code and a list of TileInfo entries, filled by Gson from the
 * code and tileInfoList keys or set directly through the constructor.
 */
package com.huawei.location.tiles.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TileInfoResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("tileInfoList")
    private List<TileInfo> tileInfoList;

    public TileInfoResponse(String code, List<TileInfo> tileInfoList) {
        this.code = code;
        this.tileInfoList = tileInfoList;
    }

    public List<TileInfo> getTileInfoList() {
        return tileInfoList;
    }

    public String getCode() {
        return code;
    }
}
