package com.evnorix.rbcz.data.raia.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class VoiceTokenResponse : Serializable
