/*
 * Read-only detail record for one client: personal names and birth data, company ids, identity
 * documents, lists of addresses, emails and phones, and care contacts. Only getters are shown, so
 * values must be filled in from outside the class. The nested records are non-static inner
 * classes, so in plain Java each needs an enclosing ClientDetail instance to be created. The only
 * logic is string building: getFullName and the Address formatters join fields with one- and
 * two-char separators that are built at runtime by XOR of constants, not written as literals.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.IdentityDocument;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ClientDetail {

    /**
     * Values that clientType is expected to hold; nothing in this class checks clientType against
     * them.
     */
    public static final String CLIENT_TYPE_FO = "FO";
    public static final String CLIENT_TYPE_PO = "PO";
    public static final String CLIENT_TYPE_FOP = "FOP";

    private Address[] addresses;
    private BranchCode branchCode;
    private Care care;
    private String citizenship;
    private String birthCity;
    private String birthCountry;
    private Date birthDate;
    /**
     * The annotation only marks that callers must handle a missing value; nothing here enforces
     * it.
     */
    @Nullable
    private String birthNumber;
    private String clientType;
    private String companyId;
    private String companyName;
    private Email[] emails;
    private String firstName;
    private Identity identity;
    @Nullable
    private IdentityDocument identityDocument;
    private String lastName;
    private String middleNames;
    private String otherCitizenship;
    private Phone[] phones;
    private RstsCare rstsCare;
    private String titlesBefore;
    private String titlesBehind;
    private String vatId;

    public Address[] getAddresses() {
        return addresses;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    @Nullable
    public String getBirthNumber() {
        return birthNumber;
    }

    public BranchCode getBranchCode() {
        return branchCode;
    }

    public Care getCare() {
        return care;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Email[] getEmails() {
        return emails;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Joins the first name, the middle names and the last name with a one-char separator.
     * TextUtils.isEmpty treats null and "" alike, so an empty middle part adds neither text nor a
     * second separator. For example, with sep as the separator, "A","","B" gives "A"+sep+"B", and
     * "A","M","B" gives "A"+sep+"M"+sep+"B". A null first or last name is printed as "null", even
     * though the method is marked NotNull.
     */
    @NotNull
    public String getFullName() {
        char[] betweenNamesChars = {(char) (0x6a1a ^ 0x6a3a)};
        String betweenNames = new String(betweenNamesChars).intern();
        // The middle part and its trailing separator are added together, so a present middle name
        // never ends up next to the last name with no separator.
        return getFirstName() + betweenNames + (TextUtils.isEmpty(getMiddleNames()) ? "".intern() : getMiddleNames() + betweenNames) + getLastName();
    }

    public Identity getIdentity() {
        return identity;
    }

    @Nullable
    public IdentityDocument getIdentityDocument() {
        return identityDocument;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleNames() {
        return middleNames;
    }

    @Nullable
    public String getOtherCitizenship() {
        return otherCitizenship;
    }

    public Phone[] getPhones() {
        return phones;
    }

    @Nullable
    public RstsCare getRstsCare() {
        return rstsCare;
    }

    public String getTitlesBefore() {
        return titlesBefore;
    }

    public String getTitlesBehind() {
        return titlesBehind;
    }

    public String getVatId() {
        return vatId;
    }

    /**
     * A postal address entry; type is meant to be compared with the three constants below.
     */
    public class Address {
        public static final String ACCOUNT_OWNER = "ACCOUNT_OWNER";
        public static final String CARD_HOLDER = "CARD_HOLDER";
        public static final String RESIDENCY = "RESIDENCY";
        private String city;
        private String country;
        private String id;
        private String number;
        private String part;
        private String postalCode;
        private boolean preferred;
        private String street;
        private String type;

        @Nullable
        public String getCity() {
            return city;
        }

        @Nullable
        public String getCountry() {
            return country;
        }

        /**
         * Puts a one-char separator between street and number, then a two-char separator between
         * number, city, postal code and country. Every null field is printed as "null", and part
         * is not included.
         */
        public String getFormattedAddress() {
            char[] afterStreetChars = {(char) (0xffff80c7 ^ 0xffff80e7)};
            String afterStreet = new String(afterStreetChars).intern();
            char[] betweenPartsChars = new char[2];
            betweenPartsChars[0] = (char) (0xfffffe4b ^ 0xfffffe67);
            betweenPartsChars[1] = (char) (betweenPartsChars[0] ^ 0xc);
            String betweenParts = new String(betweenPartsChars).intern();
            return street + afterStreet + number + betweenParts + city + betweenParts + postalCode + betweenParts + country;
        }

        public String getId() {
            return id;
        }

        @Nullable
        public String getNumber() {
            return number;
        }

        @Nullable
        public String getPart() {
            return part;
        }

        @Nullable
        public String getPostalCode() {
            return postalCode;
        }

        @Nullable
        public String getStreet() {
            return street;
        }

        /**
         * Looks up the country code in the map to get a localized name. If the map is null or has
         * no entry for the code, the country slot stays empty rather than showing the raw code.
         * The output groups street with number, then postal code with city, then the country name.
         * Parts inside a group are joined by the one-char withinLine separator, and groups are
         * joined by the one-char betweenLines separator.
         */
        public String getThreeLineFormattedAddress(@Nullable Map<String, Country> countryMap) {
            String countryName = "".intern();
            Country mchCountry;
            // The assignment inside the condition runs only when the map is non-null, and the
            // lookup result is reused so get is called just once.
            if (countryMap != null && (mchCountry = countryMap.get(country)) != null) {
                countryName = mchCountry.getLocalizedName();
            }
            char[] withinLineChars = {(char) (0x743 ^ 0x763)};
            String withinLine = new String(withinLineChars).intern();
            char[] betweenLinesChars = {(char) (0xffffc569 ^ 0xffffc563)};
            String betweenLines = new String(betweenLinesChars).intern();
            return street + withinLine + number + betweenLines + postalCode + withinLine + city + betweenLines + countryName;
        }

        /**
         * Same first two groups as the three-line form, without the country group, so it needs no
         * country map.
         */
        public String getTwoLineFormattedAddress() {
            char[] withinLineChars = {(char) (0x7935 ^ 0x7915)};
            String withinLine = new String(withinLineChars).intern();
            char[] betweenLinesChars = {(char) (0x445b ^ 0x4451)};
            return street + withinLine + number + new String(betweenLinesChars).intern() + postalCode + withinLine + city;
        }

        @Nullable
        public String getType() {
            return type;
        }

        @Nullable
        public boolean isPreferred() {
            return preferred;
        }
    }

    public class BranchCode {
        private String branchCode;
    }

    /**
     * Holds phones in two forms: plain strings in phones, and typed entries in contactPhones.
     */
    public class Care {
        private String address;
        private Phone[] contactPhones;
        private String email;
        private String firstName;
        private String lastName;
        private String[] phones;

        public String getAddress() {
            return address;
        }

        public Phone[] getContactPhones() {
            return contactPhones;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String[] getPhones() {
            return phones;
        }

        /**
         * Not the same class as the outer ClientDetail.Phone. This one has a type in place of an
         * id and a preferred flag, and MOBILE_PHONE_TYPE is the value that type is meant to be
         * compared with.
         */
        public class Phone {
            public static final String MOBILE_PHONE_TYPE = "MOBILE_NUMBER";
            private String phone;
            private String type;

            public String getPhone() {
                return phone;
            }

            public String getType() {
                return type;
            }
        }
    }

    public class Identity {
        private String identityCardNo;
        private String issuer;
        private String issuerCountry;
        private String passportNo;
        private Date validFrom;
        private Date validTo;

        public String getIdentityCardNo() {
            return identityCardNo;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getIssuerCountry() {
            return issuerCountry;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public Date getValidFrom() {
            return validFrom;
        }

        public Date getValidTo() {
            return validTo;
        }

        /**
         * True whenever identityCardNo is non-null, even if it is empty; passportNo is not
         * consulted.
         */
        public boolean isIdentityCard() {
            return identityCardNo != null;
        }
    }


    /**
     * Wraps an optional sales representative; the getter may return null.
     */
    public class RstsCare {
        private SalesRepresentative salesRepresentative;

        @Nullable
        public SalesRepresentative getSalesRepresentative() {
            return salesRepresentative;
        }
    }

    public class SalesRepresentative {
        private String email;
        private String name;
        private String phone;

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Each entry carries its own preferred flag; nothing here requires that exactly one entry is
     * preferred.
     */
    public class Email {
        private String email;
        private String id;
        private boolean preferred;

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public boolean isPreferred() {
            return preferred;
        }
    }

    /**
     * Phone entry of the client's own phone list, with the same per-entry preferred flag as Email.
     */
    public class Phone {
        private String id;
        private String phone;
        private boolean preferred;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isPreferred() {
            return preferred;
        }
    }
}
