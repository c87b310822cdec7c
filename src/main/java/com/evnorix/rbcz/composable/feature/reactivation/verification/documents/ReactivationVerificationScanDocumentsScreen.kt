/*
 * Renders the reactivation document-scanning screen and the pieces it is built from.
 * ReactivationVerificationScanDocumentsScreen reads a state object and shows, inside a centred
 * sheet, either a waiting-for-review section or the document list. It keeps two remembered values:
 * whether the source chooser dialog is visible, and the last camera permission result. Tapping the
 * camera option runs the permission request until a grant is recorded, and calls the scan
 * interaction only after that. Content and its previews lay out a document heading with chips for
 * the front and back sides, and a group of private functions fills character arrays from an
 * integer key through chains of XOR steps.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.ScannedDocument
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

// Turns a scanned document's type into its display label.
@Composable
private fun documentTypeLabel(document: ScannedDocument): String =
    stringResource(
        when (document.type) {
            // Each document type maps to its own string resource, and the chosen id is resolved
            // through stringResource, so the label follows the app's current resources.
            DocumentType.ID_CARD          -> R.string.spb_reactivation_documents_id
            DocumentType.PASSPORT         -> R.string.spb_reactivation_documents_passport
            DocumentType.DRIVERS_LICENSE  -> R.string.spb_reactivation_documents_driving_license
        },
    )

// Chip for a document; selected and showing a check mark once the document is scanned.

@Composable
private fun scannedChip(scanned: Boolean, label: String) {
    // Both isSelected and appearance follow the same scanned flag, so the chip's selected state
    // and its colours always agree.
    ChipUDS(
        label = label,
        isSelected = scanned,
        appearance = if (scanned) ChipAppearance.Selected else ChipAppearance.Default,
        iconLeading = { appearance, _ ->
            if (scanned) {
                // The icon slot receives the chip's appearance and draws the check mark only when
                // scanned, tinted from appearance.content(). The null contentDescription marks the
                // icon as decorative for accessibility services, because the chip label already
                // carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
                    tint = appearance.content(),
                )
            }
        },
    )
}

/**
 * Shows a heading, an instruction caption and one or two side chips. The front chip is checked
 * from isFrontSideScanned, but the back chip is checked from areAllSidesScanned. With hasBackSide
 * true, the front scanned and the back not, this gives one checked chip and one plain chip, as in
 * the dark preview.
 */
@Composable
private fun Content(
    scannedDocument: ScannedDocument,
    hasBackSide: Boolean,
    isFrontSideScanned: Boolean,
    areAllSidesScanned: Boolean
) {
    // The outer row fills the available space and centres its only child vertically, and the
    // column inside it centres its children horizontally.
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading text comes from documentTypeLabel. The caption is rich text from
            // documentInstructionText with the accent colour attribute applied, and the group is
            // centred to match the column. The second positional argument is passed as null.
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                    text = documentTypeLabel(scannedDocument)
                ),
                null,
                caption = HeadlineGroupCaption.RichText(
                    value = documentInstructionText(scannedDocument),
                    attributes = listOf(RichTextAttributes.accentColorAttribute())
                ),
                alignment = HeadlineGroupAlignment.Center
            )
            // The chips sit side by side in a single row, front first and back after it.
            Row {
                // The front chip is present for every document type, whatever the value of
                // hasBackSide.
                scannedChip(
                    scanned = isFrontSideScanned,
                    label = stringResource(id = R.string.spb_reactivation_documents_id_front)
                )
                // The back side chip is shown only for documents that have a back side
                if (hasBackSide) {
                    // This chip is checked only once every side is done, so a scanned front alone
                    // leaves it unchecked.
                    scannedChip(
                        scanned = areAllSidesScanned,
                        label = stringResource(id = R.string.spb_reactivation_documents_id_back)
                    )
                }
            }
        }
    }
}


/**
 * Dark-mode preview with the front side scanned and the back still pending, which shows one
 * checked chip and one unchecked chip.
 */
