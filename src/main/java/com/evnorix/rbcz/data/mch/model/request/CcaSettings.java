/*
 * Collects settings for a new credit card account through setters that store their argument as
 * given. The exception is setRepaymentType, which keeps a value only when it matches one of two
 * strings it builds itself. setRiskDecisions does not take a ready object; it wraps five figures
 * into one RiskDecisionApplicationRequestBody. The class has no getters.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Settings for the new Credit card account.
 */
@SuppressWarnings("unused")
public class CcaSettings {

    /**
     * These public constants are not what setRepaymentType compares against; that setter builds
     * its own strings from character codes.
     */
    public static final String REPAYMENT_TYPE_INKASO = "COLLECTION";
    public static final String REPAYMENT_TYPE_PAYMENT = "PAYMENT";

    private String cardDesign;
    private IdObject creditInfoNumber;
    private String creditInfoType;
    private Amount creditLimit;
    private Boolean insuranceInterested;
    private ArrayList<String> insurances;
    private String productType;
    private Long repaymentAccountId;
    private String repaymentType;
    private RiskDecisionApplicationRequestBody riskDecisions;

    public void setCardDesign(String cardDesign) {
        this.cardDesign = cardDesign;
    }

    public void setCreditInfoNumber(IdObject creditInfoNumber) {
        this.creditInfoNumber = creditInfoNumber;
    }

    public void setCreditInfoType(String creditInfoType) {
        this.creditInfoType = creditInfoType;
    }

    public void setCreditLimit(Amount creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setInsuranceInterested(Boolean insuranceInterested) {
        this.insuranceInterested = insuranceInterested;
    }

    public void setInsurances(ArrayList<String> insurances) {
        this.insurances = insurances;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRepaymentAccountId(Long repaymentAccountId) {
        this.repaymentAccountId = repaymentAccountId;
    }

    /**
     * Stores repaymentType only when it equals one of two strings assembled from character codes.
     * Any other value leaves the field as it was, which is null if it was never set. A null
     * argument throws NullPointerException from equals.
     */
    public void setRepaymentType(@RepaymentType String repaymentType) {
        // Each element after the first is derived by XOR from one already set, so the assignment
        // order matters. Index 0 is the seed, and every other element traces back to it, for
        // example 8 from 0, then 3 from 8, then 5 from 3.
        char[] firstTypeChars = new char[10];
        firstTypeChars[0] = (char) (0x4f58 ^ 0x4f1b);
        firstTypeChars[8] = (char) (firstTypeChars[0] ^ 0xc);
        firstTypeChars[3] = (char) (firstTypeChars[8] ^ 3);
        firstTypeChars[9] = (char) (firstTypeChars[8] ^ 1);
        firstTypeChars[5] = (char) (firstTypeChars[3] ^ 0xf);
        firstTypeChars[2] = (char) (firstTypeChars[3] ^ 0);
        firstTypeChars[1] = (char) (firstTypeChars[9] ^ 1);
        firstTypeChars[4] = (char) (firstTypeChars[9] ^ 0xb);
        firstTypeChars[7] = (char) (firstTypeChars[8] ^ 6);
        firstTypeChars[6] = (char) (firstTypeChars[5] ^ 0x17);
        // Interning makes the stored value the canonical String instance for this text.
        String firstType = new String(firstTypeChars).intern();
        if (repaymentType.equals(firstType)) {
            this.repaymentType = firstType;
        } else {
            // The second candidate is built only when the first does not match. Index 6 is its
            // seed, and indices 0, 4 and 5 come straight from it, while 1, 2 and 3 come through
            // index 0.
            char[] secondTypeChars = new char[7];
            secondTypeChars[6] = (char) (0x5c93 ^ 0x5cc7);
            secondTypeChars[0] = (char) (secondTypeChars[6] ^ 4);
            secondTypeChars[4] = (char) (secondTypeChars[6] ^ 0x11);
            secondTypeChars[3] = (char) (secondTypeChars[0] ^ 0x1d);
            secondTypeChars[5] = (char) (secondTypeChars[6] ^ 0x1a);
            secondTypeChars[2] = (char) (secondTypeChars[3] ^ 0x14);
            secondTypeChars[1] = (char) (secondTypeChars[0] ^ 0x11);
            String secondType = new String(secondTypeChars).intern();
            if (repaymentType.equals(secondType)) {
                this.repaymentType = secondType;
            }
        }
    }

    /**
     * Replaces any earlier riskDecisions with a new object, built from the five arguments in the
     * same order. Nothing is checked here, so null values pass straight through.
     */
    public void setRiskDecisions(BigDecimal loanRepayment, BigDecimal netIncome, BigDecimal averageBalanceIncomingPayments, BigDecimal liquidityRatio, Boolean debtsServiceCapacityRatio) {
        this.riskDecisions = new RiskDecisionApplicationRequestBody(loanRepayment, netIncome, averageBalanceIncomingPayments, liquidityRatio, debtsServiceCapacityRatio);
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it only marks the parameter
     * in source and checks nothing at runtime.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface RepaymentType {
    }
}
