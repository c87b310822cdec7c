package com.evnorix.rbcz.data.aws.model.response

import java.io.Serializable

/**
 * Whether the branch has enough banknotes for the amount.
 */
class WithdrawalCheckAvailableNominalsResponse(val result: Boolean?) : Serializable
