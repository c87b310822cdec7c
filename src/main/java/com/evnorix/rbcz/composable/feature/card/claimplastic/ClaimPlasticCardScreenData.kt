/*
 * Process-wide singleton holding three nullable strings; the setters are private, so callers read
 * them anywhere but replace all three together through update.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

object ClaimPlasticCardScreenData {

    var primary: String? = null
        private set

    var secondary: String? = null
        private set

    var tertiary: String? = null
        private set

    fun update(
        primary: String?,
        secondary: String?,
        tertiary: String?,
    ) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }
}
