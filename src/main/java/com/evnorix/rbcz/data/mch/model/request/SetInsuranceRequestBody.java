/*
 * Body for switching an insurance product on or off. When activated is true, the caller's product
 * code is kept. When it is false, the passed product code is discarded and one derived from the
 * purpose code is used instead.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SetInsuranceRequestBody {

    private final String insuranceProductCode;
    private final String insurancePurposeCode;
    private final boolean acceptedTerms;
    private final long clientId;
    private final boolean activated;

    public SetInsuranceRequestBody(String insuranceProductCode, String insurancePurposeCode, boolean acceptedTerms, long clientId, boolean activated) {
        if (activated) {
            this.insuranceProductCode = insuranceProductCode;
        } else {
            this.insuranceProductCode = createDeactivateProductCode(insurancePurposeCode);
        }
        this.activated = activated;
        this.insurancePurposeCode = insurancePurposeCode;
        this.acceptedTerms = acceptedTerms;
        this.clientId = clientId;
    }

    /**
     * Builds a four-character prefix from XOR-derived characters and appends the purpose code, so
     * the result is four characters longer than insurancePurposeCode.
     */
    private String createDeactivateProductCode(String insurancePurposeCode) {
        char[] cs = new char[4];
        cs[0] = (char) (0x3a94 ^ 0x3ada);
        // Order matters: cs[3] is derived from cs[0] and cs[2] from cs[3], so cs[0] must be set
        // first.
        cs[3] = (char) (cs[0] ^ 0xb);
        cs[2] = (char) (cs[3] ^ 0xb);
        cs[1] = (char) (cs[0] ^ 1);
        return new String(cs).intern() + insurancePurposeCode;
    }
}
