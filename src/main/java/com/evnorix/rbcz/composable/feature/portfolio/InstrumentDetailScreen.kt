/*
 * Shows the detail view of one portfolio instrument as a single card in a padded, scrolling list
 * inside the app scaffold. The public composable reads the title from the arguments bundle, takes
 * the instrument from the view model and observes its chart data. It also starts the history load
 * for each view model. The private overload wraps the list in the scaffold, and the card renders
 * the details with whatever chart data has arrived so far.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse

@Composable
fun InstrumentDetailScreen(
    navController: NavHostController,
    arguments: Bundle?,
    viewModel: InstrumentDetailViewModel = hiltViewModel()
) {
    // The key is rebuilt on every recomposition from a computed seed. A null bundle or an absent
    // key gives an empty title.
    val argumentKey = decodeArgumentKey(1940188492 - 333458934 - 3).concatToString()
    val title = arguments?.getString(argumentKey) ?: ""
    val instrumentData = viewModel.getInstrument()
    // This stays null until chartData emits, so the details first render without chart data and
    // recompose once it arrives.
    val chartDataResponse = viewModel.chartData.observeAsState()

    // Keyed on the view model, so the history load runs once on entry and runs again only if a
    // different view model instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.initInstrumentHistory()
    }

    // With no instrument, nothing is drawn at all, not even the scaffold or its title.
    if (instrumentData != null) {
        InstrumentDetailScreen(navController, instrumentData, title, chartDataResponse.value)
    }
}

@Composable
private fun InstrumentDetailScreen(
    navController: NavHostController,
    instrument: Instrument,
    title: String,
    chartData: PortfolioChartDataResponse?,
) {
    RbScaffold(
        navController = navController,
        title = title,
        content = { _ -> Content(instrument, chartData) },
    )
}

@Composable
private fun Content(instrument: Instrument, chartData: PortfolioChartDataResponse?) {

    val listState = rememberLazyListState()
    // The same contentSpacing value is used for the top and bottom padding and for the gap between
    // items.
    val contentPadding = PaddingValues(
        top = UnifiedDesignSystemTheme.spaces.contentSpacing(),
        bottom = UnifiedDesignSystemTheme.spaces.contentSpacing(),
    )
    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.screenBackground)
            .fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.contentSpacing())
    ) {
        item {
            WidgetUDSCard {
                Box { renderDetails(instrument, chartData) }
            }
        }
    }
}

// Builds the bundle key under which the screen title is passed.
private fun decodeArgumentKey(k: Int): CharArray = CharArray(5).apply {
    // Only this slot comes straight from the seed. Every other slot is derived from slot 1 or slot
    // 4 through a small xor, so slot 0 must be assigned after slot 4.
    this[1] = (0xffffbf3a.toInt() xor k).toChar()
    this[2] = (this[1].code xor 0x1d).toChar()
    this[4] = (this[1].code xor 0xc).toChar()
    this[3] = (this[1].code xor 5).toChar()
    this[0] = (this[4].code xor 0x11).toChar()
}
