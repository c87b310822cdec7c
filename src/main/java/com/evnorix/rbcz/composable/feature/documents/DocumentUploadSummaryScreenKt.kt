/*
 * Shows a summary of documents picked earlier, whose URIs and upload method come from the shared
 * DocumentsScreenData instance. The stateful DocumentUploadSummaryScreen overload passes those
 * URIs to BankDocumentUploadSummaryViewModel, mirrors the view model's LiveData as Compose state,
 * and hands values and callbacks by position to the overload with the long parameter list. The two
 * picker callbacks share one saved sheet type and one bottom sheet, which they expand or collapse.
 * The back callback only raises a saveable dialog flag, and a change of isCompressing to true
 * triggers navigation. FileSizeLabel formats a byte count in megabytes, and the private builders
 * derive character arrays from integer keys.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Summary screen of the documents chosen for upload. Reads the view model's state, sets up the
 * launched effects and the screen's callbacks, and passes them on to the screen content.
 */
@Composable
fun DocumentUploadSummaryScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BankDocumentUploadSummaryViewModel = hiltViewModel()
) {
    // Snapshot of the picked URIs, taken on first composition only. remember keeps it across
    // recompositions, so later changes to DocumentsScreenData.instance.selectedUris do not reach
    // this screen. The value may be null.
    val documentsList by remember { mutableStateOf(DocumentsScreenData.instance.selectedUris) }
    // Keyed on viewModel, so it runs once per view model instance and not on every recomposition.
    // It runs in its own coroutine, separate from the second effect keyed on viewModel further
    // down.
    LaunchedEffect(viewModel) {
        // The upload method is read from DocumentsScreenData.instance at the time the effect runs,
        // not from a snapshot. For any method other than Files, no URI is selected at this point.
        if (DocumentsScreenData.instance.uploadMethod == DocumentUploadMethod.Files) {
            // For the Files method the list must be non-null and non-empty here: !! throws on
            // null, and first() throws on an empty list. Only the first URI goes to
            // setSelectedUri.
            viewModel.setSelectedUri(documentsList!!.first())
        }
    }

    // Until the fileName LiveData emits, the value is the interned string built by g from its
    // fixed seed. After that, observeAsState replaces it with each emitted value.
    val fileName by viewModel.fileName.observeAsState(initial = String(g(258972739 + 139232264 - 86)).intern())
    val isDone by viewModel.isDone.observeAsState(initial = false)
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    // rememberSaveable keeps the sheet type through configuration changes and saved-state restore.
    // It starts as Category, and each picker callback sets it before expanding, so the sheet shows
    // the right list.
    var documentBottomSheetType by rememberSaveable { mutableStateOf(DocumentsSummaryPickerType.Category) }
    // These three have no initial value, so each is null until the matching LiveData first emits.
    // The category click callback depends on selectedDocumentType being non-null.
    val list by viewModel.categories.observeAsState()
    val selectedDocumentType by viewModel.categoryChoice.observeAsState()
    val selectedCategory by viewModel.selectedCategory.observeAsState()
    // isCompressing is the key of the navigation effect below, so each change of this value
    // restarts that effect.
    val isCompressing by viewModel.isCompressing.observeAsState(initial = false)
    val isUploading by viewModel.isUploading.observeAsState(initial = false)
    // Kept as a MutableState rather than a delegate so the callbacks can write .value. Because it
    // is saveable, an open dialog stays open after the activity is recreated.
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }
    // Starts at 0L until the view model reports the total size.
    val documentsSize by viewModel.totalSize.observeAsState(initial = 0L)
    // One sheet serves both pickers, and every expand and collapse call in the callbacks acts on
    // this same state.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // The scope is tied to this composition and is cancelled when the screen leaves it. The sheet
    // expand and collapse helpers receive it as their coroutine scope.
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(viewModel) {
        // Categories are requested before the URIs are handed over. A null snapshot becomes an
        // empty list through orEmpty, so addUris always receives a list.
        viewModel.downloadCategories()
        viewModel.addUris(documentsList.orEmpty())
    }

    // The view model reports a stored upload through isCompressing: the list opens anew on the uploaded tab.
    LaunchedEffect(isCompressing) {
        // The comparison with true treats null and false the same way. The effect restarts on
        // every change of isCompressing, so its body runs each time the value becomes true.
        if (isCompressing == true) {
            // ShowMyUploadedTab13() is constructed and its result is then invoked as a function.
            // This happens before the navigation call that follows.
            ShowMyUploadedTab13()()
            // The call sits inside the effect, so it runs once per change to true rather than on
            // every recomposition.
            navController.navigateAndClearTo(NavigationScreen.DocumentsList)
        }
    }

    // The controller can be null when none is available, which is why every callback calls hide()
    // through ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The arguments are positional, so their order must match the parameter list of the called
    // overload. The trailing comments name the callbacks; the unlabeled lambda right after
    // selectedCategory is the one that calls selectCategory.
    DocumentUploadSummaryScreen(
        navController,
        bottomSheetScaffoldState,
        isDarkMode,
        isDone,
        isLoading,
        documentBottomSheetType,
        list,
        {
            // Back does not leave the screen directly. It hides the keyboard and raises the dialog
            // flag, and only the onDismissAlert callback clears that flag.
            keyboardController?.hide()
            showAlertDialog.value = true
        }, //onSystemBackClicked
        {
            keyboardController?.hide()
            // The type must be set before the sheet expands, so the sheet opens on the type list.
            // Writing this saveable state also triggers a recomposition.
            documentBottomSheetType = DocumentsSummaryPickerType.Type
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        }, //onDocumentTypeClicked
        {
            // The category picker opens only after a document type has been chosen. With no type
            // chosen, the click does nothing, and the keyboard is not hidden either.
            if (selectedDocumentType != null) {
                keyboardController?.hide()
                documentBottomSheetType = DocumentsSummaryPickerType.Category
                bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
            }
        }, //onDocumentCategoryClicked
        {
            // Dismissing changes no view model state and leaves documentBottomSheetType as it was.
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        }, //onBottomSheetDismiss
        {
            // Passes the chosen item's data to changeCategory and then closes the sheet. Both
            // steps happen on the same click.
            viewModel.changeCategory(it.data)
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        }, //onBottomSheetItemChosen
        selectedDocumentType,
        selectedCategory,
        {
            // Follows the same pattern as the previous callback but calls selectCategory instead
            // of changeCategory, so the two callbacks update different view model state.
            viewModel.selectCategory(it.data)
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        },
        { viewModel.setFileName(it) }, //onFileNameChanged
        showAlertDialog.value,
        { viewModel.uploadData() }, //onProceedClicked
        {
            // Only clears the dialog flag. The view model is not called, so data entered on the
            // screen stays as it is.
            showAlertDialog.value = false
        }, //onDismissAlert
        documentsSize,
        isCompressing,
        isUploading,
        fileName
    )
}

