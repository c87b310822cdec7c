/*
 * Lists the special-offer list tabs, usable wherever a SegmentedTabItem is expected.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import cz.rb.app.smartphonebanking.R

/**
 * title carries a string resource id rather than text.
 */
internal enum class OffersTabType(
    override val title: Int
) : SegmentedTabItem {
    Active(R.string.rbclub_special_offers_list_menu_active),
    Claimed(R.string.rbclub_special_offers_list_menu_claimed),
}
