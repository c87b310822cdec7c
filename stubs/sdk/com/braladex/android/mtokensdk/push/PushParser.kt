// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): reads a mobile-token push message.
package com.braladex.android.mtokensdk.push

object PushParser {
    /** The operation id the push announces, or null when it is no mobile-token push. */
    @JvmStatic
    fun a(data: Map<String, String>?): String? = data?.get("operationId") ?: data?.get("mtokenOperationId")
}
