/*
 * Holds one shared no-argument callback that performs no action when invoked.
 */
package com.garmeren.mobrix.design.layout

internal object ScaffoldFooterTabBarItemLambda {
    val instance: () -> Unit = {}
}
