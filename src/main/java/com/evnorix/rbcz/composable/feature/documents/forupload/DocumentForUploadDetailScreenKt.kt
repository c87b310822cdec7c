/*
 * Supplies the Compose previews for the document-for-upload detail screen, its rewrite dialog and
 * its upload error and success screens. It also defines the two composables most of those previews
 * render, and a group of private builders that each fill a CharArray from one Int key. Each
 * preview wraps its composable in designSystemTheme with a dark or light flag and passes fixed
 * sample state and empty callbacks. DocumentRewriteAlertDialog and UploadErrorScreen hold no state
 * of their own and hand their callbacks and NavHostController straight to design-system
 * components. Each builder writes one seed slot from the key XOR a constant, then fills every
 * other slot it sets from a slot written before it, so its statements must run in the order shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.SheetValue
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialogWithButtons
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.documents.DocumentsListTabType
import cz.rb.app.smartphonebanking.R

// Previews of the document upload detail screen: dark, dark with a bottom sheet, and light.

@DarkThemePreview
@Composable
private fun DocumentForUploadDetailDarkPreview() {
    // Dark variant with the sheet state left at the defaults of rememberBottomSheetScaffoldState,
    // unlike the expanded-sheet preview below.
    designSystemTheme(darkTheme = true) {
        // The scaffold state is remembered inside the theme block, so each preview gets its own
        // state instance instead of sharing one.
        DocumentDetailPreviewContent(rememberBottomSheetScaffoldState())
    }
}

/**
 * Same sample content as the plain dark preview; only the bottom sheet state passed to
 * DocumentDetailPreviewContent differs, so the two previews show the screen with and without the
 * sheet.
 */
@DarkThemePreview
@Composable
private fun DocumentForUploadDetailDarkWithBottomSheetPreview() {
    // The theme flag and the preview annotation must agree, otherwise the preview frame and the
    // design tokens would disagree on dark versus light.
    designSystemTheme(darkTheme = true) {
        // The sheet starts expanded, so the upload methods are shown over the detail.
        DocumentDetailPreviewContent(
            rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Expanded))
        )
    }
}

/**
 * Light counterpart of the first dark preview, with the same sample state and default sheet state,
 * so the two can be compared side by side.
 */
@LightThemePreview
@Composable
private fun DocumentForUploadDetailLightPreview() {
    // darkTheme = false selects the light design tokens to match the LightThemePreview annotation
    // above.
    designSystemTheme(darkTheme = false) {
        // Passes a fresh default scaffold state; the content itself decides how the sheet is laid
        // out from that state.
        DocumentDetailPreviewContent(rememberBottomSheetScaffoldState())
    }
}

/** The detail with one document that already has its files and one that still needs them. */
@Composable
private fun DocumentDetailPreviewContent(bottomSheetState: BottomSheetScaffoldStateUDS) {
    // Resolved once and reused as the screen title and as both document row titles, so changing
    // this resource changes all three in the preview.
    val title = stringResource(R.string.documents_upload_header)
    // loading = false and showDialog = false keep both the loading view and the rewrite dialog
    // off, and every callback is an empty lambda, so taps in the preview change nothing. Only the
    // first document passes pageCount; the second relies on the constructor's default for it.
    DocumentDetailContent(
        navController = rememberNavController(),
        loading = false,
        showDialog = false,
        state = DocumentDetailForUploadState(
            documentId = 1,
            title = title,
            description = null,
            documents = listOf(
                DocumentForUploadInfo(docTypeId = 1, title = title, pageCount = 2),
                DocumentForUploadInfo(docTypeId = 2, title = title),
            ),
            status = "",
            required = false,
        ),
        bottomSheetState = bottomSheetState,
        onMethodSelected = {},
        onSelectedA = {},
        onSelectedB = {},
        onDismiss = {},
        onCollapse = {},
        onUpload = {},
    )
}

/**
 * Renders the rewrite confirmation dialog on its own in the light theme; both answers are empty
 * lambdas, so neither button does anything here.
 */
@LightThemePreview
@Composable
private fun DocumentForUploadDetailWithDialogPreview() {
    // Passes the theme flag positionally; false here means the light theme, matching the
    // annotation.
    designSystemTheme(false) {
        // Shows the dialog outside the detail screen, which is why no showDialog flag or scaffold
        // state is needed.
        DocumentRewriteAlertDialog(
            onDialogYes = {},
            onDialogNo = {}
        )
    }
}

/**
 * Previews the upload failure screen in dark mode with a throwaway NavHostController, so pressing
 * its button navigates nowhere meaningful.
 */
@DarkThemePreview
@Composable
private fun DocumentForUploadErrorScreen() {
    // designSystemTheme(true) and isDarkMode = true below are set separately; they must be changed
    // together to keep the screen consistent with the theme.
    designSystemTheme(true) {
        // rememberNavController() gives an empty controller; it is enough to satisfy the
        // parameter, but it holds no documents list destination.
        UploadErrorScreen(
            navController = rememberNavController(),
            isDarkMode = true
        )
    }
}

/**
 * Light-mode preview of the upload success screen, built the same way as the error preview above,
 * with a throwaway controller.
 */
@LightThemePreview
@Composable
private fun DocumentForUploadSuccessScreen() {
    // The theme flag false and isDarkMode = false below must match for the light rendering to be
    // consistent.
    designSystemTheme(false) {
        // Both the controller and the dark-mode flag are passed straight through; nothing else is
        // configured for this preview.
        UploadSuccessScreen(
            navController = rememberNavController(),
            isDarkMode = false
        )
    }
}

/**
 * Asks the user to confirm replacing documents. It keeps no state: whether it is shown depends
 * only on the caller invoking it, and whatever should happen after either answer belongs in
 * onDialogYes or onDialogNo.
 */
@Composable
internal fun DocumentRewriteAlertDialog(
    onDialogYes: () -> Unit,
    onDialogNo: () -> Unit,
) {
    // The two buttons sit side by side in a horizontal stack, with the "no" choice first in a
    // contained style and the "yes" choice second in the danger style. Each button calls the
    // matching callback directly with no extra handling.
    richTextDialogWithButtons(
        title = RichText(stringResource(R.string.documents_requested_rewrite_alert_heading)),
        content = RichText(stringResource(R.string.documents_requested_rewrite_alert_text)),
        buttons = ButtonStackContainer(
            ButtonStackUDSContent(
                label = stringResource(R.string.documents_requested_rewrite_alert_button_no),
                style = ButtonStyle.Contained,
                onClick = onDialogNo,
            ),
            ButtonStackUDSContent(
                label = stringResource(R.string.documents_requested_rewrite_alert_button_yes),
                style = ButtonStyle.Danger,
                onClick = onDialogYes,
            ),
            orientation = ButtonStackOrientation.Horizontal
        ),
    )
}

/**
 * Shows the upload failure result with a single close button. Pressing it calls
 * openDocumentsListTab with the given controller and DocumentsListTabType.FromBank; isDarkMode is
 * forwarded unchanged to the error screen.
 */
@Composable
internal fun UploadErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // The header reuses the upload screen title, so the error screen carries the same heading as
    // the detail screen it replaces.
    ErrorScreenWithFooterButtons(
        header = stringResource(R.string.documents_upload_header),
        message = stringResource(R.string.documents_upload_result_NOK),
        primaryButtonText = stringResource(R.string.documents_upload_button_close),
        isDarkMode = isDarkMode,
        onPrimaryButtonClick = { openDocumentsListTab(navController, DocumentsListTabType.FromBank) }
    )
}

// Builds a character table from the key; every other entry is derived by XOR from an earlier one.
private fun createXorCharTable129(key: Int): CharArray {
    // Slots start as the null char; this builder writes indices up to 128, which is the last valid
    // index of a 129-long array.
    val chars = CharArray(129)
    // This is the only place the key is read. toChar keeps just the low 16 bits of the Int, so
    // keys 0x12345 and 0x2345 give the same slot and therefore the same whole table.
    chars[69] = (key xor 0x1bd3).toChar()
    // Every later slot is an already written slot XOR a constant, so each one equals chars[69] XOR
    // a fixed value. The key therefore shifts all slots by the same mask; for example chars[109]
    // XOR chars[69] is 0x28 for any key.
    chars[109] = (chars[69].code xor 0x28).toChar()
    chars[77] = (chars[69].code xor 5).toChar()
    // Two hops from the seed: chars[94] XOR chars[69] is 0x28 XOR 0x27 = 0x0F, whatever the key.
    chars[94] = (chars[109].code xor 0x27).toChar()
    chars[40] = (chars[94].code xor 0xe).toChar()
    chars[43] = (chars[109].code xor 0x30).toChar()
    // XOR with 0x0 copies chars[40] unchanged, so chars[19] and chars[40] always hold the same
    // char.
    chars[19] = (chars[40].code xor 0x0).toChar()
    chars[8] = (chars[109].code xor 0x2d).toChar()
    chars[10] = (chars[69].code xor 0x15).toChar()
    chars[127] = (chars[69].code xor 0x55).toChar()
    chars[42] = (chars[109].code xor 0x2a).toChar()
    chars[80] = (chars[77].code xor 8).toChar()
    chars[50] = (chars[40].code xor 0x1d).toChar()
    chars[81] = (chars[69].code xor 0x1e).toChar()
    // chars[128] reads chars[42], which is set a few lines earlier. Moving this line above that
    // assignment would read the null char and make chars[128] the plain constant 0x47 regardless
    // of key.
    chars[128] = (chars[42].code xor 0x47).toChar()
    chars[11] = (chars[81].code xor 0x5c).toChar()
    chars[125] = (chars[127].code xor 0xd).toChar()
    chars[24] = (chars[69].code xor 0xe).toChar()
    chars[111] = (chars[8].code xor 0x1d).toChar()
    chars[103] = (chars[109].code xor 0x11).toChar()
    chars[85] = (chars[40].code xor 8).toChar()
    chars[86] = (chars[11].code xor 0x58).toChar()
    chars[105] = (chars[86].code xor 0x1a).toChar()
    chars[66] = (chars[105].code xor 0x1e).toChar()
    chars[97] = (chars[111].code xor 0x11).toChar()
    chars[118] = (chars[80].code xor 4).toChar()
    chars[68] = (chars[109].code xor 0x34).toChar()
    chars[95] = (chars[11].code xor 0x5b).toChar()
    chars[32] = (chars[128].code xor 0x5c).toChar()
    chars[4] = (chars[43].code xor 0xe).toChar()
    chars[116] = (chars[128].code xor 0x4a).toChar()
    chars[89] = (chars[50].code xor 7).toChar()
    chars[20] = (chars[4].code xor 0xa).toChar()
    chars[57] = (chars[10].code xor 0x16).toChar()
    chars[96] = (chars[4].code xor 0x17).toChar()
    chars[33] = (chars[103].code xor 0x27).toChar()
    chars[87] = (chars[43].code xor 0x1d).toChar()
    chars[47] = (chars[86].code xor 0x19).toChar()
    chars[121] = (chars[43].code xor 0x5a).toChar()
    chars[31] = (chars[19].code xor 0x19).toChar()
    chars[54] = (chars[86].code xor 0x12).toChar()
    chars[62] = (chars[68].code xor 0x1e).toChar()
    chars[36] = (chars[40].code xor 9).toChar()
    chars[64] = (chars[81].code xor 0x34).toChar()
    chars[76] = (chars[33].code xor 0x13).toChar()
    chars[49] = (chars[64].code xor 0x33).toChar()
    chars[101] = (chars[54].code xor 0xb).toChar()
    // XOR with 0 again: chars[93] is a copy of chars[47] and changes whenever that slot changes.
    chars[93] = (chars[47].code xor 0x0).toChar()
    chars[12] = (chars[96].code xor 0x1f).toChar()
    chars[52] = (chars[50].code xor 0x1f).toChar()
    chars[2] = (chars[31].code xor 0x19).toChar()
    chars[99] = (chars[85].code xor 0x11).toChar()
    chars[44] = (chars[2].code xor 0x1e).toChar()
    // Slot 0 is filled late in the sequence; nothing above reads it, and chars[13] and chars[51]
    // below derive from it, so it must stay ahead of those lines.
    chars[0] = (chars[81].code xor 0x11).toChar()
    chars[48] = (chars[101].code xor 0x1d).toChar()
    chars[73] = (chars[50].code xor 0x34).toChar()
    chars[104] = (chars[109].code xor 0x34).toChar()
    chars[70] = (chars[42].code xor 0x1).toChar()
    // chars[30] and chars[25] further down are both chars[127] XOR 0x55, so the two slots always
    // hold the same char.
    chars[30] = (chars[125].code xor 0x55).toChar()
    chars[21] = (chars[111].code xor 0x1b).toChar()
    chars[100] = (chars[111].code xor 0x32).toChar()
    chars[22] = (chars[19].code xor 0x1e).toChar()
    chars[123] = (chars[116].code xor 0x17).toChar()
    chars[71] = (chars[47].code xor 0xe).toChar()
    chars[15] = (chars[101].code xor 0x15).toChar()
    chars[25] = (chars[127].code xor 0x55).toChar()
    chars[113] = (chars[68].code xor 0x19).toChar()
    chars[102] = (chars[48].code xor 0x0).toChar()
    chars[78] = (chars[111].code xor 0x18).toChar()
    chars[114] = (chars[94].code xor 0xf).toChar()
    // chars[3] is a plain copy of chars[121], which must already be set at this point.
    chars[3] = (chars[121].code xor 0x0).toChar()
    chars[13] = (chars[0].code xor 0x1).toChar()
    chars[9] = (chars[105].code xor 0x18).toChar()
    chars[122] = (chars[62].code xor 0x5).toChar()
    chars[91] = (chars[11].code xor 0x6).toChar()
    chars[120] = (chars[102].code xor 0x1c).toChar()
    chars[27] = (chars[50].code xor 0x5e).toChar()
    chars[117] = (chars[127].code xor 0x4b).toChar()
    chars[26] = (chars[66].code xor 0x17).toChar()
    chars[72] = (chars[24].code xor 0x6).toChar()
    chars[88] = (chars[103].code xor 0x30).toChar()
    chars[61] = (chars[25].code xor 0x9).toChar()
    chars[65] = (chars[100].code xor 0x29).toChar()
    chars[58] = (chars[111].code xor 0x17).toChar()
    chars[46] = (chars[89].code xor 0x11).toChar()
    chars[92] = (chars[103].code xor 0x11).toChar()
    chars[7] = (chars[80].code xor 0x15).toChar()
    chars[126] = (chars[114].code xor 0x5f).toChar()
    // chars[56] depends on chars[7] from the line just above, a chain that ends at chars[77] and
    // then the seed; swapping these two lines changes the result.
    chars[56] = (chars[7].code xor 0x30).toChar()
    chars[5] = (chars[3].code xor 0x4b).toChar()
    chars[18] = (chars[24].code xor 0xd).toChar()
    chars[75] = (chars[18].code xor 0x1b).toChar()
    chars[28] = (chars[78].code xor 0xa).toChar()
    chars[63] = (chars[94].code xor 0x17).toChar()
    chars[59] = (chars[10].code xor 0xc).toChar()
    chars[1] = (chars[40].code xor 0x2).toChar()
    chars[108] = (chars[57].code xor 0xb).toChar()
    chars[83] = (chars[117].code xor 0x22).toChar()
    chars[82] = (chars[99].code xor 0x1f).toChar()
    chars[110] = (chars[65].code xor 0xa).toChar()
    chars[67] = (chars[111].code xor 0x21).toChar()
    chars[39] = (chars[93].code xor 0x1a).toChar()
    chars[84] = (chars[46].code xor 0x14).toChar()
    chars[124] = (chars[77].code xor 0x53).toChar()
    chars[106] = (chars[105].code xor 0x3).toChar()
    chars[17] = (chars[75].code xor 0x17).toChar()
    chars[90] = (chars[94].code xor 0x43).toChar()
    chars[14] = (chars[88].code xor 0x6).toChar()
    chars[35] = (chars[95].code xor 0x5b).toChar()
    chars[51] = (chars[0].code xor 0xf).toChar()
    chars[16] = (chars[19].code xor 0x43).toChar()
    chars[6] = (chars[33].code xor 0x1c).toChar()
    chars[74] = (chars[92].code xor 0x21).toChar()
    chars[53] = (chars[88].code xor 0x4).toChar()
    chars[38] = (chars[84].code xor 0x11).toChar()
    chars[107] = (chars[81].code xor 0x13).toChar()
    chars[34] = (chars[54].code xor 0x1).toChar()
    chars[115] = (chars[26].code xor 0x36).toChar()
    chars[23] = (chars[107].code xor 0x0).toChar()
    chars[60] = (chars[66].code xor 0x1f).toChar()
    chars[37] = (chars[35].code xor 0x41).toChar()
    chars[112] = (chars[94].code xor 0x2).toChar()
    chars[79] = (chars[80].code xor 0x25).toChar()
    chars[119] = (chars[19].code xor 0x8).toChar()
    chars[55] = (chars[81].code xor 0x5c).toChar()
    chars[29] = (chars[44].code xor 0x16).toChar()
    chars[41] = (chars[26].code xor 0x0).toChar()
    chars[98] = (chars[39].code xor 0x1b).toChar()
    chars[45] = (chars[128].code xor 0x7).toChar()
    // Each call allocates and returns a new array, so callers may change it without affecting
    // later calls.
    return chars
}

