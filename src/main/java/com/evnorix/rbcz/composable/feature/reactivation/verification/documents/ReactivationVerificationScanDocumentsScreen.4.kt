package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.braladex.android.digitalonboarding.ScannedDocument

/** Layout and navigation for scanning identity documents during reactivation. */
@Composable
fun ReactivationVerificationScanDocumentsScreen(
    state: ReactivationVerificationScanDocumentsState,
    uiInteractions: ReactivationVerificationScanDocumentsInteractions,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        // Null means the camera has not been asked for yet. Together with the chooser flag, this
        // uses plain remember, so both reset when the composition is recreated.
        var cameraPermission by remember { mutableStateOf<CameraAccess?>(null) }

        var isChooserVisible by remember { mutableStateOf(false) }

        val requestCameraPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            cameraPermission = when (permissions[Manifest.permission.CAMERA]) {
                // The result map is looked up by key. A missing CAMERA entry is treated the same
                // as a denial.
                true -> CameraAccess.ALLOWED
                else -> CameraAccess.NOT_ALLOWED
            }
        }

        CenterSheetActionsLayout(
            title = state.title,
            description = state.description,
        ) {
            // A null feedback flag shows the document list, the same as false. Only an explicit
            // true switches to the waiting-for-review section.
            when (state.verificationLoadingFeedback) {
                true -> ReactivationVerificationWaitingForReviewFeedbackSection()
                false, null -> ReactivationVerificationDocumentListSection(
                    listOfDocuments = state.listOfDocuments,
                    onDeleteScannedDocument = state.onDeleteScan,
                    buttonAction = buttonAction(documents = state.listOfDocuments) {
                        // The list button only opens the chooser. Scanning or picking starts from
                        // the dialog's own callbacks.
                        isChooserVisible = true
                    },
                )

                else -> {
                    // Ignore
                }
            }
        }

        // This dialog is the Box's last child, so it is drawn above the sheet layout.
        ReactivationVerificationDocumentOptionsDialogSection(
            isVisible = isChooserVisible,
            title = state.dialogTitle,
            description = state.dialogDescription,
            onContinueWithCameraClick = {
                when (cameraPermission) {
                    // A grant only records ALLOWED and does not start scanning, so after the first
                    // grant the user taps the camera option again.
                    CameraAccess.ALLOWED -> {
                        // The chooser is hidden before the scan starts, so it is not showing when
                        // the flow returns.
                        isChooserVisible = false
                        uiInteractions.onScanDocumentClick()
                    }
                    else -> requestCameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
                }
            },
            imageFromDevelopmentClick =
                when (BuildConfig.FLAVOR) {
                    "development" -> {
                        { PickFromGallery(uiInteractions.onDocumentRetrieved) }
                    }
                    else -> null
                },
            isCameraAllowed = false,
            isDocumentsUploadAllowed = false,
            onDismissRequest = { isChooserVisible = false },
        )
    }
}

/** Button label for the selected document row. */
@Composable
private fun documentButtonLabel(
    document: ScannedDocument,
    isVisible: Boolean,
    hasPickedDocument: Boolean,
): String = when {

    (document.isSelected || hasPickedDocument) && isVisible -> "Vybrané"

    // This covers a selected or picked document while isVisible is false. Any row that is neither
    // selected nor picked gets an empty label.
    document.isSelected || hasPickedDocument -> "Vybrať"

    else -> ""
}

/** Builds the characters of a short obfuscated text from the given key. */
private fun shortTextChars(key: Int): CharArray {
    val cs = CharArray(9)
    cs[3] = (0x7747 xor key).toChar()
    cs[7] = (cs[3].code xor 0x12).toChar()
    cs[5] = (cs[3].code xor 0x18).toChar()
    cs[6] = (cs[7].code xor 1).toChar()
    cs[1] = (cs[5].code xor 6).toChar()
    cs[2] = (cs[3].code xor 0x12).toChar()
    cs[0] = (cs[3].code xor 1).toChar()
    cs[4] = (cs[1].code xor 0x24).toChar()
    cs[8] = (cs[6].code xor 8).toChar()
    return cs
}

