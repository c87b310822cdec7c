/*
 * Names which of the two bottom sheets step 1 shows.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

enum class DebitCardStep1BottomSheetType {

    Account,

    Holder
}