private fun createXorCharTable130(key: Int): CharArray {
    // Indices written here run up to 129, the last valid slot of a 130-long array.
    val chars = CharArray(130)
    // 0xffff8608.toInt() is a negative Int, but toChar keeps only the low 16 bits, so this equals
    // the key's low 16 bits XOR 0x8608; the upper 0xffff bits have no effect.
    chars[22] = (key xor 0xffff8608.toInt()).toChar()
    // chars[42] XOR chars[22] is 0x1d for any key, since chars[22] is the only slot taken from the
    // key.
    chars[42] = (chars[22].code xor 0x1d).toChar()
    chars[36] = (chars[22].code xor 0x17).toChar()
    // Two hops: chars[73] XOR chars[22] is 0x17 XOR 0x20 = 0x37, independent of the key.
    chars[73] = (chars[36].code xor 0x20).toChar()
    chars[45] = (chars[22].code xor 0x5d).toChar()
    chars[114] = (chars[22].code xor 0x1a).toChar()
    chars[123] = (chars[73].code xor 0x2f).toChar()
    chars[51] = (chars[42].code xor 0x2).toChar()
    chars[66] = (chars[123].code xor 0x19).toChar()
    // XOR with 0x0 makes chars[80] a straight copy of chars[114].
    chars[80] = (chars[114].code xor 0x0).toChar()
    chars[52] = (chars[73].code xor 0x2b).toChar()
    chars[38] = (chars[52].code xor 0xc).toChar()
    chars[70] = (chars[38].code xor 0xc).toChar()
    chars[4] = (chars[70].code xor 0x15).toChar()
    chars[13] = (chars[45].code xor 0x4c).toChar()
    chars[62] = (chars[114].code xor 0x7).toChar()
    chars[75] = (chars[51].code xor 0x18).toChar()
    chars[79] = (chars[4].code xor 0x36).toChar()
    chars[84] = (chars[62].code xor 0x3e).toChar()
    chars[71] = (chars[13].code xor 0x3).toChar()
    // chars[0] copies chars[38] unchanged and is read later by chars[118] and chars[99].
    chars[0] = (chars[38].code xor 0x0).toChar()
    chars[33] = (chars[62].code xor 0x1c).toChar()
    chars[113] = (chars[45].code xor 0x4f).toChar()
    chars[104] = (chars[52].code xor 0x3a).toChar()
    chars[127] = (chars[70].code xor 0x5e).toChar()
    chars[121] = (chars[114].code xor 0x7).toChar()
    // chars[27] here and chars[35] further down are both chars[22] XOR 0x5d, the same value
    // already in chars[45], so all three slots are equal.
    chars[27] = (chars[22].code xor 0x5d).toChar()
    chars[37] = (chars[36].code xor 0xb).toChar()
    chars[78] = (chars[45].code xor 0x42).toChar()
    chars[14] = (chars[75].code xor 0x17).toChar()
    chars[7] = (chars[36].code xor 0x10).toChar()
    chars[53] = (chars[104].code xor 0x34).toChar()
    chars[50] = (chars[78].code xor 0x1c).toChar()
    chars[63] = (chars[80].code xor 0x1d).toChar()
    chars[30] = (chars[52].code xor 0xe).toChar()
    chars[97] = (chars[127].code xor 0x5c).toChar()
    chars[16] = (chars[52].code xor 0x41).toChar()
    chars[44] = (chars[63].code xor 0x7).toChar()
    chars[5] = (chars[51].code xor 0x9).toChar()
    chars[108] = (chars[50].code xor 0x11).toChar()
    chars[112] = (chars[13].code xor 0x16).toChar()
    chars[128] = (chars[127].code xor 0x6).toChar()
    chars[26] = (chars[112].code xor 0x11).toChar()
    chars[118] = (chars[0].code xor 0x11).toChar()
    chars[3] = (chars[36].code xor 0x4a).toChar()
    chars[90] = (chars[80].code xor 0x1e).toChar()
    chars[68] = (chars[97].code xor 0x1d).toChar()
    chars[96] = (chars[44].code xor 0x6).toChar()
    chars[88] = (chars[53].code xor 0x8).toChar()
    chars[81] = (chars[127].code xor 0x56).toChar()
    chars[15] = (chars[53].code xor 0x1b).toChar()
    chars[49] = (chars[26].code xor 0x10).toChar()
    chars[106] = (chars[108].code xor 0xd).toChar()
    chars[111] = (chars[108].code xor 0x4).toChar()
    chars[18] = (chars[36].code xor 0xb).toChar()
    chars[2] = (chars[73].code xor 0x29).toChar()
    chars[59] = (chars[73].code xor 0x31).toChar()
    chars[35] = (chars[22].code xor 0x5d).toChar()
    chars[57] = (chars[15].code xor 0x15).toChar()
    chars[10] = (chars[118].code xor 0xb).toChar()
    // chars[129] depends on chars[57], chars[15] and chars[53], each set just before it in that
    // order; any reordering that puts this line before them would read null chars.
    chars[129] = (chars[57].code xor 0x46).toChar()
    chars[83] = (chars[90].code xor 0x3).toChar()
    chars[41] = (chars[4].code xor 0x1f).toChar()
    chars[43] = (chars[36].code xor 0x10).toChar()
    chars[25] = (chars[90].code xor 0x1b).toChar()
    chars[12] = (chars[83].code xor 0x6).toChar()
    chars[48] = (chars[42].code xor 0x1c).toChar()
    // chars[100] is a copy of chars[83], which comes from chars[90] and then chars[80].
    chars[100] = (chars[83].code xor 0x0).toChar()
    chars[98] = (chars[33].code xor 0x17).toChar()
    chars[65] = (chars[48].code xor 0x1d).toChar()
    chars[116] = (chars[37].code xor 0x3c).toChar()
    chars[91] = (chars[62].code xor 0x4e).toChar()
    chars[20] = (chars[48].code xor 0x2).toChar()
    chars[103] = (chars[129].code xor 0x5b).toChar()
    chars[29] = (chars[52].code xor 0xa).toChar()
    chars[99] = (chars[0].code xor 0xd).toChar()
    chars[40] = (chars[127].code xor 0x5c).toChar()
    chars[39] = (chars[106].code xor 0x19).toChar()
    chars[89] = (chars[70].code xor 0xa).toChar()
    chars[92] = (chars[71].code xor 0x49).toChar()
    chars[120] = (chars[99].code xor 0xb).toChar()
    chars[93] = (chars[36].code xor 0x20).toChar()
    chars[31] = (chars[51].code xor 0x18).toChar()
    chars[55] = (chars[79].code xor 0x62).toChar()
    chars[107] = (chars[108].code xor 0xe).toChar()
    chars[6] = (chars[10].code xor 0x17).toChar()
    chars[46] = (chars[59].code xor 0x13).toChar()
    chars[9] = (chars[79].code xor 0x38).toChar()
    chars[85] = (chars[57].code xor 0x1d).toChar()
    chars[69] = (chars[22].code xor 0x1f).toChar()
    chars[23] = (chars[7].code xor 0x15).toChar()
    chars[105] = (chars[106].code xor 0x1c).toChar()
    chars[67] = (chars[100].code xor 0x21).toChar()
    // chars[124] copies chars[7]; chars[61] then derives from chars[124], so this line must stay
    // above it.
    chars[124] = (chars[7].code xor 0x0).toChar()
    chars[110] = (chars[89].code xor 0x21).toChar()
    chars[109] = (chars[70].code xor 0xb).toChar()
    chars[61] = (chars[124].code xor 0x11).toChar()
    chars[126] = (chars[10].code xor 0x4d).toChar()
    chars[102] = (chars[12].code xor 0x1d).toChar()
    chars[34] = (chars[48].code xor 0x17).toChar()
    chars[11] = (chars[73].code xor 0x6a).toChar()
    chars[24] = (chars[88].code xor 0xb).toChar()
    chars[82] = (chars[24].code xor 0xa).toChar()
    chars[47] = (chars[10].code xor 0x16).toChar()
    chars[95] = (chars[93].code xor 0x27).toChar()
    chars[119] = (chars[24].code xor 0x7).toChar()
    chars[32] = (chars[44].code xor 0x6).toChar()
    chars[86] = (chars[43].code xor 0x11).toChar()
    chars[54] = (chars[126].code xor 0x50).toChar()
    chars[28] = (chars[107].code xor 0x9).toChar()
    chars[56] = (chars[43].code xor 0x30).toChar()
    chars[58] = (chars[67].code xor 0x36).toChar()
    chars[74] = (chars[57].code xor 0xa).toChar()
    chars[60] = (chars[3].code xor 0x43).toChar()
    chars[87] = (chars[14].code xor 0x15).toChar()
    chars[19] = (chars[100].code xor 0x19).toChar()
    chars[94] = (chars[51].code xor 0x3).toChar()
    chars[1] = (chars[42].code xor 0x1).toChar()
    chars[8] = (chars[67].code xor 0x3c).toChar()
    chars[21] = (chars[66].code xor 0x1d).toChar()
    chars[101] = (chars[121].code xor 0x28).toChar()
    // chars[117] is a copy of chars[14].
    chars[117] = (chars[14].code xor 0x0).toChar()
    chars[72] = (chars[96].code xor 0x11).toChar()
    chars[76] = (chars[104].code xor 0x34).toChar()
    chars[115] = (chars[44].code xor 0x1f).toChar()
    chars[125] = (chars[111].code xor 0x5f).toChar()
    chars[77] = (chars[21].code xor 0x6).toChar()
    chars[64] = (chars[111].code xor 0x23).toChar()
    chars[17] = (chars[4].code xor 0x19).toChar()
    chars[122] = (chars[81].code xor 0x49).toChar()
    // Returns the filled array; each call builds a new one from scratch.
    return chars
}

private fun createXorCharTable43(key: Int): CharArray {
    // A 43-slot table; the seed goes into slot 6 and the chain fills the rest from it.
    val chars = CharArray(43)
    // The sign-extended constant only contributes its low 16 bits after toChar, so this equals the
    // key's low 16 bits XOR 0xce9f.
    chars[6] = (key xor 0xffffce9f.toInt()).toChar()
    chars[39] = (chars[6].code xor 0x40).toChar()
    chars[24] = (chars[6].code xor 0xd).toChar()
    chars[34] = (chars[39].code xor 0x4a).toChar()
    chars[7] = (chars[34].code xor 0x10).toChar()
    // chars[18] here and chars[26] three lines down are both chars[34] XOR 0x1, so they always
    // match.
    chars[18] = (chars[34].code xor 0x1).toChar()
    chars[1] = (chars[6].code xor 0x1).toChar()
    chars[27] = (chars[24].code xor 0x6).toChar()
    chars[26] = (chars[34].code xor 0x1).toChar()
    chars[23] = (chars[39].code xor 0x7d).toChar()
    chars[11] = (chars[27].code xor 0x30).toChar()
    chars[40] = (chars[34].code xor 0x4a).toChar()
    chars[29] = (chars[27].code xor 0x41).toChar()
    // chars[4] and chars[32] further down are both chars[34] XOR 0x9 and therefore equal.
    chars[4] = (chars[34].code xor 0x9).toChar()
    chars[3] = (chars[26].code xor 0x10).toChar()
    chars[37] = (chars[24].code xor 0x54).toChar()
    chars[10] = (chars[18].code xor 0x17).toChar()
    chars[13] = (chars[39].code xor 0x42).toChar()
    chars[31] = (chars[13].code xor 0xd).toChar()
    chars[32] = (chars[34].code xor 0x9).toChar()
    chars[21] = (chars[40].code xor 0x47).toChar()
    // XOR with 0x0 copies chars[10] into chars[25].
    chars[25] = (chars[10].code xor 0x0).toChar()
    chars[35] = (chars[23].code xor 0x32).toChar()
    chars[8] = (chars[7].code xor 0x32).toChar()
    chars[36] = (chars[18].code xor 0x41).toChar()
    chars[42] = (chars[3].code xor 0x5c).toChar()
    // chars[0] comes from chars[29], which comes from chars[27] and then chars[24], so those three
    // lines must run before this one.
    chars[0] = (chars[29].code xor 0x60).toChar()
    chars[17] = (chars[31].code xor 0x25).toChar()
    chars[15] = (chars[13].code xor 0xd).toChar()
    chars[28] = (chars[40].code xor 0x40).toChar()
    chars[41] = (chars[11].code xor 0x7b).toChar()
    chars[2] = (chars[17].code xor 0x27).toChar()
    chars[30] = (chars[41].code xor 0x42).toChar()
    chars[19] = (chars[25].code xor 0x6).toChar()
    chars[12] = (chars[17].code xor 0x34).toChar()
    chars[20] = (chars[26].code xor 0x4).toChar()
    chars[38] = (chars[12].code xor 0x58).toChar()
    chars[22] = (chars[1].code xor 0x3).toChar()
    chars[16] = (chars[17].code xor 0x20).toChar()
    chars[5] = (chars[21].code xor 0xc).toChar()
    chars[9] = (chars[0].code xor 0x2b).toChar()
    chars[33] = (chars[32].code xor 0xf).toChar()
    chars[14] = (chars[40].code xor 0x41).toChar()
    // Returns a new 43-char array on every call.
    return chars
}

// Each helper builds a character table: the first entry is the key XOR a constant,
// every further entry is an earlier entry XOR a constant.

