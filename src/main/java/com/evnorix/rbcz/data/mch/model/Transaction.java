/*
 * Holds one account movement and extends BaseTransaction with movement group and type, partner
 * account, merchant, charges, dates, a note and action flags. The label methods pick the first
 * non-empty text in a fixed order: note, merchant name, description, then partner data. Because of
 * that order, a note set through setNote takes priority over the other labels. The account-number,
 * prefix, bank-code and reference overrides make the base type's accessors return partner values.
 * Null permission flags count as false, and category assignment and confirmation download are
 * limited to negative amounts.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.FormattingUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Transaction extends BaseTransaction {

    public static final String DIRECTION_IN = "CR";
    public static final String DIRECTION_OUT = "DR";
    public static final String DIRECTION_ALL = "ALL";

    /**
     * Integer codes for transaction kinds, numbered 1 through 15 without gaps.
     */
    public static final int PAYMENT = 1;
    public static final int CARD_PAYMENT = 2;
    public static final int ATM_WITHDRAWAL = 3;
    public static final int CASH_TRANSACTION = 4;
    public static final int FOREIGN_PAYMENT = 5;
    public static final int DIRECT_DEBIT = 6;
    public static final int STANDING_ORDER = 7;
    public static final int SIPO = 8;
    public static final int CONVERSION = 9;
    public static final int INTEREST = 10;
    public static final int TAX = 11;
    public static final int FEE = 12;
    public static final int OTHER = 13;
    public static final int RECEIVABLES_PAST_DUE = 14;
    public static final int BONUS = 15;

    /**
     * Movement group ids that allow a confirmation download. contains compares with Long.equals,
     * so a null movementGroup never matches.
     */
    private static final List<Long> CONFIRMATION_MOVEMENT_GROUPS = Arrays.asList(1L, 6L, 7L, 9L);

    private String movementGroupName;
    private Long movementGroup;
    private Long movementType;
    private String movementTypeName;
    private String description;
    private String productBankRef;
    private String partnerAccountNumberPrefix;
    private String partnerAccountNumber;
    private String partnerBankCode;
    private Date postingDate;
    private Date sortingDate;
    private Boolean partnerAccountIsInternal;
    @Nullable
    private Merchant merchant;
    private BigDecimal chargesAmount;
    private String chargesAmountCurrency;
    @Nullable
    private BigDecimal co2Footprint;
    private String partnerPhoneNumber;
    private String chargesDescription;
    private String uniqueBankRefId;
    private String orderTransactionId;
    private boolean hold;
    private Date valueDateTime;
    private Date valueDate;
    private BigDecimal exchangeRate;
    private String movementId;
    @Nullable
    private String note;
    private Boolean allowRefund;
    private Boolean allowRepeat;
    private Boolean allowReturnRequest;
    private Boolean returnRequested;
    private String categoryId;

    /**
     * Transient, so Java serialization drops it and it has to be set again through setBannerItem.
     */
    private transient BannerItem bannerItem;

    /**
     * Only forwards to BaseTransaction. Fields declared here stay null or false unless they are
     * assigned afterwards.
     */
    public Transaction(BigDecimal amount, String currency, String accountNumber, String bankCode, String symbol, String type, Date postingDate) {
        super(amount, currency, accountNumber, bankCode, symbol, type, postingDate);
    }

    /**
     * True only for a negative amount in one of the listed groups. For example, group 6 with -250
     * qualifies, group 6 with +250 does not, and group 2 never does.
     */
    public boolean canDownloadConfirmation() {
        return CONFIRMATION_MOVEMENT_GROUPS.contains(movementGroup) && getAmount().signum() < 0;
    }

    public String getOrderTransactionId() {
        return orderTransactionId;
    }

    public String getUniqueBankRefId() {
        return uniqueBankRefId;
    }

    public void setMovementGroupName(String movementGroupName) {
        this.movementGroupName = movementGroupName;
    }

    public Long getMovementGroup() {
        return movementGroup;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    /**
     * Returns the main label in this order: note, then merchant name, then description. For
     * example, an empty note and merchant "Shop" give "Shop". The description is returned as it
     * is, even when it is null or empty.
     */
    public String getDisplayDesc() {
        if (!TextUtils.isEmpty(getNote())) {
            return getNote();
        }

        if (!TextUtils.isEmpty(getMerchantName())) {
            return getMerchantName();
        }

        return getDescription();
    }

    /**
     * When any of note, merchant name or description is present, the caption shows partner data.
     * It tries the partner account name, then prefix, number and bank code joined by
     * FormattingUtils.joinThreeParts, then productBankRef, and finally the group name. When all
     * three are empty, the main label is empty too, and only the movement group name is shown.
     */
    @Nullable
    public String getCaptionBottom() {
        if (!TextUtils.isEmpty(getNote()) ||
            !TextUtils.isEmpty(getMerchantName()) ||
            !TextUtils.isEmpty(getDescription())) {
            if (!TextUtils.isEmpty(getPartnerAccountName())) {
                return getPartnerAccountName();
            } else if (!TextUtils.isEmpty(partnerAccountNumber)) {
                return FormattingUtils.joinThreeParts(partnerAccountNumberPrefix, partnerAccountNumber, partnerBankCode);
            } else if (!TextUtils.isEmpty(productBankRef)) {
                return productBankRef;
            } else {
                return movementGroupName;
            }
        }

        return movementGroupName;
    }

    /**
     * Uses the same order as getDisplayDesc, then continues with the partner name, the formatted
     * partner account and finally productBankRef, which may itself be null. Unlike
     * getCaptionBottom, it never falls back to the movement group name.
     */
    public String getUdsLabel() {
        if (!TextUtils.isEmpty(getNote())) {
            return getNote();
        }

        if (!TextUtils.isEmpty(getMerchantName())) {
            return getMerchantName();
        }

        if (!TextUtils.isEmpty(getDescription())) {
            return getDescription();
        }

        if (!TextUtils.isEmpty(getPartnerAccountName())) {
            return getPartnerAccountName();
        } else if (!TextUtils.isEmpty(partnerAccountNumber)) {
            return FormattingUtils.joinThreeParts(partnerAccountNumberPrefix, partnerAccountNumber, partnerBankCode);
        } else {
            return productBankRef;
        }
    }

    public String getMovementId() {
        return movementId;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public Date getValueDate() {
        return valueDate;
    }

    /**
     * These three overrides return the partner's account data, so code that reads BaseTransaction
     * accessors gets the counterparty's number, bank code and prefix.
     */
    @Override
    public String getAccountNumber() {
        return partnerAccountNumber;
    }

    @Override
    public String getBankCode() {
        return partnerBankCode;
    }

    @Override
    public String getAccountPrefix() {
        return partnerAccountNumberPrefix;
    }

    @Override
    public String getRefId() {
        return productBankRef;
    }

    /**
     * This type carries no payee or payer message, so both methods return null in every case.
     */
    @Override
    @Nullable public String getMessageForPayee() {
        return null;
    }

    @Override
    @Nullable public String getMessageForPayer() {
        return null;
    }

    public String getMovementGroupName() {
        return movementGroupName;
    }

    public Long getMovementType() {
        return movementType;
    }

    public String getDescription() {
        return description;
    }

    public String getPartnerPhoneNumber() {
        return partnerPhoneNumber;
    }

    /**
     * When no category is stored, a fixed one-character id built by char arithmetic is returned
     * instead. The field itself stays null, so setting null again brings the fallback back.
     */
    public String getCategoryId() {
        String categoryId = this.categoryId;
        if (categoryId == null) {
            char[] chars = {(char) (0xffffb801 ^ 0xffffb831)};
            categoryId = new String(chars).intern();
        }
        return categoryId;
    }

    /**
     * Writes the same field that getCategoryId reads, so passing null restores the fallback id.
     */
    public void setCategoryType(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    public Date getPostingDate() {
        return postingDate;
    }

    public Date getSortingDate() {
        return sortingDate;
    }

    public BigDecimal getChargesAmount() {
        return chargesAmount;
    }

    public String getChargesDescription() {
        return chargesDescription;
    }

    public boolean isTransactionHold() {
        return hold;
    }

    public Date getValueDateTime() {
        return valueDateTime;
    }

    public void setMovementTypeName(String type) {
        movementTypeName = type;
    }

    public String getMovementTypeName() {
        return movementTypeName;
    }

    /**
     * A non-empty note takes first place in getDisplayDesc and getUdsLabel, and it switches
     * getCaptionBottom to partner data.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getAllowRefund() {
        return allowRefund;
    }

    public Boolean getAllowRepeat() {
        return allowRepeat;
    }

    public Boolean getAllowReturnRequest() {
        return allowReturnRequest;
    }

    public Boolean getReturnRequested() {
        return returnRequested;
    }

    /**
     * A template is possible when either repeating or refunding is allowed.
     */
    public boolean canCreateTemplate() {
        return canRepeatTransaction() || canRefundTransaction();
    }

    /**
     * The Boolean is unboxed only after the null check, so a missing flag gives false instead of
     * throwing.
     */
    public boolean canRefundTransaction() {
        return getAllowRefund() != null ? getAllowRefund() : false;
    }

    public boolean canRepeatTransaction() {
        return getAllowRepeat() != null ? getAllowRepeat() : false;
    }

    public boolean canReturnTransaction() {
        return getAllowReturnRequest() != null ? getAllowReturnRequest() : false;
    }

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public BigDecimal getCo2Footprint() {
        return co2Footprint;
    }

    @Nullable
    public String getChargesAmountCurrency() {
        return chargesAmountCurrency;
    }

    @Nullable
    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * Merchant-derived values are null when no merchant is attached, so the label methods move on
     * to the next candidate.
     */
    @Nullable
    public Merchant.GpsCoordinates getMerchantCoordinates() {
        return merchant == null ? null : merchant.getGpsCoordinates();
    }

    @Nullable
    public String getMerchantName() {
        return merchant == null ? null : merchant.getName();
    }

    @Nullable
    public String getMerchantLogoUrl() {
        return merchant == null ? null : merchant.getLogoUrl();
    }

    /**
     * Allowed only for movements not on hold whose amount is known and negative. A held -100, a
     * zero amount or a positive amount all return false.
     */
    public boolean canAssignCategory() {
        return !hold && getAmount() != null && getAmount().signum() == -1;
    }
}
