package com.evnorix.rbcz.composable.feature.account.goals

/** The bottom sheets of a new or edited saving goal: its icon or its target date. */
enum class BottomSheetType {
    Icon,
    Date,
}
