package com.evnorix.rbcz.composable.feature.payment.fpo

class IbanChangedHandler(private val onIbanChanged: (newValue: String, isMakeIbanValidated: Boolean) -> Unit) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        // Typed input requests validation; PasteIbanAction passes false instead.
        onIbanChanged(newValue, true)
    }
}
