package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.loadingContent
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsDocumentViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.drawPdfContent
import cz.rb.app.smartphonebanking.R
import kotlin.reflect.KFunction4

/**
 * Title and text are fixed resources here, unlike the Rsts screen, whose ids come from its view
 * model.
 */
@Composable
private fun DebitCardStepDocumentScreen(
    controller: NavHostController,
    model: DebitCardDocumentViewModel = hiltViewModel(),
) =
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step07_DK_title_contract),
        stringResource(R.string.applications_wizard_step07_DK_text),
        model,
    )

@Composable
fun DocumentBottomSheetContent(
    images: List<ImageBitmap>,
    checkLinkClickInPdf: KFunction4<ComponentActivity, String, Int, Int, Unit>,
    loading: Boolean,
) {
    // While loading, no pdf pages are drawn, even if images is already non-empty.
    if (loading) {
        loadingContent()
    } else {
        drawPdfContent(
            images,
            checkLinkClickInPdf,
        )
    }
}

@Composable
private fun RstsStepDocumentScreen(
    controller: NavHostController,
    model: RstsDocumentViewModel = hiltViewModel(),
) {
    // Both ids start as null until the LiveData emits, so the first composition passes null title
    // and text; stringResource runs only once an id exists.
    val titleResId by model.titleResId.observeAsState(null)
    val textResId by model.textResId.observeAsState(null)
    ApplicationDocumentScreen(
        controller,
        titleResId?.let { stringResource(it) },
        textResId?.let { stringResource(it) },
        model,
    )
}
