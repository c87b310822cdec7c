/*
 * Contract for holding the current voice token in memory, where it can be read and replaced.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.raia.model.response.VoiceTokenResponse

interface VirtualAssistantLocalSource {

    fun getVoiceToken(): VoiceTokenResponse?
    fun setVoiceToken(token: VoiceTokenResponse?)

}
