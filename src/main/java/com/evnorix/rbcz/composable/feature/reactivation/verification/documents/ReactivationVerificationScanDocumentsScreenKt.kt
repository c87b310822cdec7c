/*
 * Renders the reactivation step in which the user scans an identity document. It takes the next
 * document from the scan process and shows a headline with instructions. For an ID card it also
 * shows a front and back checklist, and a footer button whose label and click handler depend on
 * how many sides have files. The document, back-side and completion flags are remembered once,
 * from scanData and ScanDocumentScreenData.getDocumentFiles(), so they reflect the files present
 * when the screen first composes. The close button opens a cancel dialog, and the ZenId token is
 * fetched when the screen enters composition.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.ScannedDocument
import cz.rb.app.smartphonebanking.R
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.braladex.android.digitalonboarding.VerificationStateScanDocumentData
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationViewModel
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.navigateToActivationWelcome
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.rememberCloseButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.showCancelReactivationDialog

/**
 * When back is true the continue label is shown for every document type; backSide only changes the
 * label for DocumentType.ID_CARD.
 */
@Composable
private fun documentButtonLabel(document: ScannedDocument, backSide: Boolean, back: Boolean) =
    if (back) {
        stringResource(R.string.spb_reactivation_button_continue)
    } else {
        // This when is an expression with no else branch, so it compiles only while these three
        // branches cover every DocumentType; a new type needs its own label here.
        when (document.type()) {
            // For example, an ID card whose front already has a file gets backSide true from the
            // caller, so the back-side label is shown.
            DocumentType.ID_CARD -> stringResource(
                if (backSide) R.string.spb_reactivation_documents_id_button_back else R.string.spb_reactivation_documents_id_button_front
            )
            DocumentType.PASSPORT -> stringResource(R.string.spb_reactivation_documents_passport_button)
            DocumentType.DRIVERS_LICENSE -> stringResource(R.string.spb_reactivation_documents_driving_license_button)
        }
    }

/**
 * Picks the caption under the shared header by document type; it is a composable because
 * stringResource needs a composition.
 */
@Composable
private fun documentInstructionText(document: ScannedDocument) =
    when (document.type()) {
        DocumentType.ID_CARD -> stringResource(R.string.spb_reactivation_documents_id_text)
        DocumentType.PASSPORT -> stringResource(R.string.spb_reactivation_documents_passport_text)
        DocumentType.DRIVERS_LICENSE -> stringResource(R.string.spb_reactivation_documents_driving_license_text)
    }

/**
 * The document to scan and what to do with it; for a document with a back side, each side is
 * ticked once its picture is taken.
 */
@Composable
private fun renderDocumentPreview(document: ScannedDocument, hasBackSide: Boolean, isFrontSideScanned: Boolean, areAllSidesScanned: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.large),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.medium),
    ) {
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(text = stringResource(R.string.spb_reactivation_documents_header)),
            caption = HeadlineGroupCaption.RichText(text = documentInstructionText(document)),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.extraLarge),
            alignment = HeadlineGroupAlignment.Center,
        )
        // The caller sets hasBackSide only for an ID card, so passports and driving licences show
        // no side rows. The back row is ticked by areAllSidesScanned because the back is the last
        // side taken.
        if (hasBackSide) {
            DocumentSideRow(R.string.spb_reactivation_documents_id_front, isFrontSideScanned)
            DocumentSideRow(R.string.spb_reactivation_documents_id_back, areAllSidesScanned)
        }
    }
}

/**
 * The icon switches from a document to a checkmark when scanned; contentDescription is null, so
 * the text alone carries the meaning.
 */
@Composable
private fun DocumentSideRow(@StringRes label: Int, isScanned: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.medium)) {
        Icon(painterResource(if (isScanned) R.drawable.ui_ic_checkmark_filled else R.drawable.ui_ic_document), contentDescription = null)
        Text(stringResource(label), style = UnifiedDesignSystemTheme.typography.body)
    }
}

