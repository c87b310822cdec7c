/*
 * Wraps a banner together with a deep-link Uri and lets the Uri's query parameters override values
 * from the base BannerItem. Each overriding getter reads one parameter named by an SpbParams
 * entry. When that parameter is absent, it falls back to the superclass. Offer category and
 * product code fall back to the banner's info fields instead.
 */
package com.evnorix.rbcz.data.mch.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;
import com.evnorix.rbcz.util.banners.SpbParams;

/**
 * Html based BannerItem creator of {@link BannerItem}
 */
public class HtmlBannerItem extends BannerItem {
    final Uri deepLink;

    /**
     * Instantiates a new instance of {@link HtmlBannerItem}.
     *
     * @param banner   The Banner Data.
     * @param deepLink The Deep Link Data.
     */
    public HtmlBannerItem(final Banner banner, final Uri deepLink) {
        super(banner, null);
        this.deepLink = deepLink;
        // The destination is the deep link's host, so deepLink must be non-null at construction.
        setDestination(deepLink.getHost());
    }

    @Override
    public boolean createOpportunity() {
        // An absent parameter gives false without asking the superclass; a present value is true
        // only if it equals true ignoring case, per Boolean.parseBoolean.
        String opportunity = deepLink.getQueryParameter(SpbParams.vpOpportunity.getParameter());
        if (opportunity != null) {
            return Boolean.parseBoolean(opportunity);
        }
        return false;
    }

    @Override
    public String getAction() {
        String action = deepLink.getQueryParameter(SpbParams.vpAction.getParameter());
        // getQueryParameter returns null only for an absent parameter, so an empty value still
        // overrides the superclass here and in the other getters.
        if (action != null) {
            return action;
        }
        return super.getAction();
    }

    @Nullable
    @Override
    public String getCloseDetail() {
        // Reads the same vpDetail parameter as getDetail, so both return the same override when it
        // is present.
        String auuId = deepLink.getQueryParameter(SpbParams.vpDetail.getParameter());
        if (auuId != null) {
            return auuId;
        }
        return super.getCloseDetail();
    }

    @Override
    public String getDetail() {
        String detail = deepLink.getQueryParameter(SpbParams.vpDetail.getParameter());
        if (detail != null) {
            return detail;
        }
        return super.getDetail();
    }

    @Override
    public String getOfferCategory() {
        String offerCategory = deepLink.getQueryParameter(SpbParams.vpMprodCategory.getParameter());
        // Falls back to the banner's info rather than the superclass, giving null when the banner
        // has no info.
        return offerCategory != null
               ? offerCategory
               : getBanner().info == null ? null : getBanner().info.mProdCategory;

    }

    @Override
    public String getOfferId() {
        String offerId = deepLink.getQueryParameter(SpbParams.vpOfferId.getParameter());
        if (offerId != null) {
            return offerId;
        }
        return super.getOfferId();
    }

    @Override
    public String getOfferProductCode() {
        String productCode = deepLink.getQueryParameter(SpbParams.vpMprodCode.getParameter());
        return productCode != null
               ? productCode
               : getBanner().info == null ? null : getBanner().info.mProdCode;
    }

    @Override
    public String getOpportunityName() {
        String opportunityname = deepLink.getQueryParameter(SpbParams.vpOpportunityName.getParameter());
        if (opportunityname != null) {
            return opportunityname;
        }
        return super.getOpportunityName();
    }

    @Override
    public String getSalesTeam() {
        String salesTeam = deepLink.getQueryParameter(SpbParams.vpSalesTeam.getParameter());
        if (salesTeam != null) {
            return salesTeam;
        }
        return super.getSalesTeam();
    }
}
