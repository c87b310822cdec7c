/*
 * Runs the wrapped dismiss callback, then always reports the request as handled.
 */
package com.garmeren.mobrix.design.modals

class DismissRequestHandler(private val onDismissRequest: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onDismissRequest()
        return true
    }
}
