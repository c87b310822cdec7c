/*
 * Shows the detail of one document upload request and switches to a success or error screen once
 * the upload finishes. DocumentForUploadDetailScreen reads LiveData from its view model and loads
 * the detail when it enters composition. It passes the state to DocumentDetailContent and turns
 * that content's callbacks into view-model calls, the replace-dialog flag and bottom sheet expand
 * or collapse. A picked upload method sits in local state until DocumentForUploadChooser clears
 * it, and page-range values in DocumentForUploadScreenData flow back to the view model. Small
 * helpers build list-cell labels and icons, open the documents list on a tab, and turn integer
 * keys into characters.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.documents.DocumentsListTabType
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.feature.documents.DocumentForUploadChooser
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.documents.UploadDocumentBottomSheet

// Builds the label with an optional caption holding the number of files to upload
@Composable
internal fun documentCellLabel(text: String, countLabel: Int?): ListCellUDSLabel =
    when {
        // A null count gives a plain label with no caption, so rows without a file count show only
        // their text.
        countLabel == null -> ListCellUDSLabel.Label(
            text = text
        )

        else -> {
            // Picks the word form by count: 1 uses the single-file string, 2 through 4 the
            // few-files string, and everything else (0, negatives, 5 and above) the 5files string.
            // For example, 3 uses the few-files string and 7 uses the 5files string.
            val filesLabel = when (countLabel) {
                1 -> stringResource(R.string.documents_requested_upload_label_file)
                in 2..4 -> stringResource(R.string.documents_requested_upload_label_files)
                else -> stringResource(R.string.documents_requested_upload_label_5files)
            }

            // The caption is the count's digits, then one character made by XORing two constants
            // and narrowing to Char, then the chosen word. A count of 1 gives "1", that character,
            // and the single-file string.
            ListCellUDSLabel.LabelCaption(
                text = text,
                caption = "$countLabel" +
                    String(charArrayOf((0xffffd485 xor 0xffffd4a5).toInt().toChar())).intern() +
                    filesLabel
            )
        }
    }

/**
 * Picks the icon, palette and style from the same flag, so a verified document shows the verified
 * icon with the solid palette and primary style, and any other document shows the share icon with
 * the subtle palette and secondary style. The icon has no content description.
 */
@Composable
internal fun documentCellLeading(isVerified: Boolean): ListCellUDSLeading {
    val iconRes = when {
        isVerified -> R.drawable.ui_ic_doc_verified
        else -> R.drawable.ui_ic_share
    }

    val palette = when {
        isVerified -> SquirclePalette.Solid
        else -> SquirclePalette.Subtle
    }

    val doSquircleStyle = when {
        isVerified -> SquircleUDSDefaults.squircleStyle()
        else -> SquircleUDSDefaults.squircleStyleSecondary()
    }

    return ListCellUDSLeading.Squircle(
        resource = iconRes,
        contentDescription = null,
        palette = palette,
        size = SquircleSize.Large,
        style = doSquircleStyle
    )
}

/**
 * The tab is written to the shared DocumentsScreenData before navigating so the list screen can
 * read it. Changing the order would let the destination read a stale tab.
 */
internal fun openDocumentsListTab(controller: NavHostController, listTab: DocumentsListTabType) {
    DocumentsScreenData.listTab = listTab
    controller.navigateTo(NavigationScreen.DocumentsList.instance)
}

/**
 * Two centered caption lines: a fixed info text, then the date label followed by the given
 * deadline string.
 */
@Composable
private fun DeadlineCaption(deadline: String) = Column(
    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = stringResource(R.string.documents_requested_detail_label_info),
        color = UnifiedDesignSystemTheme.colors.captionText,
        style = UnifiedDesignSystemTheme.typography.captionStyle,
        textAlign = TextAlign.Center
    )

    // The date label, one character from decodeChars and the deadline are joined into one string.
    // The argument to decodeChars is a constant expression, so the same character is used each
    // time.
    Text(
        text = stringResource(R.string.documents_requested_detail_label_date) +
            String(decodeChars(336219732 - -1587529053 + 99)).intern() + deadline,
        color = UnifiedDesignSystemTheme.colors.captionText,
        style = UnifiedDesignSystemTheme.typography.dateStyle,
        textAlign = TextAlign.Center
    )
}

/**
 * Hosts the view-model-driven flow. The flags below choose which of three screens is shown, and
 * the callbacks passed to DocumentDetailContent are the only place where taps reach the view
 * model.
 */
