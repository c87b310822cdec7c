/*
 * A no-op click handler object; invoking it does nothing.
 */
package com.evnorix.rbcz.composable.common.components

private object SwiperButtonOnClick : () -> Unit {
    override fun invoke() {
    }
}