private fun buildXorCharTable112(key: Int): CharArray {
    // Each assignment below spans two lines but is still a single statement; the order of the
    // statements is what matters.
    val chars = CharArray(112)
    // The operands are written as constant first, key second; XOR is commutative, so the result is
    // the same, and only the low 16 bits survive toChar.
    chars[95]  = (0x1ED4 xor key).toChar()
    chars[106] =
        (chars[95].code xor 0x15).toChar()
    chars[40]  =
        (chars[106].code xor 0x19).toChar()
    // chars[92] and chars[75] further down are both chars[95] XOR 0x25, so they always match.
    chars[92]  =
        (chars[95].code xor 0x25).toChar()
    chars[63]  =
        (chars[95].code xor 0x13).toChar()
    chars[4]   =
        (chars[95].code xor 0x1B).toChar()
    chars[23]  =
        (chars[63].code xor 0x13).toChar()
    chars[111] =
        (chars[106].code xor 0x5D).toChar()
    chars[46]  =
        (chars[23].code xor 0x07).toChar()
    chars[81]  =
        (chars[63].code xor 0x1C).toChar()
    // chars[53] is chars[92] XOR 0x25, which is chars[95] XOR 0x25 XOR 0x25, so chars[53] always
    // equals the seed slot chars[95].
    chars[53]  =
        (chars[92].code xor 0x25).toChar()
    chars[74]  =
        (chars[23].code xor 0x49).toChar()
    chars[57]  =
        (chars[40].code xor 0x1D).toChar()
    chars[18]  =
        (chars[46].code xor 0x09).toChar()
    chars[75]  =
        (chars[95].code xor 0x25).toChar()
    chars[24]  =
        (chars[81].code xor 0x0C).toChar()
    chars[79]  =
        (chars[57].code xor 0x1D).toChar()
    chars[38]  =
        (chars[40].code xor 0x0E).toChar()
    chars[26]  =
        (chars[92].code xor 0x21).toChar()
    chars[87]  =
        (chars[75].code xor 0x34).toChar()
    chars[83]  =
        (chars[87].code xor 0x36).toChar()
    // chars[13] is chars[75] XOR 0x26; since chars[75] is chars[95] XOR 0x25, chars[13] XOR
    // chars[95] is 0x25 XOR 0x26 = 0x03 for any key.
    chars[13]  =
        (chars[75].code xor 0x26).toChar()
    chars[102] =
        (chars[83].code xor 0x23).toChar()
    chars[36]  =
        (chars[79].code xor 0x09).toChar()
    chars[62]  =
        (chars[63].code xor 0x37).toChar()
    chars[9]   =
        (chars[63].code xor 0x06).toChar()
    chars[1]   =
        (chars[106].code xor 0x1B).toChar()
    chars[51]  =
        (chars[13].code xor 0x0E).toChar()
    chars[104] =
        (chars[57].code xor 0x5E).toChar()
    chars[42]  =
        (chars[36].code xor 0x0A).toChar()
    chars[94]  =
        (chars[79].code xor 0x19).toChar()
    chars[29]  =
        (chars[75].code xor 0x21).toChar()
    chars[0]   =
        (chars[53].code xor 0x02).toChar()
    chars[88]  =
        (chars[24].code xor 0x0E).toChar()
    chars[107] =
        (chars[106].code xor 0x4E).toChar()
    chars[93]  =
        (chars[4].code xor 0x1F).toChar()
    chars[91]  =
        (chars[102].code xor 0x01).toChar()
    chars[103] =
        (chars[51].code xor 0x02).toChar()
    chars[27]  =
        (chars[29].code xor 0x4B).toChar()
    chars[61]  =
        (chars[4].code xor 0x1E).toChar()
    chars[64]  =
        (chars[103].code xor 0x1C).toChar()
    chars[2]   =
        (chars[38].code xor 0x0E).toChar()
    chars[72]  =
        (chars[93].code xor 0x0B).toChar()
    chars[15]  =
        (chars[0].code xor 0x19).toChar()
    chars[58]  =
        (chars[63].code xor 0x1E).toChar()
    chars[97]  =
        (chars[36].code xor 0x08).toChar()
    chars[37]  =
        (chars[75].code xor 0x2B).toChar()
    chars[33]  =
        (chars[46].code xor 0x14).toChar()
    chars[35]  =
        (chars[58].code xor 0x42).toChar()
    chars[31]  =
        (chars[88].code xor 0x18).toChar()
    chars[69]  =
        (chars[35].code xor 0x5C).toChar()
    chars[73]  =
        (chars[94].code xor 0x54).toChar()
    chars[6]   =
        (chars[27].code xor 0x40).toChar()
    chars[67]  =
        (chars[95].code xor 0x32).toChar()
    chars[14]  =
        (chars[13].code xor 0x01).toChar()
    chars[8]   =
        (chars[38].code xor 0x0A).toChar()
    chars[96]  =
        (chars[9].code xor 0x1D).toChar()
    chars[25]  =
        (chars[8].code xor 0x05).toChar()
    chars[71]  =
        (chars[23].code xor 0x04).toChar()
    chars[12]  =
        (chars[4].code xor 0x08).toChar()
    chars[49]  =
        (chars[8].code xor 0x1C).toChar()
    chars[28]  =
        (chars[0].code xor 0x05).toChar()
    chars[85]  =
        (chars[28].code xor 0x14).toChar()
    chars[90]  =
        (chars[64].code xor 0x13).toChar()
    chars[20]  =
        (chars[103].code xor 0x1E).toChar()
    chars[48]  =
        (chars[24].code xor 0x10).toChar()
    chars[47]  =
        (chars[53].code xor 0x0E).toChar()
    chars[19]  =
        (chars[69].code xor 0x1F).toChar()
    chars[7]   =
        (chars[42].code xor 0x1A).toChar()
    chars[34]  =
        (chars[9].code xor 0x11).toChar()
    chars[101] =
        (chars[40].code xor 0x08).toChar()
    chars[41]  =
        (chars[25].code xor 0x09).toChar()
    chars[98]  =
        (chars[33].code xor 0x21).toChar()
    chars[44]  =
        (chars[104].code xor 0x5D).toChar()
    chars[84]  =
        (chars[26].code xor 0x0A).toChar()
    chars[16]  =
        (chars[41].code xor 0x4B).toChar()
    chars[110] =
        (chars[48].code xor 0x40).toChar()
    // XOR with 0x00 copies chars[48] into chars[100].
    chars[100] =
        (chars[48].code xor 0x00).toChar()
    chars[39]  =
        (chars[95].code xor 0x14).toChar()
    chars[82]  =
        (chars[69].code xor 0x06).toChar()
    chars[32]  =
        (chars[42].code xor 0x1B).toChar()
    chars[22]  =
        (chars[27].code xor 0x5D).toChar()
    chars[99]  =
        (chars[90].code xor 0x02).toChar()
    chars[56]  =
        (chars[106].code xor 0x21).toChar()
    chars[45]  =
        (chars[61].code xor 0x4A).toChar()
    chars[105] =
        (chars[106].code xor 0x1F).toChar()
    chars[55]  =
        (chars[19].code xor 0x43).toChar()
    chars[68]  =
        (chars[101].code xor 0x06).toChar()
    chars[78]  =
        (chars[73].code xor 0x55).toChar()
    chars[10]  =
        (chars[48].code xor 0x0B).toChar()
    chars[89]  =
        (chars[32].code xor 0x1A).toChar()
    chars[76]  =
        (chars[42].code xor 0x01).toChar()
    // chars[43] is an exact copy of chars[7].
    chars[43]  =
        (chars[7].code xor 0x00).toChar()
    chars[54]  =
        (chars[31].code xor 0x10).toChar()
    chars[30]  =
        (chars[18].code xor 0x0E).toChar()
    chars[21]  =
        (chars[85].code xor 0x1D).toChar()
    chars[65]  =
        (chars[55].code xor 0x41).toChar()
    chars[59]  =
        (chars[71].code xor 0x0A).toChar()
    chars[109] =
        (chars[13].code xor 0x53).toChar()
    chars[17]  =
        (chars[107].code xor 0x59).toChar()
    chars[86]  =
        (chars[12].code xor 0x27).toChar()
    chars[11]  =
        (chars[79].code xor 0x43).toChar()
    chars[77]  =
        (chars[102].code xor 0x06).toChar()
    chars[3]   =
        (chars[6].code xor 0x40).toChar()
    chars[5]   =
        (chars[84].code xor 0x0A).toChar()
    chars[60]  =
        (chars[61].code xor 0x05).toChar()
    // chars[80] copies chars[71], which must be set before this point.
    chars[80]  =
        (chars[71].code xor 0x00).toChar()
    chars[66]  =
        (chars[98].code xor 0x21).toChar()
    chars[50]  =
        (chars[35].code xor 0x5E).toChar()
    chars[52]  =
        (chars[20].code xor 0x1F).toChar()
    chars[70]  =
        (chars[92].code xor 0x21).toChar()
    chars[108] =
        (chars[18].code xor 0x5C).toChar()
    // Returns a new 112-char array on every call.
    return chars
}

private fun buildXorCharTable144(key: Int): CharArray {
    // This table is the largest; indices written run up to 143, the last valid slot.
    val chars = CharArray(144)
    // Seed slot 14 is the only place the key enters; it is reduced to its low 16 bits by toChar.
    chars[14]  =
        (0x1B97 xor key).toChar()
    chars[30]  =
        (chars[14].code xor 0x02).toChar()
    chars[47]  =
        (chars[30].code xor 0x0E).toChar()
    // chars[126] here and chars[138] two lines down are both chars[47] XOR 0x1B, so they always
    // hold the same char.
    chars[126] =
        (chars[47].code xor 0x1B).toChar()
    // chars[34] and chars[133] below are both chars[30] XOR 0x04; chars[61] then copies chars[34],
    // so all three are equal.
    chars[34]  =
        (chars[30].code xor 0x04).toChar()
    chars[138] =
        (chars[47].code xor 0x1B).toChar()
    chars[53]  =
        (chars[34].code xor 0x04).toChar()
    chars[39]  =
        (chars[138].code xor 0x01).toChar()
    chars[108] =
        (chars[39].code xor 0x1A).toChar()
    chars[112] =
        (chars[47].code xor 0x0A).toChar()
    chars[15]  =
        (chars[30].code xor 0x1B).toChar()
    chars[56]  =
        (chars[39].code xor 0x31).toChar()
    chars[50]  =
        (chars[39].code xor 0x05).toChar()
    chars[143] =
        (chars[112].code xor 0x4C).toChar()
    chars[118] =
        (chars[112].code xor 0x30).toChar()
    // chars[136] here and chars[27] and chars[11] further down are each chars[14] XOR 0x4D, giving
    // three equal slots.
    chars[136] =
        (chars[14].code xor 0x4D).toChar()
    chars[71]  =
        (chars[108].code xor 0x0E).toChar()
    chars[123] =
        (chars[34].code xor 0x01).toChar()
    chars[133] =
        (chars[30].code xor 0x04).toChar()
    chars[61]  =
        (chars[34].code xor 0x00).toChar()
    chars[69]  =
        (chars[39].code xor 0x19).toChar()
    chars[139] =
        (chars[123].code xor 0x5E).toChar()
    chars[140] =
        (chars[15].code xor 0x4F).toChar()
    chars[109] =
        (chars[50].code xor 0x13).toChar()
    chars[27]  =
        (chars[14].code xor 0x4D).toChar()
    chars[128] =
        (chars[140].code xor 0x5C).toChar()
    chars[70]  =
        (chars[56].code xor 0x2B).toChar()
    chars[58]  =
        (chars[133].code xor 0x06).toChar()
    // chars[100] is chars[58] XOR 0x06, and chars[58] is chars[133] XOR 0x06, so chars[100] equals
    // chars[133].
    chars[100] =
        (chars[58].code xor 0x06).toChar()
    chars[129] =
        (chars[112].code xor 0x09).toChar()
    chars[7]   =
        (chars[139].code xor 0x4E).toChar()
    chars[121] =
        (chars[109].code xor 0x0C).toChar()
    chars[41]  =
        (chars[56].code xor 0x21).toChar()
    chars[64]  =
        (chars[56].code xor 0x02).toChar()
    chars[17]  =
        (chars[34].code xor 0x06).toChar()
    chars[55]  =
        (chars[139].code xor 0x14).toChar()
    chars[67]  =
        (chars[47].code xor 0x3A).toChar()
    chars[115] =
        (chars[15].code xor 0x3C).toChar()
    chars[130] =
        (chars[14].code xor 0x30).toChar()
    chars[54]  =
        (chars[56].code xor 0x20).toChar()
    chars[94]  =
        (chars[47].code xor 0x07).toChar()
    chars[26]  =
        (chars[69].code xor 0x09).toChar()
    chars[51]  =
        (chars[17].code xor 0x0F).toChar()
    chars[141] =
        (chars[55].code xor 0x1E).toChar()
    chars[88]  =
        (chars[139].code xor 0x55).toChar()
    chars[6]   =
        (chars[126].code xor 0x1A).toChar()
    chars[80]  =
        (chars[128].code xor 0x08).toChar()
    chars[60]  =
        (chars[50].code xor 0x1D).toChar()
    // XOR with 0x00: chars[57] copies chars[47], as does chars[37] further down.
    chars[57]  =
        (chars[47].code xor 0x00).toChar()
    chars[76]  =
        (chars[61].code xor 0x04).toChar()
    chars[132] =
        (chars[61].code xor 0x17).toChar()
    chars[11]  =
        (chars[14].code xor 0x4D).toChar()
    chars[74]  =
        (chars[112].code xor 0x00).toChar()
    chars[127] =
        (chars[70].code xor 0x0E).toChar()
    chars[29]  =
        (chars[94].code xor 0x0D).toChar()
    chars[75]  =
        (chars[54].code xor 0x10).toChar()
    chars[113] =
        (chars[17].code xor 0x0D).toChar()
    chars[78]  =
        (chars[71].code xor 0x0D).toChar()
    chars[102] =
        (chars[69].code xor 0x05).toChar()
    chars[48]  =
        (chars[39].code xor 0x07).toChar()
    chars[116] =
        (chars[39].code xor 0x1A).toChar()
    chars[36]  =
        (chars[39].code xor 0x11).toChar()
    chars[124] =
        (chars[121].code xor 0x2B).toChar()
    chars[4]   =
        (chars[71].code xor 0x1B).toChar()
    chars[49]  =
        (chars[29].code xor 0x10).toChar()
    chars[68]  =
        (chars[74].code xor 0x15).toChar()
    chars[73]  =
        (chars[108].code xor 0x2B).toChar()
    chars[107] =
        (chars[36].code xor 0x20).toChar()
    chars[98]  =
        (chars[141].code xor 0x60).toChar()
    chars[106] =
        (chars[70].code xor 0x47).toChar()
    chars[10]  =
        (chars[47].code xor 0x16).toChar()
    chars[16]  =
        (chars[10].code xor 0x57).toChar()
    chars[62]  =
        (chars[64].code xor 0x28).toChar()
    chars[5]   =
        (chars[118].code xor 0x30).toChar()
    chars[65]  =
        (chars[7].code xor 0x1B).toChar()
    chars[111] =
        (chars[109].code xor 0x0E).toChar()
    chars[103] =
        (chars[61].code xor 0x00).toChar()
    chars[35]  =
        (chars[64].code xor 0x68).toChar()
    chars[3]   =
        (chars[115].code xor 0x68).toChar()
    chars[9]   =
        (chars[115].code xor 0x32).toChar()
    chars[95]  =
        (chars[123].code xor 0x01).toChar()
    chars[46]  =
        (chars[102].code xor 0x0F).toChar()
    chars[45]  =
        (chars[41].code xor 0x4B).toChar()
    chars[125] =
        (chars[78].code xor 0x09).toChar()
    chars[110] =
        (chars[45].code xor 0x5B).toChar()
    chars[142] =
        (chars[75].code xor 0x45).toChar()
    chars[99]  =
        (chars[103].code xor 0x17).toChar()
    chars[120] =
        (chars[36].code xor 0x08).toChar()
    chars[28]  =
        (chars[128].code xor 0x0F).toChar()
    chars[89]  =
        (chars[48].code xor 0x06).toChar()
    // chars[97] and chars[90] below are both chars[17] XOR 0x17, and chars[131] then undoes that
    // XOR, so chars[131] equals chars[17].
    chars[97]  =
        (chars[17].code xor 0x17).toChar()
    chars[32]  =
        (chars[15].code xor 0x0F).toChar()
    chars[63]  =
        (chars[56].code xor 0x30).toChar()
    chars[90]  =
        (chars[17].code xor 0x17).toChar()
    chars[37]  =
        (chars[47].code xor 0x00).toChar()
    chars[59]  =
        (chars[124].code xor 0x31).toChar()
    chars[93]  =
        (chars[75].code xor 0x27).toChar()
    chars[131] =
        (chars[90].code xor 0x17).toChar()
    chars[12]  =
        (chars[89].code xor 0x06).toChar()
    chars[31]  =
        (chars[34].code xor 0x11).toChar()
    chars[105] =
        (chars[136].code xor 0x0E).toChar()
    chars[2]   =
        (chars[111].code xor 0x00).toChar()
    chars[24]  =
        (chars[45].code xor 0x4C).toChar()
    chars[117] =
        (chars[26].code xor 0x17).toChar()
    chars[21]  =
        (chars[108].code xor 0x00).toChar()
    chars[1]   =
        (chars[26].code xor 0x0A).toChar()
    chars[22]  =
        (chars[121].code xor 0x1C).toChar()
    chars[8]   =
        (chars[69].code xor 0x05).toChar()
    chars[81]  =
        (chars[36].code xor 0x16).toChar()
    chars[18]  =
        (chars[54].code xor 0x0B).toChar()
    chars[79]  =
        (chars[103].code xor 0x21).toChar()
    chars[83]  =
        (chars[140].code xor 0x62).toChar()
    chars[82]  =
        (chars[11].code xor 0x45).toChar()
    chars[104] =
        (chars[139].code xor 0x4D).toChar()
    chars[66]  =
        (chars[88].code xor 0x1D).toChar()
    chars[101] =
        (chars[31].code xor 0x02).toChar()
    chars[91]  =
        (chars[125].code xor 0x0A).toChar()
    chars[87]  =
        (chars[97].code xor 0x36).toChar()
    chars[33]  =
        (chars[30].code xor 0x13).toChar()
    chars[20]  =
        (chars[56].code xor 0x34).toChar()
    chars[42]  =
        (chars[91].code xor 0x01).toChar()
    chars[84]  =
        (chars[98].code xor 0x39).toChar()
    chars[122] =
        (chars[112].code xor 0x04).toChar()
    chars[85]  =
        (chars[121].code xor 0x1B).toChar()
    chars[77]  =
        (chars[42].code xor 0x07).toChar()
    chars[43]  =
        (chars[91].code xor 0x1B).toChar()
    chars[25]  =
        (chars[110].code xor 0x19).toChar()
    chars[134] =
        (chars[80].code xor 0x04).toChar()
    chars[40]  =
        (chars[126].code xor 0x19).toChar()
    chars[135] =
        (chars[125].code xor 0x0B).toChar()
    chars[92]  =
        (chars[132].code xor 0x1F).toChar()
    chars[86]  =
        (chars[105].code xor 0x48).toChar()
    chars[119] =
        (chars[77].code xor 0x19).toChar()
    chars[0]   =
        (chars[39].code xor 0x16).toChar()
    chars[114] =
        (chars[45].code xor 0x5A).toChar()
    chars[23]  =
        (chars[140].code xor 0x54).toChar()
    chars[13]  =
        (chars[10].code xor 0x1B).toChar()
    chars[137] =
        (chars[0].code xor 0x08).toChar()
    chars[52]  =
        (chars[7].code xor 0x1B).toChar()
    chars[19]  =
        (chars[9].code xor 0x19).toChar()
    chars[38]  =
        (chars[54].code xor 0x07).toChar()
    chars[44]  =
        (chars[55].code xor 0x5D).toChar()
    chars[96]  =
        (chars[77].code xor 0x0C).toChar()
    chars[72]  =
        (chars[95].code xor 0x01).toChar()
    // Returns a new 144-char array on every call.
    return chars
}

