/*
 * Lists the document types as enum constants, each carrying a numeric id, a string code and a
 * description, and exposes them through the EnumExt getters. The two static lookups scan values()
 * in declaration order and return the first constant whose id or code matches, or null when none
 * does. The id is stored separately from the ordinal and skips some numbers, so the two values
 * drift apart as the list goes on. Callers that persist or exchange a document type should use the
 * id or the code rather than ordinal(), because ordinal() changes whenever constants are inserted
 * or reordered.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

import java.util.Objects;

public enum DocumentCode implements EnumExt {

    /**
     * Each constant passes its own name as the code, so findOrReturnNull(String) behaves like a
     * name lookup. Unlike valueOf, it returns null instead of throwing when nothing matches.
     */
    IDC1(0, "IDC1", ""),
    IDC2(1, "IDC2", ""),
    DRV(2, "DRV", ""),
    PAS(3, "PAS", ""),
    SK_IDC_2008plus(4, "SK_IDC_2008plus", ""),
    SK_DRV_2004_08_09(5, "SK_DRV_2004_08_09", ""),
    SK_DRV_2013(6, "SK_DRV_2013", ""),
    SK_DRV_2015(7, "SK_DRV_2015", ""),
    SK_PAS_2008_14(8, "SK_PAS_2008_14", ""),
    /**
     * No constant has id 9, so from here on the ordinal and the id differ: SK_DRV_1993 has ordinal
     * 9 but id 10, and findOrReturnNull(9) returns null.
     */
    SK_DRV_1993(10, "SK_DRV_1993", ""),
    PL_IDC_2015(11, "PL_IDC_2015", ""),
    DE_IDC_2010(12, "DE_IDC_2010", ""),
    DE_IDC_2001(13, "DE_IDC_2001", ""),
    HR_IDC_2013_15(14, "HR_IDC_2013_15", ""),
    AT_IDE_2000(15, "AT_IDE_2000", ""),
    HU_IDC_2000_01_12(16, "HU_IDC_2000_01_12", ""),
    HU_IDC_2016(17, "HU_IDC_2016", ""),
    AT_IDC_2002_05_10(18, "AT_IDC_2002_05_10", ""),
    HU_ADD_2012(19, "HU_ADD_2012", ""),
    AT_PAS_2006_14(20, "AT_PAS_2006_14", ""),
    AT_DRV_2006(21, "AT_DRV_2006", ""),
    AT_DRV_2013(22, "AT_DRV_2013", ""),
    CZ_RES_2011_14(23, "CZ_RES_2011_14", ""),
    CZ_RES_2006_T(24, "CZ_RES_2006_T", ""),
    CZ_RES_2006_07(25, "CZ_RES_2006_07", ""),
    CZ_GUN_2014(26, "CZ_GUN_2014", ""),
    HU_PAS_2006_12(27, "HU_PAS_2006_12", ""),
    HU_DRV_2012_13(28, "HU_DRV_2012_13", ""),
    HU_DRV_2012_B(29, "HU_DRV_2012_B", ""),
    EU_EHIC_2004_A(30, "EU_EHIC_2004_A", ""),
    /**
     * Unknown is an ordinary constant. The lookups return it only for id 31 or the code "Unknown";
     * unmatched input yields null, not this constant.
     */
    Unknown(31, "Unknown", ""),
    CZ_GUN_2017(32, "CZ_GUN_2017", ""),
    CZ_RES_2020(33, "CZ_RES_2020", ""),
    PL_IDC_2019(34, "PL_IDC_2019", ""),
    IT_PAS_2006_10(35, "IT_PAS_2006_10", ""),
    INT_ISIC_2008(36, "INT_ISIC_2008", ""),
    DE_PAS(37, "DE_PAS", ""),
    DK_PAS(38, "DK_PAS", ""),
    ES_PAS(39, "ES_PAS", ""),
    FI_PAS(40, "FI_PAS", ""),
    FR_PAS(41, "FR_PAS", ""),
    GB_PAS(42, "GB_PAS", ""),
    IS_PAS(43, "IS_PAS", ""),
    NL_PAS(44, "NL_PAS", ""),
    RO_PAS(45, "RO_PAS", ""),
    SE_PAS(46, "SE_PAS", ""),
    PL_PAS(47, "PL_PAS", ""),
    PL_DRV_2013(48, "PL_DRV_2013", ""),
    CZ_BIRTH(49, "CZ_BIRTH", ""),
    CZ_VEHICLE_I(50, "CZ_VEHICLE_I", ""),
    INT_ISIC_2019(51, "INT_ISIC_2019", ""),
    SI_PAS(52, "SI_PAS", ""),
    SI_IDC(53, "SI_IDC", ""),
    SI_DRV(54, "SI_DRV", ""),
    EU_EHIC_2004_B(55, "EU_EHIC_2004_B", ""),
    PL_IDC_2001_02_13(56, "PL_IDC_2001_02_13", ""),
    IT_IDC_2016(57, "IT_IDC_2016", ""),
    HR_PAS_2009_15(58, "HR_PAS_2009_15", ""),
    HR_DRV_2013(59, "HR_DRV_2013", ""),
    HR_IDC_2003(60, "HR_IDC_2003", ""),
    SI_DRV_2009(61, "SI_DRV_2009", ""),
    BG_PAS_2010(62, "BG_PAS_2010", ""),
    BG_IDC_2010(63, "BG_IDC_2010", ""),
    BG_DRV_2010_13(64, "BG_DRV_2010_13", ""),
    HR_IDC_2021(65, "HR_IDC_2021", ""),
    AT_IDC_2021(66, "AT_IDC_2021", ""),
    DE_PAS_2007(67, "DE_PAS_2007", ""),
    DE_DRV_2013_21(68, "DE_DRV_2013_21", ""),
    DE_DRV_1999_01_04_11(69, "DE_DRV_1999_01_04_11", ""),
    /**
     * Id 70 is skipped here, so from this constant on the id is two above the ordinal.
     */
    FR_IDC_2021(71, "FR_IDC_2021", ""),
    FR_IDC_1988_94(72, "FR_IDC_1988_94", ""),
    ES_PAS_2003_06(73, "ES_PAS_2003_06", ""),
    ES_IDC_2015(74, "ES_IDC_2015", ""),
    ES_IDC_2006(75, "ES_IDC_2006", ""),
    IT_IDC_2004(76, "IT_IDC_2004", ""),
    RO_IDC_2001_06_09_17_21(77, "RO_IDC_2001_06_09_17_21", ""),
    NL_IDC_2014_17_21(78, "NL_IDC_2014_17_21", ""),
    BE_PAS_2014_17_19(79, "BE_PAS_2014_17_19", ""),
    BE_IDC_2013_15(80, "BE_IDC_2013_15", ""),
    BE_IDC_2020_21(81, "BE_IDC_2020_21", ""),
    GR_PAS_2020(82, "GR_PAS_2020", ""),
    PT_PAS_2006_09(83, "PT_PAS_2006_09", ""),
    /**
     * Id 84 is skipped, so from here on the id is three above the ordinal.
     */
    PT_IDC_2007_08_09_15(85, "PT_IDC_2007_08_09_15", ""),
    SE_IDC_2012_21(86, "SE_IDC_2012_21", ""),
    FI_IDC_2017_21(87, "FI_IDC_2017_21", ""),
    IE_PAS_2006_13(88, "IE_PAS_2006_13", ""),
    LT_PAS_2008_09_11_19(89, "LT_PAS_2008_09_11_19", ""),
    LT_IDC_2009_12(90, "LT_IDC_2009_12", ""),
    LV_PAS_2015(91, "LV_PAS_2015", ""),
    LV_PAS_2007(92, "LV_PAS_2007", ""),
    LV_IDC_2012(93, "LV_IDC_2012", ""),
    LV_IDC_2019(94, "LV_IDC_2019", ""),
    EE_PAS_2014(95, "EE_PAS_2014", ""),
    EE_PAS_2021(96, "EE_PAS_2021", ""),
    EE_IDC_2011(97, "EE_IDC_2011", ""),
    EE_IDC_2018_21(98, "EE_IDC_2018_21", ""),
    CY_PAS_2010_20(99, "CY_PAS_2010_20", ""),
    CY_IDC_2000_08(100, "CY_IDC_2000_08", ""),
    CY_IDC_2015_20(101, "CY_IDC_2015_20", ""),
    LU_PAS_2015(102, "LU_PAS_2015", ""),
    LU_IDC_2014_21(103, "LU_IDC_2014_21", ""),
    LU_IDC_2008_13(104, "LU_IDC_2008_13", ""),
    MT_PAS_2008(105, "MT_PAS_2008", ""),
    MT_IDC_2014(106, "MT_IDC_2014", ""),
    PL_PAS_2011(107, "PL_PAS_2011", ""),
    PL_DRV_1999(108, "PL_DRV_1999", ""),
    LT_IDC_2021(109, "LT_IDC_2021", ""),
    UA_PAS_2007_15(110, "UA_PAS_2007_15", ""),
    UA_IDC_2017(111, "UA_IDC_2017", ""),
    EU_VIS_2019(112, "EU_VIS_2019", ""),
    UA_DRV_2016(113, "UA_DRV_2016", ""),
    UA_DRV_2005(114, "UA_DRV_2005", ""),
    UA_DRV_2021(115, "UA_DRV_2021", ""),
    EU_EHIC_2004_C(116, "EU_EHIC_2004_C", ""),
    VN_PAS_2005(117, "VN_PAS_2005", ""),
    NL_DRV_2006(118, "NL_DRV_2006", ""),
    NL_DRV_2013(119, "NL_DRV_2013", ""),
    NL_DRV_2014(120, "NL_DRV_2014", ""),
    AL_PAS_2009(121, "AL_PAS_2009", ""),
    BA_PAS_2014(122, "BA_PAS_2014", ""),
    CH_PAS_2010(123, "CH_PAS_2010", ""),
    ME_PAS_2008(124, "ME_PAS_2008", ""),
    MK_PAS_2007(125, "MK_PAS_2007", ""),
    RS_PAS_2008(126, "RS_PAS_2008", ""),
    NO_PAS_2011_15(127, "NO_PAS_2011_15", ""),
    NO_PAS_2020(128, "NO_PAS_2020", ""),
    GB_PAS_2010_11_15_19(129, "GB_PAS_2010_11_15_19", ""),
    BY_PAS_2006(130, "BY_PAS_2006", ""),
    BY_PAS_2021(131, "BY_PAS_2021", ""),
    MD_PAS_2011_14_18(132, "MD_PAS_2011_14_18", ""),
    IS_PAS_2006(133, "IS_PAS_2006", ""),
    IN_PAS_2000_13(134, "IN_PAS_2000_13", ""),
    TR_PAS_2010(135, "TR_PAS_2010", ""),
    TR_PAS_2018(136, "TR_PAS_2018", ""),
    RO_IDC_2021sep(137, "RO_IDC_2021sep", ""),
    SK_RES_2011(138, "SK_RES_2011", ""),
    SK_RES_2020(139, "SK_RES_2020", ""),
    CZ_BIRTH_A2(140, "CZ_BIRTH_A2", ""),
    CZ_BIRTH_A3(141, "CZ_BIRTH_A3", ""),
    PL_DRV_1999_A2(142, "PL_DRV_1999_A2", ""),
    DE_IDC_2010_A2(143, "DE_IDC_2010_A2", ""),
    DE_IDC_2010_A3(144, "DE_IDC_2010_A3", ""),
    PL_DRV_2013_A2(145, "PL_DRV_2013_A2", ""),
    AT_IDC_2002_05_10_A2(146, "AT_IDC_2002_05_10_A2", ""),
    CY_IDC_2015_20_A2(147, "CY_IDC_2015_20_A2", ""),
    CY_IDC_2000_08_A2(148, "CY_IDC_2000_08_A2", ""),
    CY_PAS_2010_20_A2(149, "CY_PAS_2010_20_A2", ""),
    ES_PAS_2003_06_A2(150, "ES_PAS_2003_06_A2", ""),
    LU_IDC_2008_13_A2(151, "LU_IDC_2008_13_A2", ""),
    NL_IDC_2014_17_21_A2(152, "NL_IDC_2014_17_21_A2", ""),
    CZ_BIRTH_A4(153, "CZ_BIRTH_A4", ""),
    SK_IDC_2022(154, "SK_IDC_2022", ""),
    SE_IDC_2022(155, "SE_IDC_2022", ""),
    SE_PAS_2022(156, "SE_PAS_2022", ""),
    DK_PAS_2021(157, "DK_PAS_2021", ""),
    CH_PAS_2022(158, "CH_PAS_2022", ""),
    VN_PAS_2022(159, "VN_PAS_2022", ""),
    ME_PAS_2008_A2(160, "ME_PAS_2008_A2", ""),
    CZ_RES_2020_A2(161, "CZ_RES_2020_A2", ""),
    OL_IDC_2022(162, "OL_IDC_2022", ""),
    SM_PAS_2006(163, "SM_PAS_2006", ""),
    AD_PAS_2017(164, "AD_PAS_2017", ""),
    BE_PAS_2022(165, "BE_PAS_2022", ""),
    RU_PAS_2006_10(166, "RU_PAS_2006_10", ""),
    TR_PAS_2023(167, "TR_PAS_2023", ""),
    DO_IDC_2014(168, "DO_IDC_2014", ""),
    LI_PAS_2006(169, "LI_PAS_2006", ""),
    VA_PAS_2013(170, "VA_PAS_2013", ""),
    US_PAS_2006(171, "US_PAS_2006", ""),
    JP_PAS_2013(172, "JP_PAS_2013", ""),
    /**
     * Ids rise strictly in declaration order, so each id is unique and the lookup by id can match
     * at most one constant. A new constant needs an unused id as well as an unused code.
     */
    PK_PAS_2022(173, "PK_PAS_2022", "");



    /**
     * The external numeric identifier. It is independent of ordinal() and keeps its value if
     * constants are reordered.
     */
    private final int id;

    private final String code;

    private final String description;

    DocumentCode(int id, String code, String description) {

        this.id = id;
        this.code = code;
        this.description = description;
    }

    /**
     * Does a linear scan over values(), which builds a new array on each call, so the cost grows
     * with the number of constants. For example, 10 returns SK_DRV_1993, while 9, 70, 84, negative
     * ids or ids above 173 return null.
     */
    @Nullable
    public static DocumentCode findOrReturnNull(int id) {

        for (DocumentCode e : values()) {

            if (e.id == id) {

                return e;
            }
        }

        return null;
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
     * Returns the Java constant identifier. For every constant here it equals getCode().
     */
    @Override
    public String getName() {

        return name();
    }

    /**
     * Returns the declaration position, not the id. For example, PK_PAS_2022 has ordinal 170 but
     * id 173, because three ids are skipped.
     */
    @Override
    public int getOrdinal() {

        return ordinal();
    }

    /**
     * Objects.equals makes a null code safe: no constant has a null code, so null returns null.
     * The match is exact and case-sensitive, so "idc1" returns null while "IDC1" returns IDC1.
     */
    @Nullable
    public static DocumentCode findOrReturnNull(String code) {

        for (DocumentCode e : values()) {

            if (Objects.equals(e.code, code)) {

                return e;
            }
        }

        return null;
    }
}
