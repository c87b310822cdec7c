package com.evnorix.rbcz.composable.common.dialog.countries

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.Country
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Picks a country from the catalogue. The caller leaves the title (the pending query) and the
 * current country in [CountryPickerScreenData]; the picked country is left there for the caller
 * to consume, and the picker closes.
 */
@Composable
fun CountryPickerScreen(navController: NavHostController, viewModel: CountryPickerViewModel = hiltViewModel()) {
    val loading = viewModel.loading.observeAsState(false)
    val countries = viewModel.filteredCountries.observeAsState()
    val query = remember { mutableStateOf("") }

    LaunchedEffect(viewModel) { viewModel.fetchCountriesList() }

    val onCountryPicked: (Country) -> Unit = { country ->
        CountryPickerScreenData.setSelectedCountry(country)
        navController.popBackStack()
    }

    RbScaffold(
        navController = navController,
        title = CountryPickerScreenData.getPendingQuery() ?: stringResource(R.string.country_picker_title),
        loading = loading.value,
    ) {
        val items: List<Country> = countries.value.orEmpty()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                TextInputUDS(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        viewModel.setSearchQuery(it)
                    },
                    label = stringResource(R.string.country_picker_label_search),
                    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.horizontal()),
                )
            }
            val content = CountryItemContent(items, viewModel.countryCode, items, onCountryPicked)
            items(items.size, key = { index -> items[index].code ?: index }) { index ->
                content(this, index)
            }
        }
    }
}

/** One country row, with a check on the country picked before. */
@Composable
fun CountryItem(country: Country, selected: Boolean, isLast: Boolean, onCountryPicked: (Country) -> Unit) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(country.localizedName.orEmpty()),
        trailing = ListCellUDSTrailing.Radio(selected),
        showDivider = !isLast,
        onListCellClick = { onCountryPicked(country) },
    )
}
