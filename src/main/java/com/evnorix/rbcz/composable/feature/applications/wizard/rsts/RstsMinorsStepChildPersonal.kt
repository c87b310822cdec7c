package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

/**
 * One shared lambda instance; stringResource resolves the label at composition, so it follows the
 * current locale.
 */
val chooseFromHeaderLambda: @Composable () -> Unit = {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            text = stringResource(R.string.documents_upload_label_choose_from)
        )
    )
}
