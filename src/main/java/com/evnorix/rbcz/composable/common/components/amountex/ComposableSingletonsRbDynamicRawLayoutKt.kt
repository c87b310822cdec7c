/*
 * Holds six composable lambdas as shared singleton fields, each with its own getter. Lambdas 1 to
 * 5 wrap INSTANCE objects from companion classes. Lambda 6 renders a Text label on a blue
 * background in the design-system text style. Its string is built at runtime by labelChars. The
 * fields are mutable and exposed with @JvmField, so assigning a field directly changes what its
 * getter returns.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The unchecked casts narrow each composableLambdaInstance result to Function2<Composer, Int,
 * Unit>.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RbDynamicRawLayoutKt` {
    /**
     * Each integer is the group key given to composableLambdaInstance, and false marks the lambda
     * as not tracked.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1730461206, false, `ComposableSingletons$RbDynamicRawLayoutKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -203745193, false, `ComposableSingletons$RbDynamicRawLayoutKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2137951592, false, `ComposableSingletons$RbDynamicRawLayoutKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1445386456, false, `ComposableSingletons$RbDynamicRawLayoutKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1901091111, false, `ComposableSingletons$RbDynamicRawLayoutKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -952601382, false, @Composable {
            // The string is rebuilt on every composition of this lambda, and intern() hands back
            // the pooled instance for that content.
            Text(
                text = String(labelChars((0x23c5c25e xor 0x769d9661) - 33)).intern(),
                modifier = Modifier.background(Color.Blue),
                style = UnifiedDesignSystemTheme.typography.textStyle,
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Each getter returns the field's current value.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function2<Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4(): Function2<Composer, Int, Unit> {
        return lambda4
    }

    fun getLambda5(): Function2<Composer, Int, Unit> {
        return lambda5
    }

    fun getLambda6(): Function2<Composer, Int, Unit> {
        return lambda6
    }

    // Rebuilds the label text from a key by chained XOR steps.
    private fun labelChars(key: Int): CharArray {
        // Only chars[5] depends on the key, and every other slot is XORed from chars[5], chars[6]
        // or chars[0], so those three must be set before the slots read them.
        val chars = CharArray(8)
        // toChar keeps only the low 16 bits of the XOR result.
        chars[5] = (0x5477 xor key).toChar()
        chars[0] = (chars[5].code xor 0x1d).toChar()
        chars[6] = (chars[5].code xor 7).toChar()
        chars[7] = (chars[6].code xor 9).toChar()
        chars[4] = (chars[5].code xor 5).toChar()
        chars[1] = (chars[6].code xor 0x1c).toChar()
        chars[2] = (chars[6].code xor 0xf).toChar()
        // Since chars[0] is chars[5] XOR 0x1d, XORing 0x1d again makes chars[3] equal to chars[5].
        chars[3] = (chars[0].code xor 0x1d).toChar()
        return chars
    }
}
