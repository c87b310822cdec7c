package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized by both Gson and kotlinx.serialization, so wire names are declared for each. Equality
 * includes the random id, so separately built messages with identical text differ.
 */
@Serializable
data class VisitorMessage(
    /**
     * User text message
     */
    @Expose
    val text: String,

    /**
     * In which way is this visitor message triggered.
     */
    @Expose
    @SerialName("input_type")
    @SerializedName("input_type")
    val inputType: String,

    @Expose
    @SerialName("system_text")
    @SerializedName("system_text")
    val systemText: String? = null,

    //local identifier only, not used in server communication
    @Expose(deserialize = false, serialize = false)
    @Transient
    val id:String = UUID.randomUUID().toString()
)
