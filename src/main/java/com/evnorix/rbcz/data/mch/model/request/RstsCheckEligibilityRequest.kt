package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Asks whether the client may apply for a building saving; checkOnly asks without starting one.
 */
class RstsCheckEligibilityRequest(val clientId: Long, val checkOnly: Boolean) : Serializable
