/*
 * Holds one phone contact that sorts preferred numbers first. It is built from a raw number string
 * or from a ClientDetail.Phone, whose preferred flag becomes userPreferred. Type checks compare
 * the stored type with fixed strings assembled from character codes at run time.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Phone implements Comparable<Phone>, Serializable {
    private String id;

    private String contact;
    private String type;
    private boolean userPreferred;
    private boolean clientPreferred;


    public Phone(String phoneContact) {
        this.contact = phoneContact;
    }

    public Phone(ClientDetail.Phone phone) {
        this.id = phone.getId();
        this.contact = phone.getPhone();
        this.userPreferred = phone.isPreferred();
    }

    public String getContact() {
        return contact;
    }

    public String getId() { return id; }

    /**
     * Only a 13-character contact starting with a fixed one-character prefix is reformatted;
     * anything else, including null, comes back unchanged. The loop bound stays at the original
     * length while each insert shifts later characters by one, so separators land at builder
     * indexes 4, 8 and 12, giving groups of 4, 3, 3 and 3 characters.
     */
    public String getFormattedContact() {
        char[] prefixChars = {(char) (0x7a96 ^ 0x7abd)};
        if (contact != null && contact.startsWith(new String(prefixChars).intern()) && contact.length() == 13) {
            StringBuilder sb = new StringBuilder(contact);
            for (int i = 4; i < contact.length(); i += 4) {
                char[] separatorChars = {(char) (0x1be1 ^ 0x1bc1)};
                sb.insert(i, new String(separatorChars).intern());
            }
            return sb.toString();
        } else {
            return contact;
        }
    }

    /**
     * A null type gives false, because equals is called on the built string rather than on type.
     */
    public boolean isMobileNumber() {
        char[] typeChars = new char[13];
        typeChars[5] = (char) (0xffffb1a2 ^ 0xffffb1e7);
        typeChars[12] = (char) (typeChars[5] ^ 0x17);
        typeChars[9] = (char) (typeChars[5] ^ 8);
        typeChars[0] = (char) (typeChars[12] ^ 0x1f);
        typeChars[1] = (char) (typeChars[12] ^ 0x1d);
        typeChars[4] = (char) (typeChars[5] ^ 9);
        typeChars[3] = (char) (typeChars[12] ^ 0x1b);
        typeChars[8] = (char) (typeChars[1] ^ 0x1a);
        typeChars[6] = (char) (typeChars[5] ^ 0x1a);
        typeChars[10] = (char) (typeChars[8] ^ 0x17);
        typeChars[11] = (char) (typeChars[4] ^ 9);
        typeChars[2] = (char) (typeChars[3] ^ 0xb);
        typeChars[7] = (char) (typeChars[5] ^ 0xb);
        return new String(typeChars).intern().equals(type);
    }

    /**
     * The built name has 15 characters against 13 in isMobileNumber, so no type passes both
     * checks.
     */
    public boolean isLandlineNumber() {
        char[] typeChars = new char[15];
        typeChars[4] = (char) (0xffffa73d ^ 0xffffa771);
        typeChars[3] = (char) (typeChars[4] ^ 8);
        typeChars[14] = (char) (typeChars[3] ^ 0x16);
        typeChars[7] = (char) (typeChars[14] ^ 0x17);
        typeChars[11] = (char) (typeChars[14] ^ 0x1f);
        typeChars[5] = (char) (typeChars[11] ^ 4);
        typeChars[6] = (char) (typeChars[3] ^ 0xa);
        typeChars[2] = (char) (typeChars[14] ^ 0x1c);
        typeChars[13] = (char) (typeChars[2] ^ 0xb);
        typeChars[10] = (char) (typeChars[6] ^ 0x1b);
        typeChars[8] = (char) (typeChars[4] ^ 0x13);
        typeChars[12] = (char) (typeChars[10] ^ 0x17);
        typeChars[0] = (char) (typeChars[7] ^ 9);
        typeChars[1] = (char) (typeChars[11] ^ 0xc);
        typeChars[9] = (char) (typeChars[10] ^ 0x1b);
        return new String(typeChars).intern().equals(type);
    }

    public boolean isUserPreferred() {
        return userPreferred;
    }

    /**
     * Orders by userPreferred, then clientPreferred; when both flags match it returns 0, so a
     * stable sort keeps such phones in their original order.
     */
    @Override
    public int compareTo(@NonNull Phone o) {
        if (userPreferred && !o.userPreferred) {
            return -1;
        }
        if (o.userPreferred && !userPreferred) {
            return 1;
        }
        if (clientPreferred && !o.clientPreferred) {
            return -1;
        }
        if (o.clientPreferred && !clientPreferred) {
            return 1;
        }
        return 0;
    }
}