/**
 * Each of these extension readers returns the current value of a Compose state. Reading .value
 * during composition subscribes the caller, so a later change recomposes it.
 */
private fun MutableState<List<Uri>>.pickedUris(): List<Uri> = value

private fun State<Boolean?>.showReplaceConfirmationDialog(): Boolean? = value

private fun State<Boolean?>.showSuccessDialog(): Boolean? = value

private fun State<Long?>.successDocumentCount(): Long? = value

private fun State<String>.successRangeText(): String = value

private fun State<Boolean>.isUploadInProgress(): Boolean = value

private fun State<Boolean>.isEnabled(): Boolean = value

private fun MutableState<DocumentsSummaryPickerType?>.pickerType(): DocumentsSummaryPickerType? = value

/**
 * Writing value makes every composable that read this state recompose. Null is accepted.
 */
private fun MutableState<DocumentsSummaryPickerType?>.setPickerType(type: DocumentsSummaryPickerType?) {
    value = type
}

private fun State<DocumentCategory?>.selectedCategory(): DocumentCategory? = value

private fun State<List<GenericCatalogsBottomSheetItem<DocumentCategory>>>.categoryItems(): List<GenericCatalogsBottomSheetItem<DocumentCategory>> =
    value

private fun State<DocumentCategory?>.currentCategory(): DocumentCategory? = value

@Composable
@Preview
private fun DocumentUploadSummaryScreenPreview() {
    // Renders the stateful overload inside designSystemTheme with a new nav controller and dark
    // mode off. The view model comes from the default hiltViewModel() argument.
    designSystemTheme {
        DocumentUploadSummaryScreen(rememberNavController(), false)
    }
}

/**
 * Shows the size of a document, converted from bytes to megabytes, in a contained cell.
 */
@Composable
fun FileSizeLabel(size: Long) {
    // The template receives the already formatted number as its single argument, so the template
    // supplies the wording around it.
    val template = stringResource(cz.rb.app.smartphonebanking.R.string.documents_upload_label_file_size_android)
    // Divides by 1_000_000, which gives decimal megabytes rather than 1_048_576-based ones:
    // 2_500_000 bytes becomes 2.5f, and 0 bytes becomes 0.0f. Converting a Long to Float keeps
    // about seven significant digits.
    val sizeMb = size.toFloat() / 1_000_000
    // There are two formatting passes. The inner one formats sizeMb with the pattern built by
    // fileSizeFormatChars, and the outer one inserts that text into the resource template. Both
    // use the default locale, so the decimal separator follows the device settings.
    val formattedSize = String.format(
        template,
        java.lang.String.format(String(fileSizeFormatChars(646052068 - -657387535 + 58)).intern(), sizeMb)
    )
    // The finished sentence is the cell's only text. It uses the info style and takes its top
    // spacing from UnifiedDesignSystemTheme.spaces.labelSpacing.
    ContainedCellUDS(
        primaryText = formattedSize,
        style = ContainedCellUDSDefaults.infoStyle(),
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.labelSpacing)
    )
}

