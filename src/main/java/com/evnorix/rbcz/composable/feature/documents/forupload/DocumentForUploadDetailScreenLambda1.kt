/*
 * A single shared composable function value that draws a bottom-sheet header titled with the
 * localized documents_upload_label_choose_from text.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

internal object DocumentForUploadDetailScreenLambda1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The title is resolved here with stringResource, which reads the resources of the current
        // composition.
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(R.string.documents_upload_label_choose_from))
        )
    }
}
