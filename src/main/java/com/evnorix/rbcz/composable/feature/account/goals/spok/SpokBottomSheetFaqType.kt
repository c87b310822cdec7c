package com.evnorix.rbcz.composable.feature.account.goals.spok

/** The questions of the automatic saving FAQ, each shown in the bottom sheet. */
enum class SpokBottomSheetFaqType {
    Faq1,
    Faq2,
    Faq3,
}
