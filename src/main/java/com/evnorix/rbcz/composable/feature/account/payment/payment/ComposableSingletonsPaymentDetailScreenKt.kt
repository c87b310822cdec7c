/*
 * Holds four shared composable lambdas, and each one renders PaymentDetailScreen with a navigation
 * controller and fixed sample data. They all pass the same three-line name string, the text
 * "Ztraceno", an empty list, false for both boolean arguments and empty callbacks. They differ
 * only in the order type and state given to createSamplePaymentOrder and in which detail argument,
 * if any, is filled in. Each lambda is cast to Function2<Composer?, Int?, Unit?> so it can be
 * called as a plain function that takes the composer and an Int.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsPaymentDetailScreenKt {
    @JvmField
    val lambda1: Function2<Composer?, Int?, Unit?> = composableLambdaInstance(
        key = -1019120681,
        tracked = false,
        block = @Composable {
            // Baseline case: a SIPO order with no state argument, and all three detail slots (the
            // fourth to sixth arguments) are null. Because rememberNavController() is called
            // inside the block, each composition gets its own controller, which is kept across
            // recompositions.
            PaymentDetailScreen(
                rememberNavController(),
                false,
                createSamplePaymentOrder("SIPO"),
                null,
                null,
                null,
                "Magdaléna Autorizační\n" +
                        "Pavel Odfajfknul\n" +
                        "Petr Nikdyneschválil",
                null,
                "Ztraceno",
                emptyList(),
                {},
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                {})
        }) as Function2<Composer?, Int?, Unit?>
    /**
     * The key is unique among the keys in these objects, so each lambda keeps its own identity in
     * the composition.
     */
    @JvmField
    val lambda2: Function2<Composer?, Int?, Unit?> = composableLambdaInstance(
        key = 794986801,
        tracked = false,
        block = @Composable {
            // This call is identical to lambda1 except that the order is DPO with state DONE,
            // which isolates how the order type and state change the screen.
            PaymentDetailScreen(
                rememberNavController(),
                false,
                createSamplePaymentOrder("DPO", "DONE"),
                null,
                null,
                null,
                "Magdaléna Autorizační\n" +
                        "Pavel Odfajfknul\n" +
                        "Petr Nikdyneschválil",
                null,
                "Ztraceno",
                emptyList(),
                {},
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                {})
        }) as Function2<Composer?, Int?, Unit?>
    /**
     * The key here differs from lambda1 and lambda2, so this SEPA variant is kept separate in the
     * composition.
     */
    @JvmField
    val lambda3: Function2<Composer?, Int?, Unit?> = composableLambdaInstance(
        key = -2127402225,
        tracked = false,
        block = @Composable {
            // Only the fourth argument, getSepaSample(), is set; the fifth and sixth stay null.
            PaymentDetailScreen(
                rememberNavController(),
                false,
                createSamplePaymentOrder("SEPA", "WAITING"),
                getSepaSample(),
                null,
                null,
                "Magdaléna Autorizační\n" +
                        "Pavel Odfajfknul\n" +
                        "Petr Nikdyneschválil",
                null,
                "Ztraceno",
                emptyList(),
                {},
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                {})
        }) as Function2<Composer?, Int?, Unit?>
    /**
     * The key is distinct from those of the other three lambdas in this object.
     */
    @JvmField
    val lambda4: Function2<Composer?, Int?, Unit?> = composableLambdaInstance(
        key = 879357939,
        tracked = false,
        block = @Composable {
            // Same SEPA WAITING order as lambda3, but getFpoSample() goes in the fifth slot instead, so
            // these two samples differ only in which detail object is present.
            PaymentDetailScreen(
                rememberNavController(),
                false,
                createSamplePaymentOrder("SEPA", "WAITING"),
                null,
                getFpoSample(),
                null,
                "Magdaléna Autorizační\n" +
                        "Pavel Odfajfknul\n" +
                        "Petr Nikdyneschválil",
                null,
                "Ztraceno",
                emptyList(),
                {},
                {},
                {},
                {},
                {},
                {},
                false,
                {},
                {})
        }) as Function2<Composer?, Int?, Unit?>
}
