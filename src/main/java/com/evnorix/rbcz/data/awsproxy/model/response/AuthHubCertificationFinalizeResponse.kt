package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Whether the auth-hub certification went through.
 */
class AuthHubCertificationFinalizeResponse(val success: Boolean?) : Serializable
