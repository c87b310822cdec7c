package com.evnorix.rbcz.composable.common.components

/**
 * One shared instance, so every caller receives the same no-op callback object.
 */
internal object ComposableSingletonsRbScaffold15Lambda : (String) -> Unit {
    // Callback that ignores the given value.
    override fun invoke(str: String) {
    }
}
