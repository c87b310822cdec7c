/*
 * Holds one composable lambda, built once and kept in a singleton, that draws a column with three
 * list item sections. The public field wraps the private Content object, and Compose calls
 * Content.invoke with a Composer and change flags. Each call opens a Column layout node, emits
 * three ListItemSection calls over consecutive slices of sectionItems, and closes its groups in
 * reverse order. Two section titles and the trace name are rebuilt at run time from integer seeds
 * by the private char-array builders.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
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
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import kotlin.jvm.internal.Lambda

/**
 * Singleton holder, so every caller shares the same lambda instance instead of allocating a new
 * one per composition.
 */
object ComposableSingletonsListItemSectionKt {
    /**
     * The key -1912298466 given to composableLambdaInstance is the same key passed to
     * traceEventStart in invoke. The false argument marks the lambda as not tracked, and Content
     * is passed as the block it wraps.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var lambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1912298466,
        false,
        Content
    ) as Function2<Composer, Int, Unit>

    /**
     * Returns whatever the mutable field holds at the time of the call, so reassigning the field
     * changes what later callers get.
     */
    fun getLambda(): Function2<Composer, Int, Unit> = lambda

    /**
     * Lambda<Unit>(2) declares an arity of two, matching the Composer and Int parameters of
     * invoke. As an object it captures nothing, so the one instance can be shared.
     */
    private object Content : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        // The decoders below rebuild obfuscated strings from a seed value.
        private fun xorDecodeTiny(n: Int): CharArray {
            // Fills a 12-char array from the seed. Index 4 comes from a constant xor the seed, and
            // each later index is an already-filled char xor a small constant, so the result
            // depends only on the seed. All 12 indices are assigned once. toChar keeps the low 16
            // bits, so the upper bits of the constant drop out.
            val chars = CharArray(12)
            chars[4] = (0xFFFF8340.toInt() xor n).toChar()
            chars[7] = (chars[4].code xor 49).toChar()
            chars[11] = (chars[4].code xor 0).toChar()
            chars[5] = (chars[11].code xor 23).toChar()
            chars[3] = (chars[5].code xor 22).toChar()
            chars[10] = (chars[11].code xor 9).toChar()
            chars[2] = (chars[3].code xor 5).toChar()
            chars[0] = (chars[2].code xor 41).toChar()
            chars[1] = (chars[3].code xor 1).toChar()
            chars[6] = (chars[2].code xor 65).toChar()
            chars[8] = (chars[3].code xor 13).toChar()
            chars[9] = (chars[10].code xor 24).toChar()
            return chars
        }
        /**
         * Same scheme with a 130-char array: index 44 is derived from the seed and the rest chain
         * from earlier entries. An xor with 0 copies a character unchanged.
         */
        private fun xorDecodeLarge(n: Int): CharArray {
            val chars = CharArray(130)
            chars[44] = (0xFFFFEB1E.toInt() xor n).toChar()
            chars[69] = (chars[44].code xor 0).toChar()
            chars[75] = (chars[44].code xor 32).toChar()
            chars[62] = (chars[44].code xor 7).toChar()
            chars[48] = (chars[75].code xor 62).toChar()
            chars[77] = (chars[48].code xor 14).toChar()
            chars[70] = (chars[75].code xor 39).toChar()
            chars[93] = (chars[48].code xor 67).toChar()
            chars[81] = (chars[70].code xor 26).toChar()
            chars[124] = (chars[48].code xor 25).toChar()
            chars[54] = (chars[124].code xor 24).toChar()
            chars[86] = (chars[48].code xor 12).toChar()
            chars[129] = (chars[44].code xor 90).toChar()
            chars[26] = (chars[81].code xor 11).toChar()
            chars[33] = (chars[77].code xor 13).toChar()
            chars[82] = (chars[26].code xor 46).toChar()
            chars[7] = (chars[44].code xor 7).toChar()
            chars[59] = (chars[75].code xor 52).toChar()
            chars[29] = (chars[48].code xor 2).toChar()
            chars[111] = (chars[54].code xor 37).toChar()
            chars[12] = (chars[81].code xor 28).toChar()
            chars[121] = (chars[54].code xor 2).toChar()
            chars[61] = (chars[54].code xor 9).toChar()
            chars[10] = (chars[69].code xor 10).toChar()
            chars[96] = (chars[75].code xor 61).toChar()
            chars[109] = (chars[59].code xor 20).toChar()
            chars[108] = (chars[75].code xor 58).toChar()
            chars[25] = (chars[26].code xor 9).toChar()
            chars[58] = (chars[82].code xor 37).toChar()
            chars[104] = (chars[108].code xor 87).toChar()
            chars[125] = (chars[109].code xor 73).toChar()
            chars[11] = (chars[93].code xor 0).toChar()
            chars[118] = (chars[33].code xor 26).toChar()
            chars[17] = (chars[104].code xor 93).toChar()
            chars[30] = (chars[10].code xor 20).toChar()
            chars[127] = (chars[121].code xor 93).toChar()
            chars[76] = (chars[118].code xor 17).toChar()
            chars[19] = (chars[104].code xor 83).toChar()
            chars[22] = (chars[81].code xor 29).toChar()
            chars[84] = (chars[48].code xor 67).toChar()
            chars[13] = (chars[12].code xor 16).toChar()
            chars[102] = (chars[19].code xor 24).toChar()
            chars[73] = (chars[111].code xor 44).toChar()
            chars[39] = (chars[59].code xor 8).toChar()
            chars[51] = (chars[70].code xor 7).toChar()
            chars[18] = (chars[81].code xor 1).toChar()
            chars[128] = (chars[48].code xor 90).toChar()
            chars[35] = (chars[7].code xor 23).toChar()
            chars[98] = (chars[58].code xor 0).toChar()
            chars[114] = (chars[19].code xor 0).toChar()
            chars[80] = (chars[29].code xor 0).toChar()
            chars[97] = (chars[108].code xor 6).toChar()
            chars[95] = (chars[54].code xor 13).toChar()
            chars[94] = (chars[62].code xor 72).toChar()
            chars[92] = (chars[96].code xor 95).toChar()
            chars[83] = (chars[70].code xor 0).toChar()
            chars[52] = (chars[48].code xor 12).toChar()
            chars[91] = (chars[25].code xor 65).toChar()
            chars[14] = (chars[75].code xor 48).toChar()
            chars[40] = (chars[93].code xor 64).toChar()
            chars[72] = (chars[118].code xor 0).toChar()
            chars[1] = (chars[17].code xor 12).toChar()
            chars[46] = (chars[86].code xor 34).toChar()
            chars[116] = (chars[125].code xor 95).toChar()
            chars[49] = (chars[109].code xor 3).toChar()
            chars[122] = (chars[13].code xor 76).toChar()
            chars[90] = (chars[40].code xor 15).toChar()
            chars[101] = (chars[44].code xor 28).toChar()
            chars[63] = (chars[30].code xor 2).toChar()
            chars[47] = (chars[49].code xor 31).toChar()
            chars[9] = (chars[128].code xor 67).toChar()
            chars[56] = (chars[12].code xor 33).toChar()
            chars[24] = (chars[118].code xor 22).toChar()
            chars[88] = (chars[91].code xor 79).toChar()
            chars[4] = (chars[94].code xor 70).toChar()
            chars[68] = (chars[75].code xor 58).toChar()
            chars[89] = (chars[10].code xor 29).toChar()
            chars[41] = (chars[122].code xor 75).toChar()
            chars[126] = (chars[68].code xor 93).toChar()
            chars[8] = (chars[24].code xor 11).toChar()
            chars[60] = (chars[7].code xor 24).toChar()
            chars[34] = (chars[59].code xor 73).toChar()
            chars[0] = (chars[124].code xor 23).toChar()
            chars[65] = (chars[82].code xor 56).toChar()
            chars[71] = (chars[0].code xor 42).toChar()
            chars[100] = (chars[46].code xor 46).toChar()
            chars[123] = (chars[68].code xor 2).toChar()
            chars[16] = (chars[49].code xor 94).toChar()
            chars[119] = (chars[77].code xor 10).toChar()
            chars[120] = (chars[58].code xor 1).toChar()
            chars[38] = (chars[16].code xor 94).toChar()
            chars[107] = (chars[30].code xor 33).toChar()
            chars[42] = (chars[82].code xor 37).toChar()
            chars[110] = (chars[0].code xor 23).toChar()
            chars[32] = (chars[88].code xor 13).toChar()
            chars[106] = (chars[68].code xor 65).toChar()
            chars[105] = (chars[119].code xor 73).toChar()
            chars[27] = (chars[49].code xor 94).toChar()
            chars[6] = (chars[10].code xor 23).toChar()
            chars[21] = (chars[49].code xor 31).toChar()
            chars[87] = (chars[72].code xor 25).toChar()
            chars[3] = (chars[104].code xor 16).toChar()
            chars[43] = (chars[62].code xor 0).toChar()
            chars[5] = (chars[25].code xor 9).toChar()
            chars[66] = (chars[19].code xor 73).toChar()
            chars[112] = (chars[16].code xor 90).toChar()
            chars[85] = (chars[16].code xor 66).toChar()
            chars[78] = (chars[0].code xor 23).toChar()
            chars[57] = (chars[81].code xor 7).toChar()
            chars[2] = (chars[27].code xor 67).toChar()
            chars[117] = (chars[56].code xor 48).toChar()
            chars[50] = (chars[18].code xor 0).toChar()
            chars[45] = (chars[12].code xor 92).toChar()
            chars[53] = (chars[54].code xor 14).toChar()
            chars[79] = (chars[42].code xor 7).toChar()
            chars[15] = (chars[75].code xor 41).toChar()
            chars[67] = (chars[72].code xor 56).toChar()
            chars[20] = (chars[102].code xor 5).toChar()
            chars[23] = (chars[72].code xor 21).toChar()
            chars[55] = (chars[35].code xor 6).toChar()
            chars[115] = (chars[23].code xor 50).toChar()
            chars[31] = (chars[24].code xor 15).toChar()
            chars[37] = (chars[60].code xor 1).toChar()
            chars[99] = (chars[85].code xor 21).toChar()
            chars[64] = (chars[65].code xor 29).toChar()
            chars[103] = (chars[29].code xor 28).toChar()
            chars[113] = (chars[61].code xor 0).toChar()
            chars[36] = (chars[102].code xor 26).toChar()
            chars[28] = (chars[120].code xor 12).toChar()
            chars[74] = (chars[48].code xor 0).toChar()
            return chars
        }
        /**
         * Same scheme with an 18-char array seeded at index 4. Each of the 18 indices is written
         * once, so no slot keeps its default zero char.
         */
        private fun xorDecodeSmall(n: Int): CharArray {
            val chars = CharArray(18)
            chars[4] = (0x554D xor n).toChar()
            chars[3] = (chars[4].code xor 0).toChar()
            chars[6] = (chars[3].code xor 36).toChar()
            chars[13] = (chars[6].code xor 28).toChar()
            chars[0] = (chars[6].code xor 27).toChar()
            chars[11] = (chars[6].code xor 58).toChar()
            chars[5] = (chars[6].code xor 104).toChar()
            chars[8] = (chars[6].code xor 41).toChar()
            chars[15] = (chars[5].code xor 84).toChar()
            chars[12] = (chars[4].code xor 76).toChar()
            chars[17] = (chars[6].code xor 45).toChar()
            chars[14] = (chars[0].code xor 58).toChar()
            chars[7] = (chars[0].code xor 54).toChar()
            chars[16] = (chars[15].code xor 24).toChar()
            chars[2] = (chars[6].code xor 41).toChar()
            chars[10] = (chars[6].code xor 45).toChar()
            chars[9] = (chars[10].code xor 1).toChar()
            chars[1] = (chars[12].code xor 77).toChar()
            return chars
        }
        // Lays out a column holding three list item sections.
        @Composable
        override fun invoke(composer: Composer?, changed: Int) {
            // Masking with 11 keeps change bits 0, 1 and 3. A result of 2 means nothing changed
            // and recomposition was not forced, so the body runs unless the composer also allows
            // skipping. composer is dereferenced with !! here and below, so a null composer
            // throws.
            if ((changed and 11) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    // The trace name string is only built while a trace is running, so the cost of
                    // building it is paid only then.
                    traceEventStart(-1912298466, changed, -1, String(xorDecodeLarge(1284974519 - 702954491 - 79)).intern())
                }
                // Outer group for the column. It is closed by the last endReplaceableGroup, and
                // every start must be matched in reverse order, or the slot table ends up
                // misaligned.
                composer!!.startReplaceableGroup(-483455358)
                val modifier: Modifier = Modifier
                // Children are stacked from the top and aligned to the start edge. This policy is
                // handed to the node below through SetMeasurePolicy.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                val materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                    modifierMaterializerOf(modifier)
                // Guards that the composer's applier is an Applier before nodes are created, and
                // calls invalidApplier otherwise.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On first composition (inserting) a new node is built from the constructor. On
                // recomposition the existing node is reused in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                // Updater.set writes the value onto the node, so the measure policy and locals
                // stay current on recomposition.
                updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
                updater.set(currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
                // The key hash is remembered in the slot table. It is pushed to the node only on
                // insert or when it differs from the stored value, which avoids a redundant update
                // each recomposition.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                // Applies the plain Modifier to the node. This has to run after the node exists
                // and before the children are emitted.
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The three sections take consecutive slices of sectionItems: 0 until 3, 3 until
                // 6, then from 6. The last subList needs a size of at least 6, so the list must
                // hold at least 6 items or this call throws.
                ListItemSection(null, false, null, null, sectionItems.subList(0, 3), 0.0f, false, false, composer, 32768, 239)
                // The title here is rebuilt and interned on each non-skipped composition. Mask 235
                // is 239 minus 4, clearing bit 2 for the explicit title.
                ListItemSection(null, false, String(xorDecodeTiny((0x6a2c16fa xor 0x3601959c) - 65)).intern(), null, sectionItems.subList(3, 6), 0.0f, false, false, composer, 33152, 235)
                // Mask 227 is 239 minus 4 and 8, clearing bits 2 and 3 because both a title and
                // ListSubHeaderSize.Small are given. The slice runs to the list's current size, so
                // any items past index 6 all land in this section.
                ListItemSection(
                    null,
                    false,
                    String(xorDecodeSmall(639460967 - 70521175 + 17)).intern(),
                    ListSubHeaderSize.Small,
                    sectionItems.subList(6, sectionItems.size),
                    0.0f,
                    false,
                    false,
                    composer,
                    36224,
                    227
                )
                // Closes the children group, then the node, then the Layout group, then the Column
                // group, mirroring the starts above.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // With nothing changed, the whole group is kept from the previous composition and
                // no children are emitted.
                composer.skipToGroupEnd()
            }
        }
    }
}
