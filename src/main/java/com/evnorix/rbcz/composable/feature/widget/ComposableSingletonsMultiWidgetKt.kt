/*
 * Holds four composable lambdas, each created once through composableLambdaInstance with a fixed
 * integer key and tracked set to false, and exposes them through getter functions. The first three
 * lambdas have empty bodies and draw nothing. The fourth builds three strings each time it
 * composes, by filling char arrays with chained XOR steps. It then passes them, with a fixed
 * test-environment flag, to MultiWidget, and uses the third lambda as the bottom content. Because
 * lambda_4 fetches lambda_3 through getWidgetLambda3 inside its body, assigning a new value to
 * lambda_3 changes what later compositions of lambda_4 show.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas shared by the multi widget.
 */
object ComposableSingletonsMultiWidgetKt {
    /**
     * Each lambda field is a public mutable var, so the getters below return whatever is stored at
     * the moment they are called, not necessarily the initial instance.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit =
            composableLambdaInstance(
                833598625, false, @Composable {
                }
            ) as @Composable () -> Unit

    @JvmField
    var lambda_2: @Composable () -> Unit =
            composableLambdaInstance(533929100, false, @Composable {
            }) as @Composable () -> Unit

    @JvmField
    var lambda_3: @Composable () -> Unit =
            composableLambdaInstance(
                2040057946,
                false,
                @Composable {
                }
            ) as @Composable () -> Unit

    @JvmField
    var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(649803525, false, @Composable {
            // Every slot is set by XOR with either two constants or a slot filled earlier, so
            // these statements depend on their order; a slot read before it is written still holds
            // the zero char and would give a different result.
            val lineAccountTypeTextChars = CharArray(13)
            lineAccountTypeTextChars[7] = (0xfffffce6.toInt() xor 0xfffffcc6.toInt()).toChar()
            lineAccountTypeTextChars[9] = (lineAccountTypeTextChars[7].code xor 0x41).toChar()
            lineAccountTypeTextChars[11] = (lineAccountTypeTextChars[7].code xor 0x54).toChar()
            lineAccountTypeTextChars[12] = (lineAccountTypeTextChars[7].code xor 0x59).toChar()
            lineAccountTypeTextChars[8] = (lineAccountTypeTextChars[12].code xor 0x12).toChar()
            lineAccountTypeTextChars[5] = (lineAccountTypeTextChars[11].code xor 0x1a).toChar()
            lineAccountTypeTextChars[1] = (lineAccountTypeTextChars[12].code xor 0x1c).toChar()
            lineAccountTypeTextChars[6] = (lineAccountTypeTextChars[9].code xor 0x8c).toChar()
            lineAccountTypeTextChars[3] = (lineAccountTypeTextChars[1].code xor 0x0).toChar()
            lineAccountTypeTextChars[2] = (lineAccountTypeTextChars[1].code xor 0x7).toChar()
            lineAccountTypeTextChars[4] = (lineAccountTypeTextChars[7].code xor 0x54).toChar()
            lineAccountTypeTextChars[0] = (lineAccountTypeTextChars[6].code xor 0xa9).toChar()
            lineAccountTypeTextChars[10] = (lineAccountTypeTextChars[2].code xor 0x10).toChar()
            // intern returns the pooled instance, so each composition yields the same String
            // object for equal text.
            val lineAccountTypeText = String(lineAccountTypeTextChars).intern()
            val lineAccountNameChars = CharArray(7)
            lineAccountNameChars[1] = (0x5756 xor 0x5776).toChar()
            lineAccountNameChars[3] = (lineAccountNameChars[1].code xor 0x41).toChar()
            lineAccountNameChars[0] = (lineAccountNameChars[3].code xor 0x59).toChar()
            lineAccountNameChars[4] = (lineAccountNameChars[1].code xor 0x52).toChar()
            lineAccountNameChars[5] = (lineAccountNameChars[1].code xor 0x45).toChar()
            lineAccountNameChars[6] = (lineAccountNameChars[5].code xor 0x11).toChar()
            lineAccountNameChars[2] = (lineAccountNameChars[4].code xor 0x19).toChar()
            val lineAccountName = String(lineAccountNameChars).intern()
            val lineAprChars = CharArray(13)
            // Only slot 0 comes from two constants; every other slot of this array is derived from
            // it through a chain of earlier slots.
            lineAprChars[0] = (0x2f3b xor 0x2f6d).toChar()
            lineAprChars[5] = (lineAprChars[0].code xor 0x38).toChar()
            lineAprChars[10] = (lineAprChars[0].code xor 0x24).toChar()
            lineAprChars[4] = (lineAprChars[5].code xor 0x6).toChar()
            lineAprChars[9] = (lineAprChars[4].code xor 0x9).toChar()
            lineAprChars[3] = (lineAprChars[4].code xor 0xb).toChar()
            lineAprChars[11] = (lineAprChars[0].code xor 0x22).toChar()
            lineAprChars[6] = (lineAprChars[9].code xor 0x18).toChar()
            lineAprChars[12] = (lineAprChars[6].code xor 0x0).toChar()
            lineAprChars[7] = (lineAprChars[0].code xor 0x76).toChar()
            // The constant 0x102 is wider than a byte, so this slot also differs from slot 3 above
            // the low eight bits; toChar keeps only the low 16 bits of the Int.
            lineAprChars[1] = (lineAprChars[3].code xor 0x102).toChar()
            lineAprChars[8] = (lineAprChars[9].code xor 0xa).toChar()
            lineAprChars[2] = (lineAprChars[8].code xor 0xe).toChar()

            // The header slot gets an empty lambda, and the test-environment mark is always on for
            // this lambda.
            MultiWidget(
                lineAccountTypeText = lineAccountTypeText,
                lineAccountName = lineAccountName,
                lineApr = String(lineAprChars).intern(),
                showTestEnvironmentMark = true,
                topHeaderContent = {},
                bottomContent = getWidgetLambda3()
            )
        }) as @Composable () -> Unit

    /**
     * Returns the current value of the matching field rather than a copy.
     */
    fun getWidgetLambda1(): @Composable () -> Unit {
        return lambda_1
    }

    fun getWidgetLambda2(): @Composable () -> Unit {
        return lambda_2
    }

    fun getWidgetLambda3(): @Composable () -> Unit {
        return lambda_3
    }

    fun getWidgetLambda4(): @Composable () -> Unit {
        return lambda_4
    }
}
