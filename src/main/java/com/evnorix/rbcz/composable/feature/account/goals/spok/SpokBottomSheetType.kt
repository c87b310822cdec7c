/*
 * Bottom sheet choices: general info, or an FAQ of one type.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

sealed class SpokBottomSheetType {
    data object Info : SpokBottomSheetType()
    data class Faq(val faqType: SpokBottomSheetFaqType) : SpokBottomSheetType()
}
