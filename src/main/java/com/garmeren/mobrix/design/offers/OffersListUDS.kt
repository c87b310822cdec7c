package com.garmeren.mobrix.design.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.widget.WidgetRibbon
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * One offer of an [OffersList]: texts on the left, the picture on the right, an optional ribbon
 * above them; a tap anywhere on the banner calls [onClick]. [headline] is also the banner's key in
 * the list, so it must be unique within one list.
 */
class OffersListBanner(
    val headline: String,
    val subheadline: String,
    val buttonText: String,
    val image: Painter,
    val ribbon: WidgetRibbon? = null,
    val onClick: () -> Unit,
)

/** Width (and height) of a banner's picture; a banner is never shorter than it. */
@Composable
internal fun getImageWidth(): Dp = 112.dp

/** A column of offer banners, one card each, in the order given. */
@Composable
fun OffersList(
    offers: List<OffersListBanner>,
    modifier: Modifier = Modifier,
) {
    val keyAt = bannerKeyAt(offers)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.regular),
    ) {
        offers.forEachIndexed { index, banner ->
            androidx.compose.runtime.key(keyAt(index)) {
                OffersListBannerContent(banner)
            }
        }
    }
}

@Composable
private fun OffersListBannerContent(banner: OffersListBanner) {
    WidgetUDSCard(
        modifier = bannerClickModifier(banner.onClick),
        isClickable = true,
    ) {
        banner.ribbon?.content()
        Row(modifier = bannerContentModifier().fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(UnifiedDesignSystemTheme.spaces.regular),
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            ) {
                Text(text = banner.headline, style = UnifiedDesignSystemTheme.typography.title)
                Text(text = banner.subheadline, style = UnifiedDesignSystemTheme.typography.body)
                Text(
                    text = banner.buttonText,
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.textLink,
                )
            }
            Image(
                painter = banner.image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = bannerHeightModifier().width(getImageWidth()),
            )
        }
    }
}
