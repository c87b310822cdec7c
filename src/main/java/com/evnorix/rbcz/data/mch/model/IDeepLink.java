package com.evnorix.rbcz.data.mch.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;

import java.math.BigDecimal;
import java.util.Date;

public interface IDeepLink {
    void clearInsuranceType();

    boolean createOpportunity();

    @Nullable
    Long getAccountId();

    String getAction();

    @Nullable
    BigDecimal getAmount();

    BigDecimal getAmountMaximum();

    BigDecimal getAmountMinimum();

    Banner getBanner();

    @Nullable
    String getCardId();

    /**
     * @return Returns clientId of the banner. If not defined returns null
     */
    @Nullable
    Long getClientId();

    /**
     * Returns contentId.
     *
     * @see #setContentId(String)
     */
    String getContentId();

    @Nullable
    String getCreditAccountNumber();

    @Nullable
    String getCurrencyId();

    String getDestination();

    String getDetail();

    @Nullable
    Date getEndDate();

    String getInsuranceType();

    String getMProdCode();

    @Nullable
    String getMovementId();

    String getOfferCategory();

    String getOfferId();

    String getOfferProductCode();

    String getOpportunityName();

    @Nullable
    String getPaymentId();

    /**
     * This method returns primary identifiers of the SPB calls.
     */
    @Nullable
    String getPrimaryId();

    @Nullable
    String getRedirectUrl();

    String getSalesTeam();

    @Nullable
    String getTransactionId();

    /**
     * Gets URI.
     *
     * @return <code>null</code> if this is not a link.
     */
    @Nullable
    Uri getUri();

    String getUrl();

    Banner.Wizard getWizard();

    Long getWizardId();

    /**
     * Sets contentId.
     *
     * @param contentId contentId value.
     */
    void setContentId(final String contentId);
}
