/*
 * Renders the document upload summary screen in Jetpack Compose, and also holds private functions
 * that build character tables from an integer key. The public composable takes all of its state as
 * parameters and reports every user action through callbacks. The caller therefore owns the name,
 * the chosen type and category, the sheet mode and the dialog flag. The composable configures one
 * bottom sheet whose content switches on the picker mode, wraps the form in the shared scaffold,
 * and draws the leave dialog when asked. The table builders share no state with the screen or with
 * each other; each fills a fresh CharArray by XOR steps from one seed slot.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.modals.DialogUDS
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import cz.rb.app.smartphonebanking.R

/**
 * The summary screen itself: the name, type and category form, a sheet picking the type or the
 * type's category, the send button (enabled once both are chosen) and the leave dialog. State lives
 * in the caller; every change goes out through the callbacks.
 */
@Composable
fun DocumentUploadSummaryScreen(
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    isDarkMode: Boolean,
    isDone: Boolean,
    isLoading: Boolean,
    documentBottomSheetType: DocumentsSummaryPickerType,
    documentTypes: List<GenericCatalogsBottomSheetItem<DocumentCategory>>?,
    onSystemBackClicked: () -> Unit,
    onDocumentTypeClicked: () -> Unit,
    onDocumentCategoryClicked: () -> Unit,
    onBottomSheetDismiss: () -> Unit,
    onDocumentTypeChosen: (GenericCatalogsBottomSheetItem<DocumentCategory>) -> Unit,
    selectedDocumentType: DocumentCategory?,
    selectedDocumentCategory: DocumentCategory?,
    onDocumentCategoryChosen: (GenericCatalogsBottomSheetItem<DocumentCategory>) -> Unit,
    onDocumentNameChanged: (String) -> Unit,
    showAlertDialog: Boolean,
    onProceedClicked: () -> Unit,
    onDismissAlert: () -> Unit,
    filesSize: Long,
    isCompressing: Boolean,
    isUploading: Boolean,
    documentName: String?,
) {
    // The category picker lists the chosen type's own categories.
    val categories = selectedDocumentType?.documentTypes?.map {
        // Entries with no localized text get an empty label rather than being dropped, so the list
        // keeps one item per entry of the chosen type's documentTypes. With no type chosen,
        // categories is null and is handed to the sheet as null.
        GenericCatalogsBottomSheetItem(it.texts.localizedText ?: "", it)
    }
    // One sheet serves both pickers, and its content is picked from documentBottomSheetType on
    // each recomposition. Changing that mode in the caller swaps what the sheet lists without a
    // second sheet.
    val sheet = bottomSheetConfig(
        content = {
            when (documentBottomSheetType) {
                // The type picker marks selectedDocumentType as current and reports a pick only
                // through onDocumentTypeChosen. Nothing here resets the category when the type
                // changes.
                DocumentsSummaryPickerType.Type ->
                    GenericCatalogsBottomSheet(documentTypes, selectedDocumentType, onDocumentTypeChosen)
                // Uses the derived categories list, so it offers whatever the currently selected
                // type holds, and receives null when no type is chosen.
                DocumentsSummaryPickerType.Category ->
                    GenericCatalogsBottomSheet(categories, selectedDocumentCategory, onDocumentCategoryChosen)
                // In None mode the sheet has no content, but the header still shows the type
                // title, because every mode other than Category takes that branch of the title
                // choice.
                DocumentsSummaryPickerType.None -> {}
            }
        },
        header = {
            val titleRes = if (documentBottomSheetType == DocumentsSummaryPickerType.Category)
                R.string.documents_upload_input_category else R.string.documents_upload_input_type
            BottomSheetHeaderWithBackground(title = BarTitle.TextBarTitle(stringResource(titleRes)))
        },
        scaffoldState = bottomSheetScaffoldState,
        onDismissRequest = onBottomSheetDismiss,
    )
    // The scaffold shows its loading state while any of the three flags is set, so one indicator
    // covers the general load, compression and upload. The send button's state follows isDone
    // alone.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.documents_upload_header),
        onNavigateUp = onSystemBackClicked,
        onSystemBackButton = onSystemBackClicked,
        loading = isLoading || isCompressing || isUploading,
        bottomSheetConfig = sheet,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.documents_upload_button_send),
                buttonState = if (isDone) ButtonState.Default else ButtonState.Disabled,
                onClick = onProceedClicked,
            )
        },
    ) {
        // The body gets only the values the form displays plus its three callbacks. Sheet mode,
        // loading flags and dialog state stay at this level.
        ScreenContent(
            onDocumentTypeClicked = onDocumentTypeClicked,
            onDocumentCategoryClicked = onDocumentCategoryClicked,
            onDocumentNameChanged = onDocumentNameChanged,
            selectedDocumentType = selectedDocumentType,
            selectedDocumentCategory = selectedDocumentCategory,
            filesSize = filesSize,
            documentName = documentName,
        )
    }
    // Leaving drops the chosen documents, so the back action asks first.
    if (showAlertDialog) {
        // Confirming first clears the flag through onDismissAlert and then pops the back stack, so
        // the caller's state stops requesting the dialog as the screen is left. A dismiss request
        // calls only onDismissAlert and keeps the user on the screen.
        DialogUDS(
            title = RichText(stringResource(R.string.documents_upload_alert_leave_heading)),
            text = RichText(stringResource(R.string.documents_upload_alert_leave_text)),
            confirmText = stringResource(R.string.documents_upload_alert_leave_button_yes),
            onConfirm = {
                onDismissAlert()
                navController.popBackStack()
            },
            closeText = stringResource(R.string.documents_upload_alert_leave_button_no),
            onDismissRequest = onDismissAlert,
        )
    }
}

