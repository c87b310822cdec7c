/*
 * Shows the view model's document in the PDF reader, with a bottom button and an optional save
 * icon in the top bar. If the model has no document, nothing is drawn. A document that is meant
 * for signing and can be signed gets a swipe button, which leads to the signing screen. Every
 * other document gets a download button. Both the download button and the save icon call
 * exportCachedFile with the current context.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun DocumentDetailScreen(
    controller: NavHostController,
    model: DocumentDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The state is null until signedState first emits, and the check below only passes on an
    // explicit false.
    val isSigned = model.signedState.observeAsState()
    val document = model.document ?: return
    val title = stringResource(R.string.documents_title)
    val action =
        if (document.isForSign && isSigned.value == false)
            BarAction.IconBarAction(
                R.drawable.ui_ic_save_2,
                String(decodeFirstString(781347578 - -393290008 - 34)).intern(),
                color = UnifiedDesignSystemTheme.colors.primary
            ) { model.exportCachedFile(context) } else null

    PdfReaderScreen(controller, title, {
        if (document.isForSign && document.canSign) {
            ScaffoldSwiperButton(
                text = stringResource(R.string.documents_detail_switch_my_sign)
            ) {
                // The document is set on the shared DocumentsScreenData field before navigating,
                // because the route passes no argument.
                DocumentsScreenData.selectedDocument = document
                navigateTo(controller, NavigationScreen.DocumentSign)
            }
        } else {
            ScaffoldSubButton(
                stringResource(R.string.documents_detail_button_download)
            ) { model.exportCachedFile(context) }
        }
    }, model, rightAction = action)
}

// Decodes the obfuscated label of the save action.
private fun decodeFirstString(i: Int): CharArray {
    val cArr = CharArray(13)
    // Only index 10 comes from the argument. Each other entry is an XOR of an entry set earlier,
    // so every source must be set before it is read.
    cArr[10] = (-29803 xor i).toChar()
    cArr[7] = (cArr[10].code xor 6).toChar()
    cArr[12] = (cArr[10].code xor 17).toChar()
    cArr[2] = (cArr[12].code xor 2).toChar()
    cArr[3] = (cArr[2].code xor 19).toChar()
    cArr[0] = (cArr[2].code xor 5).toChar()
    cArr[5] = (cArr[3].code xor 1).toChar()
    cArr[8] = (cArr[12].code xor 1).toChar()
    cArr[6] = (cArr[10].code xor 10).toChar()
    cArr[9] = (cArr[10].code xor 8).toChar()
    cArr[4] = (cArr[12].code xor 43).toChar()
    cArr[11] = (cArr[0].code xor 29).toChar()
    cArr[1] = (cArr[8].code xor 20).toChar()
    return cArr
}
