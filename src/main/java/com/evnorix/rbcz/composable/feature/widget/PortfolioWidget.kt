/*
 * Draws the portfolio cards of the dashboard: a multi-portfolio card that hands its data to the
 * shared dashboard multi-widget, and a single-portfolio card. The single card shows a header with
 * the portfolio type name, then either a body or an error text, depending on the showAmount flag.
 * The body shows a balance with the amount invested and, unless the graph is still loading, an
 * optional performance chart and an optional unrealised profit or loss row. Small XOR helpers
 * build the separator and the sample field values from integer seeds.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.thenIfNotNull
import com.evnorix.rbcz.api.getPortfolioTypeText
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardMultiWidget
import com.evnorix.rbcz.composable.feature.portfolio.PortfolioChart
import com.evnorix.rbcz.composable.utils.withContentDescription
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Returns three chars set by one seed: the first is the seed XORed with a constant, and the last
 * two are chained from it by small XORs. The last char is filled before the middle one because the
 * middle one is derived from it.
 */
private fun decodeThreeChars(i: Int): CharArray {
    val cs = CharArray(3)
    cs[0] = (6963 xor i).toChar()
    cs[2] = (cs[0].code xor 8).toChar()
    cs[1] = (cs[2].code xor 17).toChar()
    return cs
}

/**
 * Fills six chars from a single seed through a chain of XORs. The order of the steps follows the
 * order of the dependencies, so each char is read only after it has been set.
 */
private fun decodeSixChars(i: Int): CharArray {
    val cs = CharArray(6)
    cs[4] = (38362 xor i).toChar()
    cs[5] = (cs[4].code xor 6).toChar()
    cs[2] = (cs[4].code xor 22).toChar()
    cs[1] = (cs[5].code xor 10).toChar()
    cs[0] = (cs[2].code xor 6).toChar()
    cs[3] = (cs[1].code xor 29).toChar()
    return cs
}

/**
 * The second char is the first XORed with zero, so both entries are always the same char.
 */
private fun decodeRepeatedChar(i: Int): CharArray {
    val cs = CharArray(2)
    cs[0] = (19443 xor i).toChar()
    cs[1] = (cs[0].code xor 0).toChar()
    return cs
}

/**
 * Returns a single char from the seed, used as the separator between the label and the amount in
 * the balance's secondary text.
 */
private fun decodeSeparator(i: Int): CharArray {
    val cs = CharArray(1)
    cs[0] = (9254 xor i).toChar()
    return cs
}

/**
 * As in decodeRepeatedChar, XOR with zero makes both chars equal; here the second slot is the one
 * set from the seed.
 */
private fun decodeDoubledChar(i: Int): CharArray {
    val cs = CharArray(2)
    cs[1] = (5572 xor i).toChar()
    cs[0] = (cs[1].code xor 0).toChar()
    return cs
}

/**
 * The second char differs from the first only by an XOR with 13.
 */
private fun decodeCharPair(i: Int): CharArray {
    val cs = CharArray(2)
    cs[0] = (2277 xor i).toChar()
    cs[1] = (cs[0].code xor 13).toChar()
    return cs
}

/**
 * Adds only the portfolio-specific title, pill, button and accessibility strings; blurring,
 * navigation and item clicks are passed to DashboardMultiWidget unchanged.
 */
@Composable
fun PortfolioMultiWidget(
    modifier: Modifier = Modifier,
    navController: NavController,
    widgetData: PortfolioMultiWidgetData,
    blurBalances: Boolean = false,
    onItemClick: ((PortfolioResponse) -> Unit)? = null
) {
    DashboardMultiWidget(
        modifier = modifier,
        navController = navController,
        widgetData = widgetData,
        blurBalances = blurBalances,
        titleTextId = R.string.widget_multi_title_portfolios,
        pillTextId = R.string.widget_multi_label_portfolios_count,
        buttonTextId = R.string.widget_multi_button_portfolios_more,
        contentDescription = stringResource(id = R.string.talkback_widget_portfolio),
        onItemClick = onItemClick,
    )

}

/**
 * A card for one portfolio. It is clickable only when onWidgetClick is given, and the profit or
 * loss row appears only when withProfitLossPart is true.
 */
