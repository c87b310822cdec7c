/*
 * Carries a clipboard type, the text to display and the text to copy for one bottom sheet, with
 * equality, hashing and toString written by hand over these three fields.
 */
package com.evnorix.rbcz.composable.feature.account

import java.io.Serializable

/**
 * Serializing an instance succeeds only if SwiftIbanClipboardType is itself serializable.
 */
class SwiftIbanClipboardData(
    val type: SwiftIbanClipboardType,
    val contentString: String,
    val copyString: String,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftIbanClipboardData) return false
        if (type != other.type) return false
        if (contentString != other.contentString) return false
        if (copyString != other.copyString) return false

        return true
    }

    /**
     * For example, if all three hashes are 1, the result is 31 * (31 * 1 + 1) + 1 = 993.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + contentString.hashCode()
        result = 31 * result + copyString.hashCode()

        return result
    }

    override fun toString(): String {
        return "SwiftIbanClipboardData(" +
                "type=$type, " +
                "contentString=$contentString, " +
                "copyString=$copyString" +
                ")"
    }
}
