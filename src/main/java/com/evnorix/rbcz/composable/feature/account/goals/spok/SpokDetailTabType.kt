package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.annotation.StringRes
import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import cz.rb.app.smartphonebanking.R

/** The tabs of an automatic saving rule: its status (the savings so far) and its description. */
enum class SpokDetailTabType(@StringRes override val title: Int) : SegmentedTabItem {
    Status(R.string.account_savings_rules_detail_tab_status),
    Info(R.string.account_savings_rules_detail_tab_info);

    companion object {
        /** The tab the detail opens on. */
        val DEFAULT = Status
    }
}
