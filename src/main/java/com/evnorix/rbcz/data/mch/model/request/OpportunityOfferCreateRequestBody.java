/*
 * Request body creating a sales opportunity from an offer for a client. The constructor computes a
 * fixed 19-character channel string from XOR constants, stores the offer and product fields as
 * given, and substitutes a fixed 7-character sales-team string when salesTeam is null. channel and
 * salesTeam are final, so each is assigned exactly once in the constructor.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class OpportunityOfferCreateRequestBody {
    private static final String EMPTY_WORKER_ID = "CALL_37";
    private static final String DEFAULT_CHANNEL = "Smart Phone Banking";
    private final String channel;
    private final String salesTeam;
    private Long clientId;
    private String mProdCategory;
    private String mProdCode;
    private String offerId;
    private String opportunityName;

    public OpportunityOfferCreateRequestBody(Long clientId,
                                             String offerId,
                                             String mProdCategory,
                                             String mProdCode,
                                             String opportunityName,
                                             String salesTeam) {
        // Every index from 0 to 18 is set exactly once. Each character comes from XOR with one set
        // earlier, starting from index 9, so reordering these lines could read an unset zero char.
        char[] channelChars = new char[19];
        channelChars[9] = (char) (0x67bb ^ 0x67d5);
        channelChars[13] = (char) (channelChars[9] ^ 0xf);
        channelChars[15] = (char) (channelChars[9] ^ 5);
        channelChars[5] = (char) (channelChars[15] ^ 0x4b);
        channelChars[6] = (char) (channelChars[9] ^ 0x3e);
        channelChars[14] = (char) (channelChars[5] ^ 0x4e);
        channelChars[8] = (char) (channelChars[15] ^ 4);
        channelChars[18] = (char) (channelChars[9] ^ 9);
        channelChars[7] = (char) (channelChars[18] ^ 0xf);
        channelChars[0] = (char) (channelChars[14] ^ 0x3d);
        channelChars[17] = (char) (channelChars[15] ^ 5);
        channelChars[4] = (char) (channelChars[15] ^ 0x1f);
        channelChars[16] = (char) (channelChars[5] ^ 0x49);
        channelChars[11] = (char) (channelChars[5] ^ 0);
        channelChars[10] = (char) (channelChars[18] ^ 2);
        channelChars[3] = (char) (channelChars[6] ^ 0x22);
        channelChars[1] = (char) (channelChars[9] ^ 3);
        channelChars[2] = (char) (channelChars[18] ^ 6);
        channelChars[12] = (char) (channelChars[13] ^ 0x23);
        this.channel = new String(channelChars).intern();
        this.clientId = clientId;
        this.offerId = offerId;
        this.mProdCategory = mProdCategory;
        this.mProdCode = mProdCode;
        this.opportunityName = opportunityName;
        // Only null triggers the fallback; an empty string is kept exactly as passed.
        if (salesTeam == null) {
            // All seven indices are filled, starting from index 6, through XOR chains that each
            // depend on an earlier character.
            char[] salesTeamChars = new char[7];
            salesTeamChars[6] = (char) (0x1b5c ^ 0x1b6b);
            salesTeamChars[0] = (char) (salesTeamChars[6] ^ 0x74);
            salesTeamChars[1] = (char) (salesTeamChars[0] ^ 2);
            salesTeamChars[5] = (char) (salesTeamChars[0] ^ 0x70);
            salesTeamChars[3] = (char) (salesTeamChars[1] ^ 0xd);
            salesTeamChars[4] = (char) (salesTeamChars[6] ^ 0x68);
            salesTeamChars[2] = (char) (salesTeamChars[0] ^ 0xf);
            salesTeam = new String(salesTeamChars).intern();
        }
        // The final field is assigned only after the null fallback has been resolved, so it holds
        // either the caller's value or the computed fallback.
        this.salesTeam = salesTeam;
    }
}
