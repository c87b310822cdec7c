/*
 * Combines several validation checks into one result for the payment form, choosing which checks
 * apply by payment mode and bank code format. The mode flags and the selected tab are fixed when
 * the object is built, while the injected check functions and the bank field states are read each
 * time it is invoked. A `when` picks the first matching branch in the order SEPA, detected BIC,
 * SWIFT tab, then any other format, with each later branch adding stricter requirements. Each
 * branch writes a debug log before running its checks, and the branch's boolean expression becomes
 * the form's validity.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.DebugLog

/**
 * Provide result of total form data check.
 *
 * @param isSepa Is SEPA payment mode.
 * @param isCommonPartValid Check of common form related data.
 * @param isBicDetected Is BIC detected.
 * @param isExtendedPartValid Check of extended form related data.
 * @param selectedBankCodeFormatTab Selected bank format code type.
 * @param isSwiftValid Check of bank international bank code format.
 * @param bankName Bank name field.
 * @param bankCountry Bank country.
 * @param bankAddress Bank address value.
 *
 * @constructor Constructor of [IsFormValid].
 *
 * @return Result of total form validity.
 */
internal class IsFormValid (
    private val isSepa: Boolean,
    private val isCommonPartValid: () -> Boolean,
    private val isBicDetected: Boolean,
    private val isExtendedPartValid: () -> Boolean,
    private val selectedBankCodeFormatTab: FpoBankCodeFormatType,
    private val isSwiftValid: () -> Boolean,
    private val bankName: MutableState<String>,
    private val bankCountry: MutableState<Country?>,
    private val bankAddress: MutableState<String>
    ) : () -> Boolean {

    /**
     * Provide result of total form data check.
     *
     * @return Check result.
     */
    override fun invoke(): Boolean {
        // Each branch logs a message assembled from an encoded character table
        val formValid = when {
            // SEPA takes priority over every other flag, so a SEPA payment is never checked
            // against BIC, SWIFT or bank fields, even if `isBicDetected` is also true.
            isSepa ->{
                // The array length fixes the message length. After the seed, each slot is computed
                // from a slot assigned earlier, so these lines must stay in this order or some
                // characters would be built from unset zero chars.
                val chars = CharArray(27)
                // These hex literals exceed the Int range, so they are Long values; the XOR result
                // is narrowed with `toInt` before `toChar`, which keeps only the low 16 bits.
                chars[7] = (0xffff9d1d xor 0xffff9d6e).toInt().toChar()
                chars[0] = (chars[7].code xor 0x28).toChar()
                chars[25] = (chars[7].code xor 3).toChar()
                chars[15] = (chars[25].code xor 0x19).toChar()
                chars[11] = (chars[7].code xor 0x1e).toChar()
                chars[18] = (chars[7].code xor 0x5e).toChar()
                chars[22] = (chars[18].code xor 0x5e).toChar()
                chars[6] = (chars[15].code xor 0).toChar()
                chars[19] = (chars[25].code xor 0x4e).toChar()
                chars[12] = (chars[6].code xor 0x3f).toChar()
                chars[4] = (chars[25].code xor 0x2d).toChar()
                chars[9] = (chars[0].code xor 0x34).toChar()
                chars[10] = (chars[19].code xor 0x4c).toChar()
                chars[26] = (chars[12].code xor 0x37).toChar()
                chars[17] = (chars[26].code xor 0x41).toChar()
                chars[2] = (chars[22].code xor 0x23).toChar()
                chars[3] = (chars[12].code xor 0x19).toChar()
                chars[23] = (chars[2].code xor 3).toChar()
                chars[13] = (chars[11].code xor 0xc).toChar()
                chars[8] = (chars[25].code xor 0x36).toChar()
                chars[5] = (chars[11].code xor 0x4d).toChar()
                chars[24] = (chars[8].code xor 0x23).toChar()
                chars[1] = (chars[5].code xor 0x66).toChar()
                chars[20] = (chars[7].code xor 0x53).toChar()
                chars[14] = (chars[13].code xor 0xd).toChar()
                chars[16] = (chars[25].code xor 0x14).toChar()
                chars[21] = (chars[20].code xor 0x49).toChar()
                // The message is logged before the check runs, so it records which branch was
                // taken and not whether the form passed.
                DebugLog.debug(String(chars).intern())
                // Only the common part decides validity for SEPA, so street, charges type and bank
                // details may be empty here.
                isCommonPartValid()
            }
            // Reached only when the payment is not SEPA. A detected BIC makes the selected bank
            // code tab irrelevant.
            isBicDetected -> {
                val chars = CharArray(34)
                // The seed uses Int literals here, so it needs no `toInt` step, unlike the
                // Long-based seeds in the other branches.
                chars[21] = (0x18e5 xor 0x188c).toChar()
                chars[31] = (chars[21].code xor 0x1d).toChar()
                chars[2] = (chars[31].code xor 0x24).toChar()
                chars[20] = (chars[21].code xor 0x49).toChar()
                chars[13] = (chars[2].code xor 0x31).toChar()
                chars[17] = (chars[2].code xor 0x70).toChar()
                chars[8] = (chars[31].code xor 0x32).toChar()
                chars[6] = (chars[13].code xor 8).toChar()
                chars[14] = (chars[13].code xor 0xd).toChar()
                chars[9] = (chars[14].code xor 3).toChar()
                chars[22] = (chars[21].code xor 0x1a).toChar()
                chars[3] = (chars[21].code xor 0x26).toChar()
                chars[27] = (chars[2].code xor 0x35).toChar()
                chars[11] = (chars[6].code xor 4).toChar()
                chars[15] = (chars[20].code xor 0x49).toChar()
                chars[12] = (chars[17].code xor 0x76).toChar()
                chars[19] = (chars[8].code xor 0x78).toChar()
                chars[23] = (chars[19].code xor 0x7c).toChar()
                chars[28] = (chars[8].code xor 0x32).toChar()
                chars[1] = (chars[27].code xor 0x23).toChar()
                chars[30] = (chars[1].code xor 0x25).toChar()
                chars[5] = (chars[21].code xor 0x49).toChar()
                chars[24] = (chars[22].code xor 0x1a).toChar()
                chars[16] = (chars[2].code xor 0x34).toChar()
                chars[33] = (chars[27].code xor 1).toChar()
                chars[18] = (chars[21].code xor 0x44).toChar()
                chars[10] = (chars[19].code xor 0x4c).toChar()
                chars[7] = (chars[19].code xor 0x4d).toChar()
                chars[26] = (chars[6].code xor 0x2d).toChar()
                chars[25] = (chars[17].code xor 0x43).toChar()
                chars[32] = (chars[12].code xor 0x33).toChar()
                chars[29] = (chars[12].code xor 0x33).toChar()
                chars[4] = (chars[16].code xor 0x39).toChar()
                chars[0] = (chars[21].code xor 0x32).toChar()
                // Logged before the checks, like the other branches, so the log shows only the
                // chosen path.
                DebugLog.debug(String(chars).intern())

                // `&&` short-circuits, so if the common part fails, `isExtendedPartValid` is never
                // invoked and its own debug log is not written for this call.
                isCommonPartValid()
                        && isExtendedPartValid()
            }
            // Compares against the tab value captured at construction. A later change to the tab
            // state has no effect on an existing instance, which has to be rebuilt to see it.
            selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift -> {
                // SWIFT
                val chars = CharArray(52)
                // These literals are Long as well, so `toInt` comes before `toChar`.
                chars[42] = (0xffffc6f3 xor 0xffffc6a7).toInt().toChar()
                chars[30] = (chars[42].code xor 0x3a).toChar()
                chars[7] = (chars[30].code xor 0x1d).toChar()
                chars[18] = (chars[30].code xor 0x43).toChar()
                chars[38] = (chars[30].code xor 0x1c).toChar()
                chars[48] = (chars[7].code xor 4).toChar()
                chars[39] = (chars[7].code xor 0x1e).toChar()
                chars[15] = (chars[30].code xor 7).toChar()
                chars[10] = (chars[30].code xor 0x1c).toChar()
                chars[41] = (chars[48].code xor 3).toChar()
                chars[37] = (chars[15].code xor 6).toChar()
                chars[45] = (chars[42].code xor 0x31).toChar()
                chars[34] = (chars[41].code xor 0x10).toChar()
                chars[33] = (chars[45].code xor 0xa).toChar()
                chars[35] = (chars[34].code xor 1).toChar()
                chars[1] = (chars[15].code xor 0x2f).toChar()
                chars[23] = (chars[33].code xor 0xd).toChar()
                chars[31] = (chars[41].code xor 0x1f).toChar()
                chars[4] = (chars[48].code xor 0x2a).toChar()
                chars[12] = (chars[15].code xor 0x3f).toChar()
                chars[14] = (chars[34].code xor 8).toChar()
                chars[2] = (chars[7].code xor 0x23).toChar()
                chars[22] = (chars[35].code xor 4).toChar()
                chars[44] = (chars[34].code xor 0x14).toChar()
                chars[43] = (chars[35].code xor 0x1c).toChar()
                chars[6] = (chars[42].code xor 0x3d).toChar()
                chars[51] = (chars[1].code xor 0x32).toChar()
                chars[9] = (chars[39].code xor 2).toChar()
                chars[24] = (chars[37].code xor 0x52).toChar()
                chars[20] = (chars[31].code xor 0x4b).toChar()
                chars[27] = (chars[35].code xor 0xa).toChar()
                chars[5] = (chars[37].code xor 0x4f).toChar()
                chars[36] = (chars[4].code xor 0x1b).toChar()
                chars[46] = (chars[38].code xor 0x5c).toChar()
                chars[21] = (chars[18].code xor 0x59).toChar()
                chars[17] = (chars[18].code xor 0xd).toChar()
                chars[40] = (chars[46].code xor 0x4f).toChar()
                chars[25] = (chars[51].code xor 0x32).toChar()
                chars[28] = (chars[41].code xor 0x36).toChar()
                chars[16] = (chars[5].code xor 0x44).toChar()
                chars[19] = (chars[17].code xor 0x1e).toChar()
                chars[50] = (chars[31].code xor 0xd).toChar()
                chars[29] = (chars[7].code xor 0x12).toChar()
                chars[47] = (chars[25].code xor 0x15).toChar()
                chars[32] = (chars[35].code xor 0x26).toChar()
                chars[13] = (chars[2].code xor 0x31).toChar()
                chars[8] = (chars[14].code xor 0x2a).toChar()
                chars[3] = (chars[10].code xor 0x3d).toChar()
                chars[26] = (chars[41].code xor 4).toChar()
                chars[11] = (chars[37].code xor 2).toChar()
                chars[0] = (chars[19].code xor 0x65).toChar()
                chars[49] = (chars[24].code xor 0x54).toChar()
                // Logs the SWIFT branch marker before any of its three checks run.
                DebugLog.debug(String(chars).intern())

                // For example, with isSepa=false, isBicDetected=false, the tab set to Swift,
                // common=true, extended=true and isSwiftValid=false, this branch returns false.
                // Bank name, bank country and bank address are never read on this path.
                isCommonPartValid()
                        && isExtendedPartValid()
                        && isSwiftValid()

            }
            else -> {
                // Covers every case not matched above: not SEPA, no BIC detected and a tab other
                // than Swift. This is the only branch that needs manual bank details.
                val chars = CharArray(25)
                // The seed is narrowed from Long with `toInt`, as in the SEPA and SWIFT branches.
                chars[1] = (0xffff9017 xor 0xffff9051).toInt().toChar()
                chars[24] = (chars[1].code xor 0x23).toChar()
                chars[23] = (chars[24].code xor 0x16).toChar()
                chars[8] = (chars[23].code xor 0x35).toChar()
                chars[11] = (chars[23].code xor 0x1e).toChar()
                chars[10] = (chars[24].code xor 0x17).toChar()
                chars[3] = (chars[23].code xor 0x3c).toChar()
                chars[14] = (chars[8].code xor 0x2a).toChar()
                chars[15] = (chars[10].code xor 0x1b).toChar()
                chars[16] = (chars[14].code xor 8).toChar()
                chars[21] = (chars[23].code xor 0x16).toChar()
                chars[19] = (chars[1].code xor 0x78).toChar()
                chars[2] = (chars[24].code xor 0x35).toChar()
                chars[9] = (chars[14].code xor 3).toChar()
                chars[7] = (chars[11].code xor 0x1e).toChar()
                chars[0] = (chars[11].code xor 0x36).toChar()
                chars[20] = (chars[7].code xor 0x53).toChar()
                chars[13] = (chars[2].code xor 0x31).toChar()
                chars[18] = (chars[19].code xor 0x13).toChar()
                chars[22] = (chars[1].code xor 0x2a).toChar()
                chars[6] = (chars[13].code xor 8).toChar()
                chars[12] = (chars[18].code xor 0x7b).toChar()
                chars[5] = (chars[6].code xor 0x49).toChar()
                chars[17] = (chars[24].code xor 0x45).toChar()
                chars[4] = (chars[23].code xor 0x2e).toChar()
                // Logged before the six checks below, so it appears even when the first check
                // fails.
                DebugLog.debug(String(chars).intern())

                // All six conditions must hold, checked left to right with short-circuiting.
                // `isSwiftValid` is still required here even though the SWIFT tab is not selected.
                // For the three bank fields, each read uses `?.isNotBlank() == true`, so a null
                // result counts as invalid, as does an empty or whitespace-only value. For bank
                // country, a null country fails.
                isCommonPartValid()
                        && isExtendedPartValid()
                        && isSwiftValid()
                        && bankName.readBankNameValue()?.isNotBlank() == true
                        && bankCountry.getBeneficiaryCountry() != null
                        && bankAddress.getPurpose()?.isNotBlank() == true

            }
        }
        // The value is whatever the single matching branch returned. Nothing is cached, so each
        // invocation re-reads the current field states and re-runs the checks.
        return formValid
    }

}
