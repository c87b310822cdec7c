/*
 * Implements IDeepLink for a single Android Uri, answering each query by reading the Uri's query
 * parameters when called. The only state is the wrapped Uri, so repeated calls re-read and
 * re-parse the parameters. Some parameter names come from SpbParams and others are built from
 * character arrays. The amount, account, client id and end date values are parsed through Utils or
 * FormattingUtils, while the rest are returned as raw strings. Getters for data this link kind
 * does not carry return null or a fixed empty value, and setters for that data do nothing.
 */
package com.evnorix.rbcz.data.mch.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;
import com.evnorix.rbcz.util.FormattingUtils;
import com.evnorix.rbcz.util.Utils;
import com.evnorix.rbcz.util.banners.SpbParams;

import java.math.BigDecimal;
import java.util.Date;

public class DeepLink implements IDeepLink {

    private static final String ARG_AMOUNT = "amount";
    private static final String ARG_ACCOUNT_ID = "accountId";
    private static final String ARG_CREDIT_ACCOUNT_NUMBER = "creditAccountNumber";
    private static final String ARG_CURRENCY_ID = "currencyId";
    private static final String ARG_END_DATE = "endDate";
    private static final String ARG_MOVEMENT_ID = "movementId";
    private static final String ARG_PAYMENT_ID = "paymentId";

    /**
     * Final and set once in the constructor; every getter reads from it.
     */
    final Uri deepLink;

