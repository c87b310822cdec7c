/*
 * Provides one shared function object whose invoke accepts a String, ignores it and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

import kotlin.jvm.internal.Lambda

// No-op handler taking a text argument.
internal class ComposableSingletonsRbScaffold4Lambda11 : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(text: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsRbScaffold4Lambda11()
    }
}
