/*
 * Exposes a public BankObject array, which getData returns as is.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.BankObject;

public class PointsOfInterestResponse {

    public BankObject[] list;

    public BankObject[] getData() {
        return list;
    }
}
