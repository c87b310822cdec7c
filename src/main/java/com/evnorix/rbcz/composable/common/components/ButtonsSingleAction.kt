/*
 * A stateless singleton callback that does nothing when invoked; ButtonsSingleContent passes it as
 * its click handler.
 */
package com.evnorix.rbcz.composable.common.components

object ButtonsSingleAction : () -> Unit {
    override fun invoke() {
    }
}
