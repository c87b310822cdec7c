/*
 * A reusable callback with no arguments that does nothing when called.
 */
package com.evnorix.rbcz.composable.common.components

object NoOpSecondAction : () -> Unit {
    override fun invoke() {}
}
