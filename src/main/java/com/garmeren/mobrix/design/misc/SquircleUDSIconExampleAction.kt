/*
 * Provides a shared do-nothing click action; the private constructor keeps the one instance.
 */
package com.garmeren.mobrix.design.misc

private class SquircleUDSIconExampleAction private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance: () -> Unit = SquircleUDSIconExampleAction()
    }
}
