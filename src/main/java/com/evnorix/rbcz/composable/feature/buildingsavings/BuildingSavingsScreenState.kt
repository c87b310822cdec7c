/*
 * Defines the building savings screen states, each carrying the string resource for its title.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

sealed class BuildingSavingsScreenState(@StringRes val titleRes: Int) {

    /**
     * These states are plain classes without fields, so equality is by identity, and all four
     * share one title.
     */
    class ConsentLoading : BuildingSavingsScreenState(R.string.rsts_title)

    class ConsentOnlyMarketing : BuildingSavingsScreenState(R.string.rsts_title)

    class ConsentForbidden : BuildingSavingsScreenState(R.string.rsts_title)

    class ConsentGranted : BuildingSavingsScreenState(R.string.rsts_title)

    /** @see [ConsentAgreementsScreenType] */
    data class ConsentAgreements(
        val screenType: ConsentAgreementsScreenType,
    ) : BuildingSavingsScreenState(R.string.rsts_multiconsent_title)
}
