package com.evnorix.rbcz.composable.common.components

import androidx.annotation.StringRes

/**
 * One tab of a segmented tab bar: the string resource of its title. The tab enums of the detail
 * screens implement it.
 */
interface SegmentedTabItem {
    @get:StringRes
    val title: Int
}
