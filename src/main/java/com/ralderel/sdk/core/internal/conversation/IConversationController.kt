/*
 * Contract for a controller of the current conversation: it is started, exposes the conversation
 * and its animation data as Rx streams, accepts a disposable to hold, and can look up, open or
 * destroy conversations.
 */
package com.ralderel.sdk.core.internal.conversation

import com.ralderel.sdk.core.conversation.RalderelConversation
import com.ralderel.sdk.core.ui.RalderelAnimationData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Optional

internal interface IConversationController {

    fun start()

    /**
     * RxJava 3 streams cannot emit null, so Optional wraps a conversation that may be absent.
     */
    fun getConversationStateObservable(): Observable<Optional<RalderelConversation>>

    fun setConversationDisposable(conversationDisposable: Disposable?)

    fun getConversation(): RalderelConversation?

    fun destroy()

    fun hasConversation(conversationId: String?): Boolean

    fun getAnimationDataObservable(): Observable<Optional<RalderelAnimationData>>

    fun openConversation(conversationId: String?): Conversation
}
