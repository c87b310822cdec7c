/*
 * Lists product code strings that count as without insurance, and checks a given code against them
 * by exact, case-sensitive equality.
 */
package com.evnorix.rbcz.data.mch.model.response;

public enum WithoutInsuranceProductCodes {

    D("D"),
    WITHOUT_INSURANCE("Bez pojištění");

    private String productCode;

    WithoutInsuranceProductCodes(String value) {
        productCode = value;
    }

    /**
     * Scans every constant in turn. A null argument returns false because equals(null) is false,
     * and a lowercase "d" does not match D.
     */
    public static boolean isWithoutInsurance(String productCode){
        for (WithoutInsuranceProductCodes it : WithoutInsuranceProductCodes.values()){
            if (it.productCode.equals(productCode)){
                return true;
            }
        }
        return false;
    }
}
