/*
 * One shared click handler that does nothing, passed as the footer button's onClick.
 */
package com.garmeren.mobrix.design.layout

internal object ScaffoldFooterLambda2Inner {
    val instance: () -> Unit = {}
}
