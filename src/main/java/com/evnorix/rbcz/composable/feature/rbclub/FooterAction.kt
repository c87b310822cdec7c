/*
 * Singleton callback whose invoke body is empty, so calling it changes nothing.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object FooterAction : () -> Unit {
    override fun invoke() {

    }
}
