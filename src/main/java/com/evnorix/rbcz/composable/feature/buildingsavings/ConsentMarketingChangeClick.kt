package com.evnorix.rbcz.composable.feature.buildingsavings

/**
 * Builds a click handler that asks to decline marketing consent when it is granted, and otherwise
 * to grant it.
 */
private fun ConsentMarketingChangeClick(onChangeConsentClicked: (ConsentAgreementsScreenType) -> Unit, marketingConsentGranted: Boolean) = {
    onChangeConsentClicked(
        if (marketingConsentGranted) {
            ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING
        } else {
            ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING
        }
    )
}
