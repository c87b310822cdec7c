package com.garmeren.mobrix.design.tables

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Composable only because painterResource has to resolve the drawable during composition, so this
 * can't be called from plain code.
 */
@SuppressLint("ComposableNaming")
@Composable
fun createListItemIcon(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int?,
    tint: Color? = null,
): ListItemIcon = ListItemIcon(painterResource(iconRes), labelRes, tint)

// Returns the icon's content, which takes the active state as its argument.
@Composable
fun listItemIconContent(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int?,
    tint: Color? = null,
    modifier: Modifier = Modifier
): @Composable (Boolean) -> Unit = ListItemIcon(
    painterResource(iconRes),
    labelRes,
    tint
).iconContent(modifier)

@Preview
@Composable
fun ListItemIconPreview() {
    designSystemTheme {
        // The call returns a lambda, and the trailing (true) invokes it, so the preview shows only
        // the active state.
        listItemIconContent(
            iconRes = R.drawable.ic_accounts,
            labelRes = R.string.accessibility_accounts
        )(true)
    }
}

/**
 * An icon of a list item, described by [contentDescriptionRes] and tinted with [tint] (the default
 * icon colour when null).
 */
class ListItemIcon(
    val painter: Painter,
    @StringRes val contentDescriptionRes: Int?,
    val tint: Color? = null,
) {

    /** The icon as a slot; [tint] overrides the icon's own tint, and a disabled slot is dimmed. */
    fun iconContent(modifier: Modifier = Modifier, tint: Color? = null): @Composable (Boolean) -> Unit = { enabled ->
        Icon(
            painter = painter,
            contentDescription = contentDescriptionRes?.let { stringResource(it) },
            modifier = modifier,
            tint = (tint ?: this.tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(enabled),
        )
    }
}
