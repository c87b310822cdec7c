package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal
import java.util.Date

// Private state readers and writers, with public wrappers that forward to them.
object PaymentScreenKt {

    /**
     * Every setter writes state.value directly. For Compose snapshot state, composables that read
     * the value are scheduled to recompose when it changes.
     */
    private fun setInputText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessWriteFlag(state: MutableState<Boolean>, flag: Boolean) {
        writeFlag(state, flag)
    }

    @JvmStatic
    fun accessReadFlagJ(state: MutableState<Boolean>): Boolean {
        return readFlagJ(state)
    }

    /**
     * Reading state.value during composition subscribes the calling composable to later writes of
     * this state.
     */
    private fun isChecked(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagValueC(state: MutableState<Boolean>): Boolean {
        return readFlagValueC(state)
    }

    @JvmStatic
    fun accessWriteFlagE(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagE(state, flag)
    }

    private fun setChecked(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessWriteFlagC(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagC(state, flag)
    }

    @JvmStatic
    fun accessReadFlagValueE(state: MutableState<Boolean>): Boolean {
        return readFlagValueE(state)
    }

    /**
     * Returns the list held by the state as is. An empty list is passed through unchanged.
     */
    private fun getBankAccounts(state: State<List<BankAccount>>): List<BankAccount> {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagG(state: State<Boolean>): Boolean? {
        return readFlagG(state)
    }

    @JvmStatic
    fun accessWriteFlagF(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagF(state, flag)
    }

    private fun isExpanded(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagH(state: State<Boolean>): Boolean? {
        return readFlagH(state)
    }

    @JvmStatic
    fun accessWriteFlagG(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagG(state, flag)
    }

    private fun setExpanded(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessReadText(state: MutableState<String>): String {
        return readText(state)
    }

    @JvmStatic
    fun accessReadFlagN(state: State<Boolean>): Boolean? {
        return readFlagN(state)
    }

    private fun getLabelText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessWriteText(state: MutableState<String>, value: String) {
        writeText(state, value)
    }

    @JvmStatic
    fun accessReadFlagValueG(state: MutableState<Boolean>): Boolean {
        return readFlagValueG(state)
    }

    private fun setLabelText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessReadFlagK(state: State<Boolean>): Boolean? {
        return readFlagK(state)
    }

    @JvmStatic
    fun accessWriteFlagH(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagH(state, flag)
    }

    private fun getMessageText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadStringD(state: State<String>): String {
        return readStringD(state)
    }

    private fun setMessageText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessReadFlagL(state: State<Boolean>): Boolean? {
        return readFlagL(state)
    }

    private fun getFormattedText(state: State<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagM(state: State<Boolean>): Boolean? {
        return readFlagM(state)
    }

    private fun getNoteText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadAmount(state: MutableState<BigDecimal>): BigDecimal {
        return readAmount(state)
    }

    private fun setNoteText(state: MutableState<String>, value: String) {
        state.value = value
    }

    /**
     * BigDecimal equality includes scale, so 1.0 and 1.00 are different values here, even though
     * they compare equal with compareTo.
     */
    @JvmStatic
    fun accessWriteAmount(state: MutableState<BigDecimal>, amount: BigDecimal) {
        writeAmount(state, amount)
    }

    private fun isFocused(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadStringE(state: State<String>): String {
        return readStringE(state)
    }

    private fun setFocused(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessReadFlagP(state: State<Boolean>): Boolean? {
        return readFlagP(state)
    }

    private fun getSymbolText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadTextB(state: MutableState<String>): String {
        return readTextB(state)
    }

    private fun setSymbolText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessWriteTextB(state: MutableState<String>, value: String) {
        writeTextB(state, value)
    }

    private fun getQueryText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadTextC(state: MutableState<String>): String {
        return readTextC(state)
    }

    private fun getSelectedAccount(state: State<BankAccountWithCurrency>): BankAccountWithCurrency {
        return state.value
    }

    @JvmStatic
    fun accessSetInputText(state: MutableState<String>, value: String) {
        setInputText(state, value)
    }

    private fun setCodeText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessIsChecked(state: MutableState<Boolean>): Boolean {
        return isChecked(state)
    }

    private fun getReferenceText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessSetChecked(state: MutableState<Boolean>, flag: Boolean) {
        setChecked(state, flag)
    }

    private fun setReferenceText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessGetBankAccounts(state: State<List<BankAccount>>): List<BankAccount> {
        return getBankAccounts(state)
    }

    /**
     * Returns the same Date instance the state holds, not a copy, so changes made by the caller
     * reach every other reader.
     */
    private fun getDate(state: MutableState<Date>): Date {
        return state.value
    }

    @JvmStatic
    fun accessIsExpanded(state: MutableState<Boolean>): Boolean {
        return isExpanded(state)
    }

    /**
     * Only this assignment counts as a state change. Mutating the stored Date in place, for
     * example through setTime, alters what readers get but notifies no one.
     */
    private fun setDate(state: MutableState<Date>, date: Date) {
        state.value = date
    }

    @JvmStatic
    fun accessSetExpanded(state: MutableState<Boolean>, flag: Boolean) {
        setExpanded(state, flag)
    }

    private fun getComputedDate(state: State<Date>): Date {
        return state.value
    }

    @JvmStatic
    fun accessGetLabelText(state: MutableState<String>): String {
        return getLabelText(state)
    }

    /**
     * The return type is nullable though the State holds a non-null Boolean, so callers of this
     * reader have to handle null even where the state cannot produce it.
     */
    private fun getComputedFlag(state: State<Boolean>): Boolean? {
        return state.value
    }

    @JvmStatic
    fun accessSetLabelText(state: MutableState<String>, value: String) {
        setLabelText(state, value)
    }
}
