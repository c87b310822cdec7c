// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): an offline operation read from a QR code.
package com.braladex.android.mtokensdk.api.operation.model

class QROperation(
    val id: String,
    val title: String,
    val message: String,
    val data: String,
    val nonce: String,
    val flags: Flags,
    val signature: String,
) {
    class Flags(val allowBiometryFactor: Boolean)

    /** The QR code's format version: b() 1 for a plain, 2 for a login operation. */
    class Version(private val version: Int) {
        fun b(): Int = version
    }

    /** Title of the operation. */
    fun h(): String = title

    /** Message of the operation. */
    fun c(): String = message

    fun e(): Version = Version(if (id.startsWith("auth:")) 2 else 1)

    /** The bytes the confirmation code is computed over. */
    fun signedData(): ByteArray = "$id\n$title\n$message\n$data\n$nonce".toByteArray()

    fun isValid(): Boolean = id.isNotEmpty() && nonce.isNotEmpty()
}
