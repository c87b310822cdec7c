/*
 * Holds detailed account data read through Gson, whose SerializedName annotations map the
 * savingAccounts and currentAccount keys onto the linked-account fields. Besides plain getters, it
 * picks one activity condition, selected by a type value built at runtime, and derives payment
 * counts and bonus state from it. Currency-specific interest rates come from the per-currency
 * folders it shares with Account.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountDetail implements Serializable {

    private Long id;
    private String relatedOverdraft;
    private ArrayList<ActivityConditions> activityConditions;
    /**
     * The JSON key savingAccounts fills this list; the Java name differs from the key.
     */
    @SerializedName("savingAccounts")
    private ArrayList<AccountNumberData> linkedSavingAccounts;
    @SerializedName("currentAccount")
    private AccountNumberData linkedCurrentAccount;
    private Map<String, Account.CurrencyFolder> currencyFolders;
    private String mainCurrency;
    private ArrayList<SavingRateTier> interestRateTiers;
    private Map<String, CatalogStringTypeTexts> priceProgramCodes;
    private PricePrograms pricePrograms;
    private String actualPriceProgramName;
    private String specialAccountType;
    /**
     * Only its typeId is exposed, through getCurrentNoticePeriodTypeId.
     */
    private NoticePeriod currentNoticePeriod;
    private boolean canBeTerminatedOnline;

    public static class PricePrograms implements Serializable {
        private List<PriceProgram> available;
        private PriceProgram active;

        public static class PriceProgram implements Serializable {
            private String priceProgramCode;

            /**
             * Two PriceProgram objects are equal when their codes are equal; any other object
             * falls back to identity comparison. The receiver's code must be non-null for
             * hashCode, and the argument's code must be non-null for equals.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (object instanceof PriceProgram) {
                    return ((PriceProgram) object).priceProgramCode.equals(priceProgramCode);
                }
                return super.equals(object);
            }

            @Override
            public int hashCode() {
                return this.priceProgramCode.hashCode();
            }

            public String getPriceProgramCode() {
                return priceProgramCode;
            }
        }
        public PriceProgram getActive() {
            return active;
        }

        public List<PriceProgram> getAvailable() {
            return available;
        }
    }
    /**
     * Holds the notice period type id, which is read through getCurrentNoticePeriodTypeId.
     */
    public static class NoticePeriod implements Serializable {
        long typeId;
    }

    public static class AccountNumberData implements Serializable {
        String accountNumber;
        String accountNumberPrefix;
        long id;

        @Nullable
        public String getAccountNumber() {
            return accountNumber;
        }

        @Nullable
        public String getAccountNumberPrefix() {
            return accountNumberPrefix;
        }

        public long getId() {
            return id;
        }
    }

    public static class ActivityConditions implements Serializable {
        public String typeValue;
        public BigDecimal actualValue;
        public BigDecimal targetValue;
        public Boolean receiveBonus;
    }

    /**
     * True only when specialAccountType equals a nine-char value built below; a null type gives
     * false because the built string is the receiver.
     */
    public boolean isProtectedAccount() {
        char[] cs = new char[9];
        cs[1] = (char) (0xffffcc34 ^ 0xffffcc66);
        cs[8] = (char) (cs[1] ^ 0x16);
        cs[2] = (char) (cs[1] ^ 0x1d);
        cs[3] = (char) (cs[2] ^ 0x1b);
        cs[7] = (char) (cs[2] ^ 0xa);
        cs[0] = (char) (cs[1] ^ 2);
        cs[5] = (char) (cs[7] ^ 6);
        cs[6] = (char) (cs[3] ^ 0);
        cs[4] = (char) (cs[6] ^ 0x11);
        return new String(cs).intern().equals(specialAccountType);
    }

    public boolean canBeTerminatedOnline() {
        return canBeTerminatedOnline;
    }

    @Nullable
    public ArrayList<AccountNumberData> getLinkedSavingAccounts() {
        return linkedSavingAccounts;
    }

    @Nullable
    public ArrayList<AccountNumberData> getLinkedCurrentAccounts() {
        if (linkedCurrentAccount != null) {
            ArrayList<AccountNumberData> list = new ArrayList<>();
            list.add(linkedCurrentAccount);
            return list;
        }
        return null;
    }

    @Nullable
    public Long getCurrentNoticePeriodTypeId() {
        if (currentNoticePeriod == null) {
            return null;
        } else {
            return currentNoticePeriod.typeId;
        }
    }

    public Map<String, Account.CurrencyFolder> getCurrencyFolders() {
        return currencyFolders;
    }

    public Long getId() {
        return id;
    }

    @Nullable
    public ArrayList<SavingRateTier> getInterestRateTiers() {
        return interestRateTiers;
    }

    public Map<String, CatalogStringTypeTexts> getPriceProgramCodes() {
        return priceProgramCodes;
    }

    public void setPriceProgramCodes(Map<String, CatalogStringTypeTexts> priceProgramCodes) {
        this.priceProgramCodes = priceProgramCodes;
    }

    public String getActualPriceProgramName() {
        return actualPriceProgramName;
    }

    public void setActualPriceProgramName(String actualPriceProgramName) {
        this.actualPriceProgramName = actualPriceProgramName;
    }

    public PricePrograms getPricePrograms() {
        return pricePrograms;
    }

    /**
     * Returns null both when the folder map is absent and when it has no entry for the currency,
     * so callers cannot tell those two cases apart.
     */
    public BigDecimal getInterestRate(String currency) {
        if (currencyFolders == null) {
            return null;
        }
        Account.CurrencyFolder currencyFolder = currencyFolders.get(currency);
        return currencyFolder != null ? currencyFolder.interestRate : null;
    }

    public String getMainCurrency() {
        return mainCurrency;
    }

    public String getRelatedOverdraft() {
        return relatedOverdraft;
    }

    @Nullable
    public ActivityConditions getActivityCondition() {
        if (activityConditions == null || activityConditions.isEmpty()) {
            return null;
        }
        for (ActivityConditions condition : activityConditions) {
            if (condition != null) {
                char[] cs = new char[6];
                cs[5] = (char) (0xffff965a ^ 0xffff9617);
                cs[3] = (char) (cs[5] ^ 0xe);
                cs[4] = (char) (cs[5] ^ 0xc);
                cs[0] = (char) (cs[4] ^ 5);
                cs[1] = (char) (cs[0] ^ 0x10);
                cs[2] = (char) (cs[4] ^ 0x13);
                if (condition.typeValue.equals(new String(cs).intern())) {
                    return condition;
                }
            }
        }
        return null;
    }

    @Nullable
    public Integer getRequiredPaymentsCount() {
        ActivityConditions activityCondition = getActivityCondition();

        if (activityCondition != null && activityCondition.targetValue != null) {
            return activityCondition.targetValue.intValue();
        }
        return null;
    }

    @Nullable
    public Integer getCompletedPaymentsCount() {
        ActivityConditions activityCondition = getActivityCondition();

        if (activityCondition != null) {
            BigDecimal paymentsCount = activityCondition.receiveBonus ?
                    activityCondition.targetValue :
                    activityCondition.actualValue;

            if (paymentsCount != null) {
                return paymentsCount.intValue();
            }
        }
        return null;
    }

    @Nullable
    public Boolean hasInterestBonusComplete() {
        ActivityConditions activityCondition = getActivityCondition();
        boolean hasBoolean = activityCondition != null && activityCondition.receiveBonus;

        return activityCondition == null ? null : hasBoolean;
    }

    @Nullable
    public Integer getPaymentsToCompleteCount() {
        ActivityConditions activityCondition = getActivityCondition();

        if (activityCondition != null) {
            Integer requiredPayments = activityCondition.targetValue != null ?
                    activityCondition.targetValue.intValue() :
                    null;

            Integer completedPayments = activityCondition.actualValue != null ?
                    activityCondition.actualValue.intValue() :
                    null;

            if (requiredPayments != null && completedPayments != null) {
                return requiredPayments - completedPayments;
            }
        }
        return null;
    }
}
