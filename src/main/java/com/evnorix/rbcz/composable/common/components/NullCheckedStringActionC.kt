/*
 * A reusable string callback that takes non-null text and ignores it.
 */
package com.evnorix.rbcz.composable.common.components

object NullCheckedStringActionC : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
