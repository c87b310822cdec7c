package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class AuthHubCertificationFinalizeResponse : Serializable
