/*
 * Holds a shared callback that takes a String id and ignores it.
 */
package com.evnorix.rbcz.composable.common.components

internal class ComposableSingletonsAccountKt5_3 private constructor() : (String) -> Unit {
    override operator fun invoke(researchId: String) {}

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt5_3()
    }
}
