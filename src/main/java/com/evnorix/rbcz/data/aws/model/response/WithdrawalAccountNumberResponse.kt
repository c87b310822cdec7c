package com.evnorix.rbcz.data.aws.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class WithdrawalAccountNumberResponse : Serializable
