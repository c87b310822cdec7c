/*
 * Previews the repayment section filled with the sample credit card from the widget package.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorix.rbcz.composable.feature.widget.sampleCreditCard

@Preview
@Composable
private fun CreditCardContent(){
    RepaymentSection(creditCard = sampleCreditCard())
}