// Builds a character table from the seed; each entry is derived from an earlier one by XOR.
private fun traceNameChars(seed: Int): CharArray {
    val cs = CharArray(92)
    // The seed is used only here. toChar keeps the low 16 bits of the Int, so only the seed's low
    // 16 bits affect the table, and the ffff upper half of the constant drops out.
    cs[38] = (0xffffaaf9.toInt() xor seed).toChar()
    cs[39] = (cs[38].code xor 0x16).toChar()
    cs[43] = (cs[39].code xor 1).toChar()
    cs[79] = (cs[39].code xor 0x16).toChar()
    cs[81] = (cs[43].code xor 0x11).toChar()
    cs[64] = (cs[38].code xor 0x17).toChar()
    cs[67] = (cs[81].code xor 9).toChar()
    cs[84] = (cs[79].code xor 0x4d).toChar()
    cs[26] = (cs[79].code xor 6).toChar()
    cs[32] = (cs[38].code xor 0x16).toChar()
    cs[53] = (cs[43].code xor 6).toChar()
    cs[51] = (cs[43].code xor 0x18).toChar()
    cs[58] = (cs[53].code xor 0x1d).toChar()
    cs[23] = (cs[81].code xor 4).toChar()
    cs[14] = (cs[53].code xor 0x11).toChar()
    cs[10] = (cs[81].code xor 0x1c).toChar()
    cs[66] = (cs[58].code xor 0x1f).toChar()
    cs[19] = (cs[67].code xor 1).toChar()
    cs[25] = (cs[10].code xor 0x15).toChar()
    cs[42] = (cs[58].code xor 1).toChar()
    cs[33] = (cs[32].code xor 7).toChar()
    cs[7] = (cs[81].code xor 0x11).toChar()
    cs[5] = (cs[33].code xor 0x17).toChar()
    cs[30] = (cs[19].code xor 0xc).toChar()
    cs[80] = (cs[64].code xor 6).toChar()
    cs[91] = (cs[14].code xor 0x4a).toChar()
    cs[68] = (cs[23].code xor 0xe).toChar()
    // XOR with 0 makes cs[73] an exact copy of cs[19], and cs[49] below then chains from that
    // copy.
    cs[73] = (cs[19].code xor 0).toChar()
    cs[72] = (cs[84].code xor 0x5b).toChar()
    cs[45] = (cs[38].code xor 0x4d).toChar()
    cs[61] = (cs[25].code xor 1).toChar()
    cs[49] = (cs[73].code xor 4).toChar()
    cs[15] = (cs[91].code xor 0x53).toChar()
    cs[44] = (cs[66].code xor 3).toChar()
    cs[57] = (cs[7].code xor 0x30).toChar()
    cs[8] = (cs[67].code xor 5).toChar()
    cs[31] = (cs[45].code xor 0x5a).toChar()
    cs[4] = (cs[84].code xor 0x54).toChar()
    cs[65] = (cs[72].code xor 0x20).toChar()
    cs[55] = (cs[68].code xor 0x4f).toChar()
    cs[77] = (cs[31].code xor 0xd).toChar()
    cs[0] = (cs[33].code xor 0x11).toChar()
    cs[3] = (cs[67].code xor 0x42).toChar()
    cs[85] = (cs[79].code xor 8).toChar()
    cs[75] = (cs[19].code xor 0xc).toChar()
    cs[40] = (cs[38].code xor 0xe).toChar()
    cs[46] = (cs[40].code xor 0x3a).toChar()
    cs[48] = (cs[51].code xor 0xa).toChar()
    cs[90] = (cs[45].code xor 0x17).toChar()
    cs[28] = (cs[61].code xor 0xb).toChar()
    cs[59] = (cs[31].code xor 0x17).toChar()
    cs[47] = (cs[26].code xor 0xc).toChar()
    cs[87] = (cs[42].code xor 0x54).toChar()
    cs[74] = (cs[72].code xor 0x18).toChar()
    cs[2] = (cs[10].code xor 0x14).toChar()
    cs[78] = (cs[58].code xor 0x3c).toChar()
    cs[50] = (cs[87].code xor 0x7b).toChar()
    cs[21] = (cs[53].code xor 0x1d).toChar()
    cs[89] = (cs[8].code xor 0x5a).toChar()
    cs[54] = (cs[55].code xor 0x54).toChar()
    cs[9] = (cs[73].code xor 0x19).toChar()
    cs[1] = (cs[64].code xor 0x1b).toChar()
    cs[88] = (cs[87].code xor 9).toChar()
    cs[36] = (cs[88].code xor 0x57).toChar()
    cs[62] = (cs[66].code xor 0x15).toChar()
    cs[27] = (cs[85].code xor 0x45).toChar()
    cs[83] = (cs[1].code xor 1).toChar()
    cs[35] = (cs[64].code xor 0x5a).toChar()
    cs[41] = (cs[7].code xor 0x11).toChar()
    cs[34] = (cs[72].code xor 0x10).toChar()
    cs[82] = (cs[87].code xor 0x5f).toChar()
    cs[37] = (cs[25].code xor 3).toChar()
    cs[22] = (cs[79].code xor 0x10).toChar()
    cs[70] = (cs[61].code xor 9).toChar()
    cs[24] = (cs[80].code xor 0x10).toChar()
    cs[56] = (cs[36].code xor 0x4c).toChar()
    cs[13] = (cs[14].code xor 1).toChar()
    cs[71] = (cs[84].code xor 0x7d).toChar()
    cs[17] = (cs[65].code xor 0x36).toChar()
    cs[52] = (cs[55].code xor 0x45).toChar()
    cs[29] = (cs[79].code xor 6).toChar()
    cs[60] = (cs[30].code xor 0x14).toChar()
    cs[76] = (cs[57].code xor 0x36).toChar()
    cs[63] = (cs[32].code xor 0x1b).toChar()
    cs[69] = (cs[59].code xor 2).toChar()
    cs[6] = (cs[61].code xor 3).toChar()
    cs[18] = (cs[45].code xor 0x41).toChar()
    cs[11] = (cs[38].code xor 0x4d).toChar()
    cs[16] = (cs[51].code xor 0x42).toChar()
    cs[86] = (cs[49].code xor 0x1d).toChar()
    cs[12] = (cs[30].code xor 0x13).toChar()
    cs[20] = (cs[0].code xor 0x13).toChar()
    // Returns the array it just built. Nothing is cached, so each call rebuilds the table from the
    // seed.
    return cs
}

