/*
 * Holds one shared no-argument callback whose body does nothing at all.
 */
package com.garmeren.mobrix.design.layout

internal object ScaffoldFooterLambda3Inner {
    val instance: () -> Unit = {}
}
