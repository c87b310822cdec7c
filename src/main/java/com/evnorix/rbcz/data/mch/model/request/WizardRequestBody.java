/*
 * Payload for one wizard step. The three-argument constructor sends only client, step and data,
 * leaving the optional ids and flag null. The full constructor fills them, treating an opportunity
 * id of -1 as absent.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class WizardRequestBody {
    private long clientId;
    private int stepNumber;
    private Object data;
    /**
     * These are boxed so the short constructor can leave them null, which tells "not sent" apart
     * from a real zero.
     */
    private Long operationId;
    private String offerId;
    private Long productType;
    private Long opportunityId;
    private Boolean useNewestVersion;

    public WizardRequestBody(long clientId,
                             int stepNumber,
                             Object data
    ){
        this.clientId = clientId;
        this.stepNumber = stepNumber;
        this.data = data;
    }

    public WizardRequestBody(long clientId,
                             int stepNumber,
                             Object data,
                             long operationId,
                             String offerId,
                             long productType,
                             long opportunityId,
                             Boolean useNewestVersion
    ) {
        this.clientId = clientId;
        this.stepNumber = stepNumber;
        this.data = data;
        this.operationId = operationId;
        this.offerId = offerId;
        this.productType = productType;
        // -1 is the only "no opportunity" marker: passing -1 leaves the field null, while 42
        // stores 42. operationId and productType have no such marker, so 0 or -1 there is stored
        // as given.
        if (opportunityId != -1) {
            this.opportunityId = opportunityId;
        }
        this.useNewestVersion = useNewestVersion;
    }
}
