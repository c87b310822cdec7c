/*
 * Lists countries as enum constants, each with a numeric id, a two-letter code written with an
 * upper-case first letter and a lower-case second, and an English name as the description. As with
 * the document types, lookups scan values() by id or by code and return null when nothing matches.
 * The ids run from 0 to 197 without gaps in declaration order, so at present each id equals its
 * ordinal. Two deprecated checks test the ordinal directly and rely on the order in which the
 * constants are declared.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

import java.util.Objects;

public enum DocumentCountry implements EnumExt {

    /**
     * The code differs from the constant name in case, for example "Cz" against CZ.
     * findOrReturnNull("CZ") therefore returns null, while findOrReturnNull("Cz") returns CZ.
     */
    CZ(0, "Cz", "Czechia"),
    SK(1, "Sk", "Slovakia"),
    AT(2, "At", "Austria"),
    HU(3, "Hu", "Hungary"),
    PL(4, "Pl", "Poland"),
    DE(5, "De", "Germany"),
    HR(6, "Hr", "Croatia"),
    RO(7, "Ro", "Romania"),
    RU(8, "Ru", "Russian Federation"),
    UA(9, "Ua", "Ukraine"),
    IT(10, "It", "Italy"),
    DK(11, "Dk", "Denmark"),
    ES(12, "Es", "Spain"),
    FI(13, "Fi", "Finland"),
    FR(14, "Fr", "France"),
    GB(15, "Gb", "Great Britain"),
    IS(16, "Is", "Iceland"),
    NL(17, "Nl", "Netherlands"),
    SE(18, "Se", "Sweden"),
    SI(19, "Si", "Slovenia"),
    BG(20, "Bg", "Bulgaria"),
    AL(21, "Al", "Albania"),
    AD(22, "Ad", "Andorra"),
    BE(23, "Be", "Belgium"),
    BY(24, "By", "Belarus"),
    BA(25, "Ba", "Bosnia and Herzegovina"),
    ME(26, "Me", "Montenegro"),
    EE(27, "Ee", "Estonia"),
    IE(28, "Ie", "Ireland"),
    CY(29, "Cy", "Cyprus"),
    LI(30, "Li", "Liechtenstein"),
    LT(31, "Lt", "Lithuania"),
    LV(32, "Lv", "Latvia"),
    LU(33, "Lu", "Luxembourg"),
    MT(34, "Mt", "Malta"),
    MD(35, "Md", "Moldova"),
    MC(36, "Mc", "Monaco"),
    NO(37, "No", "Norway"),
    PT(38, "Pt", "Portugal"),
    GR(39, "Gr", "Greece"),
    SM(40, "Sm", "San Marino"),
    MK(41, "Mk", "North Macedonia"),
    RS(42, "Rs", "Serbia"),
    CH(43, "Ch", "Switzerland"),
    TR(44, "Tr", "Turkey"),
    VA(45, "Va", "Vatican"),
    VN(46, "Vn", "Vietnam"),
    IN(47, "In", "India"),
    US(48, "Us", "United States of America"),
    JP(49, "Jp", "Japan"),
    PK(50, "Pk", "Pakistan"),
    NG(51, "Ng", "Nigeria"),
    BR(52, "Br", "Brazil"),
    BD(53, "Bd", "Bangladesh"),
    CN(54, "Cn", "China"),
    ID(55, "Id", "Indonesia"),
    MX(56, "Mx", "Mexico"),
    OL(57, "Ol", "Olympus"),
    PH(58, "Ph", "Philippines"),
    ET(59, "Et", "Ethiopia"),
    EG(60, "Eg", "Egypt"),
    CD(61, "Cd", "Democratic Republic of the Congo"),
    IR(62, "Ir", "Iran"),
    TH(63, "Th", "Thailand"),
    TZ(64, "Tz", "Tanzania"),
    ZA(65, "Za", "South Africa"),
    MM(66, "Mm", "Myanmar"),
    CO(67, "Co", "Colombia"),
    KR(68, "Kr", "South Korea"),
    KE(69, "Ke", "Kenya"),
    AR(70, "Ar", "Argentina"),
    DZ(71, "Dz", "Algeria"),
    SD(72, "Sd", "Sudan"),
    UG(73, "Ug", "Uganda"),
    IQ(74, "Iq", "Iraq"),
    CA(75, "Ca", "Canada"),
    MA(76, "Ma", "Morocco"),
    UZ(77, "Uz", "Uzbekistan"),
    SA(78, "Sa", "Saudi Arabia"),
    YE(79, "Ye", "Yemen"),
    PE(80, "Pe", "Peru"),
    AO(81, "Ao", "Angola"),
    MY(82, "My", "Malaysia"),
    AF(83, "Af", "Afghanistan"),
    MZ(84, "Mz", "Mozambique"),
    GH(85, "Gh", "Ghana"),
    CI(86, "Ci", "Ivory Coast"),
    NP(87, "Np", "Nepal"),
    VE(88, "Ve", "Venezuela"),
    MG(89, "Mg", "Madagascar"),
    AU(90, "Au", "Australia"),
    KP(91, "Kp", "North Korea"),
    CM(92, "Cm", "Cameroon"),
    NE(93, "Ne", "Niger"),
    TW(94, "Tw", "Taiwan"),
    ML(95, "Ml", "Mali"),
    BF(96, "Bf", "Burkina Faso"),
    LK(97, "Lk", "Sri Lanka"),
    SY(98, "Sy", "Syria"),
    MW(99, "Mw", "Malawi"),
    CL(100, "Cl", "Chile"),
    KZ(101, "Kz", "Kazakhstan"),
    ZM(102, "Zm", "Zambia"),
    EC(103, "Ec", "Ecuador"),
    SO(104, "So", "Somalia"),
    SN(105, "Sn", "Senegal"),
    GT(106, "Gt", "Guatemala"),
    TF(107, "Tf", "French Southern Territories"),
    KH(108, "Kh", "Cambodia"),
    ZW(109, "Zw", "Zimbabwe"),
    SS(110, "Ss", "South Sudan"),
    RW(111, "Rw", "Rwanda"),
    GN(112, "Gn", "Guinea"),
    BI(113, "Bi", "Burundi"),
    BJ(114, "Bj", "Benin"),
    BO(115, "Bo", "Bolivia"),
    TN(116, "Tn", "Tunisia"),
    HT(117, "Ht", "Haiti"),
    JO(118, "Jo", "Jordan"),
    CU(119, "Cu", "Cuba"),
    DO(120, "Do", "Dominican Republic"),
    AZ(121, "Az", "Azerbaijan"),
    IL(122, "Il", "Israel"),
    TJ(123, "Tj", "Tajikistan"),
    HN(124, "Hn", "Honduras"),
    AE(125, "Ae", "United Arab Emirates"),
    SL(126, "Sl", "Sierra Leone"),
    TG(127, "Tg", "Togo"),
    LA(128, "La", "Laos"),
    KG(129, "Kg", "Kyrgyzstan"),
    TM(130, "Tm", "Turkmenistan"),
    LY(131, "Ly", "Libya"),
    SV(132, "Sv", "El Salvador"),
    NI(133, "Ni", "Nicaragua"),
    PY(134, "Py", "Paraguay"),
    CG(135, "Cg", "Congo"),
    SG(136, "Sg", "Singapore"),
    CF(137, "Cf", "Central African Republic"),
    LB(138, "Lb", "Lebanon"),
    PS(139, "Ps", "Palestine"),
    CR(140, "Cr", "Costa Rica"),
    LR(141, "Lr", "Liberia"),
    NZ(142, "Nz", "New Zealand"),
    OM(143, "Om", "Oman"),
    KW(144, "Kw", "Kuwait"),
    MR(145, "Mr", "Mauritania"),
    PA(146, "Pa", "Panama"),
    ER(147, "Er", "Eritrea"),
    GE(148, "Ge", "Georgia"),
    UY(149, "Uy", "Uruguay"),
    MN(150, "Mn", "Mongolia"),
    AM(151, "Am", "Armenia"),
    JM(152, "Jm", "Jamaica"),
    QA(153, "Qa", "Qatar"),
    NA(154, "Na", "Namibia"),
    GM(155, "Gm", "Gambia"),
    BW(156, "Bw", "Botswana"),
    LS(157, "Ls", "Lesotho"),
    GA(158, "Ga", "Gabon"),
    GW(159, "Gw", "Guinea-Bissau"),
    XK(160, "Xk", "Kosovo"),
    BH(161, "Bh", "Bahrain"),
    GQ(162, "Gq", "Equatorial Guinea"),
    TT(163, "Tt", "Trinidad and Tobago"),
    TL(164, "Tl", "Timor-Leste"),
    MU(165, "Mu", "Mauritius"),
    SZ(166, "Sz", "Eswatini"),
    DJ(167, "Dj", "Djibouti"),
    FJ(168, "Fj", "Fiji"),
    BT(169, "Bt", "Bhutan"),
    KM(170, "Km", "Comoros"),
    GY(171, "Gy", "Guyana"),
    SB(172, "Sb", "Solomon Islands"),
    SR(173, "Sr", "Suriname"),
    CV(174, "Cv", "Cabo Verde"),
    BN(175, "Bn", "Brunei"),
    BZ(176, "Bz", "Belize"),
    BS(177, "Bs", "Bahamas"),
    MV(178, "Mv", "Maldives"),
    VU(179, "Vu", "Vanuatu"),
    BB(180, "Bb", "Barbados"),
    /**
     * This description contains non-ASCII letters, so the source must be compiled with the
     * encoding the file is saved in, or the text will be garbled.
     */
    ST(181, "St", "São Tomé and Príncipe"),
    WS(182, "Ws", "Samoa"),
    LC(183, "Lc", "Saint Lucia"),
    KI(184, "Ki", "Kiribati"),
    GD(185, "Gd", "Grenada"),
    VC(186, "Vc", "Saint Vincent and the Grenadines"),
    FM(187, "Fm", "Micronesia"),
    AG(188, "Ag", "Antigua and Barbuda"),
    SC(189, "Sc", "Seychelles"),
    TO(190, "To", "Tonga"),
    DM(191, "Dm", "Dominica"),
    KN(192, "Kn", "Saint Kitts and Nevis"),
    MH(193, "Mh", "Marshall Islands"),
    PW(194, "Pw", "Palau"),
    NR(195, "Nr", "Nauru"),
    TV(196, "Tv", "Tuvalu"),
    PG(197, "Pg", "Papua New Guinea");


    /**
     * The external numeric identifier. It equals the ordinal today only because the constants are
     * declared in id order; inserting a constant mid-list would break that equality but not the
     * ids.
     */
    private final int id;

    private final String code;

    private final String description;

    /**
     * Does a linear scan in declaration order. For example, 0 returns CZ and 197 returns PG, while
     * 198 or -1 return null.
     */
    @Nullable
    public static DocumentCountry findOrReturnNull(int id) {

        for (DocumentCountry e : values()) {

            if (e.id == id) {

                return e;
            }
        }

        return null;
    }

    DocumentCountry(int id, String code, String description) {

        this.id = id;
        this.code = code;
        this.description = description;
    }

    @Override
    public String getCode() {

        return code;
    }

    @Override
    public String getDescription() {

        return description;
    }

    @Override
    public int getId() {

        return id;
    }

    /**
     * Returns the upper-case identifier such as "SK", unlike getCode(), which returns "Sk". Do not
     * use the two interchangeably for lookups.
     */
    @Override
    public String getName() {

        return name();
    }

    @Override
    public int getOrdinal() {

        return ordinal();
    }

    /**
     * Compares the ordinal with 0 instead of testing identity with CZ. It is true for CZ only
     * while CZ is declared first, and moving or inserting a constant before it changes the result.
     */
    @Deprecated
    public boolean isCz() {

        return ordinal() == 0;
    }

    /**
     * Tests ordinal 1, which is SK only while SK stays second in the declaration.
     */
    @Deprecated
    public boolean isSk() {

        return ordinal() == 1;
    }

    /**
     * The match is exact and case-sensitive against the mixed-case codes: "Pl" returns PL, "PL" or
     * "pl" return null, and null returns null because no constant has a null code.
     */
    @Nullable
    public static DocumentCountry findOrReturnNull(String code) {

        for (DocumentCountry e : values()) {

            if (Objects.equals(e.code, code)) {

                return e;
            }
        }

        return null;
    }
}
