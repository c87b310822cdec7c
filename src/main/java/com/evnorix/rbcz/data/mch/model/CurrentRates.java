/*
 * Read-only model of one page of exchange-rate data. The start index, end index and end-of-records
 * flag describe the page, and each ExchangeRates entry groups the rates valid for one trading date
 * and effective period. There are no constructors or setters, so the private fields can only be
 * filled from outside through reflection. Both nested types are non-static inner classes, so
 * creating one needs an enclosing CurrentRates instance.
 */
package com.evnorix.rbcz.data.mch.model;

public class CurrentRates {

    private int startIndex;
    private int endIndex;
    private boolean endOfRecords;
    private ExchangeRates[] exchangeRateLists;

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public boolean isEndOfRecords() {
        return endOfRecords;
    }

    public ExchangeRates[] getExchangeRateLists() {
        return exchangeRateLists;
    }

    /**
     * One dated list of rates, with an ordinal number, a trading date and effective-from and
     * effective-to dates kept as plain strings.
     */
    public class ExchangeRates {
        private int ordinalNumber;
        private String tradingDate;
        private String effectiveDateFrom;
        private String effectiveDateTo;
        private ExchangeRate[] exchangeRates;

        public int getOrdinalNumber() {
            return ordinalNumber;
        }

        public String getTradingDate() {
            return tradingDate;
        }

        public String getEffectiveDateFrom() {
            return effectiveDateFrom;
        }

        public String getEffectiveDateTo() {
            return effectiveDateTo;
        }

        public ExchangeRate[] getExchangeRates() {
            return exchangeRates;
        }
    }

    /**
     * A single currency pair's rates, stored as boxed Doubles that may be null. The getters read
     * them in two ways: the center, change, sell-center and previous values are unboxed to double,
     * while buy, buy-cash, sell and sell-cash are returned as text.
     */
    public class ExchangeRate {
        private String currencyFrom;
        private String currencyTo;
        private int unitsFrom;
        private String quotationType;
        private Double exchangeRateCenter;
        private Double exchangeRateCenterChange;
        private Double exchangeRateBuy;
        private Double exchangeRateBuyCash;
        private Double exchangeRateSellCenter;
        private Double exchangeRateSell;
        private Double exchangeRateSellCash;
        private Double exchangeRateSellCenterPrevious;
        private String fixedCountryCode;
        private String fixedCountryName;
        private String variableCountryCode;
        private String variableCountryName;
        private String countryFlagPath;

        public String getCurrencyFrom() {
            return currencyFrom;
        }

        public String getCurrencyTo() {
            return currencyTo;
        }

        public int getUnitsFrom() {
            return unitsFrom;
        }

        public String getQuotationType() {
            return quotationType;
        }

        /**
         * Unboxing throws NullPointerException when the stored value is null; the same holds for
         * every getter here that returns double.
         */
        public double getExchangeRateCenter() {
            return exchangeRateCenter;
        }

        public double getExchangeRateCenterChange() {
            return exchangeRateCenterChange;
        }

        /**
         * A null value gives a zero-length string instead of throwing. Otherwise Double.toString
         * applies, for example 25.5 gives "25.5" and 0.0001 gives "1.0E-4", because magnitudes
         * below 10^-3 switch to scientific notation.
         */
        public String getExchangeRateBuy() {
            return exchangeRateBuy == null ? new String(new char[0]).intern() : Double.toString(exchangeRateBuy);
        }

        public String getExchangeRateBuyCash() {
            return exchangeRateBuyCash == null ? new String(new char[0]).intern() : Double.toString(exchangeRateBuyCash);
        }

        /**
         * Unlike the buy and sell getters, this one has no null guard.
         */
        public double getExchangeRateSellCenter() {
            return exchangeRateSellCenter;
        }


        public String getExchangeRateSell() {
            return exchangeRateSell == null ? new String(new char[0]).intern() : Double.toString(exchangeRateSell);
        }

        public String getExchangeRateSellCash() {
            return exchangeRateSellCash == null ? new String(new char[0]).intern() : Double.toString(exchangeRateSellCash);
        }

        public double getExchangeRateSellCenterPrevious() {
            return exchangeRateSellCenterPrevious;
        }

        public String getFixedCountryCode() {
            return fixedCountryCode;
        }

        public String getFixedCountryName() {
            return fixedCountryName;
        }

        public String getVariableCountryCode() {
            return variableCountryCode;
        }

        public String getVariableCountryName() {
            return variableCountryName;
        }

        public String getCountryFlagPath() {
            return countryFlagPath;
        }
    }
}
