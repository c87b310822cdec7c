/*
 * Function object that forwards each call to the wrapped click callback.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class CardMediaBaseOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
