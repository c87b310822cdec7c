/*
 * Read-only holder for an offer: application type, card id, ISIN, maximum limit with its currency,
 * payment symbols and a validity window. No code in this class assigns the fields, so they stay
 * null unless set elsewhere.
 */
package com.evnorix.rbcz.data.mch.model;

import java.math.BigDecimal;

public class Offer {

  private String applicationType;
  private String cardId;

  private String isin;
  private BigDecimal maximalLimitAmount;
  private String maximalLimitCurrencyId;
  private String specificSymbol;

  /**
   * The validity bounds are kept as raw strings; no date parsing happens here.
   */
  private String validFrom;

  private String validTo;
  private String variableSymbol;

  public String getApplicationType() {
    return this.applicationType;
  }

  public String getCardId() {
    return this.cardId;
  }

  public String getIsin() {
    return this.isin;
  }

  public BigDecimal getMaximalLimitAmount() {
    return this.maximalLimitAmount;
  }

  public String getMaximalLimitCurrencyId() {
    return this.maximalLimitCurrencyId;
  }

  public String getSpecificSymbol() {
    return this.specificSymbol;
  }

  public String getValidFrom() {
    return this.validFrom;
  }

  public String getValidTo() {
    return this.validTo;
  }

  public String getVariableSymbol() {
    return this.variableSymbol;
  }

}
