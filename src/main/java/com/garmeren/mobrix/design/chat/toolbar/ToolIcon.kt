package com.garmeren.mobrix.design.chat.toolbar

import androidx.annotation.DrawableRes

/**
 * One tool of the chat toolbar: the icon [iconResId], read out as [label], and what a tap does.
 */
data class ToolIcon(
    @DrawableRes val iconResId: Int,
    val label: String?,
    val onClick: () -> Unit,
)
