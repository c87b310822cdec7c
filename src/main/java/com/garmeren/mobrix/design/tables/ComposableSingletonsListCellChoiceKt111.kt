/*
 * Adapts a String callback so that each value it receives is passed to setSearchString along with
 * the held state.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.MutableState

/**
 * The state passed in is what setSearchString receives on every call.
 */
internal class ComposableSingletonsListCellChoiceKt111(internal val searchStringDelegate: MutableState<String>) :
    Function1<String, Unit> {
    override operator fun invoke(it: String) {
        ComposableSingletonsListCellChoiceKt1.setSearchString(searchStringDelegate, it)
    }
}
