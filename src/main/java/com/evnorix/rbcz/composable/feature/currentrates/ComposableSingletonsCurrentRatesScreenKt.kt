/*
 * Supplies sample composable lambdas for the current-rates screen: a bottom-sheet header, non-cash
 * and cash screens filled with sample rate data, and an empty-state screen. Each data lambda
 * builds a CurrentRatesModel from previewCurrentRates(), two empty lists and a text value, wraps
 * it in CurrentRatesUiState.Data and renders CurrentRatesScreen. That text comes from one of two
 * private builders that fill a nine-character array and is then interned.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesModel
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesType

import cz.rb.app.smartphonebanking.R

object ComposableSingletonsCurrentRatesScreenKt {

    val headerContent: @Composable () -> Unit = {
        Column {
            BottomSheetHeaderUDS(
                title = BarTitle.TextBarTitle(stringResource(R.string.currency_rates_filter_title_currency_rates))
            )
        }
    }

    val nonCashContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        val model = CurrentRatesModel(
            previewCurrentRates(),
            emptyList(),
            emptyList(),
            String(nonCashModelText((0x20eb3edc xor 0x57d5e10e) + 62)).intern()
        )
        CurrentRatesScreen(
            navController,
            CurrentRatesUiState.Data(model),
            emptyList(),
            CurrentRatesType.NON_CASH,
            selectedTabIndex = 1
        ) {}
    }

    val cashContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        val model = CurrentRatesModel(
            previewCurrentRates(),
            emptyList(),
            emptyList(),
            String(cashModelText(838351762 + 236606363 - 38)).intern()
        )
        CurrentRatesScreen(
            navController,
            CurrentRatesUiState.Data(model),
            emptyList(),
            CurrentRatesType.CASH,
            selectedTabIndex = 1
        ) {}
    }

    /**
     * No model is built here: the Empty state carries none, and selectedTabIndex keeps its
     * default.
     */
    val emptyContent: @Composable () -> Unit = {
        CurrentRatesScreen(
            rememberNavController(),
            CurrentRatesUiState.Empty,
            emptyList(),
            CurrentRatesType.NON_CASH
        ) {}
    }

    // Rebuilds the model text from xor-chained characters seeded by the argument.
    private fun nonCashModelText(i: Int): CharArray {
        // Assignment order matters: every slot but cs[7] is an xor of a slot already set, so cs[7]
        // must be filled first.
        val cs = CharArray(9)
        // toChar() keeps only the low 16 bits of the xor result.
        cs[7] = (0xffffe022.toInt() xor i).toChar()
        cs[2] = (cs[7].code xor 0x1c).toChar()
        cs[5] = (cs[2].code xor 0x1c).toChar()
        // xor 0 copies a character, so cs[1] equals cs[7] and cs[3] equals cs[5].
        cs[1] = (cs[7].code xor 0).toChar()
        cs[6] = (cs[1].code xor 2).toChar()
        cs[4] = (cs[5].code xor 0x1c).toChar()
        cs[8] = (cs[5].code xor 7).toChar()
        cs[3] = (cs[5].code xor 0).toChar()
        cs[0] = (cs[7].code xor 3).toChar()
        return cs
    }

    // Rebuilds the model text from xor-chained characters seeded by the argument.
    private fun cashModelText(i: Int): CharArray {
        // cs[2] is the only slot taken from the argument; every other slot chains from it directly
        // or through cs[8], cs[6] or cs[3].
        val cs = CharArray(9)
        cs[2] = (0xffff8f29.toInt() xor i).toChar()
        cs[5] = (cs[2].code xor 0x1c).toChar()
        cs[6] = (cs[2].code xor 0x1e).toChar()
        cs[8] = (cs[2].code xor 0x1b).toChar()
        cs[3] = (cs[8].code xor 7).toChar()
        cs[0] = (cs[6].code xor 1).toChar()
        cs[1] = (cs[2].code xor 0x1c).toChar()
        // xor 0 makes cs[7] equal cs[3] and cs[4] equal cs[2].
        cs[7] = (cs[3].code xor 0).toChar()
        cs[4] = (cs[2].code xor 0).toChar()
        return cs
    }
}