private fun buildXorCharTable64(key: Int): CharArray {
    // A 64-slot table seeded at slot 54.
    val chars = CharArray(64)
    // The sign-extended constant is cut to its low 16 bits by toChar, so this equals the key's low
    // 16 bits XOR 0xC286.
    chars[54]  =
        (0xFFFFC286.toInt() xor key).toChar()
    chars[30]  =
        (chars[54].code xor 0x25).toChar()
    chars[52]  =
        (chars[54].code xor 0x36).toChar()
    chars[44]  =
        (chars[52].code xor 0x09).toChar()
    chars[6]   =
        (chars[44].code xor 0x1B).toChar()
    chars[35]  =
        (chars[54].code xor 0x73).toChar()
    chars[25]  =
        (chars[44].code xor 0x1F).toChar()
    chars[38]  =
        (chars[35].code xor 0x41).toChar()
    chars[41]  =
        (chars[25].code xor 0x1C).toChar()
    chars[42]  =
        (chars[54].code xor 0x30).toChar()
    chars[53]  =
        (chars[38].code xor 0x0D).toChar()
    chars[8]   =
        (chars[35].code xor 0x4F).toChar()
    chars[50]  =
        (chars[44].code xor 0x03).toChar()
    chars[2]   =
        (chars[8].code xor 0x4F).toChar()
    // chars[47] here and chars[20] further down are both chars[41] XOR 0x0A and thus equal.
    chars[47]  =
        (chars[41].code xor 0x0A).toChar()
    chars[13]  =
        (chars[2].code xor 0x54).toChar()
    chars[34]  =
        (chars[8].code xor 0x0B).toChar()
    chars[5]   =
        (chars[50].code xor 0x0A).toChar()
    // XOR with 0x00 copies chars[53] into chars[11].
    chars[11]  =
        (chars[53].code xor 0x00).toChar()
    chars[22]  =
        (chars[53].code xor 0x4C).toChar()
    chars[33]  =
        (chars[42].code xor 0x06).toChar()
    chars[27]  =
        (chars[22].code xor 0x50).toChar()
    chars[20]  =
        (chars[41].code xor 0x0A).toChar()
    chars[63]  =
        (chars[50].code xor 0x1D).toChar()
    chars[14]  =
        (chars[6].code xor 0x18).toChar()
    chars[15]  =
        (chars[42].code xor 0x11).toChar()
    chars[46]  =
        (chars[27].code xor 0x19).toChar()
    chars[7]   =
        (chars[15].code xor 0x3F).toChar()
    chars[62]  =
        (chars[8].code xor 0x0A).toChar()
    chars[19]  =
        (chars[22].code xor 0x4E).toChar()
    chars[24]  =
        (chars[22].code xor 0x41).toChar()
    chars[48]  =
        (chars[46].code xor 0x1E).toChar()
    chars[28]  =
        (chars[20].code xor 0x17).toChar()
    chars[18]  =
        (chars[20].code xor 0x12).toChar()
    chars[57]  =
        (chars[11].code xor 0x1E).toChar()
    chars[21]  =
        (chars[53].code xor 0x1E).toChar()
    chars[4]   =
        (chars[14].code xor 0x06).toChar()
    // chars[32] and chars[9] further down are both chars[38] XOR 0x05, so they always hold the
    // same char.
    chars[32]  =
        (chars[38].code xor 0x05).toChar()
    chars[12]  =
        (chars[32].code xor 0x37).toChar()
    chars[55]  =
        (chars[57].code xor 0x06).toChar()
    chars[51]  =
        (chars[18].code xor 0x13).toChar()
    chars[40]  =
        (chars[4].code xor 0x25).toChar()
    chars[3]   =
        (chars[50].code xor 0x39).toChar()
    chars[1]   =
        (chars[40].code xor 0x23).toChar()
    chars[17]  =
        (chars[53].code xor 0x23).toChar()
    chars[39]  =
        (chars[15].code xor 0x52).toChar()
    chars[9]   =
        (chars[38].code xor 0x05).toChar()
    chars[56]  =
        (chars[22].code xor 0x4F).toChar()
    chars[45]  =
        (chars[2].code xor 0x76).toChar()
    chars[10]  =
        (chars[6].code xor 0x12).toChar()
    chars[49]  =
        (chars[6].code xor 0x3A).toChar()
    // chars[26] is a straight copy of chars[35].
    chars[26]  =
        (chars[35].code xor 0x00).toChar()
    chars[0]   =
        (chars[21].code xor 0x3C).toChar()
    chars[23]  =
        (chars[34].code xor 0x13).toChar()
    chars[58]  =
        (chars[30].code xor 0x13).toChar()
    chars[43]  =
        (chars[21].code xor 0x13).toChar()
    chars[61]  =
        (chars[10].code xor 0x0B).toChar()
    chars[37]  =
        (chars[61].code xor 0x07).toChar()
    chars[36]  =
        (chars[43].code xor 0x17).toChar()
    chars[29]  =
        (chars[54].code xor 0x3C).toChar()
    chars[31]  =
        (chars[52].code xor 0x0C).toChar()
    chars[16]  =
        (chars[37].code xor 0x0C).toChar()
    chars[59]  =
        (chars[29].code xor 0x20).toChar()
    chars[60]  =
        (chars[57].code xor 0x05).toChar()
    // Returns a new 64-char array on every call.
    return chars
}

// Builders that each fill a table of characters from an integer key by chaining XOR operations.

private fun buildTable43(key: Int): CharArray {
    // Same pattern with decimal constants; the size is 43 and the seed goes into slot 21.
    val chars = CharArray(43)
    // Only the key's low 16 bits matter after toChar, which gives the low 16 bits XOR 0x974d.
    chars[21] = (0xffff974d.toInt() xor key).toChar()
    chars[6] = (chars[21].code xor 7).toChar()
    // chars[31] here and chars[15] further down are both chars[6] XOR 15, so the two slots always
    // match.
    chars[31] = (chars[6].code xor 15).toChar()
    chars[18] = (chars[31].code xor 4).toChar()
    chars[32] = (chars[31].code xor 12).toChar()
    chars[0] = (chars[18].code xor 33).toChar()
    chars[23] = (chars[0].code xor 23).toChar()
    chars[9] = (chars[31].code xor 14).toChar()
    chars[40] = (chars[18].code xor 75).toChar()
    // XOR with 0 copies chars[40] into chars[41]; chars[19] two lines down reads chars[41], so
    // this copy must come first.
    chars[41] = (chars[40].code xor 0).toChar()
    chars[42] = (chars[40].code xor 7).toChar()
    chars[19] = (chars[41].code xor 90).toChar()
    chars[26] = (chars[32].code xor 8).toChar()
    chars[10] = (chars[40].code xor 92).toChar()
    chars[27] = (chars[9].code xor 10).toChar()
    // chars[1] is chars[27] XOR 10, and chars[27] is chars[9] XOR 10, so chars[1] always equals
    // chars[9].
    chars[1] = (chars[27].code xor 10).toChar()
    // chars[5] is a copy of chars[18]; chars[28] later derives from it.
    chars[5] = (chars[18].code xor 0).toChar()
    chars[12] = (chars[23].code xor 35).toChar()
    chars[11] = (chars[18].code xor 48).toChar()
    chars[14] = (chars[10].code xor 29).toChar()
    chars[16] = (chars[11].code xor 49).toChar()
    chars[33] = (chars[42].code xor 75).toChar()
    chars[24] = (chars[11].code xor 54).toChar()
    chars[15] = (chars[6].code xor 15).toChar()
    chars[34] = (chars[40].code xor 74).toChar()
    chars[35] = (chars[34].code xor 5).toChar()
    chars[20] = (chars[10].code xor 19).toChar()
    chars[13] = (chars[11].code xor 57).toChar()
    chars[36] = (chars[18].code xor 65).toChar()
    chars[39] = (chars[11].code xor 123).toChar()
    chars[29] = (chars[11].code xor 113).toChar()
    chars[30] = (chars[10].code xor 30).toChar()
    chars[3] = (chars[30].code xor 25).toChar()
    chars[4] = (chars[40].code xor 67).toChar()
    chars[8] = (chars[20].code xor 39).toChar()
    chars[17] = (chars[33].code xor 38).toChar()
    chars[25] = (chars[19].code xor 6).toChar()
    chars[28] = (chars[5].code xor 11).toChar()
    chars[2] = (chars[3].code xor 22).toChar()
    chars[7] = (chars[11].code xor 33).toChar()
    chars[22] = (chars[33].code xor 14).toChar()
    chars[37] = (chars[20].code xor 88).toChar()
    chars[38] = (chars[40].code xor 6).toChar()
    // Returns a new 43-char array on every call.
    return chars
}

private fun buildTable125A(key: Int): CharArray {
    // A 125-slot table seeded at slot 109.
    val chars = CharArray(125)
    // toChar keeps 16 bits, so this equals the key's low 16 bits XOR 0xa692.
    chars[109] = (0xffffa692.toInt() xor key).toChar()
    chars[118] = (chars[109].code xor 2).toChar()
    // chars[35] here and chars[11] further down are both chars[109] XOR 71, so they are equal.
    chars[35] = (chars[109].code xor 71).toChar()
    chars[83] = (chars[109].code xor 12).toChar()
    chars[101] = (chars[83].code xor 9).toChar()
    chars[43] = (chars[101].code xor 24).toChar()
    chars[23] = (chars[43].code xor 21).toChar()
    chars[56] = (chars[83].code xor 33).toChar()
    chars[67] = (chars[56].code xor 17).toChar()
    chars[119] = (chars[83].code xor 17).toChar()
    chars[121] = (chars[101].code xor 93).toChar()
    chars[97] = (chars[118].code xor 4).toChar()
    // chars[70] and chars[18] a few lines down are both chars[121] XOR 94 and so always match.
    chars[70] = (chars[121].code xor 94).toChar()
    chars[93] = (chars[35].code xor 75).toChar()
    chars[25] = (chars[56].code xor 40).toChar()
    chars[107] = (chars[70].code xor 27).toChar()
    chars[7] = (chars[118].code xor 31).toChar()
    chars[115] = (chars[118].code xor 14).toChar()
    chars[54] = (chars[118].code xor 15).toChar()
    chars[76] = (chars[35].code xor 79).toChar()
    chars[41] = (chars[121].code xor 84).toChar()
    // chars[98] and chars[66] further down are both chars[118] XOR 25; chars[6] and chars[81] are
    // each chars[98] XOR 28, so they match too.
    chars[98] = (chars[118].code xor 25).toChar()
    chars[13] = (chars[118].code xor 9).toChar()
    chars[47] = (chars[35].code xor 65).toChar()
    chars[40] = (chars[25].code xor 1).toChar()
    chars[122] = (chars[67].code xor 98).toChar()
    chars[55] = (chars[23].code xor 79).toChar()
    chars[84] = (chars[23].code xor 15).toChar()
    chars[78] = (chars[47].code xor 3).toChar()
    chars[26] = (chars[70].code xor 10).toChar()
    chars[75] = (chars[56].code xor 48).toChar()
    chars[18] = (chars[121].code xor 94).toChar()
    chars[105] = (chars[93].code xor 33).toChar()
    chars[6] = (chars[98].code xor 28).toChar()
    chars[39] = (chars[84].code xor 27).toChar()
    chars[16] = (chars[39].code xor 91).toChar()
    chars[77] = (chars[107].code xor 29).toChar()
    // XOR with 0 copies chars[93] into chars[74], and chars[114] later copies chars[74], so all
    // three are equal.
    chars[74] = (chars[93].code xor 0).toChar()
    chars[87] = (chars[93].code xor 77).toChar()
    chars[99] = (chars[35].code xor 123).toChar()
    chars[46] = (chars[7].code xor 18).toChar()
    chars[79] = (chars[54].code xor 39).toChar()
    chars[10] = (chars[70].code xor 22).toChar()
    chars[113] = (chars[10].code xor 11).toChar()
    chars[73] = (chars[10].code xor 61).toChar()
    chars[42] = (chars[54].code xor 10).toChar()
    chars[0] = (chars[115].code xor 6).toChar()
    chars[30] = (chars[93].code xor 4).toChar()
    chars[114] = (chars[74].code xor 0).toChar()
    // chars[72] and chars[104] a few lines down are both chars[67] XOR 49.
    chars[72] = (chars[67].code xor 49).toChar()
    chars[24] = (chars[75].code xor 22).toChar()
    chars[110] = (chars[70].code xor 3).toChar()
    chars[104] = (chars[67].code xor 49).toChar()
    chars[27] = (chars[23].code xor 79).toChar()
    chars[3] = (chars[97].code xor 65).toChar()
    chars[34] = (chars[77].code xor 12).toChar()
    chars[59] = (chars[35].code xor 91).toChar()
    chars[11] = (chars[109].code xor 71).toChar()
    chars[57] = (chars[18].code xor 0).toChar()
    chars[51] = (chars[79].code xor 47).toChar()
    chars[108] = (chars[13].code xor 3).toChar()
    chars[66] = (chars[118].code xor 25).toChar()
    chars[15] = (chars[54].code xor 30).toChar()
    chars[58] = (chars[11].code xor 77).toChar()
    chars[117] = (chars[0].code xor 77).toChar()
    chars[20] = (chars[43].code xor 4).toChar()
    chars[94] = (chars[34].code xor 11).toChar()
    chars[106] = (chars[107].code xor 17).toChar()
    chars[80] = (chars[39].code xor 26).toChar()
    chars[1] = (chars[101].code xor 3).toChar()
    chars[123] = (chars[57].code xor 93).toChar()
    chars[111] = (chars[13].code xor 49).toChar()
    chars[60] = (chars[47].code xor 2).toChar()
    chars[36] = (chars[7].code xor 16).toChar()
    chars[22] = (chars[73].code xor 55).toChar()
    chars[33] = (chars[22].code xor 1).toChar()
    chars[86] = (chars[111].code xor 115).toChar()
    chars[120] = (chars[60].code xor 87).toChar()
    chars[17] = (chars[3].code xor 77).toChar()
    chars[32] = (chars[72].code xor 17).toChar()
    chars[37] = (chars[51].code xor 3).toChar()
    chars[112] = (chars[83].code xor 6).toChar()
    chars[89] = (chars[42].code xor 1).toChar()
    chars[103] = (chars[120].code xor 91).toChar()
    chars[2] = (chars[54].code xor 9).toChar()
    chars[49] = (chars[43].code xor 1).toChar()
    chars[88] = (chars[66].code xor 54).toChar()
    chars[45] = (chars[25].code xor 66).toChar()
    chars[19] = (chars[23].code xor 12).toChar()
    chars[71] = (chars[97].code xor 14).toChar()
    chars[52] = (chars[122].code xor 88).toChar()
    chars[90] = (chars[7].code xor 23).toChar()
    chars[85] = (chars[89].code xor 27).toChar()
    chars[28] = (chars[104].code xor 2).toChar()
    chars[53] = (chars[87].code xor 73).toChar()
    chars[63] = (chars[55].code xor 90).toChar()
    chars[4] = (chars[18].code xor 21).toChar()
    chars[68] = (chars[40].code xor 29).toChar()
    chars[44] = (chars[86].code xor 83).toChar()
    chars[69] = (chars[41].code xor 9).toChar()
    chars[81] = (chars[98].code xor 28).toChar()
    chars[124] = (chars[24].code xor 75).toChar()
    chars[65] = (chars[27].code xor 65).toChar()
    chars[14] = (chars[109].code xor 10).toChar()
    chars[92] = (chars[7].code xor 25).toChar()
    chars[12] = (chars[57].code xor 29).toChar()
    chars[50] = (chars[101].code xor 28).toChar()
    chars[100] = (chars[75].code xor 4).toChar()
    chars[38] = (chars[85].code xor 23).toChar()
    chars[8] = (chars[40].code xor 4).toChar()
    chars[62] = (chars[75].code xor 26).toChar()
    chars[102] = (chars[92].code xor 2).toChar()
    // chars[21] copies chars[102], which is set on the line just above and must stay there.
    chars[21] = (chars[102].code xor 0).toChar()
    chars[31] = (chars[32].code xor 1).toChar()
    chars[64] = (chars[124].code xor 111).toChar()
    chars[5] = (chars[50].code xor 21).toChar()
    chars[29] = (chars[32].code xor 16).toChar()
    chars[116] = (chars[86].code xor 78).toChar()
    chars[82] = (chars[7].code xor 0).toChar()
    chars[91] = (chars[44].code xor 6).toChar()
    chars[61] = (chars[27].code xor 75).toChar()
    chars[48] = (chars[64].code xor 52).toChar()
    chars[9] = (chars[114].code xor 17).toChar()
    chars[96] = (chars[73].code xor 2).toChar()
    chars[95] = (chars[25].code xor 24).toChar()
    // Returns a new 125-char array on every call.
    return chars
}