@Composable
fun ReactivationVerificationScanDocumentsScreen(
    navController: NavHostController,
    scanData: VerificationStateScanDocumentData,
    viewModel: ReactivationVerificationViewModel,
) {
    // The initial false covers the time before the LiveData first emits.
    val isLoadingVisible by viewModel.loading.observeAsState(initial = false)
    // This is kept as a State object rather than delegated, so the click handler receives the
    // State itself instead of a value copied at composition.
    val isZenIdAuthorized = viewModel.zenIdAuthorized.observeAsState(initial = false)
    // remember has no keys, so nextDocumentToScan runs only on first composition; if it returns
    // null, both the content and the footer render nothing.
    val scannedDocument = remember { mutableStateOf(scanData.process().nextDocumentToScan()) }
    val hasBackSide = remember {
        mutableStateOf(scannedDocument.value?.type() == DocumentType.ID_CARD)
    }
    val isFrontSideScanned = remember {
        // A non-empty file list is taken to mean the front side is done; with one stored file this
        // is true.
        mutableStateOf(ScanDocumentScreenData.getDocumentFiles().isNotEmpty())
    }
    // This is true only for an ID card whose front is already scanned, e.g. ID card plus one file
    // gives true, which switches the button to the back-side label.
    val scanBackSide = remember {
        mutableStateOf(
            hasBackSide.value && isFrontSideScanned.value
        )
    }
    // True once there is a scanned file for every side of the document type.
    val areAllSidesScanned = remember {
        // For example, a document with 2 sides and 2 stored files gives true. With a null document
        // the right side is null, so the comparison is false.
        mutableStateOf(
            ScanDocumentScreenData.getDocumentFiles().size ==
                    scannedDocument.value?.sides?.size
        )
    }

    var showCancelDialog by remember { mutableStateOf(false) }

    // Keyed on viewModel, so the fetch reruns only when a different view model instance is passed,
    // not on every recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.fetchZenIdToken()
    }

    val onCancelActivation = {
        viewModel.cancelVerification()
        navController.navigateToActivationWelcome()
    }

    // The close button only raises the flag; the dialog itself is composed at the end of this
    // function.
    val actionBarAction = rememberCloseButton(
        onClick = { showCancelDialog = true }
    )
    RbScaffold(
        title = stringResource(
            id = cz.rb.app.smartphonebanking.R.string.spb_reactivation_identity_title,
        ),
        navController = navController,
        loading = isLoadingVisible!!,
        rightAction = actionBarAction,
        scrollable = false,
        content = {
            scannedDocument.value?.let {
                // The flag values are read here, so changing any of these states recomposes the
                // preview with new ticks.
                renderDocumentPreview(
                    it,
                    hasBackSide.value,
                    isFrontSideScanned.value,
                    areAllSidesScanned.value
                )
            }
        },
        footer = {
            scannedDocument.value?.let { document ->
                ScaffoldMainButton(
                    text = documentButtonLabel(
                        document,
                        scanBackSide.value,
                        areAllSidesScanned.value
                    ),
                    onClick = bottomBarClickHandler(
                        viewModel,
                        navController,
                        areAllSidesScanned,
                        isZenIdAuthorized,
                        scannedDocument,
                        scanBackSide
                    )
                )
            }
        }
    )

    // The dialog stays in composition while the flag is true; both actions clear it.
    if (showCancelDialog) {
        val dismissAction = remember(onCancelActivation) {
            {
                // The flag is cleared before cancelling and navigating, so the dialog is not shown
                // again on the way out.
                showCancelDialog = false
                onCancelActivation()
            }
        }
        // This action only closes the dialog and leaves the scan screen and its state untouched.
        val cancelAction = remember { { showCancelDialog = false } }
        showCancelReactivationDialog(dismissAction, cancelAction)
    }
}
