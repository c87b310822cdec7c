package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class OnFirstNameChanged(
    private val viewModel: RstsMinorsStepChildPersonalViewModel,
) : (String?) -> Unit {
    @Override
    override fun invoke(value: String?) {
        // A null value is ignored: setFirstName is not called, so null never reaches the view
        // model.
        value?.let { viewModel.setFirstName(it) }
    }
}