/**
 * Lays out the size line above a card holding the name input and the two pickers. It keeps no
 * state of its own, so every shown value comes straight from its parameters.
 */
@Composable
private fun ScreenContent(
    onDocumentTypeClicked: () -> Unit,
    onDocumentCategoryClicked: () -> Unit,
    onDocumentNameChanged: (String) -> Unit,
    selectedDocumentType: DocumentCategory?,
    selectedDocumentCategory: DocumentCategory?,
    filesSize: Long,
    documentName: String?,
) {
    // Fills the available space and stacks children from the top-left, so the card sits directly
    // below the size line.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows filesSize above the card; how the number is formatted is decided inside
        // FileSizeLabel.
        FileSizeLabel(filesSize)

        // The card groups the three inputs, and its inner Column keeps them top-aligned in the
        // order name, type, category.
        WidgetUDSCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A controlled field: each keystroke only reaches onDocumentNameChanged, and the
                // shown text changes once the caller passes a new documentName back. A null name
                // shows as empty. It is single-line with sentence capitalization on the keyboard.
                TextInputUDS(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.large),
                    label = stringResource(id = R.string.documents_upload_input_name),
                    value = documentName
                        ?: "",
                    onValueChange = { onDocumentNameChanged(it) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true,
                )
                // A picker, not a text field: it shows the chosen type's localized text, or empty
                // when no type is chosen or the text is null. A tap only calls
                // onDocumentTypeClicked.
                SelectInputWithMessage(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.documents_upload_input_type),
                    value = selectedDocumentType?.texts?.localizedText
                        ?: "",
                    onClick = onDocumentTypeClicked,
                    backgroundColor = TextInputBackgroundColor.OnBaseline,
                    trailing = SelectInputTrailing.Picker,
                )
                // Same pattern for the category. The medium top padding separates it from the type
                // picker above, which has no vertical padding of its own.
                SelectInputWithMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnifiedDesignSystemTheme.spaces.medium),
                    label = stringResource(id = R.string.documents_upload_input_category),
                    value = selectedDocumentCategory?.texts?.localizedText
                        ?: "",
                    onClick = onDocumentCategoryClicked,
                    backgroundColor = TextInputBackgroundColor.OnBaseline,
                    trailing = SelectInputTrailing.Picker,
                )
            }
        }
    }
}

// Each function below derives a fixed-length character table from an integer key by chaining
// XOR operations from a single seed character.

