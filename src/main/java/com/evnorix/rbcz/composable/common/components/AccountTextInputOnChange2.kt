/*
 * Another singleton String callback whose invoke discards its argument without effect.
 */
package com.evnorix.rbcz.composable.common.components

internal object AccountTextInputOnChange2 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
