package com.evnorix.rbcz.data.aws.model.request

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class CreateWithdrawalRequest : Serializable
