package com.evnorix.rbcz.composable.feature.payment.rbexchange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Waits for the optional delay, then loads conversion info, stores it, resets
// the advantageous prompt and applies the response. Stops early if the scope
// was cancelled during the delay.
internal suspend fun CoroutineScope.fetchDelayedConversion(
    vm: RbExchangeFormViewModel,
    delayMs: Long,
    redirectToSummary: Boolean
) {
    // A zero or negative delayMs skips suspending and fetches right away.
    if (delayMs > 0) delay(delayMs)
    vm.interactionEnabled.value = true
    // A cancelled scope returns here before any request, leaving interactionEnabled true.
    if (!isActive) return
    val request = vm.buildConversionRequest()
    val result = vm.requestConversionInfo(request)
    vm.lastConversionResponse = result
    vm.advantageousPromptShown = false
    vm.interactionEnabled.value = false
    vm.applyConversionResponse(redirectToSummary)
}
