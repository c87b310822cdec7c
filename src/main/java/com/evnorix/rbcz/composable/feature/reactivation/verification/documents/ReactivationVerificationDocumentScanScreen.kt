// A block that nothing calls, kept out of the build: moved unchanged from ReactivationVerificationScanDocumentsScreenKt.kt (another version's screen over ReactivationVerificationDocumentScanViewModel; it uses types that exist nowhere in the repository).
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import cz.rb.app.smartphonebanking.R

@Composable
fun ReactivationVerificationScanDocumentsScreen(
    provideViewModel: () -> ReactivationVerificationDocumentScanViewModel = { hiltViewModel() },
    onTakePicture: (String, String) -> Unit,
    documentUrls: DocumentUrls?,
    popBack: () -> Unit,
    deeplink: String? = null,
) {
    val viewModel = provideViewModel()
    // This runs on every recomposition while documentUrls is non-null, not once, so
    // setDocumentUrls must tolerate repeated calls with the same value. A null argument leaves the
    // view model's current URLs untouched.
    if (documentUrls != null) {
        viewModel.setDocumentUrls(documentUrls)
    }

    // The error title and message resources given here are used by the base screen for its own
    // error handling. They are separate from the two dialogs built in the content.
    BaseScreenWithViewModel(
        viewModel = viewModel,
        errorTitleRes = R.string.reactivation_verification_scan_title,
        errorMessageRes = R.string.error_essential_document_upload_failed,
    ) {
        ReactivationVerificationScanDocumentsContent(
            onTakePicture = onTakePicture,
            popBack = popBack,
            viewModel = viewModel,

            )
    }
}

@Composable
private fun ReactivationVerificationScanDocumentsContent(
    onTakePicture: (String, String) -> Unit,
    popBack: () -> Unit,
    viewModel: ReactivationVerificationDocumentScanViewModel,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val showConfirmationDialog: MutableState<Boolean> = remember {
        mutableStateOf(value = false)
    }
    // null until the LiveData emits; it is passed as is to shouldShowDialog.
    val showSendDocumentsSuccess by viewModel.showSendDocumentsSuccess.observeAsState()
    val sendDocumentsError by viewModel.sendDocumentsError.observeAsState()
    val showVerificationErrorDialog =
        remember { mutableStateOf(false) }
    // This is remembered state, kept across recompositions. It is set from the errorLiveData observer and
    // read below for isError and for the dialog title, message and button.
    var error: ReactivationVerificationDocumentScanViewModel.DocumentScanError? by remember {
        mutableStateOf<ReactivationVerificationDocumentScanViewModel.DocumentScanError?>(null)
    }
    // The initial false keeps the send button disabled until the LiveData delivers its first
    // value.
    val isSendDocumentsButtonEnabled by viewModel.isSendDocumentsButtonEnabled.observeAsState(
        initial = false
    )

    // Keyed on the view model, so the observer is registered and init() runs once per view model
    // instance. The observer is attached before init() is called.
    LaunchedEffect(viewModel) {
        // findViewTreeLifecycleOwner() must be non-null here, or the !! throws. The observer
        // follows that owner's lifecycle, not this effect's. Emissions that are not
        // DocumentScanError are ignored.
        viewModel.errorLiveData.observe(lifecycleOwner = view.findViewTreeLifecycleOwner()!!) {
            if (it is ReactivationVerificationDocumentScanViewModel.DocumentScanError) {
                showVerificationErrorDialog.value = true
                error = it
            }
        }
        viewModel.init()
    }

    // Navigation is popped first, then the view model is told about the back action.
    ReactivationVerificationScanDocumentsView(onBackButtonClick = {
        popBack()
        viewModel.onBack()
    }, takesButtonData = viewModel.takesButtons.map {
        ReactivationVerificationDocumentTakesButtonData(
            document = it.document,
            isImageTaken = it.isImageTaken,
            onClick = {
                    val documentData = "${it.description}-${it.document}"
                    onTakePicture(context.getString(R.string.cmm_scanner_document), documentData)
                },
            onDeleteClick = {
                    viewModel.deleteImageForDocument(it.document)
                },
            onDescription = {
                    val documentData = "${it.description}-${it.document}"
                    documentData
                },
        )
    }, onAcceptButtonClick = {
        showConfirmationDialog.value = true
    }, isAcceptButtonEnabled = isSendDocumentsButtonEnabled, dialogData = DocumentSentDialogData(
        shouldShowDialog = showSendDocumentsSuccess,

        error = sendDocumentsError.orEmpty(), isError = error != null, successTitleId =
            if (error != null) {
                // A scan error from errorLiveData selects the error title. A send failure alone
                // still shows the progress title.
                R.string.verification_error
            } else {
                // isError reflects only the scan error. A send failure is passed separately
                // through error, and null becomes "" via orEmpty().
                R.string.verification_progress
            }, successMessageId = error?.messageRes ?: sendDocumentsError?.let {
            // Message priority: the scan error's own message first, then the default error text
            // when a send error exists, then the sent confirmation.
            R.string.error_dialog_error_default_message_ios
        } ?: run {
            // This is reached only when there is neither a scan error nor a send error.
            R.string.cmm_document_identity_card_sent
        }, successAcceptButtonTextId = error?.buttonTextRes ?: sendDocumentsError?.let {
            // let runs only for a non-null sendDocumentsError, so takeIf always keeps try_again
            // here. With no error at all, the button text id is null.
            R.string.try_again.takeIf { sendDocumentsError != null }
        }, onSuccessAcceptButtonClick = {
            viewModel.refreshUser = true
            viewModel.onBack()
        }
    ), showConfirmationDialog = showConfirmationDialog.value, onCancelButtonConfirmationDialog = {
        showConfirmationDialog.value = false
    }, onAcceptButtonConfirmationDialog = {
        viewModel.sendDocuments()
        showConfirmationDialog.value = false
    }, errorDialogData = ReactivationErrorDialogData(shouldShowDialog = showVerificationErrorDialog.value,
        roundedErrorCode = "N/A",
        onAcceptButtonClick = {
            showVerificationErrorDialog.value = false
        }))
}

