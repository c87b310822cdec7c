/*
 * Stand-in for PushParser of the outside mobile-token SDK (braladex mtokensdk): it recognises the
 * key's pushes ("an operation is waiting") by their message type.
 */
package com.braladex.android.mtokensdk.push

object PushParser {
    const val MESSAGE_TYPE = "messageType"

    /** The push's message type when it is one of the key's pushes, else null. */
    @JvmStatic
    fun parseNotification(data: Map<String, String>): String? =
        data[MESSAGE_TYPE]?.takeIf { it.startsWith("mtoken.") }
}
