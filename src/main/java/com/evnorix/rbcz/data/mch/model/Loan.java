/*
 * Holds one loan record and derives display values from it: the insurance name falls back to the
 * insurance code, the nickname falls back to the default nickname, and the overdue amount can be
 * read as an absolute value. Most fields have no setter and no constructor here, so they keep Java
 * defaults unless other code fills them. setDataFromList copies a fixed subset of fields from
 * another Loan. compareTo sorts preferred loans first, then by nickname with diacritics removed.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.ExtensionsKt;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class Loan implements Comparable<Loan> {

    /**
     * Category values that loanCategory may hold; isMortgage builds its comparison string at
     * runtime and does not read these constants.
     */
    public static final String CATEGORY_INSTALMENT = "instalment";
    public static final String CATEGORY_REVOLVING = "revolving";
    public static final String CATEGORY_OVERDRAFT_FACILITY = "overdraft_facility";
    public static final String CATEGORY_REVOLVING_FRAMES = "revolving_frames";
    public static final String CATEGORY_INSTALMENT_FRAMES = "instalment_frames";
    public static final String CATEGORY_MORTGAGE = "mortgage";
    public static final String CATEGORY_CONSUMER = "consumer";
    public static final String CATEGORY_OVERDRAFT = "overdraft";

    /**
     * Set once in the static block below; the list comes from Arrays.asList, so set() works but
     * add() and remove() throw UnsupportedOperationException.
     */
    public static final List<String> INSURANCE_KNOWN_TYPES;
    public static final String INSURANCE_CODE_EXTRA = "PPI2024";
    public static final String INSURANCE_CODE_B = "B";
    public static final String INSURANCE_CODE_D = "D";
    public static final String INSURANCE_CODE_C1 = "C1";
    public static final String INSURANCE_CODE_M = "M";

    public static final String TYPE_MID = "MID_TRS";
    public static final String TYPE_TRS = "TRS";
    public static final String LOAN_PRODUCT_TYPE_SU = "SU";

    static {
        // Each character is computed by XOR from a constant or from a character of the same array
        // assigned earlier, so the assignment order inside each array must be kept; for example
        // cs1[0] reads cs1[6], which must be set first.
        String[] knownTypes = new String[3];
        char[] cs = new char[2];
        cs[0] = (char) (0x1cc1 ^ 0x1c82);
        cs[1] = (char) (cs[0] ^ 0x72);
        String second = new String(cs).intern();
        char[] cs1 = new char[7];
        cs1[6] = (char) (0x2a96 ^ 0x2aa2);
        cs1[0] = (char) (cs1[6] ^ 0x64);
        cs1[2] = (char) (cs1[0] ^ 0x19);
        cs1[3] = (char) (cs1[0] ^ 0x62);
        cs1[4] = (char) (cs1[6] ^ 4);
        cs1[5] = (char) (cs1[3] ^ 0);
        cs1[1] = (char) (cs1[0] ^ 0);
        String third = new String(cs1).intern();
        char[] cs2 = {(char) (0x25cd ^ 0x258f)};
        // The one-character string goes first in the list, followed by the two strings built
        // above.
        knownTypes[0] = new String(cs2).intern();
        knownTypes[1] = second;
        knownTypes[2] = third;
        // The list is backed by knownTypes, so writing into that array later would also change the
        // list.
        INSURANCE_KNOWN_TYPES = Arrays.asList(knownTypes);
    }

    /**
     * state and status are separate ints with separate getters; ACTIVE_STATUS at the bottom of the
     * class is a status value.
     */
    int state;
    boolean allowloanmanagement;
    BigDecimal availableLimit;
    String availableLimitCurrencyId;
    boolean balanceStatement;
    boolean hasDeferredRepayment;

    /**
     * May be null (see getInsuranceCode); hasInsurance and getInsuranceName both read it.
     */
    String insuranceCode;

    String insuranceName;

    String defaultNickname;
    String nickname;

    String stateText;

    boolean installmentDateChange;

    String interestFreeLimitCurrencyId;

    String loanCategory;

    String actualInterestRateMaturity;
    BigDecimal approvedLoanAmount;
    String approvedLoanAmountCurrencyId;
    String contractNumber;
    String contractSignatureDate;
    String currencyId;
    String drawdownDate;
    BigDecimal drawnAmount;
    String drawnAmountCurrencyId;
    String endOfAvailabilityPeriod;
    BigDecimal interestFreeLimit;
    BigDecimal interestFreeLimitInterestRate;
    String loanId;

    String loanType;

    BigDecimal nextInstallmentAmount;
    String nextInstallmentAmountCurrencyId;
    String nextInstallmentDate;

    boolean offerInsurance;
    boolean overdue;
    boolean preferred;

    String productType;

    BigDecimal regularInstallmentAmount;

    String regularInstallmentAmountCurrencyId;

    String repaymentAccountNumber;
    boolean repaymentTable;
    int status;

    /**
     * Has no null guard; getTotalOverdueAbsoluteAmount dereferences it directly.
     */
    BigDecimal totalOverdueAmount;
    String totalOverdueAmountCurrencyId;

    BigDecimal interestRate;
    String maturityDate;

    BigDecimal availableAmount;
    BigDecimal actualBalance;
    String actualBalanceCurrencyId;

    public BigDecimal getActualBalance() {
        return actualBalance;
    }

    public boolean canOfferInsurance() {
        return offerInsurance;
    }

    public String getActualBalanceCurrencyId() {
        return actualBalanceCurrencyId;
    }

    public String getActualInterestRateMaturity() {
        return actualInterestRateMaturity;
    }

    public boolean getAllowloanmanagement() {
        return this.allowloanmanagement;
    }

    public BigDecimal getApprovedLoanAmount() {
        return this.approvedLoanAmount;
    }

    public String getApprovedLoanAmountCurrencyId() {
        return this.approvedLoanAmountCurrencyId;
    }

    public BigDecimal getAvailableAmount() {
        return this.availableAmount;
    }

    public BigDecimal getAvailableLimit() {
        return this.availableLimit;
    }

    public String getAvailableLimitCurrencyId() {
        return this.availableLimitCurrencyId;
    }

    public boolean getBalanceStatement() {
        return this.balanceStatement;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public String getContractSignatureDate() {
        return this.contractSignatureDate;
    }

    public String getCurrencyId() {
        return this.currencyId;
    }

    public String getDefaultNickname() {
        return this.defaultNickname;
    }

    public String getDrawdownDate() {
        return drawdownDate;
    }

    public BigDecimal getDrawnAmount() {
        return this.drawnAmount;
    }

    public String getDrawnAmountCurrencyId() {
        return this.drawnAmountCurrencyId;
    }

    public String getEndOfAvailabilityPeriod() {
        return this.endOfAvailabilityPeriod;
    }

    public boolean getInstallmentDateChange() {
        return this.installmentDateChange;
    }

    @Nullable
    public String getInsuranceCode() {
        return insuranceCode;
    }

    /**
     * Returns insuranceName when set, otherwise the code; if both are null the result is null.
     */
    public String getInsuranceName() {
        return insuranceName == null ? insuranceCode : insuranceName;
    }

    public BigDecimal getInterestFreeLimit() {
        return this.interestFreeLimit;
    }

    public BigDecimal getInterestFreeLimitInterestRate() {
        return this.interestFreeLimitInterestRate;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public String getLoanCategory() {
        return loanCategory;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanType() {
        return loanType;
    }

    /**
     * Builds an eight-character string and calls equals on it, so a null loanCategory gives false
     * rather than throwing.
     */
    public boolean isMortgage() {
        char[] cs = new char[8];
        cs[5] = (char) (0xffffec1e ^ 0xffffec7f);
        cs[2] = (char) (cs[5] ^ 0x13);
        cs[1] = (char) (cs[2] ^ 0x1d);
        cs[6] = (char) (cs[1] ^ 8);
        cs[3] = (char) (cs[5] ^ 0x15);
        cs[4] = (char) (cs[5] ^ 6);
        cs[0] = (char) (cs[5] ^ 0xc);
        cs[7] = (char) (cs[4] ^ 2);
        return new String(cs).intern().equals(loanCategory);
    }

    /**
     * Copies five fields: signature date, available amount, approved amount, actual balance and
     * contract number. Every other field of this loan keeps its current value. References are
     * shared with listLoan, not cloned.
     */
    public void setDataFromList(Loan listLoan) {
        this.contractSignatureDate = listLoan.contractSignatureDate;
        this.availableAmount = listLoan.availableAmount;
        this.approvedLoanAmount = listLoan.approvedLoanAmount;
        this.actualBalance = listLoan.actualBalance;
        this.contractNumber = listLoan.contractNumber;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public BigDecimal getNextInstallmentAmount() {
        return nextInstallmentAmount;
    }

    public String getNextInstallmentAmountCurrencyId() {
        return nextInstallmentAmountCurrencyId;
    }

    public String getNextInstallmentDate() {
        return nextInstallmentDate;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Null is the only trigger for the fallback; an empty nickname is returned as is.
     */
    public String getNicknameOrDefaultNickname() {
        return nickname == null ? defaultNickname : nickname;
    }

    public boolean getOverdue() {
        return overdue;
    }

    public String getProductType() {
        return this.productType;
    }

    public BigDecimal getRegularInstallmentAmount() {
        return this.regularInstallmentAmount;
    }

    public String getRegularInstalmentAmountCurrencyId() {
        return this.regularInstallmentAmountCurrencyId;
    }

    public String getRepaymentAccountNumber() {
        return repaymentAccountNumber;
    }

    public boolean getRepaymentTable() {
        return repaymentTable;
    }

    public int getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Throws NullPointerException when totalOverdueAmount is null; for example -150.00 becomes
     * 150.00 and 20 stays 20.
     */
    public BigDecimal getTotalOverdueAbsoluteAmount() {
        return totalOverdueAmount.abs();
    }

    public BigDecimal getTotalOverdueAmount() {
        return totalOverdueAmount;
    }

    public String getTotalOverdueAmountCurrencyId() {
        return totalOverdueAmountCurrencyId;
    }

    public boolean hasDeferredRepayment() {
        return hasDeferredRepayment;
    }

    /**
     * Returns false only when insuranceCode equals the one-character string built here; a null
     * insuranceCode gives true, because equals(null) is false.
     */
    public boolean hasInsurance() {
        char[] cs = {(char) (0x5fa2 ^ 0x5fe6)};
        return !new String(cs).intern().equals(insuranceCode);
    }

    public void setActualBalance(BigDecimal actualBalance) {
        this.actualBalance = actualBalance;
    }

    public void setAllowloanmanagement(boolean allowLoanManagement) {
        this.allowloanmanagement = allowLoanManagement;
    }

    public void setApprovedLoanAmount(BigDecimal approvedLoanAmount) {
        this.approvedLoanAmount = approvedLoanAmount;
    }

    public void setBalanceStatement(boolean balanceStatement) {
        this.balanceStatement = balanceStatement;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDefaultNickname(String defaultNickname) {
        this.defaultNickname = defaultNickname;
    }

    public void setInstallmentDateChange(boolean installmentDateChange) {
        this.installmentDateChange = installmentDateChange;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setLoanCategory(String loanCategory) {
        this.loanCategory = loanCategory;
    }

    public void setRepaymentTable(boolean repaymentTable) {
        this.repaymentTable = repaymentTable;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    /**
     * Returns 0 when both loans have the same flag; otherwise -1 if this loan is preferred, so
     * preferred loans sort before non-preferred ones.
     */
    private int compareByPreferred(Loan second) {
        if (this.preferred == second.preferred) {
            return 0;
        }
        return this.preferred ? -1 : 1;
    }

    @Override
    public int compareTo(@NonNull Loan second) {
        int preferredCompare = this.compareByPreferred(second);
        if (preferredCompare != 0) {
            return preferredCompare;
        }
        return ExtensionsKt.removeDiacritics(this.nickname).compareTo(ExtensionsKt.removeDiacritics(second.nickname));
    }

    /**
     * Status value that marks an active loan; it is meant to be compared with status, not state.
     */
    public static final int ACTIVE_STATUS = 1;
}
