/*
 * Supplies a shared String callback that ignores its input.
 */
package com.garmeren.mobrix.design.tables

internal class ComposableSingletonsListCellChoiceKt12 : Function1<String, Unit> {
    // Ignores the entered text.
    override operator fun invoke(it: String) {
    }

    /**
     * The single shared instance lets callers reuse one object rather than allocate a new one.
     */
    companion object {
        @JvmField
        val instance = ComposableSingletonsListCellChoiceKt12()
    }
}
