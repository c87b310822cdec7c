package com.evnorix.rbcz.composable.feature.rsts

/** Which sheet the building savings detail shows: none, the transaction filter or a category change. */
enum class BottomSheetType {
    None,
    Filter,
    CategoryChange,
}