@Composable
internal fun DocumentForUploadDetailScreen(
    viewModel: DocumentForUploadDetailViewModel = hiltViewModel(),
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // The scope outlives single recompositions and is used by expandBottomSheet and
    // collapseBottomSheet to run the sheet animations from click callbacks.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and opens only through expandBottomSheet after a document row is
    // chosen.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // Set when a method is picked in the sheet and reset by the chooser's callback, so each pick
    // is handed to the chooser once.
    var selectedMethod by remember { mutableStateOf<DocumentUploadMethod?>(null) }
    // Controls the replace dialog. It is set when a row reports null and cleared on confirm or
    // dismiss.
    var showDialog by remember { mutableStateOf(false) }

    val detailState by viewModel.detailState.observeAsState()
    // Success and failure default to false, so until the view model posts a value the detail
    // content is shown.
    val uploadSuccess by viewModel.uploadSuccess.observeAsState(false)
    val uploadFailure by viewModel.uploadFailure.observeAsState(false)
    val loading by viewModel.loadingLiveData.observeAsState(false)

    // Keyed on Unit, so loadDetail runs each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadDetail()
    }

    // Re-runs whenever the chosen page range changes
    LaunchedEffect(DocumentForUploadScreenData.pageMin) {
        val pageMin = DocumentForUploadScreenData.pageMin
        val pageMax = DocumentForUploadScreenData.pageMax
        // The view model is updated and the sheet closed only when both bounds are set. With
        // either bound null, nothing happens.
        if (pageMin != null && pageMax != null) {
            viewModel.updateDocumentInfo(pageMin, pageMax)
            collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        }
    }

    // Composed before the when, so it stays active whichever screen is shown. createRequestId is
    // called each time this function recomposes, and its result is used as the photo file name.
    DocumentForUploadChooser(
        navController = navController,
        multi = true,
        editProgress = 0.5f,
        summaryScreen = NavigationScreen.DocumentForUploadSummary,
        photoFileName = viewModel.createRequestId(),
        selectedMethod = selectedMethod
    ) {
        // Clears the method after the chooser has acted, so the same selection is not handed over
        // again.
        selectedMethod = null
    }

    when {
        // Success is checked first, so if both flags are true the success screen wins.
        uploadSuccess -> {
            UploadSuccessScreen(
                navController = navController,
                isDarkMode = isDarkMode
            )
        }

        uploadFailure -> {
            UploadErrorScreen(
                navController = navController,
                isDarkMode = isDarkMode
            )
        }

        else -> {
            // Shown while neither flag is set. The lambdas below route each user action to the
            // view model or to local state.
            DocumentDetailContent(
                navController = navController,
                loading = loading,
                showDialog = showDialog,
                state = detailState,
                bottomSheetState = bottomSheetScaffoldState,
                onMethodSelected = { method ->
                    selectedMethod = method
                },
                onSelectedA = { selectedA ->
                    if (selectedA == null) {
                        // Null means the tapped document already has files, so the replace dialog
                        // asks first and no selection is made yet.
                        showDialog = true
                    } else {
                        // The document is recorded before the sheet opens, so the method picked in
                        // the sheet applies to it.
                        viewModel.onDocumentSelected(selectedA)
                        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                    }
                },
                onSelectedB = { selectedB ->
                    viewModel.onDocumentSelected(selectedB)
                    showDialog = false
                    expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                },
                onDismiss = {
                    showDialog = false
                },
                onCollapse = {
                    collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                },
                onUpload = {
                    viewModel.uploadFinalDocument()
                }
            )
        }
    }
}

/**
 * The requested documents of one upload request: its heading and reason, one row per document and
 * the deadline. A tap on a row reports the document through onSelectedA (null for a document that
 * already has its files, which asks first whether to replace them; the answer goes to onSelectedB).
 * The sheet offers the upload methods; the footer sends the request once every document has files.
 */
