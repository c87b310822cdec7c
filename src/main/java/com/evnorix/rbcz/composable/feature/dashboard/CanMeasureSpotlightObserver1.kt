/*
 * Ignores the Boolean it receives and sets the given MediatorLiveData to the view model's
 * isTipsEnabled result, using setValue, which LiveData requires on the main thread.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.lifecycle.MediatorLiveData

internal class CanMeasureSpotlightObserver1(
    private val `$this_apply`: MediatorLiveData<Boolean>,
    private val `this$0`: DashboardViewModel,
) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        this.`$this_apply`.setValue(`this$0`.isTipsEnabled())
    }
}