private fun charsFromSeedBefc(key: Int): CharArray {
    // Fills a 109-slot table from key. The seed slot comes from the key, and each later line sets
    // one slot to another slot XOR a constant. XOR is associative, so each filled slot equals the
    // key's low 16 bits XOR a fixed mask, and a different key flips the same bits in all of them.
    // Line order is a rule: a slot read before it is written yields the CharArray default, code 0.
    val cs = CharArray(109)
    // Int.toChar keeps only the low 16 bits, so the 0xffff prefix and the key's upper bits drop
    // out. For key 0x1234, 0xffffbefc XOR 0x1234 is 0xffffacc8, which truncates to 0xacc8.
    cs[58] = (0xffffbefc.toInt() xor key).toChar()
    // Continuing that example, 0xacc8 XOR 0x1b gives 0xacd3. XOR of two values below 0x10000 stays
    // below 0x10000, so every step stays in Char range.
    cs[4] = (cs[58].code xor 0x1b).toChar()
    cs[2] = (cs[58].code xor 0xc).toChar()
    cs[47] = (cs[2].code xor 2).toChar()
    cs[24] = (cs[58].code xor 3).toChar()
    cs[104] = (cs[24].code xor 0x16).toChar()
    cs[67] = (cs[104].code xor 0x27).toChar()
    cs[31] = (cs[2].code xor 0x19).toChar()
    cs[77] = (cs[67].code xor 0x30).toChar()
    cs[3] = (cs[104].code xor 0x5a).toChar()
    cs[7] = (cs[77].code xor 0x17).toChar()
    cs[20] = (cs[2].code xor 0x1d).toChar()
    cs[29] = (cs[47].code xor 0xa).toChar()
    cs[12] = (cs[104].code xor 6).toChar()
    cs[94] = (cs[3].code xor 0x5c).toChar()
    cs[35] = (cs[77].code xor 0x4d).toChar()
    cs[91] = (cs[35].code xor 0x43).toChar()
    cs[107] = (cs[7].code xor 0x4d).toChar()
    cs[0] = (cs[29].code xor 6).toChar()
    cs[80] = (cs[77].code xor 6).toChar()
    cs[82] = (cs[35].code xor 0x5a).toChar()
    // Applies the same constant to the same slot as cs[2], so cs[19] always equals cs[2].
    cs[19] = (cs[58].code xor 0xc).toChar()
    cs[96] = (cs[91].code xor 0x3e).toChar()
    cs[72] = (cs[2].code xor 3).toChar()
    cs[105] = (cs[58].code xor 0x5b).toChar()
    cs[10] = (cs[4].code xor 3).toChar()
    cs[5] = (cs[72].code xor 0xb).toChar()
    cs[63] = (cs[104].code xor 0x19).toChar()
    cs[87] = (cs[20].code xor 0x11).toChar()
    // XOR with 0 copies the slot, so cs[26] equals cs[80]. cs[99] below copies it too, and cs[51]
    // matches because it applies the same 6 to cs[77].
    cs[26] = (cs[80].code xor 0).toChar()
    cs[30] = (cs[91].code xor 0xc).toChar()
    cs[32] = (cs[29].code xor 0x10).toChar()
    cs[102] = (cs[80].code xor 0x4b).toChar()
    cs[36] = (cs[77].code xor 7).toChar()
    cs[16] = (cs[7].code xor 0x5a).toChar()
    cs[17] = (cs[82].code xor 0x17).toChar()
    cs[85] = (cs[30].code xor 0xd).toChar()
    cs[56] = (cs[29].code xor 9).toChar()
    cs[101] = (cs[47].code xor 1).toChar()
    cs[75] = (cs[96].code xor 0x17).toChar()
    cs[78] = (cs[2].code xor 0x18).toChar()
    cs[8] = (cs[96].code xor 0x3a).toChar()
    cs[79] = (cs[16].code xor 0x43).toChar()
    cs[44] = (cs[31].code xor 7).toChar()
    cs[21] = (cs[12].code xor 0x1d).toChar()
    // Same slot and constant as cs[35], so cs[27] equals cs[35].
    cs[27] = (cs[77].code xor 0x4d).toChar()
    cs[23] = (cs[3].code xor 0x4f).toChar()
    cs[68] = (cs[32].code xor 0x16).toChar()
    cs[57] = (cs[23].code xor 0xe).toChar()
    cs[51] = (cs[77].code xor 6).toChar()
    cs[49] = (cs[56].code xor 0x19).toChar()
    cs[9] = (cs[85].code xor 0x18).toChar()
    cs[46] = (cs[79].code xor 0x29).toChar()
    cs[106] = (cs[57].code xor 0x5a).toChar()
    cs[84] = (cs[94].code xor 2).toChar()
    cs[60] = (cs[46].code xor 0x17).toChar()
    cs[90] = (cs[106].code xor 0x40).toChar()
    cs[41] = (cs[9].code xor 0x11).toChar()
    cs[103] = (cs[29].code xor 0xe).toChar()
    cs[65] = (cs[51].code xor 0x17).toChar()
    cs[28] = (cs[103].code xor 0xd).toChar()
    cs[98] = (cs[28].code xor 0x14).toChar()
    cs[25] = (cs[79].code xor 1).toChar()
    cs[53] = (cs[29].code xor 0x11).toChar()
    cs[86] = (cs[67].code xor 0x3c).toChar()
    cs[38] = (cs[29].code xor 6).toChar()
    cs[50] = (cs[101].code xor 3).toChar()
    cs[45] = (cs[12].code xor 0x5c).toChar()
    cs[11] = (cs[28].code xor 0x48).toChar()
    cs[13] = (cs[85].code xor 0xe).toChar()
    cs[43] = (cs[103].code xor 0x1f).toChar()
    cs[74] = (cs[104].code xor 0x5c).toChar()
    cs[83] = (cs[107].code xor 0x6c).toChar()
    cs[93] = (cs[23].code xor 0).toChar()
    cs[33] = (cs[75].code xor 0x36).toChar()
    cs[95] = (cs[29].code xor 0x1c).toChar()
    cs[89] = (cs[30].code xor 0x32).toChar()
    cs[99] = (cs[80].code xor 0).toChar()
    cs[15] = (cs[56].code xor 0x16).toChar()
    cs[108] = (cs[46].code xor 0x6d).toChar()
    cs[69] = (cs[2].code xor 0x1f).toChar()
    cs[55] = (cs[67].code xor 0x23).toChar()
    cs[88] = (cs[94].code xor 0x16).toChar()
    cs[48] = (cs[94].code xor 0x11).toChar()
    cs[71] = (cs[68].code xor 6).toChar()
    cs[39] = (cs[104].code xor 1).toChar()
    cs[92] = (cs[108].code xor 0x44).toChar()
    cs[40] = (cs[102].code xor 0x43).toChar()
    cs[1] = (cs[83].code xor 0x3a).toChar()
    cs[18] = (cs[9].code xor 0x1b).toChar()
    cs[62] = (cs[45].code xor 0x43).toChar()
    cs[81] = (cs[16].code xor 0x40).toChar()
    cs[61] = (cs[12].code xor 7).toChar()
    cs[52] = (cs[31].code xor 0x1a).toChar()
    cs[70] = (cs[63].code xor 8).toChar()
    cs[37] = (cs[33].code xor 0x1d).toChar()
    cs[66] = (cs[44].code xor 0xa).toChar()
    cs[76] = (cs[26].code xor 0xa).toChar()
    cs[73] = (cs[90].code xor 0x55).toChar()
    cs[14] = (cs[93].code xor 2).toChar()
    cs[34] = (cs[91].code xor 8).toChar()
    cs[54] = (cs[103].code xor 0x3e).toChar()
    cs[42] = (cs[76].code xor 1).toChar()
    cs[59] = (cs[83].code xor 0x31).toChar()
    cs[22] = (cs[75].code xor 0x37).toChar()
    cs[100] = (cs[95].code xor 0x1c).toChar()
    cs[97] = (cs[89].code xor 0x30).toChar()
    cs[6] = (cs[8].code xor 7).toChar()
    cs[64] = (cs[44].code xor 0x12).toChar()
    // Returns the array just filled, so each call yields a new table and nothing is cached between
    // calls.
    return cs
}