@Composable
fun PortfolioWidget(
    modifier: Modifier = Modifier,
    widgetData: PortfolioWidgetData,
    titleLargeStyle: Boolean = false,
    blurBalance: Boolean = false,
    onWidgetClick: (() -> Unit)? = null,
    withProfitLossPart: Boolean = false,
    isGraphLoading: Boolean = false
) {
    // The accessibility description is attached to the whole card, not to its inner column.
    val finalModifier = modifier.withContentDescription(
        stringResource(id = R.string.talkback_widget_portfolio)
    )
    WidgetUDSCard(
        modifier = finalModifier,
        content = {
            val defaultSize = Modifier
            val handler: (() -> Unit).() -> Modifier = remember(onWidgetClick) {
                { Modifier.clickable { this() } }
            }
            Column(
                modifier = defaultSize
                    .thenIfNotNull(onWidgetClick, handler),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                WidgetHeader(
                    title = getPortfolioDisplayName(LocalContext.current, widgetData.portfolio),
                    titleLargeStyle = titleLargeStyle
                )
                // A false showAmount shows the body. A true one replaces the whole body with the
                // error text, which is the branch the error preview below uses.
                if (!widgetData.showAmount) {
                    WidgetBody(
                        response = widgetData.portfolio,
                        withGraph = widgetData.showDetails,
                        withProfitLossPart = withProfitLossPart,
                        blurBalance = blurBalance,
                        isGraphLoading = isGraphLoading
                    )
                } else {
                    Text(
                        text = stringResource(R.string.ERR_INV_002),
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium()),
                        style = UnifiedDesignSystemTheme.typography.body(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        },
    )
}

/**
 * Shows nothing when profitLoss is null or numerically zero. Otherwise it adds a separator and a
 * row whose style follows the sign of the value.
 */
@Composable
private fun ProfitLossPart(response: PortfolioResponse) {
    response.profitLoss?.let {
        // A zero of any scale, such as 0.00, hides the row.
        if (it.signum() != 0) {
            SeparatorUDS(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium())
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.portfolio_unrealized_profit), labelColor = UnifiedDesignSystemTheme.colors.textPrimary()),
                trailing = when {
                    // Zero has already been ruled out, so the else branch only ever receives
                    // negative values, which get the danger style.
                    it > BigDecimal.ZERO -> ListCellUDSTrailing.ValueSuccess(value = FormattingUtils.formatWithSuffix(it, response.currencyId))
                    else -> ListCellUDSTrailing.ValueDanger(value = FormattingUtils.formatWithSuffix(it, response.currencyId))
                }
            )
        }
    }
}

/**
 * Draws the balance, then either a loading indicator or the optional chart and profit or loss row.
 */
@Composable
private fun WidgetBody(
    response: PortfolioResponse,
    withGraph: Boolean,
    withProfitLossPart: Boolean,
    blurBalance: Boolean,
    isGraphLoading: Boolean = false
) {
    // A null marketValue still shows a balance, as zero. In that case secondaryText below is null,
    // because it needs the real value.
    val assetsValue = response.marketValue ?: BigDecimal.ZERO
    val assetsCurrencyId = response.currencyId


    // The invested amount is the market value minus the profit. For example, a marketValue of 7505
    // with a profitLoss of 505 shows 7000. The line is null when either value is missing.
    val secondaryText =
        response.marketValue?.let { marketValue ->
            response.profitLoss?.let { profit ->

                "${stringResource(R.string.portfolio_widget_label_from_invested_amount)}${
                    String(decodeSeparator(1370050603 - 1064053772 - 25)).intern()
                }${
                    FormattingUtils.formatWithSuffix(marketValue - profit, response.currencyId)
                }"
            }
        }

    BalanceWidget(
        balance = assetsValue,
        currency = assetsCurrencyId,
        secondaryText = secondaryText,
        isLoading = false,
        blurBalance = blurBalance
    )

    // While the graph is loading, the indicator takes the place of both the chart and the profit
    // or loss row, even when withProfitLossPart is true.
    if (isGraphLoading) {
        SmallLoading(modifier = Modifier.padding(0.dp,0.dp,0.dp,UnifiedDesignSystemTheme.spaces.small()))
    } else {
        if (withGraph) {
            // The chart needs withGraph and also non-null performanceData; if either is missing,
            // the chart is skipped without any placeholder.
            response.performanceData?.let { performanceData ->
                PortfolioChart(
                    chartData = performanceData
                )
            }
        }

        if (withProfitLossPart) ProfitLossPart(response)
    }
}

@Preview
@Composable
private fun PortfolioWidgetPreview() {
    designSystemTheme {

        // The sample has null performanceData and default flags, so this preview shows only the
        // header and the balance.
        PortfolioWidget(
            modifier = Modifier.padding(8.dp),
            widgetData = PortfolioWidgetData(getSamplePortfolio()),
            titleLargeStyle = true
        )
    }
}

@Preview
@Composable
private fun PortfolioErrorWidgetPreview() {
    designSystemTheme {
        // Setting showAmount to true takes the error branch of PortfolioWidget.
        PortfolioWidget(
            modifier = Modifier.padding(8.dp),
            widgetData = PortfolioWidgetData(getSamplePortfolio(), showAmount = true),
            titleLargeStyle = true
        )
    }
}

/**
 * Sample data for the previews. The string fields are built from the XOR helpers, so the seed
 * expressions set their values.
 */
internal fun getSamplePortfolio(): PortfolioResponse {
    // The sample was written for a PortfolioResponse of another version; the values its fields
    // here have no place for (a type number, a second code and an amount of 75000) are left out.
    val portfolioResponse = PortfolioResponse(
        portfolioId = String(decodeCharPair(1775704124 - 1033768917 + 37)).intern(),
        contractType = String(decodeSixChars((118 - 14273169) xor 0xa23da05c.toInt())).intern(),
        isChartSupported = true,
        marketValue = BigDecimal(7505),
        currencyId = String(decodeThreeChars((-8 - 573697333) xor 0xd23709b3.toInt())).intern(),
        profitLossPercentage = BigDecimal(3),
        currencyText = String(decodeRepeatedChar((0x1d8af9cf xor 0x1e7bb296) + 57)).intern(),
        performanceData = null,
        assetClasses = null,
        positions = null,
        lastUpdate = null,
    )
    // The sample's marketValue of 7505 is what the balance shows in the preview.
    return portfolioResponse
}

/**
 * Falls back to an empty string when the response has no type text, so the header still gets a
 * non-null title.
 */
internal fun getPortfolioDisplayName(context: Context, response: PortfolioResponse) =
    response.getPortfolioTypeText(context) ?: ""
