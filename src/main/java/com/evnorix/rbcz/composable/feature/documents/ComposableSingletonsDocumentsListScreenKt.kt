/*
 * Builds fixed composable lambdas for the documents list. One of them renders DocumentListContent
 * with sample data: a remembered nav controller, a two-entry map keyed by header type, and the
 * FromBank tab. The sample texts come from four private helpers. Each helper fills a CharArray
 * from one seed character and a chain of XORs, and the caller wraps the result in a String and
 * interns it. No mutable state is kept.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.response.Document

/**
 * As a Kotlin object, its lambdas are created once when the object is first used and are then
 * shared by every caller.
 */
object ComposableSingletonsDocumentsListScreenKt {
    val lambda1: @Composable () -> Unit = {}

    /**
     * Empty item content for a lazy list; it emits no UI.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {}

    /**
     * Each header type maps to a one-element list whose item carries the same header type as its
     * key. rememberNavController keeps one controller across recompositions.
     */
    val lambda3: @Composable () -> Unit = {
        val previewNavController = rememberNavController()
        DocumentListContent(
            previewNavController,
            {},
            false,
            mapOf(
                DocumentsListItemHeaderType.Bank to listOf(
                    DocumentListItem(
                        Document(
                            "",
                            String(previewBankText((0x756213b3 xor 0x6acc85f3) + 113)).intern(),
                            null, null, null, null, null, false,
                            String(previewBankSecondText((4 - 1503186868) xor 0xfe701d82.toInt())).intern(),
                            null, null, null, null
                        ),
                        DocumentsListItemHeaderType.Bank
                    )
                ),
                DocumentsListItemHeaderType.ForUpload to listOf(
                    DocumentListItem(
                        Document(
                            "",
                            String(previewUploadText(1322856915 + 411376764 - 82)).intern(),
                            null, null, null, null, null, false,
                            String(previewUploadSecondText(1972149484 - 867863032 - 5)).intern(),
                            null, null, null, null, true
                        ),
                        DocumentsListItemHeaderType.ForUpload
                    )
                )
            ),
            DocumentsListTabType.FromBank,
            {}
        )
    }

    // Assembles a preview string from its encoded characters.
    private fun previewUploadText(i: Int): CharArray {
        // Slot 10 is the seed. Only the low 16 bits of 0x4ddd xor i survive toChar(), and every
        // other slot is derived from a slot already filled, so these statements must stay in this
        // order.
        val cs = CharArray(18)
        cs[10] = (0x4ddd xor i).toChar()
        cs[6] = (cs[10].code xor 0x4e).toChar()
        cs[13] = (cs[6].code xor 6).toChar()
        cs[7] = (cs[10].code xor 0x54).toChar()
        cs[0] = (cs[7].code xor 0x30).toChar()
        // Uses the same source and mask as cs[6], so cs[16] always equals cs[6].
        cs[16] = (cs[10].code xor 0x4e).toChar()
        cs[17] = (cs[6].code xor 0x83).toChar()
        cs[5] = (cs[6].code xor 0xb).toChar()
        cs[12] = (cs[10].code xor 0x41).toChar()
        cs[4] = (cs[0].code xor 0x29).toChar()
        cs[9] = (cs[4].code xor 6).toChar()
        cs[2] = (cs[0].code xor 0x2f).toChar()
        // cs[17] is cs[6] xor 0x83, so applying 0x83 again makes cs[11] equal to cs[6].
        cs[11] = (cs[17].code xor 0x83).toChar()
        cs[14] = (cs[6].code xor 0x1c).toChar()
        cs[1] = (cs[11].code xor 1).toChar()
        cs[8] = (cs[0].code xor 0x64).toChar()
        cs[3] = (cs[14].code xor 7).toChar()
        cs[15] = (cs[4].code xor 0x8c).toChar()
        // Each of the 18 slots is assigned exactly once, so none keeps its zero default.
        return cs
    }

    // Assembles a preview string from its encoded characters.
    private fun previewBankSecondText(i: Int): CharArray {
        val cs = CharArray(10)
        cs[6] = (0x2de0 xor i).toChar()
        cs[2] = (cs[6].code xor 0x1c).toChar()
        cs[3] = (cs[6].code xor 3).toChar()
        // Uses the same source and mask as cs[2], so the two slots always match.
        cs[5] = (cs[6].code xor 0x1c).toChar()
        cs[0] = (cs[5].code xor 0x1f).toChar()
        cs[9] = (cs[3].code xor 5).toChar()
        cs[4] = (cs[5].code xor 0x1e).toChar()
        cs[1] = (cs[2].code xor 0x18).toChar()
        cs[8] = (cs[4].code xor 2).toChar()
        cs[7] = (cs[9].code xor 4).toChar()
        return cs
    }

    // Assembles a preview string from its encoded characters.
    private fun previewUploadSecondText(i: Int): CharArray {
        val cs = CharArray(10)
        cs[3] = (0x12de xor i).toChar()
        cs[7] = (cs[3].code xor 1).toChar()
        cs[6] = (cs[7].code xor 2).toChar()
        // XOR with 0 leaves the value unchanged, so cs[4] always equals cs[7].
        cs[4] = (cs[7].code xor 0).toChar()
        cs[0] = (cs[4].code xor 1).toChar()
        cs[8] = (cs[7].code xor 2).toChar()
        cs[2] = (cs[6].code xor 0x1c).toChar()
        cs[1] = (cs[6].code xor 4).toChar()
        cs[5] = (cs[6].code xor 0x1c).toChar()
        cs[9] = (cs[8].code xor 6).toChar()
        return cs
    }

    // Assembles a preview string from its encoded characters.
    private fun previewBankText(i: Int): CharArray {
        val cs = CharArray(16)
        // toChar() drops the high bits of 0xffff96df, so only the low 16 bits of the XOR with i
        // seed cs[13].
        cs[13] = (0xffff96df.toInt() xor i).toChar()
        cs[1] = (cs[13].code xor 1).toChar()
        cs[8] = (cs[13].code xor 0x4e).toChar()
        cs[15] = (cs[13].code xor 0x17).toChar()
        cs[14] = (cs[13].code xor 5).toChar()
        cs[2] = (cs[8].code xor 0x4b).toChar()
        cs[3] = (cs[2].code xor 0x1e).toChar()
        cs[12] = (cs[15].code xor 0x18).toChar()
        cs[11] = (cs[12].code xor 3).toChar()
        cs[0] = (cs[12].code xor 0x25).toChar()
        cs[10] = (cs[11].code xor 0x42).toChar()
        cs[6] = (cs[12].code xor 0xf).toChar()
        cs[7] = (cs[10].code xor 0x54).toChar()
        cs[9] = (cs[15].code xor 3).toChar()
        cs[5] = (cs[6].code xor 0xb).toChar()
        cs[4] = (cs[2].code xor 6).toChar()
        return cs
    }
}
