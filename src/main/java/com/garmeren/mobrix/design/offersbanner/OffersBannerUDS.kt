package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * One offer banner: its title (with the optional subtitle and secondary text) beside its picture,
 * and the optional bottom button. The whole banner reacts to the banner's onClick when it has one.
 */
@Composable
fun OffersBannerUDS(
    modifier: Modifier = Modifier,
    banner: OffersBanner,
) {
    WidgetUDS(modifier = modifier.then(banner.modifier), onClick = banner.onClick) {
        Row(
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = banner.localizer.resolveComposable(),
                    style = UnifiedDesignSystemTheme.typography.title,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                )
                banner.subtitleLocalizer?.let {
                    Text(text = it.resolveComposable(), style = UnifiedDesignSystemTheme.typography.body, color = UnifiedDesignSystemTheme.colors.textSecondary)
                }
                banner.secondaryLocalizer?.let {
                    Text(text = it.resolveComposable(), style = UnifiedDesignSystemTheme.typography.body, color = UnifiedDesignSystemTheme.colors.textSecondary)
                }
                banner.bottomButtonConfig?.let {
                    ButtonSmallUDS(
                        text = it.localizer.resolveComposable(),
                        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
                        onClick = it.onClick,
                    )
                }
            }
            Image(
                painter = banner.painter,
                contentDescription = null,
                modifier = Modifier.size(if (banner.size == OffersBannerSize.Large) 96.dp else 64.dp),
            )
        }
    }
}
