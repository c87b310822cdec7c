/*
 * Draws a bottom-sheet header titled by a localized string resource, called like a function on one
 * shared instance from composable code.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

class DocumentsListScreenSingleton1 {
    companion object {
        /**
         * Built on first access; later reads return the same object.
         */
        val instance by lazy { DocumentsListScreenSingleton1() }
    }

    @Composable
    operator fun invoke() {

        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(R.string.documents_upload_label_choose_from)),
        )
    }
}
