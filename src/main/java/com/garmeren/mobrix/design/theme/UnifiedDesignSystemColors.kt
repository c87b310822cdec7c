package com.garmeren.mobrix.design.theme

// Copies every color of [updated] into [initial].
fun copyColors(initial: UnifiedDesignSystemColors, updated: UnifiedDesignSystemColors) {
    // Each assignment overwrites the matching property of initial in place, so anything holding
    // initial sees the new colors. The two arguments may be the same object; then nothing changes.
    // A color property added to the class needs its own line here, or it keeps its old value after
    // a copy.
    initial.color1 = updated.color1
    initial.color2 = updated.color2
    initial.color3 = updated.color3
    initial.color4 = updated.color4
    initial.color5 = updated.color5
    initial.color6 = updated.color6
    initial.color7 = updated.color7
    initial.color8 = updated.color8
    initial.color9 = updated.color9
    initial.color10 = updated.color10
    initial.color11 = updated.color11
    initial.color12 = updated.color12
    initial.color13 = updated.color13
    initial.color14 = updated.color14
    initial.color15 = updated.color15
    initial.color16 = updated.color16
    initial.color17 = updated.color17
    initial.color18 = updated.color18
    initial.color19 = updated.color19
    initial.color20 = updated.color20
    initial.color21 = updated.color21
    initial.color22 = updated.color22
    initial.color23 = updated.color23
    initial.color24 = updated.color24
    initial.color25 = updated.color25
    initial.color26 = updated.color26
    initial.color27 = updated.color27
    initial.color28 = updated.color28
    initial.color29 = updated.color29
    initial.color30 = updated.color30
    initial.color31 = updated.color31
    initial.color32 = updated.color32
    initial.color33 = updated.color33
    initial.color34 = updated.color34
    initial.color35 = updated.color35
    initial.color36 = updated.color36
    initial.color37 = updated.color37
    initial.color38 = updated.color38
    initial.color39 = updated.color39
    initial.color40 = updated.color40
    initial.color41 = updated.color41
    initial.color42 = updated.color42
    initial.color43 = updated.color43
    initial.color44 = updated.color44
    initial.color45 = updated.color45
    initial.color46 = updated.color46
    initial.color47 = updated.color47
    initial.color48 = updated.color48
    initial.color49 = updated.color49
    initial.color50 = updated.color50
    initial.color51 = updated.color51
    initial.color52 = updated.color52
    initial.color53 = updated.color53
    initial.color54 = updated.color54
    initial.color55 = updated.color55
    initial.color56 = updated.color56
    initial.color57 = updated.color57
    initial.color58 = updated.color58
    initial.color59 = updated.color59
    initial.color60 = updated.color60
    initial.color61 = updated.color61
    initial.color62 = updated.color62
    initial.color63 = updated.color63
    initial.color64 = updated.color64
    initial.color65 = updated.color65
    initial.color66 = updated.color66
    initial.color67 = updated.color67
    initial.color68 = updated.color68
    initial.color69 = updated.color69
    initial.color70 = updated.color70
    initial.color71 = updated.color71
    initial.color72 = updated.color72
    initial.color73 = updated.color73
    initial.color74 = updated.color74
    initial.color75 = updated.color75
    initial.color76 = updated.color76
    initial.color77 = updated.color77
    initial.color78 = updated.color78
    initial.color79 = updated.color79
    initial.color80 = updated.color80
    initial.color81 = updated.color81
    initial.color82 = updated.color82
    initial.color83 = updated.color83
    initial.color84 = updated.color84
    initial.color85 = updated.color85
    initial.color86 = updated.color86
    initial.color87 = updated.color87
    initial.color88 = updated.color88
    initial.color89 = updated.color89
    initial.color90 = updated.color90
    initial.color91 = updated.color91
    initial.color92 = updated.color92
    initial.color93 = updated.color93
    initial.color94 = updated.color94
    initial.color95 = updated.color95
    initial.color96 = updated.color96
}

// The helpers below each build a char array from a seed through a fixed chain of xor steps.
private fun charsFrom59a2(seed: Int): CharArray {
    val values = CharArray(12)
    values[1] = (seed xor 0x59a2).toChar()

    values[6] = (values[1].code xor 0x28).toChar()

    values[11] = (values[1].code xor 0x1d).toChar()

    values[8] = (values[1].code xor 0xa).toChar()

    values[9] = (values[11].code xor 0x11).toChar()

    values[3] = (values[6].code xor 0x35).toChar()

    // Xor with 0 copies values[11] unchanged, so slots 0 and 11 always hold the same char.
    values[0] = (values[11].code xor 0).toChar()

    values[2] = (values[1].code xor 7).toChar()

    values[10] = (values[9].code xor 0xb).toChar()

    values[5] = (values[9].code xor 0xb).toChar()

    values[7] = (values[1].code xor 0xa).toChar()

    // This reads values[5], which comes from values[9], which comes from values[11], so all three
    // must stay above this step.
    values[4] = (values[5].code xor 0x21).toChar()

    return values
}

