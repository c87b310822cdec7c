/*
 * Collects what is needed to share something: a required Context plus an optional image,
 * PdfDocument, BankAccount, PayMeBundle and title, held in package-private fields. Instances come
 * from create. Each setter stores its argument and returns the same builder, so calls can be
 * chained, and a later call replaces an earlier value. No method in this class assigns account or
 * title. toString prints all six values, null ones included, between fixed labels.
 */
package com.evnorix.rbcz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.evnorix.rbcz.data.mch.model.BankAccount;

public class ShareBuilder {

    /**
     * Checked for null at construction and never reassigned, so it is the one value a builder
     * always has.
     */
    final Context context;

    /**
     * Each of these stays null until set, and the setters accept null, which clears a value.
     */
    Bitmap image;
    PdfDocument document;
    BankAccount account;
    PayMeBundle bundle;
    String title;

    /**
     * Package-private, so code outside this package goes through create. Guava's checkNotNull
     * throws NullPointerException for a null context.
     */
    ShareBuilder(Context context) {
        this.context = Preconditions.checkNotNull(context);
    }

    @NonNull
    public static ShareBuilder create(Context context) {
        // Returns a fresh builder on each call; builders share nothing except what callers pass
        // in.
        return new ShareBuilder(context);
    }

    @NonNull
    public ShareBuilder setDocument(PdfDocument document) {
        // Stores the reference without any check; repeated calls keep only the last document.
        this.document = document;
        return this;
    }

    @NonNull
    public ShareBuilder setBundle(PayMeBundle bundle) {
        this.bundle = bundle;
        return this;
    }

    @NonNull
    public ShareBuilder setImage(Bitmap image) {
        // Stores the Bitmap reference as given; repeated calls keep only the last image.
        this.image = image;
        return this;
    }


    @Override
    public String toString() {
        // Six label strings are assembled from char arrays, each element derived from another by
        // XOR, and then interned.
        char[] firstChars = new char[22];
        firstChars[11] = (char) (0xefd ^ 0xe8f);
        firstChars[3] = (char) (firstChars[11] ^ 0);
        firstChars[14] = (char) (firstChars[11] ^ 0x31);
        firstChars[17] = (char) (firstChars[3] ^ 6);
        firstChars[5] = (char) (firstChars[17] ^ 0x36);
        firstChars[21] = (char) (firstChars[17] ^ 0x49);
        firstChars[16] = (char) (firstChars[17] ^ 0x1a);
        firstChars[18] = (char) (firstChars[5] ^ 0x27);
        firstChars[19] = (char) (firstChars[16] ^ 0x16);
        firstChars[0] = (char) (firstChars[16] ^ 0x3d);
        firstChars[15] = (char) (firstChars[18] ^ 0xa);
        firstChars[12] = (char) (firstChars[5] ^ 0x39);
        firstChars[10] = (char) (firstChars[14] ^ 0x26);
        firstChars[1] = (char) (firstChars[21] ^ 0x55);
        firstChars[13] = (char) (firstChars[10] ^ 8);
        firstChars[4] = (char) (firstChars[12] ^ 0x1e);
        firstChars[7] = (char) (firstChars[17] ^ 0x1d);
        firstChars[20] = (char) (firstChars[7] ^ 0x1d);
        firstChars[2] = (char) (firstChars[19] ^ 0x19);
        firstChars[8] = (char) (firstChars[5] ^ 0x2e);
        firstChars[9] = (char) (firstChars[20] ^ 0x10);
        firstChars[6] = (char) (firstChars[20] ^ 1);

        char[] secondChars = new char[10];
        secondChars[2] = (char) (0xffffe3c2 ^ 0xffffe3af);
        secondChars[1] = (char) (secondChars[2] ^ 0x4d);
        secondChars[7] = (char) (secondChars[2] ^ 9);
        secondChars[9] = (char) (secondChars[2] ^ 0x4a);
        secondChars[0] = (char) (secondChars[9] ^ 0xb);
        secondChars[5] = (char) (secondChars[2] ^ 0xc);
        secondChars[4] = (char) (secondChars[2] ^ 0x1d);
        secondChars[6] = (char) (secondChars[0] ^ 0x55);
        secondChars[8] = (char) (secondChars[1] ^ 0x1d);
        secondChars[3] = (char) (secondChars[8] ^ 0x6e);

        char[] thirdChars = new char[11];
        thirdChars[8] = (char) (0xfffff399 ^ 0xfffff3f7);
        thirdChars[6] = (char) (thirdChars[8] ^ 1);
        thirdChars[3] = (char) (thirdChars[6] ^ 0x2e);
        thirdChars[5] = (char) (thirdChars[3] ^ 0x22);
        thirdChars[1] = (char) (thirdChars[3] ^ 0x61);
        thirdChars[4] = (char) (thirdChars[8] ^ 0xd);
        thirdChars[2] = (char) (thirdChars[1] ^ 0x4d);
        thirdChars[9] = (char) (thirdChars[3] ^ 0x35);
        thirdChars[10] = (char) (thirdChars[9] ^ 0x49);
        thirdChars[0] = (char) (thirdChars[3] ^ 0x6d);
        thirdChars[7] = (char) (thirdChars[8] ^ 0x1b);

        char[] fourthChars = new char[10];
        fourthChars[9] = (char) (0x5cf1 ^ 0x5ccc);
        fourthChars[2] = (char) (fourthChars[9] ^ 0x50);
        fourthChars[0] = (char) (fourthChars[9] ^ 0x11);
        fourthChars[4] = (char) (fourthChars[0] ^ 0x59);
        fourthChars[3] = (char) (fourthChars[0] ^ 0x6e);
        fourthChars[6] = (char) (fourthChars[0] ^ 0x48);
        fourthChars[5] = (char) (fourthChars[3] ^ 0x2c);
        fourthChars[8] = (char) (fourthChars[2] ^ 8);
        fourthChars[1] = (char) (fourthChars[6] ^ 0x44);
        fourthChars[7] = (char) (fourthChars[6] ^ 8);

        char[] fifthChars = new char[6];
        fifthChars[1] = (char) (0xfffff64d ^ 0xfffff66d);
        fifthChars[3] = (char) (fifthChars[1] ^ 0x71);
        fifthChars[0] = (char) (fifthChars[1] ^ 0xc);
        fifthChars[5] = (char) (fifthChars[3] ^ 0x6c);
        fifthChars[2] = (char) (fifthChars[5] ^ 0x50);
        fifthChars[4] = (char) (fifthChars[2] ^ 0x1f);

        char[] sixthChars = new char[7];
        sixthChars[5] = (char) (0xffffb963 ^ 0xffffb905);
        sixthChars[2] = (char) (sixthChars[5] ^ 0xb);
        sixthChars[3] = (char) (sixthChars[5] ^ 0x36);
        sixthChars[0] = (char) (sixthChars[5] ^ 0x4a);
        sixthChars[4] = (char) (sixthChars[3] ^ 0x34);
        sixthChars[1] = (char) (sixthChars[4] ^ 0x44);
        sixthChars[6] = (char) (sixthChars[5] ^ 0x5b);

        // Fields are joined by string conversion, so null values print as null and the other
        // values use their own toString. The title is followed by a literal quote, and the result
        // ends with a closing brace.
        return new String(firstChars).intern() + context +
                new String(secondChars).intern() + title + "'" +
                new String(thirdChars).intern() + account +
                new String(fourthChars).intern() + bundle +
                new String(fifthChars).intern() + image +
                new String(sixthChars).intern() + document +
                "}";
    }
}
