/*
 * Wraps a click lambda as a function type, forwarding each invocation to it.
 */
package com.garmeren.mobrix.design.bars

class NavigationBarUDSDropDownOnClick(private val onClick: () -> Unit): () -> Unit {


    override fun invoke() = onClick.invoke()
}