private fun charsFromD460(seed: Int): CharArray {
    // All 17 slots are written once each, starting from values[5]; the same rule holds in every
    // helper below: one seed slot, then only reads of slots already set.
    val values = CharArray(17)
    // toChar() keeps only the low 16 bits, so the ffff prefix of the mask and the seed's high bits
    // never reach the result. For example, seed 0x00001234 xor 0xffffd460 gives 0xffffc614, and
    // the char is 0xc614. Any Int seed is accepted; none throws.
    values[5] = (seed xor 0xffffd460.toInt()).toChar()

    values[0] = (values[5].code xor 0x32).toChar()

    values[12] = (values[0].code xor 0x1d).toChar()

    values[7] = (values[5].code xor 0x22).toChar()

    values[1] = (values[5].code xor 0x2e).toChar()

    values[8] = (values[1].code xor 0xa).toChar()

    values[9] = (values[7].code xor 0xd).toChar()

    values[4] = (values[0].code xor 0x17).toChar()

    values[11] = (values[4].code xor 0x2d).toChar()

    values[16] = (values[0].code xor 7).toChar()

    values[2] = (values[0].code xor 0x1f).toChar()

    values[13] = (values[2].code xor 0x1a).toChar()

    values[10] = (values[0].code xor 7).toChar()

    values[15] = (values[4].code xor 0x16).toChar()

    values[6] = (values[2].code xor 0xf).toChar()

    values[3] = (values[8].code xor 0xc).toChar()

    // Xor with 0 copies values[8], so slots 8 and 14 always match.
    values[14] = (values[8].code xor 0).toChar()

    return values
}

private fun charsFromA926(seed: Int): CharArray {
    val values = CharArray(10)
    // Same 16-bit truncation as above: only the low half of seed xor 0xffffa926 survives toChar().
    values[1] = (seed xor 0xffffa926.toInt()).toChar()

    values[4] = (values[1].code xor 0x26).toChar()

    values[6] = (values[4].code xor 6).toChar()

    values[5] = (values[4].code xor 0x21).toChar()

    values[2] = (values[4].code xor 0x21).toChar()

    values[8] = (values[6].code xor 0x2f).toChar()

    values[3] = (values[4].code xor 0x3b).toChar()

    values[9] = (values[6].code xor 0x26).toChar()

    values[0] = (values[4].code xor 0x3b).toChar()

    // values[2] must be set before this copy; slots 2, 5 and 7 all end up equal because 2 and 5
    // use the same mask on values[4].
    values[7] = (values[2].code xor 0).toChar()

    return values
}

private fun charsFrom601d(seed: Int): CharArray {
    val values = CharArray(15)
    // The mask has no high bits, so a seed above 0xffff still loses its high half only at
    // toChar().
    values[4] = (seed xor 0x601d).toChar()

    values[0] = (values[4].code xor 0x1c).toChar()

    values[11] = (values[0].code xor 0x17).toChar()

    values[7] = (values[4].code xor 0xa).toChar()

    values[13] = (values[11].code xor 0x16).toChar()

    values[6] = (values[0].code xor 0x20).toChar()

    values[10] = (values[6].code xor 0x3d).toChar()

    values[5] = (values[6].code xor 0x24).toChar()

    values[1] = (values[7].code xor 0xd).toChar()

    values[12] = (values[6].code xor 0x32).toChar()

    values[14] = (values[6].code xor 0x2a).toChar()

    values[2] = (values[5].code xor 0x16).toChar()

    values[3] = (values[4].code xor 0xb).toChar()

    values[9] = (values[3].code xor 0xb).toChar()

    values[8] = (values[1].code xor 0xb).toChar()

    return values
}

private fun charsFrom4364(seed: Int): CharArray {
    val values = CharArray(13)
    values[5] = (seed xor 0x4364).toChar()

    values[0] = (values[5].code xor 0x37).toChar()

    values[8] = (values[0].code xor 0x12).toChar()

    // Copies values[8]; it must stay after values[8] is written.
    values[2] = (values[8].code xor 0).toChar()

    values[4] = (values[5].code xor 0x21).toChar()

    values[11] = (values[0].code xor 0x16).toChar()

    values[9] = (values[0].code xor 0x11).toChar()

    values[10] = (values[11].code xor 9).toChar()

    values[12] = (values[2].code xor 5).toChar()

    values[1] = (values[11].code xor 0x11).toChar()

    values[6] = (values[11].code xor 0xc).toChar()

    values[3] = (values[1].code xor 0).toChar()

    values[7] = (values[9].code xor 0x11).toChar()

    return values
}

