/*
 * Holds one client's data and derives yes/no answers from it: whether the client may invest, has a
 * supported sign-in method, counts as business banking or corporate, or has a given client type.
 * The rights check is delegated to ClientRights prefix matching. The comparison codes,
 * segmentation labels and toString labels are not string literals; each is built at runtime in a
 * char array, where the first char comes from XOR of two constants and each later char is an
 * earlier char XORed with a small number. The nested AuthMethod and ClientBehaviour hold per-item
 * data and format their own text.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.Utils;

import java.util.Arrays;

public class Client {

    private static final String CLIENT_TYPE_PO = "PO";
    private static final String CATEGORY_CODE_FWR = "FWR";
    private static final String CLIENT_TYPE_FOP = "FOP";

    /**
     * Kept as a boxed Integer so isCorporate can call equals on it, which gives false for a null
     * guiSegmentationId instead of throwing while unboxing.
     */
    private static final Integer GUI_SEGMENTATION_ID_CORPORATE = 3;

    private String clientType;
    private ClientRights clientRights;
    private long clientId;
    private String clientName;
    private String clientPartyId;
    private String signingRoleName;
    /**
     * Each element's code is matched by hasSupportedAuthMethod; a null array means no supported
     * method.
     */
    private AuthMethod[] authMethods;
    private String accessProfileName;
    private ClientBehaviour[] clientBehaviours;
    /**
     * Boxed and may be null; getGuiSegmentation and isCorporate both handle null.
     */
    private Integer guiSegmentationId;
    private long guiPresentationId;
    private String ralderelDefaultNamedArea;
    private String mchCategoryCode;

    private boolean preferred;
    private boolean isLoggedUser; //user logged in

    /**
     * Null-safe on the rights object: with no ClientRights it returns false before any lookup.
     * Otherwise ClientRights.hasRight matches by prefix, so any stored right that starts with the
     * investment id grants it.
     */
    public boolean canInvest() {
        return clientRights != null && clientRights.hasRight(ClientRights.RIGHT_INVESTMENT);
    }

    public String getAccessProfileName() {
        return accessProfileName;
    }

    public long getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPartyId() {
        return clientPartyId;
    }

    public ClientRights getClientRights() {
        return clientRights;
    }

    public String getClientType() { return clientType; }

    public long getGuiPresentationId() { return guiPresentationId; }

    /**
     * Maps ids 1 to 4 to short labels of 2, 5, 4 and 3 chars. Any other id, and null, fall through
     * with the empty string.
     */
    public String getGuiSegmentation() {
        String guiSegmentation = "".intern();
        // Needed before the switch: switching on a null Integer unboxes it and throws
        // NullPointerException.
        if (guiSegmentationId == null) return guiSegmentation;
        switch (guiSegmentationId) {
            case 1: {
                // Slots are filled in dependency order, not left to right, because each line reads
                // a char set by an earlier line. Moving a line above the one it reads would XOR
                // with a zero char and change the label.
                char[] nameChars = new char[2];
                nameChars[1] = (char) (0x279c ^ 0x27d5);
                nameChars[0] = (char) (nameChars[1] ^ 0x19);
                guiSegmentation = new String(nameChars).intern();
                break;
            }
            case 2: {
                char[] nameChars = new char[5];
                nameChars[3] = (char) (0xffff836d ^ 0xffff833f);
                nameChars[2] = (char) (nameChars[3] ^ 0x11);
                nameChars[0] = (char) (nameChars[3] ^ 0x1f);
                nameChars[4] = (char) (nameChars[3] ^ 0x1d);
                nameChars[1] = (char) (nameChars[3] ^ 0x1b);
                guiSegmentation = new String(nameChars).intern();
                break;
            }
            case 3: {
                char[] nameChars = new char[4];
                nameChars[2] = (char) (0xffff99f5 ^ 0xffff99a7);
                nameChars[1] = (char) (nameChars[2] ^ 0x1d);
                nameChars[3] = (char) (nameChars[2] ^ 2);
                nameChars[0] = (char) (nameChars[3] ^ 0x13);
                guiSegmentation = new String(nameChars).intern();
                break;
            }
            case 4: {
                char[] nameChars = new char[3];
                nameChars[1] = (char) (0x34a5 ^ 0x34f2);
                nameChars[2] = (char) (nameChars[1] ^ 5);
                nameChars[0] = (char) (nameChars[2] ^ 0x14);
                guiSegmentation = new String(nameChars).intern();
                break;
            }
        }

        // Still the empty string when no case matched.
        return guiSegmentation;
    }

    public Integer getGuiSegmentationId() {
        return guiSegmentationId;
    }

    @Nullable
    public String getRalderelDefaultNamedArea() {
        return ralderelDefaultNamedArea;
    }

    /**
     * Returns true as soon as any entry's code equals one fixed six-char code, and false for a
     * null or empty array. A null code in an entry just fails the equals test, but a null element
     * in the array throws on the field access.
     */
    public boolean hasSupportedAuthMethod() {
        if (authMethods == null) {
            return false;
        }

        for (AuthMethod authMethod : authMethods) {
            // The code is rebuilt on every loop pass. Each pass produces the same value, so the
            // loop result does not depend on the order of the entries.
            char[] methodCodeChars = new char[6];
            methodCodeChars[4] = (char) (0xffff843c ^ 0xffff8479);
            methodCodeChars[2] = (char) (methodCodeChars[4] ^ 0xa);
            methodCodeChars[5] = (char) (methodCodeChars[2] ^ 1);
            methodCodeChars[0] = (char) (methodCodeChars[2] ^ 2);
            methodCodeChars[3] = (char) (methodCodeChars[5] ^ 5);
            methodCodeChars[1] = (char) (methodCodeChars[5] ^ 0x1a);
            // The built string is the receiver of equals, so a null authMethod.code compares as
            // false rather than throwing.
            if(new String(methodCodeChars).intern().equals(authMethod.code)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Two steps, in order. A matching category code returns false whatever the client type is.
     * Otherwise the result is true only if clientType equals one of two codes, of 3 and 2 chars. A
     * null mchCategoryCode passes the first step, and a null clientType gives false.
     */
    public boolean isBussinesBanking() {

        char[] categoryChars = new char[3];
        categoryChars[1] = (char) (0xffff9282 ^ 0xffff92d5);
        categoryChars[0] = (char) (categoryChars[1] ^ 0x11);
        categoryChars[2] = (char) (categoryChars[0] ^ 0x14);
        // Checked first so that this category overrides the type test below.
        if (new String(categoryChars).intern().equals(mchCategoryCode)) {
            return false;
        }

        char[] firstTypeChars = new char[3];
        firstTypeChars[0] = (char) (0x1f5d ^ 0x1f1b);
        firstTypeChars[2] = (char) (firstTypeChars[0] ^ 0x16);
        firstTypeChars[1] = (char) (firstTypeChars[0] ^ 9);
        char[] secondTypeChars = new char[2];
        secondTypeChars[0] = (char) (0x1a9c ^ 0x1acc);
        secondTypeChars[1] = (char) (secondTypeChars[0] ^ 0x1f);

        // Both codes are built before the test, and the second is compared only if the first does
        // not match.
        return new String(firstTypeChars).intern().equals(clientType) || new String(secondTypeChars).intern().equals(clientType);
    }

    /**
     * True only for segmentation id 3; null and every other id give false.
     */
    public boolean isCorporate() {
        return GUI_SEGMENTATION_ID_CORPORATE.equals(guiSegmentationId);
    }

    public boolean isLoggedUser() {
        return isLoggedUser;
    }

    /**
     * Compares clientType with a two-char code built at runtime; a null clientType gives false.
     */
    public boolean isPoClient() {
        char[] typeChars = new char[2];
        typeChars[1] = (char) (0xffffc810 ^ 0xffffc85f);
        typeChars[0] = (char) (typeChars[1] ^ 0x1f);
        return new String(typeChars).intern().equals(clientType);
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * Replacing or clearing the rights changes what canInvest returns from then on.
     */
    public void setClientRights(ClientRights clientRights) {
        this.clientRights = clientRights;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    /**
     * Builds a debug line of six label-and-value pairs, in the order id, name, auth methods,
     * access profile, signing role and behaviours. The labels are assembled like the other codes,
     * with lengths 10, 14, 14, 22, 20 and 20.
     */
    @Override
    @NonNull
    public String toString() {
        char[] beforeClientId = new char[10];
        beforeClientId[3] = (char) (0x7253 ^ 0x7236);
        beforeClientId[9] = (char) (beforeClientId[3] ^ 0x5f);
        beforeClientId[0] = (char) (beforeClientId[9] ^ 0x59);
        beforeClientId[2] = (char) (beforeClientId[9] ^ 0x53);
        beforeClientId[7] = (char) (beforeClientId[9] ^ 0x53);
        beforeClientId[6] = (char) (beforeClientId[7] ^ 0x49);
        beforeClientId[8] = (char) (beforeClientId[2] ^ 0xd);
        beforeClientId[5] = (char) (beforeClientId[6] ^ 0x54);
        beforeClientId[4] = (char) (beforeClientId[8] ^ 0xa);
        beforeClientId[1] = (char) (beforeClientId[5] ^ 0x18);

        char[] beforeClientName = new char[14];
        beforeClientName[11] = (char) (0xffffade4 ^ 0xffffad89);
        beforeClientName[4] = (char) (beforeClientName[11] ^ 4);
        beforeClientName[1] = (char) (beforeClientName[4] ^ 0x49);
        beforeClientName[2] = (char) (beforeClientName[4] ^ 0xa);
        beforeClientName[13] = (char) (beforeClientName[2] ^ 0x59);
        beforeClientName[12] = (char) (beforeClientName[13] ^ 0x5f);
        beforeClientName[0] = (char) (beforeClientName[11] ^ 0x41);
        beforeClientName[9] = (char) (beforeClientName[0] ^ 0x42);
        beforeClientName[6] = (char) (beforeClientName[4] ^ 7);
        beforeClientName[10] = (char) (beforeClientName[11] ^ 0xc);
        beforeClientName[7] = (char) (beforeClientName[0] ^ 0x58);
        beforeClientName[8] = (char) (beforeClientName[11] ^ 0x4d);
        beforeClientName[3] = (char) (beforeClientName[12] ^ 9);
        beforeClientName[5] = (char) (beforeClientName[12] ^ 0);

        char[] beforeAuthMethods = new char[14];
        beforeAuthMethods[6] = (char) (0xffff8724 ^ 0xffff8704);
        beforeAuthMethods[8] = (char) (beforeAuthMethods[6] ^ 0x45);
        beforeAuthMethods[10] = (char) (beforeAuthMethods[6] ^ 0x48);
        beforeAuthMethods[9] = (char) (beforeAuthMethods[8] ^ 0x11);
        beforeAuthMethods[3] = (char) (beforeAuthMethods[8] ^ 0x10);
        beforeAuthMethods[4] = (char) (beforeAuthMethods[9] ^ 0);
        beforeAuthMethods[1] = (char) (beforeAuthMethods[6] ^ 0);
        beforeAuthMethods[2] = (char) (beforeAuthMethods[8] ^ 4);
        beforeAuthMethods[5] = (char) (beforeAuthMethods[9] ^ 0x1c);
        beforeAuthMethods[12] = (char) (beforeAuthMethods[4] ^ 0x10);
        beforeAuthMethods[7] = (char) (beforeAuthMethods[9] ^ 0x19);
        beforeAuthMethods[13] = (char) (beforeAuthMethods[12] ^ 0x5e);
        beforeAuthMethods[11] = (char) (beforeAuthMethods[12] ^ 0xb);
        beforeAuthMethods[0] = (char) (beforeAuthMethods[11] ^ 0x43);

        char[] beforeAccessProfileName = new char[22];
        beforeAccessProfileName[17] = (char) (0xa24 ^ 0xa4a);
        beforeAccessProfileName[11] = (char) (beforeAccessProfileName[17] ^ 1);
        beforeAccessProfileName[14] = (char) (beforeAccessProfileName[17] ^ 2);
        beforeAccessProfileName[16] = (char) (beforeAccessProfileName[17] ^ 0x4e);
        beforeAccessProfileName[15] = (char) (beforeAccessProfileName[14] ^ 9);
        beforeAccessProfileName[3] = (char) (beforeAccessProfileName[17] ^ 0xd);
        beforeAccessProfileName[19] = (char) (beforeAccessProfileName[16] ^ 0x4d);
        beforeAccessProfileName[8] = (char) (beforeAccessProfileName[14] ^ 0x4c);
        beforeAccessProfileName[13] = (char) (beforeAccessProfileName[16] ^ 0x49);
        beforeAccessProfileName[10] = (char) (beforeAccessProfileName[8] ^ 0x52);
        beforeAccessProfileName[12] = (char) (beforeAccessProfileName[15] ^ 3);
        beforeAccessProfileName[6] = (char) (beforeAccessProfileName[10] ^ 1);
        beforeAccessProfileName[9] = (char) (beforeAccessProfileName[6] ^ 3);
        beforeAccessProfileName[1] = (char) (beforeAccessProfileName[12] ^ 0x46);
        beforeAccessProfileName[4] = (char) (beforeAccessProfileName[3] ^ 0);
        beforeAccessProfileName[21] = (char) (beforeAccessProfileName[12] ^ 0x5c);
        beforeAccessProfileName[2] = (char) (beforeAccessProfileName[12] ^ 7);
        beforeAccessProfileName[20] = (char) (beforeAccessProfileName[19] ^ 8);
        beforeAccessProfileName[18] = (char) (beforeAccessProfileName[3] ^ 2);
        beforeAccessProfileName[7] = (char) (beforeAccessProfileName[6] ^ 0);
        beforeAccessProfileName[0] = (char) (beforeAccessProfileName[21] ^ 0x16);
        beforeAccessProfileName[5] = (char) (beforeAccessProfileName[4] ^ 6);

        char[] beforeSigningRoleName = new char[20];
        beforeSigningRoleName[2] = (char) (0x3c56 ^ 0x3c25);
        beforeSigningRoleName[5] = (char) (beforeSigningRoleName[2] ^ 0x1d);
        beforeSigningRoleName[1] = (char) (beforeSigningRoleName[5] ^ 0x4e);
        beforeSigningRoleName[6] = (char) (beforeSigningRoleName[5] ^ 7);
        beforeSigningRoleName[19] = (char) (beforeSigningRoleName[2] ^ 0x49);
        beforeSigningRoleName[18] = (char) (beforeSigningRoleName[19] ^ 0x5f);
        beforeSigningRoleName[9] = (char) (beforeSigningRoleName[18] ^ 0x45);
        beforeSigningRoleName[17] = (char) (beforeSigningRoleName[1] ^ 0x4d);
        beforeSigningRoleName[12] = (char) (beforeSigningRoleName[2] ^ 0x1f);
        beforeSigningRoleName[15] = (char) (beforeSigningRoleName[18] ^ 0xb);
        beforeSigningRoleName[16] = (char) (beforeSigningRoleName[19] ^ 0x5b);
        beforeSigningRoleName[14] = (char) (beforeSigningRoleName[19] ^ 0x1a);
        beforeSigningRoleName[10] = (char) (beforeSigningRoleName[17] ^ 0x1f);
        beforeSigningRoleName[0] = (char) (beforeSigningRoleName[14] ^ 0xc);
        beforeSigningRoleName[7] = (char) (beforeSigningRoleName[2] ^ 0x1d);
        beforeSigningRoleName[4] = (char) (beforeSigningRoleName[7] ^ 9);
        beforeSigningRoleName[13] = (char) (beforeSigningRoleName[16] ^ 4);
        beforeSigningRoleName[8] = (char) (beforeSigningRoleName[12] ^ 0xb);
        beforeSigningRoleName[3] = (char) (beforeSigningRoleName[6] ^ 0);
        beforeSigningRoleName[11] = (char) (beforeSigningRoleName[8] ^ 8);

        char[] beforeClientBehaviours = new char[20];
        beforeClientBehaviours[4] = (char) (0x302e ^ 0x3047);
        beforeClientBehaviours[19] = (char) (beforeClientBehaviours[4] ^ 0x53);
        beforeClientBehaviours[13] = (char) (beforeClientBehaviours[19] ^ 0x4c);
        beforeClientBehaviours[8] = (char) (beforeClientBehaviours[4] ^ 0x49);
        beforeClientBehaviours[18] = (char) (beforeClientBehaviours[13] ^ 5);
        beforeClientBehaviours[9] = (char) (beforeClientBehaviours[4] ^ 0xb);
        beforeClientBehaviours[15] = (char) (beforeClientBehaviours[18] ^ 0x1c);
        beforeClientBehaviours[6] = (char) (beforeClientBehaviours[13] ^ 0x18);
        beforeClientBehaviours[1] = (char) (beforeClientBehaviours[15] ^ 0x4f);
        beforeClientBehaviours[17] = (char) (beforeClientBehaviours[6] ^ 0x1c);
        beforeClientBehaviours[5] = (char) (beforeClientBehaviours[8] ^ 0x45);
        beforeClientBehaviours[3] = (char) (beforeClientBehaviours[19] ^ 0x56);
        beforeClientBehaviours[10] = (char) (beforeClientBehaviours[13] ^ 0x13);
        beforeClientBehaviours[14] = (char) (beforeClientBehaviours[9] ^ 0xb);
        beforeClientBehaviours[12] = (char) (beforeClientBehaviours[14] ^ 8);
        beforeClientBehaviours[2] = (char) (beforeClientBehaviours[17] ^ 0x11);
        beforeClientBehaviours[0] = (char) (beforeClientBehaviours[14] ^ 0x45);
        beforeClientBehaviours[7] = (char) (beforeClientBehaviours[6] ^ 0x1a);
        beforeClientBehaviours[16] = (char) (beforeClientBehaviours[0] ^ 0x59);
        beforeClientBehaviours[11] = (char) (beforeClientBehaviours[4] ^ 1);

        // String concatenation prints null fields as "null". Arrays.toString prints a null array
        // as "null" and otherwise calls ClientBehaviour.toString on each element inside brackets.
        return new String(beforeClientId).intern() + clientId +
                new String(beforeClientName).intern() + clientName +
                new String(beforeAuthMethods).intern() + Utils.join(authMethods) +
                new String(beforeAccessProfileName).intern() + accessProfileName +
                new String(beforeSigningRoleName).intern() + signingRoleName+
                new String(beforeClientBehaviours).intern() +  Arrays.toString(clientBehaviours);
    }

    /**
     * Both fields are public strings, and enabled is kept as text rather than a boolean. The only
     * behaviour is toString, which puts a 5-char label before code and a 10-char label before
     * enabled.
     */
    static class ClientBehaviour {
        public String code;
        public String enabled;

        @Override
        @NonNull
        public String toString() {
            char[] beforeCode = new char[5];
            beforeCode[2] = (char) (0xffffc1fb ^ 0xffffc19f);
            beforeCode[0] = (char) (beforeCode[2] ^ 7);
            beforeCode[3] = (char) (beforeCode[0] ^ 6);
            beforeCode[4] = (char) (beforeCode[3] ^ 0x5f);
            beforeCode[1] = (char) (beforeCode[3] ^ 0xa);

            char[] beforeEnabled = new char[10];
            beforeEnabled[9] = (char) (0xffffa325 ^ 0xffffa31f);
            beforeEnabled[8] = (char) (beforeEnabled[9] ^ 0x5e);
            beforeEnabled[2] = (char) (beforeEnabled[8] ^ 1);
            beforeEnabled[0] = (char) (beforeEnabled[8] ^ 0x48);
            beforeEnabled[4] = (char) (beforeEnabled[2] ^ 4);
            beforeEnabled[1] = (char) (beforeEnabled[0] ^ 0xc);
            beforeEnabled[7] = (char) (beforeEnabled[1] ^ 0x45);
            beforeEnabled[5] = (char) (beforeEnabled[4] ^ 3);
            beforeEnabled[3] = (char) (beforeEnabled[2] ^ 0xb);
            beforeEnabled[6] = (char) (beforeEnabled[7] ^ 9);

            return new String(beforeCode).intern() + code +
                    new String(beforeEnabled).intern() + enabled;
        }
    }

    /**
     * Package-private fields. The code is read by hasSupportedAuthMethod; strength is read only
     * here, where toString puts a 5-char label before code and an 11-char label before strength.
     */
    static class AuthMethod {
        String code;
        long strength;

        @Override
        @NonNull
        public String toString() {
            char[] beforeCode = new char[5];
            beforeCode[3] = (char) (0xffffb79b ^ 0xffffb7fe);
            beforeCode[2] = (char) (beforeCode[3] ^ 1);
            beforeCode[1] = (char) (beforeCode[2] ^ 0xb);
            beforeCode[4] = (char) (beforeCode[1] ^ 0x55);
            beforeCode[0] = (char) (beforeCode[3] ^ 6);

            char[] beforeStrength = new char[11];
            beforeStrength[1] = (char) (0xffffa2c0 ^ 0xffffa2e0);
            beforeStrength[2] = (char) (beforeStrength[1] ^ 0x53);
            beforeStrength[5] = (char) (beforeStrength[1] ^ 0x45);
            beforeStrength[9] = (char) (beforeStrength[5] ^ 0xd);
            beforeStrength[4] = (char) (beforeStrength[9] ^ 0x1a);
            beforeStrength[8] = (char) (beforeStrength[9] ^ 0x1c);
            beforeStrength[10] = (char) (beforeStrength[4] ^ 0x48);
            beforeStrength[3] = (char) (beforeStrength[2] ^ 7);
            beforeStrength[7] = (char) (beforeStrength[1] ^ 0x47);
            beforeStrength[6] = (char) (beforeStrength[8] ^ 0x1a);
            beforeStrength[0] = (char) (beforeStrength[3] ^ 0x58);

            return new String(beforeCode).intern() + code +
                    new String(beforeStrength).intern() + strength;
        }
    }

}