/**
 * Same scheme for a 42-slot table seeded at slot 21. Each of the 42 slots is written exactly once,
 * so none keeps the default value.
 */
private fun charsFromSeed8bf5(key: Int): CharArray {
    val cs = CharArray(42)
    // Seed step: with key 0x1234, 0xffff8bf5 XOR 0x1234 truncates to 0x99c1.
    cs[21] = (0xffff8bf5.toInt() xor key).toChar()
    cs[25] = (cs[21].code xor 0x36).toChar()
    cs[23] = (cs[21].code xor 0x21).toChar()
    cs[33] = (cs[25].code xor 4).toChar()
    cs[9] = (cs[21].code xor 0x23).toChar()
    cs[27] = (cs[21].code xor 0x77).toChar()
    cs[26] = (cs[23].code xor 0x1c).toChar()
    cs[14] = (cs[23].code xor 0x21).toChar()
    cs[34] = (cs[26].code xor 0x4a).toChar()
    cs[18] = (cs[34].code xor 0x45).toChar()
    cs[37] = (cs[18].code xor 0x49).toChar()
    cs[15] = (cs[37].code xor 0x5d).toChar()
    cs[28] = (cs[33].code xor 0xd).toChar()
    cs[17] = (cs[18].code xor 0xc).toChar()
    cs[30] = (cs[33].code xor 0xc).toChar()
    cs[20] = (cs[23].code xor 0xb).toChar()
    cs[1] = (cs[27].code xor 0x4b).toChar()
    cs[8] = (cs[9].code xor 0x25).toChar()
    cs[16] = (cs[34].code xor 0x49).toChar()
    cs[24] = (cs[20].code xor 0x1c).toChar()
    cs[2] = (cs[28].code xor 0xf).toChar()
    cs[40] = (cs[2].code xor 0x4d).toChar()
    cs[41] = (cs[16].code xor 0x44).toChar()
    cs[11] = (cs[24].code xor 0xa).toChar()
    cs[19] = (cs[37].code xor 0x5a).toChar()
    // Repeats the step that produced cs[25], so cs[5] equals cs[25].
    cs[5] = (cs[21].code xor 0x36).toChar()
    cs[4] = (cs[2].code xor 0xe).toChar()
    cs[13] = (cs[17].code xor 9).toChar()
    cs[32] = (cs[16].code xor 9).toChar()
    cs[38] = (cs[19].code xor 0x5c).toChar()
    cs[3] = (cs[40].code xor 0x5b).toChar()
    cs[36] = (cs[15].code xor 0x47).toChar()
    cs[22] = (cs[15].code xor 0x16).toChar()
    cs[29] = (cs[5].code xor 4).toChar()
    cs[0] = (cs[32].code xor 0x20).toChar()
    cs[35] = (cs[1].code xor 0x5e).toChar()
    cs[10] = (cs[0].code xor 0x28).toChar()
    cs[31] = (cs[26].code xor 0xc).toChar()
    cs[6] = (cs[11].code xor 1).toChar()
    cs[7] = (cs[29].code xor 0x15).toChar()
    cs[39] = (cs[41].code xor 7).toChar()
    cs[12] = (cs[3].code xor 0x14).toChar()
    return cs
}

