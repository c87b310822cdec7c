package com.evnorix.rbcz.composable.feature.account.history

/** The bottom sheets of the transaction detail: the category change or the further actions. */
enum class BottomSheetType {
    Hidden,
    Category,
    Action,
}
