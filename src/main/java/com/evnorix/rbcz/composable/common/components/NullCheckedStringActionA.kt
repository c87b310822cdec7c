/*
 * A reusable string callback whose invoke ignores the non-null text passed to it.
 */
package com.evnorix.rbcz.composable.common.components

object NullCheckedStringActionA : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
