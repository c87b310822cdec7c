package com.evnorix.rbcz.data.aws.model.request

import com.evnorix.rbcz.data.aws.model.response.NominalRequestResponse

/** How many pieces of one nominal the client asks for (also how a withdrawal's detail lists them). */
data class NominalsRequest(
    val quantity: Long,
    val nominal: NominalRequestResponse
)
