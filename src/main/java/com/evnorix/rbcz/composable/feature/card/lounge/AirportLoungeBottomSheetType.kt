package com.evnorix.rbcz.composable.feature.card.lounge

/** What the airport lounge screen's bottom sheet shows. */
enum class BottomSheetType {
    Location,
    HowEnter,
    Tips,
}
