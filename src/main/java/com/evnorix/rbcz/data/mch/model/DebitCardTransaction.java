/*
 * Models a debit card transaction whose type is a movement-type code string, and picks its icons
 * from that code. Call setDebitMovementType before setIcons: setIcons reads the stored code and
 * writes both the inherited list icon and the detail icon from one Icons holder. A null or empty
 * code, or any code not among the recognised ones, gets the branch icon. The code is also what
 * getTransactionType returns.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class DebitCardTransaction extends CardTransaction {
    /**
     * Stays null until setDebitMovementType is called, and setIcons treats null the same as an
     * empty string.
     */
    @Nullable
    private String debitMovementType = null;

    /**
     * Private, so other classes cannot create instances with new.
     */
    private DebitCardTransaction() {
    }

    /**
     * Unlike what the override suggests may vary by subtype, a debit transaction always allows its
     * note to be edited.
     */
    @Override
    public Boolean canChangeNote() {
        return true;
    }

    @Override
    @Nullable
    public String getTransactionType() {
        return debitMovementType;
    }

    public void setDebitMovementType(@Nullable String debitMovementType) {
        this.debitMovementType = debitMovementType;
    }

    /**
     * Sets iconResId and detailIconResId to the same drawable, so the list and detail screens
     * always agree.
     */
    public void setIcons(Icons icons) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the hashCode call below
        // and neither can throw there.
        if (TextUtils.isEmpty(debitMovementType)) {
            this.iconResId = this.detailIconResId = icons.branchIconResId;
            return;
        }
        String movementType = debitMovementType;
        // resolve the movement type to the index of a known type, -1 when unknown
        int typeIndex = -1;
        // The hash switch only narrows the candidates cheaply. Different strings can share a hash,
        // so each case still checks equality before it sets an index.
        switch (movementType.hashCode()) {
            case 49: {
                char[] _data = {(char) (0x3ad9 ^ 0x3ae8)};
                // On a failed equality check typeIndex stays -1, and the second switch then falls
                // to the branch icon.
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 0;
                break;
            }
            case 54: {
                char[] _data = {(char) (0xffff8e17 ^ 0xffff8e21)};
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 1;
                break;
            }
            case 57: {
                char[] _data = {(char) (0x2cf4 ^ 0x2ccd)};
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 2;
                break;
            }
            case 1601: {
                char[] _data = new char[2];
                _data[1] = (char) (0x2118 ^ 0x212b);
                _data[0] = (char) (_data[1] ^ 1);
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 3;
                break;
            }
            case 1605: {
                char[] _data = new char[2];
                _data[1] = (char) (0x4c25 ^ 0x4c12);
                _data[0] = (char) (_data[1] ^ 5);
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 4;
                break;
            }
            case 50640: {
                char[] _data = new char[3];
                _data[1] = (char) (0xffffeeff ^ 0xffffeecc);
                _data[2] = (char) (_data[1] ^ 3);
                _data[0] = (char) (_data[1] ^ 0);
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 5;
                break;
            }
            case 52531: {
                char[] _data = new char[3];
                _data[1] = (char) (0x22f9 ^ 0x22cb);
                _data[2] = (char) (_data[1] ^ 2);
                _data[0] = (char) (_data[2] ^ 5);
                if (!movementType.equals(new String(_data).intern())) {
                    break;
                }
                typeIndex = 6;
                break;
            }
            default:
                break;
        }
        // Collapses the seven recognised indices into two icon groups: indices 0 and 1 get the
        // card icon, indices 2 to 6 get the ATM cash icon, and -1 gets the branch icon.
        switch (typeIndex) {
            case 0:
            case 1: {
                this.iconResId = this.detailIconResId = icons.cardIconResId;
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                this.iconResId = this.detailIconResId = icons.atmCashIconResId;
                return;
            }
            default: {
                this.iconResId = this.detailIconResId = icons.branchIconResId;
            }
        }
    }

    /**
     * Groups the three drawable ids that setIcons chooses between, so callers pass their resources
     * in one object.
     */
    public static class Icons {
        /**
         * These fields are package-private and read directly by setIcons, not through getters.
         */
        @DrawableRes
        int branchIconResId;
        @DrawableRes
        int cardIconResId;
        @DrawableRes
        int atmCashIconResId;

        public Icons(int branchIconResId, int cardIconResId, int atmCashIconResId) {
            this.branchIconResId = branchIconResId;
            this.cardIconResId = cardIconResId;
            this.atmCashIconResId = atmCashIconResId;
        }
    }

    /**
     * Public movement-type codes, grouped by name into two card-payment codes and five
     * cash-transaction codes, for use by other classes.
     */
    public static final String CARD_PAYMENT_1 = "1";
    public static final String CARD_PAYMENT_2 = "6";
    public static final String CASH_TRANSACTION_1 = "9";
    public static final String CASH_TRANSACTION_2 = "23";
    public static final String CASH_TRANSACTION_3 = "27";
    public static final String CASH_TRANSACTION_4 = "330";
    public static final String CASH_TRANSACTION_5 = "520";
}
