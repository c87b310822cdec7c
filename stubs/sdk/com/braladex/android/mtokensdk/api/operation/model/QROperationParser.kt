/*
 * Stand-in for QROperationParser of the outside mobile-token SDK (braladex mtokensdk): reads an
 * offline operation from QR text, one field a line: id, title, message, data, flags ("B" allows
 * biometry); the signature lines after them are left to the signing side.
 */
package com.braladex.android.mtokensdk.api.operation.model

object QROperationParser {
    @JvmStatic
    fun parse(text: String): QROperation {
        val lines = text.split('\n')
        require(lines.size >= 5) { "not an offline operation" }
        val version = if (lines[3].startsWith("A2")) 2 else 1
        return QROperation(
            operationId = lines[0],
            title = lines[1],
            message = lines[2],
            operationData = lines[3],
            version = QROperation.Version(version),
            flags = QROperation.Flags(lines[4].contains('B')),
        )
    }
}
