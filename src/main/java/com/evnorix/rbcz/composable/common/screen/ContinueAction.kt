/*
 * Wraps onContinue as a function object that forwards each call.
 */
package com.evnorix.rbcz.composable.common.screen

internal class ContinueAction(
    private val onContinue: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContinue.invoke()
    }
}
