package com.evnorix.rbcz.composable.activity

internal class UdsActivityDeeplinkStarter(
    private val activity: UdsActivity
) {
    // Hands the intent the activity was started with to its view model.
    fun run() {
        // Looked up on each run rather than held in a field.
        val model = UdsActivity.getViewModelOf(activity)
        model.handleDeeplinkIntent(activity.intent)
    }
}
