/*
 * Stand-in for QROperation of the outside mobile-token SDK (braladex mtokensdk): an operation
 * read from a QR code for offline signing.
 */
package com.braladex.android.mtokensdk.api.operation.model

class QROperation(
    val operationId: String,
    private val title: String,
    private val message: String,
    val operationData: String,
    private val version: Version,
    val flags: Flags,
) {
    class Version(private val number: Int) {
        /** The format version. */
        fun number(): Int = number
    }

    class Flags(val allowBiometryFactor: Boolean)

    /** The title. */
    fun title(): String = title

    /** The message. */
    fun message(): String = message

    /** The format version. */
    fun version(): Version = version
}
