/*
 * Provides a single shared () -> Unit instance whose invoke returns immediately without any
 * effect, reachable through INSTANCE.
 */
package com.evnorix.rbcz.composable.common.components

@Suppress("ktlint:standard:filename", "ktlint:standard:function-naming")
internal class ComposableSingletonsRbScaffoldKt3_1_2 : () -> Unit {
    companion object {
        // Singleton instance
        internal val INSTANCE: ComposableSingletonsRbScaffoldKt3_1_2 = ComposableSingletonsRbScaffoldKt3_1_2()
    }

    override fun invoke() {
    }
}
