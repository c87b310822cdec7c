/*
 * Consumer that hands each provider data item to CallSession.dispatchProviderData for the session
 * it was built with.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.reactivex.rxjava3.functions.Consumer

internal class ProviderDataApplier(
    private val session: CallSession
) : Consumer<CallProvider.CallProviderData> {
    /**
     * The result of the dispatch call is returned as is. No filtering or copying happens here.
     */
    override fun accept(data: CallProvider.CallProviderData) = CallSession.dispatchProviderData(session, data)
}
