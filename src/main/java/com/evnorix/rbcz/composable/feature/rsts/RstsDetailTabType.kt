/*
 * Lists the three segmented tabs of the detail screen, Detail, History and Contract, each paired
 * with the string resource used as its title.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.annotation.StringRes

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem

import cz.rb.app.smartphonebanking.R

enum class RstsDetailTabType(@param:StringRes override val title: Int) : SegmentedTabItem {
  Detail(R.string.rsts_detail_menu_detail),
  History(R.string.rsts_detail_menu_history),
  Contract(R.string.rsts_detail_menu_contract);
}
