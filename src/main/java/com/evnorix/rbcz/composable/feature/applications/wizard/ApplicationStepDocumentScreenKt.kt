/*
 * Shows the document-signing step of an application wizard by wrapping PdfReaderScreen with an
 * info banner the user can dismiss, a sign button and a close action. ApplicationDocumentScreen
 * holds the shared layout, dialogs and navigation. The debit card and Rsts entry points only
 * supply a title, an info text and their own view model. The screen reads the shared
 * ApplicationStepScreenData id and step to log a page view, and its exits pop back through the
 * ApplicationStepMain route. Small helpers turn integer seeds into character arrays that become
 * the fallback title and the requireNotNull message.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.resolvePage
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.ImageBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorix.rbcz.composable.common.components.loadingContent
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsDocumentViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfContent

/**
 * Shared body for the document steps. ApplicationStepScreenData.applicationId must be set before
 * this runs, or the requireNotNull below throws IllegalArgumentException after PdfReaderScreen has
 * already been emitted. A null title falls back to a built string, and a null infoText removes the
 * banner entirely. Signing goes only through viewModel.onSignClick with the same navController.
 */
@Composable
internal fun ApplicationDocumentScreen(
    navController: NavHostController,
    title: String?,
    infoText: String?,
    viewModel: ApplicationDocumentViewModel
) {
    // Plain remember, unlike showLeaveDialog below, so this flag resets to true when the
    // composition is recreated, for example after a configuration change, and a dismissed banner
    // comes back.
    var showInfoText by remember { mutableStateOf(true) }
    // Until the failed LiveData emits, the initial false is used, so no error dialog appears while
    // the document is still loading.
    val errorLoadingDocument by viewModel.failed.observeAsState(false)

    var showLeaveDialog by rememberSaveable { mutableStateOf(false) }

    // The fallback seed is a constant Int sum that stays below Int.MAX_VALUE, so it cannot wrap.
    // intern() hands back the pooled String instance for the same characters on every
    // recomposition. Rsts steps reach this fallback while their title id is still null.
    PdfReaderScreen(
        navController,
        // Encoded fallback title used when none is given
        title = title ?: String(fallbackTitleChars(585120765 + 425943469 - 104)).intern(),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_step05_button_sign),
                onClick = { viewModel.onSignClick(navController) }
            )
        },
        viewModel = viewModel,
        showPdfViewItem = false,
        topContent = {
            if (infoText != null && showInfoText) {
                // The Column carries the info background so the tint spans the whole banner, not
                // only the cell's padded content.
                Column(
                    modifier = Modifier.background(
                        color = UnifiedDesignSystemTheme.colors.infoBackground
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Tapping the cell flips showInfoText. The banner renders only while that flag
                    // is true, so a single tap hides it and nothing on this screen shows it again.
                    ContainedCellUDS(
                        primaryText = infoText,
                        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
                        leading = {
                            Image(
                                painter = painterResource(R.drawable.ui_ic_info),
                                contentDescription = null
                            )
                        },
                        onClick = {
                            showInfoText = !showInfoText
                        },
                        style = ContainedCellUDSDefaults.plainStyle(
                            contentColor = UnifiedDesignSystemTheme.colors.infoContent,
                            titleColor = UnifiedDesignSystemTheme.colors.infoContent,
                            subtitleColor = UnifiedDesignSystemTheme.colors.infoContentSecondary
                        )
                    )
                }
            }
        },
        rightAction = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            label = null,
            onClick = {
                if (ApplicationStepScreenData.applicationId?.toInt() == 15 || ApplicationStepScreenData.applicationId?.toInt() == 9) {
                    // Only application ids 15 and 9 ask through the save-and-leave dialog. A null
                    // id makes both comparisons false and takes the direct exit below.
                    showLeaveDialog = true
                } else {
                    // inclusive = true also removes the ApplicationStepMain entry itself, so the
                    // whole wizard is left. If that route is not on the back stack, NavController
                    // pops nothing and the false result is ignored.
                    navController.popBackStack(NavigationScreen.ApplicationStepMain.route, true)
                }
            }
        )
    )

    // The message lambda runs only when the id is null, so the character array is built just on
    // that failure path.
    val applicationId = requireNotNull(ApplicationStepScreenData.applicationId) {
        String(requireMessageChars(1978853519 - 1681453225 + 36)).intern()
    }
    // Called directly in the composable body, so this call is made on every recomposition, not
    // once per visit. The step is offset by one before resolvePage, so a stored step of 4 is
    // passed as 5.
    logPageView(
        resolvePage(
            applicationId.toInt(),
            ApplicationStepScreenData.step + 1
        )
    )

    // The only button shown here leaves the wizard the same way the close action does, so a failed
    // load offers no retry path from this screen.
    if (errorLoadingDocument) {
        RbAlertDialog(
            text = stringResource(R.string.application_error_loading_text),
            button = stringResource(R.string.application_error_loading_button_leave),
            onClick = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            }
        )
    }

    // onSave and onLeave both pop to the same route with inclusive = true, so the two buttons
    // navigate identically here. Only onCancel keeps the user on the step, by clearing the
    // saveable flag that also keeps the dialog open across recreation.
    if (showLeaveDialog) {
        ApplicationSaveAndLeaveDialog(
            onSave = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            },
            onLeave = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            },
            onCancel = {
                showLeaveDialog = false
            },
        )
    }
}

