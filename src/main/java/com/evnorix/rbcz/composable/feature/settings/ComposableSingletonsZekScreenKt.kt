/*
 * Holds three shared Compose lambdas. zekTextContent lays out a column with two children: a Text
 * in the theme's body style and a TextHtml call. zekScrollContent places zekTextContent inside a
 * WidgetUDSCard, and zekScreenContent shows ZekScreen with a remembered NavHostController. Each
 * lambda is built once in the singleton through composableLambdaInstance. Each run checks its
 * change mask for a skip, opens a trace section only while tracing is active, draws, then closes
 * the section. Char arrays rebuilt by XOR chains supply the trace labels and the third argument of
 * TextHtml.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

/**
 * Kotlin object, so the three fields are built when the object is first used and then shared.
 * zekScrollContent reads zekTextContent from here, so both point at one instance.
 */
object `ComposableSingletons$ZekScreenKt` {
    /**
     * Keyed 156211878 with tracking off. It is cast to Function2 so it can be passed where a plain
     * composable content lambda is expected, as zekScrollContent does below.
     */
    @Suppress("UNCHECKED_CAST")
    public val zekTextContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            156211878,
            false,
            object : Function2<Composer, Int, Unit> {
                // Emits one column node holding two text children. The string resources and theme
                // values are read through the composer, so all of it must run inside composition.
                override fun invoke(composer: Composer, i: Int) {
                    // Bits 0, 1 and 3 are tested. i = 2 and i = 6 both mask to 2 and may skip; i =
                    // 1 masks to 1 and always runs the body.
                    if ((i and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The label is built only while a trace records. Its seed is a constant
                        // expression, so every build gives the same 116 chars.
                        if (isTraceInProgress()) {
                            val cs = traceInfoChars((-15 - 2051511613) xor 0xe9f0e109.toInt())
                            // Same key as composableLambdaInstance above, so the trace section
                            // lines up with this lambda.
                            traceEventStart(156211878, i, -1, String(cs).intern())
                        }
                        // Outer replaceable group for the column. Every start from here on must be
                        // closed in reverse order by the ends below, or the composer's group stack
                        // is left unbalanced.
                        composer.startReplaceableGroup(-483455358)
                        // The bare Modifier is materialized on the column node and also serves as
                        // the base for the padding of both children.
                        val companion = Modifier.Companion
                        // Children stack from the top and align to the start edge. The policy is
                        // obtained through the composer with 0 as its change mask.
                        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        // Inner group around node creation. It is closed by the second of the
                        // three trailing endReplaceableGroup calls.
                        composer.startReplaceableGroup(-1323940314)
                        // Read before the node starts, so the hash reflects this position in the
                        // group tree. It is written to the node further down only when the node is
                        // new or the hash changed.
                        val currentCompositeKeyHash = composer.compoundKeyHash
                        // The composition locals in scope here are stored on the node through
                        // SetResolvedCompositionLocals below.
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        // The constructor is used only when a new node has to be created. On
                        // recomposition the existing node is kept.
                        val constructor = ComposeUiNode.Constructor
                        // The materializer applies the plain Modifier to the node once the node
                        // exists.
                        val materializer = modifierMaterializerOf(companion)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        // Opens the node slot. endNode below closes it after both children have
                        // been emitted.
                        composer.startReusableNode()
                        // On first composition a layout node is created with the constructor.
                        // Later runs reuse the node already in the slot, so its state carries
                        // over.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // Updater writes into the current node. Each set call applies its setter
                        // only when inserting, or when the value differs from the one remembered
                        // for that slot.
                        val updater = Updater<ComposeUiNode>(composer)
                        // Stores the column policy, so measuring places the two children top to
                        // bottom.
                        updater.set(policy, ComposeUiNode.SetMeasurePolicy)
                        updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The same test as Updater.set, written out. On first insert, or when the
                        // remembered hash no longer matches, the new hash is remembered and
                        // applied to the node. Example: on a recomposition where the remembered
                        // hash equals the current one, this block is skipped and the node keeps
                        // its hash.
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                            composer.updateRememberedValue(currentCompositeKeyHash)
                            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        // Applies the modifier chain to the node. It must come after node creation
                        // so there is a node to attach it to.
                        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                        // Content group for the children. It is closed first among the three
                        // trailing endReplaceableGroup calls.
                        composer.startReplaceableGroup(2058660585)
                        // The text comes from resources through the composer; 6 is the change mask
                        // passed with the resource id.
                        val s = stringResource(R.string.zek_settings_text, composer, 6)
                        val theme = UnifiedDesignSystemTheme
                        // The same flags value is passed to every theme lookup below, so
                        // typography and spacing both come from the theme in scope at this point.
                        val themeFlags = UnifiedDesignSystemTheme.stableFlags
                        val style = theme.typography(composer, themeFlags).body
                        // Only the string, the padded modifier and the style carry real values.
                        // The trailing 65532 (0xFFFC) sets bits 2 to 15 of the default mask. The
                        // zeros and nulls in positions 2 to 15 are therefore replaced by the
                        // defaults, while positions 0 and 1 and the style after them are used as
                        // given.
                        Text(
                            s, companion.padding(theme.spacing(composer, themeFlags).medium), 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532
                        )
                        // A second resource string, which becomes TextHtml's second argument.
                        val s1 = stringResource(R.string.zek_settings_link, composer, 6)
                        val style1 = theme.typography(composer, themeFlags).body
                        // Same medium padding as the first child, looked up from the theme again
                        // rather than reused.
                        val modifier = companion.padding(theme.spacing(composer, themeFlags).medium)
                        // The seed is a constant expression, so the 52-char result is the same on
                        // every run. It is interned before being handed to TextHtml.
                        val cs = linkArgumentChars((0x679a1c88 xor 0x2ce9a19e) - 120)
                        // Arguments are modifier, resource string, built string, style and 0L. The
                        // trailing 16 sets only bit 4, so the 0L in the fifth position is replaced
                        // by its default. 384 is the change mask.
                        TextHtml(modifier, s1, String(cs).intern(), style1, 0L, composer, 384, 16)
                        // Closes content group 2058660585, the last one opened.
                        composer.endReplaceableGroup()
                        // Closes the node opened by startReusableNode, now that both children are
                        // in place.
                        composer.endNode()
                        // Closes group -1323940314, which wrapped node creation.
                        composer.endReplaceableGroup()
                        // Closes the outer column group -483455358, so the group stack is balanced
                        // before the trace ends.
                        composer.endReplaceableGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }

                private fun traceInfoChars(i: Int) = CharArray(116).apply {
                    this[52] = (0xffff8bdf.toInt() xor i).toChar()
                    // Each line depends only on lines above it, so reordering lines that share
                    // slots changes the result.
                    this[16] = (this[52].code xor 0x4c).toChar()
                    this[85] = (this[52].code xor 0x53).toChar()
                    this[45] = (this[52].code xor 0x21).toChar()
                    this[53] = (this[52].code xor 0xe).toChar()
                    // Worked case: slot 16 is slot 52 XOR 0x4c, so slot 6 is slot 52 XOR 0x4c XOR
                    // 0x40, which is slot 52 XOR 0x0c.
                    this[6] = (this[16].code xor 0x40).toChar()
                    this[34] = (this[6].code xor 0xb).toChar()
                    this[78] = (this[16].code xor 0x42).toChar()
                    this[71] = (this[34].code xor 0x17).toChar()
                    this[14] = (this[85].code xor 0x52).toChar()
                    this[27] = (this[53].code xor 0x42).toChar()
                    this[92] = (this[78].code xor 0x15).toChar()
                    this[69] = (this[27].code xor 0x7d).toChar()
                    this[86] = (this[92].code xor 0x57).toChar()
                    this[20] = (this[45].code xor 0x33).toChar()
                    this[35] = (this[14].code xor 0x4d).toChar()
                    this[38] = (this[71].code xor 6).toChar()
                    this[18] = (this[34].code xor 0xa).toChar()
                    this[80] = (this[34].code xor 8).toChar()
                    this[111] = (this[14].code xor 0x17).toChar()
                    this[68] = (this[86].code xor 0x45).toChar()
                    this[64] = (this[80].code xor 0x1e).toChar()
                    this[88] = (this[20].code xor 0x11).toChar()
                    this[5] = (this[111].code xor 0x11).toChar()
                    this[66] = (this[16].code xor 0x74).toChar()
                    this[51] = (this[68].code xor 0xa).toChar()
                    this[93] = (this[78].code xor 1).toChar()
                    this[96] = (this[68].code xor 0x18).toChar()
                    this[48] = (this[111].code xor 4).toChar()
                    this[43] = (this[45].code xor 0x30).toChar()
                    this[2] = (this[16].code xor 0x43).toChar()
                    this[100] = (this[38].code xor 0x2e).toChar()
                    this[24] = (this[96].code xor 0x11).toChar()
                    this[39] = (this[48].code xor 4).toChar()
                    this[95] = (this[51].code xor 0x14).toChar()
                    this[62] = (this[71].code xor 0x1d).toChar()
                    this[61] = (this[78].code xor 0x18).toChar()
                    this[82] = (this[66].code xor 0x3e).toChar()
                    this[107] = (this[16].code xor 0x4b).toChar()
                    this[75] = (this[88].code xor 0x2a).toChar()
                    this[9] = (this[80].code xor 0x19).toChar()
                    this[94] = (this[64].code xor 0x1c).toChar()
                    this[99] = (this[18].code xor 0x47).toChar()
                    this[103] = (this[71].code xor 0x21).toChar()
                    this[87] = (this[94].code xor 0x53).toChar()
                    this[74] = (this[87].code xor 0x52).toChar()
                    this[59] = (this[64].code xor 0x1f).toChar()
                    this[112] = (this[2].code xor 0x57).toChar()
                    this[90] = (this[53].code xor 3).toChar()
                    this[40] = (this[43].code xor 0x1a).toChar()
                    this[89] = (this[16].code xor 0x40).toChar()
                    this[76] = (this[96].code xor 7).toChar()
                    this[106] = (this[51].code xor 4).toChar()
                    this[84] = (this[51].code xor 0x4c).toChar()
                    this[67] = (this[27].code xor 0x4b).toChar()
                    this[30] = (this[107].code xor 4).toChar()
                    this[108] = (this[45].code xor 0x2d).toChar()
                    this[54] = (this[9].code xor 0x11).toChar()
                    this[12] = (this[16].code xor 0x5c).toChar()
                    this[33] = (this[30].code xor 0x13).toChar()
                    this[115] = (this[84].code xor 4).toChar()
                    this[41] = (this[2].code xor 3).toChar()
                    this[55] = (this[2].code xor 0x3e).toChar()
                    this[28] = (this[38].code xor 0x12).toChar()
                    this[1] = (this[61].code xor 0x1b).toChar()
                    this[25] = (this[51].code xor 0xd).toChar()
                    this[23] = (this[5].code xor 4).toChar()
                    this[44] = (this[80].code xor 0x43).toChar()
                    this[57] = (this[54].code xor 0xb).toChar()
                    this[114] = (this[35].code xor 0x1a).toChar()
                    this[22] = (this[57].code xor 0x1d).toChar()
                    this[0] = (this[78].code xor 0xf).toChar()
                    this[7] = (this[16].code xor 0x5a).toChar()
                    this[58] = (this[114].code xor 0x53).toChar()
                    this[13] = (this[44].code xor 0x4c).toChar()
                    this[21] = (this[16].code xor 0x41).toChar()
                    this[47] = (this[43].code xor 0x1e).toChar()
                    this[17] = (this[30].code xor 2).toChar()
                    this[105] = (this[99].code xor 0x5a).toChar()
                    this[26] = (this[71].code xor 0x17).toChar()
                    this[70] = (this[33].code xor 0x11).toChar()
                    this[4] = (this[107].code xor 0x1f).toChar()
                    this[36] = (this[112].code xor 0x49).toChar()
                    this[97] = (this[28].code xor 0x58).toChar()
                    this[72] = (this[76].code xor 0x11).toChar()
                    this[49] = (this[82].code xor 0xb).toChar()
                    this[32] = (this[76].code xor 1).toChar()
                    this[102] = (this[103].code xor 0x38).toChar()
                    this[63] = (this[71].code xor 0x1c).toChar()
                    this[83] = (this[105].code xor 0x13).toChar()
                    this[31] = (this[51].code xor 0x15).toChar()
                    // XOR with 0 makes slot 91 a copy of slot 74.
                    this[91] = (this[74].code xor 0).toChar()
                    this[77] = (this[106].code xor 0x4b).toChar()
                    this[42] = (this[61].code xor 0x13).toChar()
                    this[60] = (this[114].code xor 0x51).toChar()
                    this[15] = (this[91].code xor 0x14).toChar()
                    this[10] = (this[30].code xor 0x18).toChar()
                    this[98] = (this[93].code xor 0x4d).toChar()
                    this[11] = (this[74].code xor 0x40).toChar()
                    this[81] = (this[38].code xor 0x16).toChar()
                    this[56] = (this[91].code xor 7).toChar()
                    this[3] = (this[82].code xor 0x4a).toChar()
                    this[37] = (this[98].code xor 0x45).toChar()
                    this[79] = (this[69].code xor 0x32).toChar()
                    this[50] = (this[89].code xor 0x1d).toChar()
                    this[109] = (this[53].code xor 0x42).toChar()
                    this[101] = (this[69].code xor 0x36).toChar()
                    this[65] = (this[54].code xor 0x41).toChar()
                    this[113] = (this[107].code xor 0x56).toChar()
                    this[8] = (this[76].code xor 0x1d).toChar()
                    // Slot 46 copies slot 62, and just below slot 73 copies slot 60 the same way.
                    this[46] = (this[62].code xor 0).toChar()
                    this[104] = (this[94].code xor 0xc).toChar()
                    this[73] = (this[60].code xor 0).toChar()
                    this[110] = (this[97].code xor 0x55).toChar()
                    this[29] = (this[18].code xor 0xa).toChar()
                    this[19] = (this[83].code xor 0xc).toChar()
                }

                // Built the same way, seeded in slot 43 from 0xffffbcff XOR i. Unlike the trace
                // labels, this string reaches the screen through TextHtml, so changing any
                // constant here changes what TextHtml receives.
                private fun linkArgumentChars(i: Int) = CharArray(52).apply {
                    this[43] = (0xffffbcff.toInt() xor i).toChar()
                    // Worked case: slot 20 is slot 43 XOR 7, and slot 26 is slot 20 XOR 8, which
                    // is slot 43 XOR 0x0f. That is exactly slot 19, so slots 19 and 26 always hold
                    // the same char.
                    this[20] = (this[43].code xor 7).toChar()
                    this[19] = (this[43].code xor 0xf).toChar()
                    this[34] = (this[20].code xor 0x15).toChar()
                    // Slot 27 is slot 19 XOR 7. Slot 49, near the end, is also slot 19 XOR 7, so
                    // those two slots match.
                    this[27] = (this[19].code xor 7).toChar()
                    this[5] = (this[34].code xor 0x49).toChar()
                    this[26] = (this[20].code xor 8).toChar()
                    this[35] = (this[26].code xor 0x41).toChar()
                    this[14] = (this[26].code xor 0x40).toChar()
                    this[33] = (this[26].code xor 7).toChar()
                    this[25] = (this[43].code xor 2).toChar()
                    this[48] = (this[14].code xor 0x45).toChar()
                    this[3] = (this[48].code xor 0x1b).toChar()
                    this[1] = (this[5].code xor 0x4e).toChar()
                    this[13] = (this[48].code xor 9).toChar()
                    this[12] = (this[5].code xor 0x48).toChar()
                    this[18] = (this[13].code xor 0xb).toChar()
                    this[17] = (this[27].code xor 0x46).toChar()
                    this[32] = (this[43].code xor 0x17).toChar()
                    this[4] = (this[48].code xor 0x18).toChar()
                    this[44] = (this[34].code xor 0x5e).toChar()
                    this[22] = (this[14].code xor 0x5c).toChar()
                    this[8] = (this[44].code xor 0x5a).toChar()
                    this[51] = (this[22].code xor 1).toChar()
                    this[6] = (this[5].code xor 0x15).toChar()
                    this[46] = (this[26].code xor 1).toChar()
                    this[23] = (this[22].code xor 0x1f).toChar()
                    this[37] = (this[33].code xor 6).toChar()
                    this[10] = (this[6].code xor 0x58).toChar()
                    this[24] = (this[17].code xor 0x4e).toChar()
                    this[0] = (this[3].code xor 0x18).toChar()
                    this[2] = (this[17].code xor 0x5b).toChar()
                    this[50] = (this[12].code xor 0x17).toChar()
                    this[15] = (this[19].code xor 0xd).toChar()
                    this[40] = (this[37].code xor 0x1b).toChar()
                    this[41] = (this[37].code xor 6).toChar()
                    this[11] = (this[35].code xor 1).toChar()
                    this[38] = (this[27].code xor 5).toChar()
                    this[39] = (this[12].code xor 0x1b).toChar()
                    this[45] = (this[0].code xor 0xb).toChar()
                    this[7] = (this[43].code xor 0x4e).toChar()
                    this[30] = (this[6].code xor 0x4a).toChar()
                    this[42] = (this[30].code xor 0xe).toChar()
                    this[36] = (this[48].code xor 0x1b).toChar()
                    this[29] = (this[1].code xor 7).toChar()
                    this[31] = (this[50].code xor 0x17).toChar()
                    this[47] = (this[36].code xor 0x1f).toChar()
                    this[9] = (this[14].code xor 0x59).toChar()
                    this[16] = (this[12].code xor 8).toChar()
                    this[21] = (this[30].code xor 0xa).toChar()
                    this[49] = (this[19].code xor 7).toChar()
                    this[28] = (this[27].code xor 0x44).toChar()
                }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Four-parameter lambda: a BoxScope and a nullable ScrollState come before the Composer and
     * mask. It is keyed 28862646 with tracking off and cast to the matching Function4 type.
     */
    @Suppress("UNCHECKED_CAST")
    public val zekScrollContent: Function4<BoxScope, ScrollState?, Composer, Int, Unit> =
        composableLambdaInstance(
            28862646,
            false,
            object : Function4<BoxScope, ScrollState?, Composer, Int, Unit> {
                // Draws a WidgetUDSCard whose content is the shared zekTextContent lambda.
                override fun invoke(scope: BoxScope, state: ScrollState?, composer: Composer, i: Int) {
                    // The mask here is 0x281, compared against 128. i = 128 gives 128 and may
                    // skip. i = 129 gives 129 and i = 640 (0x280) gives 640, so both of those run
                    // the body.
                    if ((i and 0x281) == 128 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            // The seed argument is a sum of constants, so the label is the same on
                            // every traced run.
                            val cs = traceInfoChars(429034384 + 1314001646 - 110)
                            traceEventStart(28862646, i, -1, String(cs).intern())
                        }
                        // The sixth argument is zekTextContent read from this object. 23 (0b10111)
                        // sets bits 0, 1, 2 and 4, so the three leading nulls and the fifth null
                        // take defaults while false in position 3 is used. 199680 is the change
                        // mask.
                        WidgetUDSCard(null, null, null, false, null, `ComposableSingletons$ZekScreenKt`.zekTextContent, composer, 199680, 23)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }

                // A 116-slot label seeded in slot 111 from 0xffff9e64 XOR i. toChar drops the
                // upper half, and each later slot derives from one filled above it.
                private fun traceInfoChars(i: Int) = CharArray(116).apply {
                    this[111] = (0xffff9e64.toInt() xor i).toChar()
                    this[74] = (this[111].code xor 0x1a).toChar()
                    // Slot 49 is slot 111 XOR 0x1b, and so is slot 18 a few lines down, so the two
                    // slots are equal.
                    this[49] = (this[111].code xor 0x1b).toChar()
                    this[68] = (this[111].code xor 0x1f).toChar()
                    this[28] = (this[68].code xor 0xd).toChar()
                    this[2] = (this[74].code xor 3).toChar()
                    this[86] = (this[68].code xor 0x45).toChar()
                    this[42] = (this[49].code xor 8).toChar()
                    this[72] = (this[2].code xor 8).toChar()
                    this[109] = (this[72].code xor 0x4b).toChar()
                    this[4] = (this[2].code xor 0x17).toChar()
                    this[18] = (this[111].code xor 0x1b).toChar()
                    this[10] = (this[28].code xor 0x1f).toChar()
                    this[9] = (this[74].code xor 0x1a).toChar()
                    // XOR with 0 makes slot 39 a copy of slot 111, the seed slot.
                    this[39] = (this[111].code xor 0).toChar()
                    this[29] = (this[86].code xor 0x4b).toChar()
                    this[5] = (this[2].code xor 8).toChar()
                    this[106] = (this[10].code xor 0x1c).toChar()
                    this[79] = (this[109].code xor 0x4f).toChar()
                    this[45] = (this[5].code xor 0x26).toChar()
                    this[33] = (this[4].code xor 8).toChar()
                    this[113] = (this[68].code xor 0x58).toChar()
                    this[8] = (this[79].code xor 8).toChar()
                    this[21] = (this[42].code xor 8).toChar()
                    this[0] = (this[74].code xor 0xd).toChar()
                    this[47] = (this[74].code xor 3).toChar()
                    this[115] = (this[47].code xor 0x44).toChar()
                    this[63] = (this[106].code xor 0xb).toChar()
                    this[27] = (this[28].code xor 0x48).toChar()
                    // Slot 58 copies slot 42, since XOR with 0 changes nothing.
                    this[58] = (this[42].code xor 0).toChar()
                    this[71] = (this[106].code xor 0x17).toChar()
                    this[40] = (this[71].code xor 0x1b).toChar()
                    this[35] = (this[47].code xor 0x43).toChar()
                    this[70] = (this[0].code xor 0).toChar()
                    this[43] = (this[8].code xor 0x1a).toChar()
                    this[100] = (this[58].code xor 0x3d).toChar()
                    this[82] = (this[115].code xor 0x4d).toChar()
                    this[66] = (this[27].code xor 0x74).toChar()
                    this[67] = (this[113].code xor 0x56).toChar()
                    this[22] = (this[111].code xor 7).toChar()
                    this[97] = (this[29].code xor 0x5b).toChar()
                    this[7] = (this[35].code xor 0x5a).toChar()
                    this[98] = (this[39].code xor 0x54).toChar()
                    this[91] = (this[109].code xor 0x40).toChar()
                    this[46] = (this[71].code xor 0x1d).toChar()
                    this[114] = (this[28].code xor 0x57).toChar()
                    this[26] = (this[70].code xor 6).toChar()
                    this[81] = (this[4].code xor 0x18).toChar()
                    this[90] = (this[29].code xor 0xa).toChar()
                    this[96] = (this[46].code xor 0x1c).toChar()
                    this[104] = (this[40].code xor 0xa).toChar()
                    this[64] = (this[74].code xor 0x1d).toChar()
                    this[61] = (this[10].code xor 0xd).toChar()
                    this[41] = (this[45].code xor 0x2d).toChar()
                    this[69] = (this[41].code xor 0x3d).toChar()
                    this[1] = (this[35].code xor 0x41).toChar()
                    this[62] = (this[41].code xor 1).toChar()
                    this[60] = (this[9].code xor 0x11).toChar()
                    this[3] = (this[60].code xor 0x4b).toChar()
                    // Slot 73 copies slot 5. Slot 34 later copies slot 73, so slots 5, 34 and 73
                    // all hold one char.
                    this[73] = (this[5].code xor 0).toChar()
                    this[55] = (this[61].code xor 0x27).toChar()
                    this[56] = (this[63].code xor 7).toChar()
                    this[105] = (this[79].code xor 0x13).toChar()
                    this[30] = (this[40].code xor 8).toChar()
                    this[52] = (this[0].code xor 1).toChar()
                    this[78] = (this[104].code xor 0xf).toChar()
                    this[24] = (this[72].code xor 7).toChar()
                    this[13] = (this[55].code xor 0x31).toChar()
                    this[51] = (this[73].code xor 4).toChar()
                    this[48] = (this[1].code xor 0x1f).toChar()
                    this[112] = (this[72].code xor 0x5f).toChar()
                    this[80] = (this[114].code xor 0x5c).toChar()
                    this[107] = (this[86].code xor 0x4b).toChar()
                    this[88] = (this[49].code xor 0xe).toChar()
                    this[99] = (this[3].code xor 6).toChar()
                    this[89] = (this[18].code xor 1).toChar()
                    this[11] = (this[45].code xor 0x6d).toChar()
                    this[94] = (this[70].code xor 0xc).toChar()
                    this[15] = (this[104].code xor 0x19).toChar()
                    this[31] = (this[105].code xor 6).toChar()
                    this[44] = (this[41].code xor 0x40).toChar()
                    this[59] = (this[52].code xor 0xe).toChar()
                    this[77] = (this[21].code xor 0x41).toChar()
                    this[53] = (this[79].code xor 0xd).toChar()
                    this[6] = (this[53].code xor 2).toChar()
                    this[85] = (this[81].code xor 0x50).toChar()
                    this[103] = (this[42].code xor 0x34).toChar()
                    this[12] = (this[7].code xor 6).toChar()
                    this[65] = (this[81].code xor 0x46).toChar()
                    this[23] = (this[39].code xor 0x15).toChar()
                    this[110] = (this[23].code xor 0xa).toChar()
                    this[14] = (this[30].code xor 2).toChar()
                    this[37] = (this[65].code xor 0x41).toChar()
                    this[25] = (this[111].code xor 0x18).toChar()
                    this[38] = (this[58].code xor 0x13).toChar()
                    this[50] = (this[51].code xor 0x12).toChar()
                    this[34] = (this[73].code xor 0).toChar()
                    this[57] = (this[73].code xor 0xb).toChar()
                    this[84] = (this[47].code xor 0x40).toChar()
                    this[92] = (this[51].code xor 0x18).toChar()
                    this[102] = (this[25].code xor 7).toChar()
                    this[93] = (this[50].code xor 0x1e).toChar()
                    this[54] = (this[85].code xor 0x57).toChar()
                    this[108] = (this[78].code xor 2).toChar()
                    this[32] = (this[86].code xor 0x5b).toChar()
                    this[19] = (this[65].code xor 0x49).toChar()
                    this[36] = (this[51].code xor 0x12).toChar()
                    this[87] = (this[108].code xor 0x52).toChar()
                    this[16] = (this[18].code xor 0x41).toChar()
                    this[17] = (this[74].code xor 0xd).toChar()
                    this[20] = (this[106].code xor 0x15).toChar()
                    this[95] = (this[0].code xor 0x16).toChar()
                    this[76] = (this[52].code xor 0x16).toChar()
                    this[83] = (this[98].code xor 0x41).toChar()
                    this[101] = (this[23].code xor 4).toChar()
                    this[75] = (this[104].code xor 0x28).toChar()
                }
            }
        ) as Function4<BoxScope, ScrollState?, Composer, Int, Unit>

    /**
     * Keyed -271386520 with tracking off. The whole lambda object is passed inline to
     * composableLambdaInstance and cast to Function2.
     */
    @Suppress("UNCHECKED_CAST")
    public val zekScreenContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-271386520, false, object : Function2<Composer, Int, Unit> {
            // Shows ZekScreen with a remembered controller. Apart from the trace label there is no
            // other work.
            override fun invoke(composer: Composer, i: Int) {
                // Same skip test as zekTextContent: i = 2 may skip, i = 3 always runs.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The label is built inline with no argument. Every slot follows from the
                        // two constants below, so each build yields the same 116 chars.
                        val cs = CharArray(116)
                        // Both constants share the 0xffff upper half, which cancels. Slot 97 gets
                        // the low 16 bits of the XOR and is the root of every other slot.
                        cs[97] = (0xffffe4bb.toInt() xor 0xffffe485.toInt()).toChar()
                        cs[90] = (cs[97].code xor 0x51).toChar()
                        cs[2] = (cs[90].code xor 2).toChar()
                        cs[59] = (cs[2].code xor 1).toChar()
                        cs[104] = (cs[97].code xor 0x5d).toChar()
                        cs[41] = (cs[97].code xor 0x50).toChar()
                        cs[31] = (cs[104].code xor 0x17).toChar()
                        cs[17] = (cs[31].code xor 0x17).toChar()
                        cs[69] = (cs[90].code xor 0x3c).toChar()
                        cs[53] = (cs[97].code xor 0x52).toChar()
                        cs[29] = (cs[2].code xor 8).toChar()
                        cs[8] = (cs[2].code xor 4).toChar()
                        cs[32] = (cs[97].code xor 0x4b).toChar()
                        cs[77] = (cs[32].code xor 0x5b).toChar()
                        cs[51] = (cs[90].code xor 0xe).toChar()
                        cs[14] = (cs[29].code xor 6).toChar()
                        cs[85] = (cs[90].code xor 0x5c).toChar()
                        cs[20] = (cs[31].code xor 4).toChar()
                        cs[89] = (cs[31].code xor 0x1a).toChar()
                        cs[106] = (cs[53].code xor 9).toChar()
                        cs[107] = (cs[14].code xor 6).toChar()
                        cs[35] = (cs[31].code xor 0x5a).toChar()
                        cs[74] = (cs[17].code xor 0xd).toChar()
                        cs[63] = (cs[107].code xor 0xb).toChar()
                        cs[55] = (cs[14].code xor 0x30).toChar()
                        cs[7] = (cs[106].code xor 0x11).toChar()
                        cs[39] = (cs[104].code xor 0x17).toChar()
                        cs[38] = (cs[8].code xor 0x1d).toChar()
                        cs[98] = (cs[41].code xor 0x4e).toChar()
                        cs[6] = (cs[59].code xor 2).toChar()
                        cs[110] = (cs[90].code xor 4).toChar()
                        cs[111] = (cs[32].code xor 1).toChar()
                        cs[12] = (cs[6].code xor 0x1c).toChar()
                        cs[83] = (cs[20].code xor 0x11).toChar()
                        cs[43] = (cs[31].code xor 7).toChar()
                        cs[49] = (cs[38].code xor 0x1b).toChar()
                        cs[64] = (cs[90].code xor 0x1c).toChar()
                        cs[34] = (cs[85].code xor 0x56).toChar()
                        cs[114] = (cs[77].code xor 0x16).toChar()
                        cs[88] = (cs[59].code xor 0xd).toChar()
                        cs[4] = (cs[53].code xor 0x16).toChar()
                        cs[5] = (cs[8].code xor 0xc).toChar()
                        cs[33] = (cs[111].code xor 6).toChar()
                        cs[42] = (cs[2].code xor 0xa).toChar()
                        cs[100] = (cs[114].code xor 0x62).toChar()
                        cs[57] = (cs[98].code xor 0x4e).toChar()
                        cs[56] = (cs[33].code xor 0x1b).toChar()
                        cs[25] = (cs[39].code xor 0x18).toChar()
                        // Slot 73 copies slot 34, because XOR with 0 is a copy.
                        cs[73] = (cs[34].code xor 0).toChar()
                        cs[27] = (cs[34].code xor 0x4b).toChar()
                        cs[11] = (cs[89].code xor 0x40).toChar()
                        cs[109] = (cs[5].code xor 0x4b).toChar()
                        cs[62] = (cs[42].code xor 8).toChar()
                        cs[93] = (cs[90].code xor 2).toChar()
                        cs[28] = (cs[29].code xor 3).toChar()
                        cs[13] = (cs[59].code xor 0xe).toChar()
                        cs[46] = (cs[4].code xor 0x15).toChar()
                        cs[78] = (cs[111].code xor 0x18).toChar()
                        cs[102] = (cs[11].code xor 0x45).toChar()
                        cs[10] = (cs[42].code xor 0x1e).toChar()
                        cs[105] = (cs[25].code xor 0x1e).toChar()
                        cs[67] = (cs[83].code xor 4).toChar()
                        cs[95] = (cs[35].code xor 0x5b).toChar()
                        // Slots 44 and 22 copy slots 77 and 43 in turn, both through XOR with 0.
                        cs[44] = (cs[77].code xor 0).toChar()
                        cs[22] = (cs[43].code xor 0).toChar()
                        cs[1] = (cs[104].code xor 0xc).toChar()
                        cs[70] = (cs[85].code xor 0x50).toChar()
                        cs[52] = (cs[89].code xor 0xc).toChar()
                        cs[47] = (cs[114].code xor 0x55).toChar()
                        cs[92] = (cs[83].code xor 0x18).toChar()
                        // Slot 81 copies slot 52, which is slot 89 XOR 0xc.
                        cs[81] = (cs[52].code xor 0).toChar()
                        cs[84] = (cs[102].code xor 0x46).toChar()
                        cs[76] = (cs[8].code xor 0x1d).toChar()
                        cs[24] = (cs[111].code xor 0x16).toChar()
                        cs[15] = (cs[102].code xor 0x11).toChar()
                        cs[72] = (cs[33].code xor 0x17).toChar()
                        cs[16] = (cs[32].code xor 0x5b).toChar()
                        cs[61] = (cs[73].code xor 0x11).toChar()
                        cs[94] = (cs[107].code xor 0xa).toChar()
                        cs[3] = (cs[93].code xor 0x43).toChar()
                        cs[71] = (cs[62].code xor 0x1d).toChar()
                        cs[45] = (cs[69].code xor 0x10).toChar()
                        cs[87] = (cs[61].code xor 0x48).toChar()
                        cs[68] = (cs[28].code xor 0xd).toChar()
                        cs[101] = (cs[10].code xor 0x1c).toChar()
                        cs[19] = (cs[76].code xor 0x19).toChar()
                        cs[82] = (cs[44].code xor 0x4a).toChar()
                        // Slot 18 copies slot 1, which is slot 104 XOR 0xc.
                        cs[18] = (cs[1].code xor 0).toChar()
                        cs[37] = (cs[24].code xor 7).toChar()
                        cs[99] = (cs[89].code xor 0x46).toChar()
                        cs[66] = (cs[51].code xor 0x3b).toChar()
                        cs[79] = (cs[12].code xor 0x13).toChar()
                        cs[21] = (cs[87].code xor 0x53).toChar()
                        cs[0] = (cs[74].code xor 0xd).toChar()
                        cs[50] = (cs[63].code xor 0x1d).toChar()
                        cs[113] = (cs[41].code xor 0x5b).toChar()
                        cs[91] = (cs[84].code xor 0x43).toChar()
                        cs[112] = (cs[49].code xor 0x55).toChar()
                        cs[115] = (cs[107].code xor 0x4c).toChar()
                        cs[103] = (cs[111].code xor 0x27).toChar()
                        cs[30] = (cs[24].code xor 3).toChar()
                        cs[23] = (cs[6].code xor 0xf).toChar()
                        cs[80] = (cs[82].code xor 9).toChar()
                        cs[54] = (cs[43].code xor 0x16).toChar()
                        cs[48] = (cs[23].code xor 0x11).toChar()
                        cs[108] = (cs[87].code xor 0x52).toChar()
                        cs[36] = (cs[67].code xor 0x16).toChar()
                        cs[86] = (cs[85].code xor 0x1d).toChar()
                        cs[58] = (cs[72].code xor 2).toChar()
                        cs[65] = (cs[72].code xor 0x41).toChar()
                        cs[60] = (cs[90].code xor 0xa).toChar()
                        cs[40] = (cs[4].code xor 0x13).toChar()
                        cs[9] = (cs[48].code xor 4).toChar()
                        cs[96] = (cs[8].code xor 0x1a).toChar()
                        cs[26] = (cs[69].code xor 0x36).toChar()
                        cs[75] = (cs[105].code xor 0x39).toChar()
                        // Same key as the composableLambdaInstance call, so the trace section is
                        // tied to this lambda. intern() shares one String across runs.
                        traceEventStart(-271386520, i, -1, String(cs).intern())
                    }
                    // rememberNavController gets an empty navigator array and keeps its controller
                    // in composition, so the same controller survives recomposition. The two 8
                    // values are the change masks passed to that call and to ZekScreen.
                    ZekScreen(rememberNavController(arrayOf<Navigator<*>>(), composer, 8), composer, 8)
                    // Closes the trace section under the same check used to open it.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>
}