private fun buildTable125B(key: Int): CharArray {
    // Another 125-slot table, this one seeded at slot 96 with a decimal constant.
    val chars = CharArray(125)
    // 27543 is below 0x10000, so toChar keeps the key's low 16 bits XORed with it.
    chars[96] = (27543 xor key).toChar()
    chars[22] = (chars[96].code xor 53).toChar()
    // chars[90] here and chars[14] further down are both chars[96] XOR 37, so they hold the same
    // char.
    chars[90] = (chars[96].code xor 37).toChar()
    chars[46] = (chars[90].code xor 5).toChar()
    chars[62] = (chars[90].code xor 13).toChar()
    // chars[57], chars[1] and chars[65] are each chars[62] XOR 1, so all three slots are equal.
    chars[57] = (chars[62].code xor 1).toChar()
    chars[83] = (chars[90].code xor 6).toChar()
    chars[115] = (chars[46].code xor 3).toChar()
    chars[13] = (chars[115].code xor 7).toChar()
    chars[1] = (chars[62].code xor 1).toChar()
    chars[33] = (chars[57].code xor 29).toChar()
    chars[18] = (chars[46].code xor 9).toChar()
    chars[105] = (chars[115].code xor 33).toChar()
    chars[50] = (chars[1].code xor 31).toChar()
    chars[70] = (chars[115].code xor 10).toChar()
    chars[4] = (chars[1].code xor 21).toChar()
    chars[14] = (chars[96].code xor 37).toChar()
    chars[98] = (chars[105].code xor 54).toChar()
    chars[45] = (chars[14].code xor 77).toChar()
    chars[5] = (chars[83].code xor 0).toChar()
    chars[104] = (chars[70].code xor 11).toChar()
    chars[41] = (chars[1].code xor 10).toChar()
    chars[53] = (chars[62].code xor 15).toChar()
    chars[109] = (chars[53].code xor 8).toChar()
    chars[61] = (chars[50].code xor 21).toChar()
    chars[112] = (chars[105].code xor 39).toChar()
    chars[6] = (chars[50].code xor 30).toChar()
    chars[103] = (chars[83].code xor 4).toChar()
    chars[32] = (chars[14].code xor 22).toChar()
    chars[9] = (chars[90].code xor 23).toChar()
    chars[82] = (chars[50].code xor 2).toChar()
    chars[88] = (chars[13].code xor 38).toChar()
    chars[108] = (chars[90].code xor 2).toChar()
    chars[99] = (chars[5].code xor 48).toChar()
    chars[58] = (chars[9].code xor 23).toChar()
    chars[3] = (chars[6].code xor 64).toChar()
    chars[107] = (chars[115].code xor 17).toChar()
    chars[101] = (chars[70].code xor 3).toChar()
    chars[87] = (chars[18].code xor 71).toChar()
    chars[67] = (chars[96].code xor 19).toChar()
    // XOR with 0 makes chars[64] a copy of the seed slot chars[96].
    chars[64] = (chars[96].code xor 0).toChar()
    chars[80] = (chars[67].code xor 6).toChar()
    chars[7] = (chars[13].code xor 22).toChar()
    chars[122] = (chars[1].code xor 93).toChar()
    chars[106] = (chars[80].code xor 54).toChar()
    chars[23] = (chars[80].code xor 50).toChar()
    chars[47] = (chars[6].code xor 1).toChar()
    chars[52] = (chars[50].code xor 31).toChar()
    chars[35] = (chars[45].code xor 0).toChar()
    chars[42] = (chars[108].code xor 15).toChar()
    chars[36] = (chars[115].code xor 1).toChar()
    chars[39] = (chars[22].code xor 6).toChar()
    chars[40] = (chars[7].code xor 25).toChar()
    // chars[117] here and chars[55] further down are both chars[122] XOR 28 and so always match.
    chars[117] = (chars[122].code xor 28).toChar()
    chars[34] = (chars[53].code xor 4).toChar()
    chars[0] = (chars[36].code xor 7).toChar()
    chars[86] = (chars[98].code xor 82).toChar()
    chars[74] = (chars[82].code xor 7).toChar()
    chars[95] = (chars[70].code xor 27).toChar()
    chars[118] = (chars[40].code xor 6).toChar()
    chars[123] = (chars[58].code xor 84).toChar()
    chars[31] = (chars[39].code xor 1).toChar()
    chars[19] = (chars[82].code xor 31).toChar()
    chars[55] = (chars[122].code xor 28).toChar()
    chars[44] = (chars[40].code xor 30).toChar()
    chars[25] = (chars[104].code xor 8).toChar()
    chars[69] = (chars[112].code xor 15).toChar()
    chars[26] = (chars[98].code xor 23).toChar()
    chars[2] = (chars[45].code xor 67).toChar()
    chars[60] = (chars[6].code xor 3).toChar()
    chars[91] = (chars[118].code xor 30).toChar()
    chars[72] = (chars[46].code xor 2).toChar()
    chars[113] = (chars[1].code xor 29).toChar()
    chars[28] = (chars[25].code xor 10).toChar()
    chars[71] = (chars[91].code xor 20).toChar()
    chars[37] = (chars[112].code xor 12).toChar()
    chars[124] = (chars[41].code xor 76).toChar()
    chars[48] = (chars[60].code xor 31).toChar()
    chars[11] = (chars[71].code xor 79).toChar()
    chars[8] = (chars[57].code xor 6).toChar()
    chars[119] = (chars[6].code xor 26).toChar()
    chars[102] = (chars[64].code xor 41).toChar()
    chars[65] = (chars[62].code xor 1).toChar()
    chars[78] = (chars[107].code xor 7).toChar()
    chars[121] = (chars[101].code xor 89).toChar()
    chars[79] = (chars[9].code xor 7).toChar()
    chars[76] = (chars[107].code xor 23).toChar()
    chars[120] = (chars[53].code xor 91).toChar()
    chars[17] = (chars[83].code xor 6).toChar()
    chars[51] = (chars[26].code xor 9).toChar()
    chars[12] = (chars[109].code xor 27).toChar()
    chars[84] = (chars[18].code xor 10).toChar()
    chars[10] = (chars[11].code xor 87).toChar()
    chars[110] = (chars[106].code xor 9).toChar()
    chars[63] = (chars[18].code xor 27).toChar()
    chars[56] = (chars[6].code xor 42).toChar()
    chars[73] = (chars[35].code xor 125).toChar()
    chars[116] = (chars[63].code xor 26).toChar()
    chars[81] = (chars[22].code xor 16).toChar()
    chars[85] = (chars[119].code xor 26).toChar()
    chars[29] = (chars[102].code xor 10).toChar()
    chars[97] = (chars[91].code xor 26).toChar()
    chars[94] = (chars[9].code xor 26).toChar()
    chars[100] = (chars[122].code xor 66).toChar()
    chars[89] = (chars[96].code xor 41).toChar()
    chars[49] = (chars[102].code xor 26).toChar()
    chars[43] = (chars[87].code xor 92).toChar()
    chars[24] = (chars[19].code xor 15).toChar()
    chars[114] = (chars[8].code xor 12).toChar()
    chars[15] = (chars[43].code xor 14).toChar()
    chars[92] = (chars[37].code xor 2).toChar()
    chars[16] = (chars[6].code xor 64).toChar()
    chars[30] = (chars[69].code xor 13).toChar()
    chars[77] = (chars[105].code xor 33).toChar()
    chars[66] = (chars[124].code xor 91).toChar()
    chars[27] = (chars[74].code xor 91).toChar()
    chars[75] = (chars[85].code xor 13).toChar()
    chars[20] = (chars[36].code xor 20).toChar()
    chars[93] = (chars[44].code xor 22).toChar()
    chars[59] = (chars[124].code xor 92).toChar()
    chars[111] = (chars[106].code xor 54).toChar()
    chars[54] = (chars[87].code xor 76).toChar()
    chars[21] = (chars[71].code xor 14).toChar()
    // chars[38] is a copy of chars[0].
    chars[38] = (chars[0].code xor 0).toChar()
    chars[68] = (chars[120].code xor 74).toChar()
    // Returns a new 125-char array on every call.
    return chars
}

// Top-level helpers that build lookup tables of characters from a seed
// by XOR-combining earlier table entries with fixed values.
private fun charTable113(seed: Int): CharArray {
    // Here the parameter is called seed, but it plays the same role as key in the builders above;
    // the table has 113 slots.
    val chars = CharArray(113)
    // Only the seed's low 16 bits survive toChar, giving those bits XOR 0xaedb.
    chars[28] = (0xffffaedb.toInt() xor seed).toChar()
    chars[92] = (chars[28].code xor 2).toChar()
    chars[52] = (chars[28].code xor 9).toChar()
    chars[9] = (chars[52].code xor 0x1b).toChar()
    chars[3] = (chars[92].code xor 0x4a).toChar()
    // chars[55] here and chars[45] further down are both chars[52] XOR 0x41 and so always equal.
    chars[55] = (chars[52].code xor 0x41).toChar()
    chars[58] = (chars[28].code xor 0x12).toChar()
    chars[24] = (chars[55].code xor 0x4c).toChar()
    chars[103] = (chars[92].code xor 1).toChar()
    chars[14] = (chars[28].code xor 5).toChar()
    chars[67] = (chars[103].code xor 0x29).toChar()
    // XOR with 0 copies chars[58] into chars[31]; chars[85] and chars[107] below are copies of
    // chars[52] and chars[9] in the same way.
    chars[31] = (chars[58].code xor 0).toChar()
    chars[33] = (chars[24].code xor 0x10).toChar()
    chars[43] = (chars[14].code xor 0x17).toChar()
    chars[85] = (chars[52].code xor 0).toChar()
    chars[109] = (chars[31].code xor 0x47).toChar()
    chars[87] = (chars[55].code xor 0x7b).toChar()
    chars[17] = (chars[87].code xor 0x36).toChar()
    chars[34] = (chars[52].code xor 0xa).toChar()
    chars[50] = (chars[55].code xor 0x5e).toChar()
    chars[54] = (chars[9].code xor 0x10).toChar()
    chars[30] = (chars[9].code xor 0x15).toChar()
    chars[20] = (chars[30].code xor 0x11).toChar()
    chars[71] = (chars[55].code xor 0x47).toChar()
    chars[6] = (chars[58].code xor 0x1a).toChar()
    chars[35] = (chars[34].code xor 0x4b).toChar()
    chars[11] = (chars[43].code xor 0x5a).toChar()
    chars[99] = (chars[54].code xor 0x37).toChar()
    chars[38] = (chars[58].code xor 0x17).toChar()
    chars[39] = (chars[99].code xor 0x26).toChar()
    chars[23] = (chars[17].code xor 2).toChar()
    chars[45] = (chars[52].code xor 0x41).toChar()
    chars[56] = (chars[33].code xor 0x15).toChar()
    chars[37] = (chars[38].code xor 0xc).toChar()
    chars[62] = (chars[14].code xor 0x16).toChar()
    chars[72] = (chars[33].code xor 0x1c).toChar()
    chars[89] = (chars[92].code xor 8).toChar()
    chars[29] = (chars[56].code xor 2).toChar()
    chars[94] = (chars[109].code xor 0x56).toChar()
    chars[26] = (chars[58].code xor 0x11).toChar()
    chars[81] = (chars[37].code xor 0xa).toChar()
    chars[48] = (chars[50].code xor 2).toChar()
    chars[74] = (chars[20].code xor 0x50).toChar()
    chars[91] = (chars[81].code xor 4).toChar()
    chars[66] = (chars[45].code xor 0x5a).toChar()
    chars[95] = (chars[11].code xor 0x5a).toChar()
    chars[110] = (chars[92].code xor 0x5d).toChar()
    chars[98] = (chars[6].code xor 2).toChar()
    chars[21] = (chars[95].code xor 0x1b).toChar()
    chars[4] = (chars[85].code xor 0x15).toChar()
    chars[12] = (chars[71].code xor 0x1b).toChar()
    chars[61] = (chars[91].code xor 2).toChar()
    chars[101] = (chars[72].code xor 0x1c).toChar()
    chars[19] = (chars[94].code xor 8).toChar()
    chars[47] = (chars[67].code xor 0x23).toChar()
    chars[77] = (chars[30].code xor 0xe).toChar()
    chars[97] = (chars[43].code xor 0x1d).toChar()
    chars[107] = (chars[9].code xor 0).toChar()
    chars[22] = (chars[92].code xor 0x17).toChar()
    chars[75] = (chars[101].code xor 0x5a).toChar()
    chars[84] = (chars[109].code xor 0x75).toChar()
    chars[7] = (chars[89].code xor 0x18).toChar()
    chars[15] = (chars[72].code xor 0x14).toChar()
    // chars[90] is chars[28] XOR 9, the same expression used for chars[52], so the two slots
    // always match.
    chars[90] = (chars[28].code xor 9).toChar()
    chars[10] = (chars[75].code xor 0x51).toChar()
    chars[78] = (chars[31].code xor 0x17).toChar()
    chars[70] = (chars[39].code xor 0x11).toChar()
    chars[68] = (chars[90].code xor 0xa).toChar()
    chars[49] = (chars[48].code xor 7).toChar()
    chars[40] = (chars[97].code xor 4).toChar()
    chars[36] = (chars[87].code xor 0x31).toChar()
    chars[27] = (chars[28].code xor 0x48).toChar()
    chars[53] = (chars[35].code xor 0x4f).toChar()
    chars[44] = (chars[36].code xor 0x17).toChar()
    chars[104] = (chars[85].code xor 1).toChar()
    chars[102] = (chars[68].code xor 0).toChar()
    chars[108] = (chars[45].code xor 0x14).toChar()
    chars[86] = (chars[68].code xor 0x17).toChar()
    chars[57] = (chars[17].code xor 6).toChar()
    chars[82] = (chars[70].code xor 0xa).toChar()
    chars[5] = (chars[75].code xor 0x4d).toChar()
    chars[96] = (chars[99].code xor 0x32).toChar()
    chars[1] = (chars[92].code xor 0xb).toChar()
    chars[64] = (chars[9].code xor 0x11).toChar()
    chars[32] = (chars[26].code xor 0x10).toChar()
    chars[51] = (chars[97].code xor 5).toChar()
    chars[73] = (chars[81].code xor 2).toChar()
    chars[76] = (chars[94].code xor 0x21).toChar()
    chars[8] = (chars[110].code xor 0x50).toChar()
    chars[111] = (chars[95].code xor 0x41).toChar()
    chars[2] = (chars[37].code xor 2).toChar()
    chars[83] = (chars[54].code xor 0x10).toChar()
    chars[42] = (chars[14].code xor 0xd).toChar()
    chars[112] = (chars[32].code xor 0x5c).toChar()
    chars[0] = (chars[74].code xor 0x43).toChar()
    chars[59] = (chars[77].code xor 0x2b).toChar()
    chars[16] = (chars[66].code xor 0x5a).toChar()
    chars[69] = (chars[34].code xor 4).toChar()
    chars[88] = (chars[21].code xor 0x1f).toChar()
    chars[60] = (chars[97].code xor 6).toChar()
    chars[100] = (chars[49].code xor 0x16).toChar()
    chars[106] = (chars[85].code xor 4).toChar()
    chars[41] = (chars[76].code xor 0x21).toChar()
    chars[13] = (chars[69].code xor 3).toChar()
    chars[65] = (chars[89].code xor 2).toChar()
    chars[25] = (chars[7].code xor 0x18).toChar()
    chars[79] = (chars[92].code xor 0x11).toChar()
    chars[46] = (chars[103].code xor 3).toChar()
    chars[93] = (chars[72].code xor 0x2a).toChar()
    chars[18] = (chars[103].code xor 0xa).toChar()
    // chars[80] and chars[63] on the next line are both chars[106] XOR 6, so they are equal.
    chars[80] = (chars[106].code xor 6).toChar()
    chars[63] = (chars[106].code xor 6).toChar()
    chars[105] = (chars[74].code xor 0xe).toChar()
    // Returns a new 113-char array on every call.
    return chars
}

