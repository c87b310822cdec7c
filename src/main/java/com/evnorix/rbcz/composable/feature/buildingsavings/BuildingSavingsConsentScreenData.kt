/*
 * Holds a mutable, process-wide consent screen type, null until set.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

object BuildingSavingsConsentScreenData {
    var consentAgreementsType: ConsentAgreementsScreenType? = null
}
