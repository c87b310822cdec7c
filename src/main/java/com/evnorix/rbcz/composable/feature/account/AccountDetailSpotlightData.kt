/*
 * Declares the spotlight items for the account detail screen as singleton BaseSpotlightDataItem
 * objects. Each one pairs an id taken from StringLookup with a title and description string
 * resource and SpotlightVersion.R6_0.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.ui.Alignment

import com.evnorix.rbcz.composable.common.components.spotlight.BaseSpotlightDataItem
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightVersion

import cz.rb.app.smartphonebanking.R

import strings.StringLookup

interface AccountDetailSpotlightData {
    /**
     * Tab sets its alignment to TopEnd explicitly.
     */
    data object Tab : BaseSpotlightDataItem(
        id = StringLookup.get(248),
        title = R.string.R9_9_tips_special_savings_rules_title1,
        description = R.string.R9_9_tips_special_savings_rules_description1,
        alignment = Alignment.TopEnd,
        version = SpotlightVersion.R6_0
    )

    /**
     * Goals is the item passed to addToSpotlight for the goals list. It sets no alignment, so it
     * keeps the BaseSpotlightDataItem default.
     */
    data object Goals : BaseSpotlightDataItem(
        id = StringLookup.get(2247),
        title = R.string.R9_9_tips_special_savings_rules_title2,
        description = R.string.R9_9_tips_special_savings_rules_description2,
        version = SpotlightVersion.R6_0
    )
}