@DarkThemePreview
@Composable
private fun ContentPreviewDark() {
    // Wraps the content in the design-system theme with dark mode on, so the chip and icon colours
    // resolve from that theme.
    designSystemTheme(isInDarkMode = true) {
        Content(
            scannedDocument = ScannedDocument.OLD_ID_CARD,
            hasBackSide = true,
            isFrontSideScanned = true,
            areAllSidesScanned = false
        )
    }
}

/**
 * Light-mode preview with nothing scanned, so both chips use their default appearance and no check
 * mark is drawn.
 */
@LightThemePreview
@Composable
private fun ContentPreviewLight() {
    // Wraps the content in the design-system theme with dark mode off, so the chip colours come
    // from the light palette.
    designSystemTheme(isInDarkMode = false) {
        Content(
            scannedDocument = ScannedDocument.OLD_ID_CARD,
            hasBackSide = true,
            isFrontSideScanned = false,
            areAllSidesScanned = false
        )
    }
}

/** Layout and navigation for scanning identity documents during reactivation. */
@Composable
fun ReactivationVerificationScanDocumentsScreen(
    state: ReactivationVerificationScanDocumentsState,
    uiInteractions: ReactivationVerificationScanDocumentsInteractions,
    modifier: Modifier = Modifier,
) {
    // The Box fills the area given by the caller's modifier. The sheet and the chooser dialog are
    // both its children, so the dialog is composed alongside the sheet rather than replacing it.
    Box(modifier.fillMaxSize()) {
        // Null means no permission result has arrived yet. Like the flag below, it is held with
        // remember, so it survives recomposition but starts again from its initial value when the
        // screen leaves composition.
        var cameraPermission by remember { mutableStateOf<CameraAccess?>(null) }

        // Set to true by the document list button, and cleared when a scan starts or the dialog is
        // dismissed.
        var isChooserVisible by remember { mutableStateOf(false) }

        // The launcher asks for a group of permissions and returns a map from each permission to
        // its grant result; only the camera entry is read.
        val requestCameraPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            cameraPermission = when (permissions[Manifest.permission.CAMERA]) {
                // A missing entry reads as null and, like false, falls through to NOT_ALLOWED. For
                // example, a result map of {CAMERA=true} gives ALLOWED, while an empty map gives
                // NOT_ALLOWED.
                true -> CameraAccess.ALLOWED
                else -> CameraAccess.NOT_ALLOWED
            }
        }

        // The sheet shows the state's title and description above whichever section the loading
        // flag selects.
        CenterSheetActionsLayout(
            title = state.title,
            description = state.description,
        ) {
            // verificationLoadingFeedback is nullable. True shows the waiting-for-review section,
            // and both false and null show the document list.
            when (state.verificationLoadingFeedback) {
                true -> ReactivationVerificationWaitingForReviewFeedbackSection()
                // The list takes the documents and the delete callback straight from state.
                // buttonAction builds the button from the same list and receives a callback that
                // opens the chooser.
                false, null -> ReactivationVerificationDocumentListSection(
                    listOfDocuments = state.listOfDocuments,
                    onDeleteScannedDocument = state.onDeleteScan,
                    buttonAction = buttonAction(documents = state.listOfDocuments) {
                        // This only flips local state; opening the chooser does not touch the
                        // camera or the permission yet.
                        isChooserVisible = true
                    },
                )

                else -> {
                    // Ignore
                }
            }
        }

        // The chooser is always composed and is shown or hidden through isChooserVisible, with its
        // title and description taken from state. The gallery action is supplied only when the
        // build flavor is "development"; every other flavor passes null.
        ReactivationVerificationDocumentOptionsDialogSection(
            isVisible = isChooserVisible,
            title = state.dialogTitle,
            description = state.dialogDescription,
            onContinueWithCameraClick = {
                when (cameraPermission) {
                    // With a recorded grant, the scan starts. For null or NOT_ALLOWED, a tap only
                    // launches the permission request and the dialog stays open. The permission
                    // callback stores the result without starting the scan, so after granting, the
                    // user taps the camera option again to proceed.
                    CameraAccess.ALLOWED -> {
                        // The chooser is hidden before the scan interaction runs, so it is already
                        // closed when the scan begins.
                        isChooserVisible = false
                        // The scan itself is handled entirely by the interactions object; this
                        // screen only decides when to call it.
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

    // This branch is reached when the row is selected or has a picked document but is not visible;
    // when neither holds, the else branch applies. For example, isSelected false,
    // hasPickedDocument true and isVisible true gives "Vybrané", while the same inputs with
    // isVisible false give "Vybrať".
    document.isSelected || hasPickedDocument -> "Vybrať"

    else -> ""
}

/** Builds the characters of a short obfuscated text from the given key. */
private fun shortTextChars(key: Int): CharArray {
    // All nine slots, 0 through 8, are written exactly once. Only slot 3 reads the key; every
    // other slot is an already written slot XORed with a small constant.
    val cs = CharArray(9)
    // toChar keeps the low 16 bits of the Int, so only the key's low 16 bits can affect the
    // result.
    cs[3] = (0x7747 xor key).toChar()
    // Each step reads only slots written above it, so reordering these lines could read a slot
    // that still holds the initial zero char.
    cs[7] = (cs[3].code xor 0x12).toChar()
    cs[5] = (cs[3].code xor 0x18).toChar()
    cs[6] = (cs[7].code xor 1).toChar()
    cs[1] = (cs[5].code xor 6).toChar()
    // Because XOR composes, every slot equals slot 3 XOR one fixed value. Flipping a bit of the
    // key therefore flips the same bit in all nine chars; for example, keys 0 and 1 give arrays
    // that differ only in bit 0 of each char.
    cs[2] = (cs[3].code xor 0x12).toChar()
    cs[0] = (cs[3].code xor 1).toChar()
    cs[4] = (cs[1].code xor 0x24).toChar()
    cs[8] = (cs[6].code xor 8).toChar()
    // The result is returned as a CharArray, not a String.
    return cs
}

/** Builds the characters of a long obfuscated text from the given key. */
private fun longTextChars(key: Int): CharArray {
    // The array holds 134 chars. Slot 56 is the only one seeded from the key, and the lines below
    // derive slots from slots set above them, so their order matters.
    val cs = CharArray(134)
    // 0xffffd935.toInt() is a negative Int. After the XOR, toChar keeps only the low 16 bits, so
    // the sign bits above them never reach the array.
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
    // XOR with 0 copies slot 16 unchanged, so positions 48 and 16 always hold the same char for
    // any key; the other xor 0 lines below behave the same way.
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
    // However long the path back to slot 56, XOR is associative, so each slot ends up as the seed
    // XOR one fixed constant. A change in the key therefore shifts every derived slot by the same
    // bit pattern.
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
    // Slot 3 is derived late, through slots 55 and 103, which themselves trace back to slot 4 and
    // the seed. It still has to follow all of them in the sequence.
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

// Each of these functions builds and fills a table of characters from an integer key by chained XOR.

private fun decodeCharTable132(i: Int): CharArray {
    // The same scheme over 132 slots: slot 18 is seeded from 0xffffa6a9 XOR the key, and each
    // later line derives a slot from one set earlier.
    val cs = CharArray(132)
    // As in the longer table, toChar discards everything above bit 15, so only the low 16 bits of
    // i take part.
    cs[18] = (0xffffa6a9.toInt() xor i).toChar()
    cs[53] = (cs[18].code xor 9).toChar()
    cs[30] = (cs[18].code xor 0xe).toChar()
    cs[99] = (cs[53].code xor 5).toChar()
    cs[112] = (cs[30].code xor 0x14).toChar()
    cs[86] = (cs[18].code xor 6).toChar()
    cs[58] = (cs[53].code xor 0xf).toChar()
    cs[70] = (cs[18].code xor 0x1c).toChar()
    cs[27] = (cs[86].code xor 0x47).toChar()
    cs[131] = (cs[86].code xor 0x40).toChar()
    cs[38] = (cs[18].code xor 0xe).toChar()
    cs[130] = (cs[99].code xor 0x52).toChar()
    cs[9] = (cs[53].code xor 0x12).toChar()
    cs[123] = (cs[38].code xor 0xf).toChar()
    cs[126] = (cs[58].code xor 0x1d).toChar()
    cs[105] = (cs[126].code xor 0x27).toChar()
    cs[7] = (cs[27].code xor 0x5a).toChar()
    cs[11] = (cs[70].code xor 0x5d).toChar()
    cs[46] = (cs[130].code xor 0x5e).toChar()
    cs[23] = (cs[112].code xor 0x14).toChar()
    cs[40] = (cs[23].code xor 0x15).toChar()
    cs[71] = (cs[131].code xor 7).toChar()
    cs[24] = (cs[46].code xor 0xd).toChar()
    cs[8] = (cs[30].code xor 8).toChar()
    cs[28] = (cs[126].code xor 0x12).toChar()
    cs[3] = (cs[86].code xor 0x47).toChar()
    cs[127] = (cs[112].code xor 0x4f).toChar()
    cs[111] = (cs[126].code xor 0x17).toChar()
    cs[44] = (cs[131].code xor 0x5d).toChar()
    cs[128] = (cs[86].code xor 0x58).toChar()
    cs[114] = (cs[9].code xor 0x11).toChar()
    cs[61] = (cs[58].code xor 0x47).toChar()
    cs[90] = (cs[130].code xor 0x58).toChar()
    cs[119] = (cs[114].code xor 6).toChar()
    // XOR with 0 makes slot 106 a plain copy of slot 119, which itself descends from slots 114, 9,
    // 53 and the seed.
    cs[106] = (cs[119].code xor 0).toChar()
    cs[107] = (cs[53].code xor 7).toChar()
    cs[84] = (cs[99].code xor 0).toChar()
    cs[77] = (cs[61].code xor 0x40).toChar()
    cs[78] = (cs[126].code xor 0).toChar()
    cs[117] = (cs[105].code xor 0x20).toChar()
    cs[103] = (cs[111].code xor 0xc).toChar()
    cs[26] = (cs[128].code xor 0x54).toChar()
    cs[75] = (cs[106].code xor 0x17).toChar()
    cs[31] = (cs[46].code xor 0x1b).toChar()
    cs[45] = (cs[53].code xor 0xf).toChar()
    cs[80] = (cs[84].code xor 0x4b).toChar()
    cs[33] = (cs[77].code xor 0x1c).toChar()
    cs[65] = (cs[58].code xor 0x1c).toChar()
    cs[50] = (cs[114].code xor 0).toChar()
    cs[19] = (cs[44].code xor 0x19).toChar()
    cs[67] = (cs[9].code xor 0x11).toChar()
    cs[97] = (cs[30].code xor 7).toChar()
    cs[59] = (cs[28].code xor 9).toChar()
    cs[25] = (cs[30].code xor 0xd).toChar()
    cs[12] = (cs[23].code xor 0x13).toChar()
    cs[56] = (cs[70].code xor 0x12).toChar()
    cs[129] = (cs[111].code xor 0x57).toChar()
    cs[39] = (cs[56].code xor 2).toChar()
    cs[4] = (cs[78].code xor 0xe).toChar()
    cs[92] = (cs[7].code xor 0x1a).toChar()
    cs[110] = (cs[65].code xor 0x1a).toChar()
    cs[76] = (cs[129].code xor 0x51).toChar()
    cs[96] = (cs[46].code xor 6).toChar()
    cs[79] = (cs[24].code xor 0x42).toChar()
    cs[87] = (cs[9].code xor 2).toChar()
    cs[0] = (cs[27].code xor 0x4d).toChar()
    cs[95] = (cs[19].code xor 0x1f).toChar()
    cs[49] = (cs[105].code xor 0x25).toChar()
    cs[52] = (cs[128].code xor 0x58).toChar()
    cs[15] = (cs[128].code xor 0x4b).toChar()
    cs[57] = (cs[95].code xor 6).toChar()
    cs[22] = (cs[59].code xor 0x1c).toChar()
    cs[109] = (cs[131].code xor 0x6d).toChar()
    cs[20] = (cs[40].code xor 4).toChar()
    cs[93] = (cs[71].code xor 0x78).toChar()
    cs[13] = (cs[78].code xor 0x16).toChar()
    cs[43] = (cs[65].code xor 0x14).toChar()
    cs[74] = (cs[127].code xor 0x54).toChar()
    cs[104] = (cs[75].code xor 0x1a).toChar()
    // Another plain copy: slot 122 always equals slot 26 for any key.
    cs[122] = (cs[26].code xor 0).toChar()
    cs[73] = (cs[74].code xor 1).toChar()
    cs[29] = (cs[40].code xor 0x11).toChar()
    cs[116] = (cs[67].code xor 0x11).toChar()
    cs[113] = (cs[96].code xor 4).toChar()
    cs[88] = (cs[0].code xor 2).toChar()
    cs[81] = (cs[95].code xor 0x20).toChar()
    cs[21] = (cs[129].code xor 0x5b).toChar()
    cs[64] = (cs[78].code xor 0x17).toChar()
    cs[32] = (cs[15].code xor 0xf).toChar()
    cs[10] = (cs[129].code xor 0x4d).toChar()
    cs[102] = (cs[106].code xor 0xa).toChar()
    cs[55] = (cs[15].code xor 0x19).toChar()
    cs[37] = (cs[0].code xor 6).toChar()
    cs[36] = (cs[70].code xor 1).toChar()
    cs[85] = (cs[9].code xor 0).toChar()
    cs[35] = (cs[31].code xor 0x5a).toChar()
    cs[54] = (cs[84].code xor 0xa).toChar()
    cs[72] = (cs[78].code xor 0x37).toChar()
    cs[100] = (cs[32].code xor 0x14).toChar()
    cs[101] = (cs[52].code xor 0x1d).toChar()
    cs[5] = (cs[46].code xor 0xa).toChar()
    cs[82] = (cs[32].code xor 0x10).toChar()
    cs[1] = (cs[123].code xor 1).toChar()
    cs[48] = (cs[105].code xor 0x7d).toChar()
    cs[47] = (cs[122].code xor 0xb).toChar()
    cs[98] = (cs[117].code xor 0x1a).toChar()
    cs[66] = (cs[100].code xor 0xc).toChar()
    cs[115] = (cs[15].code xor 0x14).toChar()
    cs[62] = (cs[85].code xor 0x10).toChar()
    cs[94] = (cs[110].code xor 0xa).toChar()
    cs[14] = (cs[1].code xor 0xc).toChar()
    cs[120] = (cs[119].code xor 0x11).toChar()
    cs[89] = (cs[52].code xor 0x1d).toChar()
    cs[34] = (cs[74].code xor 0xb).toChar()
    cs[83] = (cs[80].code xor 0x49).toChar()
    cs[6] = (cs[47].code xor 0).toChar()
    cs[63] = (cs[28].code xor 9).toChar()
    cs[121] = (cs[58].code xor 0xc).toChar()
    cs[2] = (cs[73].code xor 2).toChar()
    cs[124] = (cs[84].code xor 0x4d).toChar()
    cs[68] = (cs[46].code xor 1).toChar()
    cs[60] = (cs[97].code xor 8).toChar()
    cs[42] = (cs[126].code xor 2).toChar()
    cs[51] = (cs[39].code xor 0x11).toChar()
    cs[17] = (cs[129].code xor 0x57).toChar()
    cs[108] = (cs[95].code xor 0x1c).toChar()
    cs[91] = (cs[130].code xor 0x5e).toChar()
    cs[118] = (cs[44].code xor 0x27).toChar()
    cs[125] = (cs[49].code xor 0x1d).toChar()
    cs[69] = (cs[28].code xor 0x12).toChar()
    cs[16] = (cs[73].code xor 0x41).toChar()
    // This is the last write before return. Since every slot descends from slot 18, the whole
    // table depends only on the low 16 bits of i.
    cs[41] = (cs[49].code xor 0x1f).toChar()
    return cs
}

/**
 * Thirteen slots, 0 through 12, are each written exactly once, seeded at slot 2 from 0xffffdcee
 * XOR the key.
 */
private fun decodeCharTable13(i: Int): CharArray {
    val cs = CharArray(13)
    // toChar drops the upper bits, so only the low 16 bits of i matter here as well.
    cs[2] = (0xffffdcee.toInt() xor i).toChar()
    cs[4] = (cs[2].code xor 0x19).toChar()
    cs[10] = (cs[2].code xor 0x1a).toChar()
    cs[0] = (cs[4].code xor 1).toChar()
    // XOR with 0 means slots 5 and 0 always match, whatever the key.
    cs[5] = (cs[0].code xor 0).toChar()
    cs[11] = (cs[10].code xor 9).toChar()
    cs[7] = (cs[5].code xor 0x1c).toChar()
    // Slot 3 is reached through slots 7, 5, 0 and 4 back to slot 2. The constants along that path
    // combine into a single fixed value XORed with slot 2.
    cs[3] = (cs[7].code xor 0x31).toChar()
    cs[9] = (cs[3].code xor 0x2f).toChar()
    cs[12] = (cs[9].code xor 0x1e).toChar()
    cs[1] = (cs[10].code xor 0xd).toChar()
    cs[8] = (cs[9].code xor 3).toChar()
    // After this line all 13 slots are filled, so no position keeps its initial zero char.
    cs[6] = (cs[4].code xor 0x1b).toChar()
    return cs
}

/**
 * 167 slots are seeded at slot 4. Slot 132 is derived first and serves as the source for several
 * slots that follow.
 */
private fun decodeCharTable167(i: Int): CharArray {
    val cs = CharArray(167)
    // The seed keeps only the low 16 bits of 0xffffa2e8 XOR i, as in the other tables.
    cs[4] = (0xffffa2e8.toInt() xor i).toChar()
    cs[132] = (cs[4].code xor 0x13).toChar()
    cs[101] = (cs[132].code xor 6).toChar()
    // XOR with 0 copies slot 132, so slots 122 and 132 always hold equal chars; the other xor 0
    // lines in this function make similar pairs.
    cs[122] = (cs[132].code xor 0).toChar()
    cs[119] = (cs[132].code xor 8).toChar()
    cs[40] = (cs[132].code xor 0x1d).toChar()
    cs[21] = (cs[119].code xor 0xe).toChar()
    cs[99] = (cs[21].code xor 1).toChar()
    cs[150] = (cs[119].code xor 4).toChar()
    cs[162] = (cs[119].code xor 0x15).toChar()
    cs[82] = (cs[4].code xor 0x15).toChar()
    cs[157] = (cs[82].code xor 0xa).toChar()
    cs[137] = (cs[82].code xor 0x1b).toChar()
    cs[36] = (cs[40].code xor 6).toChar()
    cs[79] = (cs[99].code xor 0xf).toChar()
    cs[33] = (cs[82].code xor 0x1d).toChar()
    cs[26] = (cs[40].code xor 0x11).toChar()
    cs[80] = (cs[137].code xor 0).toChar()
    cs[65] = (cs[33].code xor 7).toChar()
    cs[59] = (cs[101].code xor 0).toChar()
    cs[110] = (cs[33].code xor 0x11).toChar()
    cs[66] = (cs[36].code xor 0x1f).toChar()
    cs[72] = (cs[26].code xor 0x37).toChar()
    cs[123] = (cs[122].code xor 0x1f).toChar()
    cs[124] = (cs[59].code xor 0xe).toChar()
    cs[47] = (cs[40].code xor 0x1a).toChar()
    cs[86] = (cs[110].code xor 0x11).toChar()
    cs[62] = (cs[86].code xor 0x16).toChar()
    cs[50] = (cs[99].code xor 0xb).toChar()
    cs[54] = (cs[119].code xor 8).toChar()
    cs[8] = (cs[86].code xor 0x1b).toChar()
    cs[53] = (cs[21].code xor 9).toChar()
    cs[52] = (cs[59].code xor 6).toChar()
    cs[100] = (cs[33].code xor 0x36).toChar()
    cs[84] = (cs[137].code xor 0x22).toChar()
    cs[35] = (cs[66].code xor 0x43).toChar()
    cs[118] = (cs[150].code xor 0).toChar()
    cs[11] = (cs[52].code xor 0x47).toChar()
    cs[38] = (cs[123].code xor 0x17).toChar()
    cs[2] = (cs[118].code xor 8).toChar()
    cs[60] = (cs[26].code xor 0xb).toChar()
    cs[41] = (cs[65].code xor 0x1c).toChar()
    cs[148] = (cs[122].code xor 0x1c).toChar()
    cs[135] = (cs[82].code xor 0xc).toChar()
    cs[105] = (cs[101].code xor 0xa).toChar()
    cs[103] = (cs[47].code xor 0x1b).toChar()
    cs[45] = (cs[40].code xor 0x1d).toChar()
    cs[141] = (cs[50].code xor 0x36).toChar()
    cs[129] = (cs[36].code xor 0x24).toChar()
    cs[70] = (cs[135].code xor 0x10).toChar()
    cs[61] = (cs[2].code xor 0x43).toChar()
    cs[76] = (cs[150].code xor 0x11).toChar()
    cs[69] = (cs[148].code xor 1).toChar()
    cs[5] = (cs[65].code xor 0x10).toChar()
    cs[55] = (cs[36].code xor 0x11).toChar()
    cs[131] = (cs[55].code xor 0x11).toChar()
    cs[90] = (cs[162].code xor 0x17).toChar()
    cs[15] = (cs[123].code xor 0xc).toChar()
    cs[136] = (cs[118].code xor 4).toChar()
    cs[77] = (cs[79].code xor 8).toChar()
    cs[23] = (cs[61].code xor 0x4f).toChar()
    cs[83] = (cs[66].code xor 3).toChar()
    cs[14] = (cs[99].code xor 0xd).toChar()
    cs[116] = (cs[53].code xor 0x4e).toChar()
    cs[93] = (cs[80].code xor 0x1d).toChar()
    cs[95] = (cs[101].code xor 1).toChar()
    cs[29] = (cs[131].code xor 0x17).toChar()
    cs[104] = (cs[118].code xor 8).toChar()
    cs[161] = (cs[35].code xor 0x45).toChar()
    cs[143] = (cs[105].code xor 4).toChar()
    cs[13] = (cs[66].code xor 0xf).toChar()
    cs[39] = (cs[52].code xor 0xa).toChar()
    cs[12] = (cs[29].code xor 0x17).toChar()
    cs[43] = (cs[105].code xor 4).toChar()
    cs[120] = (cs[131].code xor 0x11).toChar()
    cs[56] = (cs[104].code xor 0xc).toChar()
    cs[51] = (cs[56].code xor 0x13).toChar()
    cs[91] = (cs[47].code xor 0xf).toChar()
    // Slot 147 copies slot 90 unchanged, so the two positions stay equal for any key.
    cs[147] = (cs[90].code xor 0).toChar()
    cs[6] = (cs[116].code xor 0x46).toChar()
    cs[155] = (cs[116].code xor 0x4b).toChar()
    cs[44] = (cs[72].code xor 0x26).toChar()
    cs[154] = (cs[104].code xor 0x3e).toChar()
    cs[102] = (cs[162].code xor 0x17).toChar()
    cs[30] = (cs[154].code xor 0x32).toChar()
    cs[9] = (cs[135].code xor 0x17).toChar()
    cs[126] = (cs[61].code xor 0x47).toChar()
    cs[127] = (cs[50].code xor 0xa).toChar()
    cs[42] = (cs[70].code xor 5).toChar()
    cs[163] = (cs[150].code xor 0x5f).toChar()
    cs[68] = (cs[132].code xor 7).toChar()
    cs[32] = (cs[124].code xor 0x14).toChar()
    cs[130] = (cs[163].code xor 0x5f).toChar()
    cs[34] = (cs[79].code xor 4).toChar()
    cs[140] = (cs[47].code xor 0).toChar()
    cs[37] = (cs[79].code xor 4).toChar()
    cs[112] = (cs[40].code xor 0x11).toChar()
    cs[19] = (cs[59].code xor 2).toChar()
    cs[85] = (cs[15].code xor 0x1f).toChar()
    cs[97] = (cs[23].code xor 2).toChar()
    cs[71] = (cs[122].code xor 0x47).toChar()
    cs[117] = (cs[19].code xor 0x3f).toChar()
    cs[109] = (cs[91].code xor 0x32).toChar()
    cs[24] = (cs[9].code xor 0x16).toChar()
    cs[64] = (cs[161].code xor 8).toChar()
    cs[94] = (cs[76].code xor 0x1b).toChar()
    cs[151] = (cs[86].code xor 0x1c).toChar()
    cs[63] = (cs[39].code xor 0xc).toChar()
    cs[144] = (cs[19].code xor 3).toChar()
    cs[28] = (cs[132].code xor 0xf).toChar()
    cs[48] = (cs[117].code xor 0x7c).toChar()
    cs[145] = (cs[53].code xor 0x22).toChar()
    cs[18] = (cs[151].code xor 1).toChar()
    cs[125] = (cs[19].code xor 0x19).toChar()
    cs[134] = (cs[150].code xor 0xc).toChar()
    cs[92] = (cs[42].code xor 2).toChar()
    cs[67] = (cs[134].code xor 0xc).toChar()
    cs[138] = (cs[40].code xor 0x1d).toChar()
    cs[133] = (cs[83].code xor 8).toChar()
    cs[0] = (cs[95].code xor 0xd).toChar()
    cs[57] = (cs[65].code xor 1).toChar()
    cs[98] = (cs[144].code xor 0xf).toChar()
    // Slot 165 is later read to derive slots 58, 73 and 96, so it must stay above those lines.
    cs[165] = (cs[90].code xor 0x5a).toChar()
    cs[166] = (cs[23].code xor 0x48).toChar()
    cs[149] = (cs[76].code xor 0x19).toChar()
    cs[156] = (cs[32].code xor 7).toChar()
    cs[58] = (cs[165].code xor 0x50).toChar()
    cs[3] = (cs[150].code xor 0x4b).toChar()
    cs[115] = (cs[149].code xor 0x4d).toChar()
    cs[158] = (cs[93].code xor 0xc).toChar()
    cs[160] = (cs[63].code xor 0x41).toChar()
    cs[74] = (cs[57].code xor 0x15).toChar()
    cs[73] = (cs[165].code xor 0x5c).toChar()
    cs[81] = (cs[62].code xor 0xd).toChar()
    cs[139] = (cs[145].code xor 0x2b).toChar()
    cs[49] = (cs[83].code xor 0x18).toChar()
    cs[22] = (cs[157].code xor 0x16).toChar()
    cs[111] = (cs[42].code xor 4).toChar()
    cs[146] = (cs[69].code xor 0x1b).toChar()
    cs[153] = (cs[19].code xor 0x1e).toChar()
    cs[113] = (cs[69].code xor 0x11).toChar()
    cs[46] = (cs[9].code xor 0x1b).toChar()
    cs[1] = (cs[112].code xor 0xa).toChar()
    cs[159] = (cs[148].code xor 0x1b).toChar()
    cs[75] = (cs[58].code xor 0xa).toChar()
    cs[10] = (cs[62].code xor 0x1d).toChar()
    cs[16] = (cs[110].code xor 0x4d).toChar()
    cs[7] = (cs[71].code xor 0x5a).toChar()
    cs[31] = (cs[30].code xor 0x15).toChar()
    cs[88] = (cs[75].code xor 5).toChar()
    cs[78] = (cs[120].code xor 0x15).toChar()
    cs[27] = (cs[118].code xor 0x4b).toChar()
    cs[20] = (cs[92].code xor 4).toChar()
    cs[25] = (cs[148].code xor 0x19).toChar()
    cs[164] = (cs[158].code xor 0x51).toChar()
    cs[107] = (cs[69].code xor 0).toChar()
    cs[96] = (cs[165].code xor 0x6a).toChar()
    cs[114] = (cs[61].code xor 0x40).toChar()
    cs[128] = (cs[166].code xor 0x47).toChar()
    cs[152] = (cs[66].code xor 0x19).toChar()
    cs[87] = (cs[6].code xor 7).toChar()
    cs[121] = (cs[2].code xor 0x19).toChar()
    cs[89] = (cs[63].code xor 6).toChar()
    cs[108] = (cs[166].code xor 0x5a).toChar()
    cs[106] = (cs[163].code xor 0x54).toChar()
    cs[142] = (cs[26].code xor 6).toChar()
    // This is the final write. The table is returned as a CharArray, and each slot equals the seed
    // XOR a fixed constant set by its derivation path.
    cs[17] = (cs[161].code xor 8).toChar()
    return cs
}
