/*
 * Declares four appointment states and, in the companion, builds two lists of status names at run
 * time from XOR-derived characters. Each getter rebuilds its strings on every call and interns
 * them so repeated results share one instance.
 */
package com.evnorix.rbcz.data.aws.model

enum class AppointmentStatus {
    OPENING, OPEN, DONE, CANCELLED;

    companion object{
        // status names are assembled from encoded characters
        fun getOpenStatuses(): List<String> {
            // Every slot after the first is derived from a slot filled earlier, so the order of
            // these assignments must be kept.
            val cs = CharArray(7)
            cs[0] = (0x3f4b xor 0x3f04).toChar()
            cs[4] = (cs[0].code xor 6).toChar()
            cs[1] = (cs[4].code xor 0x19).toChar()
            cs[5] = (cs[0].code xor 1).toChar()
            cs[2] = (cs[1].code xor 0x15).toChar()
            cs[6] = (cs[2].code xor 2).toChar()
            cs[3] = (cs[6].code xor 9).toChar()
            val cs1 = CharArray(4)
            // The XOR of two Long literals is narrowed with toInt and then toChar, keeping only
            // the low sixteen bits.
            cs1[3] = (0xffffa824 xor 0xffffa86a).toInt().toChar()
            cs1[2] = (cs1[3].code xor 0xb).toChar()
            cs1[0] = (cs1[2].code xor 0xa).toChar()
            cs1[1] = (cs1[0].code xor 0x1f).toChar()
            return listOf<String>(
                String(cs).intern(),
                String(cs1).intern()
            )
        }

        fun getClosedStatuses(): List<String> {
            val cs = CharArray(4)
            cs[3] = (0xffffc533 xor 0xffffc576).toInt().toChar()
            cs[0] = (cs[3].code xor 1).toChar()
            cs[2] = (cs[0].code xor 0xa).toChar()
            cs[1] = (cs[3].code xor 0xa).toChar()
            return listOf<String>(
                String(cs).intern()
            )
        }
    }
}