/**
 * The title and info text are fixed debit card resources. hiltViewModel() resolves the model for
 * the current navigation entry unless the caller passes one. The sign button label still comes
 * from the shared step05 resource inside ApplicationDocumentScreen.
 */
@Composable
internal fun DebitCardStepDocumentScreen(
    controller: NavHostController,
    model: DebitCardDocumentViewModel = hiltViewModel(),
) =
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step07_DK_title_contract),
        stringResource(R.string.applications_wizard_step07_DK_text),
        model,
    )

/**
 * While loading is true, only the loading placeholder is drawn and the images are ignored.
 * Otherwise the page bitmaps and the tap callback go unchanged to PdfContent, which receives the
 * page index, coordinates and scale on each tap.
 */
@Composable
fun DocumentBottomSheetContent(
    images: List<ImageBitmap>,
    checkLinkClickInPdf: (pageIndex: Int, x: Float, y: Float, scale: Float) -> Unit,
    loading: Boolean,
) {
    if (loading) {
        loadingContent()
    } else {
        PdfContent(
            images,
            checkLinkClickInPdf,
        )
    }
}

/**
 * Title and text come from resource ids that the view model publishes as LiveData instead of fixed
 * resources.
 */
@Composable
internal fun RstsStepDocumentScreen(
    controller: NavHostController,
    model: RstsDocumentViewModel = hiltViewModel(),
) {
    // Both ids start as null, so the first frames use the fallback title and show no info banner.
    // stringResource is called only inside let, that is, once an id has arrived.
    val titleResId by model.titleResId.observeAsState(null)
    val textResId by model.textResId.observeAsState(null)
    ApplicationDocumentScreen(
        controller,
        titleResId?.let { stringResource(it) },
        textResId?.let { stringResource(it) },
        model,
    )
}

