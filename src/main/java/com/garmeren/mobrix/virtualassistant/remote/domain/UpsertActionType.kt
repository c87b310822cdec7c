/*
 * Marks whether an upsert created a new record or updated an existing one.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class UpsertActionType {
    /**
     * Gson uses these lowercase names, while kotlinx serialization keeps the uppercase constant
     * names.
     */
    @SerializedName("created") CREATED, @SerializedName("updated") UPDATED
}
