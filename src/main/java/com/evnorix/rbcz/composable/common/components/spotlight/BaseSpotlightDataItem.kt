/*
 * Base class that receives every SpotlightDataItem property through its constructor. Only id,
 * title and description are required; pointer position, alignment, page and version fall back to
 * top-left, top-start, no page and SpotlightVersion.ANY.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.ui.Alignment
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.evnorix.rbcz.data.mch.model.PageId

abstract class BaseSpotlightDataItem constructor(
    override val id: String,
    override val title: Int,
    override val description: Int,
    override val pointerPosition: TooltipPointerPosition = TooltipPointerPosition.TOP_LEFT,
    override val alignment: Alignment = Alignment.TopStart,
    override val pageId: PageId? = null,
    override val version: SpotlightVersion = SpotlightVersion.ANY
) : SpotlightDataItem
