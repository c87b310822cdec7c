// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): reads an offline operation from the text of a QR code.
package com.braladex.android.mtokensdk.api.operation.model

object QROperationParser {
    /** Lines: id, title, message, data, nonce, flags ("B" allows biometry), signature. */
    @JvmStatic
    fun parse(text: String): QROperation {
        val lines = text.split('\n')
        require(lines.size >= 7) { "Not an offline operation" }
        return QROperation(lines[0], lines[1], lines[2], lines[3], lines[4], QROperation.Flags(lines[5].contains('B')), lines[6])
    }
}
