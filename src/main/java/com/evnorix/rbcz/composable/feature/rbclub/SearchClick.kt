/*
 * Forwards each invocation to the held callback, wrapping it as a function object.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class SearchClick(
    val onSearchClick: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit = onSearchClick()
}
