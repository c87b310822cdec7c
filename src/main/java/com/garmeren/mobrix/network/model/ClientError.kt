package com.garmeren.mobrix.network.model

import com.google.gson.annotations.SerializedName

/**
 * [ClientError]
 *
 * This class represents the error object received on the error body response
 *
 * @property errorCode The application error code
 * @property traceId A unique identifier for tracing the error
 * @property message The error message
 * @property allowRetry Indicates whether the error can be retried
 * @property timestamp The timestamp of the error
 * @see [BaseClient]
 */
public data class ClientError(
    @SerializedName("internalErrorCode")
    val errorCode: Int,
    @SerializedName("traceId")
    val traceId: String,
    @SerializedName("message")
    val message: com.garmeren.mobrix.network.model.ClientErrorMessage,
    @SerializedName("allowRetry")
    val allowRetry: Boolean,
    @SerializedName("timestamp")
    val timestamp: Long,
) : BaseClient()
