package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiCountries
import com.evnorix.rbcz.data.mch.model.Country
import java.text.Collator
import java.util.Locale

@Composable
private fun AmlQuestionCountryContent(
    controller: NavHostController,
    countries: AmlQuestionMultiCountries
) {
    // Selections live only here until onCompleted writes them back to countries.
    val selectedAnswer = remember { mutableStateListOf<Country>() }
    val countriesList = remember { mutableStateListOf<Country>() }
    // Keyed on Unit, so both lists are filled once on entering composition; later changes to
    // countries do not refill them.
    LaunchedEffect(Unit) {
        // select countries
        selectedAnswer.addAll(countries.selectedCountries)
        // sort countries list
        val languageChars = CharArray(2)
        // Language and country codes are built from character codes, each first char derived by
        // xor from the second.
        languageChars[1] = (0x884 xor 0x8f7).toChar()
        languageChars[0] = (languageChars[1].code xor 0x10).toChar()
        val languageCode = String(languageChars).intern()
        val countryChars = CharArray(2)
        countryChars[1] = (0x4e6 xor 0x4bc).toChar()
        countryChars[0] = (countryChars[1].code xor 0x19).toChar()
        val locale = Locale(languageCode, String(countryChars).intern())
        // Names are compared by this locale's collation rules rather than by raw char values.
        val collator = Collator.getInstance(locale)
        countriesList.addAll(countries.countriesByCode.values.sortedWith(compareBy(collator) { it.name }))
    }

    AmlQuestionContent(
        controller,
        countries.titleRes,
        content = {
            val toggle = remember<(Country, Boolean) -> Unit> {
                { country, selected ->
                    if (selected) {
                        selectedAnswer.add(country)
                    } else {
                        selectedAnswer.remove(country)
                    }
                }
            }
            renderCountryList(
                countries = countriesList,
                selectedAnswer = selectedAnswer,
                onSelect = toggle,
            )
        },
        onCompleted = {
            countries.selectedCountries = selectedAnswer
            controller.popBackStack()
        }
    )
}
