/*
 * Keeps composable lambdas as single shared instances, so screens can pass the same content blocks
 * instead of creating new ones. The main block lays out two numeric account-number inputs in a
 * Column: the first starts with text built at run time from XOR chains, and the second starts
 * empty. Most other members are empty content blocks. content6 hands one of them to RbScaffold,
 * and a nested object renders a disabled trailing cell whose title is built the same way. A second
 * object wraps a bulleted list, with a header and three items assembled character by character, in
 * fixed-key composable lambda instances.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.utils.NumberInputFilter

import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment

/**
 * Members are vals of an object, so each lambda is created once and every caller receives the same
 * reference.
 */
internal object ComposableSingletons {
    /**
     * Both inputs share a number keyboard, one line, a 10-character limit, NumberInputFilter, no
     * paste and no accessibility importance. Each takes weight 1f, so they split the Column's
     * remaining height equally.
     */
    val accountInputsContent: @Composable () -> Unit = {
        Column {
            val modifier = Modifier.weight(1f)
            val labelContent = stringResource(R.string.payment_label_account_number)
            // This single state value is used by the second input too, at the state argument of
            // its call.
            val textInputState = TextInputState.Default
            val list = listOf(NumberInputFilter())
            val options = KeyboardOptions(keyboardType = KeyboardType.Number)
            // The string is interned, so every composition that rebuilds it gets back the same
            // pooled instance.
            val value = String(firstValueChars(1968445557 - 1669570475 - 16)).intern()
            // The change callback does nothing here, and the field is always given the value built
            // above.
            accountTextInput(
                value,
                {},
                labelContent,
                modifier,
                true,
                keyboardOptions = options,
                singleLine = true,
                maxLines = 1,
                maxLength = 10,
                inputFilters = list,
                state = textInputState,
                isImportantForAccessibility = false,
                isPasteSupported = false,
            )

            val modifier2 = Modifier.weight(1f)
            val labelContent2 = stringResource(R.string.payment_label_account_number)
            val list2 = listOf(NumberInputFilter())
            val options2 = KeyboardOptions(keyboardType = KeyboardType.Number)
            // The second input starts empty but otherwise mirrors the first, reusing
            // textInputState.
            val value2 = ""
            accountTextInput(
                value2,
                {},
                labelContent2,
                modifier2,
                true,
                keyboardOptions = options2,
                singleLine = true,
                maxLines = 1,
                maxLength = 10,
                inputFilters = list2,
                state = textInputState,
                isImportantForAccessibility = false,
                isPasteSupported = false,
            )
        }
    }

    // Builds the initial value of the first input from the given seed.
    private fun firstValueChars(seed: Int): CharArray {
        val chars = CharArray(4)
        // toChar keeps only the low 16 bits of 0x7888 xor seed, so seeds that differ only above
        // bit 15 give the same text.
        chars[2] = (0x7888 xor seed).toChar()
        chars[3] = (chars[2].code xor 6).toChar()
        // Slots 0 and 1 read slot 3, so slot 3 must be set first. Because xor 0 changes nothing,
        // slot 1 always equals slot 3.
        chars[0] = (chars[3].code xor 5).toChar()
        chars[1] = (chars[3].code xor 0).toChar()
        return chars
    }

    /**
     * Each lambda only forwards to its IconButtonRowLambda function.
     */
    val lambda1: @Composable () -> Unit = { IconButtonRowLambda1() }
    val lambda2: @Composable () -> Unit = { IconButtonRowLambda2() }
    val lambda3: @Composable () -> Unit = { IconButtonRowLambda3() }


    /**
     * The scroll-box blocks receive a BoxScope and a ScrollState but ignore both, and emit
     * nothing. The plain box and content blocks below are empty in the same way.
     */
    val scrollBoxContent1: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val boxContent1: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent2: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content1: @Composable (() -> Unit) = { }

    val boxContent2: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent3: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content2: @Composable (() -> Unit) = { }

    val boxContent3: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent4: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content3: @Composable (() -> Unit) = { }

    val boxContent4: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent5: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content4: @Composable (() -> Unit) = { }

