package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import kotlin.reflect.KFunction0

// Bound reference to the view model's next-step action.
internal class DebitCardStep1GoToNextStep(
    viewModel: DebitCardStep1ViewModel
) : KFunction0<@JvmSuppressWildcards Unit> by viewModel::goToNextStep
