package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Whether the client has opted out of re-activating the key by an identity check.
 */
class ReactivationOptOutResponse(val optOut: Boolean = false) : Serializable
