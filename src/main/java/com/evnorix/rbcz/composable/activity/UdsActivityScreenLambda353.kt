/*
 * Exposes the view model's current Conversation as a zero-argument function, so each invocation
 * fetches it again rather than holding one captured value.
 */
package com.evnorix.rbcz.composable.activity

import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda353(
    private val viewModel: UdsActivityViewModel
) : Lambda<Conversation>(0), Function0<Conversation> {
    override fun invoke(): Conversation {
        return viewModel.getConversation()
    }
}