// Builds a character table from the seed; each entry is derived from an earlier one by XOR.
private fun textChars117(seed: Int): CharArray {
    // Holds 117 entries, built by the same chaining scheme as traceNameChars but rooted at cs[16].
    val cs = CharArray(117)
    // 0x20e6 has no bits above the low 16, so cs[16] is 0x20e6 XOR the seed's low 16 bits, and
    // every other entry derives from it.
    cs[16] = (0x20e6 xor seed).toChar()
    cs[24] = (cs[16].code xor 0x4c).toChar()
    cs[1] = (cs[24].code xor 0xd).toChar()
    cs[116] = (cs[16].code xor 7).toChar()
    cs[54] = (cs[24].code xor 0x37).toChar()
    cs[53] = (cs[24].code xor 0x16).toChar()
    cs[85] = (cs[54].code xor 0x20).toChar()
    cs[94] = (cs[85].code xor 0x14).toChar()
    cs[7] = (cs[16].code xor 0x5a).toChar()
    cs[42] = (cs[1].code xor 1).toChar()
    cs[103] = (cs[85].code xor 0x26).toChar()
    cs[57] = (cs[85].code xor 0x1a).toChar()
    cs[19] = (cs[94].code xor 0xc).toChar()
    cs[79] = (cs[16].code xor 0x59).toChar()
    cs[15] = (cs[19].code xor 0x17).toChar()
    cs[63] = (cs[116].code xor 0x44).toChar()
    cs[22] = (cs[57].code xor 0x1c).toChar()
    cs[115] = (cs[24].code xor 0x56).toChar()
    cs[98] = (cs[7].code xor 0x19).toChar()
    cs[40] = (cs[116].code xor 0x44).toChar()
    cs[89] = (cs[98].code xor 0x19).toChar()
    cs[27] = (cs[53].code xor 0x5a).toChar()
    cs[75] = (cs[42].code xor 0xb).toChar()
    cs[5] = (cs[24].code xor 7).toChar()
    cs[106] = (cs[115].code xor 0x51).toChar()
    cs[71] = (cs[115].code xor 0x51).toChar()
    cs[84] = (cs[15].code xor 0x19).toChar()
    cs[83] = (cs[42].code xor 1).toChar()
    cs[20] = (cs[63].code xor 0x1d).toChar()
    cs[34] = (cs[103].code xor 0x36).toChar()
    cs[51] = (cs[53].code xor 0x11).toChar()
    cs[82] = (cs[16].code xor 0x6a).toChar()
    cs[91] = (cs[94].code xor 0x11).toChar()
    cs[44] = (cs[20].code xor 3).toChar()
    cs[8] = (cs[85].code xor 0x1c).toChar()
    cs[90] = (cs[40].code xor 0x38).toChar()
    // XOR with 0 duplicates an earlier entry. cs[32] copies cs[85] here, and the same pattern
    // recurs for cs[87], cs[99], cs[11], cs[70] and cs[17].
    cs[32] = (cs[85].code xor 0).toChar()
    cs[87] = (cs[51].code xor 0).toChar()
    cs[86] = (cs[15].code xor 0x17).toChar()
    cs[33] = (cs[79].code xor 5).toChar()
    cs[6] = (cs[32].code xor 0x1b).toChar()
    cs[30] = (cs[24].code xor 3).toChar()
    cs[23] = (cs[6].code xor 0xf).toChar()
    cs[99] = (cs[98].code xor 0).toChar()
    cs[43] = (cs[27].code xor 0x5a).toChar()
    cs[14] = (cs[85].code xor 0x16).toChar()
    cs[114] = (cs[57].code xor 0x5a).toChar()
    cs[111] = (cs[40].code xor 0x19).toChar()
    cs[101] = (cs[5].code xor 0x17).toChar()
    cs[41] = (cs[22].code xor 0x16).toChar()
    cs[0] = (cs[20].code xor 0x13).toChar()
    cs[59] = (cs[40].code xor 9).toChar()
    cs[100] = (cs[90].code xor 0x34).toChar()
    cs[12] = (cs[85].code xor 7).toChar()
    cs[73] = (cs[27].code xor 0x7e).toChar()
    cs[13] = (cs[57].code xor 0xd).toChar()
    cs[112] = (cs[8].code xor 0x53).toChar()
    cs[36] = (cs[112].code xor 0x5e).toChar()
    cs[107] = (cs[94].code xor 4).toChar()
    cs[39] = (cs[73].code xor 0x25).toChar()
    cs[46] = (cs[73].code xor 0x14).toChar()
    cs[45] = (cs[94].code xor 0x4f).toChar()
    cs[11] = (cs[16].code xor 0).toChar()
    cs[26] = (cs[43].code xor 0x11).toChar()
    cs[4] = (cs[16].code xor 0x54).toChar()
    cs[80] = (cs[20].code xor 0x50).toChar()
    cs[25] = (cs[20].code xor 0x1c).toChar()
    cs[102] = (cs[83].code xor 0x16).toChar()
    cs[108] = (cs[53].code xor 0x1a).toChar()
    cs[9] = (cs[15].code xor 0xe).toChar()
    cs[77] = (cs[4].code xor 0x13).toChar()
    cs[58] = (cs[82].code xor 0x25).toChar()
    cs[60] = (cs[20].code xor 0x23).toChar()
    cs[113] = (cs[23].code xor 0x52).toChar()
    cs[62] = (cs[30].code xor 0xc).toChar()
    cs[18] = (cs[15].code xor 0x15).toChar()
    cs[105] = (cs[24].code xor 0x10).toChar()
    cs[35] = (cs[89].code xor 0x5a).toChar()
    cs[21] = (cs[4].code xor 0x15).toChar()
    cs[76] = (cs[26].code xor 0x13).toChar()
    cs[52] = (cs[8].code xor 7).toChar()
    cs[70] = (cs[34].code xor 0).toChar()
    cs[31] = (cs[46].code xor 0x30).toChar()
    cs[3] = (cs[25].code xor 0x42).toChar()
    cs[93] = (cs[27].code xor 0x41).toChar()
    cs[61] = (cs[5].code xor 0x10).toChar()
    cs[81] = (cs[14].code xor 0x4b).toChar()
    cs[92] = (cs[54].code xor 0x39).toChar()
    cs[95] = (cs[6].code xor 0xa).toChar()
    cs[37] = (cs[100].code xor 0xe).toChar()
    cs[67] = (cs[101].code xor 0x21).toChar()
    cs[68] = (cs[7].code xor 0x17).toChar()
    cs[66] = (cs[7].code xor 0xd).toChar()
    cs[49] = (cs[93].code xor 0x1a).toChar()
    cs[64] = (cs[108].code xor 0xf).toChar()
    cs[78] = (cs[60].code xor 0x36).toChar()
    cs[96] = (cs[32].code xor 0x26).toChar()
    cs[56] = (cs[108].code xor 2).toChar()
    cs[69] = (cs[51].code xor 0x17).toChar()
    cs[97] = (cs[116].code xor 0x5c).toChar()
    cs[10] = (cs[3].code xor 0x57).toChar()
    cs[104] = (cs[94].code xor 2).toChar()
    cs[2] = (cs[34].code xor 8).toChar()
    cs[29] = (cs[36].code xor 1).toChar()
    cs[38] = (cs[114].code xor 0x56).toChar()
    cs[28] = (cs[33].code xor 0x14).toChar()
    cs[50] = (cs[42].code xor 3).toChar()
    cs[48] = (cs[115].code xor 0x57).toChar()
    cs[55] = (cs[68].code xor 0x13).toChar()
    cs[47] = (cs[34].code xor 0xa).toChar()
    cs[65] = (cs[104].code xor 0x11).toChar()
    cs[72] = (cs[114].code xor 0x5b).toChar()
    cs[110] = (cs[43].code xor 0x1f).toChar()
    cs[17] = (cs[0].code xor 0).toChar()
    cs[74] = (cs[91].code xor 2).toChar()
    cs[109] = (cs[21].code xor 0x41).toChar()
    cs[88] = (cs[85].code xor 0x1b).toChar()
    // Each call returns a newly built array, so callers may change it without affecting later
    // calls.
    return cs
}

