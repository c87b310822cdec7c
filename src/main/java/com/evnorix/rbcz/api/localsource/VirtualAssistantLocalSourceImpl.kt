/*
 * Keeps the voice token in a plain field. It is null until set, replaced by each set, and cleared
 * by setting null.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.raia.model.response.VoiceTokenResponse

class VirtualAssistantLocalSourceImpl : VirtualAssistantLocalSource {
    private var voiceToken: VoiceTokenResponse? = null

    override fun getVoiceToken() = voiceToken

    override fun setVoiceToken(token: VoiceTokenResponse?) {
        voiceToken = token
    }
}