private fun charsFrom622a(seed: Int): CharArray {
    val values = CharArray(12)
    values[1] = (seed xor 0x622a).toChar()

    values[11] = (values[1].code xor 0x10).toChar()

    values[8] = (values[11].code xor 0x10).toChar()

    values[0] = (values[1].code xor 0x1d).toChar()

    values[9] = (values[8].code xor 8).toChar()

    // Copies values[0], so values[0] must stay above this line and above values[4], which reads
    // this slot.
    values[3] = (values[0].code xor 0).toChar()

    values[7] = (values[9].code xor 0x15).toChar()

    values[10] = (values[8].code xor 0x1b).toChar()

    values[4] = (values[3].code xor 0x20).toChar()

    values[5] = (values[8].code xor 0xc).toChar()

    values[2] = (values[9].code xor 0xf).toChar()

    values[6] = (values[1].code xor 0x1b).toChar()

    return values
}

private fun charsFrom752f(seed: Int): CharArray {
    val values = CharArray(23)
    // The 23 slots are filled starting from index 21, not index 0; the chain order, not the index
    // order, decides what may move.
    values[21] = (seed xor 0x752f).toChar()

    values[13] = (values[21].code xor 0x2a).toChar()

    values[12] = (values[21].code xor 0x1c).toChar()

    values[22] = (values[21].code xor 1).toChar()

    values[2] = (values[12].code xor 0x17).toChar()

    values[8] = (values[12].code xor 0x17).toChar()

    values[15] = (values[22].code xor 0x2d).toChar()

    values[5] = (values[22].code xor 1).toChar()

    // Copies values[8]; values[17], values[20] and values[10] below read this slot, so it must
    // stay above them.
    values[14] = (values[8].code xor 0).toChar()

    values[6] = (values[5].code xor 6).toChar()

    values[16] = (values[12].code xor 0x17).toChar()

    values[11] = (values[13].code xor 0x3d).toChar()

    values[17] = (values[14].code xor 0x18).toChar()

    values[20] = (values[14].code xor 0x1a).toChar()

    values[10] = (values[14].code xor 0xf).toChar()

    values[9] = (values[12].code xor 0x1d).toChar()

    values[3] = (values[17].code xor 2).toChar()

    values[19] = (values[16].code xor 0x1c).toChar()

    values[18] = (values[2].code xor 0xb).toChar()

    values[7] = (values[13].code xor 0x20).toChar()

    values[4] = (values[10].code xor 0x32).toChar()

    values[1] = (values[11].code xor 0x1b).toChar()

    values[0] = (values[5].code xor 0x11).toChar()

    return values
}

private fun charsFromF944(seed: Int): CharArray {
    val values = CharArray(14)
    // Only the low 16 bits of seed xor 0xfffff944 are kept.
    values[6] = (seed xor 0xfffff944.toInt()).toChar()

    values[7] = (values[6].code xor 0x32).toChar()

    values[2] = (values[7].code xor 0x25).toChar()

    values[3] = (values[2].code xor 0x14).toChar()

    values[12] = (values[2].code xor 0x1c).toChar()

    values[11] = (values[2].code xor 0x1b).toChar()

    values[10] = (values[6].code xor 0xb).toChar()

    values[9] = (values[3].code xor 0x14).toChar()

    values[4] = (values[6].code xor 4).toChar()

    values[5] = (values[2].code xor 0x11).toChar()

    values[1] = (values[4].code xor 0x14).toChar()

    values[8] = (values[11].code xor 8).toChar()

    values[0] = (values[4].code xor 0x12).toChar()

    values[13] = (values[12].code xor 9).toChar()

    return values
}

