package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel
import cz.rb.app.smartphonebanking.R

private fun readBooleanState(state: MutableState<Boolean>) = state.value

/**
 * Assigning value notifies Compose, so composables that read this state recompose.
 */
private fun writeBooleanState(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

@Composable
private fun drawHeaderImage() {
    // A null contentDescription makes accessibility services skip this decorative header.
    // FillWidth scales it to the full width and keeps its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.bg_exchange_header),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun drawTextCell(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes icon: Int,
    showDivider: Boolean = true,
    leadingStyle: SquircleStyle = SquircleUDSDefaults.squircleStyleTertiary()
) {
    // The cell is always enabled but has no click handler, so it shows text without reacting to
    // taps. Both resource ids are resolved to strings during composition.
    ListCellLongText(
        title = RichText(stringResource(title)),
        description = RichText(stringResource(description)),
        showDivider = showDivider,
        appearance = ListCellLongTextUDSLeading.Squircle(
            drawableRes = icon,
            palette = SquirclePalette.Subtle,
            style = leadingStyle
        ),
        enabled = true,
        onClick = null
    )
}

// Fixed list of three rates built from encoded strings.
private fun buildCurrentRates(): List<CurrentRateModel> {
    // Each text field is rebuilt on every call from the char array a helper returns for its
    // computed Int argument. intern() makes equal strings share one instance. All three entries
    // use icon 1.
    return listOf(
        CurrentRateModel(
            value = String(rate1ValueChars(983055513 - -1109738330 + 77)).intern(),
            icon = 1,
            buyPrice = String(rate1BuyPriceChars((17 - 1920274592) xor 0xc3e8e92b.toInt())).intern(),
            sellPrice = String(rate1SellPriceChars(87947004 + 1713995080 - 90)).intern(),
            labelShort = String(rate1LabelChars(1615300459 - 164004464 - 27)).intern()
        ),
        CurrentRateModel(
            value = String(rate2ValueChars(982123909 - -351052657 - 60)).intern(),
            icon = 1,
            buyPrice = String(rate2BuyPriceChars((-105 - 1256194793) xor 0xa93063ef.toInt())).intern(),
            sellPrice = String(rate2SellPriceChars(1460098743 - 880431266 - 16)).intern(),
            labelShort = String(rate2LabelChars(979516877 - 610541670 + 85)).intern()
        ),
        CurrentRateModel(
            value = String(rate3ValueChars((0xa39ec92 xor 0x5118ac92) - 1)).intern(),
            icon = 1,
            buyPrice = String(rate3BuyPriceChars((-54 - 1401443982) xor 0xa38a7c01.toInt())).intern(),
            sellPrice = String(rate3SellPriceChars((0x316a3c91 xor 0x4aa4ef05) + 15)).intern(),
            labelShort = String(rate3LabelChars(1684262260 - 610766953 - 35)).intern()
        )
    )
}
