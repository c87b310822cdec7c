/*
 * Renders the introductory screen of card activation, with texts and footer chosen by the current
 * CardActivationFlow. The flow is read from CardScreenData.activationFlow, and the view model
 * turns it into the list of info rows. Two `when` mappings pick the scaffold title and the intro
 * header title. The rows appear as long-text list cells with squircle icons. Every flow's footer
 * button navigates to the CardActivationCertification route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CardActivationInfoScreen(
    navController: NavHostController,
    viewModel: CardActivationInfoViewModel = hiltViewModel()
) {

    // The `!!` throws a NullPointerException when activationFlow is null, so something must set it
    // before this screen is composed.
    val flow = CardScreenData.activationFlow!!

    // The footer lambda gets the same flow as the body, so the title, rows and button always match
    // one flow.
    RbScaffold(
        scrollable = true,
        navController = navController,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        title = stringResource(id = headerTitleRes(flow)),
        footer = { Footer(flow, navController) },
    ) {
        // Rows are shown in the order getIntroItems returns them for this flow.
        CardActivationContent(flow, viewModel.getIntroItems(flow))
    }

}

@Composable
private fun CardActivationContent(flow: CardActivationFlow, infoItems: List<CardActivationInfoItem>) {
    // The large header has no subtitle and wraps all info rows as its content.
    HeaderWidget(
        title = stringResource(introTitleRes(flow)),
        subtitle = null,
        size = WidgetHeaderSize.Large,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            infoItems.forEach {
                // Whether a divider follows a row comes from that item's showDivider, so the item
                // list, not this loop, decides where dividers appear.
                InfoText(it.title, it.text, it.icon, it.showDivider)
            }
        }
    }

}

/**
 * Takes resource ids instead of strings and resolves them here with stringResource, so the info
 * items can stay plain ids.
 */
@Composable
private fun InfoText(
    @StringRes label: Int,
    @StringRes text: Int,
    @DrawableRes icon: Int,
    showDivider: Boolean
) {
    ListCellLongText(
        title = RichText(stringResource(label)),
        text = RichText(stringResource(text)),
        showDivider = showDivider,
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = icon,
            palette = SquirclePalette.Subtle,
        ),
        onClick = null
    )
}

@Preview
@Composable
private fun InfoTextPreview() {
    DesignSystemTheme {
        // The same dummy string serves as both title and body, which is enough to check the cell
        // layout in the preview.
        InfoText(R.string.dummy_text, R.string.dummy_text, R.drawable.icon_app_mc, false)
    }
}

/**
 * Only Credit and Debit have their own header. Wallet, DigitalSplash, Virtual and Digital all
 * share the wallet header. This `when` is an expression with no else, so a new CardActivationFlow
 * value stops compilation until it is mapped here.
 */
@StringRes
private fun headerTitleRes(activationFlow: CardActivationFlow): Int {
    return when (activationFlow) {
        CardActivationFlow.Wallet -> {
            R.string.wallet_card_activation_header
        }

        CardActivationFlow.Credit -> {
            R.string.creditcards_activation_header
        }

        CardActivationFlow.Debit -> {
            R.string.debitcards_activation_header
        }

        CardActivationFlow.DigitalSplash -> {
            R.string.wallet_card_activation_header
        }

        CardActivationFlow.Virtual, CardActivationFlow.Digital -> {
            R.string.wallet_card_activation_header
        }
    }
}

/**
 * Follows the same grouping as headerTitleRes. Credit and Debit use their intro_header strings,
 * and the other four flows share the wallet intro title.
 */
@StringRes
private fun introTitleRes(activationFlow: CardActivationFlow): Int {
    return when (activationFlow) {
        CardActivationFlow.Wallet -> {
            R.string.wallet_card_activation_intro_title
        }

        CardActivationFlow.Credit -> {
            R.string.creditcards_activation_intro_header
        }

        CardActivationFlow.Debit -> {
            R.string.debitcards_activation_intro_header
        }

        CardActivationFlow.DigitalSplash -> {
            R.string.wallet_card_activation_intro_title
        }

        CardActivationFlow.Virtual, CardActivationFlow.Digital -> {
            R.string.wallet_card_activation_intro_title
        }
    }
}

@Composable
private fun Footer(flow: CardActivationFlow, navController: NavHostController) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


        // The footer's layout depends on the flow. Credit and Debit get an explanatory text plus a
        // sub-style button, while the other four flows get only a main-style button.
        when (flow) {
            CardActivationFlow.Debit,
            CardActivationFlow.Credit -> {
                // Credit picks creditcards_activation_text1, and Debit falls to the else branch
                // and picks debitcards_activation_text1.
                val textRes =
                    if (flow == CardActivationFlow.Credit) R.string.creditcards_activation_text1 else R.string.debitcards_activation_text1
                // The text is centered and padded by the theme's medium space, so it lines up
                // above the button.
                Text(
                    text = stringResource(id = textRes),
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium),
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.body
                )

                // The same two-way choice as textRes, this time for the button label.
                val textId =
                    if (flow == CardActivationFlow.Credit) R.string.creditcards_activation_button_confirm else R.string.debitcards_activation_button_confirm
                ScaffoldSubButton(
                    text = stringResource(textId),
                    onClick = {
                        navController.navigate(NavigationScreen.CardActivationCertification.route)
                    }
                )
            }

            // Both branches go to the same route. Only the button style and label differ.
            CardActivationFlow.Wallet,
            CardActivationFlow.DigitalSplash,
            CardActivationFlow.Digital,
            CardActivationFlow.Virtual -> {
                ScaffoldMainButton(
                    text = stringResource(id = R.string.wallet_card_activation_intro_button),
                    onClick = {
                        navController.navigate(NavigationScreen.CardActivationCertification.route)
                    }
                )
            }
        }

    }

}
