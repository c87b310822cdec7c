package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class OnLastNameChanged(
    private val viewModel: RstsMinorsStepChildPersonalViewModel,
) : (String?) -> Unit {
    @Override
    override fun invoke(value: String?) {
        // A null value is ignored: setLastName is not called, so null never reaches the view
        // model.
        value?.let { viewModel.setLastName(it) }
    }
}
