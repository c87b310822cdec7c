/*
 * Pairs an instalment count with the largest amount allowed for it. Instances sort by instalment
 * count, and toString appends a fixed suffix to the count.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AllowedCombination implements Comparable{
    public BigInteger instalmentCount;
    public BigDecimal maxAmount;

    public AllowedCombination(BigInteger instalmentCount, BigDecimal maxAmount) {
        this.instalmentCount = instalmentCount;
        this.maxAmount = maxAmount;
    }

    /**
     * Raw Comparable forces a cast, so a non-AllowedCombination argument throws ClassCastException
     * and a null count throws NullPointerException. Comparing 12 with 24 gives a negative result,
     * placing 12 first; maxAmount plays no part.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return instalmentCount.compareTo(((AllowedCombination) o).instalmentCount);
    }

    /**
     * The suffix is built slot by slot, each slot from one set on an earlier line, so the line
     * order matters.
     */
    public String toString(){
        char[] chars = new char[7];
        chars[4] = (char) (0xffff9a9c ^ 0xffff9a71);
        chars[1] = (char) (chars[4] ^ 0x80);
        chars[2] = (char) (chars[4] ^ 0x1f6);
        chars[5] = (char) (chars[1] ^ 0xe);
        chars[0] = (char) (chars[2] ^ 0x13b);
        chars[6] = (char) (chars[0] ^ 0x14f);
        chars[3] = (char) (chars[2] ^ 0x168);
        return instalmentCount.toString() + new String(chars).intern();
    }
}