    val scrollBoxContent6: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content5: @Composable (() -> Unit) = { }

    val scrollBoxContent7: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    /**
     * Renders RbScaffold with no divider and no back label, using the empty scrollBoxContent7 as
     * its content.
     */
    val content6: @Composable (() -> Unit) = {
        RbScaffold(
            needsDivider = false,
            showBackLabel = false,
            title = String(buildKeyChars(118 - 675594355 xor 0xf4da9eea.toInt())).intern(),
            content = scrollBoxContent7
        )
    }

    val boxContent5: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent8: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content7: @Composable (() -> Unit) = { }

    val content8: @Composable (() -> Unit) = { }

    // Rebuilds an obfuscated string from the given key.
    private fun buildKeyChars(key: Int): CharArray {
        val chars = CharArray(13)
        // 0xffffde80 is a Long literal, and toInt wraps it to a negative Int before the xor.
        // toChar then keeps the low 16 bits.
        chars[4] = (0xffffde80.toInt() xor key).toChar()
        chars[5] = (chars[4].code xor 0xc).toChar()
        chars[11] = (chars[5].code xor 0x9).toChar()
        chars[1] = (chars[4].code xor 0x1b).toChar()
        chars[2] = (chars[11].code xor 0x9).toChar()
        chars[9] = (chars[11].code xor 0x5).toChar()
        chars[0] = (chars[9].code xor 0x39).toChar()
        chars[10] = (chars[5].code xor 0x11).toChar()
        chars[8] = (chars[0].code xor 0x24).toChar()
        chars[7] = (chars[8].code xor 0x54).toChar()
        // Slots 2 and 12 both come from slot 11 xor 0x9, so they always hold the same character.
        chars[12] = (chars[11].code xor 0x9).toChar()
        chars[6] = (chars[4].code xor 0x1e).toChar()
        chars[3] = (chars[1].code xor 0x4).toChar()
        return chars
    }


    object TransactionsCommonKt {

        /**
         * Three empty item blocks for a LazyItemScope, then one empty plain block.
         */
        val composableLambda1: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda2: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda3: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda4: @Composable () -> Unit = {}

        /**
         * The title is rebuilt on every run of this lambda, since nothing remembers it. It is then
         * passed to renderTrailingCell, which is disabled, has no trailing content and has an
         * empty action.
         */
        val composableLambda5: @Composable () -> Unit = {
            val title: String = run {
                val key = CharArray(15).apply {
                    // Slot 14 is the anchor every other slot derives from. Slots 4 and 9 both take
                    // slot 14 xor 0x14, so they always match.
                    this[14] = (0x38b xor (1136828400 - 363043767 - 59)).toChar()
                    this[4] = (this[14].code xor 0x14).toChar()
                    this[9] = (this[14].code xor 0x14).toChar()
                    this[3] = (this[9].code xor 0xa).toChar()
                    this[8] = (this[4].code xor 0xf).toChar()
                    this[12] = (this[14].code xor 0x178).toChar()
                    this[5] = (this[9].code xor 2).toChar()
                    this[0] = (this[5].code xor 0x21).toChar()
                    this[6] = (this[3].code xor 0xe).toChar()
                    this[11] = (this[5].code xor 0x99).toChar()
                    this[1] = (this[0].code xor 0x2e).toChar()
                    this[10] = (this[9].code xor 0x41).toChar()
                    this[7] = (this[4].code xor 0x41).toChar()
                    this[13] = (this[9].code xor 0x15).toChar()
                    // Slot 2 reads slot 4, which was written earlier in this block.
                    this[2] = (this[4].code xor 0xe).toChar()
                }

                String(key).intern()
            }
            renderTrailingCell(
                enabled = false,
                cellTitle = title,
                cellUdsTrailing = ListCellUDSTrailing.None,
            ) {}
        }
    }
}

/**
 * Both lambdas go through composableLambdaInstance with a fixed key and tracked set to false. They
 * are then cast so callers invoke them with a Composer and an int. Both are vars, so they can be
 * reassigned.
 */