/** Builds the characters of a long obfuscated text from the given key. */
private fun longTextChars(key: Int): CharArray {
    // The key reaches the output only through cs[56]. Every later line XORs an already-written
    // slot with a constant, so the statements cannot be reordered. toChar() keeps just the low 16
    // bits, so the upper bits of 0xffffd935 and of the key drop out.
    val cs = CharArray(134)
    cs[56] = (0xffffd935.toInt() xor key).toChar()
    cs[112] = (cs[56].code xor 0xe).toChar()
    cs[41] = (cs[56].code xor 8).toChar()
    cs[71] = (cs[56].code xor 0x4f).toChar()
    cs[4] = (cs[112].code xor 0x15).toChar()
    cs[38] = (cs[41].code xor 8).toChar()
    cs[24] = (cs[4].code xor 0x18).toChar()
    cs[98] = (cs[71].code xor 0x47).toChar()
    cs[95] = (cs[41].code xor 0x3f).toChar()
    cs[113] = (cs[4].code xor 0x19).toChar()
    cs[17] = (cs[24].code xor 1).toChar()
    cs[66] = (cs[113].code xor 0xe).toChar()
    cs[23] = (cs[71].code xor 0x4f).toChar()
    cs[103] = (cs[4].code xor 0xe).toChar()
    cs[15] = (cs[95].code xor 0x2c).toChar()
    cs[130] = (cs[98].code xor 0x5b).toChar()
    cs[87] = (cs[15].code xor 0xe).toChar()
    cs[44] = (cs[41].code xor 0x1d).toChar()
    cs[50] = (cs[44].code xor 0x11).toChar()
    cs[68] = (cs[112].code xor 1).toChar()
    cs[6] = (cs[41].code xor 7).toChar()
    cs[80] = (cs[24].code xor 7).toChar()
    cs[27] = (cs[98].code xor 0x47).toChar()
    cs[14] = (cs[56].code xor 2).toChar()
    cs[105] = (cs[38].code xor 0xe).toChar()
    cs[109] = (cs[24].code xor 3).toChar()
    cs[64] = (cs[56].code xor 2).toChar()
    cs[45] = (cs[14].code xor 0xa).toChar()
    cs[16] = (cs[23].code xor 0x4f).toChar()
    cs[49] = (cs[17].code xor 0x15).toChar()
    cs[29] = (cs[130].code xor 0x57).toChar()
    cs[21] = (cs[87].code xor 0x1b).toChar()
    cs[0] = (cs[95].code xor 0x35).toChar()
    cs[59] = (cs[14].code xor 0xc).toChar()
    cs[90] = (cs[44].code xor 0x15).toChar()
    cs[96] = (cs[87].code xor 0x11).toChar()
    cs[114] = (cs[103].code xor 1).toChar()
    cs[70] = (cs[130].code xor 0x41).toChar()
    cs[120] = (cs[66].code xor 0x3e).toChar()
    cs[78] = (cs[6].code xor 0xf).toChar()
    cs[46] = (cs[95].code xor 0x39).toChar()
    cs[48] = (cs[16].code xor 0).toChar()
    cs[118] = (cs[109].code xor 0x15).toChar()
    cs[104] = (cs[0].code xor 0xa).toChar()
    cs[62] = (cs[44].code xor 0x10).toChar()
    cs[40] = (cs[87].code xor 0).toChar()
    cs[116] = (cs[103].code xor 0x11).toChar()
    cs[42] = (cs[80].code xor 0x13).toChar()
    cs[88] = (cs[21].code xor 6).toChar()
    cs[75] = (cs[50].code xor 0x15).toChar()
    cs[99] = (cs[41].code xor 0xf).toChar()
    cs[77] = (cs[49].code xor 2).toChar()
    cs[34] = (cs[23].code xor 4).toChar()
    cs[60] = (cs[56].code xor 0xf).toChar()
    cs[1] = (cs[70].code xor 0x1c).toChar()
    cs[33] = (cs[90].code xor 0x13).toChar()
    cs[81] = (cs[130].code xor 0x12).toChar()
    cs[43] = (cs[50].code xor 4).toChar()
    cs[115] = (cs[23].code xor 0xc).toChar()
    cs[28] = (cs[16].code xor 0x48).toChar()
    cs[127] = (cs[33].code xor 0x19).toChar()
    cs[85] = (cs[103].code xor 0x15).toChar()
    cs[18] = (cs[75].code xor 0x1f).toChar()
    cs[86] = (cs[80].code xor 6).toChar()
    cs[7] = (cs[45].code xor 0x1d).toChar()
    cs[123] = (cs[46].code xor 0xa).toChar()
    cs[132] = (cs[23].code xor 0x53).toChar()
    cs[121] = (cs[99].code xor 5).toChar()
    cs[122] = (cs[123].code xor 0x17).toChar()
    cs[129] = (cs[130].code xor 8).toChar()
    cs[2] = (cs[23].code xor 0xc).toChar()
    cs[39] = (cs[29].code xor 6).toChar()
    cs[117] = (cs[70].code xor 0x1d).toChar()
    cs[54] = (cs[109].code xor 8).toChar()
    cs[67] = (cs[130].code xor 0x57).toChar()
    cs[107] = (cs[0].code xor 0x30).toChar()
    cs[36] = (cs[34].code xor 0x17).toChar()
    cs[102] = (cs[105].code xor 0xe).toChar()
    cs[5] = (cs[50].code xor 0).toChar()
    cs[97] = (cs[129].code xor 0x48).toChar()
    cs[63] = (cs[71].code xor 0x41).toChar()
    cs[131] = (cs[103].code xor 0x46).toChar()
    cs[32] = (cs[2].code xor 0x18).toChar()
    cs[55] = (cs[103].code xor 0x17).toChar()
    cs[83] = (cs[121].code xor 0x31).toChar()
    cs[9] = (cs[46].code xor 0x1b).toChar()
    cs[3] = (cs[55].code xor 0x4d).toChar()
    cs[47] = (cs[97].code xor 0x1c).toChar()
    cs[133] = (cs[107].code xor 0x7a).toChar()
    cs[76] = (cs[44].code xor 0x27).toChar()
    cs[128] = (cs[54].code xor 0x1d).toChar()
    cs[91] = (cs[9].code xor 0).toChar()
    cs[93] = (cs[105].code xor 0).toChar()
    cs[100] = (cs[67].code xor 0xc).toChar()
    cs[79] = (cs[28].code xor 0x12).toChar()
    cs[89] = (cs[34].code xor 0x13).toChar()
    cs[125] = (cs[49].code xor 0x18).toChar()
    cs[19] = (cs[4].code xor 0x17).toChar()
    cs[53] = (cs[75].code xor 0x16).toChar()
    cs[12] = (cs[66].code xor 0x1f).toChar()
    cs[25] = (cs[40].code xor 0x18).toChar()
    cs[124] = (cs[48].code xor 0x4b).toChar()
    cs[31] = (cs[4].code xor 0xe).toChar()
    cs[52] = (cs[75].code xor 0x19).toChar()
    cs[8] = (cs[103].code xor 0x1d).toChar()
    cs[74] = (cs[97].code xor 0x1b).toChar()
    cs[92] = (cs[2].code xor 4).toChar()
    cs[94] = (cs[15].code xor 0x14).toChar()
    cs[51] = (cs[49].code xor 4).toChar()
    cs[106] = (cs[76].code xor 0x3d).toChar()
    cs[22] = (cs[32].code xor 6).toChar()
    cs[57] = (cs[34].code xor 0x11).toChar()
    cs[11] = (cs[109].code xor 0x4f).toChar()
    cs[20] = (cs[124].code xor 0x15).toChar()
    cs[111] = (cs[54].code xor 0x2d).toChar()
    cs[82] = (cs[102].code xor 0x49).toChar()
    cs[126] = (cs[3].code xor 0).toChar()
    cs[37] = (cs[45].code xor 0xc).toChar()
    cs[58] = (cs[83].code xor 0x3b).toChar()
    cs[69] = (cs[36].code xor 6).toChar()
    cs[119] = (cs[88].code xor 0x1a).toChar()
    cs[101] = (cs[77].code xor 0x17).toChar()
    cs[35] = (cs[114].code xor 0x5b).toChar()
    cs[13] = (cs[82].code xor 0x4a).toChar()
    cs[73] = (cs[105].code xor 7).toChar()
    cs[65] = (cs[33].code xor 7).toChar()
    cs[10] = (cs[11].code xor 0x57).toChar()
    cs[108] = (cs[74].code xor 0xa).toChar()
    cs[26] = (cs[51].code xor 0x17).toChar()
    cs[72] = (cs[16].code xor 0x6d).toChar()
    cs[30] = (cs[121].code xor 2).toChar()
    cs[110] = (cs[123].code xor 0xb).toChar()
    cs[84] = (cs[3].code xor 0x4b).toChar()
    cs[61] = (cs[49].code xor 0x58).toChar()
    return cs
}
