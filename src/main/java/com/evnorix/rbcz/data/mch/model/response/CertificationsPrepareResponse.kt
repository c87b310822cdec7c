/*
 * Carries a certification request id, defaulting to 0, with its method names.
 */
package com.evnorix.rbcz.data.mch.model.response

data class CertificationsPrepareResponse(
    val certReqId: Long = 0,
    val certificationMethods: List<String>
)
