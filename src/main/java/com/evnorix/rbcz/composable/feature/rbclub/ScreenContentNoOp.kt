/*
 * Singleton () -> Unit whose invoke does nothing when called.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object ScreenContentNoOp : () -> Unit {
    override fun invoke() {}
}
