/*
 * Wraps the active envelopes in one list, which may itself be null.
 */
package com.evnorix.rbcz.data.mch.model.response

data class ActiveEnvelopeListResponse(
    val envelopes: List<ActiveEnvelopeResponse>?
)
