/*
 * Wraps a view model as a no-argument callback that calls its togglePaymentButtons method when
 * invoked. The name and signature strings handed to FunctionReferenceImpl are built each time a
 * reference is constructed, by two helpers that fill fixed-size char arrays through chains of XORs
 * and intern the result. The receiver must be a WidgetSavingAccountSettingsViewModel.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's toggle action, used as a () -> Any? callback.
private class TogglePaymentButtonsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
        0,
        receiver,
        WidgetSavingAccountSettingsViewModel::class.java,
        referenceName(),
        referenceSignature(),
        0,
    ),
    () -> Any? {
    /**
     * Returns Unit, which satisfies () -> Any?; the unchecked cast throws if the receiver is null
     * or of another type.
     */
    override fun invoke() {
        (receiver as WidgetSavingAccountSettingsViewModel).togglePaymentButtons()
    }
}

// Builds the name of the referenced method.
private fun referenceName(): String {
    val cs = CharArray(29)
    // Seed slot: every later slot is derived from one assigned earlier, so reordering these lines
    // would read an unset slot and change the result.
    cs[19] = (0x209a xor 0x20f5).toChar()
    cs[3] = (cs[19].code xor 0x18).toChar()
    cs[23] = (cs[3].code xor 0x1b).toChar()
    cs[16] = (cs[19].code xor 0x1a).toChar()
    cs[8] = (cs[23].code xor 0x3c).toChar()
    // XOR with 0 copies cs[19] unchanged.
    cs[0] = (cs[19].code xor 0).toChar()
    cs[28] = (cs[0].code xor 0xb).toChar()
    cs[10] = (cs[3].code xor 0xe).toChar()
    cs[13] = (cs[23].code xor 2).toChar()
    cs[25] = (cs[0].code xor 0xc).toChar()
    cs[7] = (cs[3].code xor 0x1f).toChar()
    cs[12] = (cs[13].code xor 0xb).toChar()
    cs[17] = (cs[16].code xor 1).toChar()
    cs[21] = (cs[19].code xor 0x1c).toChar()
    cs[1] = (cs[16].code xor 0x1b).toChar()
    cs[4] = (cs[0].code xor 6).toChar()
    cs[5] = (cs[7].code xor 0x1c).toChar()
    cs[11] = (cs[17].code xor 0x19).toChar()
    cs[26] = (cs[5].code xor 0x1f).toChar()
    cs[18] = (cs[21].code xor 7).toChar()
    cs[20] = (cs[19].code xor 1).toChar()
    cs[6] = (cs[17].code xor 0x17).toChar()
    cs[14] = (cs[23].code xor 0x18).toChar()
    cs[9] = (cs[10].code xor 0x18).toChar()
    cs[22] = (cs[28].code xor 0x27).toChar()
    cs[2] = (cs[21].code xor 0x20).toChar()
    cs[15] = (cs[6].code xor 0x21).toChar()
    cs[24] = (cs[18].code xor 0x1d).toChar()
    cs[27] = (cs[8].code xor 0x35).toChar()
    // Interning returns the pooled instance, so every call yields the same String object.
    return String(cs).intern()
}

// Builds the JVM signature of the referenced method.
private fun referenceSignature(): String {
    // All 32 indices are assigned exactly once, again in an order where each source slot is
    // already set.
    val cs1 = CharArray(32)
    // Both operands share their upper bits, so the XOR cancels them and leaves a value that fits a
    // char.
    cs1[1] = (0xffffb485.toInt() xor 0xffffb4eb.toInt()).toChar()
    cs1[3] = (cs1[1].code xor 0x19).toChar()
    cs1[25] = (cs1[1].code xor 0xd).toChar()
    cs1[10] = (cs1[3].code xor 0xe).toChar()
    cs1[17] = (cs1[10].code xor 0xd).toChar()
    cs1[15] = (cs1[3].code xor 0x35).toChar()
    cs1[28] = (cs1[1].code xor 0xa).toChar()
    cs1[8] = (cs1[10].code xor 0x29).toChar()
    cs1[2] = (cs1[3].code xor 0x24).toChar()
    // XOR with 0 copies cs1[17] unchanged.
    cs1[18] = (cs1[17].code xor 0).toChar()
    cs1[7] = (cs1[28].code xor 0xc).toChar()
    cs1[22] = (cs1[1].code xor 0x2d).toChar()
    cs1[27] = (cs1[28].code xor 1).toChar()
    cs1[9] = (cs1[8].code xor 0x31).toChar()
    cs1[19] = (cs1[18].code xor 0x1b).toChar()
    cs1[21] = (cs1[27].code xor 0x16).toChar()
    cs1[0] = (cs1[9].code xor 0xe).toChar()
    cs1[30] = (cs1[25].code xor 0x4a).toChar()
    cs1[12] = (cs1[15].code xor 0x27).toChar()
    cs1[5] = (cs1[25].code xor 0x17).toChar()
    cs1[23] = (cs1[25].code xor 0xf).toChar()
    cs1[16] = (cs1[3].code xor 2).toChar()
    cs1[29] = (cs1[17].code xor 0x5c).toChar()
    cs1[31] = (cs1[9].code xor 0x37).toChar()
    cs1[13] = (cs1[18].code xor 0x1a).toChar()
    cs1[4] = (cs1[22].code xor 0x2a).toChar()
    cs1[20] = (cs1[4].code xor 7).toChar()
    cs1[11] = (cs1[12].code xor 8).toChar()
    cs1[26] = (cs1[27].code xor 0xe).toChar()
    cs1[24] = (cs1[11].code xor 4).toChar()
    cs1[14] = (cs1[13].code xor 0x1a).toChar()
    cs1[6] = (cs1[3].code xor 0x14).toChar()
    // Interned for the same reason as the name.
    return String(cs1).intern()
}