// Private helper functions that each build a table of chars from a key by chained XORs.

private fun xorCharTable64(key: Int): CharArray {
    // Holds 64 entries, filled outward from cs[57], which is the only entry that reads the key
    // directly.
    val cs = CharArray(64)
    // toChar keeps only the low 16 bits, so the high bits of key never reach the table.
    cs[57] = (0xffffc416.toInt() xor key).toChar()
    // cs[63] is a plain copy of cs[57]. Later entries read from either one, and the result is the
    // same whichever they read.
    cs[63] = (cs[57].code xor 0).toChar()
    cs[53] = (cs[63].code xor 0x1e).toChar()
    // cs[16], cs[5] and cs[52] come from the same source with the same constant, so they always
    // hold the same char.
    cs[16] = (cs[57].code xor 0x17).toChar()
    cs[5] = (cs[57].code xor 0x17).toChar()
    cs[54] = (cs[63].code xor 0x21).toChar()
    cs[52] = (cs[57].code xor 0x17).toChar()
    cs[19] = (cs[54].code xor 0x3d).toChar()
    cs[9] = (cs[16].code xor 1).toChar()
    cs[49] = (cs[53].code xor 0x21).toChar()
    cs[38] = (cs[57].code xor 0x13).toChar()
    cs[6] = (cs[53].code xor 0x1b).toChar()
    cs[45] = (cs[53].code xor 0x3a).toChar()
    cs[3] = (cs[6].code xor 0x21).toChar()
    cs[35] = (cs[38].code xor 0x41).toChar()
    cs[48] = (cs[54].code xor 0x24).toChar()
    cs[8] = (cs[45].code xor 0x39).toChar()
    cs[60] = (cs[16].code xor 0x12).toChar()
    cs[47] = (cs[54].code xor 0x36).toChar()
    cs[32] = (cs[19].code xor 0xa).toChar()
    cs[17] = (cs[38].code xor 0x2e).toChar()
    cs[12] = (cs[63].code xor 0x21).toChar()
    cs[7] = (cs[6].code xor 0x3a).toChar()
    cs[59] = (cs[9].code xor 0x2b).toChar()
    cs[37] = (cs[16].code xor 0xc).toChar()
    cs[43] = (cs[54].code xor 0x32).toChar()
    cs[42] = (cs[63].code xor 0x11).toChar()
    cs[13] = (cs[47].code xor 0x11).toChar()
    cs[62] = (cs[38].code xor 4).toChar()
    cs[55] = (cs[17].code xor 0x3b).toChar()
    cs[26] = (cs[5].code xor 0x45).toChar()
    cs[34] = (cs[16].code xor 1).toChar()
    cs[18] = (cs[63].code xor 5).toChar()
    cs[36] = (cs[9].code xor 0x12).toChar()
    cs[1] = (cs[9].code xor 0xb).toChar()
    cs[10] = (cs[36].code xor 0x13).toChar()
    cs[41] = (cs[49].code xor 0x22).toChar()
    cs[27] = (cs[47].code xor 0x15).toChar()
    cs[39] = (cs[18].code xor 0x57).toChar()
    cs[28] = (cs[57].code xor 0).toChar()
    cs[30] = (cs[17].code xor 0x39).toChar()
    cs[31] = (cs[37].code xor 0).toChar()
    cs[11] = (cs[7].code xor 0x21).toChar()
    cs[20] = (cs[18].code xor 0x12).toChar()
    cs[0] = (cs[37].code xor 0x27).toChar()
    cs[23] = (cs[55].code xor 3).toChar()
    cs[46] = (cs[18].code xor 0x1e).toChar()
    cs[24] = (cs[10].code xor 4).toChar()
    cs[61] = (cs[49].code xor 0x23).toChar()
    cs[2] = (cs[0].code xor 0x6e).toChar()
    cs[51] = (cs[12].code xor 0x37).toChar()
    cs[50] = (cs[1].code xor 0).toChar()
    cs[14] = (cs[60].code xor 0x18).toChar()
    cs[4] = (cs[51].code xor 0xd).toChar()
    cs[33] = (cs[0].code xor 0x2b).toChar()
    cs[25] = (cs[47].code xor 0x16).toChar()
    cs[29] = (cs[49].code xor 0x22).toChar()
    cs[56] = (cs[32].code xor 0xb).toChar()
    cs[22] = (cs[51].code xor 0x44).toChar()
    cs[21] = (cs[45].code xor 0x24).toChar()
    cs[40] = (cs[57].code xor 0x3e).toChar()
    cs[58] = (cs[31].code xor 0xc).toChar()
    cs[44] = (cs[9].code xor 8).toChar()
    cs[15] = (cs[4].code xor 0x1b).toChar()
    // Returns a new array on every call; no table is shared between calls.
    return cs
}

