package com.evnorix.rbcz.composable.common.components

/**
 * Ignores every call; a single shared instance serves as default callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
