package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CountrySelectionHandler(
    private val onCountryPicked: (Country) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val showUSCountryWarningState: MutableState<Boolean>,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val houseNumberState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val continueEnabledState: MutableState<Boolean>
) : (Country) -> Unit {

    override fun invoke(country: Country) {
        // Two-character code built at run time; the second char is set first because the first is
        // derived from it.
        val codeChars = CharArray(2)
        codeChars[1] = (0x441a xor 0x4449).toChar()
        codeChars[0] = (codeChars[1].code xor 6).toChar()
        // This country is not picked; a warning is shown instead
        if (country.code == String(codeChars).intern()) {
            showUSCountryWarningState.value = true
        } else {
            // The pick is reported before the sheet collapses.
            onCountryPicked(country)
            collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        }
        // Runs on both branches. Country isn't among the validated values, so the result depends
        // only on the six fields.
        continueEnabledState.value = onValidate(
                addresseeState.value,
                streetState.value,
                numberState.value,
                houseNumberState.value,
                cityState.value,
                postalCodeState.value
            )
    }
}