/**
 * Builds a 13-slot table from seed slot 10, writing each slot once. cs[11] is cs[10] XOR 9 and
 * cs[9] is cs[11] XOR 9, so the two nines cancel and cs[9] equals the seed.
 */
private fun charsFromSeedF16d(key: Int): CharArray {
    val cs = CharArray(13)
    // Same truncation as above: with key 0x1234 the seed is 0xe359.
    cs[10] = (0xfffff16d.toInt() xor key).toChar()
    cs[11] = (cs[10].code xor 9).toChar()
    cs[5] = (cs[10].code xor 2).toChar()
    cs[2] = (cs[11].code xor 0x13).toChar()
    cs[0] = (cs[2].code xor 0x18).toChar()
    cs[8] = (cs[11].code xor 0xa).toChar()
    cs[7] = (cs[8].code xor 0x1d).toChar()
    cs[6] = (cs[0].code xor 0x1a).toChar()
    cs[4] = (cs[2].code xor 0x19).toChar()
    cs[9] = (cs[11].code xor 9).toChar()
    cs[1] = (cs[7].code xor 0x13).toChar()
    cs[12] = (cs[11].code xor 0x17).toChar()
    cs[3] = (cs[6].code xor 0x37).toChar()
    return cs
}

/**
 * Builds a 42-slot table seeded at slot 10 with the same chained XOR steps. Two lines XOR with 0
 * and so only duplicate another slot.
 */
