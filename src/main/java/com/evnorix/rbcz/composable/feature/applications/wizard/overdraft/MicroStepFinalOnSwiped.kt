/*
 * Decides what a swipe on the final step does. If the already-signed state reads true, it only
 * sets the dialog flag. Otherwise it saves the step data and moves the wizard forward.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class MicroStepFinalOnSwiped(
    private val viewModel: MicroStepFinalViewModel<*>,
    private val alreadySignedDelegate: State<Boolean>,
    private val showAlreadySignedDialogDelegate: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // The delegated read gets the state's current value on each call, not at construction, so
        // later changes are seen.
        val alreadySigned by alreadySignedDelegate
        // An already signed application only shows a dialog instead of moving on
        if (alreadySigned) {
            setAlreadySignedDialogShown2(showAlreadySignedDialogDelegate, true)
        } else {
            // Step data is saved before the wizard moves to the next step.
            viewModel.saveToStepData()
            viewModel.goToNextStep()
        }
    }
}
