/*
 * Stand-in for QROperation of the outside mobile-token SDK (braladex mtokensdk): an operation
 * read from a QR code for offline signing. Shrunk member names as the app calls them.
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
        fun b(): Int = number
    }

    class Flags(val allowBiometryFactor: Boolean)

    /** The title. */
    fun h(): String = title

    /** The message. */
    fun c(): String = message

    /** The format version. */
    fun e(): Version = version
}
