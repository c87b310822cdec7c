package com.evnorix.rbcz.util.epd

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card PIN and CVV blocks the bank returns (CARD-06, CARD-07): the PAN packed for them, the decrypted block checked and read. */
class PinBlockTest {

    private fun block(vararg head: Int) = ByteArray(16) { if (it < head.size) head[it].toByte() else 0x3C }

    @Test
    fun panIsShortenedAndPackedByNibbles() {
        assertEquals("441234001234", PinBlock.buildPan("4412345678901234"))
        val packed = PinBlock.formatPinBlock("4412345678901234")
        assertArrayEquals(block(0x44, 0x41, 0x23, 0x45, 0x67, 0x89, 0x01, 0x23, 0x40, 0, 0, 0, 0, 0, 0, 0), packed)
    }

    /** Control nibble 4, length 4 to 12, digits, an odd length closed by A, then AA fill; bytes 8-15 are free. */
    @Test
    fun onlyWellFormedPinBlocksAreRead() {
        val four = block(0x44, 0x12, 0x34, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA)
        assertTrue(PinBlock.isValidPinBlock(four))
        assertEquals("1234", PinBlock.decodePin(four))
        val five = block(0x45, 0x98, 0x76, 0x5A, 0xAA, 0xAA, 0xAA, 0xAA)
        assertTrue(PinBlock.isValidPinBlock(five))
        assertEquals("98765", PinBlock.decodePin(five))
        for (bad in listOf(block(0x34, 0x12, 0x34, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA), block(0x43, 0x12, 0x3A, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA),
                block(0x44, 0x1B, 0x34, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA), block(0x45, 0x12, 0x34, 0x55, 0xAA, 0xAA, 0xAA, 0xAA),
                block(0x44, 0x12, 0x34, 0xAA, 0xAA, 0xAA, 0xAA, 0xAB), four.copyOf(15))) {
            assertFalse(bad.joinToString { "%02X".format(it) }, PinBlock.isValidPinBlock(bad))
        }
    }
}
