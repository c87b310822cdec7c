/*
 * Provides ready-built composable lambdas: one renders the account bottom sheet content with
 * sample accounts, the other renders the currency bottom sheet as a header, content and footer.
 * Each nested object builds its lambda once in a field initializer, and its getLambda returns that
 * same instance. Two string arguments of the currency sheet are assembled at runtime by the
 * private helper from integer seeds.
 */
package com.evnorix.rbcz.composable.common.dialog.account

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import cz.rb.app.smartphonebanking.R

/**
 * Holds singleton composable lambdas for the account and currency bottom sheets.
 */
internal object ComposableSingletons {

    object AccountsBottomSheetKt {

        /**
         * In an object, JvmField exposes this as a static field, and the run block runs once when
         * the object initializes.
         */
        @JvmField
        val lambda: @Composable (() -> Unit) = run {


            @Composable {

                Column {
                    // Passes the sample accounts and a fixed id of 1; the click callback ignores
                    // its argument.
                    AccountsBottomSheetContent(
                        accounts = getSampleAccounts(),
                        accountId = 1L,
                        onAccountClicked = { _ -> }
                    )
                }

            }
        }

        fun getLambda(): @Composable (() -> Unit) = lambda
    }

    /**
     * Each builder fills a fixed-size char array in which only one slot comes from the seed and
     * every other slot is XOR-derived from an earlier slot.
     */
    private object CurrencyLambda {

        /**
         * Decodes an obfuscated string from the given seed.
         */
        @JvmStatic
        fun buildShortChars(seed: Int): CharArray {
            // Slot 2 is filled first, then slots 0 and 1 are chained from it, so these assignments
            // must keep this order.
            return CharArray(3).also {
                     it[2] = (12233 xor seed).toChar();
            it[0] = (it[2].code xor 23).toChar();
            it[1] = (it[0].code xor 16).toChar();

            }
}
        /**
         * Decodes an obfuscated string from the given seed.
         */
        @JvmStatic
        fun buildMediumChars(seed: Int): CharArray {
            return CharArray(17).also {
                     it[3] = (-1300 xor seed).toChar();
            // Each line reads a slot assigned above it; reordering would read the array's default
            // zero char instead.
            it[14] = (it[3].code xor 7).toChar();
            it[13] = (it[3].code xor 8).toChar();
            it[5] = (it[13].code xor 0).toChar();
            it[4] = (it[14].code xor 2).toChar();
            it[2] = (it[13].code xor 0).toChar();
            it[7] = (it[14].code xor 2).toChar();
            it[12] = (it[13].code xor 13).toChar();
            it[0] = (it[3].code xor 8).toChar();
            it[9] = (it[13].code xor 30).toChar();
            it[16] = (it[7].code xor 9).toChar();
            it[6] = (it[7].code xor 14).toChar();
            it[1] = (it[13].code xor 23).toChar();
            it[15] = (it[6].code xor 1).toChar();
            it[10] = (it[4].code xor 14).toChar();
            it[11] = (it[3].code xor 8).toChar();
            it[8] = (it[11].code xor 4).toChar();

            }
}
    }

    object CurrencyBottomSheetKt {

        @JvmField
        val lambda: @Composable (() -> Unit) = run {




            @Composable {

                Column {
                    CurrencyBottomSheetHeader(title = R.string.payment_switch_express_payment)
                    // Both strings are rebuilt from their seed expressions on every composition
                    // and interned, so equal results share one String instance.
                    showCurrencyContent(
                        skipPartiallyExpanded = true,
                        onSelectorClick = String(CurrencyLambda.buildMediumChars(1029375879 - 499649867 + 105)).intern(),
                        currencyFolders = getPreviewFolders(),
                        bottomHeaderTitle = String(CurrencyLambda.buildShortChars((0x6fafa7fd xor 0x394a8804) - 94)).intern(),
                        onCurrencyClicked = { _ -> }
                    )

                    // rememberNavController keeps one controller across recompositions; the
                    // currency id is 0 and onHide does nothing.
                    CurrencyBottomSheetFooter(
                        navController = rememberNavController(),
                        setLongCurrencyText = true,
                        currencyId = 0L,
                        onHide = {}
                    )
                }

            }
        }

        /**
         * Returns the cached field rather than a new lambda.
         */
        fun getLambda(): @Composable (() -> Unit) = lambda
    }
}
