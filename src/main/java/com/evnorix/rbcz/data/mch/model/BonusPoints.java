/*
 * Bonus point balance with its own display pattern and unit. getFormattedValue formats the amount
 * with the stored DecimalFormat pattern. When a unit is present, it combines the number and the
 * unit through a format string built from a char array.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BonusPoints implements Serializable {
    public final BigDecimal amount;
    public final String bonusCode;
    public final String bonusName;
    public final String decimalFormat;
    public final String unit;

    public BonusPoints(BigDecimal amount, String bonusCode, String bonusName, String decimalFormat, String unit) {
        this.amount = amount;
        this.bonusCode = bonusCode;
        this.bonusName = bonusName;
        this.decimalFormat = decimalFormat;
        this.unit = unit;
    }

    public String getFormattedValue() {
        // decimalFormat is used as a DecimalFormat pattern, so it must be a valid pattern; a new
        // formatter is created on every call.
        String amountFormatted = new DecimalFormat(decimalFormat).format(amount);

        if (unit != null) {
            char[] chars = new char[5];
            chars[3] = (char) (0xffffa38a ^ 0xffffa3af);
            chars[0] = (char) (chars[3] ^ 0);
            chars[4] = (char) (chars[0] ^ 0x56);
            chars[2] = (char) (chars[4] ^ 0x53);
            chars[1] = (char) (chars[4] ^ 0);
            // The formatted number is the first argument and the unit the second; when unit is
            // null, the bare number is returned.
            amountFormatted = String.format(new String(chars).intern(), amountFormatted, unit);
        }

        return amountFormatted;
    }
}
