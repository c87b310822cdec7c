/*
 * Renders the two texts of a trailing value-label list cell, and holds two private routines that
 * fill character tables from an integer key. Both rendering methods take a
 * PlaceholderContentParameter, pass its visible and textAlign values through unchanged, and attach
 * their own tag from ListCellUDSTestTags. One draws valueLabel.label with RichTextValue and the
 * other draws valueLabel.value with labelRichText. The table routines share no state with the
 * rendering path or with each other. Each one seeds a single entry from the key and derives every
 * other entry through a chain of xors, so the order of its statements matters.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Both constructor values are read-only and are only read during composition. The same instance
 * can therefore be rendered repeatedly with different parameters, and the output changes only with
 * what each parameter carries.
 */
internal class ValueLabelContent(
    private val valueLabel: ListCellUDSTrailing.ValueLabel,
    private val testTag: ListCellUDSTestTags
) {
    /**
     * Draws the label half of the item. Whether the text appears is left to RichTextValue through
     * shouldRenderText, rather than being decided here by skipping the call.
     */
    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // Tagged with cellTag33, while the value text below uses cellTag30, so the two text nodes
        // can be told apart by tag.
        RichTextValue(
            richText = valueLabel.label,
            shouldRenderText = parameter.visible,
            textAlign = parameter.textAlign,
            testTag = testTag.cellTag33
        )
    }

    /**
     * Draws the value half of the item with the same visibility and alignment rules as the label,
     * but through labelRichText instead of RichTextValue.
     */
    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // visible and textAlign are read once into locals and forwarded unchanged; nothing here
        // adjusts them.
        val currentVisible = parameter.visible
        val currentTextAlign = parameter.textAlign
        labelRichText(
            text = valueLabel.value,
            visible = currentVisible,
            textAlign = currentTextAlign,
            testTag = testTag.cellTag30
        )
    }

    // Builds an encoded character table; each entry is derived from the key or an earlier entry.
    private fun decodeChars(k: Int): CharArray {
        // Holds 133 entries. Any index that is not written keeps the CharArray default of the zero
        // char, and reading such an index before it is written yields that zero char rather than a
        // derived value.
        val chars = CharArray(133)
        // x only records the index about to be written. Each step sets x and then assigns
        // chars[x], so x is never read as a source.
        var x = 21
        // This is the only entry that depends on k. The Int xor is cut to its low 16 bits by
        // toChar. For k = 0x100, 0xffffff03 xor 0x100 is 0xfffffe03, which becomes the char
        // 0xfe03.
        chars[x] = (0xffffff03.toInt() xor k).toChar()
        x = 89
        // From here on, each entry is an entry that is already set, xored with a constant below
        // 0x80. All entries therefore share the seed's bits above bit 6, and changing k shifts the
        // whole table.
        chars[x] = (chars[21].code xor 0x1c).toChar()
        x = 49
        chars[x] = (chars[89].code xor 0x26).toChar()
        x = 75
        chars[x] = (chars[89].code xor 0x7).toChar()
        x = 130
        chars[x] = (chars[49].code xor 0x6c).toChar()
        x = 14
        chars[x] = (chars[130].code xor 0x50).toChar()
        x = 85
        chars[x] = (chars[89].code xor 0xa).toChar()
        x = 5
        chars[x] = (chars[21].code xor 0xd).toChar()
        x = 12
        chars[x] = (chars[75].code xor 0x15).toChar()
        x = 36
        chars[x] = (chars[75].code xor 0x16).toChar()
        x = 48
        chars[x] = (chars[36].code xor 0xe).toChar()
        x = 69
        chars[x] = (chars[75].code xor 0x11).toChar()
        x = 22
        chars[x] = (chars[75].code xor 0x16).toChar()
        x = 51
        chars[x] = (chars[49].code xor 0x6).toChar()
        x = 110
        chars[x] = (chars[21].code xor 0xa).toChar()
        x = 35
        chars[x] = (chars[49].code xor 0x34).toChar()
        x = 60
        chars[x] = (chars[89].code xor 0x5d).toChar()
        x = 96
        chars[x] = (chars[14].code xor 0x7).toChar()
        x = 129
        chars[x] = (chars[51].code xor 0x61).toChar()
        x = 30
        chars[x] = (chars[69].code xor 0xc).toChar()
        x = 86
        chars[x] = (chars[30].code xor 0x4).toChar()
        x = 53
        chars[x] = (chars[48].code xor 0x1e).toChar()
        x = 66
        chars[x] = (chars[21].code xor 0x23).toChar()
        x = 84
        chars[x] = (chars[51].code xor 0x3d).toChar()
        x = 50
        chars[x] = (chars[110].code xor 0x21).toChar()
        x = 91
        // chars[91] is written here so that chars[0], which reads it further down, gets a derived
        // value. Moving a write below its first reader would leave that reader taking the zero
        // default.
        chars[x] = (chars[21].code xor 0x41).toChar()
        x = 34
        chars[x] = (chars[21].code xor 0x1b).toChar()
        x = 59
        chars[x] = (chars[86].code xor 0xa).toChar()
        x = 116
        chars[x] = (chars[30].code xor 0x3d).toChar()
        x = 56
        chars[x] = (chars[14].code xor 0x5).toChar()
        x = 38
        chars[x] = (chars[66].code xor 0x29).toChar()
        x = 45
        chars[x] = (chars[30].code xor 0x2a).toChar()
        x = 101
        chars[x] = (chars[30].code xor 0x1a).toChar()
        x = 107
        chars[x] = (chars[51].code xor 0x20).toChar()
        x = 92
        chars[x] = (chars[21].code xor 0x53).toChar()
        x = 131
        chars[x] = (chars[96].code xor 0x5d).toChar()
        x = 54
        chars[x] = (chars[96].code xor 0xf).toChar()
        x = 90
        chars[x] = (chars[110].code xor 0x5b).toChar()
        x = 82
        chars[x] = (chars[56].code xor 0x2).toChar()
        x = 94
        chars[x] = (chars[90].code xor 0x50).toChar()
        x = 76
        chars[x] = (chars[56].code xor 0x9).toChar()
        x = 16
        chars[x] = (chars[56].code xor 0x2).toChar()
        x = 68
        chars[x] = (chars[50].code xor 0x26).toChar()
        x = 114
        chars[x] = (chars[110].code xor 0x21).toChar()
        x = 63
        chars[x] = (chars[5].code xor 0xe).toChar()
        x = 119
        chars[x] = (chars[76].code xor 0xc).toChar()
        x = 3
        chars[x] = (chars[54].code xor 0x4f).toChar()
        x = 7
        chars[x] = (chars[119].code xor 0x7).toChar()
        x = 78
        chars[x] = (chars[5].code xor 0x16).toChar()
        x = 74
        chars[x] = (chars[14].code xor 0x7).toChar()
        x = 97
        chars[x] = (chars[14].code xor 0x10).toChar()
        x = 95
        chars[x] = (chars[3].code xor 0x41).toChar()
        x = 112
        chars[x] = (chars[130].code xor 0x55).toChar()
        x = 37
        chars[x] = (chars[131].code xor 0x5f).toChar()
        x = 44
        chars[x] = (chars[97].code xor 0xd).toChar()
        x = 0
        // Index 0 is filled late in the chain. Its source, chars[91], was already set, and
        // chars[67] is later derived from it in turn.
        chars[x] = (chars[91].code xor 0x4d).toChar()
        x = 118
        chars[x] = (chars[131].code xor 0x52).toChar()
        x = 73
        chars[x] = (chars[69].code xor 0xa).toChar()
        x = 127
        chars[x] = (chars[119].code xor 0x53).toChar()
        x = 40
        chars[x] = (chars[97].code xor 0x57).toChar()
        x = 26
        chars[x] = (chars[59].code xor 0x49).toChar()
        x = 71
        chars[x] = (chars[51].code xor 0x7d).toChar()
        x = 27
        chars[x] = (chars[37].code xor 0x8).toChar()
        x = 20
        chars[x] = (chars[71].code xor 0x43).toChar()
        x = 25
        chars[x] = (chars[114].code xor 0x3c).toChar()
        x = 79
        chars[x] = (chars[82].code xor 0x40).toChar()
        x = 13
        chars[x] = (chars[20].code xor 0x19).toChar()
        x = 61
        chars[x] = (chars[13].code xor 0x22).toChar()
        x = 2
        chars[x] = (chars[101].code xor 0x1e).toChar()
        x = 105
        chars[x] = (chars[76].code xor 0x29).toChar()
        x = 41
        chars[x] = (chars[26].code xor 0x62).toChar()
        x = 8
        chars[x] = (chars[92].code xor 0x48).toChar()
        x = 80
        chars[x] = (chars[50].code xor 0x78).toChar()
        x = 29
        chars[x] = (chars[112].code xor 0x1f).toChar()
        x = 117
        chars[x] = (chars[78].code xor 0x6).toChar()
        x = 43
        chars[x] = (chars[85].code xor 0xa).toChar()
        x = 123
        chars[x] = (chars[54].code xor 0x6).toChar()
        // Xoring with 0x0 makes chars[77] an exact copy of chars[7], and chars[7] was derived from
        // chars[119] just above.
        x = 77
        chars[x] = (chars[7].code xor 0x0).toChar()
        x = 4
        chars[x] = (chars[82].code xor 0x1c).toChar()
        x = 9
        chars[x] = (chars[26].code xor 0x4b).toChar()
        x = 11
        chars[x] = (chars[3].code xor 0x40).toChar()
        x = 33
        chars[x] = (chars[130].code xor 0x17).toChar()
        x = 98
        chars[x] = (chars[110].code xor 0x8).toChar()
        x = 122
        chars[x] = (chars[22].code xor 0xc).toChar()
        x = 55
        chars[x] = (chars[95].code xor 0x6).toChar()
        x = 99
        chars[x] = (chars[85].code xor 0x16).toChar()
        x = 6
        chars[x] = (chars[44].code xor 0x1d).toChar()
        x = 106
        chars[x] = (chars[82].code xor 0x7).toChar()
        x = 64
        chars[x] = (chars[30].code xor 0x1c).toChar()
        x = 47
        chars[x] = (chars[35].code xor 0xd).toChar()
        x = 32
        chars[x] = (chars[118].code xor 0xf).toChar()
        x = 126
        chars[x] = (chars[61].code xor 0x22).toChar()
        x = 81
        chars[x] = (chars[43].code xor 0x12).toChar()
        x = 102
        chars[x] = (chars[51].code xor 0x6d).toChar()
        x = 18
        chars[x] = (chars[55].code xor 0x5).toChar()
        x = 103
        chars[x] = (chars[63].code xor 0x4c).toChar()
        x = 113
        chars[x] = (chars[89].code xor 0x26).toChar()
        x = 115
        chars[x] = (chars[75].code xor 0x27).toChar()
        x = 19
        chars[x] = (chars[107].code xor 0x5d).toChar()
        x = 15
        chars[x] = (chars[25].code xor 0x17).toChar()
        x = 58
        chars[x] = (chars[95].code xor 0x1).toChar()
        x = 88
        chars[x] = (chars[127].code xor 0x4f).toChar()
        x = 128
        chars[x] = (chars[7].code xor 0x5f).toChar()
        x = 10
        chars[x] = (chars[75].code xor 0x6).toChar()
        x = 87
        // Another copy step: chars[87] equals chars[99]. chars[109] later depends on it.
        chars[x] = (chars[99].code xor 0x0).toChar()
        x = 70
        chars[x] = (chars[50].code xor 0x28).toChar()
        x = 132
        chars[x] = (chars[19].code xor 0x7).toChar()
        x = 24
        chars[x] = (chars[119].code xor 0x0).toChar()
        x = 28
        chars[x] = (chars[115].code xor 0x36).toChar()
        x = 62
        chars[x] = (chars[51].code xor 0x32).toChar()
        x = 67
        chars[x] = (chars[0].code xor 0x2).toChar()
        x = 83
        chars[x] = (chars[84].code xor 0x1).toChar()
        x = 100
        chars[x] = (chars[106].code xor 0x1c).toChar()
        x = 52
        chars[x] = (chars[22].code xor 0x36).toChar()
        x = 109
        chars[x] = (chars[87].code xor 0x2c).toChar()
        x = 125
        chars[x] = (chars[68].code xor 0x9).toChar()
        x = 65
        chars[x] = (chars[94].code xor 0xb).toChar()
        x = 111
        chars[x] = (chars[78].code xor 0x18).toChar()
        x = 42
        chars[x] = (chars[89].code xor 0x1a).toChar()
        x = 23
        chars[x] = (chars[48].code xor 0x1e).toChar()
        x = 31
        chars[x] = (chars[14].code xor 0xe).toChar()
        x = 104
        chars[x] = (chars[31].code xor 0x4f).toChar()
        x = 57
        chars[x] = (chars[65].code xor 0xc).toChar()
        x = 46
        chars[x] = (chars[32].code xor 0xb).toChar()
        x = 121
        chars[x] = (chars[88].code xor 0x1c).toChar()
        x = 1
        chars[x] = (chars[59].code xor 0x8).toChar()
        x = 93
        chars[x] = (chars[60].code xor 0x4f).toChar()
        x = 120
        chars[x] = (chars[15].code xor 0x3).toChar()
        x = 17
        chars[x] = (chars[6].code xor 0x8).toChar()
        x = 72
        chars[x] = (chars[49].code xor 0x36).toChar()
        x = 108
        chars[x] = (chars[100].code xor 0x1).toChar()
        x = 39
        chars[x] = (chars[98].code xor 0x1e).toChar()
        x = 124
        // This is the last write. The chain never returns to an index that has already been
        // written, so each entry is set at most once.
        chars[x] = (chars[48].code xor 0x42).toChar()
        // A new array is built on every call, so the caller gets its own table. Calling twice with
        // the same k produces equal contents.
        return chars
    }

    // Builds an encoded character table; each entry is derived from the key or an earlier entry.
    private fun decodeKeyChars(k: Int): CharArray {
        // Holds 36 entries and follows the same scheme as decodeChars, but with a different seed
        // constant and a different index order.
        val chars = CharArray(36)
        var x = 29
        // This is the only use of k. For k = 0x12345, 0x12345 xor 0x45ec is 0x166a9, and toChar
        // keeps 0x66a9.
        chars[x] = (k xor 0x45ec).toChar()
        x = 31
        // Xoring with 0x0 copies the seed into chars[31], which chars[2] later reads.
        chars[x] = (chars[29].code xor 0x0).toChar()
        x = 28
        chars[x] = (chars[29].code xor 0x8).toChar()
        x = 14
        chars[x] = (chars[29].code xor 0x17).toChar()
        x = 7
        chars[x] = (chars[29].code xor 0xa).toChar()
        x = 10
        // This is the first entry derived from a non-seed entry: chars[10] reads chars[7], written
        // on the step before. chars[8] and chars[12] then build on chars[10].
        chars[x] = (chars[7].code xor 0xb).toChar()
        x = 0
        chars[x] = (chars[29].code xor 0x41).toChar()
        x = 8
        chars[x] = (chars[10].code xor 0x16).toChar()
        x = 19
        chars[x] = (chars[28].code xor 0x1f).toChar()
        x = 1
        chars[x] = (chars[8].code xor 0x1c).toChar()
        x = 20
        chars[x] = (chars[7].code xor 0x6).toChar()
        x = 32
        // chars[32] and then chars[26] are plain copies of chars[8], so those three indexes always
        // hold the same char.
        chars[x] = (chars[8].code xor 0x0).toChar()
        x = 12
        chars[x] = (chars[10].code xor 0x17).toChar()
        x = 26
        chars[x] = (chars[8].code xor 0x0).toChar()
        x = 21
        chars[x] = (chars[7].code xor 0x1).toChar()
        x = 30
        chars[x] = (chars[0].code xor 0x50).toChar()
        x = 18
        chars[x] = (chars[21].code xor 0x1b).toChar()
        x = 4
        chars[x] = (chars[12].code xor 0x16).toChar()
        x = 35
        chars[x] = (chars[21].code xor 0x4a).toChar()
        x = 5
        chars[x] = (chars[14].code xor 0x56).toChar()
        x = 6
        chars[x] = (chars[21].code xor 0x8).toChar()
        x = 17
        // chars[17] copies chars[30], which came from chars[0]. Any change to chars[0]'s constant
        // carries through both of them.
        chars[x] = (chars[30].code xor 0x0).toChar()
        x = 24
        chars[x] = (chars[6].code xor 0x16).toChar()
        x = 22
        chars[x] = (chars[6].code xor 0x1).toChar()
        x = 11
        chars[x] = (chars[6].code xor 0x3).toChar()
        x = 3
        chars[x] = (chars[5].code xor 0x49).toChar()
        x = 16
        chars[x] = (chars[11].code xor 0x6).toChar()
        x = 2
        chars[x] = (chars[31].code xor 0x4).toChar()
        x = 13
        chars[x] = (chars[26].code xor 0x6).toChar()
        x = 27
        chars[x] = (chars[16].code xor 0x2).toChar()
        x = 34
        chars[x] = (chars[20].code xor 0x59).toChar()
        x = 23
        chars[x] = (chars[24].code xor 0x54).toChar()
        x = 33
        // chars[33] copies chars[35]. This works only because chars[35] was written earlier from
        // chars[21].
        chars[x] = (chars[35].code xor 0x0).toChar()
        x = 15
        chars[x] = (chars[11].code xor 0x10).toChar()
        x = 25
        chars[x] = (chars[1].code xor 0xf).toChar()
        x = 9
        chars[x] = (chars[22].code xor 0x43).toChar()
        // A new array is returned on every call. Every xor constant in this routine is below 0x80,
        // so all entries keep the seed's bits above bit 6.
        return chars
    }
}
