/*
 * Builds the click action for the scan screen's bottom button from the view model, the nav
 * controller and Compose state holders. Once every side is scanned, a click posts the collected
 * document files through the view model. Otherwise, if isZenIdAuthorized holds, it stores the
 * current document and side in ScanDocumentScreenData and navigates to the scan route.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.braladex.android.digitalonboarding.DocumentSide
import com.braladex.android.digitalonboarding.ScannedDocument
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class ScanDocumentsNavigation(private val viewModel: ReactivationVerificationViewModel, private val navController: NavHostController, private val areAllSidesScanned: MutableState<Boolean>, private val isZenIdAuthorized: State<Boolean>, private val scannedDocument: MutableState<ScannedDocument?>, private val scanBackSide: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Each state's value is read at click time rather than at construction, so the action
        // follows later state changes without being rebuilt.
        if (areAllSidesScanned.value) {
            viewModel.postDocuments(ScanDocumentScreenData.getDocumentFiles())
        } else if (isZenIdAuthorized.value) {
            ScanDocumentScreenData.setScannedDocument(scannedDocument.value)
            // A true scanBackSide selects BACK and a false one selects FRONT, and the side is
            // stored before navigate is called.
            if (scanBackSide.value) {
                ScanDocumentScreenData.setDocumentSide(DocumentSide.BACK)
            } else {
                ScanDocumentScreenData.setDocumentSide(DocumentSide.FRONT)
            }
            navController.navigate(NavigationScreen.ReactivationScanDocument.route)
        }
    }
}

/** The scan screen's bottom button: scans the next side of the document, or posts them all once scanned. */
internal fun bottomBarClickHandler(
    viewModel: ReactivationVerificationViewModel,
    navController: NavHostController,
    areAllSidesScanned: MutableState<Boolean>,
    isZenIdAuthorized: State<Boolean>,
    scannedDocument: MutableState<ScannedDocument?>,
    scanBackSide: MutableState<Boolean>,
): () -> Unit = ScanDocumentsNavigation(viewModel, navController, areAllSidesScanned, isZenIdAuthorized, scannedDocument, scanBackSide)
