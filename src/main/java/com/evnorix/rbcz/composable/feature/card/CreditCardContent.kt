package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.widget.sampleCreditCardWithDefault

@PreviewVisaSmall
@Composable
private fun CreditCardContent(){
    // Renders the repayment section with sample card data built in code.
    RepaymentSection(card = sampleCreditCardWithDefault())
}
