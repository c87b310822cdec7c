/*
 * Renders the detail panel for one portfolio instrument as a single column. It starts with a name
 * header and a balance widget showing the market value, with an optional invested-amount caption.
 * Then come an optional chart, a separator and label/value rows for profit/loss, evaluation
 * percentage, ISIN, instrument type with currency, and rate. Each optional row appears only when
 * its value is non-null and, for numbers, non-zero. Two private helpers build short character
 * arrays that are appended to the caption and percentage text.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.evnorix.rbcz.api.getInstrumentTypeLabel
import com.evnorix.rbcz.api.getIsinLabel
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

@Composable
internal fun BoxScope.renderDetails(instrument: Instrument, chartData: PortfolioChartDataResponse?) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        // A null name omits the header entirely rather than showing an empty title.
        instrument.instrumentName?.let { WidgetHeader(title = it, showDivider = true) }

        val buyAmount = instrument.buyValue
        // A missing market value is shown as zero instead of hiding the balance widget.
        val stateAmount = instrument.marketValue ?: BigDecimal.ZERO
        val stateCurrency = instrument.currencyId
        // A zero of any scale, such as 0.00, shows no label.
        val stateNameRes = if (buyAmount != null && buyAmount.signum() != 0) {
            val label = stringResource(R.string.portfolio_widget_label_from_invested_amount)
            val value = FormattingUtils.formatWithSuffix(buyAmount, instrument.currencyId)
            // The caption joins the label, a one-character separator from decodeSingleChar and the
            // formatted amount; intern() returns the pooled instance of that separator string.
            label + String(decodeSingleChar((125 - 1560125713) xor 0x97d6d0c3.toInt())).intern() + value
        } else {
            null
        }
        // isLoading is fixed to false, so the widget always shows the balance passed in.
        BalanceWidget(
            balance = stateAmount,
            currency = stateCurrency,
            stateName = stateNameRes,
            isLoading = false,
        )

        chartData?.let { PortfolioChart(it.data) }

        SeparatorUDS()

        // The profit/loss row is skipped when valorization is null or zero.
        val totalValorization = instrument.valorization
        if (totalValorization != null && totalValorization.signum() != 0) {
            rowValueListItem(
                labelText = stringResource(R.string.portfolio_instrument_label_profit_loss),
                valueText = FormattingUtils.formatWithSuffix(totalValorization, instrument.currencyId),
            )
        }
        val totalValorizationPercentage = instrument.valorizationPercentage
        if (totalValorizationPercentage != null && totalValorizationPercentage.signum() != 0) {
            // The value text ends with a two-character suffix built by decodeXorPair.
            rowValueListItem(
                labelText = stringResource(R.string.portfolio_instrument_label_evaluation),
                valueText = FormattingUtils.formatPercentage(totalValorizationPercentage, false) +
                    String(decodeXorPair(531859426 - -388741322 - 98)).intern(),
            )
        }
        if (instrument.isin != null) {
            rowValueListItem(
                labelText = stringResource(instrument.getIsinLabel()),
                valueText = instrument.isin,
            )
        }
        // showReturned drives both the rate row and the type row's divider, so the type row draws
        // a divider only when the rate row follows it.
        val showReturned = instrument.rate != null && instrument.rate?.signum() != 0
        // The instrument type row is always shown, and a null currency becomes empty text.
        rowValueListItem(
            labelText = stringResource(instrument.getInstrumentTypeLabel()),
            valueText = instrument.currencyId.orEmpty(),
            showDivider = showReturned,
        )
        if (showReturned) {
            rowValueListItem(
                labelText = stringResource(R.string.portfolio_rate),
                valueText = FormattingUtils.formatWithSuffix(instrument.rate, instrument.currencyId),
                showDivider = false,
            )
        }
    }
}

// Decodes an obfuscated two-character string constant.
private fun decodeXorPair(key: Int): CharArray {
    val result = CharArray(2)
    // Index 1 is computed first because index 0 is derived from it; xor with 5 flips bits 0 and 2
    // of that character.
    result[1] = (0x406f xor key).toChar()
    result[0] = (result[1].code xor 5).toChar()
    return result
}

// Decodes an obfuscated one-character string constant.
private fun decodeSingleChar(key: Int): CharArray {
    // toChar keeps only the low 16 bits, so only the constant's low half affects the result, and
    // the all-ones upper half is discarded.
    return charArrayOf((0xffff8f8f.toInt() xor key).toChar())
}
