package com.evnorix.rbcz.data.mch.model.request;

/**
 * This is a basic class which is inherited by the Credit card application request bodies,
 * such as Credit card or Credit card clip.
 */
public class CreateCreditCardApplicationRequestBody {
    /**
     * Every field starts null and is filled only through its setter. Anything left unset stays
     * null.
     */
    private Long clientId;
    private OfferHint offerHint;
    private String offerId;
    private PersonalInfo personalInfo;
    private String preContractDocumentId;
    private ApplicationRequestedSettings requestedSettings;
    private Long wizardId;

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setOfferHint(OfferHint offerHint) {
        this.offerHint = offerHint;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setPreContractDocumentId(String preContractDocumentId) {
        this.preContractDocumentId = preContractDocumentId;
    }

    public void setRequestedSettings(ApplicationRequestedSettings requestedSettings) {
        this.requestedSettings = requestedSettings;
    }

    public void setWizardId(Long wizardId) {
        this.wizardId = wizardId;
    }
}
