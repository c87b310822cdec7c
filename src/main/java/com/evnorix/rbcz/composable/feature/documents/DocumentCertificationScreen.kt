/*
 * Shows a PIN confirmation flow for signing the document stored in
 * DocumentsScreenData.selectedDocument. It hands that document to the view model once and lets
 * pinCertificationScreen drive PIN entry, passing it a success screen and an error screen that
 * both return to the documents list. The screen must be opened only after a document has been
 * selected, or composition throws.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.Document

@Composable
fun DocumentSignScreen(navController: NavHostController,
                       isDarkModeState: State<Boolean>,
                       viewModel: DocumentCertificationViewModel = hiltViewModel()
){
    // Read here so both result lambdas capture a plain Boolean, and so this screen recomposes
    // whenever the dark mode state changes.
    val isDarkMode = isDarkModeState.value

    // remember captures the selected document on first composition only, so later changes to
    // selectedDocument are not seen while this screen stays composed. A null selection throws
    // IllegalArgumentException with a message built by decodeErrorChars.
    val state = remember { mutableStateOf(DocumentsScreenData.selectedDocument ?: throw IllegalArgumentException(String(decodeErrorChars(84 - 218296485 xor -301030256)).intern())) }

    // Keyed on viewModel, so setDocument runs once per view model instance rather than on every
    // recomposition. It runs after the first composition, so pinCertificationScreen is composed
    // before the document is set.
    LaunchedEffect(key1 = viewModel, block = {

        viewModel.setDocument(getDocument(state = state))

    })
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.documents_title),
        description = stringResource(id = R.string.documents_detail_sign_certification_enter_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController = navController, isDarkMode = isDarkMode) },
        errorContent = { ShowErrorScreen(navController = navController, isDarkMode = isDarkMode) }
    )

}

/**
 * Shares its title and close button with ShowErrorScreen, and only the message differs. The button
 * navigates to DocumentsList.
 */
@Composable
fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean)
{
    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.documents_title),
        message = stringResource(id = R.string.documents_detail_sign_certification_result_OK),
        navController = navController,
        buttonText = stringResource(id = R.string.certification_button_close),
        navigationScreen = NavigationScreen.DocumentsList)

}


/**
 * Mirrors ShowSuccessScreen with the failure message and the same DocumentsList destination.
 */
@Composable
fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean)
{
    ErrorScreen(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.documents_title),
            message = stringResource(id = R.string.documents_detail_sign_certification_result_NOK),
            navController = navController,
            buttonText = stringResource(id = R.string.certification_button_close),
            navigationScreen = NavigationScreen.DocumentsList
        )
}

private fun getDocument(state: MutableState<Document>) : Document
{
    return state.value
}

// Decodes the obfuscated exception message thrown when no document is available.
private fun decodeErrorChars(i: Int): CharArray {
    // Every character is chained by XOR from cArr[5] or from an entry set earlier, so the
    // statement order matters. Moving a line above the one that fills its source would read an
    // unset character.
    val cArr = CharArray(24)
    // This is the only step that uses i, and all 24 positions follow from it, so one input fixes
    // the whole message.
    cArr[5] = (i xor -21683).toChar()
    cArr[7] = (cArr[5].code xor 22).toChar()
    cArr[4] = (cArr[7].code xor 13).toChar()
    cArr[8] = (cArr[5].code xor 82).toChar()
    cArr[13] = (cArr[4].code xor 12).toChar()
    cArr[16] = (cArr[13].code xor 4).toChar()
    cArr[6] = (cArr[8].code xor 69).toChar()
    cArr[17] = (cArr[16].code xor 18).toChar()
    cArr[18] = (cArr[17].code xor 83).toChar()
    cArr[11] = (cArr[16].code xor 13).toChar()
    cArr[20] = (cArr[7].code xor 17).toChar()
    cArr[0] = (cArr[13].code xor 55).toChar()
    cArr[2] = (cArr[5].code xor 3).toChar()
    cArr[21] = (cArr[18].code xor 76).toChar()
    cArr[3] = (cArr[7].code xor 17).toChar()
    cArr[14] = (cArr[5].code xor 82).toChar()
    cArr[1] = (cArr[7].code xor 1).toChar()
    cArr[12] = (cArr[5].code xor 7).toChar()
    cArr[23] = (cArr[0].code xor 124).toChar()
    cArr[19] = (cArr[14].code xor 78).toChar()
    cArr[10] = (cArr[18].code xor 65).toChar()
    cArr[15] = (cArr[13].code xor 18).toChar()
    cArr[22] = (cArr[18].code xor 76).toChar()
    cArr[9] = (cArr[18].code xor 86).toChar()
    return cArr
}
