/*
 * Adds an optional service banner to a lazy list as one keyed item and reports when it is shown
 * and when it is clicked. The banner's appearance selects warning or info styling. After the list
 * content is built, ServiceBanner.isVisible records whether a banner is showing. The list key and
 * the appearance value are built at runtime from character codes.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.message.StaticMessageIntent
import com.garmeren.mobrix.design.message.StaticMessageIntentClickable
import com.garmeren.mobrix.design.message.StaticMessageStyle
import com.garmeren.mobrix.design.message.StaticMessageUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.XmlBanner
import cz.rb.app.smartphonebanking.R

/**
 * The hidden flag hides the banner only when it is true, so both null and false show it.
 */
fun LazyListScope.serviceBanner(
    banner: XmlBanner?,
    hidden: Boolean?,
    onClick: (BannerItem) -> Unit,
    onBannerDisplay: (BannerItem) -> Unit
) {
    // When the banner is null, no item is added, but isVisible below is still set to false.
    banner?.let { b ->
        item(key = bannerItemKey()) {
            // The effect is keyed on the banner and the hidden flag, so the display is reported
            // again only when one of them changes, not on every recomposition.
            LaunchedEffect(b, hidden) {
                if (hidden != true) {
                    onBannerDisplay(b.localizedBannerItem)
                }
            }

            // The item stays in the list while hidden, so hiding animates a collapse instead of
            // removing the item.
            AnimatedVisibility(
                visible = hidden != true,
                modifier = Modifier.padding(
                    bottom = UnifiedDesignSystemTheme.spaces.itemSpacing
                )
            ) {
                // An exact string match is needed; any other appearance uses the info style.
                if (b.appearance == warningAppearance()) {
                    StaticMessageIntentClickable(
                        text = b.localizedBannerItem.text.orEmpty(),
                        trailing = StaticMessageUDSTrailing.Text(
                            text = b.localizedBannerItem.label.orEmpty()
                        ),
                        intent = StaticMessageIntent.Warning(StaticMessageStyle.Solid),
                        icon = R.drawable.ui_ic_warning_tr_filled,
                        onClick = { onClick(b.localizedBannerItem) }
                    )
                } else {
                    // Same as the warning branch except for the intent and the icon.
                    StaticMessageIntentClickable(
                        text = b.localizedBannerItem.text.orEmpty(),
                        trailing = StaticMessageUDSTrailing.Text(
                            text = b.localizedBannerItem.label.orEmpty()
                        ),
                        intent = StaticMessageIntent.Info(StaticMessageStyle.Solid),
                        icon = R.drawable.ui_ic_info_filled,
                        onClick = { onClick(b.localizedBannerItem) }
                    )
                }
            }
        }
    }

    ServiceBanner.isVisible = banner != null && hidden != true

}

/**
 * Applies the mask to the UTF-16 code and converts the result back to a Char.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

// Key of the banner item in the lazy list
private fun bannerItemKey(): String {
    // Each slot after the first is derived from one that is already filled, so the order of these
    // assignments matters.
    val cs = CharArray(13)
    cs[5] = (0x149c xor 0x14ff).toChar()
    cs[8] = cs[5] xor 2
    cs[6] = cs[8] xor 4
    cs[0] = cs[8] xor 0x12
    cs[10] = cs[0] xor 0x1d
    cs[11] = cs[6] xor 0
    cs[2] = cs[8] xor 0x13
    cs[3] = cs[11] xor 0x13
    cs[7] = cs[8] xor 0x23
    cs[9] = cs[6] xor 0xb
    cs[1] = cs[10] xor 0xb
    cs[12] = cs[0] xor 1
    cs[4] = cs[12] xor 0x1b
    // The string is interned, so every call returns the same instance.
    return String(cs).intern()
}

// Banner appearance that is shown with the warning style
private fun warningAppearance(): String {
    val seed = (0x47c3f5dd xor 0x3dcacb0b) + 6
    val cs = CharArray(7)
    // toChar keeps only the low 16 bits of the XOR result.
    cs[5] = (0x3eb2 xor seed).toChar()
    cs[1] = cs[5] xor 0xf
    cs[4] = cs[1] xor 8
    cs[6] = cs[4] xor 0xe
    cs[2] = cs[5] xor 0x1c
    cs[0] = cs[2] xor 5
    cs[3] = cs[4] xor 7
    return String(cs).intern()
}
