package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * The kind of payment an edited payment or a template comes from: domestic, SEPA or foreign.
 */
enum class SourceDataType {
    DPO,
    SEPA,
    FPO,
}
