/*
 * Describes a bank branch point of interest, with the annotated fields mapped by Gson to the named
 * JSON keys. Contact details are worked out on demand. getEmail walks a fixed priority list of
 * segment codes through findSegmentByCode and Segment.getContactMail, and getPhone walks the
 * segment phone fields in a fixed order. isPersonalFinance uses the same segment lookup, isOpenNow
 * defers to the opening days object, and toString builds a labelled dump of the main fields. The
 * class and its nested segment types are Serializable, so an instance can be written out as one
 * object graph.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BranchPoi implements Serializable {

    @SerializedName("Address")
    public BankObject.Address address;
    @SerializedName("BranchDescription")
    private String branchDescription;
    /**
     * These are the segments the branch serves, each with a code and its contact persons. Every
     * code lookup in this class scans this array in order.
     */
    @SerializedName("BranchSegment")
    private Segment[] branchSegments;
    public long id;
    /**
     * Phone numbers for each client segment. getPhone picks the first non-empty one in its own
     * order, which is not the declaration order.
     */
    private String smallEnterprisePhone;
    private String middleCompanyPhone;
    private String largeCorporationPhone;
    private String mortgagePhone;
    private String personalFinancePhone;
    @SerializedName("OpeningDays")
    public BankObject.OpeningDays openingDays;
    /**
     * This is the only field with a setter, so it can be filled in after the object is built.
     */
    private String openUntil;
    public String externalId;
    public String logicalName;
    public double latitude;
    public double longitude;

    public BankObject.Address getAddress() {
        return address;
    }

    @Nullable
    public String getBranchDescription() {
        return branchDescription;
    }

    /**
     * Returns the contact email of the first segment, in a fixed priority order of five codes,
     * that has a non-empty one, or null when none does. Each code is built in a char array: one
     * element is seeded from two constants, and every other element is derived from it by XOR
     * steps. The array is then turned into a string for the lookup. A code with no matching
     * segment, and a segment whose first person has no email, both fall through to the next code.
     */
    public String getEmail() {
        char[] firstCode = new char[15];
        firstCode[12] = (char) (0x798 ^ 0x7d6);
        firstCode[13] = (char) (firstCode[12] ^ 0xd);
        firstCode[1] = (char) (firstCode[12] ^ 0xb);
        firstCode[0] = (char) (firstCode[13] ^ 0x13);
        firstCode[6] = (char) (firstCode[12] ^ 0xf);
        firstCode[8] = (char) (firstCode[1] ^ 3);
        firstCode[14] = (char) (firstCode[8] ^ 3);
        firstCode[2] = (char) (firstCode[0] ^ 2);
        firstCode[5] = (char) (firstCode[8] ^ 8);
        firstCode[11] = (char) (firstCode[13] ^ 2);
        firstCode[7] = (char) (firstCode[5] ^ 2);
        firstCode[10] = (char) (firstCode[0] ^ 0x1e);
        firstCode[4] = (char) (firstCode[5] ^ 1);
        firstCode[3] = (char) (firstCode[10] ^ 0x1d);
        firstCode[9] = (char) (firstCode[10] ^ 7);
        // The match uses equals, so this string matches any segment code with the same characters.
        String email = findEmailByCode(new String(firstCode).intern());
        // TextUtils.isEmpty treats null and an empty string alike, so a blank email in a
        // higher-priority segment does not stop the search.
        if (!TextUtils.isEmpty(email)) return email;

        // The second choice, tried only when the first code gave no email.
        char[] secondCode = new char[15];
        secondCode[10] = (char) (0x6196 ^ 0x61c6);
        secondCode[1] = (char) (secondCode[10] ^ 0x1d);
        secondCode[0] = (char) (secondCode[1] ^ 0x1e);
        secondCode[5] = (char) (secondCode[10] ^ 0x15);
        secondCode[11] = (char) (secondCode[5] ^ 0x17);
        secondCode[4] = (char) (secondCode[10] ^ 0x1c);
        secondCode[8] = (char) (secondCode[4] ^ 9);
        secondCode[13] = (char) (secondCode[4] ^ 0x1f);
        secondCode[2] = (char) (secondCode[10] ^ 0x11);
        secondCode[6] = (char) (secondCode[13] ^ 0x1d);
        secondCode[14] = (char) (secondCode[11] ^ 0x17);
        secondCode[3] = (char) (secondCode[0] ^ 0x1f);
        secondCode[9] = (char) (secondCode[8] ^ 0x17);
        secondCode[12] = (char) (secondCode[4] ^ 5);
        secondCode[7] = (char) (secondCode[10] ^ 4);
        email = findEmailByCode(new String(secondCode).intern());
        if (!TextUtils.isEmpty(email)) return email;

        // The third code is thirteen characters long and is tried only after the first two give
        // nothing.
        char[] thirdCode = new char[13];
        thirdCode[4] = (char) (0xffffa6a2 ^ 0xffffa6ee);
        thirdCode[1] = (char) (thirdCode[4] ^ 5);
        thirdCode[2] = (char) (thirdCode[4] ^ 8);
        thirdCode[0] = (char) (thirdCode[1] ^ 4);
        thirdCode[12] = (char) (thirdCode[4] ^ 0x15);
        thirdCode[5] = (char) (thirdCode[12] ^ 0x1c);
        thirdCode[8] = (char) (thirdCode[4] ^ 1);
        thirdCode[7] = (char) (thirdCode[12] ^ 0x16);
        thirdCode[3] = (char) (thirdCode[2] ^ 0);
        thirdCode[11] = (char) (thirdCode[3] ^ 0xa);
        thirdCode[9] = (char) (thirdCode[4] ^ 0x1c);
        thirdCode[10] = (char) (thirdCode[8] ^ 0xc);
        thirdCode[6] = (char) (thirdCode[3] ^ 7);
        email = findEmailByCode(new String(thirdCode).intern());
        if (!TextUtils.isEmpty(email)) return email;

        // The fourth code is sixteen characters long, one more than the first two.
        char[] fourthCode = new char[16];
        fourthCode[6] = (char) (0xffffed8a ^ 0xffffedc5);
        fourthCode[10] = (char) (fourthCode[6] ^ 0x1d);
        fourthCode[4] = (char) (fourthCode[6] ^ 0xa);
        fourthCode[13] = (char) (fourthCode[4] ^ 0xc);
        fourthCode[8] = (char) (fourthCode[13] ^ 0x19);
        fourthCode[9] = (char) (fourthCode[8] ^ 0x1f);
        fourthCode[7] = (char) (fourthCode[9] ^ 0x1d);
        fourthCode[5] = (char) (fourthCode[10] ^ 0x11);
        fourthCode[15] = (char) (fourthCode[9] ^ 1);
        fourthCode[1] = (char) (fourthCode[5] ^ 2);
        fourthCode[0] = (char) (fourthCode[9] ^ 3);
        fourthCode[14] = (char) (fourthCode[6] ^ 0);
        fourthCode[12] = (char) (fourthCode[6] ^ 0x1b);
        fourthCode[11] = (char) (fourthCode[1] ^ 0);
        fourthCode[3] = (char) (fourthCode[11] ^ 6);
        fourthCode[2] = (char) (fourthCode[0] ^ 0x1e);
        email = findEmailByCode(new String(fourthCode).intern());
        if (!TextUtils.isEmpty(email)) return email;

        // The last and shortest code, eight characters long, tried only when all earlier codes
        // failed.
        char[] fifthCode = new char[8];
        fifthCode[5] = (char) (0xe22 ^ 0xe63);
        fifthCode[4] = (char) (fifthCode[5] ^ 6);
        fifthCode[6] = (char) (fifthCode[4] ^ 0);
        fifthCode[2] = (char) (fifthCode[4] ^ 0x15);
        fifthCode[7] = (char) (fifthCode[2] ^ 0x17);
        fifthCode[0] = (char) (fifthCode[5] ^ 0xc);
        fifthCode[3] = (char) (fifthCode[0] ^ 0x19);
        fifthCode[1] = (char) (fifthCode[6] ^ 8);
        email = findEmailByCode(new String(fifthCode).intern());
        if (!TextUtils.isEmpty(email)) return email;
        // Reached when none of the five segments yields an email, so callers must handle null.
        return null;
    }

    /**
     * Combines the segment search with the segment's own contact rule. A missing segment and a
     * segment without a usable first person both give null.
     */
    @Nullable
    private String findEmailByCode(String segmentCode) {
        final Segment segment = findSegmentByCode(segmentCode);
        return segment == null ? null : segment.getContactMail();
    }

    /**
     * A linear scan that returns the first segment whose code equals the argument, so when codes
     * repeat, the later segments are never seen. branchSegments is iterated directly, so it must
     * be set before any email or segment query.
     */
    @Nullable
    private Segment findSegmentByCode(String segmentCode) {
        for (Segment segment : branchSegments) {
            // The argument is the receiver of equals, so a segment whose own code is null simply
            // does not match.
            if (segmentCode.equals(segment.segmentCode)) {
                return segment;
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpenUntil() {
        return openUntil;
    }

    public BankObject.OpeningDays getOpeningDays() {
        return openingDays;
    }

    /**
     * Returns the first non-empty phone in the order personal finance, small enterprise, middle
     * company, large corporation, mortgage, or null if all are null or empty. For example, with
     * personalFinancePhone empty and both smallEnterprisePhone and mortgagePhone set, the small
     * enterprise number is returned.
     */
    public String getPhone() {
        if (!TextUtils.isEmpty(personalFinancePhone)) {
            return personalFinancePhone;
        } else if (!TextUtils.isEmpty(smallEnterprisePhone)) {
            return smallEnterprisePhone;
        } else if (!TextUtils.isEmpty(middleCompanyPhone)) {
            return middleCompanyPhone;
        } else if (!TextUtils.isEmpty(largeCorporationPhone)) {
            return largeCorporationPhone;
        } else if (!TextUtils.isEmpty(mortgagePhone)) {
            return mortgagePhone;
        } else {
            return null;
        }
    }

    /**
     * True only when the opening days object has branch opening days and those report open.
     * openingDays itself is dereferenced without a check, so it must be set.
     */
    public boolean isOpenNow() {
        return openingDays.getOpeningDaysBranch() != null && openingDays.getOpeningDaysBranch().isOpenNow();
    }

    /**
     * Reports whether branchSegments holds a segment with one fixed code, built the same way as
     * the email codes. The lookup result is only tested for null, so the segment's contents do not
     * matter. The result is never null, even though the return type is the boxed Boolean.
     */
    public Boolean isPersonalFinance() {
        char[] segmentCode = new char[15];
        segmentCode[3] = (char) (0xffffdf6e ^ 0xffffdf3d);
        segmentCode[10] = (char) (segmentCode[3] ^ 0x1d);
        segmentCode[1] = (char) (segmentCode[3] ^ 0x16);
        segmentCode[2] = (char) (segmentCode[1] ^ 0x17);
        segmentCode[9] = (char) (segmentCode[3] ^ 0x1a);
        segmentCode[5] = (char) (segmentCode[9] ^ 7);
        segmentCode[8] = (char) (segmentCode[10] ^ 8);
        segmentCode[11] = (char) (segmentCode[10] ^ 0xf);
        segmentCode[0] = (char) (segmentCode[11] ^ 0x11);
        segmentCode[14] = (char) (segmentCode[3] ^ 0x16);
        segmentCode[13] = (char) (segmentCode[1] ^ 6);
        segmentCode[12] = (char) (segmentCode[11] ^ 0xf);
        segmentCode[4] = (char) (segmentCode[8] ^ 9);
        segmentCode[6] = (char) (segmentCode[13] ^ 2);
        segmentCode[7] = (char) (segmentCode[9] ^ 5);
        Segment personalFinanceSegment = findSegmentByCode(new String(segmentCode).intern());
        return personalFinanceSegment != null;
    }

    public void setOpenUntil(String openUntil) {
        this.openUntil = openUntil;
    }

    /**
     * Builds seven label strings from char arrays and joins them with id, externalId, address,
     * logicalName, latitude, longitude and openingDays, ending with a closing brace. Quote
     * characters are appended only after externalId and logicalName. Under Java string
     * concatenation a null reference prints as the text null, and address and openingDays print
     * through their own toString.
     */
    @Override
    public String toString() {
        char[] beforeId = new char[13];
        beforeId[5] = (char) (0x7d92 ^ 0x7dfa);
        beforeId[11] = (char) (beforeId[5] ^ 0xc);
        beforeId[9] = (char) (beforeId[11] ^ 0x1f);
        beforeId[4] = (char) (beforeId[5] ^ 0xb);
        beforeId[0] = (char) (beforeId[9] ^ 0x39);
        beforeId[12] = (char) (beforeId[0] ^ 0x7f);
        beforeId[6] = (char) (beforeId[11] ^ 0x34);
        beforeId[2] = (char) (beforeId[5] ^ 9);
        beforeId[7] = (char) (beforeId[2] ^ 0xe);
        beforeId[8] = (char) (beforeId[7] ^ 6);
        beforeId[3] = (char) (beforeId[2] ^ 0xf);
        beforeId[1] = (char) (beforeId[0] ^ 0x30);
        beforeId[10] = (char) (beforeId[1] ^ 0x1b);

        char[] beforeExternalId = new char[14];
        beforeExternalId[9] = (char) (0x44cf ^ 0x44a3);
        beforeExternalId[0] = (char) (beforeExternalId[9] ^ 0x40);
        beforeExternalId[12] = (char) (beforeExternalId[0] ^ 0x11);
        beforeExternalId[2] = (char) (beforeExternalId[0] ^ 0x49);
        beforeExternalId[7] = (char) (beforeExternalId[12] ^ 0x53);
        beforeExternalId[6] = (char) (beforeExternalId[2] ^ 0x17);
        beforeExternalId[10] = (char) (beforeExternalId[6] ^ 0x3b);
        beforeExternalId[3] = (char) (beforeExternalId[7] ^ 0x16);
        beforeExternalId[13] = (char) (beforeExternalId[10] ^ 0x6e);
        beforeExternalId[11] = (char) (beforeExternalId[13] ^ 0x43);
        beforeExternalId[8] = (char) (beforeExternalId[6] ^ 0x13);
        beforeExternalId[5] = (char) (beforeExternalId[10] ^ 0x2c);
        beforeExternalId[4] = (char) (beforeExternalId[9] ^ 0x18);
        beforeExternalId[1] = (char) (beforeExternalId[7] ^ 0x4e);

        char[] beforeAddress = new char[10];
        beforeAddress[1] = (char) (0x2929 ^ 0x2909);
        beforeAddress[3] = (char) (beforeAddress[1] ^ 0x44);
        beforeAddress[5] = (char) (beforeAddress[1] ^ 0x52);
        beforeAddress[0] = (char) (beforeAddress[3] ^ 0x48);
        beforeAddress[9] = (char) (beforeAddress[1] ^ 0x1d);
        beforeAddress[6] = (char) (beforeAddress[1] ^ 0x45);
        beforeAddress[4] = (char) (beforeAddress[5] ^ 0x16);
        beforeAddress[8] = (char) (beforeAddress[4] ^ 0x17);
        beforeAddress[2] = (char) (beforeAddress[4] ^ 5);
        beforeAddress[7] = (char) (beforeAddress[8] ^ 0);

        char[] beforeLogicalName = new char[15];
        beforeLogicalName[14] = (char) (0xffffd9b1 ^ 0xffffd996);
        beforeLogicalName[8] = (char) (beforeLogicalName[14] ^ 0x4b);
        beforeLogicalName[9] = (char) (beforeLogicalName[8] ^ 0x22);
        beforeLogicalName[11] = (char) (beforeLogicalName[9] ^ 0x23);
        beforeLogicalName[10] = (char) (beforeLogicalName[8] ^ 0xd);
        beforeLogicalName[1] = (char) (beforeLogicalName[9] ^ 0x6e);
        beforeLogicalName[13] = (char) (beforeLogicalName[9] ^ 0x73);
        beforeLogicalName[6] = (char) (beforeLogicalName[8] ^ 0xf);
        beforeLogicalName[4] = (char) (beforeLogicalName[11] ^ 0xa);
        beforeLogicalName[7] = (char) (beforeLogicalName[10] ^ 0);
        beforeLogicalName[3] = (char) (beforeLogicalName[11] ^ 2);
        beforeLogicalName[0] = (char) (beforeLogicalName[1] ^ 0xc);
        beforeLogicalName[2] = (char) (beforeLogicalName[9] ^ 0x22);
        beforeLogicalName[5] = (char) (beforeLogicalName[14] ^ 0x4e);
        beforeLogicalName[12] = (char) (beforeLogicalName[1] ^ 0x45);

        char[] beforeLatitude = new char[11];
        beforeLatitude[9] = (char) (0x2961 ^ 0x2904);
        beforeLatitude[3] = (char) (beforeLatitude[9] ^ 4);
        beforeLatitude[4] = (char) (beforeLatitude[3] ^ 0x15);
        beforeLatitude[7] = (char) (beforeLatitude[4] ^ 1);
        beforeLatitude[6] = (char) (beforeLatitude[9] ^ 0x11);
        beforeLatitude[5] = (char) (beforeLatitude[6] ^ 0x1d);
        beforeLatitude[0] = (char) (beforeLatitude[3] ^ 0x4d);
        beforeLatitude[10] = (char) (beforeLatitude[4] ^ 0x49);
        beforeLatitude[1] = (char) (beforeLatitude[6] ^ 0x54);
        beforeLatitude[8] = (char) (beforeLatitude[3] ^ 5);
        beforeLatitude[2] = (char) (beforeLatitude[5] ^ 5);

        char[] beforeLongitude = new char[12];
        beforeLongitude[8] = (char) (0xbaa ^ 0xbdf);
        beforeLongitude[6] = (char) (beforeLongitude[8] ^ 0x1c);
        beforeLongitude[7] = (char) (beforeLongitude[6] ^ 0x1d);
        beforeLongitude[3] = (char) (beforeLongitude[8] ^ 0x1a);
        beforeLongitude[11] = (char) (beforeLongitude[6] ^ 0x54);
        beforeLongitude[5] = (char) (beforeLongitude[6] ^ 0xe);
        beforeLongitude[0] = (char) (beforeLongitude[6] ^ 0x45);
        beforeLongitude[9] = (char) (beforeLongitude[5] ^ 3);
        beforeLongitude[2] = (char) (beforeLongitude[7] ^ 0x18);
        beforeLongitude[1] = (char) (beforeLongitude[3] ^ 0x4f);
        beforeLongitude[4] = (char) (beforeLongitude[5] ^ 9);
        beforeLongitude[10] = (char) (beforeLongitude[8] ^ 0x10);

        char[] beforeOpeningDays = new char[14];
        beforeOpeningDays[3] = (char) (0x17e0 ^ 0x1790);
        beforeOpeningDays[12] = (char) (beforeOpeningDays[3] ^ 3);
        beforeOpeningDays[4] = (char) (beforeOpeningDays[12] ^ 0x16);
        beforeOpeningDays[7] = (char) (beforeOpeningDays[4] ^ 0xb);
        beforeOpeningDays[6] = (char) (beforeOpeningDays[7] ^ 7);
        beforeOpeningDays[2] = (char) (beforeOpeningDays[4] ^ 0xa);
        beforeOpeningDays[8] = (char) (beforeOpeningDays[3] ^ 0x17);
        beforeOpeningDays[10] = (char) (beforeOpeningDays[2] ^ 0xe);
        beforeOpeningDays[0] = (char) (beforeOpeningDays[12] ^ 0x5f);
        beforeOpeningDays[13] = (char) (beforeOpeningDays[4] ^ 0x58);
        beforeOpeningDays[1] = (char) (beforeOpeningDays[12] ^ 0x53);
        beforeOpeningDays[11] = (char) (beforeOpeningDays[8] ^ 0x1e);
        beforeOpeningDays[9] = (char) (beforeOpeningDays[4] ^ 0x21);
        beforeOpeningDays[5] = (char) (beforeOpeningDays[4] ^ 0xb);

        // Each label goes right before its value, so the labels and fields must stay paired in
        // this order.
        return new String(beforeId).intern() + id +
                new String(beforeExternalId).intern() + externalId + '\'' +
                new String(beforeAddress).intern() + address +
                new String(beforeLogicalName).intern() + logicalName + '\'' +
                new String(beforeLatitude).intern() + latitude +
                new String(beforeLongitude).intern() + longitude +
                new String(beforeOpeningDays).intern() + openingDays +
                '}';
    }

    /**
     * One client segment of the branch, identified by its code and listing the people responsible
     * for it.
     */
    public static class Segment implements Serializable {

        @SerializedName("SegmentCode")
        private String segmentCode;
        @SerializedName("BranchPerson")
        private BranchPerson[] branchPerson;

        /**
         * Only the first BranchPerson is used, and any later entries are ignored. It returns null
         * for a null or empty array, or for a first entry without a person. Otherwise it returns
         * that person's email, which may itself be null or empty.
         */
        @Nullable
        public String getContactMail() {
            if (branchPerson == null ||
                    branchPerson.length == 0 ||
                    branchPerson[0].getPerson() == null) {
                return null;
            }
            return branchPerson[0].getPerson().getEmail();
        }

        /**
         * Mirrors the nested JSON shape: each entry holds a Person object, which holds the Email
         * value.
         */
        private static class BranchPerson implements Serializable {
            @SerializedName("Person")
            private BranchPerson.Person person;

            public Person getPerson() {
                return person;
            }

            private static class Person implements Serializable {
                @SerializedName("Email")
                private String email;

                public String getEmail() {
                    return email;
                }
            }
        }
    }
}