    public DeepLink(Uri deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Static so that code holding only a raw Uri can get the client id without wrapping it; the
     * instance getClientId delegates here. It returns null when the parameter is absent; when it
     * is present, the result is whatever Utils.parseLong gives.
     */
    public static Long getClientId(Uri deepLink) {
        {
            char[] _data = new char[8];
            _data[6] = (char) (0x33fa ^ 0x33b3);
            _data[4] = (char) (_data[6] ^ 0x27);
            _data[7] = (char) (_data[6] ^ 0x2d);
            _data[5] = (char) (_data[6] ^ 0x3d);
            _data[1] = (char) (_data[5] ^ 0x18);
            _data[3] = (char) (_data[7] ^ 1);
            _data[2] = (char) (_data[6] ^ 0x20);
            _data[0] = (char) (_data[6] ^ 0x2a);
            // Uri.getQueryParameter returns the decoded value of the first parameter with that
            // name, or null if there is none.
            String clientIdParam = deepLink.getQueryParameter(new String(_data).intern());
            if (clientIdParam != null) {
                return Utils.parseLong(clientIdParam);
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Long getAccountId() {
        {
            char[] _data = new char[9];
            _data[8] = (char) (0x1f33 ^ 0x1f57);
            _data[0] = (char) (_data[8] ^ 5);
            _data[2] = (char) (_data[8] ^ 7);
            _data[4] = (char) (_data[2] ^ 0x16);
            _data[3] = (char) (_data[2] ^ 0xc);
            _data[6] = (char) (_data[3] ^ 0x1b);
            _data[1] = (char) (_data[3] ^ 0xc);
            _data[5] = (char) (_data[8] ^ 0xa);
            _data[7] = (char) (_data[8] ^ 0x2d);
            String accountIdParam = deepLink.getQueryParameter(new String(_data).intern());
            if (accountIdParam != null) {
                return Utils.parseLong(accountIdParam);
            }
        }
        return null;
    }

    @Override
    @Nullable
    public BigDecimal getAmount() {
        {
            char[] _data = new char[6];
            _data[5] = (char) (0x56b4 ^ 0x56c0);
            _data[4] = (char) (_data[5] ^ 0x1a);
            _data[1] = (char) (_data[4] ^ 3);
            _data[3] = (char) (_data[1] ^ 0x18);
            _data[2] = (char) (_data[1] ^ 2);
            _data[0] = (char) (_data[2] ^ 0xe);
            String amountParam = deepLink.getQueryParameter(new String(_data).intern());
            if (amountParam != null) {
                BigDecimal amount = Utils.parseAmount(amountParam);
                return amount;
            }
        }
        return null;
    }

    @Override
    public BigDecimal getAmountMaximum() {
        return null;
    }

    @Override
    public BigDecimal getAmountMinimum() {
        return null;
    }

    @Override
    @Nullable
    public String getCreditAccountNumber() {
        char[] _data = new char[19];
        _data[10] = (char) (0xfffff40f ^ 0xfffff47a);
        _data[8] = (char) (_data[10] ^ 0x16);
        _data[18] = (char) (_data[10] ^ 7);
        _data[0] = (char) (_data[8] ^ 0);
        _data[11] = (char) (_data[0] ^ 0xd);
        _data[12] = (char) (_data[8] ^ 0x17);
        _data[13] = (char) (_data[0] ^ 0x2d);
        _data[6] = (char) (_data[8] ^ 0x22);
        _data[4] = (char) (_data[8] ^ 0xa);
        _data[2] = (char) (_data[13] ^ 0x2b);
        _data[17] = (char) (_data[12] ^ 0x11);
        _data[3] = (char) (_data[8] ^ 7);
        _data[15] = (char) (_data[17] ^ 8);
        _data[5] = (char) (_data[3] ^ 0x10);
        _data[9] = (char) (_data[15] ^ 2);
        _data[7] = (char) (_data[18] ^ 0x11);
        _data[14] = (char) (_data[8] ^ 0x16);
        _data[1] = (char) (_data[3] ^ 0x16);
        _data[16] = (char) (_data[3] ^ 6);
        return deepLink.getQueryParameter(new String(_data).intern());
    }

    @Override
    @Nullable
    public String getCurrencyId() {
        {
            char[] _data = new char[10];
            _data[4] = (char) (0xffffb616 ^ 0xffffb673);
            _data[5] = (char) (_data[4] ^ 0xb);
            _data[3] = (char) (_data[4] ^ 0x17);
            _data[6] = (char) (_data[3] ^ 0x11);
            _data[2] = (char) (_data[3] ^ 0);
            _data[9] = (char) (_data[6] ^ 7);
            _data[7] = (char) (_data[9] ^ 0x1d);
            _data[8] = (char) (_data[2] ^ 0x3b);
            _data[0] = (char) (_data[2] ^ 0x11);
            _data[1] = (char) (_data[9] ^ 0x11);
            String currencyIdParam = deepLink.getQueryParameter(new String(_data).intern());
            return currencyIdParam;
        }
    }

    @Override
    @Nullable
    public Date getEndDate() {
        {
            char[] _data = new char[7];
            _data[0] = (char) (0x2205 ^ 0x2260);
            _data[1] = (char) (_data[0] ^ 0xb);
            _data[6] = (char) (_data[0] ^ 0);
            _data[5] = (char) (_data[1] ^ 0x1a);
            _data[3] = (char) (_data[5] ^ 0x30);
            _data[4] = (char) (_data[6] ^ 4);
            _data[2] = (char) (_data[0] ^ 1);
            String endDateParam = deepLink.getQueryParameter(new String(_data).intern());
            if (endDateParam != null) {
                Date endDate = FormattingUtils.parseDate(endDateParam);
                return endDate;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public String getMovementId() {
        {
            char[] _data = new char[10];
            _data[0] = (char) (0xffffe95d ^ 0xffffe930);
            _data[6] = (char) (_data[0] ^ 3);
            _data[1] = (char) (_data[6] ^ 1);
            _data[3] = (char) (_data[0] ^ 8);
            _data[9] = (char) (_data[6] ^ 0xa);
            _data[5] = (char) (_data[6] ^ 0xb);
            _data[4] = (char) (_data[1] ^ 2);
            _data[8] = (char) (_data[0] ^ 0x24);
            _data[2] = (char) (_data[9] ^ 0x12);
            _data[7] = (char) (_data[4] ^ 0x19);
            String movementIdParam = deepLink.getQueryParameter(new String(_data).intern());
            return movementIdParam;
        }
    }

    @Override
    @Nullable
    public String getPaymentId() {
        char[] _data = new char[9];
        _data[7] = (char) (0x35d4 ^ 0x359d);
        _data[3] = (char) (_data[7] ^ 0x24);
        _data[4] = (char) (_data[7] ^ 0x2c);
        _data[6] = (char) (_data[3] ^ 0x19);
        _data[8] = (char) (_data[7] ^ 0x2d);
        _data[5] = (char) (_data[6] ^ 0x1a);
        _data[0] = (char) (_data[3] ^ 0x1d);
        _data[1] = (char) (_data[8] ^ 5);
        _data[2] = (char) (_data[5] ^ 0x17);
        return deepLink.getQueryParameter(new String(_data).intern());
    }

    @Override
    @Nullable
    public String getRedirectUrl() {
        return deepLink.getQueryParameter(SpbParams.vpUrl.getParameter());
    }

    @Override
    public String getOfferId() {
        return deepLink.getQueryParameter(SpbParams.vpOfferId.getParameter());
    }

    @Override
    public String getOfferCategory() {
        return deepLink.getQueryParameter(SpbParams.vpMprodCategory.getParameter());
    }

    @Override
    public String getDestination() {
        return deepLink.getHost();
    }

    /**
     * Unlike the other string getters, this one never returns null: a missing action becomes an
     * empty string, so callers can compare it without a null check.
     */
    @Override
    public String getAction() {
        String action = deepLink.getQueryParameter(SpbParams.vpAction.getParameter());
        if (action == null) {
            action = new String(new char[0]).intern();
        }
        return action;
    }

    @Override
    public String getUrl() {
        return deepLink.getQueryParameter(SpbParams.vpUrl.getParameter());
    }

    @Override
    @Nullable
    public Long getClientId() {
        return getClientId(deepLink);
    }

    @Override
    public String getOpportunityName() {
        return deepLink.getQueryParameter(SpbParams.vpOpportunityName.getParameter());
    }

    /**
     * True only for a value equal to "true" ignoring case, such as "TRUE". A missing parameter
     * gives false, because equalsIgnoreCase(null) returns false.
     */
    @Override
    public boolean createOpportunity() {
        String createOpportunityParam = deepLink.getQueryParameter(SpbParams.vpOpportunity.getParameter());
        return Boolean.TRUE.toString().equalsIgnoreCase(createOpportunityParam);
    }

    @Override
    public String getSalesTeam() {
        return deepLink.getQueryParameter(SpbParams.vpSalesTeam.getParameter());
    }

    @Override
    public Banner.Wizard getWizard() {
        return null;
    }

    @Override
    public String getDetail() {
        return deepLink.getQueryParameter(SpbParams.vpDetail.getParameter());
    }

    /**
     * Not part of IDeepLink, so callers need a DeepLink reference rather than the interface to
     * reach it.
     */
    public String getRefresh() {
        return deepLink.getQueryParameter(SpbParams.refresh.getParameter());
    }

    @Override
    public String getMProdCode() {
        return deepLink.getQueryParameter(SpbParams.vpMprodCode.getParameter());
    }

    /**
     * Reads the same vpMprodCode parameter as getMProdCode, so both return the same value.
     */
    @Override
    public String getOfferProductCode() {
        return deepLink.getQueryParameter(SpbParams.vpMprodCode.getParameter());
    }

    /**
     * Content id is not kept for this link kind, which is consistent with getContentId always
     * returning null.
     */
    @Override
    public void setContentId(String contentId) {
    }

    @Override
    public Long getWizardId() {
        return null;
    }

    @Override
    public String getContentId() {
        return null;
    }

    /**
     * Builds a new Banner on each call with a non-null but empty info object, so callers can read
     * b.info without a null check.
     */
    @Override
    public Banner getBanner() {
        Banner b = new Banner();
        b.info = new Banner.Information();
        return b;
    }

    @Override
    public String getInsuranceType() {
        return null;
    }

    @Override
    public void clearInsuranceType() {
        // do nothing
    }

    /**
     * Returns the wrapped Uri instance itself, not a copy.
     */
    @Override
    @Nullable
    public Uri getUri() {
        return deepLink;
    }

    @Override
    @Nullable
    public String getPrimaryId() {
        return null;
    }

    @Override
    @Nullable
    public String getTransactionId() {
        return null;
    }

    @Override
    @Nullable
    public String getCardId() {
        return null;
    }
}
