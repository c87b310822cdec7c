package com.evnorix.rbcz.composable.feature.buildingsavings

/**
 * Builds a click handler that asks to decline product consent when it is granted, and otherwise to
 * grant it.
 */
private fun ConsentProductChangeClick(onChangeConsentClicked: (ConsentAgreementsScreenType) -> Unit, productConsentGranted: Boolean) = {
    onChangeConsentClicked(
        if (productConsentGranted) {
            ConsentAgreementsScreenType.SCREEN_DECLINE_RSTS
        } else {
            ConsentAgreementsScreenType.SCREEN_GRANT_RSTS
        }
    )
}
