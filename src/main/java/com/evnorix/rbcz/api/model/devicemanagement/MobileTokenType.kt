package com.evnorix.rbcz.api.model.devicemanagement

/**
 * The kind of a mobile token; the constant's name is the server's value.
 */
enum class MobileTokenType {
    MT_SPB,
    MT_EDM;

    companion object {
        /**
         * The type of that name, or null for a missing or unknown value.
         */
        fun safeValueOf(value: String?): MobileTokenType? = entries.firstOrNull { it.name == value }
    }
}
