/*
 * Lists the two tabs of the read-only AML detail screen, each pairing a string resource title with
 * its own PageId.
 */
package com.evnorix.rbcz.composable.feature.amlform

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

enum class AmlDetailTabType(override val title: Int, val pageId: PageId) : SegmentedTabItem {
    Personal(
        R.string.profile_aml_personal_title,
        PageId.AML_READONLY_PERSONAL
    ),

    Regulatory(
        R.string.profile_aml_regulatory_title,
        PageId.AML_READONLY_REGULATORY
    )
}
