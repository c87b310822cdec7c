/*
 * Renders a wizard step that shows a child's name, birth number, birth date, address and birth
 * certificate file, and also holds a bottom sheet header lambda and several seeded char-table
 * builders. View model LiveData is observed as Compose state and passed to showAddressFields
 * inside RstsStep. Field edits go back to the view model through the callbacks built by
 * OnFirstNameChanged, OnLastNameChanged and OnBirthNumberChanged. The footer button calls
 * goToNextStep and is enabled only by the busy value. Picking an upload method in the bottom sheet
 * writes selectedMethod, which DocumentForUploadChooser reads on the next recomposition and clears
 * through its reset callback, while the sheet is hidden and storeCurrentData keeps the entered
 * data.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.documents.DocumentForUploadChooser
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod
import com.evnorix.rbcz.composable.feature.documents.UploadDocumentBottomSheet
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Composable header that shows a text title, with the string resource resolved each time the
 * lambda runs inside composition. It is a top-level value, so every caller shares one lambda
 * instance. The step below passes its own empty header rather than this lambda.
 */
val chooseFromHeaderLambda: @Composable () -> Unit = {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            text = stringResource(R.string.documents_upload_label_choose_from)
        )
    )
}

// Wizard step with the child's personal data: view model state feeds the step content,
// the residency info dialog, the footer button and the document upload sheet.
@Composable
fun RstsMinorsStepChildPersonal(
    navController: NavHostController,
    viewModel: RstsMinorsStepChildPersonalViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // Stays null until the LiveData has a value, and that null is passed unchanged to
    // showAddressFields.
    val permanentAddress: ClientDetail.Address? by viewModel.address.observeAsState(initial = null)
    // Starts as an empty map rather than null because the content below applies !! to this value.
    // A null emitted later by countriesByCode would throw there, and the empty initial value keeps
    // the first composition from throwing before the countries arrive.
    val countries: Map<String, Country>? by viewModel.countriesByCode.observeAsState(initial =
    mapOf()
    )
    // Without an explicit initial value, observeAsState starts from the LiveData's current value,
    // so each of these fields is null only while its LiveData holds nothing. All of them are
    // forwarded to showAddressFields unchanged.
    val firstName: String? by viewModel.firstName.observeAsState()
    val lastName: String? by viewModel.lastName.observeAsState()
    val birthNumber: String? by viewModel.birthNumber.observeAsState()
    val birthDate: LocalDate? by viewModel.birthDate.observeAsState()
    val documentName: String? by viewModel.birthCertificateFilename.observeAsState()
    // Holds viewModel.busy, and this value alone decides the footer button state: only true
    // enables it, while false and null (null before any emission) disable it.
    val isValid: Boolean? by viewModel.busy.observeAsState()

    // Forwarded as validationError to showAddressFields, and it is null while the LiveData holds
    // no value.
    val birthNumberValidationMessage: Int? by viewModel.validationError.observeAsState()

    // Local flag for the residency info dialog: the info click sets it and the dialog's onClick
    // clears it. It is kept with remember rather than rememberSaveable, so it resets to false when
    // the activity is recreated.
    var showAddressInfo: Boolean by remember { mutableStateOf(value = false) }
    // Scope tied to this composable's lifetime. The click handlers are plain functions, so the
    // suspending expand and hide calls are launched here, and they are cancelled if the step
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. Only the document upload click expands it, and both method
    // selection and the close button hide it again.
    val sheetState = rememberBottomSheetStateUDS(
        initialValue = SheetValue.Hidden
    )

    // Wraps sheetState. Every later expand or hide goes through
    // bottomSheetScaffoldState.bottomSheetState, and this same scaffold state is handed to
    // RstsStep.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = sheetState
    )

    // Hand-off between the upload sheet and DocumentForUploadChooser: onMethodSelected writes the
    // chosen method, the chooser is recomposed with it, and the reset callback sets it back to
    // null. Because it is remembered, it survives recomposition but not leaving composition.
    val selectedMethod: MutableState<DocumentUploadMethod?> = remember { mutableStateOf(null) }

    // Placed before RstsStep and recomposed whenever selectedMethod changes. multi = false limits
    // it to one document, and generateTempFileName is evaluated anew on every recomposition of
    // this step.
    DocumentForUploadChooser(
        navController = navController,
        multi = false,
        summaryScreen = NavigationScreen.ApplicationUploadDocumentSummary,
        photoFileName = viewModel.generateTempFileName(),
        selectedMethod = selectedMethod.value,
        resetSelectedMethod = {
            selectedMethod.value = null
        }
    )

    // Shared step frame. This call supplies the form content, the footer button, the upload sheet
    // with its close button, an empty sheet header, and the scaffold state that the click handlers
    // act on.
    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.applications_wizard_step02_rsts_title),
        totalSteps = totalSteps,
        content = {
            if (showAddressInfo) {
                // Both strings are resolved only while the dialog is shown, because they sit
                // inside the showAddressInfo check.
                val residencyInfoTitle: String = stringResource(id = R.string.applications_wizard_step02_rsts_minors_info_residency_heading)
                val residencyInfoText: String =
                    stringResource(id = R.string.applications_wizard_step02_rsts_minors_info_residency_text)
                // The dialog's only way out here is onClick, which clears showAddressInfo; the
                // next recomposition then skips this block and the dialog disappears.
                RbAlertDialog(
                    title = residencyInfoTitle,
                    text = residencyInfoText,
                    onClick = { showAddressInfo = false }
                )
            }

            val onFirstNameChanged: (String) -> Unit = OnFirstNameChanged(viewModel)
            val onLastNameChanged: (String) -> Unit = OnLastNameChanged(viewModel)
            val onBirthNumberChanged: (String) -> Unit = OnBirthNumberChanged(viewModel)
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
                    // expand suspends until the sheet animation ends, so it runs in the launched
                    // coroutine and the click returns at once. Repeated clicks each start another
                    // launch.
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
                text = stringResource(id = R.string.applications_wizard_button),
                buttonState = when (isValid) {
                    // The when branches on a nullable Boolean: only true gives Default, and the
                    // else covers both false and null. The button therefore stays disabled until
                    // busy first emits true.
                    true -> ButtonState.Default
                    else -> ButtonState.Disabled
                },
                onClick = { viewModel.goToNextStep() })
        },
        bottomSheetContent = {
            UploadDocumentBottomSheet(
                onMethodSelected = { method ->
                    selectedMethod.value = method
                    coroutineScope.launch {
                        // Order matters here: the method is written first, the hide is only
                        // launched, and storeCurrentData runs before this callback returns.
                        // Because a state write takes effect on the next recomposition, the
                        // chooser sees the new method only after the current data has been stored.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                    // The child's data so far is kept for the return from the upload (as OnMethodSelected does).
                    viewModel.storeCurrentData()
                }
            )
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                text = stringResource(R.string.button_close),
                onClick = {
                    coroutineScope.launch {
                        // Closing only hides the sheet: selectedMethod stays as it was and
                        // storeCurrentData is not called.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                },
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding)
            )
        },
        bottomSheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

// Character tables rebuilt from a seed by chaining XORs over earlier entries.
private fun emptyCharArray(seed: Int): CharArray = CharArray(0)

/**
 * Writes t[5] first from the seed, then fills the other slots in an order where each one reads a
 * slot that is already set. toChar keeps the low 16 bits and chained XORs combine, so every entry
 * equals the seed's low 16 bits XOR a fixed constant. For example, t[2] = ((-14466 xor seed) and
 * 0xFFFF) xor 0x18.
 */
private fun unscrambleChars13(seed: Int): CharArray { val t=CharArray(13); t[5]=(-14466 xor seed).toChar(); t[2]=(t[5].code xor 0x18).toChar(); t[3]=(t[2].code xor 0x35).toChar(); t[1]=(t[3].code xor 0x22).toChar(); t[10]=(t[3].code xor 0x2F).toChar(); t[11]=(t[5].code xor 0xB).toChar(); t[12]=(t[10].code xor 0x1E).toChar(); t[8]=(t[1].code xor 0xE).toChar(); t[0]=(t[1].code xor 0xF).toChar(); t[4]=(t[11].code xor 0xA).toChar(); t[9]=(t[2].code xor 0x1A).toChar(); t[7]=(t[0].code xor 0x1C).toChar(); t[6]=(t[8].code xor 0x1B).toChar(); return t }

/**
 * Same scheme with t[10] as the root. An XOR with 0x0 copies a value, so t[8] always equals t[13].
 * Reordering these statements would make an entry read a slot still holding the zero char that a
 * new CharArray starts with.
 */
private fun unscrambleChars16(seed: Int): CharArray { val t=CharArray(16); t[10]=(8428 xor seed).toChar(); t[13]=(t[10].code xor 0x20).toChar(); t[7]=(t[13].code xor 0x15).toChar(); t[1]=(t[7].code xor 0xF).toChar(); t[5]=(t[7].code xor 0x8).toChar(); t[15]=(t[7].code xor 0x11).toChar(); t[6]=(t[5].code xor 0xE).toChar(); t[3]=(t[6].code xor 0x6).toChar(); t[8]=(t[13].code xor 0x0).toChar(); t[9]=(t[10].code xor 0x31).toChar(); t[11]=(t[15].code xor 0x1F).toChar(); t[12]=(t[11].code xor 0x3C).toChar(); t[4]=(t[13].code xor 0x2).toChar(); t[14]=(t[11].code xor 0xA).toChar(); t[2]=(t[14].code xor 0x2B).toChar(); t[0]=(t[10].code xor 0x3B).toChar(); return t }

/**
 * A 110-slot table rooted at t[95], where each later assignment derives one slot from one set
 * earlier. Several slots are forced equal: t[5] = t[34], t[31] = t[86] and t[42] = t[52] through
 * XOR 0x0. Also t[60] = t[102] = t[3], since t[60] and t[102] are both t[52] xor 0x4F and t[3]
 * copies t[102].
 */
private fun unscrambleChars110(seed: Int): CharArray { val t=CharArray(110); t[95]=(-17529 xor seed).toChar(); t[74]=(t[95].code xor 0x4D).toChar(); t[57]=(t[74].code xor 0x5B).toChar(); t[50]=(t[74].code xor 0x41).toChar(); t[90]=(t[95].code xor 0xD).toChar(); t[41]=(t[95].code xor 0x6).toChar(); t[86]=(t[95].code xor 0x11).toChar(); t[94]=(t[86].code xor 0x24).toChar(); t[34]=(t[41].code xor 0x6).toChar(); t[52]=(t[50].code xor 0x8).toChar(); t[36]=(t[95].code xor 0x4).toChar(); t[43]=(t[95].code xor 0x11).toChar(); t[37]=(t[43].code xor 0x4).toChar(); t[24]=(t[86].code xor 0x16).toChar(); t[103]=(t[74].code xor 0x43).toChar(); t[13]=(t[34].code xor 0x7).toChar(); t[65]=(t[36].code xor 0xC).toChar(); t[97]=(t[52].code xor 0x12).toChar(); t[32]=(t[52].code xor 0x14).toChar(); t[5]=(t[34].code xor 0x0).toChar(); t[104]=(t[32].code xor 0x1).toChar(); t[17]=(t[50].code xor 0xA).toChar(); t[98]=(t[32].code xor 0x1A).toChar(); t[53]=(t[5].code xor 0x17).toChar(); t[15]=(t[43].code xor 0xE).toChar(); t[14]=(t[94].code xor 0x33).toChar(); t[82]=(t[43].code xor 0x1B).toChar(); t[75]=(t[34].code xor 0x37).toChar(); t[72]=(t[74].code xor 0x5C).toChar(); t[46]=(t[72].code xor 0x1A).toChar(); t[105]=(t[43].code xor 0x4E).toChar(); t[31]=(t[86].code xor 0x0).toChar(); t[12]=(t[97].code xor 0x1).toChar(); t[93]=(t[12].code xor 0x16).toChar(); t[64]=(t[57].code xor 0x6).toChar(); t[56]=(t[43].code xor 0x6).toChar(); t[83]=(t[86].code xor 0x6).toChar(); t[88]=(t[72].code xor 0x4).toChar(); t[71]=(t[64].code xor 0x7).toChar(); t[18]=(t[57].code xor 0x1C).toChar(); t[54]=(t[83].code xor 0x16).toChar(); t[100]=(t[103].code xor 0xA).toChar(); t[4]=(t[88].code xor 0xA).toChar(); t[102]=(t[52].code xor 0x4F).toChar(); t[77]=(t[98].code xor 0x1B).toChar(); t[21]=(t[83].code xor 0x1D).toChar(); t[0]=(t[52].code xor 0x2).toChar(); t[45]=(t[4].code xor 0x15).toChar(); t[89]=(t[32].code xor 0x36).toChar(); t[61]=(t[15].code xor 0x3E).toChar(); t[92]=(t[14].code xor 0xF).toChar(); t[60]=(t[52].code xor 0x4F).toChar(); t[67]=(t[14].code xor 0xD).toChar(); t[99]=(t[36].code xor 0xF).toChar(); t[55]=(t[82].code xor 0x41).toChar(); t[108]=(t[41].code xor 0x56).toChar(); t[51]=(t[60].code xor 0x54).toChar(); t[38]=(t[5].code xor 0x15).toChar(); t[107]=(t[46].code xor 0x5A).toChar(); t[109]=(t[15].code xor 0x53).toChar(); t[9]=(t[74].code xor 0x5C).toChar(); t[11]=(t[64].code xor 0x5B).toChar(); t[3]=(t[102].code xor 0x0).toChar(); t[106]=(t[21].code xor 0x5C).toChar(); t[2]=(t[95].code xor 0x8).toChar(); t[22]=(t[12].code xor 0x1).toChar(); t[79]=(t[55].code xor 0x63).toChar(); t[63]=(t[83].code xor 0x11).toChar(); t[28]=(t[75].code xor 0x34).toChar(); t[29]=(t[86].code xor 0x11).toChar(); t[42]=(t[52].code xor 0x0).toChar(); t[39]=(t[65].code xor 0x1).toChar(); t[47]=(t[31].code xor 0x7).toChar(); t[7]=(t[79].code xor 0x39).toChar(); t[44]=(t[75].code xor 0x3B).toChar(); t[26]=(t[50].code xor 0xC).toChar(); t[20]=(t[92].code xor 0x1C).toChar(); t[81]=(t[21].code xor 0x1).toChar(); t[19]=(t[74].code xor 0x45).toChar(); t[25]=(t[26].code xor 0x9).toChar(); t[69]=(t[104].code xor 0x24).toChar(); t[62]=(t[9].code xor 0x1B).toChar(); t[96]=(t[82].code xor 0x1D).toChar(); t[76]=(t[24].code xor 0x11).toChar(); t[40]=(t[41].code xor 0xA).toChar(); t[35]=(t[107].code xor 0x1A).toChar(); t[68]=(t[90].code xor 0x1C).toChar(); t[10]=(t[96].code xor 0xB).toChar(); t[23]=(t[106].code xor 0x52).toChar(); t[8]=(t[109].code xor 0x40).toChar(); t[33]=(t[47].code xor 0x1).toChar(); t[27]=(t[20].code xor 0x5E).toChar(); t[84]=(t[17].code xor 0x10).toChar(); t[66]=(t[23].code xor 0x4).toChar(); t[6]=(t[52].code xor 0xF).toChar(); t[73]=(t[27].code xor 0xE).toChar(); t[48]=(t[24].code xor 0x4C).toChar(); t[101]=(t[65].code xor 0x1).toChar(); t[87]=(t[62].code xor 0xA).toChar(); t[80]=(t[90].code xor 0x1).toChar(); t[30]=(t[50].code xor 0x8).toChar(); t[16]=(t[31].code xor 0x5A).toChar(); t[58]=(t[73].code xor 0x54).toChar(); t[91]=(t[27].code xor 0x47).toChar(); t[70]=(t[40].code xor 0x8).toChar(); t[85]=(t[88].code xor 0x23).toChar(); t[49]=(t[91].code xor 0x1E).toChar(); t[78]=(t[26].code xor 0x16).toChar(); t[1]=(t[2].code xor 0x2).toChar(); t[59]=(t[43].code xor 0x7).toChar(); return t }

/**
 * A 31-slot table rooted at t[23]. Slots built from the same source and constant always match:
 * t[24] and t[25] are both t[23] xor 0x16, and t[2] and t[15] are both t[30] xor 0x5D.
 */
private fun unscrambleChars31(seed: Int): CharArray { val t=CharArray(31); t[23]=(-19065 xor seed).toChar(); t[14]=(t[23].code xor 0x4).toChar(); t[8]=(t[14].code xor 0xF).toChar(); t[7]=(t[8].code xor 0x7).toChar(); t[13]=(t[23].code xor 0x8).toChar(); t[22]=(t[8].code xor 0x1C).toChar(); t[0]=(t[8].code xor 0x9).toChar(); t[4]=(t[22].code xor 0x5).toChar(); t[3]=(t[4].code xor 0x23).toChar(); t[26]=(t[8].code xor 0x46).toChar(); t[24]=(t[23].code xor 0x16).toChar(); t[27]=(t[24].code xor 0x5D).toChar(); t[19]=(t[0].code xor 0x26).toChar(); t[16]=(t[3].code xor 0x20).toChar(); t[29]=(t[23].code xor 0x4B).toChar(); t[30]=(t[3].code xor 0x7D).toChar(); t[18]=(t[16].code xor 0x10).toChar(); t[9]=(t[27].code xor 0x4B).toChar(); t[11]=(t[18].code xor 0xB).toChar(); t[6]=(t[4].code xor 0x3B).toChar(); t[21]=(t[6].code xor 0x28).toChar(); t[1]=(t[16].code xor 0x11).toChar(); t[20]=(t[3].code xor 0x30).toChar(); t[10]=(t[0].code xor 0x21).toChar(); t[25]=(t[23].code xor 0x16).toChar(); t[2]=(t[30].code xor 0x5D).toChar(); t[17]=(t[19].code xor 0x24).toChar(); t[28]=(t[7].code xor 0x47).toChar(); t[15]=(t[30].code xor 0x5D).toChar(); t[12]=(t[26].code xor 0x5A).toChar(); t[5]=(t[20].code xor 0xB).toChar(); return t }

/**
 * A 64-slot table rooted at t[51]. XOR 0x0 steps make t[23] and t[60] copies of t[18], t[1] and
 * t[56] copies of t[8], t[10] a copy of t[58], and t[17] a copy of t[59]. t[32] and t[34] match
 * because both are t[29] xor 0xB.
 */
private fun unscrambleChars64(seed: Int): CharArray { val t=CharArray(64); t[51]=(-21330 xor seed).toChar(); t[18]=(t[51].code xor 0x13).toChar(); t[52]=(t[51].code xor 0x1).toChar(); t[23]=(t[18].code xor 0x0).toChar(); t[59]=(t[23].code xor 0x38).toChar(); t[36]=(t[52].code xor 0x13).toChar(); t[55]=(t[18].code xor 0x3).toChar(); t[0]=(t[59].code xor 0x1).toChar(); t[15]=(t[51].code xor 0x16).toChar(); t[33]=(t[0].code xor 0x2B).toChar(); t[8]=(t[51].code xor 0xB).toChar(); t[60]=(t[18].code xor 0x0).toChar(); t[29]=(t[52].code xor 0xA).toChar(); t[11]=(t[60].code xor 0x1B).toChar(); t[34]=(t[29].code xor 0xB).toChar(); t[32]=(t[29].code xor 0xB).toChar(); t[31]=(t[0].code xor 0x27).toChar(); t[13]=(t[29].code xor 0x1B).toChar(); t[38]=(t[52].code xor 0x4).toChar(); t[16]=(t[13].code xor 0x11).toChar(); t[43]=(t[60].code xor 0x16).toChar(); t[7]=(t[52].code xor 0x28).toChar(); t[37]=(t[23].code xor 0x1E).toChar(); t[62]=(t[34].code xor 0x1).toChar(); t[26]=(t[52].code xor 0x45).toChar(); t[61]=(t[59].code xor 0x21).toChar(); t[41]=(t[62].code xor 0xA).toChar(); t[12]=(t[7].code xor 0x1E).toChar(); t[21]=(t[36].code xor 0x4).toChar(); t[48]=(t[8].code xor 0x18).toChar(); t[24]=(t[21].code xor 0x13).toChar(); t[1]=(t[8].code xor 0x0).toChar(); t[45]=(t[15].code xor 0x24).toChar(); t[2]=(t[1].code xor 0x4F).toChar(); t[28]=(t[62].code xor 0x17).toChar(); t[46]=(t[23].code xor 0x1E).toChar(); t[30]=(t[26].code xor 0x56).toChar(); t[58]=(t[15].code xor 0x17).toChar(); t[50]=(t[36].code xor 0x19).toChar(); t[25]=(t[46].code xor 0x1A).toChar(); t[14]=(t[48].code xor 0x18).toChar(); t[57]=(t[16].code xor 0x17).toChar(); t[35]=(t[14].code xor 0x4F).toChar(); t[63]=(t[59].code xor 0x3D).toChar(); t[54]=(t[34].code xor 0x37).toChar(); t[40]=(t[26].code xor 0x6C).toChar(); t[10]=(t[58].code xor 0x0).toChar(); t[53]=(t[38].code xor 0xD).toChar(); t[56]=(t[8].code xor 0x0).toChar(); t[47]=(t[8].code xor 0xA).toChar(); t[49]=(t[38].code xor 0x2C).toChar(); t[5]=(t[56].code xor 0xA).toChar(); t[3]=(t[34].code xor 0x32).toChar(); t[39]=(t[0].code xor 0x6E).toChar(); t[27]=(t[3].code xor 0x26).toChar(); t[20]=(t[54].code xor 0x36).toChar(); t[6]=(t[35].code xor 0x57).toChar(); t[4]=(t[35].code xor 0x49).toChar(); t[42]=(t[45].code xor 0x35).toChar(); t[17]=(t[59].code xor 0x0).toChar(); t[22]=(t[7].code xor 0x6D).toChar(); t[9]=(t[43].code xor 0x5).toChar(); t[44]=(t[13].code xor 0x18).toChar(); t[19]=(t[46].code xor 0x7).toChar(); return t }

/**
 * The smallest table: t[1] comes from the seed and t[0] from t[1]. Whatever the seed, the two
 * chars differ in exactly the bits of 0x19.
 */
private fun unscrambleChars2(seed: Int): CharArray { val t=CharArray(2); t[1]=(16641 xor seed).toChar(); t[0]=(t[1].code xor 0x19).toChar(); return t }