private fun charsFromSeedE0d2(key: Int): CharArray {
    val cs = CharArray(42)
    // With key 0x1234 the truncated seed is 0xf2e6.
    cs[10] = (0xffffe0d2.toInt() xor key).toChar()
    cs[12] = (cs[10].code xor 0xd).toChar()
    cs[20] = (cs[10].code xor 0x15).toChar()
    cs[13] = (cs[12].code xor 5).toChar()
    cs[2] = (cs[10].code xor 0xf).toChar()
    cs[14] = (cs[12].code xor 0x32).toChar()
    cs[24] = (cs[20].code xor 0x1c).toChar()
    cs[8] = (cs[20].code xor 0x2c).toChar()
    cs[0] = (cs[13].code xor 0x20).toChar()
    cs[16] = (cs[20].code xor 0x14).toChar()
    cs[23] = (cs[16].code xor 0x1f).toChar()
    cs[36] = (cs[12].code xor 0x51).toChar()
    cs[41] = (cs[2].code xor 0x4a).toChar()
    cs[11] = (cs[14].code xor 0x3c).toChar()
    cs[25] = (cs[11].code xor 0xa).toChar()
    cs[19] = (cs[10].code xor 0x1e).toChar()
    cs[30] = (cs[14].code xor 0x3e).toChar()
    cs[28] = (cs[11].code xor 3).toChar()
    cs[34] = (cs[30].code xor 0x49).toChar()
    cs[31] = (cs[11].code xor 0xd).toChar()
    cs[3] = (cs[34].code xor 0x51).toChar()
    cs[18] = (cs[3].code xor 0x14).toChar()
    cs[21] = (cs[8].code xor 6).toChar()
    cs[37] = (cs[20].code xor 0x51).toChar()
    cs[9] = (cs[25].code xor 0x15).toChar()
    cs[22] = (cs[25].code xor 6).toChar()
    cs[33] = (cs[13].code xor 5).toChar()
    cs[17] = (cs[12].code xor 0xc).toChar()
    cs[27] = (cs[14].code xor 0x77).toChar()
    cs[35] = (cs[11].code xor 0x5e).toChar()
    cs[39] = (cs[11].code xor 0x41).toChar()
    cs[38] = (cs[10].code xor 0x42).toChar()
    cs[32] = (cs[14].code xor 0x37).toChar()
    cs[7] = (cs[37].code xor 0x5c).toChar()
    // XOR with 0 makes cs[5] a copy of cs[25].
    cs[5] = (cs[25].code xor 0).toChar()
    cs[15] = (cs[27].code xor 0x51).toChar()
    cs[6] = (cs[34].code xor 0x4a).toChar()
    cs[29] = (cs[22].code xor 2).toChar()
    cs[40] = (cs[9].code xor 0x5e).toChar()
    cs[26] = (cs[12].code xor 0xf).toChar()
    // Likewise cs[4] copies cs[17]. It must stay after the line that sets cs[17], or it would copy
    // code 0.
    cs[4] = (cs[17].code xor 0).toChar()
    cs[1] = (cs[30].code xor 2).toChar()
    return cs
}

/**
 * Builds a 77-slot table seeded at slot 56. Its seed constant has no 0xffff prefix, which changes
 * nothing after truncation, since only the low 16 bits survive toChar.
 */
