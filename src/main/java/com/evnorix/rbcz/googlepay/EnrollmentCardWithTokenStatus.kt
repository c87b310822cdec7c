/*
 * Pairs card enrollment info with a mutable token status that starts as NONE.
 */
package com.evnorix.rbcz.googlepay

import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo

class EnrollmentCardWithTokenStatus(
    val info: CardWithEnrollmentInfo,
    var status: TokenStatus = TokenStatus.NONE
)
