package com.evnorix.rbcz.composable.feature.account.payment.payment

/** The bottom sheets of the payment lists: none, or the filter. */
enum class BottomSheetType {
    None,
    Filter,
}