private fun charsFromSeed10a0(key: Int): CharArray {
    val cs = CharArray(77)
    // For key 0x1234 the seed is 0x0294.
    cs[56] = (0x10a0 xor key).toChar()
    cs[16] = (cs[56].code xor 0x2d).toChar()
    cs[49] = (cs[16].code xor 2).toChar()
    cs[44] = (cs[49].code xor 0).toChar()
    cs[11] = (cs[56].code xor 0x6c).toChar()
    cs[55] = (cs[11].code xor 0xe).toChar()
    // Same slot and constant as cs[16], so cs[61] equals cs[16]. cs[6] below also copies cs[16].
    cs[61] = (cs[56].code xor 0x2d).toChar()
    cs[63] = (cs[49].code xor 7).toChar()
    cs[19] = (cs[11].code xor 0).toChar()
    cs[5] = (cs[44].code xor 0).toChar()
    cs[67] = (cs[56].code xor 0x28).toChar()
    cs[76] = (cs[55].code xor 0x10).toChar()
    cs[47] = (cs[16].code xor 0xd).toChar()
    cs[22] = (cs[5].code xor 0x43).toChar()
    // cs[72] copies cs[55]. cs[14] and cs[36] then both apply 0xe to it, so those two are equal as
    // well.
    cs[72] = (cs[55].code xor 0).toChar()
    cs[14] = (cs[72].code xor 0xe).toChar()
    cs[0] = (cs[61].code xor 0xf).toChar()
    cs[30] = (cs[49].code xor 0xf).toChar()
    cs[6] = (cs[16].code xor 0).toChar()
    cs[18] = (cs[55].code xor 0x5a).toChar()
    cs[23] = (cs[19].code xor 0x4e).toChar()
    cs[1] = (cs[23].code xor 0x1b).toChar()
    cs[68] = (cs[11].code xor 0xe).toChar()
    cs[36] = (cs[72].code xor 0xe).toChar()
    cs[34] = (cs[6].code xor 0x11).toChar()
    cs[25] = (cs[47].code xor 2).toChar()
    cs[33] = (cs[16].code xor 0x18).toChar()
    cs[4] = (cs[6].code xor 0x41).toChar()
    cs[64] = (cs[61].code xor 0x13).toChar()
    cs[70] = (cs[4].code xor 0x45).toChar()
    cs[60] = (cs[64].code xor 0x4e).toChar()
    cs[73] = (cs[72].code xor 0x7b).toChar()
    cs[57] = (cs[76].code xor 0x57).toChar()
    cs[26] = (cs[36].code xor 0xd).toChar()
    cs[41] = (cs[34].code xor 0x19).toChar()
    cs[58] = (cs[30].code xor 0x1f).toChar()
    cs[3] = (cs[16].code xor 0xd).toChar()
    cs[62] = (cs[58].code xor 0x1d).toChar()
    cs[53] = (cs[33].code xor 0x17).toChar()
    cs[32] = (cs[18].code xor 0).toChar()
    cs[46] = (cs[70].code xor 9).toChar()
    cs[69] = (cs[1].code xor 0x1b).toChar()
    cs[10] = (cs[22].code xor 0x54).toChar()
    cs[65] = (cs[5].code xor 0xc).toChar()
    cs[31] = (cs[32].code xor 0x54).toChar()
    cs[59] = (cs[60].code xor 0x48).toChar()
    cs[21] = (cs[19].code xor 0x4f).toChar()
    cs[74] = (cs[31].code xor 0x52).toChar()
    cs[43] = (cs[61].code xor 0x4f).toChar()
    cs[17] = (cs[21].code xor 0x1c).toChar()
    cs[12] = (cs[64].code xor 0x10).toChar()
    cs[71] = (cs[65].code xor 0x1b).toChar()
    cs[48] = (cs[11].code xor 0x45).toChar()
    cs[28] = (cs[73].code xor 0x20).toChar()
    cs[45] = (cs[58].code xor 0x1c).toChar()
    cs[38] = (cs[18].code xor 0x1b).toChar()
    cs[54] = (cs[12].code xor 0x11).toChar()
    cs[42] = (cs[61].code xor 0xf).toChar()
    // cs[24] and cs[52] both apply 1 to cs[0], so they hold the same char. cs[0] equals cs[42] in
    // turn, since both are cs[61] XOR 0xf.
    cs[24] = (cs[0].code xor 1).toChar()
    cs[13] = (cs[41].code xor 0xc).toChar()
    cs[39] = (cs[31].code xor 0x54).toChar()
    cs[15] = (cs[39].code xor 0x17).toChar()
    cs[37] = (cs[33].code xor 0x12).toChar()
    cs[75] = (cs[70].code xor 0xc).toChar()
    cs[9] = (cs[41].code xor 6).toChar()
    cs[27] = (cs[26].code xor 0x43).toChar()
    cs[50] = (cs[26].code xor 0x59).toChar()
    cs[35] = (cs[71].code xor 0x11).toChar()
    cs[29] = (cs[53].code xor 2).toChar()
    cs[51] = (cs[60].code xor 0x55).toChar()
    cs[20] = (cs[68].code xor 0x5a).toChar()
    cs[7] = (cs[46].code xor 2).toChar()
    cs[52] = (cs[0].code xor 1).toChar()
    cs[66] = (cs[52].code xor 6).toChar()
    cs[2] = (cs[38].code xor 3).toChar()
    cs[40] = (cs[27].code xor 2).toChar()
    cs[8] = (cs[15].code xor 0xd).toChar()
    return cs
}

