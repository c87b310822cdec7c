/*
 * Models a request to synthesize a text with a given voice, and gives it a hand-written
 * kotlinx.serialization serializer in place of a generated one. The serializer describes two
 * string elements, reads them in either sequential or indexed order, and writes them back. While
 * reading, it records which elements arrived in a bit mask, so a missing voice raises a
 * missing-field error while a missing text falls back to the class default. While writing, it
 * leaves out a default text unless the format asks for defaults. The serial name, both element
 * names and the default text are all built at call time from character arrays and interned.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Points the serialization plugin at the nested Serializer, so every lookup of this class's
 * serializer gets that object.
 */
@Serializable(with = TextSynthesizeEvent.Serializer::class)
data class TextSynthesizeEvent(val text: String = defaultText(), val voice: String) {

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object Serializer : KSerializer<TextSynthesizeEvent> {
        /**
         * Built once when the object initializes. Element order fixes the indices used below, with
         * text at 0 and voice at 1, and those indices must stay in step with deserialize and
         * serialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName(1228060146 - -518768614 - 52)) {
            // Marking text optional lets formats accept input without it, which deserialize then
            // covers with the default.
            element<String>(textElementName(), isOptional = true)
            // Voice is declared without isOptional, so the descriptor treats it as required,
            // matching the check in deserialize.
            element<String>(voiceElementName())
        }

        override fun deserialize(decoder: Decoder): TextSynthesizeEvent {
            val composite = decoder.beginStructure(descriptor)
            var text: String? = null
            var voice: String? = null
            // Bit mask of elements read: 1 for text, 2 for voice. For example, input carrying only
            // voice ends with seen equal to 2.
            var seen = 0
            // A format that decodes sequentially delivers every element in descriptor order, so
            // both are read directly and both bits are set at once.
            if (composite.decodeSequentially()) {
                text = composite.decodeStringElement(descriptor, 0)
                voice = composite.decodeStringElement(descriptor, 1)
                seen = 3
            } else {
                while (true) {
                    // Returns the index of the next element present in the input, in any order. A
                    // repeated element overwrites the earlier value and leaves its bit as it was.
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            text = composite.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            voice = composite.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // Closes the structure before validating, so the missing-field check only runs after
            // the whole object has been consumed.
            composite.endStructure(descriptor)
            // The voice element is required, the text element falls back to its default.
            if (seen and 2 != 2) {
                // Passes the seen mask against the required mask 2, so the error can name the
                // voice element through the descriptor.
                throwMissingFieldException(seen, 2, descriptor)
            }
            // With seen equal to 2, seen and 1 is 0, so the constructor's default text is used.
            // With seen equal to 3, both decoded strings are passed.
            return if (seen and 1 == 0) {
                // Voice is non-null here because bit 2 was checked above.
                TextSynthesizeEvent(voice = voice!!)
            } else {
                // Text is non-null because bit 1 is set only after it was decoded, and voice is
                // non-null because of the earlier check.
                TextSynthesizeEvent(text!!, voice!!)
            }
        }

        /**
         * Writes elements by the same indices the descriptor declares, so output stays readable by
         * deserialize above.
         */
        override fun serialize(encoder: Encoder, value: TextSynthesizeEvent) {
            val composite = encoder.beginStructure(descriptor)
            // The text is only written when it differs from its default or defaults are encoded.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != defaultText()) {
                composite.encodeStringElement(descriptor, 0, value.text)
            }
            // Voice is always written, since deserialize rejects input without it.
            composite.encodeStringElement(descriptor, 1, value.voice)
            composite.endStructure(descriptor)
        }

        /**
         * Fills a 10-character array: one character is seeded by xoring two constants, and each
         * later one is xored from a character already filled. The assignment order therefore
         * matters, and reordering the lines would read unset slots.
         */
        private fun textElementName(): String {
            val cs = CharArray(10)
            cs[3] = (0xfffffd37.toInt() xor 0xfffffd59.toInt()).toChar()
            cs[2] = (cs[3].code xor 0xb).toChar()
            cs[6] = (cs[2].code xor 0x11).toChar()
            cs[9] = (cs[6].code xor 0x11).toChar()
            cs[1] = (cs[2].code xor 0x13).toChar()
            cs[8] = (cs[6].code xor 4).toChar()
            cs[5] = (cs[9].code xor 0x3a).toChar()
            cs[0] = (cs[5].code xor 0x3a).toChar()
            cs[4] = (cs[2].code xor 0x11).toChar()
            cs[7] = (cs[3].code xor 0x17).toChar()
            return String(cs).intern()
        }

