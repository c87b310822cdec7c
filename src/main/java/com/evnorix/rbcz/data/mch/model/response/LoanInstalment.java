/*
 * Instalment value pairing a count with an optional amount and a fixed frequency string. The
 * Integer and single BigInteger constructors both chain down to the two-argument one, which is the
 * only place the fields are set.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;

public class LoanInstalment {

    @NonNull
    private String frequency;

    private BigInteger count;

    private BigDecimal amount;

    /**
     * Unboxing a null Integer here throws NullPointerException before BigInteger.valueOf runs.
     */
    public LoanInstalment(Integer count) {
        this(BigInteger.valueOf(count));
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigInteger getCount() {
        return count;
    }

    public LoanInstalment(BigInteger count) {
        // Chains with a null amount, so getAmount returns null for instances built this way.
        this(count, null);
    }

    public LoanInstalment(BigInteger count, BigDecimal amount) {
        // Assembles frequency from five computed char codes and interns it. Every instance
        // therefore gets the same string, whatever arguments were passed.
        char[] frequencyChars = new char[5];
        frequencyChars[2] = (char) (0xffffacce ^ 0xffffac80);
        frequencyChars[4] = (char) (frequencyChars[2] ^ 6);
        frequencyChars[3] = (char) (frequencyChars[2] ^ 0x1a);
        frequencyChars[1] = (char) (frequencyChars[4] ^ 7);
        frequencyChars[0] = (char) (frequencyChars[2] ^ 3);
        frequency = new String(frequencyChars).intern();
        this.count = count;
        this.amount = amount;
    }
}
