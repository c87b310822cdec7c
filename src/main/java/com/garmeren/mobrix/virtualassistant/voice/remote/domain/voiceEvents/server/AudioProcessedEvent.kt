/*
 * Models a server voice event that reports processed audio, and gives it a hand-written
 * kotlinx.serialization serializer. Each label, element name, serial name and default event type
 * is built at runtime: a CharArray is filled from one starting character through a chain of xor
 * steps using the file's Char.xor helper, then turned into an interned String. In the descriptor,
 * indices 0 to 3 map to eventType, transcript, sequence and errorMessage, and deserialize and
 * serialize both rely on that mapping. Deserialize records which elements were present in a bit
 * mask, requires transcript and fills defaults for the rest. Serialize leaves out optional
 * elements that equal their defaults unless the encoder asks for defaults.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The custom serializer replaces the generated one, so any new property must also be added to the
 * descriptor, deserialize and serialize at a matching index.
 */
@Serializable(with = AudioProcessedEvent.Serializer::class)
data class AudioProcessedEvent(
    val eventType: String = defaultEventType(),
    val transcript: String,
    val sequence: Int = 0,
    val errorMessage: String? = null
) {
    /**
     * Builds the text by concatenating four assembled label strings and a closing character with
     * the property values, so a null errorMessage appears as the text "null".
     */
    override fun toString(): String {
        // Each slot gets its character by xor-ing an already-filled slot with a constant; all 30
        // slots are written before the String is built, so no default zero character is left in
        // it.
        val cs = CharArray(30)
        cs[4] = (0xffffb2ff xor 0xffffb290).toInt().toChar()
        cs[22] = cs[4] xor 0xa
        cs[19] = cs[4] xor 0x47
        cs[14] = cs[22] xor 0x20
        cs[11] = cs[22] xor 0x16
        cs[3] = cs[14] xor 0x2c
        cs[21] = cs[4] xor 0x19
        cs[6] = cs[4] xor 0x1d
        cs[26] = cs[21] xor 0xf
        cs[20] = cs[14] xor 0x20
        cs[25] = cs[11] xor 0x27
        cs[10] = cs[14] xor 0x36
        cs[2] = cs[25] xor 0x30
        cs[16] = cs[25] xor 0x31
        cs[8] = cs[20] xor 6
        cs[27] = cs[20] xor 0x15
        cs[1] = cs[8] xor 0x16
        cs[13] = cs[6] xor 0x16
        cs[9] = cs[20] xor 0
        cs[29] = cs[21] xor 0x4b
        cs[15] = cs[16] xor 0x13
        cs[23] = cs[19] xor 0x46
        cs[12] = cs[19] xor 0x4d
        cs[28] = cs[4] xor 0xa
        cs[18] = cs[8] xor 0x17
        cs[5] = cs[1] xor 0x25
        cs[24] = cs[27] xor 4
        cs[17] = cs[16] xor 0xb
        cs[0] = cs[27] xor 0x31
        cs[7] = cs[22] xor 0xa
        // intern() returns the shared pooled String for this text, so each call yields the same
        // instance for equal content.
        val prefix = String(cs).intern()

        // The same pattern runs from a different starting character and fills all 11 slots.
        val cs1 = CharArray(11)
        cs1[8] = (0x3c0 xor 0x3b8).toChar()
        cs1[3] = cs1[8] xor 0xd
        cs1[0] = cs1[8] xor 0x54
        cs1[5] = cs1[8] xor 0x14
        cs1[6] = cs1[8] xor 0x2c
        cs1[10] = cs1[5] xor 0x51
        cs1[7] = cs1[0] xor 0x49
        cs1[4] = cs1[10] xor 0x51
        cs1[2] = cs1[4] xor 0xa
        cs1[9] = cs1[4] xor 0x18
        cs1[1] = cs1[2] xor 0x46
        val transcriptLabel = String(cs1).intern()

        val cs2 = CharArray(13)
        cs2[7] = (0xffffb2f9 xor 0xffffb28a).toInt().toChar()
        cs2[12] = cs2[7] xor 0x4e
        cs2[3] = cs2[12] xor 0x49
        cs2[4] = cs2[3] xor 0x15
        cs2[5] = cs2[3] xor 0
        cs2[2] = cs2[5] xor 7
        cs2[1] = cs2[12] xor 0x1d
        cs2[6] = cs2[3] xor 1
        cs2[11] = cs2[2] xor 0x16
        cs2[9] = cs2[2] xor 0x1c
        cs2[8] = cs2[7] xor 0x30
        cs2[10] = cs2[8] xor 0x27
        cs2[0] = cs2[11] xor 0x49
        val sequenceLabel = String(cs2).intern()

        val cs3 = CharArray(16)
        cs3[14] = (0xfffffd78 xor 0xfffffd1d).toInt().toChar()
        cs3[2] = cs3[14] xor 0x16
        cs3[11] = cs3[2] xor 0
        cs3[0] = cs3[11] xor 0x5f
        cs3[1] = cs3[2] xor 0x53
        cs3[12] = cs3[14] xor 4
        cs3[7] = cs3[1] xor 0x53
        cs3[6] = cs3[7] xor 6
        cs3[9] = cs3[7] xor 0x16
        cs3[5] = cs3[7] xor 7
        cs3[8] = cs3[14] xor 0x28
        cs3[4] = cs3[9] xor 4
        cs3[13] = cs3[1] xor 0x47
        cs3[10] = cs3[5] xor 7
        cs3[3] = cs3[5] xor 0
        cs3[15] = cs3[5] xor 0x49
        val errorMessageLabel = String(cs3).intern()

        // Single-character suffix made from the xor of two constants and appended last.
        val suffix = String(charArrayOf((0x3f29 xor 0x3f00).toChar())).intern()

        return prefix + eventType + transcriptLabel + transcript + sequenceLabel + sequence +
            errorMessageLabel + errorMessage + suffix
    }

    /**
     * The opt-in is needed for throwMissingFieldException, which is internal kotlinx.serialization
     * API, used in deserialize.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object Serializer : KSerializer<AudioProcessedEvent> {
        /**
         * The serial name is the 102-character array from serialNameChars, built from the seed
         * given here; the builder block then declares four elements in index order 0 to 3.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            String(serialNameChars(620846116 - -1517842734 + 74)).intern()
        ) {
            // Element 0 name: all ten slots come from one starting character through xor steps.
            val eventTypeName = CharArray(10)
            eventTypeName[5] = (0x5331 xor 0x536e).toChar()
            eventTypeName[7] = eventTypeName[5] xor 0x26
            eventTypeName[4] = eventTypeName[5] xor 0x2b
            eventTypeName[6] = eventTypeName[5] xor 0x2b
            eventTypeName[8] = eventTypeName[4] xor 4
            eventTypeName[9] = eventTypeName[4] xor 0x11
            eventTypeName[2] = eventTypeName[4] xor 0x11
            eventTypeName[3] = eventTypeName[8] xor 0x1e
            eventTypeName[0] = eventTypeName[8] xor 0x15
            eventTypeName[1] = eventTypeName[7] xor 0xf
            // Marked optional because deserialize supplies defaultEventType() when it is absent.
            element(String(eventTypeName).intern(), String.serializer().descriptor, isOptional = true)

            val transcriptName = CharArray(9)
            transcriptName[2] = (0x5a9e xor 0x5af2).toChar()
            transcriptName[8] = transcriptName[2] xor 0x18
            transcriptName[0] = transcriptName[2] xor 0xa
            transcriptName[5] = transcriptName[0] xor 0x12
            transcriptName[4] = transcriptName[5] xor 0x2b
            transcriptName[3] = transcriptName[8] xor 0x18
            transcriptName[1] = transcriptName[5] xor 1
            transcriptName[7] = transcriptName[3] xor 0x14
            transcriptName[6] = transcriptName[2] xor 9
            // The only required element; deserialize rejects input without it.
            element(String(transcriptName).intern(), String.serializer().descriptor, isOptional = false)

            val sequenceName = CharArray(11)
            sequenceName[3] = (0x78a xor 0x7fe).toChar()
            sequenceName[0] = sequenceName[3] xor 7
            sequenceName[4] = sequenceName[3] xor 1
            sequenceName[7] = sequenceName[0] xor 0x10
            sequenceName[6] = sequenceName[4] xor 0x2a
            sequenceName[10] = sequenceName[3] xor 0x11
            sequenceName[5] = sequenceName[0] xor 0
            sequenceName[9] = sequenceName[3] xor 0x10
            sequenceName[1] = sequenceName[0] xor 7
            sequenceName[8] = sequenceName[7] xor 0xc
            sequenceName[2] = sequenceName[4] xor 0x14
            // Optional Int; an absent value stays at 0, which matches the constructor default.
            element(String(sequenceName).intern(), Int.serializer().descriptor, isOptional = true)

            val errorMessageName = CharArray(14)
            errorMessageName[7] = (0xffffa49a xor 0xffffa4f7).toInt().toChar()
            errorMessageName[10] = errorMessageName[7] xor 0x1e
            errorMessageName[12] = errorMessageName[7] xor 0xa
            errorMessageName[2] = errorMessageName[12] xor 6
            errorMessageName[11] = errorMessageName[2] xor 0
            errorMessageName[5] = errorMessageName[10] xor 0
            errorMessageName[9] = errorMessageName[5] xor 0
            errorMessageName[13] = errorMessageName[11] xor 4
            errorMessageName[6] = errorMessageName[13] xor 0x3a
            errorMessageName[4] = errorMessageName[13] xor 0x10
            errorMessageName[8] = errorMessageName[9] xor 0x16
            errorMessageName[3] = errorMessageName[4] xor 1
            errorMessageName[0] = errorMessageName[3] xor 7
            errorMessageName[1] = errorMessageName[12] xor 0x13
            // Uses the nullable String descriptor so an explicit null in the input is accepted for
            // index 3.
            element(
                String(errorMessageName).intern(),
                String.serializer().nullable.descriptor,
                isOptional = true
            )
        }

        /**
         * Reads a structure in one of two ways and then enforces the required transcript element.
         * Example: input with only elements 1 and 2 sets seen to 2 or 4 = 6. The check 6 and 2 = 2
         * passes, bit 1 is clear so eventType becomes defaultEventType(), and errorMessage stays
         * null.
         */
        override fun deserialize(decoder: Decoder): AudioProcessedEvent {
            // Reads the property once into a local so every call below uses the same descriptor.
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var eventType: String? = null
            var transcript: String? = null
            // Starts at the constructor default so a missing element needs no separate default
            // step.
            var sequence = 0
            var errorMessage: String? = null
            // Bit mask of the elements present in the input
            var seen = 0
            // Sequential mode is chosen by the decoder. In that mode, every element is read in
            // index order and no element can be missing.
            if (composite.decodeSequentially()) {
                eventType = composite.decodeStringElement(descriptor, 0)
                transcript = composite.decodeStringElement(descriptor, 1)
                sequence = composite.decodeIntElement(descriptor, 2)
                // In sequential mode there is no earlier value, so null is passed as the previous
                // value.
                errorMessage = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                // 15 sets bits 1, 2, 4 and 8, marking all four elements present.
                seen = 15
            } else {
                var reading = true
                // Index mode: the decoder returns element indices in the order they appear until
                // DECODE_DONE. If an index repeats, the later value overwrites the earlier one.
                while (reading) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        // Ends the loop. Validation happens only after endStructure.
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            eventType = composite.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            transcript = composite.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            sequence = composite.decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            // The current errorMessage is passed as the previous value, so a
                            // repeated index 3 is decoded with the prior result available.
                            errorMessage = composite.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                String.serializer(),
                                errorMessage
                            )
                            seen = seen or 8
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // Closes the structure before validating, so the decoder finishes consuming input even
            // when the missing-field check then throws.
            composite.endStructure(descriptor)
            // The transcript element is required
            if ((seen and 2) != 2) {
                // Compares the seen mask against mask 2 to report transcript as missing, using the
                // descriptor's element names.
                throwMissingFieldException(seen, 2, descriptor)
            }
            // The force unwraps hold because of the checks above: bit 2 guarantees transcript was
            // set, and eventType is unwrapped only when bit 1 is set.
            return AudioProcessedEvent(
                eventType = if ((seen and 1) == 0) defaultEventType() else eventType!!,
                transcript = transcript!!,
                sequence = sequence,
                errorMessage = errorMessage
            )
        }

        /**
         * Writes transcript always and each optional element only when it differs from its default
         * or when the encoder requests defaults. Example: sequence 0 with defaults not requested
         * is left out, and deserialize restores 0.
         */
        override fun serialize(encoder: Encoder, value: AudioProcessedEvent) {
            val descriptor = descriptor
            val composite = encoder.beginStructure(descriptor)
            // The default used for this comparison comes from eventTypeDefault(), which is a
            // separate function from the defaultEventType() used by the constructor and
            // deserialize.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.eventType != eventTypeDefault()) {
                composite.encodeStringElement(descriptor, 0, value.eventType)
            }
            // Transcript has no default, so it is written unconditionally.
            composite.encodeStringElement(descriptor, 1, value.transcript)
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.sequence != 0) {
                composite.encodeIntElement(descriptor, 2, value.sequence)
            }
            // A null errorMessage is written only when defaults are requested; otherwise the
            // element is omitted and decodes back to null.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.errorMessage != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.errorMessage)
            }
            composite.endStructure(descriptor)
        }

        // Default event type value compared against when deciding whether to write element 0
        private fun eventTypeDefault(): String {
            // Fifteen slots filled from one starting character through xor steps, then interned.
            // The result is rebuilt on every serialize call.
            val cs = CharArray(15)
            cs[7] = (0x3792 xor 0x37e0).toChar()
            cs[3] = cs[7] xor 0x1b
            cs[1] = cs[3] xor 0x1c
            cs[8] = cs[1] xor 0x1a
            cs[11] = cs[3] xor 0x1a
            cs[12] = cs[8] xor 0x1c
            cs[0] = cs[3] xor 8
            cs[13] = cs[1] xor 0x10
            cs[5] = cs[3] xor 0x36
            cs[14] = cs[0] xor 5
            cs[4] = cs[0] xor 0xe
            cs[2] = cs[13] xor 1
            cs[10] = cs[5] xor 0x3a
            cs[6] = cs[7] xor 2
            cs[9] = cs[7] xor 0x11
            return String(cs).intern()
        }

        /**
         * Builds the 102-character serial name used by the descriptor. Only slot 76 depends on the
         * seed, and every other slot is derived from it through xor chains, so a different seed
         * changes every character.
         */
        private fun serialNameChars(seed: Int): CharArray {
            val cs = CharArray(102)
            // The seed is xor-ed with a fixed Int mask and narrowed to a Char, which keeps only
            // the low 16 bits.
            cs[76] = (0xffffcdef.toInt() xor seed).toChar()
            cs[100] = cs[76] xor 0x1d
            cs[3] = cs[100] xor 0x40
            cs[51] = cs[100] xor 0xb
            cs[93] = cs[51] xor 0x16
            cs[0] = cs[3] xor 0x4d
            cs[92] = cs[51] xor 0
            cs[64] = cs[93] xor 5
            cs[69] = cs[92] xor 0x20
            cs[57] = cs[69] xor 0x21
            cs[87] = cs[69] xor 0x2a
            cs[23] = cs[3] xor 0x5c
            cs[83] = cs[64] xor 0x37
            cs[85] = cs[23] xor 0x16
            cs[42] = cs[51] xor 0x11
            cs[35] = cs[76] xor 0
            cs[34] = cs[85] xor 5
            cs[9] = cs[57] xor 1
            cs[86] = cs[87] xor 6
            cs[29] = cs[87] xor 0x1d
            cs[95] = cs[3] xor 0x4b
            cs[49] = cs[3] xor 0
            cs[70] = cs[86] xor 0x1f
            cs[60] = cs[29] xor 0x13
            cs[5] = cs[76] xor 0x11
            cs[56] = cs[100] xor 0x40
            cs[73] = cs[51] xor 0x11
            cs[32] = cs[86] xor 8
            cs[10] = cs[85] xor 0x16
            cs[74] = cs[57] xor 0x17
            cs[19] = cs[56] xor 0
            cs[55] = cs[9] xor 0
            cs[71] = cs[29] xor 0x17
            cs[94] = cs[83] xor 0x32
            cs[50] = cs[85] xor 0x16
            cs[80] = cs[19] xor 0x4b
            cs[66] = cs[92] xor 0xc
            cs[40] = cs[3] xor 0x4f
            cs[18] = cs[60] xor 0xd
            cs[59] = cs[29] xor 0x1f
            cs[27] = cs[42] xor 2
            cs[8] = cs[71] xor 0x11
            cs[78] = cs[70] xor 4
            cs[11] = cs[64] xor 0x18
            cs[58] = cs[80] xor 0xa
            cs[16] = cs[93] xor 0x1d
            cs[41] = cs[51] xor 0xb
            cs[61] = cs[19] xor 0x47
            cs[6] = cs[42] xor 0x1d
            cs[20] = cs[42] xor 0x19
            cs[88] = cs[100] xor 0x3e
            cs[25] = cs[6] xor 0x11
            cs[24] = cs[49] xor 0x47
            cs[91] = cs[49] xor 0x4d
            cs[46] = cs[49] xor 0x47
            cs[90] = cs[95] xor 0xa
            cs[63] = cs[95] xor 0x4b
            cs[98] = cs[55] xor 0x13
            cs[33] = cs[66] xor 5
            cs[17] = cs[90] xor 0xe
            cs[99] = cs[73] xor 0x11
            cs[101] = cs[51] xor 0x11
            cs[96] = cs[19] xor 0x4a
            cs[79] = cs[24] xor 0x1f
            cs[89] = cs[57] xor 0x16
            cs[97] = cs[71] xor 0x20
            cs[72] = cs[18] xor 2
            cs[52] = cs[16] xor 3
            cs[4] = cs[99] xor 0x17
            cs[53] = cs[60] xor 0xe
            cs[37] = cs[56] xor 0x47
            cs[38] = cs[69] xor 0x36
            cs[62] = cs[20] xor 3
            cs[30] = cs[6] xor 0x1d
            cs[81] = cs[83] xor 0x33
            cs[12] = cs[72] xor 0xf
            cs[21] = cs[5] xor 0xd
            cs[26] = cs[38] xor 0x5d
            cs[43] = cs[35] xor 0x5d
            cs[1] = cs[12] xor 0xe
            cs[65] = cs[101] xor 0x1b
            cs[48] = cs[100] xor 0xb
            cs[47] = cs[101] xor 0x17
            cs[39] = cs[49] xor 0x5a
            cs[13] = cs[35] xor 7
            cs[31] = cs[16] xor 0x1b
            cs[54] = cs[50] xor 6
            cs[15] = cs[46] xor 6
            cs[67] = cs[57] xor 7
            cs[2] = cs[16] xor 3
            cs[22] = cs[67] xor 1
            cs[82] = cs[81] xor 0x5c
            cs[28] = cs[48] xor 0xc
            cs[44] = cs[76] xor 5
            cs[75] = cs[56] xor 0
            cs[84] = cs[42] xor 1
            cs[68] = cs[70] xor 0x13
            cs[45] = cs[68] xor 0xa
            cs[77] = cs[52] xor 8
            cs[7] = cs[88] xor 0x3e
            cs[14] = cs[11] xor 7
            cs[36] = cs[87] xor 0x1c
            // Returns the raw array; the descriptor wraps it in an interned String.
            return cs
        }
    }
}

// Value used for eventType when it is not given
private fun defaultEventType(): String {
    // Top-level so the constructor default and deserialize share it. It assembles 15 characters
    // from one starting character through xor steps and interns the result.
    val cs = CharArray(15)
    cs[0] = (0xffffa500 xor 0xffffa561).toInt().toChar()
    cs[12] = cs[0] xor 0x12
    cs[7] = cs[12] xor 1
    cs[9] = cs[12] xor 0x10
    cs[11] = cs[12] xor 0
    cs[14] = cs[12] xor 0x17
    cs[10] = cs[0] xor 4
    cs[3] = cs[11] xor 0x1a
    cs[5] = cs[14] xor 0x3b
    cs[13] = cs[7] xor 0x17
    cs[6] = cs[10] xor 0x15
    cs[4] = cs[6] xor 0x1f
    cs[8] = cs[0] xor 0xe
    cs[1] = cs[4] xor 0x1a
    cs[2] = cs[1] xor 0x11
    return String(cs).intern()
}

/**
 * Kotlin's Char has no xor, so this xors the character's code with the mask and converts back.
 * Results above 0xFFFF are truncated to 16 bits by toChar().
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()
