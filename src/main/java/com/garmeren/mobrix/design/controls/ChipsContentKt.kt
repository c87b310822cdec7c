/*
 * Wraps a plain item in an anonymous ChipsContent or FilterChipsContent, copying the given icon
 * resource, painter, flag and click handler into the overridden properties.
 */
package com.garmeren.mobrix.design.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.util.FlagEmojiAssets

fun <T> createChipsContent(
    item: T,
    @DrawableRes iconResId: Int? = null,
    painterValue: Painter? = null,
    flagValue: FlagEmojiAssets.Flag? = null,
    descriptionOf: (T) -> String
): ChipsContent<T> = object : ChipsContent<T>() {
    // descriptionOf runs once, at construction, so the stored text won't follow later changes to
    // the item.
    override val description = descriptionOf(item)
    override val content = item
    override val iconRes = iconResId
    override val painter = painterValue
    override val flag = flagValue
}

/**
 * Every element gets the same icon, painter and flag; an empty list yields an empty list.
 */
fun <T> createChipsContentList(
    list: List<T>,
    @DrawableRes iconResId: Int? = null,
    painterValue: Painter? = null,
    flagValue: FlagEmojiAssets.Flag? = null,
    descriptionOf: (T) -> String
): List<ChipsContent<T>> = list.map { createChipsContent(it, iconResId, painterValue, flagValue, descriptionOf) }

/**
 * Unlike createChipsContent, no parameter has a default, so callers pass every value, null
 * included.
 */
fun <T> createFilterChipsContent(
    item: T,
    @DrawableRes iconResId: Int?,
    painterValue: Painter?,
    flagValue: FlagEmojiAssets.Flag?,
    onClickHandler: (() -> Unit)?,
    descriptionOf: (T) -> String
): FilterChipsContent<T> = object : FilterChipsContent<T>() {
    override val description = descriptionOf(item)
    override val content = item
    override val iconRes = iconResId
    override val painter = painterValue
    override val flag = flagValue
    override val onClick = onClickHandler
}
