/*
 * A reusable string callback whose invoke body is empty, so the text is discarded.
 */
package com.evnorix.rbcz.composable.common.components

object NullCheckedStringActionB : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
