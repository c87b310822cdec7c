/*
 * Adapts a drop-down into a no-argument function that runs its onClick handler.
 */
package com.garmeren.mobrix.design.bars

class NavigationBarUDSDropDownContent(private val dropDown: NavigationBarUDSDropDown): () -> Unit {


    override fun invoke() = dropDown.onClick.invoke()
}