/**
 * Builds a 96-entry table rooted at cs[69], the only entry that depends directly on key. Every
 * other entry is cs[69] XOR a fixed value reached through the chain, so the order of the
 * assignments matters.
 */
private fun xorCharTable96(key: Int): CharArray {
    val cs = CharArray(96)
    // 0x32ae has no bits above the low 16, so this char is 0x32ae XOR the key's low 16 bits.
    cs[69] = (0x32ae xor key).toChar()
    cs[37] = (cs[69].code xor 0x3a).toChar()
    cs[9] = (cs[37].code xor 0x1b).toChar()
    cs[32] = (cs[37].code xor 0x1a).toChar()
    cs[8] = (cs[37].code xor 6).toChar()
    cs[82] = (cs[32].code xor 0x26).toChar()
    cs[63] = (cs[37].code xor 0xc).toChar()
    // XOR with 0 copies cs[63] into cs[17]. The same copying pattern recurs for cs[26], cs[34],
    // cs[55], cs[73] and cs[31].
    cs[17] = (cs[63].code xor 0).toChar()
    cs[41] = (cs[82].code xor 0x36).toChar()
    cs[12] = (cs[41].code xor 0x17).toChar()
    cs[46] = (cs[37].code xor 0x3c).toChar()
    cs[3] = (cs[37].code xor 0x41).toChar()
    cs[90] = (cs[69].code xor 0x21).toChar()
    cs[15] = (cs[3].code xor 0x54).toChar()
    cs[44] = (cs[9].code xor 7).toChar()
    cs[86] = (cs[12].code xor 0x17).toChar()
    cs[38] = (cs[15].code xor 0x19).toChar()
    cs[5] = (cs[3].code xor 0x4b).toChar()
    cs[89] = (cs[12].code xor 0x19).toChar()
    cs[21] = (cs[89].code xor 4).toChar()
    cs[29] = (cs[44].code xor 0x16).toChar()
    cs[72] = (cs[89].code xor 4).toChar()
    cs[93] = (cs[9].code xor 0x4d).toChar()
    cs[52] = (cs[41].code xor 0x26).toChar()
    cs[42] = (cs[90].code xor 0x1a).toChar()
    cs[50] = (cs[12].code xor 0x17).toChar()
    cs[2] = (cs[86].code xor 8).toChar()
    cs[19] = (cs[37].code xor 2).toChar()
    cs[54] = (cs[17].code xor 0xd).toChar()
    cs[51] = (cs[50].code xor 0xb).toChar()
    cs[16] = (cs[46].code xor 0x7d).toChar()
    cs[26] = (cs[50].code xor 0).toChar()
    cs[60] = (cs[69].code xor 0x7d).toChar()
    cs[61] = (cs[46].code xor 0x17).toChar()
    cs[39] = (cs[50].code xor 0x10).toChar()
    cs[62] = (cs[46].code xor 0x3c).toChar()
    cs[23] = (cs[54].code xor 0xf).toChar()
    cs[68] = (cs[32].code xor 1).toChar()
    cs[95] = (cs[54].code xor 0x47).toChar()
    cs[30] = (cs[17].code xor 2).toChar()
    cs[43] = (cs[15].code xor 0xe).toChar()
    cs[36] = (cs[21].code xor 0xb).toChar()
    cs[4] = (cs[72].code xor 0x15).toChar()
    cs[34] = (cs[26].code xor 0).toChar()
    cs[88] = (cs[5].code xor 0x4b).toChar()
    cs[6] = (cs[37].code xor 1).toChar()
    cs[71] = (cs[30].code xor 0xd).toChar()
    cs[91] = (cs[72].code xor 0x55).toChar()
    cs[7] = (cs[71].code xor 0x18).toChar()
    cs[77] = (cs[51].code xor 3).toChar()
    cs[75] = (cs[63].code xor 0x30).toChar()
    cs[45] = (cs[43].code xor 0x5a).toChar()
    cs[87] = (cs[21].code xor 1).toChar()
    cs[35] = (cs[54].code xor 0x40).toChar()
    cs[14] = (cs[16].code xor 0x4d).toChar()
    cs[13] = (cs[32].code xor 0x17).toChar()
    cs[55] = (cs[7].code xor 0).toChar()
    cs[59] = (cs[41].code xor 0x45).toChar()
    cs[78] = (cs[4].code xor 0x17).toChar()
    cs[28] = (cs[93].code xor 0x5f).toChar()
    cs[56] = (cs[60].code xor 0x4d).toChar()
    cs[0] = (cs[69].code xor 0x36).toChar()
    cs[92] = (cs[82].code xor 0x61).toChar()
    cs[10] = (cs[34].code xor 0x1c).toChar()
    cs[74] = (cs[19].code xor 9).toChar()
    cs[27] = (cs[88].code xor 0).toChar()
    cs[33] = (cs[26].code xor 0x17).toChar()
    cs[66] = (cs[74].code xor 1).toChar()
    cs[48] = (cs[68].code xor 6).toChar()
    cs[47] = (cs[60].code xor 0x4b).toChar()
    cs[73] = (cs[23].code xor 0).toChar()
    cs[40] = (cs[30].code xor 0xc).toChar()
    cs[58] = (cs[42].code xor 0x1a).toChar()
    cs[76] = (cs[60].code xor 0x5d).toChar()
    cs[80] = (cs[3].code xor 0x5c).toChar()
    cs[11] = (cs[2].code xor 0x43).toChar()
    cs[53] = (cs[75].code xor 0x3c).toChar()
    cs[94] = (cs[8].code xor 0x58).toChar()
    cs[1] = (cs[59].code xor 0x4f).toChar()
    cs[81] = (cs[60].code xor 0x51).toChar()
    cs[85] = (cs[21].code xor 0xa).toChar()
    cs[20] = (cs[1].code xor 0x1f).toChar()
    cs[24] = (cs[13].code xor 0).toChar()
    cs[83] = (cs[59].code xor 0x43).toChar()
    cs[31] = (cs[9].code xor 0).toChar()
    cs[65] = (cs[46].code xor 0x3e).toChar()
    cs[22] = (cs[14].code xor 0x10).toChar()
    cs[49] = (cs[82].code xor 0x36).toChar()
    cs[18] = (cs[10].code xor 0x16).toChar()
    cs[84] = (cs[76].code xor 7).toChar()
    cs[79] = (cs[42].code xor 0xf).toChar()
    cs[70] = (cs[32].code xor 5).toChar()
    cs[25] = (cs[40].code xor 1).toChar()
    cs[67] = (cs[95].code xor 0x47).toChar()
    cs[57] = (cs[92].code xor 0x5c).toChar()
    cs[64] = (cs[41].code xor 0x10).toChar()
    // Returns the array built in this call.
    return cs
}

