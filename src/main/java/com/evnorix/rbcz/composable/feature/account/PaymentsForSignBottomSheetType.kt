package com.evnorix.rbcz.composable.feature.account

/** What the payments-for-signature sheet offers: the single payments or the batches. */
enum class PaymentsForSignBottomSheetType {
    Single,
    Bulk,
}