private fun charsFrom2779(seed: Int): CharArray {
    val values = CharArray(33)
    // All 33 slots derive from values[21]; the longest chains run several steps deep, for example
    // values[10] reads values[29], which reads values[24], which reads values[31].
    values[21] = (seed xor 0x2779).toChar()

    values[5] = (values[21].code xor 0xc).toChar()

    values[8] = (values[5].code xor 0x17).toChar()

    values[31] = (values[21].code xor 0xa).toChar()

    values[4] = (values[8].code xor 0x15).toChar()

    values[32] = (values[8].code xor 0x10).toChar()

    values[25] = (values[21].code xor 0x3c).toChar()

    values[17] = (values[32].code xor 7).toChar()

    values[14] = (values[5].code xor 0xd).toChar()

    values[3] = (values[8].code xor 0x12).toChar()

    values[19] = (values[5].code xor 4).toChar()

    values[23] = (values[3].code xor 8).toChar()

    values[0] = (values[17].code xor 0x10).toChar()

    values[12] = (values[0].code xor 0xa).toChar()

    values[30] = (values[23].code xor 2).toChar()

    values[2] = (values[8].code xor 6).toChar()

    values[7] = (values[19].code xor 0x34).toChar()

    values[24] = (values[31].code xor 1).toChar()

    values[15] = (values[2].code xor 0x30).toChar()

    values[6] = (values[3].code xor 3).toChar()

    values[1] = (values[25].code xor 0x26).toChar()

    values[27] = (values[4].code xor 0x13).toChar()

    values[16] = (values[24].code xor 5).toChar()

    values[29] = (values[24].code xor 8).toChar()

    values[9] = (values[4].code xor 8).toChar()

    values[22] = (values[19].code xor 0x12).toChar()

    values[18] = (values[12].code xor 0x12).toChar()

    values[28] = (values[18].code xor 4).toChar()

    values[20] = (values[0].code xor 1).toChar()

    values[11] = (values[0].code xor 0x18).toChar()

    values[13] = (values[24].code xor 0x2b).toChar()

    values[26] = (values[31].code xor 6).toChar()

    values[10] = (values[29].code xor 0xf).toChar()

    return values
}

private fun charsFromFa49(seed: Int): CharArray {
    val values = CharArray(21)
    // Only the low 16 bits of seed xor 0xfffffa49 are kept.
    values[12] = (seed xor 0xfffffa49.toInt()).toChar()

    // Copies values[12]; values[14] below copies this slot again, so slots 2, 12 and 14 always
    // hold the same char.
    values[2] = (values[12].code xor 0).toChar()

    values[9] = (values[12].code xor 0x1c).toChar()

    values[13] = (values[9].code xor 0x3b).toChar()

    values[15] = (values[9].code xor 4).toChar()

    values[5] = (values[15].code xor 4).toChar()

    values[18] = (values[12].code xor 0x1a).toChar()

    values[10] = (values[18].code xor 0xd).toChar()

    values[11] = (values[9].code xor 0x3d).toChar()

    values[1] = (values[12].code xor 7).toChar()

    values[14] = (values[2].code xor 0).toChar()

    values[3] = (values[10].code xor 0xd).toChar()

    values[16] = (values[13].code xor 0x2c).toChar()

    values[0] = (values[15].code xor 2).toChar()

    values[6] = (values[16].code xor 0xc).toChar()

    values[17] = (values[6].code xor 0x1b).toChar()

    values[8] = (values[12].code xor 0xf).toChar()

    values[7] = (values[1].code xor 4).toChar()

    values[4] = (values[12].code xor 0x3e).toChar()

    values[20] = (values[15].code xor 0x12).toChar()

    values[19] = (values[0].code xor 0x11).toChar()

    return values
}

private fun charsFrom46f0(seed: Int): CharArray {
    val values = CharArray(13)
    values[1] = (seed xor 0x46f0).toChar()

    values[10] = (values[1].code xor 0x10).toChar()

    values[7] = (values[10].code xor 0x24).toChar()

    values[3] = (values[1].code xor 0x13).toChar()

    values[2] = (values[7].code xor 0x33).toChar()

    values[9] = (values[2].code xor 0x11).toChar()

    values[11] = (values[1].code xor 0x1b).toChar()

    // Copies values[9], so values[9] must already be set.
    values[5] = (values[9].code xor 0).toChar()

    values[8] = (values[10].code xor 6).toChar()

    values[0] = (values[1].code xor 6).toChar()

    values[12] = (values[8].code xor 0x17).toChar()

    values[6] = (values[2].code xor 0x17).toChar()

    values[4] = (values[12].code xor 0x15).toChar()

    return values
}

private fun charsFrom5c0b(seed: Int): CharArray {
    val values = CharArray(12)
    values[5] = (seed xor 0x5c0b).toChar()

    values[3] = (values[5].code xor 0x3a).toChar()

    values[7] = (values[5].code xor 0x30).toChar()

    values[0] = (values[7].code xor 0x10).toChar()

    values[1] = (values[5].code xor 0x3c).toChar()

    values[6] = (values[3].code xor 0x1c).toChar()

    // Copies values[7]; values[10] and values[9] read this slot, so it must stay above them.
    values[8] = (values[7].code xor 0).toChar()

    values[4] = (values[3].code xor 0xd).toChar()

    values[2] = (values[7].code xor 0xf).toChar()

    values[11] = (values[5].code xor 0x20).toChar()

    values[10] = (values[8].code xor 0x10).toChar()

    values[9] = (values[8].code xor 6).toChar()

    return values
}