private fun charTable121(seed: Int): CharArray {
    // A 121-slot table seeded at slot 42.
    val chars = CharArray(121)
    // 0x1ffb fits in 16 bits, so the slot is the seed's low 16 bits XOR 0x1ffb.
    chars[42] = (seed xor 0x1ffb).toChar()
    chars[110] = (chars[42].code xor 0xb).toChar()
    chars[74] = (chars[42].code xor 0x1c).toChar()
    chars[49] = (chars[42].code xor 0x1b).toChar()
    // chars[62] is chars[110] XOR 0xb, and chars[110] is chars[42] XOR 0xb, so chars[62] always
    // equals chars[42].
    chars[62] = (chars[110].code xor 0xb).toChar()
    chars[115] = (chars[42].code xor 0x1a).toChar()
    chars[27] = (chars[115].code xor 0x5a).toChar()
    chars[88] = (chars[115].code xor 0x19).toChar()
    chars[19] = (chars[74].code xor 0x1f).toChar()
    chars[64] = (chars[74].code xor 0x20).toChar()
    chars[107] = (chars[27].code xor 0x7d).toChar()
    chars[63] = (chars[19].code xor 0x19).toChar()
    chars[33] = (chars[27].code xor 0x5c).toChar()
    chars[61] = (chars[74].code xor 0x17).toChar()
    chars[10] = (chars[64].code xor 0x2b).toChar()
    chars[95] = (chars[63].code xor 0x21).toChar()
    chars[1] = (chars[64].code xor 0x3d).toChar()
    chars[9] = (chars[95].code xor 0x21).toChar()
    chars[15] = (chars[110].code xor 0x1f).toChar()
    // XOR with 0 copies chars[115] into chars[31].
    chars[31] = (chars[115].code xor 0).toChar()
    chars[25] = (chars[64].code xor 0x3e).toChar()
    chars[89] = (chars[1].code xor 0xa).toChar()
    chars[66] = (chars[19].code xor 0x1a).toChar()
    chars[91] = (chars[64].code xor 0x26).toChar()
    chars[34] = (chars[115].code xor 0x11).toChar()
    chars[105] = (chars[64].code xor 0x3b).toChar()
    chars[20] = (chars[61].code xor 0x15).toChar()
    chars[85] = (chars[33].code xor 0x1d).toChar()
    chars[81] = (chars[85].code xor 8).toChar()
    chars[109] = (chars[95].code xor 0x27).toChar()
    chars[114] = (chars[110].code xor 0xe).toChar()
    chars[22] = (chars[1].code xor 0x1c).toChar()
    chars[77] = (chars[31].code xor 0x1d).toChar()
    chars[18] = (chars[62].code xor 1).toChar()
    // chars[29] and chars[70] further down are both chars[31] XOR 0x11, so they always match.
    chars[29] = (chars[31].code xor 0x11).toChar()
    // chars[102] is chars[114] XOR 0xe, and chars[114] is chars[110] XOR 0xe, so chars[102] equals
    // chars[110].
    chars[102] = (chars[114].code xor 0xe).toChar()
    chars[103] = (chars[34].code xor 0x11).toChar()
    // chars[79] and chars[51] further down are both chars[88] XOR 1; chars[47] and chars[57] are a
    // similar pair from chars[34] XOR 0xa.
    chars[79] = (chars[88].code xor 1).toChar()
    chars[69] = (chars[74].code xor 6).toChar()
    chars[70] = (chars[31].code xor 0x11).toChar()
    chars[30] = (chars[27].code xor 0x4f).toChar()
    chars[44] = (chars[25].code xor 0x1f).toChar()
    chars[17] = (chars[42].code xor 0xd).toChar()
    chars[23] = (chars[89].code xor 4).toChar()
    chars[14] = (chars[105].code xor 0xa).toChar()
    chars[93] = (chars[91].code xor 0x1b).toChar()
    chars[120] = (chars[22].code xor 0x5a).toChar()
    chars[6] = (chars[85].code xor 1).toChar()
    chars[71] = (chars[66].code xor 0x36).toChar()
    chars[41] = (chars[62].code xor 0xb).toChar()
    chars[54] = (chars[95].code xor 0x31).toChar()
    chars[75] = (chars[66].code xor 3).toChar()
    chars[24] = (chars[107].code xor 0x31).toChar()
    chars[92] = (chars[6].code xor 0x28).toChar()
    chars[32] = (chars[79].code xor 0x19).toChar()
    chars[113] = (chars[34].code xor 0x4b).toChar()
    chars[39] = (chars[15].code xor 0xf).toChar()
    chars[98] = (chars[44].code xor 0x1c).toChar()
    chars[104] = (chars[1].code xor 0xe).toChar()
    chars[5] = (chars[95].code xor 0x30).toChar()
    chars[51] = (chars[88].code xor 1).toChar()
    chars[40] = (chars[69].code xor 0x19).toChar()
    chars[47] = (chars[34].code xor 0xa).toChar()
    chars[118] = (chars[61].code xor 0x50).toChar()
    chars[106] = (chars[75].code xor 0x18).toChar()
    chars[12] = (chars[77].code xor 0x1b).toChar()
    chars[108] = (chars[19].code xor 0xe).toChar()
    chars[119] = (chars[61].code xor 0x57).toChar()
    chars[67] = (chars[70].code xor 0x17).toChar()
    chars[96] = (chars[104].code xor 0x11).toChar()
    chars[45] = (chars[95].code xor 0x7b).toChar()
    chars[83] = (chars[9].code xor 0x5c).toChar()
    chars[97] = (chars[102].code xor 9).toChar()
    chars[68] = (chars[29].code xor 0xc).toChar()
    chars[36] = (chars[120].code xor 0x4d).toChar()
    chars[111] = (chars[91].code xor 0x11).toChar()
    chars[26] = (chars[120].code xor 0x4c).toChar()
    chars[13] = (chars[10].code xor 0x1b).toChar()
    chars[84] = (chars[95].code xor 0x11).toChar()
    chars[50] = (chars[102].code xor 0x15).toChar()
    chars[80] = (chars[61].code xor 0xa).toChar()
    chars[100] = (chars[91].code xor 0x10).toChar()
    chars[60] = (chars[63].code xor 0x19).toChar()
    chars[8] = (chars[44].code xor 0x1a).toChar()
    chars[94] = (chars[97].code xor 0x1e).toChar()
    chars[48] = (chars[5].code xor 0x17).toChar()
    chars[2] = (chars[45].code xor 0x43).toChar()
    chars[82] = (chars[110].code xor 0x45).toChar()
    chars[55] = (chars[66].code xor 0x59).toChar()
    chars[53] = (chars[102].code xor 4).toChar()
    chars[0] = (chars[113].code xor 0x4d).toChar()
    chars[46] = (chars[82].code xor 0x46).toChar()
    chars[37] = (chars[120].code xor 0x46).toChar()
    chars[16] = (chars[113].code xor 0).toChar()
    chars[57] = (chars[34].code xor 0xa).toChar()
    chars[59] = (chars[89].code xor 0x10).toChar()
    chars[3] = (chars[42].code xor 0x40).toChar()
    chars[90] = (chars[103].code xor 0x1a).toChar()
    chars[52] = (chars[119].code xor 0x5d).toChar()
    chars[73] = (chars[113].code xor 0x4b).toChar()
    chars[101] = (chars[17].code xor 0x27).toChar()
    chars[7] = (chars[110].code xor 0x11).toChar()
    chars[21] = (chars[114].code xor 4).toChar()
    chars[72] = (chars[34].code xor 9).toChar()
    chars[11] = (chars[75].code xor 0x5a).toChar()
    chars[28] = (chars[17].code xor 5).toChar()
    chars[112] = (chars[53].code xor 0xf).toChar()
    chars[76] = (chars[101].code xor 0).toChar()
    chars[117] = (chars[44].code xor 0x40).toChar()
    chars[35] = (chars[50].code xor 0x5e).toChar()
    chars[38] = (chars[77].code xor 0xa).toChar()
    chars[65] = (chars[23].code xor 4).toChar()
    chars[56] = (chars[49].code xor 0x31).toChar()
    chars[116] = (chars[111].code xor 0x5f).toChar()
    chars[86] = (chars[102].code xor 6).toChar()
    chars[4] = (chars[120].code xor 0x53).toChar()
    chars[58] = (chars[111].code xor 6).toChar()
    chars[99] = (chars[54].code xor 5).toChar()
    chars[78] = (chars[100].code xor 5).toChar()
    chars[87] = (chars[58].code xor 0x16).toChar()
    chars[43] = (chars[64].code xor 0x26).toChar()
    // Returns a new 121-char array on every call.
    return chars
}

// Each function below rebuilds a character table from a single key by chaining XOR operations.
private fun unscrambleLongText(key: Int): CharArray {
    // A 135-slot table; indices written reach 134, the last valid slot.
    val chars = CharArray(135)
    // The sign-extended constant contributes only its low 16 bits, so this equals the key's low 16
    // bits XOR 0xB53E.
    chars[30] = (key xor 0xFFFFB53E.toInt()).toChar()
    chars[126] = (chars[30].code xor 0x0F).toChar()
    chars[55] = (chars[126].code xor 0x40).toChar()
    chars[64] = (chars[30].code xor 0x27).toChar()
    chars[22] = (chars[64].code xor 0x35).toChar()
    chars[29] = (chars[22].code xor 0x16).toChar()
    chars[101] = (chars[55].code xor 0x5B).toChar()
    chars[99] = (chars[101].code xor 0x1A).toChar()
    // chars[81], chars[31] and chars[117] are each chars[22] XOR 0x07, so all three slots are
    // equal.
    chars[81] = (chars[22].code xor 0x07).toChar()
    chars[125] = (chars[99].code xor 0x0A).toChar()
    chars[31] = (chars[22].code xor 0x07).toChar()
    chars[90] = (chars[99].code xor 0x1D).toChar()
    chars[117] = (chars[22].code xor 0x07).toChar()
    chars[77] = (chars[81].code xor 0x1D).toChar()
    chars[95] = (chars[99].code xor 0x18).toChar()
    chars[51] = (chars[126].code xor 0x02).toChar()
    chars[26] = (chars[99].code xor 0x0A).toChar()
    chars[79] = (chars[125].code xor 0x32).toChar()
    chars[16] = (chars[101].code xor 0x5B).toChar()
    // A copy written without XOR, which has the same effect as XOR with 0: chars[8] equals
    // chars[77].
    chars[8] = chars[77].code.toChar()
    chars[47] = (chars[51].code xor 0x03).toChar()
    chars[74] = (chars[55].code xor 0x4B).toChar()
    chars[118] = (chars[51].code xor 0x0D).toChar()
    chars[23] = (chars[125].code xor 0x04).toChar()
    chars[73] = (chars[26].code xor 0x21).toChar()
    chars[65] = (chars[30].code xor 0x0E).toChar()
    chars[132] = (chars[64].code xor 0x71).toChar()
    chars[28] = (chars[29].code xor 0x03).toChar()
    chars[34] = (chars[65].code xor 0x0A).toChar()
    chars[11] = (chars[8].code xor 0x47).toChar()
    chars[24] = (chars[28].code xor 0x04).toChar()
    chars[127] = (chars[99].code xor 0x41).toChar()
    chars[102] = (chars[16].code xor 0x43).toChar()
    chars[83] = (chars[51].code xor 0x28).toChar()
    // chars[112] copies chars[99]; chars[94] and chars[52] then XOR 0x0A twice, so chars[52] also
    // equals chars[99].
    chars[112] = chars[99].code.toChar()
    chars[76] = (chars[83].code xor 0x25).toChar()
    chars[35] = (chars[26].code xor 0x4B).toChar()
    chars[111] = (chars[83].code xor 0x28).toChar()
    chars[97] = (chars[77].code xor 0x41).toChar()
    chars[14] = (chars[23].code xor 0x02).toChar()
    chars[86] = (chars[99].code xor 0x03).toChar()
    chars[88] = (chars[99].code xor 0x08).toChar()
    chars[60] = (chars[11].code xor 0x43).toChar()
    chars[94] = (chars[112].code xor 0x0A).toChar()
    chars[49] = (chars[64].code xor 0x33).toChar()
    chars[52] = (chars[94].code xor 0x0A).toChar()
    chars[33] = (chars[86].code xor 0x1E).toChar()
    chars[62] = (chars[90].code xor 0x1C).toChar()
    chars[96] = (chars[62].code xor 0x4E).toChar()
    chars[91] = (chars[102].code xor 0x08).toChar()
    chars[134] = (chars[35].code xor 0x07).toChar()
    chars[115] = (chars[62].code xor 0x2A).toChar()
    // chars[107] is a straight copy of chars[65].
    chars[107] = chars[65].code.toChar()
    chars[72] = (chars[111].code xor 0x08).toChar()
    chars[25] = (chars[112].code xor 0x03).toChar()
    chars[104] = (chars[96].code xor 0x4E).toChar()
    chars[37] = (chars[33].code xor 0x1D).toChar()
    chars[9] = (chars[97].code xor 0x5C).toChar()
    chars[119] = (chars[101].code xor 0x1C).toChar()
    chars[44] = (chars[64].code xor 0x35).toChar()
    chars[116] = (chars[34].code xor 0x00).toChar()
    chars[89] = (chars[117].code xor 0x24).toChar()
    chars[50] = (chars[73].code xor 0x34).toChar()
    chars[110] = (chars[97].code xor 0x58).toChar()
    chars[1] = (chars[81].code xor 0x1B).toChar()
    chars[40] = (chars[72].code xor 0x09).toChar()
    chars[82] = (chars[94].code xor 0x0D).toChar()
    chars[114] = (chars[110].code xor 0x14).toChar()
    chars[3] = (chars[25].code xor 0x42).toChar()
    chars[98] = (chars[95].code xor 0x33).toChar()
    chars[10] = (chars[74].code xor 0x1C).toChar()
    chars[36] = (chars[88].code xor 0x03).toChar()
    chars[68] = (chars[86].code xor 0x1C).toChar()
    chars[2] = (chars[99].code xor 0x02).toChar()
    chars[20] = (chars[37].code xor 0x1F).toChar()
    chars[15] = (chars[1].code xor 0x15).toChar()
    chars[61] = (chars[14].code xor 0x06).toChar()
    chars[67] = (chars[61].code xor 0x30).toChar()
    chars[21] = (chars[62].code xor 0x01).toChar()
    chars[4] = (chars[49].code xor 0x0F).toChar()
    chars[7] = (chars[62].code xor 0x1A).toChar()
    chars[106] = (chars[82].code xor 0x2E).toChar()
    chars[32] = (chars[88].code xor 0x12).toChar()
    chars[18] = (chars[115].code xor 0x2B).toChar()
    chars[75] = (chars[94].code xor 0x11).toChar()
    chars[38] = (chars[96].code xor 0x43).toChar()
    chars[100] = (chars[16].code xor 0x4D).toChar()
    chars[69] = (chars[99].code xor 0x03).toChar()
    chars[19] = (chars[116].code xor 0x08).toChar()
    chars[48] = (chars[34].code xor 0x17).toChar()
    chars[124] = (chars[127].code xor 0x4B).toChar()
    chars[120] = (chars[119].code xor 0x05).toChar()
    chars[123] = (chars[9].code xor 0x06).toChar()
    chars[63] = (chars[37].code xor 0x1B).toChar()
    chars[108] = (chars[126].code xor 0x1C).toChar()
    chars[84] = (chars[91].code xor 0x0C).toChar()
    chars[109] = (chars[102].code xor 0x38).toChar()
    chars[71] = (chars[38].code xor 0x02).toChar()
    chars[12] = (chars[79].code xor 0x25).toChar()
    chars[93] = (chars[36].code xor 0x0D).toChar()
    chars[70] = (chars[36].code xor 0x0B).toChar()
    chars[59] = (chars[115].code xor 0x31).toChar()
    chars[41] = (chars[117].code xor 0x11).toChar()
    chars[58] = (chars[96].code xor 0x43).toChar()
    chars[45] = (chars[61].code xor 0x4B).toChar()
    chars[66] = (chars[126].code xor 0x1C).toChar()
    chars[6] = (chars[86].code xor 0x02).toChar()
    chars[130] = (chars[26].code xor 0x5F).toChar()
    chars[85] = (chars[59].code xor 0x14).toChar()
    chars[103] = (chars[106].code xor 0x23).toChar()
    chars[17] = (chars[84].code xor 0x0A).toChar()
    chars[56] = (chars[85].code xor 0x25).toChar()
    chars[46] = (chars[84].code xor 0x0F).toChar()
    chars[39] = (chars[45].code xor 0x5B).toChar()
    chars[53] = (chars[125].code xor 0x04).toChar()
    chars[92] = (chars[28].code xor 0x10).toChar()
    chars[27] = (chars[70].code xor 0x41).toChar()
    chars[131] = (chars[51].code xor 0x58).toChar()
    chars[0] = (chars[93].code xor 0x0A).toChar()
    chars[43] = (chars[111].code xor 0x18).toChar()
    chars[113] = (chars[44].code xor 0x12).toChar()
    chars[122] = (chars[123].code xor 0x11).toChar()
    chars[5] = (chars[44].code xor 0x16).toChar()
    chars[121] = (chars[82].code xor 0x3B).toChar()
    chars[13] = (chars[5].code xor 0x07).toChar()
    chars[57] = (chars[60].code xor 0x02).toChar()
    chars[78] = (chars[109].code xor 0x39).toChar()
    chars[42] = (chars[102].code xor 0x03).toChar()
    chars[87] = (chars[17].code xor 0x0C).toChar()
    chars[129] = (chars[101].code xor 0x01).toChar()
    chars[54] = (chars[132].code xor 0x53).toChar()
    chars[80] = (chars[99].code xor 0x06).toChar()
    chars[105] = (chars[41].code xor 0x11).toChar()
    chars[128] = (chars[112].code xor 0x04).toChar()
    chars[133] = (chars[83].code xor 0x7C).toChar()
    // Returns a new 135-char array on every call.
    return chars
}

