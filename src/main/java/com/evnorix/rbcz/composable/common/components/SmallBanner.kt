package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.utils.toBulletHtml

/**
 * Small banner row: a divider followed by a list cell showing the banner text.
 * [onDisplay] is invoked once per shown banner, [onClick] when the cell is tapped.
 */
@Composable
fun SmallBanner(
    banner: BannerItem?,
    onClick: (() -> Unit)? = null,
    onDisplay: ((BannerItem) -> Unit)? = null,
) {
    // A null banner draws nothing and never reaches onDisplay.
    if (banner == null) return

    // Keyed on banner, so onDisplay fires when a banner first shows or changes, not on every
    // recomposition.
    LaunchedEffect(banner) { onDisplay?.invoke(banner) }

    // This divider sits above the cell because the cell's own divider is turned off.
    RbDivider(Modifier)
    val cleaned = banner.text?.let { toBulletHtml(it).toString() }.orEmpty().trim()
    ListCellUDSLocalized(
        label = TwoLinesCaption(
            text = cleaned,
            textStyle = UnifiedDesignSystemTheme.typography.caption,
            color = UnifiedDesignSystemTheme.colors.captionText,
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = false,
        onListCellClick = onClick,
    )
}
