/*
 * Stores the application-level context and a preferences provider; no method shown here reads
 * them. The nested TimeSyncedEvent holds a service reference and two boolean flags, and its
 * toString joins three built-up labels and a short suffix with those values and Object's default
 * text.
 */
package com.evnorix.rbcz.service;

import android.content.Context;

import com.evnorix.rbcz.preference.PreferencesProvider;

public class DateTimeSyncService {

    private final Context applicationContext;
    private final PreferencesProvider preferencesProvider;

    public DateTimeSyncService(final Context applicationContext, PreferencesProvider preferencesProvider) {
        // The application context is kept rather than the argument itself, so a short-lived
        // Activity passed in is not held by this service. A null argument throws here.
        this.applicationContext = applicationContext.getApplicationContext();
        this.preferencesProvider = preferencesProvider;
    }

    public static final class TimeSyncedEvent {

        private DateTimeSyncService syncService;
        private boolean automaticDate;
        private boolean automaticTimeZone;

        @Override
        public String toString() {
            // Each label is built in its own char array. Every index is filled by XOR from an
            // index filled earlier, so the seed line must stay first and the order of the lines is
            // part of the result.
            char[] firstChars = new char[24];
            firstChars[12] = (char) (0x483c ^ 0x4859);
            firstChars[16] = (char) (firstChars[12] ^ 8);
            firstChars[1] = (char) (firstChars[16] ^ 4);
            firstChars[4] = (char) (firstChars[16] ^ 0x3e);
            firstChars[18] = (char) (firstChars[1] ^ 0xc);
            firstChars[14] = (char) (firstChars[1] ^ 0x1d);
            firstChars[0] = (char) (firstChars[12] ^ 0x31);
            firstChars[5] = (char) (firstChars[4] ^ 0x2a);
            firstChars[11] = (char) (firstChars[16] ^ 0x1b);
            firstChars[20] = (char) (firstChars[1] ^ 0xd);
            firstChars[17] = (char) (firstChars[5] ^ 0x2a);
            firstChars[8] = (char) (firstChars[18] ^ 0);
            firstChars[2] = (char) (firstChars[12] ^ 8);
            firstChars[23] = (char) (firstChars[17] ^ 0x6e);
            firstChars[15] = (char) (firstChars[11] ^ 0xd);
            firstChars[3] = (char) (firstChars[8] ^ 0);
            firstChars[6] = (char) (firstChars[15] ^ 0x15);
            firstChars[13] = (char) (firstChars[23] ^ 0x53);
            firstChars[9] = (char) (firstChars[11] ^ 0x12);
            firstChars[22] = (char) (firstChars[3] ^ 0x17);
            firstChars[7] = (char) (firstChars[5] ^ 0x1a);
            firstChars[19] = (char) (firstChars[9] ^ 0xa);
            firstChars[10] = (char) (firstChars[23] ^ 0x78);
            firstChars[21] = (char) (firstChars[10] ^ 0x20);
            String firstText = new String(firstChars).intern();
            // String.valueOf writes the text null for a missing service instead of throwing.
            String syncServiceText = String.valueOf(syncService);
            char[] secondChars = new char[17];
            // Both literals share the same high bits, so they cancel in the XOR. The cast to char
            // then keeps only the low 16 bits as the seed for this 17-char label.
            secondChars[3] = (char) (0xffff9c8b ^ 0xffff9cc2);
            secondChars[9] = (char) (secondChars[3] ^ 0x1a);
            secondChars[11] = (char) (secondChars[3] ^ 0x20);
            secondChars[1] = (char) (secondChars[11] ^ 0x49);
            secondChars[13] = (char) (secondChars[11] ^ 0x1d);
            secondChars[0] = (char) (secondChars[13] ^ 0x58);
            secondChars[7] = (char) (secondChars[3] ^ 0x24);
            secondChars[2] = (char) (secondChars[3] ^ 0x24);
            secondChars[10] = (char) (secondChars[3] ^ 0x21);
            secondChars[12] = (char) (secondChars[2] ^ 0xb);
            secondChars[14] = (char) (secondChars[1] ^ 0x45);
            secondChars[5] = (char) (secondChars[11] ^ 0x3d);
            secondChars[6] = (char) (secondChars[13] ^ 0x1d);
            secondChars[16] = (char) (secondChars[10] ^ 0x55);
            secondChars[4] = (char) (secondChars[5] ^ 0x27);
            secondChars[15] = (char) (secondChars[4] ^ 0x17);
            secondChars[8] = (char) (secondChars[6] ^ 0xc);
            String secondText = new String(secondChars).intern();
            // Concatenation prints each boolean flag as true or false.
            boolean date = this.automaticDate;
            char[] thirdChars = new char[23];
            // Same scheme for the 23-char label that follows the date flag; its seed also cancels
            // the shared high bits of two negative literals.
            thirdChars[9] = (char) (0xfffff510 ^ 0xfffff575);
            thirdChars[4] = (char) (thirdChars[9] ^ 0x16);
            thirdChars[17] = (char) (thirdChars[4] ^ 0x16);
            thirdChars[8] = (char) (thirdChars[9] ^ 3);
            thirdChars[0] = (char) (thirdChars[17] ^ 0x49);
            thirdChars[5] = (char) (thirdChars[0] ^ 0x68);
            thirdChars[18] = (char) (thirdChars[8] ^ 0x1c);
            thirdChars[15] = (char) (thirdChars[18] ^ 0x13);
            thirdChars[6] = (char) (thirdChars[0] ^ 0x45);
            thirdChars[12] = (char) (thirdChars[0] ^ 0x42);
            thirdChars[21] = (char) (thirdChars[6] ^ 0xc);
            thirdChars[16] = (char) (thirdChars[0] ^ 0x41);
            thirdChars[22] = (char) (thirdChars[6] ^ 0x54);
            thirdChars[7] = (char) (thirdChars[8] ^ 0);
            thirdChars[13] = (char) (thirdChars[18] ^ 0xe);
            thirdChars[20] = (char) (thirdChars[21] ^ 0xb);
            thirdChars[3] = (char) (thirdChars[4] ^ 0x3a);
            thirdChars[14] = (char) (thirdChars[4] ^ 0x27);
            thirdChars[1] = (char) (thirdChars[5] ^ 0x64);
            thirdChars[11] = (char) (thirdChars[16] ^ 8);
            thirdChars[2] = (char) (thirdChars[22] ^ 0x50);
            thirdChars[19] = (char) (thirdChars[8] ^ 9);
            thirdChars[10] = (char) (thirdChars[21] ^ 0x17);
            String thirdText = new String(thirdChars).intern();
            boolean timeZone = this.automaticTimeZone;
            char[] fourthChars = new char[2];
            // Two-char suffix whose second char is derived from the first.
            fourthChars[0] = (char) (0x60f7 ^ 0x608a);
            fourthChars[1] = (char) (fourthChars[0] ^ 0x5d);
            // Order of the output: first label, service text, second label, date flag, third
            // label, time zone flag, suffix, then Object.toString, which is the class name, an at
            // sign and the hex hash code.
            return firstText + syncServiceText + secondText + date + thirdText + timeZone
                    + new String(fourthChars).intern() + super.toString();
        }
    }
}
