/*
 * Holds one banner entry as plain public fields: an HTML body, a placeholder value and an
 * Information block, which may in turn carry a Wizard. All three classes implement Serializable,
 * so instances can go through Java serialization, and each defines value equality by comparing
 * fields null-safely. Banner equality delegates to Information, which delegates to Wizard. Two
 * banners are equal only when their html matches and their nested info and wizard fields match
 * field by field.
 */
package com.evnorix.rbcz.data.mch.model.response.banners;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;

public class Banner implements Serializable {

    /**
     * Compared in equals and used in hashCode; null is equal only to null.
     */
    public String html;

    /**
     * Not read by equals or hashCode, so two banners that differ only here are equal.
     */
    public String placeholder;

    public Information info;

    /**
     * Descriptive data attached to a banner. Only some of these fields take part in equals;
     * redirectUrl, cardId, accountId, the offer amounts and the others not checked there are
     * ignored.
     */
    public static class Information implements Serializable {
        public String priority;
        public String mProdCode;
        public String mProdCategory;
        public String offerId;
        public Long wizardId;
        public Wizard wizard;
        public String redirectUrl;
        public String alfrescoId;
        public String contentId;
        public String cardId;
        public String transactionId;
        public String primaryId;
        public Long accountId;
        public String opportunityName;
        public BigDecimal offerAmountMinimum;
        public BigDecimal offerAmountMaximum;
        public String salesTeam;
        /**
         * Checked in equals but left out of hashCode. Equal objects still get equal hash codes,
         * because hashCode reads only fields that equals also compares.
         */
        @Nullable
        public String gaasClientId;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Information)) return false;

            Information that = (Information) o;

            // Each check uses the pattern "both null, or non-null and equal", so a field that is
            // null on one side and set on the other makes the objects unequal.
            if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null)
                return false;
            if (priority != null ? !priority.equals(that.priority) : that.priority != null)
                return false;
            if (wizardId != null ? !wizardId.equals(that.wizardId) : that.wizardId != null)
                return false;
            if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
                return false;
            if (mProdCategory != null ? !mProdCategory.equals(that.mProdCategory) : that.mProdCategory != null)
                return false;
            if (mProdCode != null ? !mProdCode.equals(that.mProdCode) : that.mProdCode != null)
                return false;
            // Delegates to Wizard.equals, which compares id, subCategoryId and stepNumber.
            if (wizard != null ? !wizard.equals(that.wizard) : that.wizard != null)
                return false;
            if (gaasClientId != null ? !gaasClientId.equals(that.gaasClientId) : that.gaasClientId != null)
                return false;
            return opportunityName != null ? opportunityName.equals(that.opportunityName) : that.opportunityName == null;
        }

        @Override
        public int hashCode() {
            // Accumulates over eight fields with a multiplier of 31, counting null as 0. With
            // every field null the result is 0.
            int result = offerId != null ? offerId.hashCode() : 0;
            result = 31 * result + (priority != null ? priority.hashCode() : 0);
            result = 31 * result + (wizardId != null ? wizardId.hashCode() : 0);
            result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
            result = 31 * result + (mProdCategory != null ? mProdCategory.hashCode() : 0);
            result = 31 * result + (mProdCode != null ? mProdCode.hashCode() : 0);
            result = 31 * result + (opportunityName != null ? opportunityName.hashCode() : 0);
            result = 31 * result + (wizard != null ? wizard.hashCode() : 0);
            return result;
        }
    }

    /**
     * Identifies a wizard and a step number. All three fields are boxed and may be null, and null
     * is handled in both equals and hashCode.
     */
    public static class Wizard implements Serializable {
        public Long id;
        public String subCategoryId;
        public Integer stepNumber;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Wizard)) return false;

            Wizard wizard = (Wizard) o;

            if (id != null ? !id.equals(wizard.id) : wizard.id != null)
                return false;
            if (subCategoryId != null ? !subCategoryId.equals(wizard.subCategoryId) : wizard.subCategoryId != null)
                return false;
            return stepNumber != null ? stepNumber.equals(wizard.stepNumber) : wizard.stepNumber == null;
        }

        @Override
        public int hashCode() {
            // Example: id 1, subCategoryId null and stepNumber null give 1, then 31*1+0=31, then
            // 31*31+0=961.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (subCategoryId != null ? subCategoryId.hashCode() : 0);
            result = 31 * result + (stepNumber != null ? stepNumber.hashCode() : 0);
            return result;
        }
    }

    @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Banner)) return false;

            Banner banner = (Banner) o;

            // Only html and info decide equality; placeholder is skipped.
            if (html != null ? !html.equals(banner.html) : banner.html != null) return false;
            return info != null ? info.equals(banner.info) : banner.info == null;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields as equals, html first and then info through
            // Information.hashCode.
            int result = html != null ? html.hashCode() : 0;
            result = 31 * result + (info != null ? info.hashCode() : 0);
            return result;
        }
    }
