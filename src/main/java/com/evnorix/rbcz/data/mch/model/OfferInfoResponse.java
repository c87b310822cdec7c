/*
 * A response describing one offer. It carries the minimum and maximum limit amounts with their
 * currencies, optional primary and card ids, wizard data, content and opportunity details, an
 * account id, an insurance type and a product code and category. The fields are package-private,
 * so code in this package can read them directly as well as through the getters.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;
import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

import java.math.BigDecimal;

public class OfferInfoResponse extends RestPositiveResponse {

    String offerId;
    BigDecimal maximalLimitAmount;
    String maximalLimitCurrencyId;
    BigDecimal minimalLimitAmount;
    String minimalLimitCurrencyId;

    @Nullable
    String primaryId;
    @Nullable
    String cardId;

    Banner.Wizard wizard;
    String contentId;
    String contentType;
    String opportunityName;

    /**
     * Boxed Long, so it may be null.
     */
    Long accountId;

    String insuranceType;

    String mProdCode;
    String mProdCategory;

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getOfferId() {
        return offerId;
    }

    @Nullable
    public String getPrimaryId() {
        return primaryId;
    }

    public Banner.Wizard getWizard() {
        return wizard;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public Long getAccountId() {
        return accountId;
    }

    @Nullable
    public String getCardId() {
        return cardId;
    }

    /**
     * The getter keeps the lowercase m that follows "get", matching the field name mProdCode.
     */
    public String getmProdCode() {
        return mProdCode;
    }

    public String getmProdCategory() {
        return mProdCategory;
    }
}
