/*
 * Builds the card of actions offered on a savings account detail screen. MoreInvestmentContent
 * picks which action cells to show from three boolean flags and connects each cell's button to its
 * own callback. MoreInvestmentListCell turns an icon, heading, body text, button label, button
 * colours and callback into one long-text list cell with a squircle icon and a small button
 * underneath. The two previews render the card with opposite flag combinations.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults.ButtonSmallColorsUDS
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Savings account overview, more about investment content.
 */
@Composable
@Suppress("LongParameterList")
internal fun MoreInvestmentContent(
    hasPricePrograms: Boolean,
    canChangeAccountTariff: Boolean,
    onChangeAccountTariff: () -> Unit,
    isBusinessAccount: Boolean,
    onChangePriceProgram: () -> Unit,
    onTermDeposit: () -> Unit,
    onEdiActivation: () -> Unit
) {
    // Every cell sits inside a single card with the default widget style, so the flags only change
    // how many rows the card holds.
    WidgetUDSCard(
        widgetStyle = WidgetStyle.Default,
    ) {
        // The cells stack in source order, and that order decides which cell comes last. This
        // matters for dividers, because only the final cell turns its divider off.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The price-program cell overrides the helper's default secondary button colours with
            // tertiary ones.
            if (hasPricePrograms) {
                MoreInvestmentListCell(
                    icon = R.drawable.ui_ic_percent,
                    subtitle = stringResource(id = R.string.savings_account_detail_change_interest_heading),
                    text = stringResource(id = R.string.savings_account_detail_change_interest_text),
                    buttonText = stringResource(id = R.string.savings_account_detail_change_interest_button),
                    onButtonClick = onChangePriceProgram,
                    buttonColors = ButtonSmallUDSDefaults.tertiaryColors()
                )
            }
            // The tariff cell is checked separately from the price-program cell, so both can
            // appear together. They share the same percent icon and the same tertiary button
            // colours.
            if (canChangeAccountTariff) {
                MoreInvestmentListCell(
                    icon = R.drawable.ui_ic_percent,
                    subtitle = stringResource(id = R.string.savings_account_detail_change_current_heading),
                    text = stringResource(id = R.string.savings_account_detail_change_current_text),
                    buttonText = stringResource(id = R.string.savings_account_detail_change_current_button),
                    onButtonClick = onChangeAccountTariff,
                    buttonColors = ButtonSmallUDSDefaults.tertiaryColors()
                )
            }
            // The EDI offer appears only for non-business accounts. It omits buttonColors, so it
            // keeps the helper's default secondary colours.
            if (!isBusinessAccount) {
                MoreInvestmentListCell(
                    icon = R.drawable.ui_ic_edi,
                    subtitle = stringResource(id = R.string.savings_account_detail_change_edi_heading),
                    text = stringResource(id = R.string.savings_account_detail_change_edi_text),
                    buttonText = stringResource(id = R.string.savings_account_detail_change_edi_button),
                    onButtonClick = onEdiActivation
                )
            }
            // The term deposit cell has no condition and is the last child of the Column. It
            // disables its divider so no line is drawn beneath it. With hasPricePrograms and
            // canChangeAccountTariff false and isBusinessAccount true, this is the only cell in
            // the card.
            MoreInvestmentListCell(
                icon = R.drawable.ui_ic_early_payment,
                subtitle = stringResource(id = R.string.savings_account_detail_change_td_heading),
                text = stringResource(id = R.string.savings_account_detail_change_td_text),
                buttonText = stringResource(id = R.string.savings_account_detail_change_td_button),
                onButtonClick = onTermDeposit,
                showDivider = false
            )
        }
    }
}

/**
 * The subtitle parameter is passed as the cell's title. showDivider defaults to true, so only a
 * caller that passes false removes the separator.
 */
@Composable
private fun MoreInvestmentListCell(
    @DrawableRes icon: Int,
    subtitle: String,
    text: String,
    buttonText: String,
    buttonColors: ButtonSmallColorsUDS = ButtonSmallUDSDefaults.secondaryColors(),
    showDivider: Boolean = true,
    onButtonClick: () -> Unit
) {
    // The cell gets a null onClick, so the row itself has no click handler. The only action wired
    // to it is the bottom button, which calls onButtonClick.
    ListCellLongText(
        title = RichText(subtitle),
        text = RichText(text),
        showDivider = showDivider,
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = icon,
            palette = SquirclePalette.Solid,
            shape = SquircleShapeType.Rounded
        ),
        bottom = ListCellLongTextBottom.ButtonSmall(
            label = buttonText,
            colors = buttonColors,
            onClick = onButtonClick
        ),
        onClick = null
    )
}

/**
 * With price programs on, tariff change off and a non-business account, this preview shows three
 * cells: price program, EDI and term deposit.
 */
@Preview(name = "With price programs", showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun MoreInvestmentPreview1() {
    designSystemTheme {
        MoreInvestmentContent(
            hasPricePrograms = true,
            canChangeAccountTariff = false,
            onChangeAccountTariff = {},
            isBusinessAccount = false,
            onChangePriceProgram = {},
            onTermDeposit = {},
            onEdiActivation = {}
        )
    }
}

/**
 * With tariff change on and a business account, this preview shows only the tariff cell and the
 * term deposit cell.
 */
@Preview(name = "No price programs", showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun MoreInvestmentPreview2() {
    designSystemTheme {
        MoreInvestmentContent(
            hasPricePrograms = false,
            canChangeAccountTariff = true,
            onChangeAccountTariff = {},
            isBusinessAccount = true,
            onChangePriceProgram = {},
            onTermDeposit = {},
            onEdiActivation = {}
        )
    }
}
