/*
 * Mapper that applies incoming provider data to the session and then switches to the session's
 * participants subject. Its Function-to-ObservableSource shape fits RxJava's flatMap or switchMap
 * operators.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.model.ParticipantState
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class RefreshParticipantsFunction(
    private val session: CallSession
) : Function<CallProvider.CallProviderData, ObservableSource<out List<ParticipantState>>> {
    override fun apply(data: CallProvider.CallProviderData): ObservableSource<out List<ParticipantState>> {
        // Dispatch runs before the subject is fetched, so the returned source is obtained after
        // this data has been applied.
        CallSession.dispatchProviderData(session, data)
        val self = session.getParticipantsSubject()
        return self
    }
}
