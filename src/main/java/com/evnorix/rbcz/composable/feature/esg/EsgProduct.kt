package com.evnorix.rbcz.composable.feature.esg

/**
 * An account or card the carbon footprint can be shown for.
 */
data class EsgProduct(
    val id: String,
    val name: String,
    val number: String = "",
    val isAccount: Boolean = false,
    val imageUrl: String? = null,
    val isSelected: Boolean = false,
) {
    val productCode: String
        get() = id

    /**
     * Accounts carry their own footprint; cards are looked up through their account.
     */
    val isEligible: Boolean
        get() = isAccount
}