/**
 * Builds an 11-entry table in which each index from 0 to 10 is assigned exactly once, rooted at
 * cs[8].
 */
private fun xorCharTable11(key: Int): CharArray {
    val cs = CharArray(11)
    // The key enters only here. The other ten entries chain from cs[8] and the entries derived
    // from it.
    cs[8] = (0xffffb1ed.toInt() xor key).toChar()
    cs[6] = (cs[8].code xor 6).toChar()
    cs[2] = (cs[6].code xor 0x5a).toChar()
    cs[5] = (cs[6].code xor 0x5c).toChar()
    cs[1] = (cs[8].code xor 0x41).toChar()
    cs[0] = (cs[5].code xor 0x12).toChar()
    cs[10] = (cs[1].code xor 0x46).toChar()
    cs[9] = (cs[0].code xor 0x48).toChar()
    cs[3] = (cs[1].code xor 2).toChar()
    cs[7] = (cs[2].code xor 0x5c).toChar()
    cs[4] = (cs[10].code xor 0x48).toChar()
    return cs
}

/**
 * Builds a 110-entry table rooted at cs[38] with the same chaining. Entries computed from the same
 * source and constant always match: cs[31], cs[7] and cs[53] are all cs[56] XOR 0x18.
 */
private fun xorCharTable110(key: Int): CharArray {
    val cs = CharArray(110)
    // 0x2c5 is XORed with the key, and toChar keeps only the low 16 bits of the result.
    cs[38] = (0x2c5 xor key).toChar()
    cs[12] = (cs[38].code xor 0x11).toChar()
    cs[36] = (cs[12].code xor 0x16).toChar()
    cs[90] = (cs[12].code xor 7).toChar()
    cs[92] = (cs[36].code xor 9).toChar()
    cs[48] = (cs[36].code xor 7).toChar()
    cs[88] = (cs[36].code xor 0).toChar()
    cs[10] = (cs[38].code xor 0x1a).toChar()
    cs[30] = (cs[48].code xor 2).toChar()
    cs[56] = (cs[12].code xor 0x1e).toChar()
    cs[62] = (cs[48].code xor 0xe).toChar()
    cs[43] = (cs[10].code xor 0xd).toChar()
    cs[67] = (cs[92].code xor 0x3e).toChar()
    cs[107] = (cs[62].code xor 0x5a).toChar()
    cs[109] = (cs[10].code xor 0x50).toChar()
    cs[71] = (cs[30].code xor 4).toChar()
    cs[27] = (cs[36].code xor 0x4a).toChar()
    cs[102] = (cs[62].code xor 0x43).toChar()
    cs[47] = (cs[48].code xor 0xc).toChar()
    cs[91] = (cs[12].code xor 0x1f).toChar()
    cs[78] = (cs[30].code xor 0x14).toChar()
    cs[66] = (cs[10].code xor 0).toChar()
    cs[51] = (cs[88].code xor 1).toChar()
    cs[86] = (cs[38].code xor 0xc).toChar()
    cs[9] = (cs[66].code xor 0xd).toChar()
    cs[31] = (cs[56].code xor 0x18).toChar()
    cs[44] = (cs[90].code xor 6).toChar()
    cs[60] = (cs[44].code xor 0x20).toChar()
    cs[11] = (cs[30].code xor 0x4f).toChar()
    cs[97] = (cs[60].code xor 0x30).toChar()
    cs[46] = (cs[56].code xor 0x28).toChar()
    cs[29] = (cs[56].code xor 9).toChar()
    cs[8] = (cs[11].code xor 0x47).toChar()
    cs[21] = (cs[31].code xor 0x1b).toChar()
    cs[50] = (cs[38].code xor 0xe).toChar()
    cs[96] = (cs[12].code xor 0x21).toChar()
    cs[26] = (cs[109].code xor 0x4c).toChar()
    cs[89] = (cs[66].code xor 0x2a).toChar()
    cs[25] = (cs[107].code xor 0x5b).toChar()
    cs[63] = (cs[62].code xor 0).toChar()
    cs[104] = (cs[90].code xor 1).toChar()
    cs[81] = (cs[56].code xor 2).toChar()
    cs[4] = (cs[66].code xor 3).toChar()
    cs[14] = (cs[29].code xor 6).toChar()
    cs[28] = (cs[109].code xor 0x4f).toChar()
    cs[39] = (cs[102].code xor 0x5b).toChar()
    cs[82] = (cs[21].code xor 0x1b).toChar()
    cs[7] = (cs[56].code xor 0x18).toChar()
    cs[37] = (cs[36].code xor 0xb).toChar()
    cs[57] = (cs[96].code xor 0x3c).toChar()
    cs[75] = (cs[56].code xor 0x28).toChar()
    cs[5] = (cs[91].code xor 8).toChar()
    cs[98] = (cs[25].code xor 0x1e).toChar()
    cs[64] = (cs[102].code xor 0x4f).toChar()
    cs[20] = (cs[26].code xor 0x15).toChar()
    cs[61] = (cs[8].code xor 0x1c).toChar()
    cs[18] = (cs[82].code xor 0x1b).toChar()
    cs[17] = (cs[4].code xor 0x19).toChar()
    cs[34] = (cs[60].code xor 0x36).toChar()
    cs[23] = (cs[9].code xor 0x15).toChar()
    cs[65] = (cs[86].code xor 0x1d).toChar()
    cs[53] = (cs[56].code xor 0x18).toChar()
    cs[58] = (cs[61].code xor 0x14).toChar()
    cs[80] = (cs[63].code xor 8).toChar()
    cs[49] = (cs[62].code xor 0x18).toChar()
    cs[99] = (cs[48].code xor 6).toChar()
    cs[77] = (cs[46].code xor 0x27).toChar()
    cs[74] = (cs[63].code xor 0x45).toChar()
    cs[108] = (cs[20].code xor 0x41).toChar()
    cs[76] = (cs[61].code xor 0x1a).toChar()
    cs[40] = (cs[7].code xor 0x19).toChar()
    cs[101] = (cs[102].code xor 0x40).toChar()
    cs[83] = (cs[47].code xor 0x3a).toChar()
    cs[59] = (cs[9].code xor 0x10).toChar()
    cs[72] = (cs[56].code xor 2).toChar()
    cs[6] = (cs[57].code xor 1).toChar()
    cs[93] = (cs[5].code xor 4).toChar()
    cs[94] = (cs[108].code xor 0x43).toChar()
    cs[100] = (cs[26].code xor 0).toChar()
    cs[103] = (cs[21].code xor 4).toChar()
    cs[24] = (cs[104].code xor 0x16).toChar()
    cs[2] = (cs[50].code xor 0).toChar()
    cs[79] = (cs[96].code xor 0x3e).toChar()
    cs[33] = (cs[94].code xor 0).toChar()
    cs[1] = (cs[82].code xor 0x1b).toChar()
    cs[45] = (cs[24].code xor 0x4c).toChar()
    cs[15] = (cs[71].code xor 0x1f).toChar()
    cs[87] = (cs[9].code xor 0x15).toChar()
    cs[13] = (cs[65].code xor 0x10).toChar()
    cs[35] = (cs[8].code xor 0x47).toChar()
    cs[32] = (cs[79].code xor 0x18).toChar()
    cs[19] = (cs[63].code xor 0).toChar()
    cs[0] = (cs[31].code xor 0x17).toChar()
    cs[84] = (cs[10].code xor 9).toChar()
    cs[68] = (cs[104].code xor 0x17).toChar()
    cs[73] = (cs[68].code xor 0x43).toChar()
    cs[42] = (cs[30].code xor 0xf).toChar()
    cs[3] = (cs[43].code xor 0x5a).toChar()
    cs[95] = (cs[61].code xor 0xc).toChar()
    cs[55] = (cs[24].code xor 0x12).toChar()
    cs[106] = (cs[94].code xor 0x43).toChar()
    cs[22] = (cs[31].code xor 7).toChar()
    cs[85] = (cs[98].code xor 0x1e).toChar()
    cs[54] = (cs[40].code xor 0x38).toChar()
    cs[105] = (cs[108].code xor 0xb).toChar()
    cs[41] = (cs[71].code xor 0).toChar()
    cs[52] = (cs[10].code xor 0x17).toChar()
    cs[16] = (cs[30].code xor 0x4f).toChar()
    cs[69] = (cs[7].code xor 6).toChar()
    cs[70] = (cs[18].code xor 0xa).toChar()
    return cs
}

/**
 * Ignores key and returns a new zero-length array on each call.
 */
private fun emptyCharArray(key: Int): CharArray {
    return CharArray(0)
}

/**
 * Builds four entries rooted at cs[3], and each index from 0 to 3 is assigned once. cs[2] is
 * derived from cs[0], so cs[0] must be assigned first.
 */
private fun xorCharTable4(key: Int): CharArray {
    val cs = CharArray(4)
    // Because of toChar, only the low 16 bits of the key reach cs[3], and through it the other
    // three entries.
    cs[3] = (0xffffe94b.toInt() xor key).toChar()
    cs[1] = (cs[3].code xor 0x48).toChar()
    cs[0] = (cs[3].code xor 0x43).toChar()
    cs[2] = (cs[0].code xor 0x17).toChar()
    return cs
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fileSizeFormatChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun g(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
