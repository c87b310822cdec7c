/*
 * Request body for saving a loan insurance choice. Loan and insurance identifiers are fixed by the
 * constructor, and the client id is filled in afterwards through setClientId.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SaveInsuranceRequestBody {

    private final String occupationType;
    private final String loanIdentifier;
    private final String loanInsuranceId;
    /**
     * Marked transient, so serializers that honour the modifier, such as Gson by default, leave
     * the contract id out of the body.
     */
    private final transient String loanContractId;
    private final String loanCategory;
    private final Long opportunityId;

    private long clientId;

    public SaveInsuranceRequestBody(String occupationType, String loanIdentifier, String loanCategory,
                                    String loanContractId, String loanInsuranceId, Long opportunityId) {
        this.occupationType = occupationType;
        this.loanIdentifier = loanIdentifier;
        // loanCategory must not be null because it is upper-cased here; for example "mortgage" is
        // stored as "MORTGAGE".
        this.loanCategory = loanCategory.toUpperCase();
        this.loanInsuranceId = loanInsuranceId;
        this.loanContractId = loanContractId;
        this.opportunityId = opportunityId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }
}
