package com.evnorix.rbcz.composable.feature.account

/** The bottom sheets of the account detail; None while no sheet is chosen. */
enum class BottomSheetType {
    None,
    AccountInfo,
    CategoryChange,
    Currency,
    Filter,
    InterestDetail,
    InterestFaq,
}
