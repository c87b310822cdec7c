/*
 * Body for renaming an alias or resetting it to default. The short constructor leaves bankRef and
 * aliasType null, while the longer one also targets a bank reference and alias type.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SetNicknameRequestBody {

    private long clientId;
    private String alias;
    private String bankRef;
    /**
     * Boxed so it stays null when the shorter constructor is used.
     */
    private Integer aliasType;
    private boolean resetToDefault;

    public SetNicknameRequestBody(long clientId, String alias, boolean resetToDefault) {
        this.clientId = clientId;
        this.alias = alias;
        this.resetToDefault = resetToDefault;
    }

    public SetNicknameRequestBody(long clientId, String bankRef, int aliasType, String alias,
                                  boolean resetToDefault) {
        this.clientId = clientId;
        this.bankRef = bankRef;
        this.aliasType = aliasType;
        this.alias = alias;
        this.resetToDefault = resetToDefault;
    }
}
