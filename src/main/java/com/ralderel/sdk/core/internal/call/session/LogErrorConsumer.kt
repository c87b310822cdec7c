/*
 * Error consumer that only logs. It uses the session tag and the action's simple class name, and
 * unlike the other action handlers it pushes nothing to the event subject.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class LogErrorConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Named arguments pass the three values to the logger in the same roles the positional
        // calls use elsewhere.
        Logger.logError(
            tag = session.tag,
            action = action.javaClass.simpleName,
            throwable = t)
    }
}
