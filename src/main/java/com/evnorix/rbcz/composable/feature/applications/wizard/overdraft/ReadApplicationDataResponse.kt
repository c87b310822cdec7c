/*
 * Fetches the wizard loan for the client context and the current page, but first requires a
 * non-null loanNumber.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

private suspend fun MicroStepSummaryViewModel.readApplicationDataResponse() = wizardRepository.getWizardLoan(
clientContext.id,
requireNotNull(loanNumber) {
val chars = CharArray(24)
// Each later entry is XORed from an entry already set, so reordering these lines would read an
// unset, zero char.
chars[17] = (0x63e0 xor 0x6393).toChar()
chars[20] = (chars[17].code xor 6).toChar()
chars[11] = (chars[17].code xor 0x1f).toChar()
chars[22] = (chars[20].code xor 0x19).toChar()
chars[5] = (chars[17].code xor 1).toChar()
chars[8] = (chars[20].code xor 0x55).toChar()
chars[4] = (chars[5].code xor 0x1b).toChar()
chars[0] = (chars[8].code xor 0x72).toChar()
chars[14] = (chars[0].code xor 0x72).toChar()
chars[13] = (chars[4].code xor 0xc).toChar()
chars[16] = (chars[22].code xor 0xd).toChar()
chars[23] = (chars[22].code xor 0x42).toChar()
chars[19] = (chars[5].code xor 0x1c).toChar()
chars[10] = (chars[22].code xor 0xd).toChar()
chars[21] = (chars[16].code xor 0xd).toChar()
chars[12] = (chars[5].code xor 7).toChar()
chars[1] = (chars[13].code xor 0).toChar()
chars[6] = (chars[16].code xor 4).toChar()
chars[9] = (chars[4].code xor 0x1f).toChar()
chars[18] = (chars[10].code xor 0x41).toChar()
chars[2] = (chars[10].code xor 0x10).toChar()
chars[3] = (chars[18].code xor 0x55).toChar()
chars[7] = (chars[0].code xor 0x36).toChar()
chars[15] = (chars[18].code xor 0x57).toChar()
// All 24 slots are filled by this point.
String(chars).intern()
},
getPageId()
)