        /**
         * Same scheme over 4 characters: one character is seeded from a pair of constants, and the
         * other three are derived from characters already set before the result is interned.
         */
        private fun voiceElementName(): String {
            val cs = CharArray(4)
            cs[3] = (0xffffac58.toInt() xor 0xffffac34.toInt()).toChar()
            cs[0] = (cs[3].code xor 0x1f).toChar()
            cs[2] = (cs[0].code xor 0x1e).toChar()
            cs[1] = (cs[3].code xor 0x1f).toChar()
            return String(cs).intern()
        }

        /**
         * Only the character at index 14 depends on the argument i. Every other assignment derives
         * from a character already set, so a different i changes the characters that descend from
         * that seed.
         */
        private fun serialName(i: Int): String {
            val cs = CharArray(102)
            cs[14] = (0x7dcd xor i).toChar()
            cs[25] = (cs[14].code xor 0x11).toChar()
            cs[51] = (cs[25].code xor 0x1d).toChar()
            cs[47] = (cs[51].code xor 6).toChar()
            cs[50] = (cs[51].code xor 0x17).toChar()
            cs[96] = (cs[47].code xor 6).toChar()
            cs[8] = (cs[50].code xor 6).toChar()
            cs[75] = (cs[8].code xor 0x5a).toChar()
            cs[88] = (cs[47].code xor 0x1a).toChar()
            cs[49] = (cs[8].code xor 0x5a).toChar()
            cs[5] = (cs[47].code xor 1).toChar()
            cs[100] = (cs[51].code xor 0xb).toChar()
            cs[12] = (cs[5].code xor 3).toChar()
            cs[92] = (cs[5].code xor 7).toChar()
            cs[94] = (cs[12].code xor 8).toChar()
            cs[2] = (cs[92].code xor 8).toChar()
            cs[67] = (cs[94].code xor 0xa).toChar()
            cs[21] = (cs[14].code xor 6).toChar()
            cs[90] = (cs[47].code xor 0x17).toChar()
            cs[23] = (cs[75].code xor 0x5c).toChar()
            cs[15] = (cs[23].code xor 0x1d).toChar()
            cs[70] = (cs[21].code xor 0x19).toChar()
            cs[74] = (cs[94].code xor 0x1a).toChar()
            cs[61] = (cs[12].code xor 8).toChar()
            cs[17] = (cs[61].code xor 8).toChar()
            cs[77] = (cs[21].code xor 3).toChar()
            cs[95] = (cs[21].code xor 0x15).toChar()
            cs[9] = (cs[14].code xor 0xc).toChar()
            cs[20] = (cs[61].code xor 4).toChar()
            cs[6] = (cs[94].code xor 0).toChar()
            cs[34] = (cs[75].code xor 0x4f).toChar()
            cs[33] = (cs[9].code xor 9).toChar()
            cs[60] = (cs[33].code xor 0xd).toChar()
            cs[99] = (cs[90].code xor 0x11).toChar()
            cs[72] = (cs[25].code xor 0x16).toChar()
            cs[73] = (cs[5].code xor 0x16).toChar()
            cs[35] = (cs[96].code xor 0x16).toChar()
            cs[101] = (cs[35].code xor 7).toChar()
            cs[13] = (cs[99].code xor 0x11).toChar()
            cs[10] = (cs[60].code xor 0x13).toChar()
            cs[30] = (cs[15].code xor 0x1b).toChar()
            cs[66] = (cs[49].code xor 0x47).toChar()
            cs[31] = (cs[8].code xor 1).toChar()
            cs[43] = (cs[33].code xor 0x42).toChar()
            cs[84] = (cs[43].code xor 0x4b).toChar()
            cs[93] = (cs[88].code xor 0xa).toChar()
            cs[78] = (cs[34].code xor 8).toChar()
            cs[76] = (cs[60].code xor 2).toChar()
            cs[58] = (cs[10].code xor 0x1d).toChar()
            cs[55] = (cs[34].code xor 4).toChar()
            cs[46] = (cs[84].code xor 0xc).toChar()
            cs[27] = (cs[84].code xor 0x13).toChar()
            cs[86] = (cs[84].code xor 0x11).toChar()
            cs[65] = (cs[2].code xor 2).toChar()
            cs[57] = (cs[70].code xor 0x12).toChar()
            cs[48] = (cs[46].code xor 0xc).toChar()
            cs[69] = (cs[92].code xor 0x20).toChar()
            cs[97] = (cs[58].code xor 0x2a).toChar()
            cs[80] = (cs[2].code xor 3).toChar()
            cs[36] = (cs[58].code xor 0x1c).toChar()
            cs[29] = (cs[67].code xor 0x11).toChar()
            cs[79] = (cs[55].code xor 0).toChar()
            cs[63] = (cs[73].code xor 0x5a).toChar()
            cs[28] = (cs[86].code xor 0x1d).toChar()
            cs[1] = (cs[13].code xor 0x1b).toChar()
            cs[26] = (cs[55].code xor 0x4b).toChar()
            cs[54] = (cs[67].code xor 0x17).toChar()
            cs[0] = (cs[80].code xor 0xd).toChar()
            cs[44] = (cs[25].code xor 0xe).toChar()
            cs[64] = (cs[30].code xor 2).toChar()
            cs[4] = (cs[44].code xor 4).toChar()
            cs[16] = (cs[92].code xor 0xb).toChar()
            cs[89] = (cs[33].code xor 2).toChar()
            cs[7] = (cs[47].code xor 0xd).toChar()
            cs[62] = (cs[51].code xor 0xb).toChar()
            cs[68] = (cs[27].code xor 0x13).toChar()
            cs[91] = (cs[100].code xor 6).toChar()
            cs[85] = (cs[69].code xor 0x3d).toChar()
            cs[53] = (cs[69].code xor 0x2a).toChar()
            cs[24] = (cs[70].code xor 0x1f).toChar()
            cs[59] = (cs[79].code xor 8).toChar()
            cs[22] = (cs[76].code xor 1).toChar()
            cs[87] = (cs[50].code xor 0x21).toChar()
            cs[71] = (cs[96].code xor 0).toChar()
            cs[56] = (cs[4].code xor 0x5c).toChar()
            cs[32] = (cs[74].code xor 0x12).toChar()
            cs[45] = (cs[16].code xor 1).toChar()
            cs[37] = (cs[93].code xor 0x1a).toChar()
            cs[52] = (cs[92].code xor 8).toChar()
            cs[38] = (cs[6].code xor 0x1a).toChar()
            cs[18] = (cs[80].code xor 2).toChar()
            cs[40] = (cs[56].code xor 0x4f).toChar()
            cs[41] = (cs[13].code xor 0x1a).toChar()
            cs[82] = (cs[55].code xor 0x4b).toChar()
            cs[19] = (cs[38].code xor 0x5d).toChar()
            cs[11] = (cs[34].code xor 0xf).toChar()
            cs[3] = (cs[16].code xor 0x40).toChar()
            cs[39] = (cs[47].code xor 0x17).toChar()
            cs[81] = (cs[17].code xor 0x15).toChar()
            cs[42] = (cs[84].code xor 0x11).toChar()
            cs[83] = (cs[47].code xor 0x37).toChar()
            cs[98] = (cs[36].code xor 5).toChar()
            // Interning returns the canonical instance, so repeated calls yield the same String
            // object for the descriptor name.
            return String(cs).intern()
        }
    }

    /**
     * Holds defaultText so both the constructor default and the serializer's comparison use one
     * source for the default value.
     */
    companion object {
        /**
         * Builds a fresh 15-character array on each call: the first character is seeded from two
         * constants, and each later character is xored from one filled before it. The result is
         * interned, so the constructor and serialize see the same instance.
         */
        private fun defaultText(): String {
            val cs = CharArray(15)
            cs[0] = (0x3352 xor 0x3326).toChar()
            cs[14] = (cs[0].code xor 0x11).toChar()
            cs[7] = (cs[0].code xor 0x1a).toChar()
            cs[8] = (cs[0].code xor 0).toChar()
            cs[6] = (cs[14].code xor 0x1c).toChar()
            cs[1] = (cs[7].code xor 0xb).toChar()
            cs[10] = (cs[6].code xor 0x1c).toChar()
            cs[3] = (cs[7].code xor 0x1a).toChar()
            cs[5] = (cs[3].code xor 7).toChar()
            cs[2] = (cs[5].code xor 0xb).toChar()
            cs[9] = (cs[3].code xor 0x1c).toChar()
            cs[11] = (cs[10].code xor 0x16).toChar()
            cs[13] = (cs[14].code xor 0x1f).toChar()
            cs[12] = (cs[8].code xor 0x1d).toChar()
            cs[4] = (cs[7].code xor 0x31).toChar()
            return String(cs).intern()
        }
    }
}
