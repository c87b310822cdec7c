package com.jallelor.sdk.constant

/**
 * Builds one text line from four metric values, stores it in this camera's labels slot, then calls
 * report.
 */
internal class FrameStatsCollector(private val scope: CameraDevice2) {

    /**
     * Собирает строку из четырёх значений метрики, записывает её в ячейку CAMERA_FPS и передаёт дальше.
     * @param stats Метрика, из которой берутся значения
     */
    suspend fun sendMetric(stats: CameraDevice2.Metrics) {
        // The slot index is the enum ordinal, so reordering CameraCallback entries moves this text
        // to another slot. Each dispatch result is cast to Float, and any other result throws
        // ClassCastException before the slot is written. All four values use the same format
        // pattern. String.format without a Locale uses the device's default locale, so the decimal
        // mark can vary.
        CameraDevice2.getLabels(scope)[CameraDevice2.CameraCallback.CAMERA_FPS.ordinal] =
            StringBuilder(String(headerChars((56 - 48828725) xor 0x95103ba8.toInt())))
                .apply { append(String.format(String(formatChars((-35 - 1517371763) xor 0xe31d4fe8.toInt())), CameraDevice2.Metrics.dispatch(arrayOf<Any?>(stats), 18701343, -18701340, System.identityHashCode(stats)) as Float)) }
                .apply { append(String(firstSeparatorChars(683768600 - -402825801 - 61))) }
                .apply { append(String.format(String(formatChars((-35 - 1517371763) xor 0xe31d4fe8.toInt())), CameraDevice2.Metrics.dispatch(arrayOf<Any?>(stats), -329350504, 329350504, System.identityHashCode(stats)) as Float)) }
                .apply { append(String(secondSeparatorChars((0x4d53e4f3 xor 0x1a0782a9) + 71))) }
                .apply { append(String.format(String(formatChars((-35 - 1517371763) xor 0xe31d4fe8.toInt())), CameraDevice2.Metrics.dispatch(arrayOf<Any?>(stats), -1079676994, 1079676996, System.identityHashCode(stats)) as Float)) }
                .apply { append(String(thirdSeparatorChars(387108757 + 411379480 + 32))) }
                .apply { append(String.format(String(formatChars((-35 - 1517371763) xor 0xe31d4fe8.toInt())), CameraDevice2.Metrics.dispatch(arrayOf<Any?>(stats), 109406614, -109406610, System.identityHashCode(stats)) as Float)) }
                .toString()
        // This runs only after the assignment above, so the label is already written when report
        // is called.
        CameraDevice2.report(scope, String(reportTextChars(201981135 - -942473635 + 26)))
    }
    /**
     * Each helper fills a fixed-size array. One element comes from the argument by xor, and every
     * other element is an earlier element xored with a constant. Each statement must stay after
     * the one that sets its source element. The result depends only on the argument.
     */
    private fun formatChars(i: Int): CharArray {
        val chars = CharArray(4)
        // toChar() keeps only the low 16 bits of the xor result.
        chars[2] = (0xfffff1b3.toInt() xor i).toChar()
        chars[3] = (chars[2].code xor 0x57).toChar()
        chars[0] = (chars[3].code xor 0x43).toChar()
        chars[1] = (chars[2].code xor 0x1f).toChar()
        return chars
    }
    private fun reportTextChars(i: Int): CharArray {
        val chars = CharArray(9)
        chars[2] = (0xfffffee1.toInt() xor i).toChar()
        chars[1] = (chars[2].code xor 0xc).toChar()
        chars[6] = (chars[2].code xor 0x2b).toChar()
        chars[0] = (chars[1].code xor 2).toChar()
        chars[8] = (chars[0].code xor 0x30).toChar()
        chars[7] = (chars[6].code xor 0x16).toChar()
        chars[3] = (chars[1].code xor 4).toChar()
        chars[5] = (chars[0].code xor 2).toChar()
        chars[4] = (chars[3].code xor 0x17).toChar()
        return chars
    }
    private fun secondSeparatorChars(i: Int): CharArray {
        val chars = CharArray(15)
        chars[14] = (0x6681 xor i).toChar()
        chars[8] = (chars[14].code xor 0x43).toChar()
        chars[0] = (chars[14].code xor 0x2a).toChar()
        chars[3] = (chars[8].code xor 0x30).toChar()
        chars[11] = (chars[3].code xor 0x36).toChar()
        chars[12] = (chars[0].code xor 0x78).toChar()
        chars[9] = (chars[12].code xor 0x1d).toChar()
        chars[4] = (chars[8].code xor 0x59).toChar()
        chars[13] = (chars[11].code xor 0x5f).toChar()
        chars[2] = (chars[4].code xor 0x6a).toChar()
        chars[6] = (chars[8].code xor 6).toChar()
        chars[10] = (chars[12].code xor 0x16).toChar()
        chars[7] = (chars[14].code xor 0x4e).toChar()
        chars[5] = (chars[10].code xor 0x44).toChar()
        chars[1] = (chars[3].code xor 0x15).toChar()
        return chars
    }
    private fun headerChars(i: Int): CharArray {
        val chars = CharArray(15)
        chars[0] = (0xffffd4ed.toInt() xor i).toChar()
        chars[14] = (chars[0].code xor 0x66).toChar()
        chars[5] = (chars[14].code xor 0x52).toChar()
        chars[9] = (chars[14].code xor 0x45).toChar()
        // xor with 0 copies the value, so chars[11] always equals chars[9].
        chars[11] = (chars[9].code xor 0).toChar()
        chars[7] = (chars[9].code xor 0xb).toChar()
        // This also copies, so chars[6] equals chars[11] and chars[9].
        chars[6] = (chars[11].code xor 0).toChar()
        chars[4] = (chars[7].code xor 0x4e).toChar()
        chars[10] = (chars[0].code xor 0x34).toChar()
        chars[1] = (chars[6].code xor 0x35).toChar()
        chars[2] = (chars[7].code xor 0x3d).toChar()
        chars[12] = (chars[1].code xor 0x22).toChar()
        chars[3] = (chars[5].code xor 0x48).toChar()
        chars[13] = (chars[2].code xor 0x69).toChar()
        chars[8] = (chars[3].code xor 0x5e).toChar()
        return chars
    }
    private fun firstSeparatorChars(i: Int): CharArray {
        val chars = CharArray(9)
        chars[7] = (0x1d1e xor i).toChar()
        chars[1] = (chars[7].code xor 0x59).toChar()
        chars[0] = (chars[7].code xor 0x1a).toChar()
        chars[2] = (chars[1].code xor 2).toChar()
        chars[5] = (chars[1].code xor 0x11).toChar()
        chars[8] = (chars[7].code xor 0x1a).toChar()
        chars[3] = (chars[1].code xor 0xe).toChar()
        chars[6] = (chars[8].code xor 0x41).toChar()
        chars[4] = (chars[8].code xor 0x45).toChar()
        return chars
    }
    private fun thirdSeparatorChars(i: Int): CharArray {
        val chars = CharArray(15)
        chars[2] = (0xfffff6ac.toInt() xor i).toChar()
        chars[3] = (chars[2].code xor 2).toChar()
        chars[1] = (chars[3].code xor 5).toChar()
        chars[9] = (chars[1].code xor 5).toChar()
        chars[5] = (chars[2].code xor 0x25).toChar()
        chars[10] = (chars[2].code xor 0x15).toChar()
        chars[4] = (chars[1].code xor 3).toChar()
        chars[8] = (chars[9].code xor 6).toChar()
        chars[12] = (chars[5].code xor 0x36).toChar()
        chars[14] = (chars[10].code xor 0x54).toChar()
        chars[6] = (chars[14].code xor 0x45).toChar()
        chars[11] = (chars[5].code xor 0x2b).toChar()
        // xor with 0 copies the value, so chars[7] always equals chars[10].
        chars[7] = (chars[10].code xor 0).toChar()
        chars[0] = (chars[5].code xor 0x64).toChar()
        chars[13] = (chars[4].code xor 0x5f).toChar()
        return chars
    }
}
