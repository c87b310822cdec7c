/*
 * Extends the common credit card application body with a branch code, a delivery type and a
 * CcaSettings object for a new card account, each set by its own setter.
 */
package com.evnorix.rbcz.data.mch.model.request;

/**
 *  Request body to create a new Credit card application
 */
public class CreateNewCreditCardApplicationRequestBody extends CreateCreditCardApplicationRequestBody {

    private String branchCode;
    private String deliveryType;
    private CcaSettings newCcaSettings;

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Only the reference is stored, so later changes to that CcaSettings object still show in this
     * body.
     */
    public void setNewCcaSettings(CcaSettings newCcaSettings) {
        this.newCcaSettings = newCcaSettings;
    }
}
