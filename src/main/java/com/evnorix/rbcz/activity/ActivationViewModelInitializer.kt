/*
 * Supplies the activation view model factory with a function that builds an ActivationViewModel
 * from the activity's session manager.
 */
package com.evnorix.rbcz.activity

import viewmodel.ActivationViewModel

internal class ActivationViewModelInitializer(private val activity: RaiPayActivationActivity) :
    () -> ActivationViewModel {

    override operator fun invoke(): ActivationViewModel {
        return ActivationViewModel(
            activity.getSessionManager()
        )
    }

}