// Builds a fixed character table from an integer key by chained XOR steps.
private fun decodeCharTable2(key: Int): CharArray {
    // Only the seed comes from the key; every other slot is derived from slots set earlier. Each
    // step reads entries already filled, so reordering the lines changes the result.
    val t = CharArray(144)
    // Int.toChar keeps only the low 16 bits. The upper bits of the constant and of the key never
    // reach the table, so this equals 0xf685 XORed with the key's low 16 bits.
    t[103] = (0xfffff685.toInt().xor(key)).toChar()
    // Every later XOR constant is below 128, so it flips only low bits. The result stays inside
    // one 16-bit char and toChar loses nothing.
    t[28] = ((t[103].code.xor(9)).toChar())
    t[30] = ((t[103].code.xor(14)).toChar())
    t[36] = ((t[103].code.xor(29)).toChar())
    t[14] = ((t[36].code.xor(17)).toChar())
    t[104] = ((t[28].code.xor(8)).toChar())
    t[140] = ((t[36].code.xor(64)).toChar())
    t[43] = ((t[36].code.xor(19)).toChar())
    t[7] = ((t[28].code.xor(18)).toChar())
    t[39] = ((t[36].code.xor(17)).toChar())
    t[56] = ((t[30].code.xor(0)).toChar())
    t[89] = ((t[28].code.xor(14)).toChar())
    t[17] = ((t[30].code.xor(2)).toChar())
    t[129] = ((t[30].code.xor(18)).toChar())
    t[72] = ((t[36].code.xor(49)).toChar())
    t[98] = ((t[104].code.xor(7)).toChar())
    t[34] = ((t[39].code.xor(6)).toChar())
    t[84] = ((t[17].code.xor(6)).toChar())
    t[47] = ((t[14].code.xor(13)).toChar())
    t[44] = ((t[34].code.xor(17)).toChar())
    t[57] = ((t[104].code.xor(26)).toChar())
    t[107] = ((t[47].code.xor(28)).toChar())
    t[141] = ((t[36].code.xor(70)).toChar())
    t[2] = ((t[14].code.xor(14)).toChar())
    t[91] = ((t[72].code.xor(99)).toChar())
    t[42] = ((t[44].code.xor(2)).toChar())
    t[37] = ((t[17].code.xor(6)).toChar())
    t[93] = ((t[140].code.xor(96)).toChar())
    t[69] = ((t[37].code.xor(17)).toChar())
    t[54] = ((t[84].code.xor(12)).toChar())
    t[82] = ((t[141].code.xor(66)).toChar())
    t[11] = ((t[17].code.xor(77)).toChar())
    t[4] = ((t[69].code.xor(14)).toChar())
    t[70] = ((t[140].code.xor(65)).toChar())
    t[74] = ((t[17].code.xor(13)).toChar())
    t[31] = ((t[36].code.xor(6)).toChar())
    t[63] = ((t[54].code.xor(6)).toChar())
    t[119] = ((t[31].code.xor(21)).toChar())
    t[71] = ((t[37].code.xor(75)).toChar())
    t[12] = ((t[17].code.xor(17)).toChar())
    t[96] = ((t[42].code.xor(21)).toChar())
    t[8] = ((t[12].code.xor(27)).toChar())
    t[5] = ((t[84].code.xor(0)).toChar())
    t[133] = ((t[56].code.xor(4)).toChar())
    t[102] = ((t[74].code.xor(7)).toChar())
    t[135] = ((t[30].code.xor(15)).toChar())
    t[68] = ((t[74].code.xor(0)).toChar())
    t[65] = ((t[30].code.xor(20)).toChar())
    t[26] = ((t[84].code.xor(0)).toChar())
    t[0] = ((t[141].code.xor(87)).toChar())
    t[61] = ((t[72].code.xor(109)).toChar())
    t[85] = ((t[107].code.xor(5)).toChar())
    t[114] = ((t[8].code.xor(0)).toChar())
    t[24] = ((t[7].code.xor(22)).toChar())
    t[35] = ((t[141].code.xor(26)).toChar())
    t[94] = ((t[135].code.xor(11)).toChar())
    t[27] = ((t[129].code.xor(93)).toChar())
    t[73] = ((t[4].code.xor(21)).toChar())
    t[6] = ((t[70].code.xor(29)).toChar())
    t[122] = ((t[93].code.xor(61)).toChar())
    t[46] = ((t[61].code.xor(65)).toChar())
    t[18] = ((t[35].code.xor(65)).toChar())
    t[20] = ((t[94].code.xor(21)).toChar())
    t[40] = ((t[17].code.xor(23)).toChar())
    t[123] = ((t[4].code.xor(25)).toChar())
    t[53] = ((t[94].code.xor(3)).toChar())
    t[124] = ((t[123].code.xor(22)).toChar())
    t[3] = ((t[72].code.xor(109)).toChar())
    t[106] = ((t[119].code.xor(4)).toChar())
    t[83] = ((t[133].code.xor(12)).toChar())
    t[62] = ((t[63].code.xor(11)).toChar())
    t[50] = ((t[103].code.xor(10)).toChar())
    t[115] = ((t[70].code.xor(28)).toChar())
    t[32] = ((t[8].code.xor(28)).toChar())
    t[121] = ((t[12].code.xor(54)).toChar())
    t[128] = ((t[107].code.xor(6)).toChar())
    t[116] = ((t[98].code.xor(7)).toChar())
    t[120] = ((t[20].code.xor(30)).toChar())
    t[66] = ((t[6].code.xor(3)).toChar())
    t[45] = ((t[89].code.xor(1)).toChar())
    t[117] = ((t[106].code.xor(54)).toChar())
    t[38] = ((t[11].code.xor(79)).toChar())
    t[90] = ((t[11].code.xor(90)).toChar())
    t[108] = ((t[38].code.xor(8)).toChar())
    t[10] = ((t[91].code.xor(89)).toChar())
    t[110] = ((t[128].code.xor(29)).toChar())
    t[101] = ((t[107].code.xor(6)).toChar())
    t[127] = ((t[3].code.xor(64)).toChar())
    t[76] = ((t[141].code.xor(81)).toChar())
    t[113] = ((t[18].code.xor(27)).toChar())
    t[95] = ((t[36].code.xor(19)).toChar())
    t[134] = ((t[107].code.xor(23)).toChar())
    t[21] = ((t[101].code.xor(27)).toChar())
    t[59] = ((t[82].code.xor(25)).toChar())
    // The index expression evaluates to 143, the last slot of the 144-entry array.
    t[143 - 0 - 0 - 0 + 0 - 0 - 0 - 0 + 0 - 0 - 0 - 0 + 0 - 0 - 0 - 0 + 0 - 0] = ((t[127].code.xor(71)).toChar())
    t[132] = ((t[122].code.xor(29)).toChar())
    t[126] = ((t[61].code.xor(75)).toChar())
    t[99] = ((t[83].code.xor(31)).toChar())
    t[125] = ((t[121].code.xor(41)).toChar())
    t[79] = ((t[99].code.xor(38)).toChar())
    t[23] = ((t[66].code.xor(12)).toChar())
    t[139] = ((t[20].code.xor(74)).toChar())
    t[25] = ((t[44].code.xor(24)).toChar())
    t[109] = ((t[104].code.xor(8)).toChar())
    t[142] = ((t[109].code.xor(84)).toChar())
    t[55] = ((t[56].code.xor(2)).toChar())
    t[131] = ((t[44].code.xor(23)).toChar())
    t[111] = ((t[102].code.xor(10)).toChar())
    t[137] = ((t[93].code.xor(57)).toChar())
    t[78] = ((t[102].code.xor(29)).toChar())
    t[138] = ((t[54].code.xor(29)).toChar())
    t[51] = ((t[44].code.xor(6)).toChar())
    t[118] = ((t[0].code.xor(0)).toChar())
    t[16] = ((t[11].code.xor(0)).toChar())
    t[81] = ((t[109].code.xor(3)).toChar())
    t[92] = ((t[83].code.xor(65)).toChar())
    t[136] = ((t[142].code.xor(28)).toChar())
    t[87] = ((t[113].code.xor(29)).toChar())
    t[58] = ((t[62].code.xor(13)).toChar())
    t[112] = ((t[65].code.xor(20)).toChar())
    t[75] = ((t[79].code.xor(36)).toChar())
    t[19] = ((t[140].code.xor(95)).toChar())
    t[1] = ((t[126].code.xor(10)).toChar())
    t[105] = ((t[87].code.xor(63)).toChar())
    t[41] = ((t[108].code.xor(0)).toChar())
    t[100] = ((t[78].code.xor(21)).toChar())
    t[97] = ((t[107].code.xor(6)).toChar())
    t[33] = ((t[57].code.xor(6)).toChar())
    t[64] = ((t[79].code.xor(51)).toChar())
    t[15] = ((t[10].code.xor(3)).toChar())
    t[48] = ((t[79].code.xor(126)).toChar())
    t[60] = ((t[85].code.xor(25)).toChar())
    t[67] = ((t[138].code.xor(17)).toChar())
    t[9] = ((t[28].code.xor(18)).toChar())
    t[22] = ((t[28].code.xor(21)).toChar())
    t[52] = ((t[64].code.xor(10)).toChar())
    t[29] = ((t[63].code.xor(10)).toChar())
    t[77] = ((t[109].code.xor(8)).toChar())
    t[130] = ((t[66].code.xor(62)).toChar())
    t[13] = ((t[104].code.xor(12)).toChar())
    t[49] = ((t[16].code.xor(88)).toChar())
    t[80] = ((t[49].code.xor(4)).toChar())
    t[88] = ((t[16].code.xor(73)).toChar())
    t[86] = ((t[6].code.xor(34)).toChar())
    return t
}