@Composable
internal fun DocumentDetailContent(
    navController: NavHostController,
    loading: Boolean,
    showDialog: Boolean,
    state: DocumentDetailForUploadState?,
    bottomSheetState: BottomSheetScaffoldStateUDS,
    onMethodSelected: (DocumentUploadMethod) -> Unit,
    onSelectedA: (Int?) -> Unit,
    onSelectedB: (Int?) -> Unit,
    onDismiss: () -> Unit,
    onCollapse: () -> Unit,
    onUpload: () -> Unit,
) {
    // The document type of the last tapped row; the replace dialog reports it when confirmed.
    val selectedDocTypeId = remember { mutableStateOf<Int?>(null) }

    // The footer and the list both depend on state, which stays null until the detail loads.
    // Meanwhile the title is null and the send button is disabled.
    RbScaffold(
        navController = navController,
        title = state?.title,
        loading = loading,
        pageId = PageId.APP_DOCUMENTS_REQUESTED_DETAIL,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                UploadDocumentBottomSheet(
                    onMethodSelected = { method ->
                        onCollapse()
                        onMethodSelected(method)
                    }
                )
            },
            header = { DocumentForUploadDetailScreenLambda1() },
            scaffoldState = bottomSheetState,
            onDismissRequest = onCollapse,
        ),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.documents_upload_button_send),
                buttonState = if (state?.required == true) ButtonState.Default else ButtonState.Disabled,
                onClick = onUpload,
            )
        },
    ) {
        // Nothing is drawn in the body until the detail state exists.
        state?.let { detail ->
            Column(modifier = Modifier.fillMaxWidth()) {
                HeaderWidget(
                    title = detail.title,
                    subtitle = detail.description,
                ) {
                    // DocumentInfoListContent returns a composable function, which is invoked at
                    // once inside the header. It receives the tap callback and the remembered
                    // document-type holder.
                    DocumentInfoListContent(detail, onSelectedA, selectedDocTypeId)()
                }
                // An empty status hides the deadline caption. Otherwise the status text is shown
                // as the deadline.
                if (detail.status.isNotEmpty()) {
                    DeadlineCaption(detail.status)
                }
            }
        }
    }

    // Confirming reports the remembered document type through onSelectedB, and the screen's
    // handler then records it, hides the dialog and opens the sheet. Declining only hides the
    // dialog.
    if (showDialog) {
        DocumentRewriteAlertDialog(
            onDialogYes = { onSelectedB(selectedDocTypeId.value) },
            onDialogNo = onDismiss,
        )
    }
}

/**
 * Two exits: the outlined button pops the back stack, and the main button opens the documents list
 * on its FromBank tab.
 */
@Composable
internal fun UploadSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.documents_upload_header),
        header = stringResource(R.string.documents_requested_upload_success_heading),
        message = stringResource(R.string.documents_requested_upload_success_text),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ButtonSmallUDS(
                    text = stringResource(R.string.documents_requested_upload_success_button_show),
                    colors = ButtonSmallUDSDefaults.outlinedColors(),
                    onClick = { navController.popBackStack() }
                )
            }
        },
        buttonText = stringResource(R.string.documents_upload_button_close),
        onButtonClick = { openDocumentsListTab(navController, DocumentsListTabType.FromBank) },
        pageId = PageId.APP_DOCUMENTS_REQUESTED_UPLOAD_FINISH_SUCCESS
    )
}

// Rebuilds an obfuscated character sequence from the given seed.
private fun decodeParamName(seed: Int): CharArray {
    // Nineteen slots. Slot 13 is built from the seed, and each later assignment reads only slots
    // already written, so the assignment order below cannot be changed without reading unset
    // characters.
    val chars = CharArray(19)
    val index = seed
    // The constant is a Long literal, so toInt keeps its low 32 bits. After the XOR with the seed,
    // toChar keeps the low 16 bits.
    chars[13] = (0xFFFF8C0B.toInt() xor index).toChar()
    // From here on, each slot is the XOR of one earlier slot with a small constant, so the whole
    // array depends on the seed only through slot 13.
    chars[11] = (chars[13].code xor 0x20).toChar()
    chars[5] = (chars[11].code xor 0x57).toChar()
    chars[14] = (chars[13].code xor 0x30).toChar()
    chars[3] = (chars[5].code xor 0x4D).toChar()
    chars[16] = (chars[3].code xor 0x0C).toChar()
    chars[17] = (chars[14].code xor 0x06).toChar()
    chars[4] = (chars[13].code xor 0x20).toChar()
    chars[8] = (chars[3].code xor 0x0A).toChar()
    chars[6] = (chars[5].code xor 0x77).toChar()
    chars[2] = (chars[17].code xor 0x0D).toChar()
    chars[0] = (chars[13].code xor 0x77).toChar()
    chars[18] = (chars[6].code xor 0x3D).toChar()
    chars[1] = (chars[6].code xor 0x27).toChar()
    chars[9] = (chars[5].code xor 0x47).toChar()
    chars[12] = (chars[13].code xor 0x20).toChar()
    chars[7] = (chars[0].code xor 0x51).toChar()
    chars[10] = (chars[3].code xor 0x0C).toChar()
    chars[15] = (chars[10].code xor 0x17).toChar()
    // Returns the array itself. Callers that need text wrap it in String, as the other character
    // helpers are used in this file.
    return chars
}

