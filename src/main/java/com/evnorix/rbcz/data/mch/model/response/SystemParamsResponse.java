/*
 * Holds configuration parameters delivered by the server as JSON; Gson fills each field from the
 * key named in its @SerializedName annotation, and the getters hand the values to the rest of the
 * app. Keys missing from the JSON leave the field at its Java default (false, 0 or null) or at its
 * initializer. Several integer fields carry 0/1 flags that their getters turn into booleans by
 * testing for exactly 1. Other getters substitute a class constant when the server value is null,
 * zero or non-positive. Some of those write the default back into the field, while others only
 * return it.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SystemParamsResponse {

    /**
     * Fallback for getSavingGoalsMax, used whenever the server sends 0, a negative number or
     * nothing for the saving-goal limit.
     */
    public static final int DEFAULT_MAX_GOALS = 10;
    /**
     * Fallback for getCustomCategoriesMax, applied under the same non-positive rule as the
     * saving-goal limit.
     */
    public static final int DEFAULT_MAX_PFM_CUSTOM_CATEGORIES = 10;
    /**
     * Package-private fallback that getPaymentToMobileMinAmount stores into pnmPayMinAmount when
     * the server amount is null or numerically zero.
     */
    static final BigDecimal DEFAULT_PAYMENT_TO_MOBILE_MIN = BigDecimal.ONE;
    static final BigDecimal DEFAULT_PAYMENT_TO_MOBILE_MAX = BigDecimal.valueOf(5000);
    /**
     * Fallback that getSearchAppointmentsInPeriods stores when the server sends a value of 0 or
     * less.
     */
    public static final int DEFAULT_APPOINTMENTS_IN_PERIODS = 14;
    /**
     * Fallback that getSearchAppointmentsMaxRepeats stores when the server sends a value of 0 or
     * less.
     */
    public static final int DEFAULT_APPOINTMENTS_MAX_REPEATS = 2;

    @SerializedName("SPB.DORTEVIK.ENABLED")
    private boolean dortevikEnabled;

    @SerializedName("MCH.PNM.ENABLED")
    private boolean pnmEnabled;

    @SerializedName("PNM.PAY_MIN_AMOUNT")
    private BigDecimal pnmPayMinAmount;

    @SerializedName("PNM.PAY_MAX_AMOUNT")
    private BigDecimal pnmPayMaxAmount;

    @SerializedName("IBS.LOANS.REVENUES_FORM.MAX_ATTEMPTS")
    private BigDecimal loanRevenuesMaxAttempts;

    @SerializedName("IBS.LOAN.OFFER.OVERDRAFT_LIMIT.MAX_AMOUNT")
    private BigDecimal overdraftMaxLimit;

    @SerializedName("IBS.LOAN.OFFER.LIVING_COSTS.MULTIPLE_LIMIT")
    private BigDecimal livingCostsMultipleLimit;

    @SerializedName("IBS.LOAN.OFFER.LOAN_REPAYMENT.MAX_AMOUNT")
    private BigDecimal loanRepaymentMaxLimit;

    /**
     * Integer flag: isBankIdEnabled reports true only for 1, so 0, 2, -1 or an absent key all read
     * as disabled.
     */
    @SerializedName("IBS.BANKID.ENABLED")
    private int bankIdEnabled;

    @SerializedName("IBS.LOP.REQUESTED.MIN.PCT")
    private int percentLopMin;

    @SerializedName("IBS.GIB.PIN.VIEW.MAX.SECONDS")
    private int pinViewMaxSec;

    @SerializedName("ADVANTAGEOUS_FXRATE")
    private boolean advantageousFxRate;

    @SerializedName("IBS.PAYMENTS.TOP_RECIPIENTS.MAX.SPB")
    private int topRecipientsMaxLimit;

    @SerializedName("IBS.CLIENT_TRANSACTION_CATEGORIES.RULE_CREATION_DATE")
    private String clientTransactionCategoriesRuleCreationDate;

    @SerializedName("SPB.CLIENT_TRANSACTION_CATEGORIES")
    private int clientTransactionCategories;

    /**
     * Unlike most keys this one is lower-case with a mixed-case segment, and Gson matches names
     * exactly, so the server key must use the same case.
     */
    @SerializedName("ibs.pfm.softLimit")
    private int pfmCustomCategoriesMax;

    @SerializedName("SPB.RAIA.ENABLED")
    private boolean spbRaiaEnabled;

    @SerializedName("SPB.RAIA.VOICE.ENABLED")
    private boolean spbRaiaVoiceEnabled;

    /**
     * Boxed Integer, so an absent key leaves null rather than 0, and callers of
     * getRaiaBotRestTimeout must handle null.
     */
    @SerializedName("SPB.RAIA.BOT.REST.TIMEOUT")
    private Integer spbRaiaBotRestTimeout;

    @SerializedName("SPB.RAIA.BOT.REST.URI")
    private String spbRaiaBotRestUri;

    @SerializedName("SPB.RAIA.BOT.WSS.URI")
    private String spbRaiaBotWssUri;

    /**
     * Boxed like the REST timeout, so the ping period is null when the key is missing.
     */
    @SerializedName("SPB.RAIA.BOT.WSS.PING_PERIOD")
    private Integer spbRaiaBotWssPingPeriod;

    /**
     * Boxed as well, so getRaiaBotWssPingTimeout returns null rather than 0 when the server omits
     * the key.
     */
    @SerializedName("SPB.RAIA.BOT.WSS.PING_TIMEOUT")
    private Integer spbRaiaBotWssPingTimeout;

    @SerializedName("SPB.RAIA.VOICE.STT.WSS.URI")
    private String spbRaiaVoiceSttWssUri;

    @SerializedName("SPB.RAIA.VOICE.TTS.WSS.URI")
    private String spbRaiaVoiceTtsWssUri;

    /**
     * Primitive long, so an absent key yields a delay of 0 rather than null.
     */
    @SerializedName("SPB.RAIA.VOICE.DELAY_AFTER_END")
    private long spbRaiaVoiceDelayAfterEnd;

    @SerializedName("SPB.RAIA.AREA.DEFAULT")
    private String spbRaiaAreaDefault;

    @SerializedName("SPB.RAIA.CHANNEL")
    private String spbRaiaChannel;

    @SerializedName("SPB.CLICK_TO_PAY.VISA.ENABLED")
    private boolean clickToPayVisaEnabled;

    @SerializedName("SPB.GOOGLE_PAY.ENABLED")
    private boolean googlePayMastercardEnabled;

    @SerializedName("SPB.GOOGLE_PAY.VISA.ENABLED")
    private boolean googlePayVisaEnabled;

    @SerializedName("SPB.RAIA.CONVERSATION.USER_INPUT.MAX_LENGTH")
    private int spbRaiaUserInputMaxLength;

    @SerializedName("SPB.Analytics.Url")
    private String analyticsUrl;

    @SerializedName("SPB.AWSPROXY.URL")
    private String awsProxyUrl;

    @SerializedName("SPB.BAMAN.URL")
    private String bamanUrl;

    @SerializedName("IBS.SAVINGS.SAVING_GOAL")
    private int savingGoalsMax;

    @SerializedName("IBS.SAFE_MODE.ACTIVE")
    private int safeModeActive; // 0/1 (integer)

    @SerializedName("SPB.BAM.SEARCH_PERIOD")
    private int searchAppointmentsInPeriods;

    @SerializedName("SPB.BAM.SEARCH_REPEAT")
    private int searchAppointmentsMaxRepeats;

    @SerializedName("SPB.RBKEY.REACTIVATION")
    private boolean rbKeyReactivationEnabled; // true/false

    @SerializedName("SPB.MOBILETOKEN.REACTIVATION")
    private boolean mobileTokenReactivationEnabled; // true/false

    @SerializedName("IBS.MTOKEN.ACTIVATION.DISABLED")
    private int ibsActivationDisabled; // 0/1 (integer)

    @SerializedName("SPB.TRACKING.CREDITCARD.ENABLED")
    private boolean spbTrackingCreditCardEnabled; // true/false

    @SerializedName("SPB.Activation.Equa_Migration")
    private MigrationType equaMigrationType;

    /**
     * The initializer makes the default true when the key is absent, because Gson builds the
     * object through the implicit no-argument constructor; an explicit false from the server still
     * overrides it.
     */
    @SerializedName("LOAN_BONUS_RATE_CALCULATION_AVAILABLE")
    private boolean showBonuses = true;

    @SerializedName("SPB.RALDEREL.CHAT.ENABLED")
    private boolean chatEnabled;

    @SerializedName("SPB.RALDEREL.CHAT.URL")
    private String chatUrl;

    @SerializedName("SPB.RALDEREL.CHAT.APIKEY")
    private String chatApiKey;

    @SerializedName("SPB.RALDEREL.CHAT.COLL.NAMED.AREAS")
    private String chatCollNamedAreas;

    @SerializedName("SPB.LOUNGE.ENABLED")
    private int isLoungeEnabled;

    @SerializedName("IBS.DCA_CHANGE_ATM_DCC.ENABLED")
    private int ibsDccEnabled;

    @SerializedName("MCH.DPO.INSTANT_PAYMENT")
    private boolean instantPaymentAllowed;

    @SerializedName("SPB.ONBOARDING.ENABLED")
    private int onboardingEnabled;

    @SerializedName("SPB.SPOK.ENABLED")
    private int spokEnabled;

    public boolean isPnmEnabled() {
        return pnmEnabled;
    }

    public BigDecimal getPaymentToMobileMinAmount() {
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 0
        // and 0.00 would differ; here both count as zero. The default is written back into the
        // field, so later calls skip the check. A negative amount is returned unchanged.
        if (pnmPayMinAmount == null || pnmPayMinAmount.compareTo(BigDecimal.ZERO) == 0) {
            pnmPayMinAmount = DEFAULT_PAYMENT_TO_MOBILE_MIN;
        }
        return pnmPayMinAmount;
    }

    public BigDecimal getPaymentToMobileMaxAmount() {
        // Same rule as the minimum: null or any zero such as 0.000 becomes 5000, which is stored
        // for later calls; any non-zero value, including a negative one, passes through.
        if (pnmPayMaxAmount == null || pnmPayMaxAmount.compareTo(BigDecimal.ZERO) == 0) {
            pnmPayMaxAmount = DEFAULT_PAYMENT_TO_MOBILE_MAX;
        }
        return pnmPayMaxAmount;
    }

    public BigDecimal getLoanRevenuesMaxAttempts() {
        return loanRevenuesMaxAttempts;
    }

    public BigDecimal getOverdraftMaxLimit() {
        return overdraftMaxLimit;
    }

    public BigDecimal getLivingCostsMultipleLimit() {
        return livingCostsMultipleLimit;
    }

    public BigDecimal getLoanRepaymentMaxLimit() {
        return loanRepaymentMaxLimit;
    }

    public boolean isDortevikEnabled() {
        return dortevikEnabled;
    }

    public boolean isBankIdEnabled() {
        // Only the integer 1 means enabled.
        return bankIdEnabled == 1;
    }

    public int getPercentLopMin() {
        return percentLopMin;
    }

    public int getPinViewMaxSec() {
        return pinViewMaxSec;
    }

    public boolean isAdvantageousFxRate() {
        return advantageousFxRate;
    }

    public int getTopRecipientsMaxLimit() {
        return topRecipientsMaxLimit;
    }

    public String getClientTransactionCategoriesRuleCreationDate() {
        return clientTransactionCategoriesRuleCreationDate;
    }

    /**
     * Despite the get prefix this returns a boolean, true only when the server sends exactly 1.
     */
    public boolean getClientTransactionCategories() {
        return clientTransactionCategories == 1;
    }

    public int getCustomCategoriesMax() {
        // The default is computed on each call and not stored: 0 or -3 gives 10, while 25 gives
        // 25.
        return pfmCustomCategoriesMax > 0 ? pfmCustomCategoriesMax : DEFAULT_MAX_PFM_CUSTOM_CATEGORIES;
    }

    public boolean isRaiaEnabled() {
        return spbRaiaEnabled;
    }

    public boolean isRaiaVoiceEnabled() {
        return spbRaiaVoiceEnabled;
    }

    public boolean isClickToPayVisaEnabled() {
        return clickToPayVisaEnabled;
    }

    public boolean isGooglePayMastercardEnabled() {
        return googlePayMastercardEnabled;
    }

    public boolean isGooglePayVisaEnabled() {
        return googlePayVisaEnabled;
    }

    public Integer getRaiaBotRestTimeout() {
        return spbRaiaBotRestTimeout;
    }

    public int getRaiaUserInputMaxLength() {
        return spbRaiaUserInputMaxLength;
    }

    public String getRaiaRestUri() {
        return spbRaiaBotRestUri;
    }

    public String getRaiaVoiceSttWssUri() {
        return spbRaiaVoiceSttWssUri;
    }

    public String getRaiaBotWssUri() {
        return spbRaiaBotWssUri;
    }

    public Integer getRaiaBotWssPingPeriod() {
        return spbRaiaBotWssPingPeriod;
    }

    public Integer getRaiaBotWssPingTimeout() {
        return spbRaiaBotWssPingTimeout;
    }

    public String getRaiaVoiceTtsWssUri() {
        return spbRaiaVoiceTtsWssUri;
    }

    public long getRaiaVoiceDelayAfterEnd() {
        return spbRaiaVoiceDelayAfterEnd;
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public String getRaiaAreaDefault() {
        return spbRaiaAreaDefault;
    }

    public String getRaiaChannel() {
        return spbRaiaChannel;
    }

    public String getAwsProxyUrl() {
        return awsProxyUrl;
    }

    public String getBamanUrl() {
        return bamanUrl;
    }

    public int getSavingGoalsMax() {
        // Like getCustomCategoriesMax, the fallback is not stored: a server value of 0 returns 10
        // each time, and 4 returns 4.
        return savingGoalsMax > 0 ? savingGoalsMax : DEFAULT_MAX_GOALS;
    }

    public boolean isSafeModeActive() {
        // Only the integer 1 counts as active; 0, other numbers or an absent key mean inactive.
        return safeModeActive == 1;
    }

    public int getSearchAppointmentsInPeriods() {
        // Unlike the category and goal limits, the default is written back into the field. For
        // example, 0 becomes 14 and stays 14, so the getter returns the same value on every call.
        if (searchAppointmentsInPeriods <= 0) searchAppointmentsInPeriods = DEFAULT_APPOINTMENTS_IN_PERIODS;
        return searchAppointmentsInPeriods;
    }

    public int getSearchAppointmentsMaxRepeats() {
        // Applies the same write-back rule as the period getter: a server value of -1 or 0 becomes
        // 2 and is kept in the field.
        if (searchAppointmentsMaxRepeats <= 0) searchAppointmentsMaxRepeats = DEFAULT_APPOINTMENTS_MAX_REPEATS;
        return searchAppointmentsMaxRepeats;
    }

    public boolean isRbKeyReactivationEnabled() {
        return rbKeyReactivationEnabled;
    }

    public boolean isMobileTokenReactivationEnabled() {
        return mobileTokenReactivationEnabled;
    }

    /**
     * IBS.MTOKEN.ACTIVATION.DISABLED
     *  1 ... mToken aktivační funkce je vypnutá
     *  Jinak cokoliv ... mToken aktivační funkce je povolená
     */
    public boolean isIbsActivationDisabled() {
        // Because an absent key leaves the field at 0, activation counts as enabled whenever the
        // server omits this parameter.
        return ibsActivationDisabled == 1;
    }

    public boolean isTrackingCreditCardEnabled() {
        return spbTrackingCreditCardEnabled;
    }

    public MigrationType getEquaMigrationType() {
        // The null case covers both a missing key and a value that does not match any
        // MigrationType constant, so callers always receive a non-null type.
        if (equaMigrationType == null) return MigrationType.SKIP;
        return equaMigrationType;
    }

    public boolean canShowBonuses() {
        return showBonuses;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public String getChatApiKey() {
        return chatApiKey;
    }

    public String getChatCollNamedAreas() {
        return chatCollNamedAreas;
    }

    public boolean isLoungeEnabled() {
        // The method shares its name with the int field, and it returns true only when that field
        // is 1.
        return isLoungeEnabled == 1;
    }

    public boolean showDcc() {
        // True only when the integer parameter is exactly 1; any other value hides the feature.
        return ibsDccEnabled == 1;
    }

    public boolean isInstantPaymentAllowed() {
        return instantPaymentAllowed;
    }

    public boolean isOnboardingEnabled() {
        // True only for 1, so an absent key, which leaves 0, disables onboarding.
        return onboardingEnabled == 1;
    }

    public boolean isSpokEnabled() {
        // Uses the same 0/1 integer convention as the other int flags, testing for exactly 1.
        return spokEnabled == 1;
    }

    /**
     * Each constant's serialized name equals its Java name, so the JSON strings SKIP, RBCZ and
     * EQUA map directly; renaming a constant without its annotation keeps the JSON mapping intact.
     */
    public enum MigrationType {
        @SerializedName("SKIP")
        SKIP,
        @SerializedName("RBCZ")
        RBCZ,
        @SerializedName("EQUA")
        EQUA
    }
}
