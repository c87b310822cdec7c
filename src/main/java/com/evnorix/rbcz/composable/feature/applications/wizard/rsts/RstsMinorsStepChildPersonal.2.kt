package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.alertDialog
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadChooser
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod
import com.evnorix.rbcz.composable.feature.documents.UploadDocumentBottomSheet
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

// Wizard step with the child's personal data: view model state feeds the step content,
// the residency info dialog, the footer button and the document upload sheet.
@Composable
fun RstsMinorsStepChildPersonal(
    navController: NavHostController,
    viewModel: RstsMinorsStepChildPersonalViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    val permanentAddress: ClientDetail.Address? by viewModel.address.observeAsState(initial = null)
    // Starts as an empty map rather than null, so the first composition already has a map for the
    // non-null countriesByCode argument below.
    val countries: Map<String, Country>? by viewModel.countriesByCode.observeAsState(initial =
    mapOf()
    )
    // Without an initial value these fields are null until the LiveData emits, and
    // showAddressFields receives them as nullable.
    val firstName: String? by viewModel.firstName.observeAsState()
    val lastName: String? by viewModel.lastName.observeAsState()
    val birthNumber: String? by viewModel.birthNumber.observeAsState()
    val birthDate: LocalDate? by viewModel.birthDate.observeAsState()
    val documentName: String? by viewModel.birthCertificateFilename.observeAsState()
    // Only a value of true enables the footer button. Null (before the first emission) and false
    // both leave it disabled.
    val isValid: Boolean? by viewModel.busy.observeAsState()

    val birthNumberValidationMessage: Int? by viewModel.validationError.observeAsState()

    // Dialog visibility is local UI state, not view model state. It resets to false whenever this
    // step leaves the composition.
    var showAddressInfo: Boolean by remember { mutableStateOf(value = false) }
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and only the document upload click expands it.
    val sheetState = rememberBottomSheetStateUDS(
        initialValue = SheetValue.Hidden
    )

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        sheetState = sheetState
    )

    // Null means no upload method has been picked. The sheet sets it, and DocumentUploadChooser
    // clears it through onClose, so the same method can be picked again later.
    val selectedMethod: MutableState<DocumentUploadMethod?> = remember { mutableStateOf(null) }

    // fileName is evaluated again on every recomposition of this step, because
    // generateTempFileName() is called inline.
    DocumentUploadChooser(
        navController = navController,
        isAjvEnabled = false,
        navigationScreen = NavigationScreen.ApplicationUploadDocumentSummary,
        fileName = viewModel.generateTempFileName(),
        selectedMethod = selectedMethod.value,
        onClose = {
            selectedMethod.value = null
        }
    )

    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.applications_wizard_step02_rsts_title),
        totalSteps = totalSteps,
        content = {
            if (showAddressInfo) {
                // The dialog strings are resolved only while the dialog is shown. The dialog's
                // click handler clears the flag, which removes it from composition.
                val residencyInfoTitle: String = stringResource(id = R.string.applications_wizard_step02_rsts_minors_info_residency_heading)
                val residencyInfoText: String =
                    stringResource(id = R.string.applications_wizard_step02_rsts_minors_info_residency_text)
                alertDialog(
                    title = residencyInfoTitle,
                    message = residencyInfoText,
                    onClick = { showAddressInfo = false }
                )
            }

            val onFirstNameChanged: (String) -> Unit = { newValue: String -> viewModel.firstName.value = newValue }
            val onLastNameChanged: (String) -> Unit = { newValue: String -> viewModel.lastName.value = newValue }
            val onBirthNumberChanged: (String) -> Unit = { newValue: String -> viewModel.birthNumber.value = newValue }
            val storedFirstName = firstName
            val storedLastName = lastName
            val storedBirthNumber = birthNumber
            val storedValidationError = birthNumberValidationMessage
            val storedBirthDate = birthDate
            val storedAddress = permanentAddress
            val storedCountries = countries
            val storedBirthCertificateName = documentName
            val onAddressInfoClicked: () -> Unit = { showAddressInfo = true }
            // Opens the sheet where the upload method is chosen
            val onDocumentUploadClicked: () -> Unit = {
                coroutineScope.launch {
                    // expand() is a suspend call, so it runs in the remembered coroutine scope
                    // rather than directly in the click handler.
                    bottomSheetScaffoldState.bottomSheetState.expand()
                }
            }
            showAddressFields(
                address = storedAddress,
                countriesByCode = storedCountries!!,
                onInfoClicked = onAddressInfoClicked,
                onFileSelectionClicked = onDocumentUploadClicked,
                birthCertificateFileName = storedBirthCertificateName,
                firstName = storedFirstName,
                onFirstNameChanged = onFirstNameChanged,
                lastName = storedLastName,
                onLastNameChanged = onLastNameChanged,
                birthNumber = storedBirthNumber,
                validationError = storedValidationError,
                onBirthNumberChanged = onBirthNumberChanged,
                birthDate = storedBirthDate
            )
        },
        footer = {
            ScaffoldMainButton(
                label = stringResource(id = R.string.applications_wizard_button),
                buttonState = when (isValid) {
                    // The step can only advance via goNext() while the button is in the Default
                    // state.
                    true -> ButtonState.Default
                    else -> ButtonState.Disabled
                },
                onClick = { viewModel.goNext() })
        },
        sheetContent = {
            UploadDocumentBottomSheet(
                onMethodSelected = { method ->
                    selectedMethod.value = method
                    coroutineScope.launch {
                        // The method is stored before the sheet hides, so the chooser gets it
                        // while the sheet is closing.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            )
        },
        sheetFooter = {
            ScaffoldSubButton(
                label = stringResource(R.string.button_close),
                onClick = {
                    coroutineScope.launch {
                        // Closing the sheet this way only hides it. selectedMethod is left
                        // unchanged.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                },
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding)
            )
        },
        sheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}
