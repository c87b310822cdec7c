/*
 * Loads the country catalog, sorts it by localized name and exposes a search-filtered list through
 * LiveData. fetchCountriesList sets loading, fetches on viewModelScope, sorts on
 * Dispatchers.Default, then re-filters and clears loading back on the main dispatcher.
 * setSearchQuery stores the query and re-filters the cached list, so a query entered before the
 * fetch ends is applied once it completes.
 */
package com.evnorix.rbcz.composable.common.dialog.countries

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.inmite.android.fw.utils.StringUtils
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CountryPickerViewModel @Inject constructor(
    private val repository: CatalogsRepository
): ViewModel() {

    /**
     * Read once at construction; empty when no country is pending.
     */
    val countryCode = CountryPickerScreenData.getPendingCountry()?.code ?: ""
    val loading = MutableLiveData(false)
    private val selectedCountry = MutableLiveData<Country>()
    /**
     * Stays null until a fetch finishes, and becomes null if the fetched map is null.
     */
    var countries: List<Country>? = null
        private set
    private var searchQuery: String? = null
    val filteredCountries = MutableLiveData<List<Country>?>()

    fun setSearchQuery(query: String?) {
        searchQuery = query
        filterCountries()
    }

    private fun filterCountries() {
        // A null or blank query shows the full sorted list.
        if (searchQuery.isNullOrBlank()) {
            filteredCountries.value = countries
        } else {
            // Both name and query are normalized, stripped and lowercased, then matched as a
            // substring anywhere in the name.
            filteredCountries.value = countries?.filter {
                StringUtils.normalizeAndStrip(it.localizedName).lowercase().contains(
                    StringUtils.normalizeAndStrip(
                        searchQuery?.lowercase()
                    )
                )
            }
        }
    }

    fun fetchCountriesList() {
        loading.value = true
        viewModelScope.launch {
            val countriesMap = repositoryRequestSuccessResponse {
                repository.fetchCountries(pageId = PageId.EMPTY)
            }
            // Sort countries by localized name
            countries = withContext(Dispatchers.Default) {
                // The language and country codes are computed from character arithmetic at runtime
                // and interned.
                val languageChars = CharArray(2)
                languageChars[0] = (0xffffc8d6.toInt() xor 0xffffc8b5.toInt()).toChar()
                languageChars[1] = (languageChars[0].code xor 0x10).toChar()
                val language = String(languageChars).intern()
                val countryChars = CharArray(2)
                countryChars[1] = (0xffff8386.toInt() xor 0xffff83dc.toInt()).toChar()
                countryChars[0] = (countryChars[1].code xor 0x19).toChar()
                val country = String(countryChars).intern()
                val collator = Collator.getInstance(Locale(language, country))
                countriesMap?.values?.sortedWith { o1, o2 ->
                    collator.compare(o1.localizedName, o2.localizedName)
                }
            }

            // Runs back on viewModelScope's main dispatcher, so the LiveData value assignments are
            // on the main thread.
            filterCountries()
            loading.value = false
        }
    }

}
