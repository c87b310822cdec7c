/*
 * Holds static helpers and source-only marker annotations for this data layer, and cannot be
 * instantiated. The annotation types declare no members and are dropped after compilation, so they
 * only document intent where they are applied. formatPair combines two strings through a format
 * pattern that is assembled at runtime.
 */
package com.evnorix.rbcz.data.mch;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MchValues {

    /**
     * Private so the class serves only as a holder of static members.
     */
    private MchValues() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Order {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentOrderStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StandingOrderStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MovementDirection {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerAction {
    }

    /**
     * Returns null when either argument is null; otherwise both strings go, title first, into a
     * five-char pattern built from the XOR steps below and interned.
     */
    public static String formatPair(@Nullable String title, @Nullable String subtitle) {
        if (title == null || subtitle == null) {
            return null;
        }
        char[] cs = new char[5];
        cs[0] = (char) (0xffff9ff0 ^ 0xffff9fd5);
        cs[2] = (char) (cs[0] ^ 9);
        cs[1] = (char) (cs[2] ^ 0x5f);
        cs[4] = (char) (cs[0] ^ 0x56);
        cs[3] = (char) (cs[2] ^ 9);
        return String.format(new String(cs).intern(), title, subtitle);
    }
}
