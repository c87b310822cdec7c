/*
 * Offer details reply holding identifiers, product codes, limit amounts with their currency ids,
 * and a banner wizard. The fields are package-private and read through getters. Content id and
 * insurance type are the only fields with setters.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;
import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

import java.math.BigDecimal;

public class OfferInfoResponse extends RestPositiveResponse {
	/**
	 * A boxed Long, so getAccountId may return null; unboxing the result without a check would
	 * throw.
	 */
	Long accountId;
	@Nullable
	String cardId;
	String opportunityName;
	String offerId;
	String contentId;
	String mProdCode;
	String mProdCategory;
	String insuranceType;
	String contentType;
	/**
	 * The amounts are BigDecimal, so decimal values stay exact. Each limit has its own currency
	 * id, so the minimal and maximal limits are never assumed to share a currency.
	 */
	BigDecimal minimalLimitAmount;
	BigDecimal maximalLimitAmount;
	String minimalLimitCurrencyId;
	String maximalLimitCurrencyId;
	Banner.Wizard wizard;

	@Nullable
	String primaryId;

	public Long getAccountId() {
		return accountId;
	}

	public String getOpportunityName() {
		return opportunityName;
	}

	public String getOfferId() {
		return offerId;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentId() {
		return contentId;
	}

	/**
	 * These two setters are the only members of this class that change a field.
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}

	public BigDecimal getMinimalLimitAmount() {
		return minimalLimitAmount;
	}

	public BigDecimal getMaximalLimitAmount() {
		return maximalLimitAmount;
	}

	public String getMinimalLimitCurrencyId() {
		return minimalLimitCurrencyId;
	}

	public String getMaximalLimitCurrencyId() {
		return maximalLimitCurrencyId;
	}

	public Banner.Wizard getWizard() {
		return wizard;
	}

	/**
	 * The lower-case m after get follows the field name mProdCode; the next getter follows the
	 * same pattern.
	 */
	public String getmProdCode() {
		return mProdCode;
	}

	public String getmProdCategory() {
		return mProdCategory;
	}

	@Nullable
	public String getPrimaryId() {
		return primaryId;
	}

	@Nullable
	public String getCardId() {
		return cardId;
	}
}