object `ComposableSingletons$BulletedListKt` {

  /**
   * Wraps ComposableSingletonsBulletedListKt1 under its own key.
   */
  var bulletedListContentLambda: (Composer, Int) -> Unit =
    composableLambdaInstance(1247267238, false, ComposableSingletonsBulletedListKt1) as (Composer, Int) -> Unit

  var bulletedListLambda: (Composer, Int) -> Unit = composableLambdaInstance(-1626996807, false, @Composable {
    // Top arrangement and Start alignment are also Column's defaults, so these arguments match a
    // bare Column.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The header and bullet texts are assembled from encoded characters.
      val headerChars = CharArray(12)
      // The two Long literals share their upper digits, which cancel, so the xor leaves a value
      // below 0x100 before toInt and toChar.
      headerChars[8] = (0xffffaaa7 xor 0xffffaad2).toInt().toChar()
      headerChars[4] = (headerChars[8].code xor 0x55).toChar()
      headerChars[5] = (headerChars[4].code xor 0x54).toChar()
      headerChars[10] = (headerChars[4].code xor 0x4b).toChar()
      headerChars[11] = (headerChars[10].code xor 0x1e).toChar()
      // xor 0 makes slot 3 a copy of slot 5.
      headerChars[3] = (headerChars[5].code xor 0).toChar()
      headerChars[6] = (headerChars[10].code xor 2).toChar()
      headerChars[7] = (headerChars[6].code xor 0x1d).toChar()
      headerChars[0] = (headerChars[5].code xor 0x20).toChar()
      headerChars[1] = (headerChars[11].code xor 0x10).toChar()
      headerChars[9] = (headerChars[3].code xor 0x18).toChar()
      headerChars[2] = (headerChars[7].code xor 0xc).toChar()
      val header = String(headerChars).intern()

      // Each array is independent, so building the items in this order does not affect the list
      // order set below.
      val secondItemChars = CharArray(6)
      secondItemChars[3] = (0x6657 xor 0x6623).toChar()
      secondItemChars[4] = (secondItemChars[3].code xor 0x54).toChar()
      secondItemChars[2] = (secondItemChars[4].code xor 0x58).toChar()
      secondItemChars[0] = (secondItemChars[2].code xor 0x2c).toChar()
      secondItemChars[1] = (secondItemChars[2].code xor 0x1d).toChar()
      secondItemChars[5] = (secondItemChars[3].code xor 0x46).toChar()
      val secondItem = String(secondItemChars).intern()

      val thirdItemChars = CharArray(6)
      thirdItemChars[5] = (0xffff825f xor 0xffff826c).toInt().toChar()
      thirdItemChars[4] = (thirdItemChars[5].code xor 0x13).toChar()
      thirdItemChars[3] = (thirdItemChars[5].code xor 0x47).toChar()
      thirdItemChars[2] = (thirdItemChars[4].code xor 0x58).toChar()
      thirdItemChars[0] = (thirdItemChars[4].code xor 0x74).toChar()
      thirdItemChars[1] = (thirdItemChars[0].code xor 0x31).toChar()
      val thirdItem = String(thirdItemChars).intern()

      val firstItemChars = CharArray(6)
      // As with the other items, the matching upper digits cancel, and the other five slots chain
      // from slot 2.
      firstItemChars[2] = (0xffffc3e4 xor 0xffffc39c).toInt().toChar()
      firstItemChars[5] = (firstItemChars[2].code xor 0x49).toChar()
      firstItemChars[0] = (firstItemChars[5].code xor 0x65).toChar()
      firstItemChars[1] = (firstItemChars[0].code xor 0x31).toChar()
      firstItemChars[3] = (firstItemChars[1].code xor 0x11).toChar()
      firstItemChars[4] = (firstItemChars[1].code xor 0x45).toChar()
      val firstItem = String(firstItemChars).intern()

      // Items show in the order first, second, third, whatever order they were built in.
      BulletedList(
        header = header,
        items = listOf(firstItem, secondItem, thirdItem),
      )
    }
  }) as (Composer, Int) -> Unit
}
