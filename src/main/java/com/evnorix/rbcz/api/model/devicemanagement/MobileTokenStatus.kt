package com.evnorix.rbcz.api.model.devicemanagement

/**
 * The state of a mobile token; the constant's name is the server's value.
 */
enum class MobileTokenStatus {
    ACTIVE,
    BLOCKED;

    companion object {
        /**
         * The status of that name, or null for a missing or unknown value (shown as in progress).
         */
        fun safeValueOf(value: String?): MobileTokenStatus? = entries.firstOrNull { it.name == value }
    }
}
