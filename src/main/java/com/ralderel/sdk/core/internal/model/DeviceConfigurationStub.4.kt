package com.ralderel.sdk.core.internal.model

import org.json.JSONException
import org.json.JSONObject

class DeviceConfigurationStub(
    @JvmField val resolution: DeviceResolutionApi,
    @JvmField val compressionQuality: DeviceCompressionQualityApi,
    @JvmField val scaleFactor: Double,
    @JvmField val enabled: Boolean,
    @JvmField val count: Int,
    private val colors: Map<ColorProperty, DeviceColorStub>,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val apiVersion: DeviceApiVersionStub,
    @JvmField val visible: Boolean,
    @JvmField val notificationChannel: NotificationChannelConfigurationStub,
    @JvmField val fontScale: Float?,
    @JvmField val incomingCallUiConfiguration: IRalderelIncomingCallUiConfigurationStub,
) {

    // Each helper rebuilds an obfuscated character sequence from the given key.
    companion object {
        private fun decodeFifteenChars(key: Int): CharArray {
            val chars = CharArray(15)
            chars[2] = ((key xor 30118).toChar())
            chars[7] = (chars[2].code xor 57).toChar()
            // xor with 0 copies the character, so slots 12 and 0 always equal slot 2.
            chars[12] = (chars[2].code xor 0).toChar()
            chars[9] = (chars[12].code xor 26).toChar()
            chars[1] = (chars[7].code xor 62).toChar()
            chars[14] = (chars[2].code xor 7).toChar()
            chars[4] = (chars[14].code xor 7).toChar()
            chars[11] = (chars[2].code xor 29).toChar()
            chars[8] = (chars[12].code xor 6).toChar()
            chars[3] = (chars[14].code xor 26).toChar()
            chars[13] = (chars[1].code xor 1).toChar()
            chars[5] = (chars[9].code xor 18).toChar()
            chars[6] = (chars[12].code xor 5).toChar()
            chars[0] = (chars[12].code xor 0).toChar()
            chars[10] = (chars[1].code xor 7).toChar()
            return chars
        }

        /**
         * Same scheme over 12 slots, seeded at slot 5. A different key yields different
         * characters, and nothing here checks the result.
         */
        private fun decodeTwelveChars(key: Int): CharArray {
            val chars = CharArray(12)
            chars[5] = ((key xor 51890).toChar())
            chars[6] = (chars[5].code xor 18).toChar()
            chars[7] = (chars[5].code xor 31).toChar()
            chars[1] = (chars[6].code xor 16).toChar()
            chars[0] = (chars[7].code xor 16).toChar()
            chars[11] = (chars[7].code xor 6).toChar()
            chars[9] = (chars[6].code xor 24).toChar()
            chars[2] = (chars[11].code xor 0).toChar()
            chars[8] = (chars[5].code xor 4).toChar()
            chars[3] = (chars[7].code xor 6).toChar()
            chars[4] = (chars[7].code xor 29).toChar()
            chars[10] = (chars[6].code xor 23).toChar()
            return chars
        }

        /**
         * Seeded at slot 12. Every later slot depends on it through a chain of xors, so changing
         * the key changes all 20 characters.
         */
        private fun decodeTwentyCharsSecond(key: Int): CharArray {
            val chars = CharArray(20)
            chars[12] = ((key xor 59793).toChar())
            chars[15] = (chars[12].code xor 54).toChar()
            chars[9] = (chars[12].code xor 18).toChar()
            chars[17] = (chars[12].code xor 25).toChar()
            chars[4] = (chars[15].code xor 38).toChar()
            chars[7] = (chars[17].code xor 30).toChar()
            chars[10] = (chars[4].code xor 23).toChar()
            chars[6] = (chars[15].code xor 44).toChar()
            chars[2] = (chars[17].code xor 8).toChar()
            chars[14] = (chars[9].code xor 3).toChar()
            chars[0] = (chars[9].code xor 5).toChar()
            chars[8] = (chars[12].code xor 16).toChar()
            chars[5] = (chars[10].code xor 52).toChar()
            chars[13] = (chars[10].code xor 28).toChar()
            chars[19] = (chars[7].code xor 0).toChar()
            chars[3] = (chars[7].code xor 21).toChar()
            chars[16] = (chars[17].code xor 3).toChar()
            chars[1] = (chars[13].code xor 15).toChar()
            chars[18] = (chars[13].code xor 1).toChar()
            chars[11] = (chars[4].code xor 10).toChar()
            return chars
        }

        /**
         * Seeded at slot 23. Slot 17 is filled last from slot 10, so any reorder must keep slot 10
         * assigned before it.
         */
        private fun decodeThirtyOneChars(key: Int): CharArray {
            val chars = CharArray(31)
            chars[23] = ((key xor 17787).toChar())
            chars[16] = (chars[23].code xor 26).toChar()
            chars[28] = (chars[16].code xor 2).toChar()
            chars[8] = (chars[16].code xor 25).toChar()
            chars[6] = (chars[28].code xor 5).toChar()
            chars[25] = (chars[16].code xor 28).toChar()
            chars[10] = (chars[23].code xor 1).toChar()
            chars[5] = (chars[23].code xor 34).toChar()
            chars[7] = (chars[6].code xor 12).toChar()
            chars[1] = (chars[28].code xor 3).toChar()
            chars[14] = (chars[16].code xor 1).toChar()
            chars[22] = (chars[8].code xor 22).toChar()
            chars[26] = (chars[7].code xor 38).toChar()
            chars[18] = (chars[1].code xor 1).toChar()
            chars[24] = (chars[5].code xor 57).toChar()
            chars[4] = (chars[10].code xor 25).toChar()
            chars[21] = (chars[16].code xor 13).toChar()
            chars[30] = (chars[21].code xor 17).toChar()
            chars[12] = (chars[4].code xor 0).toChar()
            chars[19] = (chars[25].code xor 22).toChar()
            chars[3] = (chars[25].code xor 19).toChar()
            chars[20] = (chars[25].code xor 27).toChar()
            chars[0] = (chars[26].code xor 46).toChar()
            chars[11] = (chars[20].code xor 5).toChar()
            chars[29] = (chars[7].code xor 10).toChar()
            chars[2] = (chars[11].code xor 8).toChar()
            chars[27] = (chars[30].code xor 29).toChar()
            chars[13] = (chars[27].code xor 43).toChar()
            chars[15] = (chars[22].code xor 22).toChar()
            chars[9] = (chars[26].code xor 19).toChar()
            chars[17] = (chars[10].code xor 60).toChar()
            return chars
        }

        /**
         * Seeded at slot 2. Slot 14 is an exact copy of slot 2 through xor 0.
         */
        private fun decodeTwentyChars(key: Int): CharArray {
            val chars = CharArray(20)
            chars[2] = ((key xor 4515).toChar())
            chars[11] = (chars[2].code xor 11).toChar()
            chars[7] = (chars[2].code xor 7).toChar()
            chars[8] = (chars[11].code xor 4).toChar()
            chars[1] = (chars[8].code xor 10).toChar()
            chars[15] = (chars[1].code xor 34).toChar()
            chars[17] = (chars[7].code xor 15).toChar()
            chars[14] = (chars[2].code xor 0).toChar()
            chars[4] = (chars[8].code xor 14).toChar()
            chars[18] = (chars[1].code xor 14).toChar()
            chars[5] = (chars[1].code xor 35).toChar()
            chars[12] = (chars[11].code xor 26).toChar()
            chars[19] = (chars[1].code xor 19).toChar()
            chars[9] = (chars[17].code xor 11).toChar()
            chars[3] = (chars[1].code xor 6).toChar()
            chars[13] = (chars[17].code xor 2).toChar()
            chars[10] = (chars[15].code xor 49).toChar()
            chars[0] = (chars[10].code xor 16).toChar()
            chars[16] = (chars[5].code xor 45).toChar()
            chars[6] = (chars[17].code xor 13).toChar()
            return chars
        }

        /**
         * Seeded at slot 1. Slots 5, 13 and 15 are exact copies of slot 2 through xor 0, so these
         * four always match.
         */
        private fun decodeSeventeenChars(key: Int): CharArray {
            val chars = CharArray(17)
            chars[1] = ((key xor 38151).toChar())
            chars[2] = (chars[1].code xor 29).toChar()
            chars[3] = (chars[1].code xor 2).toChar()
            chars[14] = (chars[3].code xor 28).toChar()
            chars[5] = (chars[2].code xor 0).toChar()
            chars[9] = (chars[3].code xor 21).toChar()
            chars[13] = (chars[5].code xor 0).toChar()
            chars[15] = (chars[5].code xor 0).toChar()
            chars[6] = (chars[14].code xor 2).toChar()
            chars[7] = (chars[2].code xor 10).toChar()
            chars[16] = (chars[9].code xor 23).toChar()
            chars[4] = (chars[1].code xor 40).toChar()
            chars[12] = (chars[3].code xor 51).toChar()
            chars[0] = (chars[4].code xor 62).toChar()
            chars[10] = (chars[2].code xor 23).toChar()
            chars[8] = (chars[14].code xor 56).toChar()
            chars[11] = (chars[16].code xor 6).toChar()
            return chars
        }

        /**
         * Seeded at slot 11. Slots 9 and 5 both come from slot 11 xor 10, so they are always
         * equal.
         */
        private fun decodeTwentyTwoChars(key: Int): CharArray {
            val chars = CharArray(22)
            chars[11] = ((key xor 60657).toChar())
            chars[9] = (chars[11].code xor 10).toChar()
            chars[14] = (chars[11].code xor 0).toChar()
            chars[20] = (chars[14].code xor 10).toChar()
            chars[18] = (chars[20].code xor 0).toChar()
            chars[19] = (chars[18].code xor 3).toChar()
            chars[5] = (chars[11].code xor 10).toChar()
            chars[12] = (chars[18].code xor 29).toChar()
            chars[16] = (chars[19].code xor 24).toChar()
            chars[7] = (chars[5].code xor 10).toChar()
            chars[4] = (chars[11].code xor 63).toChar()
            chars[17] = (chars[9].code xor 44).toChar()
            chars[6] = (chars[7].code xor 11).toChar()
            chars[3] = (chars[19].code xor 28).toChar()
            chars[21] = (chars[11].code xor 23).toChar()
            chars[0] = (chars[18].code xor 11).toChar()
            chars[13] = (chars[20].code xor 59).toChar()
            chars[10] = (chars[9].code xor 25).toChar()
            chars[1] = (chars[16].code xor 6).toChar()
            chars[15] = (chars[0].code xor 28).toChar()
            chars[2] = (chars[21].code xor 29).toChar()
            chars[8] = (chars[12].code xor 58).toChar()
            return chars
        }

        /**
         * Seeded at slot 3. Slots 0 and 4 copy slot 11 through xor 0.
         */
        private fun decodeTwentyOneChars(key: Int): CharArray {
            val chars = CharArray(21)
            chars[3] = ((key xor 25482).toChar())
            chars[11] = (chars[3].code xor 29).toChar()
            chars[20] = (chars[11].code xor 7).toChar()
            chars[8] = (chars[11].code xor 12).toChar()
            chars[13] = (chars[20].code xor 15).toChar()
            chars[5] = (chars[3].code xor 21).toChar()
            chars[18] = (chars[20].code xor 9).toChar()
            chars[12] = (chars[3].code xor 23).toChar()
            chars[1] = (chars[3].code xor 26).toChar()
            chars[0] = (chars[11].code xor 0).toChar()
            chars[4] = (chars[0].code xor 0).toChar()
            chars[2] = (chars[18].code xor 14).toChar()
            chars[17] = (chars[13].code xor 19).toChar()
            chars[9] = (chars[5].code xor 19).toChar()
            chars[7] = (chars[11].code xor 63).toChar()
            chars[6] = (chars[13].code xor 13).toChar()
            chars[15] = (chars[4].code xor 36).toChar()
            chars[10] = (chars[0].code xor 29).toChar()
            chars[16] = (chars[18].code xor 6).toChar()
            chars[19] = (chars[13].code xor 8).toChar()
            chars[14] = (chars[12].code xor 15).toChar()
            return chars
        }

        /**
         * Seeded at slot 6. Slots 7 and 9 are both slot 6 xor 44, so they always match.
         */
        private fun decodeElevenChars(key: Int): CharArray {
            val chars = CharArray(11)
            chars[6] = ((key xor 39121).toChar())
            chars[7] = (chars[6].code xor 44).toChar()
            chars[1] = (chars[6].code xor 43).toChar()
            chars[3] = (chars[7].code xor 11).toChar()
            chars[4] = (chars[7].code xor 0).toChar()
            chars[2] = (chars[4].code xor 14).toChar()
            chars[8] = (chars[7].code xor 3).toChar()
            chars[10] = (chars[7].code xor 29).toChar()
            chars[9] = (chars[6].code xor 44).toChar()
            chars[5] = (chars[3].code xor 19).toChar()
            chars[0] = (chars[8].code xor 31).toChar()
            return chars
        }

        /**
         * Seeded at slot 15. Slots 2 and 26 are both slot 25 xor 3, and slots 18 and 12 are both
         * slot 2 xor 29.
         */
        private fun decodeTwentyEightChars(key: Int): CharArray {
            val chars = CharArray(28)
            chars[15] = ((key xor 26026).toChar())
            chars[25] = (chars[15].code xor 15).toChar()
            chars[6] = (chars[25].code xor 2).toChar()
            chars[2] = (chars[25].code xor 3).toChar()
            chars[26] = (chars[25].code xor 3).toChar()
            chars[7] = (chars[26].code xor 10).toChar()
            chars[11] = (chars[2].code xor 10).toChar()
            chars[22] = (chars[7].code xor 1).toChar()
            chars[0] = (chars[25].code xor 8).toChar()
            chars[13] = (chars[6].code xor 44).toChar()
            chars[10] = (chars[6].code xor 24).toChar()
            chars[18] = (chars[2].code xor 29).toChar()
            chars[17] = (chars[15].code xor 4).toChar()
            chars[21] = (chars[10].code xor 24).toChar()
            chars[3] = (chars[22].code xor 20).toChar()
            chars[16] = (chars[26].code xor 4).toChar()
            chars[19] = (chars[6].code xor 1).toChar()
            chars[12] = (chars[2].code xor 29).toChar()
            chars[5] = (chars[22].code xor 11).toChar()
            chars[1] = (chars[15].code xor 17).toChar()
            chars[27] = (chars[26].code xor 29).toChar()
            chars[4] = (chars[21].code xor 52).toChar()
            chars[14] = (chars[12].code xor 19).toChar()
            chars[23] = (chars[12].code xor 49).toChar()
            chars[20] = (chars[0].code xor 17).toChar()
            chars[24] = (chars[11].code xor 10).toChar()
            chars[9] = (chars[4].code xor 53).toChar()
            chars[8] = (chars[1].code xor 58).toChar()
            return chars
        }

        /**
         * Seeded at slot 2. Slots 21 and 5 are xor 0 copies of slots 4 and 15.
         */
        private fun decodeTwentyThreeChars(key: Int): CharArray {
            val chars = CharArray(23)
            chars[2] = ((key xor 49949).toChar())
            chars[6] = (chars[2].code xor 5).toChar()
            chars[20] = (chars[2].code xor 14).toChar()
            chars[19] = (chars[6].code xor 30).toChar()
            chars[4] = (chars[20].code xor 14).toChar()
            chars[11] = (chars[2].code xor 19).toChar()
            chars[21] = (chars[4].code xor 0).toChar()
            chars[3] = (chars[4].code xor 29).toChar()
            chars[9] = (chars[11].code xor 8).toChar()
            chars[7] = (chars[2].code xor 33).toChar()
            chars[22] = (chars[9].code xor 28).toChar()
            chars[0] = (chars[7].code xor 33).toChar()
            chars[12] = (chars[22].code xor 1).toChar()
            chars[15] = (chars[22].code xor 15).toChar()
            chars[5] = (chars[15].code xor 0).toChar()
            chars[17] = (chars[21].code xor 36).toChar()
            chars[13] = (chars[21].code xor 7).toChar()
            chars[16] = (chars[5].code xor 13).toChar()
            chars[8] = (chars[20].code xor 8).toChar()
            chars[10] = (chars[22].code xor 7).toChar()
            chars[18] = (chars[6].code xor 13).toChar()
            chars[14] = (chars[8].code xor 27).toChar()
            chars[1] = (chars[19].code xor 28).toChar()
            return chars
        }

        /**
         * Seeded at slot 10. Slot 21 copies slot 14. Slots 5 and 2 are both slot 1 xor 29, so they
         * are equal.
         */
        private fun decodeTwentyThreeCharsSecond(key: Int): CharArray {
            val chars = CharArray(23)
            chars[10] = ((key xor 42176).toChar())
            chars[18] = (chars[10].code xor 32).toChar()
            chars[16] = (chars[10].code xor 13).toChar()
            chars[19] = (chars[10].code xor 12).toChar()
            chars[14] = (chars[16].code xor 1).toChar()
            chars[21] = (chars[14].code xor 0).toChar()
            chars[11] = (chars[10].code xor 8).toChar()
            chars[20] = (chars[18].code xor 47).toChar()
            chars[22] = (chars[18].code xor 49).toChar()
            chars[0] = (chars[18].code xor 39).toChar()
            chars[1] = (chars[21].code xor 29).toChar()
            chars[17] = (chars[20].code xor 8).toChar()
            chars[5] = (chars[1].code xor 29).toChar()
            chars[8] = (chars[17].code xor 38).toChar()
            chars[4] = (chars[8].code xor 24).toChar()
            chars[2] = (chars[1].code xor 29).toChar()
            chars[7] = (chars[5].code xor 10).toChar()
            chars[15] = (chars[22].code xor 7).toChar()
            chars[12] = (chars[0].code xor 3).toChar()
            chars[3] = (chars[22].code xor 2).toChar()
            chars[13] = (chars[0].code xor 22).toChar()
            chars[6] = (chars[4].code xor 52).toChar()
            chars[9] = (chars[8].code xor 35).toChar()
            return chars
        }

        private fun decodeTenChars(key: Int): CharArray {
            val chars = CharArray(10)
            chars[2] = ((key xor -24203).toChar())
            chars[3] = (chars[2].code xor 5).toChar()
            chars[5] = (chars[2].code xor 22).toChar()
            chars[6] = (chars[3].code xor 55).toChar()
            chars[1] = (chars[6].code xor 59).toChar()
            chars[7] = (chars[1].code xor 1).toChar()
            chars[9] = (chars[7].code xor 12).toChar()
            chars[8] = (chars[2].code xor 27).toChar()
            chars[4] = (chars[8].code xor 21).toChar()
            chars[0] = (chars[1].code xor 27).toChar()
            return chars
        }
    }

    /**
     * An API version as a major/minor pair. No range check is applied in the constructor, so
     * negative values are accepted.
     */
    class DeviceApiVersionStub(@JvmField val major: Int, @JvmField val minor: Int) {
        companion object {
            /**
             * A placeholder for an unknown version. Because major is -1, valid is false for it.
             */
            val unknown = DeviceApiVersionStub(-1, -1)
        }

        /**
         * Serialises the version into a new JSONObject under two five-character keys. The keys are
         * rebuilt on every call and interned, so repeated calls share one String instance per key.
         */
        fun toJson(): JSONObject = try {
            JSONObject().apply {
                val majorKey = CharArray(5)
                // The seed for the first key is slot 1. Slot 0 and slots 2 to 4 derive from it, so
                // slot 1 must be set first.
                majorKey[1] = (28151 xor 28054).toChar()
                majorKey[0] = (majorKey[1].code xor 12).toChar()
                majorKey[2] = (majorKey[1].code xor 11).toChar()
                majorKey[3] = (majorKey[1].code xor 14).toChar()
                majorKey[4] = (majorKey[1].code xor 19).toChar()
                // Stores major as an int, not as a string.
                put(String(majorKey).intern(), major)
                val minorKey = CharArray(5)
                // The second key is seeded at slot 4. It is then filled backwards (2, 3, 1, 0),
                // each slot reading the one set just before it.
                minorKey[4] = (7138 xor 7056).toChar()
                minorKey[2] = (minorKey[4].code xor 28).toChar()
                minorKey[3] = (minorKey[2].code xor 1).toChar()
                minorKey[1] = (minorKey[3].code xor 6).toChar()
                minorKey[0] = (minorKey[1].code xor 4).toChar()
                // Uses the same object as the first put. If both keys were ever equal, this put
                // would overwrite major.
                put(String(minorKey).intern(), minor)
            }
        } catch (e: JSONException) {
            // Any JSONException from the puts is converted to an IllegalArgumentException. The
            // original exception is kept as the cause, so its stack trace is not lost.
            val message = CharArray(30)
            // The 30-character message is seeded at slot 1. Every other slot derives, directly or
            // through a chain, from slots filled above it, so the order must be kept.
            message[1] = (14553 xor 14518).toChar()
            message[13] = (message[1].code xor 12).toChar()
            message[27] = (message[1].code xor 78).toChar()
            message[21] = (message[27].code xor 68).toChar()
            message[19] = (message[27].code xor 1).toChar()
            message[2] = (message[27].code xor 1).toChar()
            message[12] = (message[1].code xor 6).toChar()
            message[6] = (message[2].code xor 73).toChar()
            message[3] = (message[27].code xor 87).toChar()
            message[16] = (message[2].code xor 65).toChar()
            message[22] = (message[3].code xor 4).toChar()
            message[26] = (message[19].code xor 78).toChar()
            message[23] = (message[3].code xor 5).toChar()
            message[10] = (message[27].code xor 68).toChar()
            message[17] = (message[3].code xor 6).toChar()
            message[29] = (message[23].code xor 82).toChar()
            message[4] = (message[23].code xor 18).toChar()
            message[15] = (message[12].code xor 73).toChar()
            message[24] = (message[23].code xor 26).toChar()
            message[11] = (message[23].code xor 5).toChar()
            message[5] = (message[21].code xor 9).toChar()
            message[7] = (message[12].code xor 13).toChar()
            message[20] = (message[17].code xor 6).toChar()
            message[18] = (message[5].code xor 5).toChar()
            message[14] = (message[17].code xor 21).toChar()
            message[8] = (message[11].code xor 86).toChar()
            message[25] = (message[14].code xor 10).toChar()
            message[0] = (message[19].code xor 110).toChar()
            message[9] = (message[16].code xor 5).toChar()
            message[28] = (message[6].code xor 86).toChar()
            // The message is interned before being thrown. The cause is passed along so callers
            // can inspect the underlying JSON failure.
            throw IllegalArgumentException(String(message).intern(), e)
        }

        /**
         * True only when major is strictly positive. The unknown version (-1) and any major of 0
         * both count as invalid. minor is never consulted, so 1.-5 is still valid.
         */
        val valid
            get() = major > 0
    }

}
