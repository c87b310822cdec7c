package com.evnorix.rbcz.composable.feature.card

/**
 * Why changing the card limits failed: the bank's error codes the screen tells apart, or any other.
 */
enum class CardLimitCertificationError {
    ErrorCom002,
    Err1047,
    GeneralError,
}
