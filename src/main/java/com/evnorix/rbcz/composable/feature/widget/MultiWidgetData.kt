/*
 * Describes how a widget renders several items of one type; implementers must supply name, balance
 * and identifier, while the other per-item queries default to false or null.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context

/**
 * Widget data that holds several items of the same type
 */
interface MultiWidgetData<T> : WidgetData {
    val items: List<T>

    fun getDisplayName(context: Context, item: T): String

    fun getSecondaryText(item: T): String? = null

    fun formatBalance(context: Context, item: T): String?

    fun isEditable(item: T): Boolean = false

    fun isVisible(item: T): Boolean = false

    fun getIdentifier(context: Context, item: T): String?

    fun isClickable(item: T): Boolean = false
}
