package com.evnorix.rbcz.data.mch.model

/**
 * Where a debit card is delivered; type is the server's code (the PIN delivery codes).
 */
enum class DebitCardDeliveryType(val type: String) {
    Address("CLIENT_ADDRESS"),

    CompanyAddress("COMPANY_ADDRESS"),

    Branch("BRANCH");

    companion object {
        /** Exact match on type; unknown codes return null. */
        fun getEnumValue(type: String): DebitCardDeliveryType? = entries.find { it.type == type }
    }
}