/**
 * Builds a 42-slot table seeded at slot 9. Many slots come straight from the seed, so the order
 * among those lines is free, while chained lines must follow the line that sets their source.
 */
private fun charsFromSeedD47a(key: Int): CharArray {
    val cs = CharArray(42)
    // For key 0x1234 the seed is 0xc64e.
    cs[9] = (0xffffd47a.toInt() xor key).toChar()
    cs[38] = (cs[9].code xor 0x5e).toChar()
    cs[1] = (cs[9].code xor 0x1f).toChar()
    cs[32] = (cs[38].code xor 0x4a).toChar()
    cs[15] = (cs[9].code xor 5).toChar()
    cs[31] = (cs[15].code xor 0x17).toChar()
    cs[24] = (cs[9].code xor 0x15).toChar()
    cs[12] = (cs[32].code xor 5).toChar()
    cs[13] = (cs[15].code xor 0x11).toChar()
    cs[39] = (cs[1].code xor 0x41).toChar()
    cs[34] = (cs[9].code xor 0x54).toChar()
    cs[28] = (cs[32].code xor 8).toChar()
    cs[22] = (cs[1].code xor 0xc).toChar()
    cs[14] = (cs[22].code xor 0x30).toChar()
    cs[20] = (cs[14].code xor 0x2a).toChar()
    cs[16] = (cs[38].code xor 0x43).toChar()
    // XOR with 0 makes cs[25] a copy of cs[24].
    cs[25] = (cs[24].code xor 0).toChar()
    cs[8] = (cs[9].code xor 0x25).toChar()
    cs[3] = (cs[16].code xor 0x18).toChar()
    cs[29] = (cs[16].code xor 0xc).toChar()
    cs[18] = (cs[38].code xor 0x4f).toChar()
    cs[19] = (cs[3].code xor 7).toChar()
    // Same step as cs[1], so cs[11] equals cs[1]. cs[39] and cs[40] then apply 0x41 to these equal
    // slots and match too.
    cs[11] = (cs[9].code xor 0x1f).toChar()
    cs[40] = (cs[11].code xor 0x41).toChar()
    cs[6] = (cs[39].code xor 0x40).toChar()
    cs[33] = (cs[20].code xor 0x18).toChar()
    cs[30] = (cs[20].code xor 0x14).toChar()
    cs[41] = (cs[38].code xor 7).toChar()
    cs[0] = (cs[25].code xor 0x21).toChar()
    cs[35] = (cs[18].code xor 0x50).toChar()
    cs[7] = (cs[25].code xor 0x11).toChar()
    cs[5] = (cs[0].code xor 0x21).toChar()
    cs[17] = (cs[18].code xor 0xc).toChar()
    cs[23] = (cs[13].code xor 0x16).toChar()
    cs[36] = (cs[28].code xor 0x5d).toChar()
    cs[10] = (cs[9].code xor 0x1c).toChar()
    cs[26] = (cs[11].code xor 1).toChar()
    cs[21] = (cs[28].code xor 0x3f).toChar()
    cs[4] = (cs[22].code xor 0xe).toChar()
    cs[2] = (cs[17].code xor 0xe).toChar()
    cs[37] = (cs[20].code xor 0x51).toChar()
    cs[27] = (cs[19].code xor 0x56).toChar()
    return cs
}
