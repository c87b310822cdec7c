package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.pill.PillStyle

/**
 * One row of a ListItemSection. The row type picks which of the fields it shows; the label is
 * titleRes when set, else primaryText. selected decides the divider under the row (null: every
 * row but the last has one).
 */
data class SectionListItemData(
    @StringRes val titleRes: Int? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val caption: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val type: ListItemType = ListItemType.LabelValue,
    val selected: Boolean? = null,
    val pillStyle: PillStyle? = null,
    val size: Dp? = null,
    val content: (@Composable () -> Unit)? = null,
    val onClick: (() -> Unit)? = null,
)
