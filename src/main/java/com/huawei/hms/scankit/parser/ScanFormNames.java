/*
 * Builds a lookup table from HmsScan form constants to display names when the object is
 * constructed. Each name is rebuilt as a char array, one block per form: a seed char comes from
 * XORing two literal constants, and every other slot is XORed from a slot filled earlier in the
 * same block. The constructor makes thirteen put calls: twelve HmsScan forms plus key -1, which
 * takes its value from EnvironmentInfo. Callers only read the table through the inherited
 * SparseArray lookups, so nothing changes after construction.
 */
package com.huawei.hms.scankit.parser;

import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScan;

// Maps each scan form to its name; every name is assembled from XOR-encoded chars.
final class ScanFormNames extends SparseArray<String> {

    ScanFormNames() {
        // Reads the form key into a local first so each block has the same layout: key, array,
        // seed, derived slots, then put.
        int articleNumberForm = HmsScan.ARTICLE_NUMBER_FORM;
        char[] articleNumberChars = new char[14];
        // The seed is the only slot that comes from literals alone. The shared high part of both
        // operands cancels under XOR, and the (char) cast keeps the low 16 bits of the int result.
        articleNumberChars[2] = (char) (0xc2f ^ 0xc7b);
        articleNumberChars[12] = (char) (articleNumberChars[2] ^ 0x11);
        // XOR with 0 copies slot 12 unchanged, so positions 6 and 12 hold the same character.
        articleNumberChars[6] = (char) (articleNumberChars[12] ^ 0);
        articleNumberChars[8] = (char) (articleNumberChars[2] ^ 0x1a);
        articleNumberChars[5] = (char) (articleNumberChars[6] ^ 9);
        articleNumberChars[3] = (char) (articleNumberChars[5] ^ 5);
        articleNumberChars[11] = (char) (articleNumberChars[2] ^ 0x16);
        articleNumberChars[9] = (char) (articleNumberChars[5] ^ 0x19);
        articleNumberChars[7] = (char) (articleNumberChars[6] ^ 0x1a);
        articleNumberChars[1] = (char) (articleNumberChars[2] ^ 6);
        articleNumberChars[4] = (char) (articleNumberChars[3] ^ 0xa);
        articleNumberChars[0] = (char) (articleNumberChars[7] ^ 0x1e);
        articleNumberChars[10] = (char) (articleNumberChars[6] ^ 8);
        articleNumberChars[13] = (char) (articleNumberChars[7] ^ 0xd);
        // intern() returns the pooled String instance, so equal names share one object. If two
        // HmsScan constants had the same value, this put would replace the earlier entry for that
        // key.
        put(articleNumberForm, new String(articleNumberChars).intern());

        int emailContentForm = HmsScan.EMAIL_CONTENT_FORM;
        char[] emailContentChars = new char[13];
        // Both operands start with 0xffff, so those bits cancel and the result fits in a char
        // before the cast.
        emailContentChars[6] = (char) (0xffff9da3 ^ 0xffff9de0);
        emailContentChars[4] = (char) (emailContentChars[6] ^ 0xf);
        emailContentChars[0] = (char) (emailContentChars[6] ^ 6);
        emailContentChars[9] = (char) (emailContentChars[4] ^ 0x18);
        emailContentChars[7] = (char) (emailContentChars[9] ^ 0x1b);
        emailContentChars[8] = (char) (emailContentChars[6] ^ 0xd);
        emailContentChars[1] = (char) (emailContentChars[4] ^ 1);
        emailContentChars[5] = (char) (emailContentChars[6] ^ 0x1c);
        emailContentChars[3] = (char) (emailContentChars[5] ^ 0x16);
        emailContentChars[12] = (char) (emailContentChars[7] ^ 0x1b);
        emailContentChars[10] = (char) (emailContentChars[1] ^ 8);
        emailContentChars[11] = (char) (emailContentChars[10] ^ 0xb);
        // Slot 2 is written last because it depends on slot 11, which depends on slot 10, which
        // depends on slot 1. Moving this line earlier would read an unset zero char.
        emailContentChars[2] = (char) (emailContentChars[11] ^ 0xf);
        put(emailContentForm, new String(emailContentChars).intern());

        int telPhoneForm = HmsScan.TEL_PHONE_NUMBER_FORM;
        char[] telPhoneChars = new char[16];
        // Seed for this block. All fifteen other slots are reached from slot 14, either directly
        // or through a chain of already-set slots.
        telPhoneChars[14] = (char) (0xffffc2f1 ^ 0xffffc2b4);
        telPhoneChars[0] = (char) (telPhoneChars[14] ^ 0x11);
        telPhoneChars[10] = (char) (telPhoneChars[14] ^ 0xb);
        // A zero mask copies slot 10, so slots 7 and 10 match. Slot 1 below matches the seed the
        // same way.
        telPhoneChars[7] = (char) (telPhoneChars[10] ^ 0);
        telPhoneChars[12] = (char) (telPhoneChars[14] ^ 8);
        telPhoneChars[2] = (char) (telPhoneChars[12] ^ 1);
        telPhoneChars[8] = (char) (telPhoneChars[7] ^ 0xb);
        telPhoneChars[4] = (char) (telPhoneChars[8] ^ 0x15);
        telPhoneChars[11] = (char) (telPhoneChars[7] ^ 0x1b);
        telPhoneChars[3] = (char) (telPhoneChars[0] ^ 0xb);
        telPhoneChars[5] = (char) (telPhoneChars[8] ^ 0xd);
        telPhoneChars[1] = (char) (telPhoneChars[14] ^ 0);
        telPhoneChars[15] = (char) (telPhoneChars[4] ^ 2);
        telPhoneChars[13] = (char) (telPhoneChars[3] ^ 0x1d);
        telPhoneChars[6] = (char) (telPhoneChars[10] ^ 1);
        telPhoneChars[9] = (char) (telPhoneChars[4] ^ 0xf);
        put(telPhoneForm, new String(telPhoneChars).intern());

        int pureTextForm = HmsScan.PURE_TEXT_FORM;
        char[] pureTextChars = new char[9];
        // The same seed-then-derive pattern applies to this nine-character name. Slots 2 and 7 are
        // the main sources for the rest.
        pureTextChars[7] = (char) (0xffffbf7c ^ 0xffffbf24);
        pureTextChars[2] = (char) (pureTextChars[7] ^ 0xa);
        pureTextChars[5] = (char) (pureTextChars[7] ^ 0xc);
        pureTextChars[0] = (char) (pureTextChars[2] ^ 2);
        pureTextChars[3] = (char) (pureTextChars[5] ^ 0x11);
        pureTextChars[1] = (char) (pureTextChars[7] ^ 0xd);
        pureTextChars[4] = (char) (pureTextChars[0] ^ 0xf);
        pureTextChars[6] = (char) (pureTextChars[2] ^ 0x17);
        pureTextChars[8] = (char) (pureTextChars[2] ^ 6);
        put(pureTextForm, new String(pureTextChars).intern());

        int smsForm = HmsScan.SMS_FORM;
        char[] smsChars = new char[3];
        smsChars[0] = (char) (0xffffc2ec ^ 0xffffc2bf);
        // With a zero mask, the first and last characters of this three-character name are
        // identical.
        smsChars[2] = (char) (smsChars[0] ^ 0);
        smsChars[1] = (char) (smsChars[0] ^ 0x1e);
        put(smsForm, new String(smsChars).intern());

        int urlForm = HmsScan.URL_FORM;
        char[] urlChars = new char[3];
        // The three-character name uses slot 2 as its seed. The other two slots are each one XOR
        // away from it.
        urlChars[2] = (char) (0xffffc405 ^ 0xffffc449);
        urlChars[1] = (char) (urlChars[2] ^ 0x1e);
        urlChars[0] = (char) (urlChars[2] ^ 0x19);
        put(urlForm, new String(urlChars).intern());

        int wifiForm = HmsScan.WIFI_CONNECT_INFO_FORM;
        char[] wifiChars = new char[17];
        // Seed of the longest block apart from the coordinate form. Slot 16 is set from slot 1
        // before slot 7 reads it, and slot 15 before slot 11, so those pairs must keep their
        // order.
        wifiChars[6] = (char) (0xffffd1d6 ^ 0xffffd199);
        wifiChars[2] = (char) (wifiChars[6] ^ 9);
        wifiChars[1] = (char) (wifiChars[6] ^ 6);
        wifiChars[4] = (char) (wifiChars[1] ^ 0x16);
        wifiChars[3] = (char) (wifiChars[4] ^ 0x16);
        wifiChars[0] = (char) (wifiChars[2] ^ 0x11);
        wifiChars[10] = (char) (wifiChars[3] ^ 0xa);
        wifiChars[14] = (char) (wifiChars[2] ^ 8);
        wifiChars[9] = (char) (wifiChars[2] ^ 3);
        wifiChars[16] = (char) (wifiChars[1] ^ 6);
        wifiChars[12] = (char) (wifiChars[6] ^ 0x10);
        wifiChars[8] = (char) (wifiChars[1] ^ 7);
        wifiChars[5] = (char) (wifiChars[6] ^ 0xc);
        wifiChars[7] = (char) (wifiChars[16] ^ 1);
        wifiChars[15] = (char) (wifiChars[3] ^ 0xf);
        wifiChars[13] = (char) (wifiChars[0] ^ 0x1e);
        wifiChars[11] = (char) (wifiChars[15] ^ 0x12);
        put(wifiForm, new String(wifiChars).intern());

        int eventForm = HmsScan.EVENT_INFO_FORM;
        char[] eventChars = new char[10];
        // Slot 1 seeds this block. Slot 3 below repeats slot 7 through a zero mask.
        eventChars[1] = (char) (0xfffff2da ^ 0xfffff28c);
        eventChars[8] = (char) (eventChars[1] ^ 0x10);
        eventChars[7] = (char) (eventChars[8] ^ 8);
        eventChars[3] = (char) (eventChars[7] ^ 0);
        eventChars[5] = (char) (eventChars[1] ^ 9);
        eventChars[2] = (char) (eventChars[7] ^ 0xb);
        eventChars[9] = (char) (eventChars[7] ^ 1);
        eventChars[6] = (char) (eventChars[8] ^ 0xf);
        eventChars[0] = (char) (eventChars[5] ^ 0x1a);
        eventChars[4] = (char) (eventChars[7] ^ 0x1a);
        put(eventForm, new String(eventChars).intern());

        int contactForm = HmsScan.CONTACT_DETAIL_FORM;
        char[] contactChars = new char[14];
        // Slot 3 seeds this block. Slot 12 must be assigned before slot 8, which is derived from
        // it on the last line of the block.
        contactChars[3] = (char) (0xffff84e5 ^ 0xffff84b1);
        contactChars[13] = (char) (contactChars[3] ^ 0x18);
        contactChars[7] = (char) (contactChars[3] ^ 0xb);
        contactChars[5] = (char) (contactChars[3] ^ 0x17);
        contactChars[6] = (char) (contactChars[7] ^ 0xb);
        contactChars[10] = (char) (contactChars[7] ^ 0xb);
        contactChars[2] = (char) (contactChars[10] ^ 0x1a);
        contactChars[0] = (char) (contactChars[10] ^ 0x17);
        contactChars[9] = (char) (contactChars[13] ^ 9);
        contactChars[12] = (char) (contactChars[7] ^ 0x16);
        contactChars[11] = (char) (contactChars[13] ^ 0xd);
        contactChars[1] = (char) (contactChars[3] ^ 0x1b);
        contactChars[4] = (char) (contactChars[5] ^ 2);
        contactChars[8] = (char) (contactChars[12] ^ 0xd);
        put(contactForm, new String(contactChars).intern());

        int driverForm = HmsScan.DRIVER_INFO_FORM;
        char[] driverChars = new char[11];
        // Slot 3 is the seed. Every later slot chains back to it through slots 1, 2, 4 or 5.
        driverChars[3] = (char) (0x1c11 ^ 0x1c47);
        driverChars[1] = (char) (driverChars[3] ^ 4);
        driverChars[2] = (char) (driverChars[1] ^ 0x1b);
        driverChars[4] = (char) (driverChars[3] ^ 0x13);
        driverChars[8] = (char) (driverChars[4] ^ 0xb);
        driverChars[5] = (char) (driverChars[4] ^ 0x17);
        driverChars[6] = (char) (driverChars[1] ^ 0xd);
        driverChars[0] = (char) (driverChars[5] ^ 0x16);
        driverChars[7] = (char) (driverChars[5] ^ 0x1b);
        driverChars[9] = (char) (driverChars[3] ^ 0x10);
        driverChars[10] = (char) (driverChars[2] ^ 6);
        put(driverForm, new String(driverChars).intern());

        int locationForm = HmsScan.LOCATION_COORDINATE_FORM;
        char[] locationChars = new char[19];
        // Seed of the longest name, with 19 slots. Several slots are two or three XOR steps away
        // from it, for example slot 13 through slots 8 and 16, so the block's order matters.
        locationChars[18] = (char) (0xed6 ^ 0xe93);
        locationChars[11] = (char) (locationChars[18] ^ 0xa);
        locationChars[4] = (char) (locationChars[11] ^ 0x1b);
        locationChars[14] = (char) (locationChars[11] ^ 6);
        locationChars[10] = (char) (locationChars[4] ^ 0x1b);
        locationChars[8] = (char) (locationChars[11] ^ 0x10);
        locationChars[7] = (char) (locationChars[8] ^ 0x11);
        locationChars[16] = (char) (locationChars[8] ^ 0x1e);
        locationChars[13] = (char) (locationChars[16] ^ 5);
        locationChars[2] = (char) (locationChars[8] ^ 0x1c);
        locationChars[5] = (char) (locationChars[18] ^ 0xc);
        locationChars[3] = (char) (locationChars[5] ^ 8);
        locationChars[6] = (char) (locationChars[5] ^ 6);
        locationChars[17] = (char) (locationChars[10] ^ 0x1b);
        locationChars[15] = (char) (locationChars[13] ^ 0xa);
        locationChars[1] = (char) (locationChars[18] ^ 0xa);
        locationChars[12] = (char) (locationChars[6] ^ 0x1d);
        locationChars[0] = (char) (locationChars[13] ^ 8);
        locationChars[9] = (char) (locationChars[14] ^ 0xa);
        put(locationForm, new String(locationChars).intern());

        int isbnForm = HmsScan.ISBN_NUMBER_FORM;
        char[] isbnChars = new char[11];
        // Slot 7 seeds this block. Slots 4, 2 and 5 form the chain that most other slots derive
        // from.
        isbnChars[7] = (char) (0x3ef7 ^ 0x3eba);
        isbnChars[4] = (char) (isbnChars[7] ^ 0x12);
        isbnChars[2] = (char) (isbnChars[4] ^ 0x1d);
        isbnChars[5] = (char) (isbnChars[2] ^ 0xc);
        isbnChars[8] = (char) (isbnChars[5] ^ 0xc);
        isbnChars[3] = (char) (isbnChars[2] ^ 0xc);
        isbnChars[9] = (char) (isbnChars[5] ^ 0xb);
        isbnChars[10] = (char) (isbnChars[4] ^ 0xd);
        isbnChars[6] = (char) (isbnChars[5] ^ 0x1b);
        isbnChars[0] = (char) (isbnChars[6] ^ 0x1c);
        isbnChars[1] = (char) (isbnChars[0] ^ 0x1a);
        put(isbnForm, new String(isbnChars).intern());

        // Key -1 maps to EnvironmentInfo.otherType. A lookup with -1 returns that value rather
        // than the null that SparseArray.get gives for an absent key.
        put(-1, EnvironmentInfo.otherType);
    }
}
