/*
 * Holds a shared callback that takes a String and ignores it.
 */
package com.evnorix.rbcz.composable.common.components

internal class ComposableSingletonsAccountKt5_2 private constructor() : (String) -> Unit {
    override operator fun invoke(searchTerm: String) {}

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt5_2()
    }
}