/**
 * Same scheme on 8 slots: t[6] is seeded from the key and the rest are XORed from it. t[2] and
 * t[5] use the same step, so they always hold the same char.
 */
private fun decodeCharTable3(key: Int): CharArray {
    val t = CharArray(8)
    t[6] = ((0xffffb579.toInt().xor(key)).toChar())
    t[0] = ((t[6].code.xor(7)).toChar())
    t[5] = ((t[6].code.xor(21)).toChar())
    t[3] = ((t[0].code.xor(29)).toChar())
    t[7] = ((t[0].code.xor(18)).toChar())
    t[1] = ((t[6].code.xor(23)).toChar())
    t[4] = ((t[6].code.xor(48)).toChar())
    t[2] = ((t[6].code.xor(21)).toChar())
    return t
}

private fun decodeCharTable4(key: Int): CharArray {
    val t = CharArray(143)
    // The seed goes into t[127], and every other slot derives from it in the listed order. As
    // above, only the key's low 16 bits matter after toChar.
    t[127] = ((0x4c4d.xor(key)).toChar())
    t[102] = ((t[127].code.xor(27)).toChar())
    t[57] = ((t[102].code.xor(27)).toChar())
    t[141] = ((t[127].code.xor(67)).toChar())
    t[59] = ((t[57].code.xor(27)).toChar())
    t[96] = ((t[59].code.xor(27)).toChar())
    t[39] = ((t[57].code.xor(23)).toChar())
    t[99] = ((t[141].code.xor(86)).toChar())
    t[44] = ((t[96].code.xor(0)).toChar())
    t[58] = ((t[44].code.xor(29)).toChar())
    t[83] = ((t[44].code.xor(29)).toChar())
    t[67] = ((t[96].code.xor(17)).toChar())
    t[65] = ((t[67].code.xor(16)).toChar())
    t[18] = ((t[96].code.xor(27)).toChar())
    t[35] = ((t[67].code.xor(75)).toChar())
    t[71] = ((t[59].code.xor(65)).toChar())
    t[28] = ((t[141].code.xor(81)).toChar())
    t[118] = ((t[65].code.xor(20)).toChar())
    t[68] = ((t[67].code.xor(11)).toChar())
    t[2] = ((t[118].code.xor(12)).toChar())
    t[85] = ((t[59].code.xor(24)).toChar())
    t[107] = ((t[141].code.xor(94)).toChar())
    t[45] = ((t[107].code.xor(0)).toChar())
    t[36] = ((t[127].code.xor(6)).toChar())
    t[52] = ((t[68].code.xor(7)).toChar())
    t[54] = ((t[44].code.xor(29)).toChar())
    t[109] = ((t[28].code.xor(15)).toChar())
    t[122] = ((t[28].code.xor(5)).toChar())
    t[125] = ((t[96].code.xor(17)).toChar())
    t[133] = ((t[2].code.xor(8)).toChar())
    t[103] = ((t[39].code.xor(13)).toChar())
    t[51] = ((t[71].code.xor(92)).toChar())
    t[24] = ((t[83].code.xor(11)).toChar())
    t[121] = ((t[107].code.xor(6)).toChar())
    t[113] = ((t[54].code.xor(0)).toChar())
    t[77] = ((t[45].code.xor(7)).toChar())
    t[137] = ((t[102].code.xor(27)).toChar())
    t[139] = ((t[35].code.xor(28)).toChar())
    t[131] = ((t[68].code.xor(28)).toChar())
    t[88] = ((t[131].code.xor(0)).toChar())
    t[53] = ((t[133].code.xor(3)).toChar())
    t[9] = ((t[113].code.xor(29)).toChar())
    t[97] = ((t[141].code.xor(94)).toChar())
    t[30] = ((t[77].code.xor(15)).toChar())
    t[12] = ((t[39].code.xor(17)).toChar())
    t[8] = ((t[67].code.xor(12)).toChar())
    t[106] = ((t[107].code.xor(27)).toChar())
    t[81] = ((t[44].code.xor(17)).toChar())
    t[129] = ((t[12].code.xor(33)).toChar())
    t[134] = ((t[36].code.xor(28)).toChar())
    t[42] = ((t[96].code.xor(2)).toChar())
    t[115] = ((t[102].code.xor(1)).toChar())
    t[6] = ((t[65].code.xor(27)).toChar())
    t[56] = ((t[137].code.xor(21)).toChar())
    t[86] = ((t[45].code.xor(45)).toChar())
    t[100] = ((t[85].code.xor(3)).toChar())
    t[73] = ((t[131].code.xor(29)).toChar())
    t[38] = ((t[73].code.xor(14)).toChar())
    t[34] = ((t[139].code.xor(87)).toChar())
    t[20] = ((t[9].code.xor(4)).toChar())
    t[116] = ((t[42].code.xor(37)).toChar())
    t[7] = ((t[45].code.xor(29)).toChar())
    t[41] = ((t[12].code.xor(27)).toChar())
    t[76] = ((t[129].code.xor(54)).toChar())
    t[120] = ((t[125].code.xor(33)).toChar())
    t[26] = ((t[53].code.xor(3)).toChar())
    t[29] = ((t[131].code.xor(23)).toChar())
    t[27] = ((t[12].code.xor(92)).toChar())
    t[98] = ((t[122].code.xor(21)).toChar())
    t[84] = ((t[120].code.xor(33)).toChar())
    t[89] = ((t[59].code.xor(4)).toChar())
    t[138] = ((t[113].code.xor(83)).toChar())
    t[80] = ((t[34].code.xor(23)).toChar())
    t[135] = ((t[122].code.xor(77)).toChar())
    t[37] = ((t[109].code.xor(12)).toChar())
    t[104] = ((t[109].code.xor(63)).toChar())
    t[105] = ((t[109].code.xor(12)).toChar())
    t[40] = ((t[139].code.xor(70)).toChar())
    t[79] = ((t[118].code.xor(49)).toChar())
    t[69] = ((t[106].code.xor(6)).toChar())
    t[140] = ((t[100].code.xor(65)).toChar())
    t[43] = ((t[56].code.xor(0)).toChar())
    t[23] = ((t[35].code.xor(79)).toChar())
    t[110] = ((t[118].code.xor(2)).toChar())
    t[124] = ((t[110].code.xor(14)).toChar())
    t[66] = ((t[56].code.xor(12)).toChar())
    t[75] = ((t[120].code.xor(48)).toChar())
    t[90] = ((t[42].code.xor(86)).toChar())
    t[132] = ((t[58].code.xor(12)).toChar())
    t[49] = ((t[26].code.xor(19)).toChar())
    t[126] = ((t[79].code.xor(62)).toChar())
    t[130] = ((t[75].code.xor(23)).toChar())
    t[93] = ((t[39].code.xor(6)).toChar())
    t[19] = ((t[77].code.xor(3)).toChar())
    t[64] = ((t[140].code.xor(86)).toChar())
    t[13] = ((t[18].code.xor(13)).toChar())
    t[5] = ((t[73].code.xor(10)).toChar())
    t[46] = ((t[45].code.xor(6)).toChar())
    t[33] = ((t[86].code.xor(54)).toChar())
    t[25] = ((t[6].code.xor(2)).toChar())
    t[136] = ((t[125].code.xor(14)).toChar())
    t[117] = ((t[7].code.xor(23)).toChar())
    t[87] = ((t[116].code.xor(50)).toChar())
    t[17] = ((t[30].code.xor(2)).toChar())
    t[3] = ((t[122].code.xor(77)).toChar())
    t[10] = ((t[58].code.xor(16)).toChar())
    t[21] = ((t[83].code.xor(6)).toChar())
    t[111] = ((t[87].code.xor(0)).toChar())
    t[128] = ((t[100].code.xor(7)).toChar())
    t[112] = ((t[113].code.xor(29)).toChar())
    t[14] = ((t[66].code.xor(14)).toChar())
    t[16] = ((t[129].code.xor(125)).toChar())
    t[31] = ((t[133].code.xor(17)).toChar())
    t[48] = ((t[33].code.xor(92)).toChar())
    t[22] = ((t[120].code.xor(55)).toChar())
    t[119] = ((t[113].code.xor(7)).toChar())
    t[108] = ((t[97].code.xor(15)).toChar())
    t[50] = ((t[68].code.xor(11)).toChar())
    t[32] = ((t[116].code.xor(38)).toChar())
    t[62] = ((t[29].code.xor(1)).toChar())
    t[55] = ((t[89].code.xor(8)).toChar())
    t[15] = ((t[116].code.xor(41)).toChar())
    t[61] = ((t[39].code.xor(77)).toChar())
    t[74] = ((t[76].code.xor(11)).toChar())
    t[70] = ((t[38].code.xor(18)).toChar())
    t[94] = ((t[50].code.xor(4)).toChar())
    t[11] = ((t[18].code.xor(65)).toChar())
    t[95] = ((t[23].code.xor(2)).toChar())
    t[82] = ((t[21].code.xor(25)).toChar())
    t[92] = ((t[130].code.xor(49)).toChar())
    t[142] = ((t[11].code.xor(7)).toChar())
    t[123] = ((t[95].code.xor(22)).toChar())
    t[4] = ((t[70].code.xor(9)).toChar())
    t[101] = ((t[52].code.xor(0)).toChar())
    t[60] = ((t[23].code.xor(15)).toChar())
    t[114] = ((t[54].code.xor(6)).toChar())
    t[0] = ((t[11].code.xor(77)).toChar())
    t[72] = ((t[73].code.xor(44)).toChar())
    t[78] = ((t[49].code.xor(2)).toChar())
    t[47] = ((t[131].code.xor(28)).toChar())
    t[1] = ((t[103].code.xor(1)).toChar())
    t[91] = ((t[53].code.xor(78)).toChar())
    t[63] = ((t[130].code.xor(12)).toChar())
    return t
}

