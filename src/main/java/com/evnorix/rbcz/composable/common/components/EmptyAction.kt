package com.evnorix.rbcz.composable.common.components

/**
 * A singleton no-argument callback whose invocation simply returns Unit with no effect.
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
