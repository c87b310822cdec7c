package com.evnorix.rbcz.data.aws.model.response

/**
 * Whether a nominal is a note or a coin. Only the two values the app's code tells apart are
 * listed.
 */
enum class WithdrawalNominalType {
    NOTE,
    COIN,
}
