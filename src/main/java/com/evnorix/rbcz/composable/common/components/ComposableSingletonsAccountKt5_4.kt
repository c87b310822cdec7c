/*
 * Holds a shared callback that takes a String phone value and ignores it.
 */
package com.evnorix.rbcz.composable.common.components

internal class ComposableSingletonsAccountKt5_4 private constructor() : (String) -> Unit {
    override operator fun invoke(phone: String) {}

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt5_4()
    }
}
