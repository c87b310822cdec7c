package com.evnorix.rbcz.composable.common.components

/**
 * Single shared instance usable wherever a (String) -> Unit callback is required.
 */
object ComposableSingletonsRbScaffoldKt811 : Function1<String, Unit> {
    // Ignores the entered text.
    override operator fun invoke(it: String) {
    }
}
