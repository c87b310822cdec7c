package com.evnorix.rbcz.composable.feature.card.dcc

/** What the currency conversion screen's bottom sheet explains. */
enum class BottomSheetType {
    DccDescription,
    DccHowItWorks,
}