private fun unscrambleShortText(key: Int): CharArray {
    // The smallest table: each of its 13 slots, 0 through 12, is written exactly once below.
    val chars = CharArray(13)
    // The seed slot 3 is the key's low 16 bits XOR 0xE2B8 after toChar truncation.
    chars[3] = (key xor 0xFFFFE2B8.toInt()).toChar()
    chars[5] = (chars[3].code xor 0x2D).toChar()
    chars[11] = (chars[3].code xor 0x26).toChar()
    // chars[7] here and chars[12] at the end are both chars[3] XOR 0x31, so they always match.
    chars[7] = (chars[3].code xor 0x31).toChar()
    chars[6] = (chars[11].code xor 0x11).toChar()
    chars[4] = (chars[7].code xor 0x1D).toChar()
    chars[10] = (chars[4].code xor 0x03).toChar()
    chars[9] = (chars[7].code xor 0x1E).toChar()
    chars[8] = (chars[11].code xor 0x0A).toChar()
    chars[0] = (chars[4].code xor 0x01).toChar()
    chars[1] = (chars[7].code xor 0x13).toChar()
    chars[2] = (chars[7].code xor 0x04).toChar()
    chars[12] = (chars[3].code xor 0x31).toChar()
    // Returns a new 13-char array on every call.
    return chars
}

private fun unscrambleMediumText(key: Int): CharArray {
    // A 43-slot table seeded at slot 17.
    val chars = CharArray(43)
    // 0x17CB fits in 16 bits, so the slot is the key's low 16 bits XOR 0x17CB.
    chars[17] = (key xor 0x17CB).toChar()
    chars[1] = (chars[17].code xor 0x2B).toChar()
    chars[8] = (chars[17].code xor 0x02).toChar()
    chars[37] = (chars[17].code xor 0x7C).toChar()
    chars[3] = (chars[8].code xor 0x33).toChar()
    chars[34] = (chars[8].code xor 0x22).toChar()
    chars[2] = (chars[1].code xor 0x0C).toChar()
    chars[14] = (chars[34].code xor 0x0B).toChar()
    chars[26] = (chars[14].code xor 0x0A).toChar()
    chars[23] = (chars[8].code xor 0x15).toChar()
    chars[16] = (chars[37].code xor 0x5C).toChar()
    chars[31] = (chars[1].code xor 0x0E).toChar()
    // chars[41] and chars[40] on the next line are both chars[1] XOR 0x41 and so equal.
    chars[41] = (chars[1].code xor 0x41).toChar()
    chars[40] = (chars[1].code xor 0x41).toChar()
    chars[36] = (chars[8].code xor 0x62).toChar()
    chars[28] = (chars[2].code xor 0x0D).toChar()
    // A direct copy: chars[27] equals chars[26].
    chars[27] = chars[26].code.toChar()
    chars[38] = (chars[14].code xor 0x47).toChar()
    chars[13] = (chars[3].code xor 0x19).toChar()
    chars[42] = (chars[26].code xor 0x4C).toChar()
    chars[35] = (chars[13].code xor 0x0D).toChar()
    chars[20] = (chars[27].code xor 0x04).toChar()
    // chars[19] and chars[7] further down are both chars[41] XOR 0x5A, so they always match.
    chars[19] = (chars[41].code xor 0x5A).toChar()
    chars[12] = (chars[38].code xor 0x58).toChar()
    chars[6] = (chars[14].code xor 0x01).toChar()
    chars[4] = (chars[8].code xor 0x2B).toChar()
    chars[24] = (chars[42].code xor 0x4A).toChar()
    chars[7] = (chars[41].code xor 0x5A).toChar()
    chars[25] = (chars[31].code xor 0x13).toChar()
    chars[29] = (chars[23].code xor 0x77).toChar()
    chars[30] = (chars[20].code xor 0x0D).toChar()
    chars[0] = (chars[7].code xor 0x30).toChar()
    chars[5] = (chars[38].code xor 0x4D).toChar()
    chars[21] = (chars[28].code xor 0x07).toChar()
    chars[32] = (chars[3].code xor 0x18).toChar()
    // chars[18] is chars[42] XOR 0x4C, and chars[42] is chars[26] XOR 0x4C, so chars[18] equals
    // chars[26].
    chars[18] = (chars[42].code xor 0x4C).toChar()
    chars[39] = (chars[37].code xor 0x16).toChar()
    chars[22] = (chars[40].code xor 0x42).toChar()
    chars[33] = (chars[7].code xor 0x16).toChar()
    chars[11] = (chars[2].code xor 0x36).toChar()
    chars[15] = (chars[7].code xor 0x15).toChar()
    chars[10] = (chars[39].code xor 0x5C).toChar()
    chars[9] = (chars[0].code xor 0x2B).toChar()
    // Returns a new 43-char array on every call.
    return chars
}

private fun unscrambleLargeText(key: Int): CharArray {
    // A 114-slot table seeded at slot 61.
    val chars = CharArray(114)
    // toChar keeps 16 bits, so this equals the key's low 16 bits XOR 0xBB61.
    chars[61] = (key xor 0xFFFFBB61.toInt()).toChar()
    // chars[54] is copied from the seed before anything else, and much of the chain below starts
    // from chars[54] rather than from chars[61].
    chars[54] = chars[61].code.toChar()
    chars[78] = (chars[54].code xor 0x0B).toChar()
    chars[96] = (chars[78].code xor 0x1B).toChar()
    chars[74] = (chars[96].code xor 0x1A).toChar()
    chars[30] = (chars[74].code xor 0x0F).toChar()
    chars[75] = (chars[54].code xor 0x44).toChar()
    chars[80] = (chars[61].code xor 0x11).toChar()
    chars[56] = (chars[75].code xor 0x75).toChar()
    chars[93] = (chars[56].code xor 0x31).toChar()
    // chars[97] and chars[23] further down are both chars[75] XOR 0x41, so they always hold the
    // same char.
    chars[97] = (chars[75].code xor 0x41).toChar()
    chars[109] = (chars[56].code xor 0x6F).toChar()
    chars[86] = (chars[56].code xor 0x3A).toChar()
    chars[35] = (chars[30].code xor 0x4F).toChar()
    chars[59] = (chars[75].code xor 0x4F).toChar()
    chars[67] = (chars[86].code xor 0x1C).toChar()
    chars[50] = (chars[109].code xor 0x4A).toChar()
    chars[110] = (chars[35].code xor 0x1C).toChar()
    chars[62] = (chars[97].code xor 0x32).toChar()
    chars[13] = (chars[67].code xor 0x11).toChar()
    chars[72] = (chars[97].code xor 0x04).toChar()
    chars[58] = (chars[67].code xor 0x1F).toChar()
    chars[9] = (chars[30].code xor 0x15).toChar()
    chars[40] = (chars[74].code xor 0x03).toChar()
    chars[95] = (chars[61].code xor 0x01).toChar()
    chars[94] = (chars[75].code xor 0x64).toChar()
    chars[106] = (chars[61].code xor 0x4A).toChar()
    chars[52] = (chars[80].code xor 0x1A).toChar()
    chars[41] = (chars[59].code xor 0x0A).toChar()
    // chars[11] and chars[3] further down are both chars[56] XOR 0x7B and therefore equal.
    chars[11] = (chars[56].code xor 0x7B).toChar()
    chars[28] = (chars[97].code xor 0x07).toChar()
    chars[103] = (chars[80].code xor 0x10).toChar()
    chars[43] = (chars[56].code xor 0x21).toChar()
    chars[31] = (chars[109].code xor 0x4E).toChar()
    chars[85] = (chars[75].code xor 0x66).toChar()
    chars[68] = (chars[59].code xor 0x1C).toChar()
    chars[47] = (chars[96].code xor 0x1B).toChar()
    chars[100] = (chars[78].code xor 0x3C).toChar()
    chars[16] = (chars[35].code xor 0x00).toChar()
    chars[104] = (chars[93].code xor 0x01).toChar()
    chars[51] = (chars[93].code xor 0x08).toChar()
    chars[81] = (chars[68].code xor 0x1E).toChar()
    chars[38] = (chars[110].code xor 0x51).toChar()
    chars[17] = (chars[68].code xor 0x10).toChar()
    chars[8] = (chars[72].code xor 0x0C).toChar()
    chars[70] = (chars[85].code xor 0x25).toChar()
    chars[57] = (chars[28].code xor 0x16).toChar()
    chars[64] = (chars[109].code xor 0x59).toChar()
    chars[63] = (chars[81].code xor 0x18).toChar()
    chars[0] = (chars[104].code xor 0x06).toChar()
    chars[88] = (chars[59].code xor 0x3A).toChar()
    chars[55] = (chars[80].code xor 0x5B).toChar()
    chars[45] = (chars[97].code xor 0x4F).toChar()
    chars[102] = (chars[110].code xor 0x40).toChar()
    chars[20] = (chars[56].code xor 0x25).toChar()
    chars[10] = (chars[51].code xor 0x15).toChar()
    chars[42] = (chars[103].code xor 0x0B).toChar()
    chars[23] = (chars[75].code xor 0x41).toChar()
    // chars[1] is chars[100] XOR 0x3C, which undoes the step that set chars[100] from chars[78],
    // so chars[1] equals chars[78]; chars[37] below is built the same way.
    chars[1] = (chars[100].code xor 0x3C).toChar()
    chars[29] = (chars[45].code xor 0x4B).toChar()
    chars[65] = (chars[40].code xor 0x0E).toChar()
    chars[98] = (chars[40].code xor 0x04).toChar()
    chars[53] = (chars[17].code xor 0x02).toChar()
    chars[84] = (chars[38].code xor 0x17).toChar()
    chars[18] = (chars[0].code xor 0x0C).toChar()
    chars[44] = (chars[98].code xor 0x1A).toChar()
    chars[14] = (chars[43].code xor 0x17).toChar()
    chars[66] = (chars[23].code xor 0x04).toChar()
    chars[12] = (chars[43].code xor 0x06).toChar()
    chars[91] = (chars[62].code xor 0x3C).toChar()
    chars[39] = (chars[54].code xor 0x11).toChar()
    chars[4] = (chars[42].code xor 0x14).toChar()
    chars[21] = (chars[52].code xor 0x00).toChar()
    chars[87] = (chars[72].code xor 0x17).toChar()
    chars[60] = (chars[17].code xor 0x02).toChar()
    chars[113] = (chars[1].code xor 0x46).toChar()
    chars[5] = (chars[81].code xor 0x08).toChar()
    chars[24] = (chars[85].code xor 0x24).toChar()
    chars[7] = (chars[84].code xor 0x00).toChar()
    chars[26] = (chars[74].code xor 0x0B).toChar()
    chars[2] = (chars[10].code xor 0x14).toChar()
    chars[3] = (chars[56].code xor 0x7B).toChar()
    chars[48] = (chars[93].code xor 0x16).toChar()
    chars[15] = (chars[40].code xor 0x17).toChar()
    chars[77] = (chars[113].code xor 0x6D).toChar()
    chars[34] = (chars[52].code xor 0x0A).toChar()
    chars[111] = (chars[88].code xor 0x6D).toChar()
    chars[79] = (chars[17].code xor 0x00).toChar()
    chars[89] = (chars[41].code xor 0x15).toChar()
    chars[33] = (chars[98].code xor 0x1B).toChar()
    chars[25] = (chars[15].code xor 0x16).toChar()
    chars[107] = (chars[3].code xor 0x45).toChar()
    chars[19] = (chars[60].code xor 0x0C).toChar()
    chars[71] = (chars[87].code xor 0x00).toChar()
    chars[22] = (chars[48].code xor 0x01).toChar()
    chars[108] = (chars[111].code xor 0x4C).toChar()
    chars[83] = (chars[8].code xor 0x07).toChar()
    // A direct copy: chars[101] equals chars[0].
    chars[101] = chars[0].code.toChar()
    chars[46] = (chars[65].code xor 0x05).toChar()
    chars[112] = (chars[7].code xor 0x45).toChar()
    chars[36] = (chars[25].code xor 0x08).toChar()
    chars[27] = (chars[57].code xor 0x5E).toChar()
    chars[32] = (chars[64].code xor 0x16).toChar()
    chars[73] = (chars[39].code xor 0x10).toChar()
    chars[92] = (chars[36].code xor 0x05).toChar()
    chars[76] = (chars[50].code xor 0x58).toChar()
    chars[105] = (chars[2].code xor 0x03).toChar()
    chars[82] = (chars[15].code xor 0x1F).toChar()
    chars[99] = (chars[53].code xor 0x0D).toChar()
    chars[6] = (chars[79].code xor 0x0D).toChar()
    chars[90] = (chars[21].code xor 0x03).toChar()
    chars[49] = (chars[42].code xor 0x1B).toChar()
    chars[37] = (chars[100].code xor 0x3C).toChar()
    chars[69] = (chars[67].code xor 0x20).toChar()
    // Returns a new 114-char array on every call.
    return chars
}

// Each decodeChars function derives a character table from the key by chained XORs.
private fun decodeCharsA(d: Int): CharArray {
  // The same scheme with short local names: d is the key and c the 110-slot table.
  val c = CharArray(110)
  // 29613 fits in 16 bits, so c[28] is the low 16 bits of d XOR 29613.
  c[28] = (29613 xor d).toChar()
  c[107] = (c[28].code xor 84).toChar()
  c[60] = (c[28].code xor 10).toChar()
  // c[74] and c[52] a few lines down are both c[60] XOR 3, so they always match.
  c[74] = (c[60].code xor 3).toChar()
  c[36] = (c[107].code xor 86).toChar()
  c[17] = (c[36].code xor 7).toChar()
  // c[29] here and c[34] near the end are both c[17] XOR 6 and therefore equal.
  c[29] = (c[17].code xor 6).toChar()
  c[14] = (c[28].code xor 5).toChar()
  c[19] = (c[74].code xor 2).toChar()
  c[52] = (c[60].code xor 3).toChar()
  c[40] = (c[28].code xor 11).toChar()
  c[24] = (c[28].code xor 4).toChar()
  c[12] = (c[40].code xor 31).toChar()
  c[42] = (c[107].code xor 92).toChar()
  c[30] = (c[17].code xor 2).toChar()
  c[75] = (c[74].code xor 12).toChar()
  c[20] = (c[29].code xor 21).toChar()
  c[64] = (c[74].code xor 44).toChar()
  c[53] = (c[60].code xor 13).toChar()
  c[43] = (c[30].code xor 21).toChar()
  c[78] = (c[36].code xor 1).toChar()
  c[106] = (c[30].code xor 82).toChar()
  c[23] = (c[42].code xor 15).toChar()
  // XOR with 0 copies c[53] into c[58]; c[11], c[100] and c[9] below are copies of c[16], c[26]
  // and c[31] in the same way.
  c[58] = (c[53].code xor 0).toChar()
  c[59] = (c[64].code xor 39).toChar()
  c[35] = (c[17].code xor 77).toChar()
  c[92] = (c[29].code xor 17).toChar()
  c[4] = (c[19].code xor 23).toChar()
  c[16] = (c[24].code xor 76).toChar()
  c[79] = (c[20].code xor 30).toChar()
  c[6] = (c[74].code xor 1).toChar()
  c[41] = (c[35].code xor 75).toChar()
  c[49] = (c[52].code xor 26).toChar()
  c[68] = (c[53].code xor 8).toChar()
  c[3] = (c[42].code xor 64).toChar()
  c[45] = (c[12].code xor 92).toChar()
  c[84] = (c[12].code xor 39).toChar()
  c[37] = (c[3].code xor 65).toChar()
  c[95] = (c[16].code xor 66).toChar()
  c[11] = (c[16].code xor 0).toChar()
  c[0] = (c[6].code xor 13).toChar()
  c[21] = (c[49].code xor 26).toChar()
  c[108] = (c[49].code xor 64).toChar()
  c[62] = (c[36].code xor 10).toChar()
  c[65] = (c[79].code xor 15).toChar()
  c[101] = (c[4].code xor 20).toChar()
  c[67] = (c[108].code xor 65).toChar()
  c[39] = (c[20].code xor 5).toChar()
  c[46] = (c[4].code xor 28).toChar()
  c[94] = (c[74].code xor 6).toChar()
  c[32] = (c[92].code xor 1).toChar()
  c[80] = (c[65].code xor 21).toChar()
  c[61] = (c[6].code xor 7).toChar()
  c[18] = (c[101].code xor 1).toChar()
  c[26] = (c[46].code xor 3).toChar()
  c[51] = (c[107].code xor 94).toChar()
  c[2] = (c[4].code xor 23).toChar()
  c[87] = (c[84].code xor 58).toChar()
  c[89] = (c[45].code xor 74).toChar()
  c[27] = (c[78].code xor 75).toChar()
  c[96] = (c[14].code xor 48).toChar()
  c[44] = (c[0].code xor 16).toChar()
  c[82] = (c[61].code xor 6).toChar()
  c[86] = (c[14].code xor 15).toChar()
  c[57] = (c[61].code xor 12).toChar()
  c[48] = (c[61].code xor 27).toChar()
  c[56] = (c[92].code xor 48).toChar()
  c[97] = (c[64].code xor 32).toChar()
  c[13] = (c[39].code xor 23).toChar()
  c[5] = (c[32].code xor 16).toChar()
  c[66] = (c[30].code xor 17).toChar()
  c[99] = (c[75].code xor 6).toChar()
  c[1] = (c[32].code xor 26).toChar()
  c[15] = (c[13].code xor 24).toChar()
  c[47] = (c[92].code xor 27).toChar()
  c[103] = (c[30].code xor 10).toChar()
  c[88] = (c[35].code xor 79).toChar()
  c[76] = (c[15].code xor 15).toChar()
  c[31] = (c[18].code xor 27).toChar()
  c[63] = (c[35].code xor 75).toChar()
  c[105] = (c[57].code xor 95).toChar()
  c[102] = (c[28].code xor 72).toChar()
  c[73] = (c[40].code xor 41).toChar()
  c[70] = (c[39].code xor 27).toChar()
  c[55] = (c[106].code xor 29).toChar()
  c[98] = (c[44].code xor 1).toChar()
  c[25] = (c[84].code xor 57).toChar()
  c[83] = (c[51].code xor 30).toChar()
  c[71] = (c[15].code xor 90).toChar()
  c[100] = (c[26].code xor 0).toChar()
  c[69] = (c[83].code xor 29).toChar()
  c[10] = (c[75].code xor 26).toChar()
  c[8] = (c[71].code xor 73).toChar()
  c[85] = (c[27].code xor 94).toChar()
  c[7] = (c[105].code xor 78).toChar()
  c[90] = (c[47].code xor 43).toChar()
  c[38] = (c[60].code xor 15).toChar()
  c[91] = (c[45].code xor 75).toChar()
  c[9] = (c[31].code xor 0).toChar()
  c[54] = (c[102].code xor 74).toChar()
  c[104] = (c[85].code xor 4).toChar()
  c[33] = (c[35].code xor 92).toChar()
  c[109] = (c[27].code xor 7).toChar()
  c[34] = (c[17].code xor 6).toChar()
  c[81] = (c[86].code xor 42).toChar()
  c[72] = (c[106].code xor 27).toChar()
  c[93] = (c[68].code xor 8).toChar()
  c[50] = (c[53].code xor 17).toChar()
  c[77] = (c[73].code xor 41).toChar()
  c[22] = (c[104].code xor 7).toChar()
  // Returns a new 110-char array on every call.
  return c
}

