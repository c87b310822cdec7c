/*
 * Describes one spotlight hint: a string id, title and description string resources, the tooltip
 * pointer and alignment, an optional page, and the version rule that decides whether the hint may
 * show.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.evnorix.rbcz.data.mch.model.PageId

interface SpotlightDataItem {

    val id: String

    @get:StringRes
    val title: Int

    @get:StringRes
    val description: Int

    val pointerPosition: TooltipPointerPosition

    val alignment: Alignment

    val pageId: PageId?

    val version: SpotlightVersion
}
