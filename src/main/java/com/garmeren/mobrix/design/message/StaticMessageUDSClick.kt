package com.garmeren.mobrix.design.message

// Runs the click callback and reports the click as handled.
internal class StaticMessageUDSClick(private val onClick: () -> Unit) : () -> Boolean {

    override fun invoke(): Boolean {
        onClick.invoke()
        // Always true once onClick returns; an exception from onClick propagates instead.
        return true
    }
}