private fun decodeCharsB(d: Int): CharArray {
  // A 123-slot table seeded at slot 4.
  val c = CharArray(123)
  // c[4] is the low 16 bits of d XOR 7345, since toChar drops anything above 16 bits.
  c[4] = (7345 xor d).toChar()
  c[11] = (c[4].code xor 84).toChar()
  // c[106] and c[75] a few lines down are both c[11] XOR 90, so they are equal.
  c[106] = (c[11].code xor 90).toChar()
  c[49] = (c[106].code xor 1).toChar()
  c[44] = (c[11].code xor 93).toChar()
  c[75] = (c[11].code xor 90).toChar()
  c[102] = (c[11].code xor 79).toChar()
  c[12] = (c[11].code xor 92).toChar()
  c[81] = (c[4].code xor 8).toChar()
  c[73] = (c[4].code xor 62).toChar()
  c[86] = (c[11].code xor 6).toChar()
  // c[94] here and c[9] further down are both c[4] XOR 14 and so always match.
  c[94] = (c[4].code xor 14).toChar()
  // c[35] is c[86] XOR 6, and c[86] is c[11] XOR 6, so c[35] equals c[11]; c[27] below repeats the
  // same expression.
  c[35] = (c[86].code xor 6).toChar()
  c[48] = (c[49].code xor 7).toChar()
  c[68] = (c[35].code xor 94).toChar()
  c[83] = (c[4].code xor 31).toChar()
  c[89] = (c[106].code xor 23).toChar()
  c[47] = (c[83].code xor 10).toChar()
  c[3] = (c[89].code xor 77).toChar()
  c[101] = (c[35].code xor 65).toChar()
  c[74] = (c[49].code xor 16).toChar()
  c[19] = (c[49].code xor 24).toChar()
  c[6] = (c[48].code xor 28).toChar()
  c[17] = (c[19].code xor 14).toChar()
  c[117] = (c[19].code xor 6).toChar()
  c[121] = (c[4].code xor 79).toChar()
  c[90] = (c[48].code xor 7).toChar()
  c[111] = (c[49].code xor 22).toChar()
  c[28] = (c[4].code xor 28).toChar()
  c[24] = (c[74].code xor 7).toChar()
  c[71] = (c[102].code xor 0).toChar()
  c[107] = (c[117].code xor 10).toChar()
  c[2] = (c[12].code xor 31).toChar()
  c[118] = (c[35].code xor 90).toChar()
  c[46] = (c[68].code xor 22).toChar()
  c[27] = (c[86].code xor 6).toChar()
  c[65] = (c[17].code xor 12).toChar()
  c[30] = (c[75].code xor 21).toChar()
  c[99] = (c[106].code xor 4).toChar()
  c[53] = (c[118].code xor 21).toChar()
  c[108] = (c[3].code xor 71).toChar()
  c[60] = (c[89].code xor 14).toChar()
  c[79] = (c[111].code xor 48).toChar()
  c[40] = (c[60].code xor 0).toChar()
  c[67] = (c[121].code xor 96).toChar()
  c[37] = (c[111].code xor 12).toChar()
  c[9] = (c[4].code xor 14).toChar()
  c[21] = (c[117].code xor 4).toChar()
  c[61] = (c[3].code xor 75).toChar()
  c[116] = (c[90].code xor 91).toChar()
  c[120] = (c[47].code xor 88).toChar()
  c[15] = (c[106].code xor 14).toChar()
  c[25] = (c[94].code xor 24).toChar()
  c[78] = (c[83].code xor 9).toChar()
  // c[34] here and c[41] further down are both c[35] XOR 75, so they hold the same char.
  c[34] = (c[35].code xor 75).toChar()
  c[110] = (c[48].code xor 33).toChar()
  c[5] = (c[37].code xor 10).toChar()
  c[85] = (c[120].code xor 23).toChar()
  c[113] = (c[37].code xor 10).toChar()
  c[95] = (c[5].code xor 35).toChar()
  c[32] = (c[75].code xor 1).toChar()
  c[77] = (c[27].code xor 71).toChar()
  c[97] = (c[83].code xor 23).toChar()
  c[23] = (c[67].code xor 52).toChar()
  c[105] = (c[28].code xor 3).toChar()
  c[80] = (c[6].code xor 13).toChar()
  c[98] = (c[107].code xor 52).toChar()
  c[104] = (c[101].code xor 43).toChar()
  c[93] = (c[3].code xor 64).toChar()
  c[96] = (c[89].code xor 12).toChar()
  c[36] = (c[67].code xor 49).toChar()
  c[22] = (c[65].code xor 28).toChar()
  c[114] = (c[21].code xor 10).toChar()
  c[84] = (c[35].code xor 64).toChar()
  c[100] = (c[73].code xor 40).toChar()
  c[103] = (c[21].code xor 11).toChar()
  c[63] = (c[116].code xor 90).toChar()
  c[82] = (c[103].code xor 1).toChar()
  c[66] = (c[117].code xor 25).toChar()
  c[119] = (c[121].code xor 15).toChar()
  c[92] = (c[36].code xor 1).toChar()
  c[69] = (c[107].code xor 13).toChar()
  c[59] = (c[28].code xor 19).toChar()
  c[16] = (c[107].code xor 79).toChar()
  c[14] = (c[66].code xor 17).toChar()
  c[18] = (c[85].code xor 79).toChar()
  c[70] = (c[49].code xor 26).toChar()
  c[1] = (c[111].code xor 12).toChar()
  c[20] = (c[44].code xor 3).toChar()
  c[54] = (c[110].code xor 55).toChar()
  c[91] = (c[40].code xor 0).toChar()
  c[38] = (c[9].code xor 23).toChar()
  c[76] = (c[54].code xor 5).toChar()
  c[62] = (c[107].code xor 15).toChar()
  c[26] = (c[11].code xor 75).toChar()
  c[57] = (c[62].code xor 1).toChar()
  c[112] = (c[68].code xor 2).toChar()
  c[41] = (c[35].code xor 75).toChar()
  c[0] = (c[3].code xor 77).toChar()
  c[45] = (c[23].code xor 79).toChar()
  c[115] = (c[57].code xor 1).toChar()
  c[58] = (c[1].code xor 12).toChar()
  c[31] = (c[93].code xor 26).toChar()
  c[42] = (c[95].code xor 40).toChar()
  c[50] = (c[99].code xor 0).toChar()
  c[29] = (c[50].code xor 21).toChar()
  c[13] = (c[76].code xor 3).toChar()
  c[55] = (c[65].code xor 65).toChar()
  c[64] = (c[61].code xor 35).toChar()
  c[87] = (c[110].code xor 23).toChar()
  c[33] = (c[46].code xor 20).toChar()
  c[43] = (c[108].code xor 29).toChar()
  c[122] = (c[112].code xor 91).toChar()
  c[72] = (c[28].code xor 2).toChar()
  c[7] = (c[55].code xor 90).toChar()
  c[88] = (c[63].code xor 27).toChar()
  c[56] = (c[15].code xor 62).toChar()
  c[10] = (c[22].code xor 10).toChar()
  c[51] = (c[11].code xor 66).toChar()
  c[52] = (c[67].code xor 58).toChar()
  c[8] = (c[4].code xor 19).toChar()
  c[109] = (c[112].code xor 30).toChar()
  c[39] = (c[88].code xor 26).toChar()
  // Returns a new 123-char array on every call.
  return c
}

private fun decodeCharsC(d: Int): CharArray {
  // Another 123-slot table, this one seeded at slot 92.
  val c = CharArray(123)
  // c[92] is the low 16 bits of d XOR 12577 after toChar truncation.
  c[92] = (12577 xor d).toChar()
  c[107] = (c[92].code xor 7).toChar()
  c[35] = (c[92].code xor 64).toChar()
  // c[40] and c[2] a few lines down are both c[107] XOR 4, so they always match.
  c[40] = (c[107].code xor 4).toChar()
  c[21] = (c[92].code xor 1).toChar()
  c[120] = (c[21].code xor 91).toChar()
  c[56] = (c[120].code xor 112).toChar()
  // XOR with 0 copies the seed slot c[92] into c[114].
  c[114] = (c[92].code xor 0).toChar()
  c[98] = (c[40].code xor 29).toChar()
  c[2] = (c[107].code xor 4).toChar()
  c[93] = (c[21].code xor 27).toChar()
  c[97] = (c[92].code xor 59).toChar()
  c[58] = (c[92].code xor 13).toChar()
  c[30] = (c[97].code xor 52).toChar()
  c[79] = (c[35].code xor 77).toChar()
  c[67] = (c[35].code xor 123).toChar()
  c[55] = (c[56].code xor 106).toChar()
  c[57] = (c[67].code xor 58).toChar()
  c[22] = (c[2].code xor 30).toChar()
  c[110] = (c[56].code xor 39).toChar()
  c[109] = (c[2].code xor 62).toChar()
  c[51] = (c[109].code xor 63).toChar()
  c[41] = (c[56].code xor 33).toChar()
  c[25] = (c[51].code xor 0).toChar()
  c[13] = (c[109].code xor 49).toChar()
  c[10] = (c[57].code xor 22).toChar()
  c[63] = (c[40].code xor 25).toChar()
  c[4] = (c[25].code xor 22).toChar()
  c[105] = (c[51].code xor 24).toChar()
  c[12] = (c[40].code xor 31).toChar()
  c[38] = (c[58].code xor 0).toChar()
  c[85] = (c[40].code xor 69).toChar()
  c[19] = (c[58].code xor 14).toChar()
  c[117] = (c[105].code xor 0).toChar()
  c[52] = (c[97].code xor 58).toChar()
  c[7] = (c[85].code xor 92).toChar()
  c[66] = (c[109].code xor 33).toChar()
  // c[27] copies c[35]; c[11] and c[3] further down are copies of c[35] as well, so all four slots
  // are equal.
  c[27] = (c[35].code xor 0).toChar()
  c[45] = (c[93].code xor 90).toChar()
  c[16] = (c[25].code xor 66).toChar()
  c[102] = (c[51].code xor 8).toChar()
  c[17] = (c[12].code xor 17).toChar()
  c[0] = (c[66].code xor 17).toChar()
  c[94] = (c[7].code xor 50).toChar()
  c[106] = (c[40].code xor 12).toChar()
  c[116] = (c[19].code xor 6).toChar()
  c[86] = (c[10].code xor 61).toChar()
  c[32] = (c[0].code xor 22).toChar()
  c[24] = (c[85].code xor 74).toChar()
  c[5] = (c[56].code xor 33).toChar()
  c[95] = (c[2].code xor 2).toChar()
  c[39] = (c[35].code xor 91).toChar()
  c[115] = (c[55].code xor 0).toChar()
  c[20] = (c[86].code xor 52).toChar()
  c[33] = (c[79].code xor 17).toChar()
  c[83] = (c[56].code xor 42).toChar()
  c[112] = (c[55].code xor 75).toChar()
  c[44] = (c[41].code xor 22).toChar()
  c[46] = (c[0].code xor 5).toChar()
  c[104] = (c[7].code xor 17).toChar()
  c[11] = (c[35].code xor 0).toChar()
  c[9] = (c[106].code xor 21).toChar()
  c[60] = (c[83].code xor 3).toChar()
  c[49] = (c[19].code xor 24).toChar()
  c[91] = (c[83].code xor 11).toChar()
  c[64] = (c[46].code xor 32).toChar()
  c[43] = (c[57].code xor 27).toChar()
  c[3] = (c[35].code xor 0).toChar()
  c[73] = (c[57].code xor 42).toChar()
  c[84] = (c[38].code xor 67).toChar()
  c[62] = (c[110].code xor 13).toChar()
  c[80] = (c[73].code xor 55).toChar()
  c[87] = (c[55].code xor 65).toChar()
  c[99] = (c[87].code xor 3).toChar()
  c[121] = (c[10].code xor 73).toChar()
  c[61] = (c[46].code xor 3).toChar()
  c[119] = (c[87].code xor 90).toChar()
  c[29] = (c[107].code xor 12).toChar()
  c[15] = (c[92].code xor 20).toChar()
  c[6] = (c[33].code xor 28).toChar()
  c[65] = (c[33].code xor 29).toChar()
  c[122] = (c[121].code xor 25).toChar()
  c[34] = (c[121].code xor 85).toChar()
  c[75] = (c[95].code xor 29).toChar()
  c[69] = (c[105].code xor 24).toChar()
  c[47] = (c[83].code xor 1).toChar()
  c[70] = (c[15].code xor 21).toChar()
  c[103] = (c[45].code xor 106).toChar()
  c[1] = (c[4].code xor 21).toChar()
  c[18] = (c[70].code xor 0).toChar()
  c[113] = (c[58].code xor 6).toChar()
  c[28] = (c[95].code xor 9).toChar()
  c[96] = (c[18].code xor 29).toChar()
  c[48] = (c[32].code xor 7).toChar()
  c[14] = (c[20].code xor 19).toChar()
  c[31] = (c[41].code xor 17).toChar()
  c[26] = (c[47].code xor 10).toChar()
  c[81] = (c[11].code xor 75).toChar()
  c[111] = (c[28].code xor 20).toChar()
  c[37] = (c[85].code xor 71).toChar()
  c[36] = (c[47].code xor 11).toChar()
  c[89] = (c[61].code xor 16).toChar()
  c[59] = (c[1].code xor 26).toChar()
  c[78] = (c[85].code xor 123).toChar()
  c[76] = (c[41].code xor 10).toChar()
  c[54] = (c[83].code xor 10).toChar()
  c[50] = (c[43].code xor 4).toChar()
  c[72] = (c[30].code xor 5).toChar()
  c[42] = (c[13].code xor 12).toChar()
  c[8] = (c[44].code xor 26).toChar()
  c[74] = (c[31].code xor 6).toChar()
  c[90] = (c[10].code xor 20).toChar()
  c[71] = (c[102].code xor 5).toChar()
  c[118] = (c[50].code xor 74).toChar()
  c[68] = (c[8].code xor 25).toChar()
  c[82] = (c[85].code xor 77).toChar()
  c[100] = (c[95].code xor 0).toChar()
  c[23] = (c[22].code xor 18).toChar()
  c[101] = (c[67].code xor 52).toChar()
  c[77] = (c[1].code xor 29).toChar()
  c[53] = (c[69].code xor 13).toChar()
  c[108] = (c[122].code xor 69).toChar()
  c[88] = (c[91].code xor 6).toChar()
  // Returns a new 123-char array on every call.
  return c
}
