/*
 * Turns a participant view paired with its Activity into a Display picture-in-picture event,
 * through one shared RxJava mapping instance.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import com.ralderel.sdk.core.internal.call.model.PiPUiStateEvent
import io.reactivex.rxjava3.functions.Function

internal class DisplayMapper : Function<Pair<ParticipantView, Activity>, PiPUiStateEvent.Display> {

    companion object {
        val displayMapper = DisplayMapper()
    }

    /**
     * The pair is passed through whole, not split into its parts.
     */
    override fun apply(item: Pair<ParticipantView, Activity>): PiPUiStateEvent.Display =
        PiPUiStateEvent.Display(item)
}
