/*
 * Bundles optional Android string resource IDs for the card tracking screen's headings, tip,
 * address, buttons, predecessor card and wallet texts; each defaults to null, so a state sets only
 * the texts it uses.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class CardTrackingLocalizer(
    @StringRes val titleRes: Int? = null,
    @StringRes val headerTitleRes: Int? = null,
    @StringRes val headerTextRes: Int? = null,
    @StringRes val headerSecondaryTexRes: Int? = null,
    @StringRes val tipHeadingRes: Int? = null,
    @StringRes val tipTextRes: Int? = null,
    @StringRes val addressWidgetLabelRes: Int? = null,
    @StringRes val addressHeaderRes: Int? = null,
    @StringRes val deliveredButtonNoCardRes: Int? = null,
    @StringRes val deliveredButtonBlockCardRes: Int? = null,
    @StringRes val addressChangeButtonRes: Int? = null,
    @StringRes val importantInfoWidgetLabelRes: Int? = null,
    @StringRes val predecessorCardLabelRes: Int? = null,
    @StringRes val predecessorCardTextRes: Int? = null,
    @StringRes val walletLabelRes: Int? = null,
    @StringRes val walletTextRes: Int? = null,
    @StringRes val walletLinkLabelRes: Int? = null,
    @StringRes val walletLinkUrlRes: Int? = null
)
