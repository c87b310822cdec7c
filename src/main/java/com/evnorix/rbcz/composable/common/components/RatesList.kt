/*
 * Renders a table of currency exchange rates with Jetpack Compose. RatesList chooses between a
 * loading spinner, an empty-state message, or a column holding a header row, one table row per
 * rate and an optional effective-date line. CurrentRatesContent builds each rate row from nullable
 * model fields, so a row holds only the cells whose data is present. The header always has three
 * columns (currency, buy, sell). stringList is a top-level value computed once, when the file's
 * values are first initialised.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.tablecell.TableCell
import com.garmeren.mobrix.design.tables.tablecell.TableCellData
import com.garmeren.mobrix.design.tables.tablecell.TableCellHeaderData
import com.garmeren.mobrix.design.tables.tablecell.TableCellHeaderUDS
import com.garmeren.mobrix.design.tables.tablecell.TableCellUDSContent
import com.garmeren.mobrix.design.tables.tablecell.TableCellUDSLeadingIcon
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.FlagEmojiAssets.findFlag
import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel
import cz.rb.app.smartphonebanking.R

// Built once from encoded character arrays.
val stringList: List<String> = run {
    // Each array is filled out of index order: one slot comes from a pair of XORed constants, and
    // the other two are XORed from an already-filled slot's code. The assignment order therefore
    // has to stay as written.
    val v0 = CharArray(3)
    v0[2] = (0x5321 xor 0x5371).toChar()
    v0[0] = (v0[2].code xor 0x17).toChar()
    v0[1] = (v0[0].code xor 5).toChar()
    val string = String(v0)
    val v1 = CharArray(3)
    v1[1] = (0xffffb375 xor 0xffffb320).toInt().toChar()
    v1[2] = (v1[1].code xor 7).toChar()
    v1[0] = (v1[2].code xor 0x17).toChar()
    val string1 = String(v1)
    val v2 = CharArray(3)
    v2[2] = (0x49aa xor 0x49ee).toChar()
    v2[0] = (v2[2].code xor 0x11).toChar()
    v2[1] = (v2[2].code xor 0x17).toChar()
    // The list holds the arrays in reverse order of construction: v2 first, then v1, then v0.
    listOf<String>(String(v2), string1, string)
}

@Composable
private fun CurrentRatesContent(currentRates: List<CurrentRateModel>, scrollable: Boolean) {
    // Scrolling is opt-in. The remembered scroll state keeps its position across recompositions
    // while scrollable stays true.
    val modifier = if (scrollable) {
        Modifier.verticalScroll(state = rememberScrollState())
    } else {
        Modifier
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        currentRates.forEachIndexed { index, item ->
            val countryCode = item.countryCode
            // The country code is used both as the flag lookup key and as part of the label. If
            // the code is null or no flag is found, leadingItem is null and the row has no leading
            // icon.
            val findFlag = item.countryCode?.let { findFlag(it) }
            val tableCellUDSLeadingIcon = findFlag?.let { TableCellUDSLeadingIcon.Flag(it) }
            val list = mutableListOf<TableCellData>()
            val units = item.units
            val countryName = item.countryName
            val buy = item.buy
            val sell = item.sell
            // The currency cell needs units, countryCode and countryName all to be non-null. If
            // any of them is null, the row has fewer than the header's three cells and begins with
            // whatever value cells follow.
            if (units != null && countryCode != null && countryName != null) {
                val sb = StringBuilder()
                sb.append(units.toString())
                // The primary text is the units, then one separator character from decodeOneChar,
                // then the code. For example, units 100 and code "JPY" give "100", the separator,
                // then "JPY".
                sb.append(decodeOneChar(8 - 1332564810 xor 0xcfe4dc6e.toInt()))
                sb.append(countryCode)
                val valueOf = sb.toString()
                list.add(
                    TableCellData(
                        content = TableCellUDSContent.LabelCaptionBottom(
                            primaryText = valueOf,
                            secondaryText = countryName,
                            horizontalAlignment = Alignment.Start
                        ),
                        alignment = Alignment.CenterStart
                    )
                )
            }
            // Buy and sell are added independently of each other. Each is right-aligned, matching
            // the CenterEnd alignment of its header column.
            if (buy != null) {
                list.add(
                    TableCellData(
                        content = TableCellUDSContent.Label(text = buy),
                        alignment = Alignment.CenterEnd
                    )
                )
            }
            if (sell != null) {
                list.add(
                    TableCellData(
                        content = TableCellUDSContent.Label(text = sell),
                        alignment = Alignment.CenterEnd
                    )
                )
            }
            // Every row except the last gets a divider. With a single item, index 0 equals
            // lastIndex 0, so that row has none.
            TableCell(
                showDivider = index != currentRates.lastIndex,
                leadingItem = tableCellUDSLeadingIcon,
                cells = list.toList()
            )
        }
    }
}

@Composable
private fun ExchangeRatesHeader() {
    // The three header labels come from string resources. Their order and alignments correspond to
    // the cells built in CurrentRatesContent.
    TableCellHeaderUDS(
        cellContentList = listOf(
            TableCellHeaderData(
                content = TableCellUDSContent.Label(text = stringResource(id = R.string.currency_rates_label_currency)),
                alignment = Alignment.CenterStart
            ),
            TableCellHeaderData(
                content = TableCellUDSContent.Label(text = stringResource(id = R.string.currency_rates_label_buy)),
                alignment = Alignment.CenterEnd
            ),
            TableCellHeaderData(
                content = TableCellUDSContent.Label(text = stringResource(id = R.string.currency_rates_label_sell)),
                alignment = Alignment.CenterEnd
            )
        )
    )
}

@Composable
fun RatesList(
    exchangeRates: List<CurrentRateModel>,
    effectiveDate: String? = null,
    scrollable: Boolean = false,
    isLoading: Boolean = false
) {
    // isLoading takes precedence over the list: a non-empty list still shows only the spinner
    // while loading.
    if (isLoading) {
        loadingSpinnerItem()
    } else if (exchangeRates.isEmpty()) {
        // The empty-state box fills the available space and centers its message.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        )
        {
            Text(
                text = stringResource(id = R.string.currency_rates_label_not_available),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.emptyStatePadding),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.emptyStateText
            )
        }
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExchangeRatesHeader()
            CurrentRatesContent(exchangeRates, scrollable)
            // The date line appears only when effectiveDate is non-null. An empty string still
            // shows the label followed by the separator.
            if (effectiveDate != null) {
                val str = stringResource(id = R.string.currency_rates_label_date)
                val sb = StringBuilder()
                // The text is the resource label, then a single separator character from
                // decodeOneCharAlt, then the date.
                sb.append(decodeOneCharAlt(1971178597 - 387148260 - 110))
                sb.append(effectiveDate)
                Text(
                    text = str + String(sb),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spaces.datePadding),
                    color = UnifiedDesignSystemTheme.colors.dateTextColor,
                    style = UnifiedDesignSystemTheme.typography.dateText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Exercises only the empty-state branch, since the list passed in is empty.
 */
@Preview
@Composable
private fun RatesListPreview() {
    DesignSystemTheme(true) {
        RatesList(exchangeRates = emptyList())
    }
}

// Separator between the units and the currency code, kept encoded.
private fun decodeOneChar(key: Int): CharArray = charArrayOf((0x70f0 xor key).toChar())

// Separator between the date label and the date, kept encoded.
private fun decodeOneCharAlt(key: Int): CharArray = charArrayOf((0x6233 xor key).toChar())