// Builds a character table by XOR-chaining entries from a seed key.
private fun buildCharTable126(n: Int): CharArray {
    val s = CharArray(126)
    // The constant becomes a negative Int after toInt(). toChar() keeps only the low 16 bits of
    // the XOR, so two seeds that differ only above bit 15 give the same table.
    s[75] = (0xFFFF9248.toInt() xor n).toChar()
    // Every later entry equals this root entry XORed with a fixed combination of constants along
    // its chain. Changing n therefore flips the same bits in every entry. For example, s[121] is
    // the root XOR 0x1B.
    s[34] = (s[75].code xor 0xA).toChar()
    s[81] = (s[34].code xor 0x11).toChar()
    s[64] = (s[81].code xor 0x17).toChar()
    s[121] = (s[75].code xor 0x1B).toChar()
    s[108] = (s[34].code xor 0x10).toChar()
    s[89] = (s[75].code xor 0x47).toChar()
    s[27] = (s[81].code xor 0x5A).toChar()
    s[1] = (s[108].code xor 0x1A).toChar()
    s[123] = (s[27].code xor 0x19).toChar()
    s[120] = (s[108].code xor 0x1E).toChar()
    s[6] = (s[108].code xor 0x1B).toChar()
    s[33] = (s[89].code xor 0x5A).toChar()
    s[55] = (s[89].code xor 0x06).toChar()
    s[37] = (s[55].code xor 0x5E).toChar()
    s[41] = (s[75].code xor 0x0C).toChar()
    s[25] = (s[81].code xor 0x18).toChar()
    s[115] = (s[6].code xor 0x1C).toChar()
    s[60] = (s[41].code xor 0x06).toChar()
    s[45] = (s[6].code xor 0x01).toChar()
    s[73] = (s[64].code xor 0x13).toChar()
    s[124] = (s[73].code xor 0x44).toChar()
    s[109] = (s[75].code xor 0x02).toChar()
    s[32] = (s[81].code xor 0x01).toChar()
    s[87] = (s[124].code xor 0x5A).toChar()
    s[113] = (s[34].code xor 0x36).toChar()
    s[80] = (s[64].code xor 0x0D).toChar()
    s[119] = (s[75].code xor 0x41).toChar()
    s[98] = (s[27].code xor 0x47).toChar()
    s[91] = (s[113].code xor 0x23).toChar()
    s[125] = (s[45].code xor 0x46).toChar()
    s[92] = (s[113].code xor 0x23).toChar()
    s[10] = (s[32].code xor 0x0C).toChar()
    s[62] = (s[115].code xor 0x06).toChar()
    s[23] = (s[34].code xor 0x04).toChar()
    s[63] = (s[6].code xor 0x2F).toChar()
    s[12] = (s[81].code xor 0x06).toChar()
    s[16] = (s[32].code xor 0x5B).toChar()
    s[116] = (s[62].code xor 0x11).toChar()
    s[122] = (s[108].code xor 0x4F).toChar()
    s[14] = (s[80].code xor 0x0D).toChar()
    s[46] = (s[32].code xor 0x1B).toChar()
    s[111] = (s[16].code xor 0x40).toChar()
    // XOR with 0x00 leaves a value unchanged, so s[11] is a copy of s[119]. The same holds later
    // for s[3] from s[55], s[97] and s[71] from s[112].
    s[11] = (s[119].code xor 0x00).toChar()
    s[22] = (s[62].code xor 0x07).toChar()
    s[51] = (s[109].code xor 0x17).toChar()
    s[35] = (s[89].code xor 0x06).toChar()
    s[101] = (s[108].code xor 0x26).toChar()
    s[56] = (s[45].code xor 0x2C).toChar()
    s[100] = (s[125].code xor 0x47).toChar()
    s[110] = (s[98].code xor 0x0C).toChar()
    s[4] = (s[63].code xor 0x3B).toChar()
    s[67] = (s[122].code xor 0x4F).toChar()
    s[49] = (s[63].code xor 0x36).toChar()
    s[112] = (s[110].code xor 0x11).toChar()
    s[0] = (s[110].code xor 0x06).toChar()
    s[36] = (s[35].code xor 0x4F).toChar()
    s[52] = (s[27].code xor 0x4F).toChar()
    s[2] = (s[120].code xor 0x06).toChar()
    s[13] = (s[91].code xor 0x12).toChar()
    s[5] = (s[49].code xor 0x12).toChar()
    s[50] = (s[75].code xor 0x06).toChar()
    s[77] = (s[116].code xor 0x10).toChar()
    s[58] = (s[36].code xor 0x13).toChar()
    s[95] = (s[36].code xor 0x02).toChar()
    s[39] = (s[32].code xor 0x19).toChar()
    s[83] = (s[89].code xor 0x4B).toChar()
    s[114] = (s[100].code xor 0x0D).toChar()
    s[85] = (s[124].code xor 0x51).toChar()
    s[31] = (s[34].code xor 0x11).toChar()
    s[86] = (s[35].code xor 0x4B).toChar()
    s[106] = (s[4].code xor 0x15).toChar()
    s[3] = (s[55].code xor 0x00).toChar()
    s[78] = (s[123].code xor 0x5A).toChar()
    s[90] = (s[1].code xor 0x2E).toChar()
    s[20] = (s[35].code xor 0x5E).toChar()
    s[88] = (s[85].code xor 0x45).toChar()
    s[69] = (s[73].code xor 0x04).toChar()
    s[72] = (s[51].code xor 0x1F).toChar()
    s[29] = (s[101].code xor 0x36).toChar()
    s[96] = (s[0].code xor 0x02).toChar()
    s[57] = (s[116].code xor 0x10).toChar()
    s[61] = (s[51].code xor 0x14).toChar()
    s[43] = (s[29].code xor 0x11).toChar()
    s[7] = (s[0].code xor 0x17).toChar()
    s[30] = (s[90].code xor 0x20).toChar()
    s[84] = (s[75].code xor 0x1D).toChar()
    s[117] = (s[39].code xor 0x09).toChar()
    s[8] = (s[36].code xor 0x08).toChar()
    s[53] = (s[62].code xor 0x06).toChar()
    s[97] = (s[112].code xor 0x00).toChar()
    s[19] = (s[69].code xor 0x19).toChar()
    s[74] = (s[72].code xor 0x21).toChar()
    s[65] = (s[34].code xor 0x06).toChar()
    s[79] = (s[124].code xor 0x51).toChar()
    s[44] = (s[69].code xor 0x1D).toChar()
    s[59] = (s[75].code xor 0x1D).toChar()
    s[66] = (s[52].code xor 0x0E).toChar()
    s[104] = (s[27].code xor 0x5E).toChar()
    s[47] = (s[56].code xor 0x30).toChar()
    s[9] = (s[25].code xor 0x18).toChar()
    s[15] = (s[63].code xor 0x3B).toChar()
    s[54] = (s[12].code xor 0x16).toChar()
    s[82] = (s[57].code xor 0x26).toChar()
    s[42] = (s[12].code xor 0x13).toChar()
    s[76] = (s[54].code xor 0x07).toChar()
    s[48] = (s[75].code xor 0x41).toChar()
    s[40] = (s[87].code xor 0x07).toChar()
    s[17] = (s[44].code xor 0x0A).toChar()
    s[103] = (s[20].code xor 0x15).toChar()
    s[38] = (s[86].code xor 0x15).toChar()
    s[70] = (s[64].code xor 0x30).toChar()
    s[105] = (s[79].code xor 0x21).toChar()
    s[107] = (s[16].code xor 0x4D).toChar()
    s[102] = (s[19].code xor 0x19).toChar()
    s[68] = (s[50].code xor 0x07).toChar()
    s[93] = (s[85].code xor 0x09).toChar()
    s[28] = (s[105].code xor 0x22).toChar()
    s[94] = (s[31].code xor 0x1D).toChar()
    s[99] = (s[37].code xor 0x1F).toChar()
    s[118] = (s[96].code xor 0x0F).toChar()
    s[71] = (s[112].code xor 0x00).toChar()
    s[18] = (s[108].code xor 0x1A).toChar()
    s[24] = (s[112].code xor 0x16).toChar()
    s[21] = (s[36].code xor 0x0E).toChar()
    s[26] = (s[36].code xor 0x04).toChar()
    return s
}