// Rebuilds an obfuscated character sequence from the given seed.
private fun decodeTraceName(seed: Int): CharArray {
    // A 126-slot version of the same scheme. Slot 110 comes from the seed, and every later
    // assignment reads a slot set on an earlier line.
    val chars = CharArray(126)
    val index = seed
    // As in decodeParamName, the Long constant is narrowed with toInt before the XOR, and the
    // result is narrowed to Char.
    chars[110] = (0xFFFF860C.toInt() xor index).toChar()
    chars[35] = (chars[110].code xor 0x47).toChar()
    chars[6] = (chars[110].code xor 0x07).toChar()
    chars[18] = (chars[35].code xor 0x41).toChar()
    // XOR with 0x00 copies slot 18 unchanged. The other zero-constant lines below copy their
    // source slot the same way.
    chars[98] = (chars[18].code xor 0x00).toChar()
    chars[80] = (chars[98].code xor 0x01).toChar()
    chars[58] = (chars[35].code xor 0x42).toChar()
    chars[92] = (chars[6].code xor 0x1B).toChar()
    chars[112] = (chars[35].code xor 0x7D).toChar()
    chars[21] = (chars[6].code xor 0x01).toChar()
    chars[62] = (chars[6].code xor 0x3D).toChar()
    chars[7] = (chars[58].code xor 0x18).toChar()
    chars[104] = (chars[58].code xor 0x0D).toChar()
    chars[2] = (chars[62].code xor 0x3E).toChar()
    chars[45] = (chars[7].code xor 0x5A).toChar()
    chars[74] = (chars[80].code xor 0x00).toChar()
    chars[115] = (chars[110].code xor 0x0C).toChar()
    chars[59] = (chars[6].code xor 0x01).toChar()
    chars[83] = (chars[80].code xor 0x01).toChar()
    chars[25] = (chars[83].code xor 0x03).toChar()
    chars[57] = (chars[25].code xor 0x1C).toChar()
    chars[107] = (chars[110].code xor 0x0C).toChar()
    chars[72] = (chars[18].code xor 0x0A).toChar()
    chars[118] = (chars[21].code xor 0x41).toChar()
    chars[90] = (chars[59].code xor 0x00).toChar()
    chars[50] = (chars[2].code xor 0x1D).toChar()
    chars[16] = (chars[104].code xor 0x4F).toChar()
    chars[51] = (chars[115].code xor 0x09).toChar()
    chars[48] = (chars[2].code xor 0x1F).toChar()
    chars[94] = (chars[45].code xor 0x4B).toChar()
    chars[44] = (chars[98].code xor 0x1C).toChar()
    chars[49] = (chars[115].code xor 0x10).toChar()
    chars[100] = (chars[2].code xor 0x38).toChar()
    chars[41] = (chars[83].code xor 0x0A).toChar()
    chars[37] = (chars[118].code xor 0x41).toChar()
    chars[27] = (chars[107].code xor 0x4B).toChar()
    chars[63] = (chars[90].code xor 0x1A).toChar()
    chars[75] = (chars[63].code xor 0x5B).toChar()
    chars[26] = (chars[104].code xor 0x04).toChar()
    chars[3] = (chars[62].code xor 0x7D).toChar()
    chars[108] = (chars[90].code xor 0x1B).toChar()
    chars[32] = (chars[75].code xor 0x5B).toChar()
    chars[61] = (chars[6].code xor 0x0A).toChar()
    chars[71] = (chars[45].code xor 0x5C).toChar()
    chars[114] = (chars[110].code xor 0x1B).toChar()
    chars[53] = (chars[72].code xor 0x04).toChar()
    chars[69] = (chars[25].code xor 0x3F).toChar()
    chars[88] = (chars[59].code xor 0x47).toChar()
    chars[39] = (chars[72].code xor 0x10).toChar()
    chars[79] = (chars[6].code xor 0x01).toChar()
    chars[34] = (chars[50].code xor 0x15).toChar()
    chars[20] = (chars[94].code xor 0x15).toChar()
    chars[31] = (chars[27].code xor 0x5A).toChar()
    chars[78] = (chars[108].code xor 0x1A).toChar()
    chars[123] = (chars[107].code xor 0x5D).toChar()
    chars[67] = (chars[53].code xor 0x12).toChar()
    chars[36] = (chars[35].code xor 0x4A).toChar()
    chars[38] = (chars[90].code xor 0x0C).toChar()
    chars[19] = (chars[45].code xor 0x43).toChar()
    chars[82] = (chars[104].code xor 0x0C).toChar()
    chars[12] = (chars[20].code xor 0x02).toChar()
    chars[76] = (chars[3].code xor 0x12).toChar()
    chars[66] = (chars[21].code xor 0x0A).toChar()
    chars[40] = (chars[94].code xor 0x08).toChar()
    chars[17] = (chars[72].code xor 0x06).toChar()
    chars[77] = (chars[27].code xor 0x4F).toChar()
    chars[97] = (chars[78].code xor 0x28).toChar()
    // Slot 26 was set earlier from slot 104, so this copy follows it.
    chars[116] = (chars[26].code xor 0x00).toChar()
    chars[109] = (chars[19].code xor 0x0C).toChar()
    chars[23] = (chars[78].code xor 0x0F).toChar()
    chars[113] = (chars[6].code xor 0x0D).toChar()
    chars[125] = (chars[61].code xor 0x4D).toChar()
    chars[55] = (chars[3].code xor 0x00).toChar()
    chars[10] = (chars[67].code xor 0x0A).toChar()
    chars[24] = (chars[50].code xor 0x12).toChar()
    chars[64] = (chars[10].code xor 0x1A).toChar()
    chars[106] = (chars[77].code xor 0x25).toChar()
    chars[120] = (chars[98].code xor 0x1B).toChar()
    chars[99] = (chars[88].code xor 0x5A).toChar()
    chars[30] = (chars[108].code xor 0x15).toChar()
    chars[33] = (chars[27].code xor 0x5C).toChar()
    chars[1] = (chars[120].code xor 0x1B).toChar()
    chars[0] = (chars[53].code xor 0x02).toChar()
    chars[15] = (chars[92].code xor 0x0F).toChar()
    chars[9] = (chars[17].code xor 0x17).toChar()
    chars[5] = (chars[12].code xor 0x17).toChar()
    chars[65] = (chars[36].code xor 0x07).toChar()
    chars[89] = (chars[16].code xor 0x6A).toChar()
    chars[4] = (chars[99].code xor 0x08).toChar()
    chars[56] = (chars[24].code xor 0x37).toChar()
    chars[96] = (chars[2].code xor 0x19).toChar()
    chars[103] = (chars[107].code xor 0x0A).toChar()
    chars[54] = (chars[9].code xor 0x10).toChar()
    chars[93] = (chars[76].code xor 0x51).toChar()
    chars[60] = (chars[41].code xor 0x04).toChar()
    chars[14] = (chars[66].code xor 0x06).toChar()
    chars[43] = (chars[107].code xor 0x11).toChar()
    chars[81] = (chars[72].code xor 0x1C).toChar()
    chars[91] = (chars[71].code xor 0x11).toChar()
    chars[52] = (chars[43].code xor 0x1B).toChar()
    chars[119] = (chars[9].code xor 0x1F).toChar()
    chars[73] = (chars[96].code xor 0x11).toChar()
    chars[85] = (chars[115].code xor 0x16).toChar()
    chars[122] = (chars[24].code xor 0x50).toChar()
    chars[111] = (chars[51].code xor 0x00).toChar()
    chars[42] = (chars[56].code xor 0x3B).toChar()
    chars[29] = (chars[73].code xor 0x00).toChar()
    chars[86] = (chars[103].code xor 0x51).toChar()
    chars[8] = (chars[123].code xor 0x51).toChar()
    chars[70] = (chars[52].code xor 0x0C).toChar()
    chars[124] = (chars[31].code xor 0x4D).toChar()
    chars[11] = (chars[74].code xor 0x40).toChar()
    chars[101] = (chars[70].code xor 0x13).toChar()
    chars[121] = (chars[18].code xor 0x55).toChar()
    chars[13] = (chars[78].code xor 0x0C).toChar()
    chars[22] = (chars[83].code xor 0x1C).toChar()
    chars[84] = (chars[88].code xor 0x5D).toChar()
    chars[102] = (chars[58].code xor 0x00).toChar()
    chars[47] = (chars[116].code xor 0x0A).toChar()
    chars[117] = (chars[115].code xor 0x0B).toChar()
    chars[87] = (chars[91].code xor 0x43).toChar()
    chars[46] = (chars[25].code xor 0x0A).toChar()
    chars[28] = (chars[24].code xor 0x04).toChar()
    chars[95] = (chars[101].code xor 0x1E).toChar()
    chars[105] = (chars[117].code xor 0x0A).toChar()
    chars[68] = (chars[78].code xor 0x1D).toChar()
    // The result depends only on the seed, so the same seed always rebuilds the same array.
    return chars
}

// Rebuilds a single obfuscated character from the given key.
private fun decodeChars(key: Int): CharArray {
    // XORs the key with 0x1434 and narrows to Char, keeping the low 16 bits, so the array always
    // holds exactly one character.
    return charArrayOf((key xor 0x1434).toChar())
}
