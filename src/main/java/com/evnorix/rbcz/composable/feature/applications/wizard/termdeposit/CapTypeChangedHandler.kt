package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

/** Passes the changed cap type to the view model. */
internal class CapTypeChangedHandler(
    private val viewModel: TermDepositStep1ViewModel,
) : (Boolean?) -> Unit {
    /**
     * Null is passed on as well, so the view model gets three possible states.
     */
    override fun invoke(capType: Boolean?) {
        viewModel.onCapTypeChanged(capType)
    }
}
