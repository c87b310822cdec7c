/*
 * Singleton no-argument function object whose invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.common.screen

object DoneScreenAction1 : () -> Unit {
    override fun invoke() {}
}
