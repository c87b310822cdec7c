package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * A product's offer banner on a detail screen: the banner's title, its text (HTML from the server)
 * and the label of its first link, on the banner background of the current mode. [onBannerDisplay]
 * runs once per shown banner; a tap reports the click to [logBannerClick] and then opens the
 * banner's target through [onClick].
 */
@Composable
fun ProductBanner(
    modifier: Modifier = Modifier,
    bannerItem: BannerItem,
    isDarkMode: Boolean,
    onClick: (BannerItem) -> Unit,
    onBannerDisplay: ((BannerItem) -> Unit)? = null,
    logBannerClick: ((BannerItem) -> Unit)? = null,
) {
    LaunchedEffect(bannerItem) { onBannerDisplay?.invoke(bannerItem) }

    val backgroundColor = colorResource(if (isDarkMode) R.color.top_banner_bg_dark else R.color.top_banner_bg)
    val borderColor = if (isDarkMode) UnifiedDesignSystemTheme.colors.borderDark else UnifiedDesignSystemTheme.colors.border
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = BorderStroke(1.dp, borderColor),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    logBannerClick?.invoke(bannerItem)
                    onClick(bannerItem)
                }
                .padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.medium,
                    vertical = UnifiedDesignSystemTheme.spaces.small,
                ),
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            horizontalAlignment = Alignment.Start,
        ) {
            bannerItem.title?.let {
                Text(
                    text = it,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    style = UnifiedDesignSystemTheme.typography.titleSmall,
                )
            }
            bannerItem.text?.let {
                TextHtml(
                    text = it,
                    style = UnifiedDesignSystemTheme.typography.bodySmall,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                )
            }
            bannerItem.label?.let {
                Text(
                    text = it,
                    color = UnifiedDesignSystemTheme.colors.textAccent,
                    style = UnifiedDesignSystemTheme.typography.labelSmall,
                    modifier = Modifier.align(Alignment.End),
                )
            }
        }
    }
}