@Preview
@Composable
private fun ReactivationVerificationScanDocumentsContentPreview() {
    fun provideViewModelPreview(): ReactivationVerificationDocumentScanViewModel {
        val viewModel = mockk<ReactivationVerificationDocumentScanViewModel>(relaxed = true)

        with(viewModel) {
            // The mock is relaxed, so any member not stubbed here returns a default value.
            every { init() } just Runs
            every { isSendDocumentsButtonEnabled } returns MutableLiveData(true)
            every { showSendDocumentsSuccess } returns MutableLiveData(false)
            // An empty MutableLiveData never emits, so the preview's error observer never opens
            // the verification error dialog.
            every { errorLiveData } returns MutableLiveData()
            every { sendDocumentsError } returns MutableLiveData()
            // Three items cover both isImageTaken states for the take buttons.
            every { takesButtons } returns listOf(
                ReactivationVerificationDocumentTakeButtonData(
                    document = Document.IDENTITY_CARD,
                    description = "IDENTITY_CARD",
                    isImageTaken = false,

                    ),
                ReactivationVerificationDocumentTakeButtonData(
                    document = Document.CREDIT_CARD_FRONT,
                    description = "Credit card front",
                    isImageTaken = true,

                ),
                ReactivationVerificationDocumentTakeButtonData(
                    document = Document.CREDIT_CARD_BACK,
                    description = "Credit card back",
                    isImageTaken = false,

                )
            )
            // The getter is stubbed, but onSuccessAcceptButtonClick sets refreshUser, which a
            // relaxed mock accepts without effect.
            every { refreshUser } returns false
        }

        return viewModel
    }
    val cardFrontPath = "cardFrontPath"
    val cardBackPath = "cardBackPath"
    val passportPath = "passportPath"
    // Passing non-null URLs makes the Screen path call setDocumentUrls on the mock.
    val documentUrlsMock = DocumentUrls(cardFrontPath, cardBackPath, passportPath)

    PreviewWrapper {
        // The bare content and the full screen wrapper are stacked so both entry points render in
        // one preview. Each gets its own mock view model.
        Column {
            ReactivationVerificationScanDocumentsContent(
                onTakePicture = { _, _ -> },
                popBack = {},
                viewModel = provideViewModelPreview(),
            )

            ReactivationVerificationScanDocumentsScreen(
                onTakePicture = { _, _ -> },
                popBack = {},
                provideViewModel = { provideViewModelPreview() },
                documentUrls = documentUrlsMock,
            )
        }

    }

}
