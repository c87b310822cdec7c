/*
 * Adapts a deep-link Uri and an offer info response to the DeepLink API. Most getters delegate to
 * offerInfo, while the opportunity flag, sales team and URL are read from query parameters of the
 * inherited deepLink Uri. clearInsuranceType and setContentId write into offerInfo, so any other
 * holder of that same response object sees the change.
 */
package com.evnorix.rbcz.data.mch.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse;
import com.evnorix.rbcz.data.mch.model.response.banners.Banner;
import com.evnorix.rbcz.util.banners.SpbParams;

import java.math.BigDecimal;

public class OfferDeepLink extends DeepLink {
    private final OfferInfoResponse offerInfo;

    public OfferDeepLink(Uri deepLinkData, OfferInfoResponse offerInfo) {
        super(deepLinkData);
        this.offerInfo = offerInfo;
    }

    @Override
    public void clearInsuranceType() {
        // After this call getInsuranceType returns null.
        offerInfo.setInsuranceType(null);
    }

    @Override
    public boolean createOpportunity() {
        // True only when the parameter is present and equals "true" ignoring case: "TRUE" gives
        // true, while "1" or a missing parameter gives false.
        final String spbCreateOppParam =
                deepLink.getQueryParameter(SpbParams.vpOpportunity.getParameter());
        return spbCreateOppParam != null && spbCreateOppParam.equalsIgnoreCase(Boolean.TRUE.toString());
    }

    @Override
    public Long getAccountId() {
        return offerInfo.getAccountId();
    }

    @Override
    public BigDecimal getAmountMaximum() {
        return offerInfo.getMaximalLimitAmount();
    }

    @Override
    public BigDecimal getAmountMinimum() {
        return offerInfo.getMinimalLimitAmount();
    }

    @Override
    public Banner getBanner() {
        // Returns a new Banner on each call, with an empty Information object and no other fields
        // set.
        final Banner banner = new Banner();
        banner.info = new Banner.Information();
        return banner;
    }

    @Override
    public String getCardId() {
        return offerInfo.getCardId();
    }

    @Override
    public String getContentId() {
        return offerInfo.getContentId();
    }

    @Override
    @Nullable
    public String getInsuranceType() {
        return offerInfo.getInsuranceType();
    }

    @Override
    public String getMProdCode() {
        // Returns the same value as getOfferProductCode.
        return getOfferProductCode();
    }

    @Override
    public String getOfferCategory() {
        return offerInfo.getmProdCategory();
    }

    @Override
    public String getOfferId() {
        return offerInfo.getOfferId();
    }

    @Override
    public String getOfferProductCode() {
        return offerInfo.getmProdCode();
    }

    @Override
    public String getOpportunityName() {
        return offerInfo.getOpportunityName();
    }

    @Override
    public String getPrimaryId() {
        return offerInfo.getPrimaryId();
    }

    @Override
    public String getSalesTeam() {
        // Returns null when the Uri lacks the parameter; getUrl behaves the same way.
        return deepLink.getQueryParameter(SpbParams.vpSalesTeam.getParameter());
    }

    @Override
    public String getUrl() {
        return deepLink.getQueryParameter(SpbParams.vpUrl.getParameter());
    }

    @Override
    public Banner.Wizard getWizard() {
        return offerInfo.getWizard();
    }

    @Override
    public Long getWizardId() {
        // Returns null when the offer has no wizard; getWizard is called twice, so both calls must
        // return the same object.
        return offerInfo.getWizard() != null ? offerInfo.getWizard().id : null;
    }

    @Override
    public void setContentId(String contentId) {
        offerInfo.setContentId(contentId);
    }
}
