/*
 * Holds the values a multi-step application flow collects for one request: account choice, card
 * and limit settings, loan amounts and repayment, insurance choices, personal, address and
 * employment details, and delivery options. Nearly every member is a plain getter or setter over a
 * nullable field with no checks. Money values are kept as Amount objects: some setters pair the
 * BigDecimal with a caller-given currency, while others pair it with a fixed code built inside the
 * setter, and their getters hand back only the BigDecimal. Two dates are stored as strings
 * formatted by AppointmentFormatter and parsed back on read. The only call order that matters is
 * that repaymentType must be set before the two repayment-type predicates at the end are called.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.evnorix.rbcz.data.mch.model.Abo;
import com.evnorix.rbcz.data.mch.model.Delivery;
import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;
import com.evnorix.rbcz.data.mch.model.response.PreEvaluateCreditCardResponse;
import com.evnorix.rbcz.util.AppointmentFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WizardDetailData {
	// Marker values for the guard and travel insurance string fields; no method in this class
	// compares against them.
	public static final String NONE_GUARD_INSURANCE = "NONEGUARD";
	public static final String NONE_TRAVEL_INSURANCE = "NONETRAVEL";

	// Not read by any method in this class; the frequency field is written only by
	// setPaymentCount, from a string that setPaymentCount builds itself.
	public static final String FREQUENCY_MONTHLY = "MONTH";

	// selectedAccount, account and accountId are three independent fields, and setting one never
	// updates the others, so callers must keep them consistent themselves.
	private Long selectedAccount;
	private WizardAccount account;
	// The setter stores the caller's map by reference and the getter returns that same map, so
	// later changes the caller makes to it show up here.
	private Map<String, Boolean> selectedInsurances;

	public WizardAccount getAccount() {
		return account;
	}

	// Reads accountId, which is declared further down; Java lets a method use a field declared
	// later in the class.
	public Long getAccountId() {
		return accountId;
	}

	// Boolean-typed fields start as null, which means "not answered yet", while the primitive
	// boolean fields start as false and cannot hold that third state.
	private String address;
	private String addressId;
	private Boolean afterDeath;
	private BigDecimal atmLimit;
	private Boolean bonusAvailable;
	private BigDecimal bonusInterestRateDiscount;
	private Boolean bonusRateRequested;
	private String branchCode;

	private String cardId;
	private String cardImageUrl;
	private String cardTypeCode;
	private Consents consents;
	private String contactAddress;
	private Boolean contactAddressAllProducts;
	private Boolean contactAddressSameAsPermanent;
	private String creditInfo;
	private String creditInfoPhone;
	// creditLimit is built in its setter from an amount and a currency, while creditLimitByUser is
	// stored as the Amount the caller passes in.
	private Amount creditLimit;
	private Amount creditLimitByUser;
	private String currencyId;
	private String currentAddressSince;
	private String currentJobFrom;
	private String deliveryType;
	private Delivery delivery;
	private Long designId;
	private Abo drawingAccountNumber;
	private EditMetadata editMetadata;
	private String education;
	private String email;
	private String employerName;
	private String employerNumber;
	private String employmentType;
	// Primitive, so it defaults to false until setExpressDelivery is called.
	private boolean expressDelivery;
	private String fieldOfActivity;
	private String firstName;
	private String housingType;
	private String individualCampaignCode;
	private BigDecimal instalmentAmount;
	private PreEvaluateCreditCardResponse.Insurance insurance;
	private BigDecimal insuranceFeeAmount;
	private String insuranceFeeCurrencyId;
	private Boolean insuranceInterested;
	private String insuranceProductCode;
	private String lastName;
	// livingCosts, loanRepayment, netIncome and overdraftLimit are filled only by setters that
	// attach a currency code fixed inside the setter, and their getters return just the
	// BigDecimal.
	private Amount livingCosts;
	private Boolean loanApplicationInsuranceConsent;
	private String loanRange;
	private Amount loanRepayment;
	private boolean loggedUserIsAccountOwner;
	private boolean loggedUserIsHolder;
	private String maritalStatus;
	private Boolean mortgageInquire;
	private Amount netIncome;
	private Amount newCreditLimit;
	private Amount newCreditLimitByUser;
	private String noticePeriod;
	private boolean obligationsConfirmed;
	private String offerSetId;
	private String offerTypeId;
	private Amount overdraftLimit;
	private String permanentAddress;
	private String phone;
	private BigDecimal posLimit;
	private String productCode;
	private String productId;
	private String repaymentType;
	// Backs getAccountId near the top of the class and setAccountId further down.
	private Long accountId;
	private Amount requestedAmountByUser;
	private LoanInstalment requestedInstalmentByUser;
	private Amount requestedLoanAmount;
	private Boolean stateEmployee;
	private Boolean stateSupport;
	private Boolean telcoConsent;
	private String titlesBefore;
	private String titlesBehind;
	private String travelInsurance;
	private String guardInsurance;
	private String variantId;
	// Nullable, and hasECommerce returns it unchanged, so callers may receive null rather than
	// false.
	private Boolean eCommerce;
	private String position;
	private boolean holderIsAccountOwner;
	private String selectedExistingHolder;
	private Integer variantOrder;
	private BigDecimal shownMonthlyIncome;

	// Written only as a side effect of setPaymentCount.
	private String frequency;

	// Any string is accepted by setPinDeliveryType; the four constants below are the values the
	// code names, but nothing here checks against them.
	private String pinDeliveryType;
	public static final String PIN_DELIVERY_COMPANY_ADDRESS = "COMPANY_ADDRESS";
	public static final String PIN_DELIVERY_IB = "IB";
	public static final String PIN_DELIVERY_CLIENT_ADDRESS = "CLIENT_ADDRESS";
	public static final String PIN_DELIVERY_BRANCH = "BRANCH";
	
	private Boolean paymentInsuranceInterested;
	private Integer paymentCount;
	private Integer paymentDay;
	
	public static final String LOAN_RANGE_L = "L";
	
	public static final String REPAYMENT_TYPE_PAYMENT = "PAYMENT";
	public static final String REPAYMENT_TYPE_INKASO = "COLLECTION";

	// SOURCE retention means the annotation exists only for compile-time lint checks and is gone
	// from the compiled class, so it cannot be checked at runtime.
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({REPAYMENT_TYPE_PAYMENT, REPAYMENT_TYPE_INKASO})
	public @interface RepaymentType {}

	// Maps an unset (null) field to false; once setBonusAvailable has been called the field can no
	// longer be null, because that setter takes a primitive.
	public Boolean isBonusAvailable() {
		return bonusAvailable == null ? false : bonusAvailable;
	}

    // Returns the raw Boolean, so the result is null if setECommerce was never called or was
    // called with null.
    public Boolean hasECommerce() {
	    return eCommerce;
    }

	public Boolean getBonusRateRequested() {
		return bonusRateRequested;
	}

    // Stays null until setLoanApplicationInsuranceConsent runs; after that it is never null,
    // because the setter takes a primitive boolean.
    @Nullable
    public Boolean insuranceConsentAccepted() {
        return loanApplicationInsuranceConsent;
    }

	public BigDecimal getAtmLimit() {
		return atmLimit;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCardImageUrl() {
		return cardImageUrl;
	}

	public String getCardTypeCode() {
		return cardTypeCode;
	}

	public Consents getConsents() {
		return consents;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public Boolean getContactAddressAllProducts() {
		return contactAddressAllProducts;
	}

	public Boolean getContactAddressSameAsPermanent() {
		return contactAddressSameAsPermanent;
	}

	public String getCreditInfo() {
		return creditInfo;
	}

	public String getCreditInfoPhone() {
		return creditInfoPhone;
	}

	public Amount getCreditLimit() {
		return creditLimit;
	}

	public Amount getCreditLimitByUser() {
		return creditLimitByUser;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	public Long getDesignId() {
		return designId;
	}

	public String getEducation() {
		return education;
	}

	public String getEmail() {
		return email;
	}

	public String getEmployerName() {
		return employerName;
	}

	public String getEmployerNumber() {
		return employerNumber;
	}

	public String getEmploymentType() {
		return employmentType;
	}

	public String getFieldOfActivity() {
		return fieldOfActivity;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getHousingType() {
		return housingType;
	}

	public String getIndividualCampaignCode() {
		return individualCampaignCode;
	}

	public BigDecimal getInstalmentAmount() {
		return instalmentAmount;
	}

	public BigDecimal getInsuranceFeeAmount() {
		return insuranceFeeAmount;
	}

	public String getInsuranceFeeCurrencyId() {
		return insuranceFeeCurrencyId;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLoanRange() {
		return loanRange;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	// Unwraps the stored Amount and drops its currency; returns null when setNetIncome has never
	// been called.
	public BigDecimal getNetIncome() {
		return netIncome != null ? netIncome.getAmount() : null;
	}

	public Amount getNewCreditLimit() {
		return newCreditLimit;
	}

	public Amount getNewCreditLimitByUser() {
		return newCreditLimitByUser;
	}

	public String getNoticePeriod() {
		return noticePeriod;
	}

	public String getOfferSetId() {
		return offerSetId;
	}

	public String getOfferTypeId() {
		return offerTypeId;
	}

	// Returns only the amount part of the stored Amount, or null if setOverdraftLimit has never
	// been called.
	public BigDecimal getOverdraftLimit() {
		return overdraftLimit != null ? overdraftLimit.getAmount() : null;
	}

	public String getPhone() {
		return phone;
	}

	public BigDecimal getPosLimit() {
		return posLimit;
	}

	public String getPosition() {
		return position;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductId() {
		return productId;
	}

	public Amount getRequestedAmountByUser() {
		return requestedAmountByUser;
	}

	public Amount getRequestedLoanAmount() {
		return requestedLoanAmount;
	}

	public Boolean getStateEmployee() {
		return stateEmployee;
	}

	public Boolean getStateSupport() {
		return stateSupport;
	}

	public Boolean getTelcoConsent() {
		return telcoConsent;
	}

	public String getTitlesBefore() {
		return titlesBefore;
	}

	public String getTitlesBehind() {
		return titlesBehind;
	}

	public String getTravelInsurance() {
		return travelInsurance;
	}

	public String getGuardInsurance() {
		return guardInsurance;
	}

	public String getVariantId() {
		return variantId;
	}

	// Backed by interestRateDiscount, declared just below, which is a separate field from
	// bonusInterestRateDiscount.
	public BigDecimal getInterestRateDiscount() {
		return interestRateDiscount;
	}

	private BigDecimal interestRateDiscount;

	public Boolean isMortgageInquire() {
		return mortgageInquire;
	}

	// A null field returns null without calling the parser; otherwise the string written by
	// setCurrentAddressSince is parsed back with the same formatter family, so the two must stay
	// in step.
	public Date getCurrentAddressSince() {
		return currentAddressSince == null ? null : AppointmentFormatter.parseDate(currentAddressSince);
	}

	// Returns the stored formatted text as is, which avoids a parse when only the string form is
	// needed.
	public String getCurrentAddressSinceAsString() {
		return currentAddressSince;
	}

	// Same round trip as getCurrentAddressSince; null comes back when setCurrentJobFrom was given
	// null or was never called.
	public Date getCurrentJobFrom() {
		return currentJobFrom == null ? null : AppointmentFormatter.parseDate(currentJobFrom);
	}

	public LoanInstalment getRequestedInstalmentByUser() {
		return requestedInstalmentByUser;
	}

	public String getCurrentJobFromAsString() {
		return currentJobFrom;
	}

	public Delivery getDelivery() {
		return delivery;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getAddress() {
		return address;
	}

	public Boolean getAfterDeath() {
		return afterDeath;
	}

	public EditMetadata getEditMetadata() {
		return editMetadata;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public Integer getPaymentCount() {
		return paymentCount;
	}

	public Integer getPaymentDay() {
		return paymentDay;
	}

	public String getPermanentAddress() {
		return permanentAddress;
	}

	public Boolean getPaymentInsuranceInterested() {
		// An unset value reads as Boolean.FALSE, so callers never see null here, unlike most other
		// Boolean getters in this class.
		return paymentInsuranceInterested == null ? Boolean.FALSE : paymentInsuranceInterested;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	// The primitive argument is autoboxed into the Boolean field.
	public void setBonusAvailable(boolean bonusAvailable) {
		this.bonusAvailable = bonusAvailable;
	}

	public void setBonusRateRequested(Boolean bonusRateRequested) {
		this.bonusRateRequested = bonusRateRequested;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setCardImageUrl(String cardImageUrl) {
		this.cardImageUrl = cardImageUrl;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCardTypeCode(String cardTypeCode) {
		this.cardTypeCode = cardTypeCode;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public void setContactAddressAllProducts(Boolean contactAddressAllProducts) {
		this.contactAddressAllProducts = contactAddressAllProducts;
	}

	public void setContactAddressSameAsPermanent(Boolean contactAddressSameAsPermanent) {
		this.contactAddressSameAsPermanent = contactAddressSameAsPermanent;
	}

	// Each call builds a fresh Consents and replaces the previous one, so both flags must be
	// passed together; passing only one would null out the other.
	public void setConsents(Boolean product, Boolean marketing) {
		this.consents = new Consents(product, marketing);
	}

	public void setCreditInfo(String creditInfo) {
		this.creditInfo = creditInfo;
	}

	public void setCreditInfoPhone(String creditInfoPhone) {
		this.creditInfoPhone = creditInfoPhone;
	}

	// Wraps the pair in a new Amount each time; a null amount or currency is stored inside the
	// Amount without any check.
	public void setCreditLimit(BigDecimal creditLimit, String currency) {
		this.creditLimit = new Amount(creditLimit, currency);
	}

	public void setCreditLimitByUser(Amount creditLimitByUser) {
		this.creditLimitByUser = creditLimitByUser;
	}

	public void setCurrencyId(String currency) {
		this.currencyId = currency;
	}

	public void setDesignId(Long designId) {
		this.designId = designId;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmployerName(String employerName) {
		this.employerName = employerName;
	}

	public void setEmployerNumber(String employerNumber) {
		this.employerNumber = employerNumber;
	}

	public void setEmploymentType(String employmentType) {
		this.employmentType = employmentType;
	}

	public void setFieldOfActivity(String fieldOfActivity) {
		this.fieldOfActivity = fieldOfActivity;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setHousingType(String housingType) {
		this.housingType = housingType;
	}

	public void setIndividualCampaignCode(String individualCampaignCode) {
		this.individualCampaignCode = individualCampaignCode;
	}

	public void setInstalmentAmount(BigDecimal instalmentAmount) {
		this.instalmentAmount = instalmentAmount;
	}

	public void setInsuranceFeeAmount(BigDecimal insuranceFeeAmount) {
		this.insuranceFeeAmount = insuranceFeeAmount;
	}

	public void setInsuranceFeeCurrencyId(String insuranceFeeCurrencyId) {
		this.insuranceFeeCurrencyId = insuranceFeeCurrencyId;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLoanRange(String loanRange) {
		this.loanRange = loanRange;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setMortgageInquire(Boolean mortgageInquire) {
		this.mortgageInquire = mortgageInquire;
	}

	// The currency is not a parameter: a fixed three-character code is assembled below and
	// attached to every income value.
	public void setNetIncome(BigDecimal netIncome) {
		char[] chars = new char[3];
		// The entries are filled out of index order because each one is derived from an entry
		// already set; if the statements were reordered, a derivation would read an entry that is
		// still zero.
		chars[1] = (char) (0xfffff454 ^ 0xfffff40e);
		chars[0] = (char) (chars[1] ^ 0x19);
		chars[2] = (char) (chars[0] ^ 8);
		// intern() returns the pooled instance of the built code, so every call shares one String
		// object rather than making a new one.
		this.netIncome = new Amount(netIncome, new String(chars).intern());
	}

	public void setNewCreditLimit(BigDecimal creditLimit, String currency) {
		this.newCreditLimit = new Amount(creditLimit, currency);
	}

	public void setNewCreditLimitByUser(Amount newCreditLimitByUser) {
		this.newCreditLimitByUser = newCreditLimitByUser;
	}

	public void setNoticePeriod(String noticePeriod) {
		this.noticePeriod = noticePeriod;
	}

	public void setOfferSetId(String offerSetId) {
		this.offerSetId = offerSetId;
	}

	public void setOfferTypeId(String offerTypeId) {
		this.offerTypeId = offerTypeId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPosLimit(BigDecimal posLimit) {
		this.posLimit = posLimit;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setRequestedAmountByUser(Amount requestedAmountByUser) {
		this.requestedAmountByUser = requestedAmountByUser;
	}

	// Unlike setRequestedAmountByUser, this setter builds the Amount itself from a BigDecimal and
	// a currency supplied by the caller.
	public void setRequestedLoanAmount(BigDecimal requestedLoanAmount, String currency) {
		this.requestedLoanAmount = new Amount(requestedLoanAmount, currency);
	}

	public void setStateEmployee(Boolean stateEmployee) {
		this.stateEmployee = stateEmployee;
	}

	public void setStateSupport(Boolean stateSupport) {
		this.stateSupport = stateSupport;
	}

	public void setTelcoConsent(Boolean telcoConsent) {
		this.telcoConsent = telcoConsent;
	}

	public void setTitlesBefore(String titlesBefore) {
		this.titlesBefore = titlesBefore;
	}

	public void setTitlesBehind(String titlesBehind) {
		this.titlesBehind = titlesBehind;
	}

	public void setTravelInsurance(String travelInsurance) {
		this.travelInsurance = travelInsurance;
	}

	public void setGuardInsurance(String guardInsurance) {
		this.guardInsurance = guardInsurance;
	}

	public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

	// Stores the date as formatted text so that getCurrentAddressSince can parse it back with
	// AppointmentFormatter.
	public void setCurrentAddressSince(Date currentAddressDateSince) {
		this.currentAddressSince = AppointmentFormatter.getDateFormat().format(currentAddressDateSince);
	}

	// The primitive is boxed, so after this call insuranceConsentAccepted returns a non-null
	// value.
	public void setLoanApplicationInsuranceConsent(boolean loanApplicationInsuranceConsent) {
		this.loanApplicationInsuranceConsent = loanApplicationInsuranceConsent;
	}

	// A null date clears the stored string, so getCurrentJobFrom then returns null instead of
	// parsing.
	public void setCurrentJobFrom(Date currentJobFromDate) {
		if (currentJobFromDate == null) {
			this.currentJobFrom = null;
		} else {
			// The same formatter family is used as in getCurrentJobFrom's parse, which keeps the
			// round trip consistent.
			this.currentJobFrom = AppointmentFormatter.getDateFormat().format(currentJobFromDate);
		}
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAfterDeath(Boolean afterDeath) {
		this.afterDeath = afterDeath;
	}

	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}

	public void setECommerce(Boolean eCommerce) {
		this.eCommerce = eCommerce;
	}

	public boolean isHolderIsAccountOwner() {
		return holderIsAccountOwner;
	}

	public void setHolderIsAccountOwner(boolean holderIsAccountOwner) {
		this.holderIsAccountOwner = holderIsAccountOwner;
	}


	public void setLoggedUserIsHolder(boolean loggedUserIsHolder) {
		this.loggedUserIsHolder = loggedUserIsHolder;
	}

	public void setLoggedUserIsAccountOwner(boolean loggedUserIsAccountOwner) {
		this.loggedUserIsAccountOwner = loggedUserIsAccountOwner;
	}

	public String getSelectedExistingHolder() {
		return selectedExistingHolder;
	}

	public void setSelectedExistingHolder(String selectedExistingHolder) {
		this.selectedExistingHolder = selectedExistingHolder;
	}

	public Abo getDrawingAccountNumber() {
		return drawingAccountNumber;
	}

	public void setAtmLimit(BigDecimal atmLimit) {
		this.atmLimit = atmLimit;
	}

	public void setRequestedInstalmentByUser(LoanInstalment requestedInstalmentByUser) {
		this.requestedInstalmentByUser = requestedInstalmentByUser;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	// Besides storing the count, every call also overwrites frequency with a fixed five-character
	// code assembled here, so the count and the frequency are always set together.
	public void setPaymentCount(int paymentCount) {
		char[] chars = new char[5];
		// Entries are derived from entries set earlier (3 from 0, 2 from 3, 4 from 2), so the
		// order of these statements matters.
		chars[0] = (char) (0x2672 ^ 0x263f);
		chars[3] = (char) (chars[0] ^ 0x19);
		chars[2] = (char) (chars[3] ^ 0x1a);
		chars[1] = (char) (chars[0] ^ 2);
		chars[4] = (char) (chars[2] ^ 6);
		this.frequency = new String(chars).intern();
		// The int argument is boxed into the Integer field, so it is non-null after this call.
		this.paymentCount = paymentCount;
	}

	public void setPaymentDay(Integer paymentDay) {
		this.paymentDay = paymentDay;
	}

	public void setPermanentAddress(String permanentAddress) {
		this.permanentAddress = permanentAddress;
	}

	public void setPaymentInsuranceInterested(Boolean paymentInsuranceInterested) {
		this.paymentInsuranceInterested = paymentInsuranceInterested;
	}

	public Integer getVariantOrder() {
		return variantOrder;
	}

	public void setVariantOrder(Integer variantOrder) {
		this.variantOrder = variantOrder;
	}

	public BigDecimal getBonusInterestRateDiscount() {
		return bonusInterestRateDiscount;
	}

	public boolean isObligationsConfirmed() {
		return obligationsConfirmed;
	}

	public void setObligationsConfirmed(boolean obligationsConfirmed) {
		this.obligationsConfirmed = obligationsConfirmed;
	}

	// Same pattern as setNetIncome, except that the third character is derived from chars[1]
	// rather than chars[0], so the two fixed codes need not match.
	public void setOverdraftLimit(BigDecimal overdraftLimit) {
		char[] chars = new char[3];
		chars[1] = (char) (0x50db ^ 0x5081);
		chars[0] = (char) (chars[1] ^ 0x19);
		chars[2] = (char) (chars[1] ^ 0x11);
		this.overdraftLimit = new Amount(overdraftLimit, new String(chars).intern());
	}

	public BigDecimal getShownMonthlyIncome() {
		return shownMonthlyIncome;
	}

	public void setShownMonthlyIncome(BigDecimal shownMonthlyIncome) {
		this.shownMonthlyIncome = shownMonthlyIncome;
	}

	// Unwraps the stored Amount; null if setLoanRepayment has never been called.
	public BigDecimal getLoanRepayment() {
		return loanRepayment != null ? loanRepayment.getAmount() : null;
	}

	// The amount is paired with a three-character code built in place, with entry 2 derived from
	// entry 1 before entry 0 is.
	public void setLoanRepayment(BigDecimal loanRepayment) {
		char[] chars = new char[3];
		chars[1] = (char) (0xffffce7d ^ 0xffffce27);
		chars[2] = (char) (chars[1] ^ 0x11);
		chars[0] = (char) (chars[1] ^ 0x19);
		this.loanRepayment = new Amount(loanRepayment, new String(chars).intern());
	}

	public BigDecimal getLivingCosts() {
		return livingCosts != null ? livingCosts.getAmount() : null;
	}

	// Builds its fixed three-character code the same way as setNetIncome before wrapping the
	// living costs.
	public void setLivingCosts(BigDecimal livingCosts) {
		char[] chars = new char[3];
		chars[1] = (char) (0x6421 ^ 0x647b);
		chars[0] = (char) (chars[1] ^ 0x19);
		chars[2] = (char) (chars[0] ^ 8);
		this.livingCosts = new Amount(livingCosts, new String(chars).intern());
	}

	public Map<String, Boolean> getSelectedInsurances() {
		return selectedInsurances;
	}

	public void setSelectedInsurances(Map<String, Boolean> selectedInsurances) {
		this.selectedInsurances = selectedInsurances;
	}

	public Long getSelectedAccount() {
		return selectedAccount;
	}

	public void setSelectedAccount(Long selectedAccount) {
		this.selectedAccount = selectedAccount;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setAccount(WizardAccount account) {
		this.account = account;
	}

	// Replaces any previous account with a new WizardAccount; accountId and selectedAccount are
	// left untouched.
	public void setAccount(long id, String name) {
		account = new WizardAccount(id, name);
	}

	public String getInsuranceProductCode() {
		return insuranceProductCode;
	}

	public void setInsuranceProductCode(String insuranceProductCode) {
		this.insuranceProductCode = insuranceProductCode;
	}

	public PreEvaluateCreditCardResponse.Insurance getInsurance() {
		return insurance;
	}

	public void setInsurance(PreEvaluateCreditCardResponse.Insurance insurance) {
		this.insurance = insurance;
	}

	public Boolean getInsuranceInterested() {
		return insuranceInterested;
	}

	public void setInsuranceInterested(Boolean insuranceInterested) {
		this.insuranceInterested = insuranceInterested;
	}

	public void setDrawingAccountNumber(Abo drawingAccountNumber) {
		this.drawingAccountNumber = drawingAccountNumber;
	}

	public String getPinDeliveryType() {
		return pinDeliveryType;
	}

	public void setPinDeliveryType(String pinDeliveryType) {
		this.pinDeliveryType = pinDeliveryType;
	}

	public void setEditMetadata(EditMetadata editMetadata) {
		this.editMetadata = editMetadata;
	}

	// A non-static inner class, so each instance holds a reference to the enclosing
	// WizardDetailData; setConsents is the shown way to create one.
	public class Consents {
		private Boolean product;
		private Boolean marketing;

		public Consents(Boolean product, Boolean marketing) {
			this.product = product;
			this.marketing = marketing;
		}
	}
	
	public boolean isExpressDelivery() {
		return expressDelivery;
	}

	public void setExpressDelivery(boolean expressDelivery) {
		this.expressDelivery = expressDelivery;
	}
	
	// Builds a fixed seven-character string and compares it with repaymentType using equals, which
	// is exact and case-sensitive. repaymentType must be non-null before this is called, since
	// equals is invoked on it.
	public boolean isRepaymentTypePayment() {
		char[] chars = new char[7];
		// Entries are filled out of order, each derived by XOR from one already set, so reordering
		// these lines would change the resulting string.
		chars[6] = (char) (0xffff9410 ^ 0xffff9444);
		chars[5] = (char) (chars[6] ^ 0x1a);
		chars[2] = (char) (chars[6] ^ 0xd);
		chars[1] = (char) (chars[2] ^ 0x18);
		chars[4] = (char) (chars[1] ^ 4);
		chars[3] = (char) (chars[1] ^ 0xc);
		chars[0] = (char) (chars[3] ^ 0x1d);
		return repaymentType.equals(new String(chars).intern());
	}

	// Same approach with a fixed ten-character string; the same non-null precondition on
	// repaymentType applies.
	public boolean isRepaymentTypeInkaso() {
		char[] chars = new char[10];
		// Entry 7 is seeded first, and every other entry depends on it directly or through entries
		// 8, 3, 0 and 4, so this assignment must come first.
		chars[7] = (char) (0xffffb556 ^ 0xffffb51f);
		chars[8] = (char) (chars[7] ^ 6);
		chars[3] = (char) (chars[8] ^ 3);
		chars[1] = (char) (chars[3] ^ 3);
		chars[5] = (char) (chars[8] ^ 0xc);
		chars[0] = (char) (chars[8] ^ 0xc);
		chars[2] = (char) (chars[7] ^ 5);
		chars[4] = (char) (chars[3] ^ 9);
		chars[6] = (char) (chars[0] ^ 0x17);
		chars[9] = (char) (chars[4] ^ 0xb);
		return repaymentType.equals(new String(chars).intern());
	}
}
