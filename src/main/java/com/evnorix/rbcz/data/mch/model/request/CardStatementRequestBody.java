/*
 * Request body asking for one card statement by id for a client.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CardStatementRequestBody {
    private final Long clientId;
    private final String statementId;
    private final String documentFormat;

    public CardStatementRequestBody(Long clientId, String statementId) {
        this.clientId = clientId;
        this.statementId = statementId;
        // documentFormat is not a parameter. Every instance gets the same interned three-character
        // code built here.
        char[] chars = new char[3];
        chars[2] = (char) (0xffffa775 ^ 0xffffa733);
        chars[0] = (char) (chars[2] ^ 0x16);
        chars[1] = (char) (chars[0] ^ 0x14);
        this.documentFormat = new String(chars).intern();
    }
}
