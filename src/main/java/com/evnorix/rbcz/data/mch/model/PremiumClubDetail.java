/*
 * Abstract base for a premium club entry. It shares links, a name, paired En and Cs plain-text
 * descriptions and benefits, per-tier benefit details, and flags for showing the entry in the
 * premium and VIP tiers. Subclasses supply the address, email and phone. It implements
 * Serializable without an explicit serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing fields therefore changes that id and can stop earlier serialised forms from
 * being read.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;

public abstract class PremiumClubDetail implements Serializable {

    protected String detailUrl;
    protected String logoUrl;
    protected String name;
    protected String descriptionEnPlainText;
    protected String descriptionCsPlainText;
    protected String benefitEnPlainText;
    protected String websiteUrl;

    /**
     * Both tier flags default to false when not set.
     */
    protected boolean showInPremium;
    protected boolean showInVip;

    protected String benefitCsPlainText;

    protected String benefitDetailPremiumEnPlainText;
    protected String benefitDetailPremiumCsPlainText;
    protected String benefitDetailVipEnPlainText;
    protected String benefitDetailVipCsPlainText;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescriptionEnPlainText() {
        return descriptionEnPlainText;
    }

    public String getDescriptionCsPlainText() {
        return descriptionCsPlainText;
    }

    public String getBenefitEnPlainText() {
        return benefitEnPlainText;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean showInPremium() {
        return showInPremium;
    }

    public boolean showInVip() {
        return showInVip;
    }

    public String getBenefitCsPlainText() {
        return benefitCsPlainText;
    }

    public String getBenefitDetailPremiumEnPlainText() {
        return benefitDetailPremiumEnPlainText;
    }

    public String getBenefitDetailPremiumCsPlainText() {
        return benefitDetailPremiumCsPlainText;
    }

    public String getBenefitDetailVipEnPlainText() {
        return benefitDetailVipEnPlainText;
    }

    public String getBenefitDetailVipCsPlainText() {
        return benefitDetailVipCsPlainText;
    }

    /**
     * PremiumClubPartnerDetail takes these from its first branch and returns null when it has no
     * branches.
     */
    public abstract PremiumClubAddress getAddress();

    public abstract String getEmail();

    public abstract String getPhone();
}
