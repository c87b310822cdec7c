/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

object EmptyPreviewAction : () -> Unit {
    override fun invoke() {
    }
}
