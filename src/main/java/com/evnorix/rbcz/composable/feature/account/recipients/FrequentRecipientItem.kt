/*
 * Draws one frequent payment recipient as a tappable column, with an avatar centred above the
 * recipient's name and sizes taken from the shared theme spacing. The whole column carries the
 * click handler, so tapping the avatar, the name or the padding around them calls onClick.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R

@Composable
fun FrequentRecipientItem(recipient: PaymentRecipient, onClick: () -> Unit) {
    val theme = UnifiedDesignSystemTheme

    // Clickable comes first and padding before width, so the touch area includes the horizontal
    // padding, and the full item is itemWidth plus padding on each side.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = theme.spaces.padding)
            .width(theme.spaces.itemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The painter is built only when merchant and its logoUrl are both non-null. Otherwise it
        // is null, and only the placeholder icon and recipient.initial are left as image inputs.
        AvatarUDS(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            null,
            placeHolderIcon = R.drawable.ui_ic_man_outlined,
            style = AvatarStyle.InfoSurface,
            size = AvatarSize.Small,
            painter = recipient.merchant?.logoUrl?.let { rememberCachedImagePainter(it) },
            placeHolderText = recipient.initial
        )

        // Two lines with ellipsis keep long names or account numbers inside the fixed item width,
        // and fillMaxWidth lets the centring apply across the whole column.
        Text(
            text = recipient.nameOrDefaultOrAccountNumber,
            modifier = Modifier
                .padding(top = theme.spaces.padding)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = theme.typography.caption
        )
    }
}