// Builds a character table by XOR-chaining entries from a seed key.
private fun buildCharTable120(n: Int): CharArray {
    val s = CharArray(120)
    // 0x27DB fits in 16 bits, so the high bits of n pass through the XOR and are then dropped by
    // toChar(). Only the low 16 bits of n reach the table.
    s[44] = (0x27DB xor n).toChar()
    s[80] = (s[44].code xor 0x07).toChar()
    s[70] = (s[44].code xor 0x1C).toChar()
    s[79] = (s[80].code xor 0x0B).toChar()
    s[113] = (s[80].code xor 0x05).toChar()
    // XOR with 0x00 makes s[6] a copy of s[80]. s[100] from s[0], s[62] from s[36], s[87] from
    // s[50] and s[107] from s[14] are copies in the same way.
    s[6] = (s[80].code xor 0x00).toChar()
    s[36] = (s[79].code xor 0x04).toChar()
    s[63] = (s[80].code xor 0x1A).toChar()
    s[92] = (s[6].code xor 0x01).toChar()
    s[82] = (s[80].code xor 0x46).toChar()
    s[9] = (s[6].code xor 0x1A).toChar()
    s[111] = (s[36].code xor 0x0F).toChar()
    s[14] = (s[44].code xor 0x0A).toChar()
    s[114] = (s[36].code xor 0x15).toChar()
    s[97] = (s[9].code xor 0x04).toChar()
    s[0] = (s[114].code xor 0x17).toChar()
    s[17] = (s[80].code xor 0x0D).toChar()
    s[11] = (s[97].code xor 0x5E).toChar()
    s[42] = (s[17].code xor 0x02).toChar()
    s[59] = (s[111].code xor 0x02).toChar()
    s[112] = (s[82].code xor 0x06).toChar()
    s[51] = (s[59].code xor 0x16).toChar()
    s[7] = (s[97].code xor 0x04).toChar()
    s[46] = (s[7].code xor 0x1A).toChar()
    s[76] = (s[44].code xor 0x0A).toChar()
    s[91] = (s[79].code xor 0x0C).toChar()
    s[119] = (s[7].code xor 0x5D).toChar()
    s[30] = (s[11].code xor 0x4F).toChar()
    s[26] = (s[17].code xor 0x06).toChar()
    s[4] = (s[26].code xor 0x1F).toChar()
    s[78] = (s[63].code xor 0x11).toChar()
    s[33] = (s[36].code xor 0x13).toChar()
    s[50] = (s[51].code xor 0x13).toChar()
    s[81] = (s[11].code xor 0x0E).toChar()
    s[52] = (s[114].code xor 0x15).toChar()
    s[22] = (s[91].code xor 0x1A).toChar()
    s[53] = (s[30].code xor 0x13).toChar()
    s[43] = (s[6].code xor 0x1A).toChar()
    s[86] = (s[7].code xor 0x18).toChar()
    s[16] = (s[30].code xor 0x4F).toChar()
    s[40] = (s[63].code xor 0x1D).toChar()
    s[13] = (s[6].code xor 0x0C).toChar()
    s[1] = (s[16].code xor 0x41).toChar()
    s[34] = (s[81].code xor 0x45).toChar()
    s[31] = (s[0].code xor 0x17).toChar()
    s[15] = (s[76].code xor 0x19).toChar()
    s[88] = (s[52].code xor 0x02).toChar()
    s[55] = (s[17].code xor 0x4D).toChar()
    s[25] = (s[46].code xor 0x02).toChar()
    s[100] = (s[0].code xor 0x00).toChar()
    s[60] = (s[52].code xor 0x08).toChar()
    s[56] = (s[26].code xor 0x24).toChar()
    s[115] = (s[59].code xor 0x56).toChar()
    s[23] = (s[82].code xor 0x49).toChar()
    s[5] = (s[50].code xor 0x0C).toChar()
    s[3] = (s[15].code xor 0x54).toChar()
    s[24] = (s[15].code xor 0x18).toChar()
    s[116] = (s[76].code xor 0x52).toChar()
    s[18] = (s[53].code xor 0x1D).toChar()
    s[38] = (s[36].code xor 0x11).toChar()
    s[19] = (s[42].code xor 0x0C).toChar()
    s[61] = (s[70].code xor 0x16).toChar()
    s[105] = (s[86].code xor 0x18).toChar()
    s[10] = (s[7].code xor 0x0D).toChar()
    s[110] = (s[56].code xor 0x24).toChar()
    s[108] = (s[42].code xor 0x13).toChar()
    s[75] = (s[79].code xor 0x36).toChar()
    s[62] = (s[36].code xor 0x00).toChar()
    s[94] = (s[61].code xor 0x30).toChar()
    s[39] = (s[4].code xor 0x16).toChar()
    s[66] = (s[55].code xor 0x40).toChar()
    s[96] = (s[115].code xor 0x5F).toChar()
    s[104] = (s[113].code xor 0x05).toChar()
    s[35] = (s[30].code xor 0x4F).toChar()
    s[89] = (s[16].code xor 0x4F).toChar()
    s[45] = (s[23].code xor 0x0E).toChar()
    s[12] = (s[94].code xor 0x21).toChar()
    s[90] = (s[79].code xor 0x11).toChar()
    s[85] = (s[92].code xor 0x1F).toChar()
    s[99] = (s[60].code xor 0x06).toChar()
    s[95] = (s[5].code xor 0x11).toChar()
    s[118] = (s[63].code xor 0x46).toChar()
    s[27] = (s[97].code xor 0x5E).toChar()
    s[84] = (s[31].code xor 0x04).toChar()
    s[83] = (s[22].code xor 0x32).toChar()
    s[101] = (s[33].code xor 0x07).toChar()
    s[29] = (s[116].code xor 0x54).toChar()
    s[98] = (s[43].code xor 0x30).toChar()
    s[87] = (s[50].code xor 0x00).toChar()
    s[21] = (s[84].code xor 0x1F).toChar()
    s[109] = (s[38].code xor 0x15).toChar()
    s[41] = (s[115].code xor 0x59).toChar()
    s[73] = (s[62].code xor 0x0F).toChar()
    s[28] = (s[51].code xor 0x1C).toChar()
    s[57] = (s[50].code xor 0x19).toChar()
    s[77] = (s[96].code xor 0x17).toChar()
    s[58] = (s[18].code xor 0x1F).toChar()
    s[67] = (s[114].code xor 0x30).toChar()
    s[2] = (s[94].code xor 0x3E).toChar()
    s[102] = (s[0].code xor 0x0E).toChar()
    s[49] = (s[45].code xor 0x18).toChar()
    s[74] = (s[49].code xor 0x03).toChar()
    s[72] = (s[4].code xor 0x1F).toChar()
    s[64] = (s[33].code xor 0x1B).toChar()
    s[68] = (s[59].code xor 0x03).toChar()
    s[93] = (s[29].code xor 0x0B).toChar()
    s[20] = (s[87].code xor 0x19).toChar()
    s[8] = (s[0].code xor 0x0A).toChar()
    s[71] = (s[72].code xor 0x08).toChar()
    s[106] = (s[20].code xor 0x23).toChar()
    s[37] = (s[39].code xor 0x1C).toChar()
    s[117] = (s[14].code xor 0x50).toChar()
    s[32] = (s[5].code xor 0x10).toChar()
    s[69] = (s[71].code xor 0x0E).toChar()
    s[103] = (s[88].code xor 0x06).toChar()
    s[54] = (s[2].code xor 0x09).toChar()
    s[47] = (s[51].code xor 0x09).toChar()
    s[107] = (s[14].code xor 0x00).toChar()
    s[48] = (s[36].code xor 0x4F).toChar()
    s[65] = (s[110].code xor 0x0A).toChar()
    // The array is returned as filled by the chain above. Every entry traces back to s[44] and so
    // to the seed.
    return s
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fallbackTitleChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun requireMessageChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
