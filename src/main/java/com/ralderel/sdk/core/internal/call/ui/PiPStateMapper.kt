/*
 * Turns each picture-in-picture UI state into a stream of UI events, through one shared RxJava
 * mapping instance.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.PiPUiState
import com.ralderel.sdk.core.internal.call.model.PiPUiStateEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class PiPStateMapper : Function<PiPUiState, ObservableSource<out PiPUiStateEvent>> {

    companion object {
        val stateMapper = PiPStateMapper()
    }

    /**
     * ShouldDisplay gives a Display event for every pair its stream emits; ShouldHide gives one
     * Hide event, then completes.
     */
    override fun apply(item: PiPUiState): ObservableSource<out PiPUiStateEvent> = when (item) {
        is PiPUiState.ShouldDisplay -> item.participantActivityStream.map(DisplayMapper.displayMapper)
        is PiPUiState.ShouldHide -> Observable.just(PiPUiStateEvent.Hide)
    }
}
