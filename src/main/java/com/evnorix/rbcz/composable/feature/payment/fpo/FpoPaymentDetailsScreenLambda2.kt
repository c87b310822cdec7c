/*
 * Supplies a composable that draws a bottom sheet header with a background, titled with the fees
 * picker string resolved during composition.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

/**
 * As an object, it holds a single lambda instance that every caller shares.
 */
public object FpoPaymentDetailsScreenLambda2 {
  // Header of the fees bottom sheet
  public val feesSheetInstance: @Composable () -> Unit = {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(text = stringResource(R.string.FPO_payment_picker_title_fees))
    )
  }
}
