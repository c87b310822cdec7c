/*
 * Bundles a CardEnrollmentResponse and a Card into one value with read-only properties.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse

class CardPushTokenizeRequest(
    val cardEnrollmentResponse: CardEnrollmentResponse,
    val card: Card
)
