/*
 * Read-only model of a loan wizard's data. It holds the phone and email contacts, the offer
 * account, the application with its fees, rpsn and documents, the offer parameters with
 * instalments and insurance, and a delivery address. The nested types are non-static inner
 * classes, so each one needs an enclosing WizardLoanResponse. getFormattedAccount is the only
 * method that computes anything; every other getter returns a stored field.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import com.evnorix.rbcz.data.mch.model.response.FloatInterestRate;

import java.math.BigDecimal;
import java.math.BigInteger;

public class WizardLoanResponse {
    private Contact phoneContact;
    private Contact emailContact;
    private OfferAccount offerAccount;
    private Application application;
    private OfferParam offerParams;
    private Address deliveryAddress;

    public Contact getPhoneContact() {
        return phoneContact;
    }

    public Contact getEmailContact() {
        return emailContact;
    }

    public Application getApplication() {
        return application;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public OfferAccount getOfferAccount() {
        return offerAccount;
    }

    public OfferParam getOfferParams() {
        return offerParams;
    }

    /**
     * A single contact entry. The same type is used for both the phone and the email contact.
     */
    public class Contact {
        private String id;
        private String contact;

        public String getId() {
            return id;
        }

        public String getContact() {
            return contact;
        }
    }

    public class OfferAccount {
        private Long accountId;
        private String accountNumber;
        private String currencyId;
        private String friendlyName;
        private String bankCode;
        private String accountNumberPrefix;

        public String getFriendlyName() {
            return friendlyName;
        }

        /**
         * Builds a display label: friendlyName, then a fixed two-character separator, then the
         * account text. With a non-empty prefix, the account text comes from String.format with a
         * five-character pattern, given the prefix first and the number second. Otherwise it is
         * accountNumber alone.
         */
        public String getFormattedAccount() {
            String desc;
            // TextUtils.isEmpty treats both null and "" as no prefix.
            if (!TextUtils.isEmpty(accountNumberPrefix)) {
                char[] formatChars = new char[5];
                // Index 1 is set first and every later slot is derived from it or from another
                // filled slot. Reordering these lines would read zero chars.
                formatChars[1] = (char) (0x6ace ^ 0x6abd);
                formatChars[4] = (char) (formatChars[1] ^ 0);
                formatChars[0] = (char) (formatChars[4] ^ 0x56);
                formatChars[2] = (char) (formatChars[4] ^ 0x5e);
                formatChars[3] = (char) (formatChars[1] ^ 0x56);
                desc = String.format(new String(formatChars).intern(), accountNumberPrefix, accountNumber);
            } else {
                desc = accountNumber;
            }
            char[] separatorChars = new char[2];
            separatorChars[0] = (char) (0xffffdb87 ^ 0xffffdbab);
            separatorChars[1] = (char) (separatorChars[0] ^ 0xc);
            // String concatenation turns a null friendlyName or a null desc into the text "null"
            // rather than throwing.
            return friendlyName + new String(separatorChars).intern() + desc;
        }
    }

    /**
     * Offer parameters: the account amount, currency, interest and bonus rates, bonus and top-up
     * amounts, instalments, the current loan, the float rate and insurance. maximumAmount is kept
     * as a String, unlike the other amounts, which are BigDecimal.
     */
    public class OfferParam {
        private BigDecimal amountOnAccount;
        private String currencyId;
        private BigDecimal interestRate;
        private BigDecimal bonusInterestRate;
        private String maximumAmount;
        private BigDecimal bonusAmount;
        private BigDecimal topUpBonusAmount;
        /**
         * Package-private, unlike its siblings, so same-package code can read it directly as well
         * as through getInstalments.
         */
        Instalments instalments;

        private ApplicationCurrentLoan currentLoan;
        private FloatInterestRate floatInterestRate;
        private Insurance insurance;

        public BigDecimal getAmountOnAccount() {
            return amountOnAccount;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public BigDecimal getInterestRate() {
            return interestRate;
        }

        public BigDecimal getBonusAmount() {
            return bonusAmount;
        }

        public BigDecimal getBonusInterestRate() {
            return bonusInterestRate;
        }

        public FloatInterestRate getFloatInterestRate() {
            return floatInterestRate;
        }

        public Instalments getInstalments() {
            return instalments;
        }

        public Insurance getInsurance() {
            return insurance;
        }

        public BigDecimal getTopUpBonusAmount() {
            return topUpBonusAmount;
        }
    }

    /**
     * Application data: the provision and servicing fees, rpsn, and the pre-contract, contract and
     * consent documents.
     */
    public class Application {
        private ProvidingFee loanProvisionFee;
        private ServicingFee loanServicingFee;
        private BigDecimal rpsn;
        private ApplicationDocument preContractDocument;
        private ApplicationDocument contractDocument;
        private ApplicationDocument consentDocument;

        public ApplicationDocument getConsentDocument() {
            return consentDocument;
        }

        public ApplicationDocument getContractDocument() {
            return contractDocument;
        }

        public ProvidingFee getLoanProvisionFee() {
            return loanProvisionFee;
        }

        public ServicingFee getLoanServicingFee() {
            return loanServicingFee;
        }

        public ApplicationDocument getPreContractDocument() {
            return preContractDocument;
        }

        public BigDecimal getRpsn() {
            return rpsn;
        }
    }

    /**
     * A one-off fee, given as an amount with its currency.
     */
    public class ProvidingFee {
        private BigDecimal amount;
        private String currencyId;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCurrencyId() {
            return currencyId;
        }
    }

    /**
     * A fee with a frequency. Only the amount and currency are exposed through getters.
     */
    public class ServicingFee {
        private String frequency;
        private String currencyId;
        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCurrencyId() {
            return currencyId;
        }
    }

    /**
     * Instalment terms. minCount and maxCount are BigInteger, so they have no fixed upper bound.
     */
    public class Instalments {
        private String frequency;
        private BigDecimal amount;
        private BigInteger minCount;
        private BigInteger maxCount;

        public BigDecimal getAmount() {
            return amount;
        }
    }

    /**
     * Insurance terms: the product code, the fee with its period, and an html text.
     */
    public class Insurance {
        private  String productCode;
        private BigDecimal insuranceFee;
        private String feePeriod;
        private String html;

        public String getFeePeriod() {
            return feePeriod;
        }

        public String getHtml() {
            return html;
        }

        public String getProductCode() {
            return productCode;
        }

        public BigDecimal getInsuranceFee() {
            return insuranceFee;
        }
    }
}
