/*
 * Holds a shared no-argument callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.common.components

internal class ComposableSingletonsAccountKt5_1 private constructor() : () -> Unit {
    override operator fun invoke() {}

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt5_1()
    }
}
