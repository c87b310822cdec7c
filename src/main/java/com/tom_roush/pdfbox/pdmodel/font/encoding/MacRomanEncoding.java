/*
 * Supplies the Mac OS Roman table of character codes and names as a subclass of Encoding, and
 * reports its PDF name through getCOSObject. During class initialisation the static codeTable is
 * built first. Each row pairs a boxed int code with a String that one of the private static
 * char-array routines produces from a constant int argument and that intern() then makes
 * canonical. INSTANCE is created next, so its constructor can walk the finished table and pass
 * each code and name to a, in row order. The routines share no state: each one XORs its argument
 * into one seed element and derives the rest of a fixed-length array from elements already set,
 * never changing bits above the low six.
 */
package com.tom_roush.pdfbox.pdmodel.font.encoding;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * Mac OS Roman encoding.
 */
public class MacRomanEncoding extends Encoding
{
    // Pairs of a character code and the name registered for it.
    private static final Object[][] codeTable =
    {
            { 65, new String(decodeChars69(1923182995 - 1071315131 + 26)).intern() },
            { 174, new String(decodeChars66(-47 - 1922190738 ^ 0xfe0e4633)).intern() },
            { 231, new String(decodeChars173(375341553 + 653604547 - 122)).intern() },
            { 229, new String(decodeChars90(28 - 332297715 ^ 0xb10808ca)).intern() },
            { 128, new String(decodeChars5(2048928710 - 695641616 + 19)).intern() },
            { 203, new String(decodeChars184(966957672 - 538711728 + 9)).intern() },
            { 129, new String(decodeChars103(35 - 853567167 ^ 0xf3fbee76)).intern() },
            { 204, new String(decodeChars62((0x1d1af6d1 ^ 0xce95813) + 113)).intern() },
            { 66, new String(decodeChars141((0x3d9a273a ^ 0x3c806c3e) + 73)).intern() },
            { 67, new String(decodeChars26(114 - 375343808 ^ 0x8d259909)).intern() },
            { 130, new String(decodeChars126(1353623003 - -344255030 + 91)).intern() },
            { 68, new String(decodeChars61((0x1e70a9c4 ^ 0x5442f1e8) - 18)).intern() },
            { 69, new String(decodeChars7(621896873 - 560310975 - 79)).intern() },
            { 131, new String(decodeChars77(-53 - 344631000 ^ 0x863750ad)).intern() },
            { 230, new String(decodeChars96(1769907182 - 1615591974 - 36)).intern() },
            { 232, new String(decodeChars128((0x60748bab ^ 0x158c60c3) + 78)).intern() },
            { 233, new String(decodeChars9(515995953 - -811420009 + 114)).intern() },
            { 70, new String(decodeChars20(36 - 618872285 ^ 0xe45ebb91)).intern() },
            { 71, new String(decodeChars102(1838040516 - 906826786 + 92)).intern() },
            { 72, new String(decodeChars204((0x2fe7fcf4 ^ 0x6b0fd30e) - 55)).intern() },
            { 73, new String(decodeChars111((0x3f1e963e ^ 0x6fd77c95) - 72)).intern() },
            { 234, new String(decodeChars144(105 - 234660525 ^ 0xd12877f1)).intern() },
            { 235, new String(decodeChars172(1992024723 - 1824101641 - 102)).intern() },
            { 236, new String(decodeChars133((0x5ab0f996 ^ 0x7920f39) - 19)).intern() },
            { 237, new String(decodeChars6(10 - 361916602 ^ 0xdad9b8d0)).intern() },
            { 74, new String(decodeChars58(1069331530 + 76578017 - 65)).intern() },
            { 75, new String(decodeChars70(-101 - 1521484492 ^ 0xb1904718)).intern() },
            { 76, new String(decodeChars52(1549129608 - 7654596 + 51)).intern() },
            { 77, new String(decodeChars165(785685883 - 776158774 + 20)).intern() },
            { 78, new String(decodeChars101(1870169892 - 509416732 - 29)).intern() },
            { 132, new String(decodeChars71(544431884 - -10855012 + 110)).intern() },
            { 79, new String(decodeChars89(1765798432 - 129665488 + 102)).intern() },
            { 206, new String(decodeChars129(463289230 + 436890592 - 22)).intern() },
            { 238, new String(decodeChars207(98 - 1868577464 ^ 0xce29a56e)).intern() },
            { 239, new String(decodeChars143(-5 - 839090965 ^ 0xced534aa)).intern() },
            { 133, new String(decodeChars93(-95 - 945901731 ^ 0xe7458271)).intern() },
            { 241, new String(decodeChars37(1156855877 - 668996904 + 107)).intern() },
            { 175, new String(decodeChars190(187893548 - 99187653 + 114)).intern() },
            { 205, new String(decodeChars136(1226052053 + 397742790 + 90)).intern() },
            { 80, new String(decodeChars158(66 - 41195042 ^ 0xeec5ba94)).intern() },
            { 81, new String(decodeChars53(816005637 + 180752053 - 44)).intern() },
            { 82, new String(decodeChars97(-63 - 2114632377 ^ 0xaf922ca2)).intern() },
            { 83, new String(decodeChars140(-6 - 1970229000 ^ 0x8b324b23)).intern() },
            { 84, new String(decodeChars94((0xa60d09d ^ 0x42d7ac56) - 79)).intern() },
            { 85, new String(decodeChars50((0x77c5d10c ^ 0x4b3abd80) - 100)).intern() },
            { 242, new String(decodeChars87((0x291f334f ^ 0x10db8f4e) - 12)).intern() },
            { 243, new String(decodeChars155(1982327052 - 1304834280 - 6)).intern() },
            { 134, new String(decodeChars57((0x2efe6bc7 ^ 0x5ae4f2b3) - 69)).intern() },
            { 244, new String(decodeChars46(638199620 - -853909277 - 16)).intern() },
            { 86, new String(decodeChars114(735450380 - 637704080 + 94)).intern() },
            { 87, new String(decodeChars15(436928546 + 1327292850 - 10)).intern() },
            { 88, new String(decodeChars137(1349297698 - 99823789 - 18)).intern() },
            { 89, new String(decodeChars139(369063495 - -727466029 - 117)).intern() },
            { 217, new String(decodeChars4((0x7e0c4660 ^ 0x732b467d) - 109)).intern() },
            { 90, new String(decodeChars198(390875098 + 459297901 - 49)).intern() },
            { 97, new String(decodeChars147(852210756 + 692812224 - 40)).intern() },
            { 135, new String(decodeChars56(734999786 - 150599855 + 3)).intern() },
            { 137, new String(decodeChars91(83180109 + 603714569 + 11)).intern() },
            { 171, new String(decodeChars131(621726528 - -918601573 - 13)).intern() },
            { 138, new String(decodeChars151(13 - 573732715 ^ 0xb9ddef90)).intern() },
            { 190, new String(decodeChars55(1368846342 - 1335396070 - 51)).intern() },
            { 136, new String(decodeChars186((0x3d346575 ^ 0x3c1b0d1d) - 93)).intern() },
            { 38, new String(decodeChars199((0x58047e13 ^ 0x7568bdad) - 101)).intern() },
            { 140, new String(decodeChars86(3247284 - -1288295206 + 67)).intern() },
            { 94, new String(decodeChars63((0x4267ebc9 ^ 0x6995b6b8) + 71)).intern() },
            { 126, new String(decodeChars121(1257006746 - 549611762 - 79)).intern() },
            { 42, new String(decodeChars40(665684089 + 1012656418 - 80)).intern() },
            { 64, new String(decodeChars99(1236283439 - 634286956 + 47)).intern() },
            { 139, new String(decodeChars47(377613835 + 1552008111 + 54)).intern() },
            { 98, new String(decodeChars189(1551873040 - -447722772 - 53)).intern() },
            { 92, new String(decodeChars195((0x1374091d ^ 0x7d6fab4e) + 116)).intern() },
            { 124, new String(decodeChars132(867458310 - -936541394 + 73)).intern() },
            { 123, new String(decodeChars35(-93 - 1335891132 ^ 0xdc9d8f1e)).intern() },
            { 125, new String(decodeChars168(-26 - 1214398932 ^ 0x809c09d0)).intern() },
            { 91, new String(decodeChars24((0x465b9604 ^ 0x77add67b) - 43)).intern() },
            { 93, new String(decodeChars191(865145143 - -718604868 + 126)).intern() },
            { 249, new String(decodeChars17((0x1867ab10 ^ 0x20f9c284) + 21)).intern() },
            { 165, new String(decodeChars192(79 - 320607321 ^ 0xe48caa3f)).intern() },
            { 99, new String(decodeChars65(-6 - 690375837 ^ 0xdddcfeff)).intern() },
            { 255, new String(decodeChars74(-60 - 1373587480 ^ 0x821ea888)).intern() },
            { 141, new String(decodeChars197(1863202627 - 833944931 + 38)).intern() },
            { 252, new String(decodeChars73(1280474236 - -138962389 - 119)).intern() },
            { 162, new String(decodeChars44(-67 - 2084872266 ^ 0xa0bf8716)).intern() },
            { 246, new String(decodeChars105(-40 - 1375035220 ^ 0xbb8fc170)).intern() },
            { 58, new String(decodeChars2((0x7f9c498c ^ 0x21bbd48e) - 89)).intern() },
            { 44, new String(decodeChars180((0x60a4e6f8 ^ 0x4af9f988) + 82)).intern() },
            { 169, new String(decodeChars23(1917561250 + 225670075 + 117)).intern() },
            { 219, new String(decodeChars51(22 - 1497121004 ^ 0xbfd9bfe8)).intern() },
            { 100, new String(decodeChars67((0x70e4476b ^ 0x5ab94263) + 11)).intern() },
            { 160, new String(decodeChars64(57 - 615013361 ^ 0xc012e0aa)).intern() },
            { 224, new String(decodeChars135(902256255 - 276128611 - 120)).intern() },
            { 161, new String(decodeChars88(1194681236 - 312018845 + 16)).intern() },
            { 172, new String(decodeChars142(1824835952 - 219120323 - 116)).intern() },
            { 214, new String(decodeChars49(1145176756 - -910594177 + 70)).intern() },
            { 36, new String(decodeChars148(48 - 956483226 ^ 0xba74c365)).intern() },
            { 250, new String(decodeChars182(1488961836 + 573647703 - 81)).intern() },
            { 245, new String(decodeChars176((0x6c9a01f1 ^ 0x219452d1) - 122)).intern() },
            { 101, new String(decodeChars167(89 - 61024372 ^ 0xe1abe0b8)).intern() },
            { 142, new String(decodeChars130((0x79d522a6 ^ 0x37aae2b7) - 40)).intern() },
            { 144, new String(decodeChars152((0x62bb4197 ^ 0x66bfd990) + 113)).intern() },
            { 145, new String(decodeChars92(1984751619 - 1981712248 + 58)).intern() },
            { 143, new String(decodeChars138(-105 - 1986052412 ^ 0xcad80dfa)).intern() },
            { 56, new String(decodeChars157(-57 - 241578870 ^ 0x822d4aa5)).intern() },
            { 201, new String(decodeChars154(900397496 + 31037793 - 73)).intern() },
            { 209, new String(decodeChars109((0x7c56678a ^ 0x346d1b2c) + 23)).intern() },
            { 208, new String(decodeChars146(603689824 + 1400935998 - 127)).intern() },
            { 61, new String(decodeChars116((0x54c023e4 ^ 0x61e5ded6) - 92)).intern() },
            { 33, new String(decodeChars18(-11 - 160124210 ^ 0xc62ef4d9)).intern() },
            { 193, new String(decodeChars178(-67 - 1491068976 ^ 0xb1e190da)).intern() },
            { 102, new String(decodeChars75((0x27aa8f47 ^ 0x45482a01) - 7)).intern() },
            { 222, new String(decodeChars82(1755249666 - 793574825 - 14)).intern() },
            { 53, new String(decodeChars48(42972009 - -1930718571 + 6)).intern() },
            { 223, new String(decodeChars83(925515814 - -496656678 + 46)).intern() },
            { 196, new String(decodeChars100(-50 - 1242948409 ^ 0xe4ea1933)).intern() },
            { 52, new String(decodeChars60((0xc630a96 ^ 0x6425a075) - 14)).intern() },
            { 218, new String(decodeChars113(1621307757 - -24543974 - 43)).intern() },
            { 103, new String(decodeChars159(1006440709 - -674898336 - 67)).intern() },
            { 167, new String(decodeChars150(2014322646 - 27690602 + 9)).intern() },
            { 96, new String(decodeChars21((0x6934e49e ^ 0x552c4ac9) - 40)).intern() },
            { 62, new String(decodeChars104(645449392 - 170323058 - 68)).intern() },
            { 199, new String(decodeChars169(613057703 + 1470947241 + 96)).intern() },
            { 200, new String(decodeChars106((0x6ce1440a ^ 0x6281d6ba) + 118)).intern() },
            { 220, new String(decodeChars163(2125490768 - 910572711 + 66)).intern() },
            { 221, new String(decodeChars12(893047334 - -362781496 - 22)).intern() },
            { 104, new String(decodeChars179(1164401890 + 273254052 - 109)).intern() },
            { 253, new String(decodeChars22(978169282 - -275090622 - 7)).intern() },
            { 45, new String(decodeChars34(-66 - 1614030230 ^ 0xc3e7489e)).intern() },
            { 105, new String(decodeChars193(1787846299 - 1540787969 + 77)).intern() },
            { 146, new String(decodeChars78((0x780fe8cf ^ 0x6dcca631) + 69)).intern() },
            { 148, new String(decodeChars164(-8 - 1570328427 ^ 0xdfe6e3e3)).intern() },
            { 149, new String(decodeChars3(1473075520 - 619774450 + 10)).intern() },
            { 147, new String(decodeChars181(60652167 + 1385617572 + 60)).intern() },
            { 106, new String(decodeChars13(695521356 - -1377220995 + 89)).intern() },
            { 107, new String(decodeChars95(122 - 1524978939 ^ 0x8065a6fa)).intern() },
            { 108, new String(decodeChars33(1602233386 - 1375197404 + 86)).intern() },
            { 60, new String(decodeChars54(1930746402 - 244289748 + 82)).intern() },
            { 194, new String(decodeChars156(314418747 - 201830040 + 126)).intern() },
            { 109, new String(decodeChars171((0x36bec9af ^ 0x60276008) + 118)).intern() },
            { 248, new String(decodeChars76((0x4f1ad2bb ^ 0x1183c855) - 101)).intern() },
            { 181, new String(decodeChars81(2006286253 - 1684793650 + 85)).intern() },
            { 110, new String(decodeChars149(-43 - 740291736 ^ 0xaf66b484)).intern() },
            { 57, new String(decodeChars208(9 - 252005238 ^ 0xa756c567)).intern() },
            { 150, new String(decodeChars10((0xf5c55e8 ^ 0x75dcdb8d) - 41)).intern() },
            { 35, new String(decodeChars124((0x56deb909 ^ 0x3ae42031) + 63)).intern() },
            { 111, new String(decodeChars118((0x4b22147d ^ 0x183da470) - 69)).intern() },
            { 151, new String(decodeChars160(588423104 - -1335027007 - 52)).intern() },
            { 153, new String(decodeChars80(2072391962 - 545897149 - 81)).intern() },
            { 154, new String(decodeChars79(620643394 - 415142324 + 20)).intern() },
            { 207, new String(decodeChars110(-58 - 1020851600 ^ 0xd3e5ad0a)).intern() },
            { 254, new String(decodeChars29(770879553 - -22774090 - 26)).intern() },
            { 152, new String(decodeChars161(1256061292 + 165210834 + 34)).intern() },
            { 49, new String(decodeChars188(69 - 652951773 ^ 0xc63ad6fc)).intern() },
            { 187, new String(decodeChars107(1265845317 - 381484275 - 90)).intern() },
            { 188, new String(decodeChars127(397270178 - -1567557147 - 36)).intern() },
            { 191, new String(decodeChars117(99 - 1638512053 ^ 0xd6dabf3e)).intern() },
            { 155, new String(decodeChars39(334406476 - -1048889427 + 68)).intern() },
            { 112, new String(decodeChars122(109566751 - -2021457762 - 81)).intern() },
            { 166, new String(decodeChars8(1355153644 - 1070853731 + 80)).intern() },
            { 40, new String(decodeChars153(2043708797 - 1491109892 + 45)).intern() },
            { 41, new String(decodeChars162(-78 - 802601500 ^ 0xd004632b)).intern() },
            { 37, new String(decodeChars205(1847683582 - 233713418 + 78)).intern() },
            { 46, new String(decodeChars43(533305487 - 440562257 - 118)).intern() },
            { 225, new String(decodeChars1((0x76111e1b ^ 0x3a32f93a) - 27)).intern() },
            { 228, new String(decodeChars28(149847965 + 1705877750 - 103)).intern() },
            { 43, new String(decodeChars85(1906993507 - 1110246697 + 93)).intern() },
            { 177, new String(decodeChars19((0x17330ef4 ^ 0x4fd3a668) + 79)).intern() },
            { 113, new String(decodeChars194(1264508465 - 95485811 + 103)).intern() },
            { 63, new String(decodeChars202(1761377231 - 202903557 + 6)).intern() },
            { 192, new String(decodeChars185(969276163 + 348905081 + 13)).intern() },
            { 34, new String(decodeChars84((0x7ac65043 ^ 0xcb24c90) + 85)).intern() },
            { 227, new String(decodeChars16(1772004058 - -180737062 - 89)).intern() },
            { 210, new String(decodeChars14(1734442174 - 926079000 + 2)).intern() },
            { 211, new String(decodeChars108(1677101482 - -182814433 + 50)).intern() },
            { 212, new String(decodeChars123(120 - 552757971 ^ 0xee95faa7)).intern() },
            { 213, new String(decodeChars206(54 - 1084795497 ^ 0xa072231b)).intern() },
            { 226, new String(decodeChars201(986295938 + 1101896160 + 58)).intern() },
            { 39, new String(decodeChars38(1952338109 - 47267170 - 26)).intern() },
            { 114, new String(decodeChars72(1085160307 - 223857481 + 46)).intern() },
            { 168, new String(decodeChars42(-6 - 1071056953 ^ 0xa0b127c3)).intern() },
            { 251, new String(decodeChars175(124465718 + 1301014282 + 33)).intern() },
            { 115, new String(decodeChars119(134922147 + 1576325400 + 97)).intern() },
            { 164, new String(decodeChars30(1347675181 + 226718056 - 111)).intern() },
            { 59, new String(decodeChars120(1579573274 - 342409413 - 37)).intern() },
            { 55, new String(decodeChars187(1245101417 - 2806150 + 115)).intern() },
            { 54, new String(decodeChars174(-101 - 585664852 ^ 0xf6c7e502)).intern() },
            { 47, new String(decodeChars125((0x3de12b9d ^ 0x46d2d0ec) + 57)).intern() },
            { 32, new String(decodeChars200(1471836445 - 855521049 + 55)).intern() },
            { 163, new String(decodeChars183((0x2d00d505 ^ 0x62fc2bcd) - 113)).intern() },
            { 116, new String(decodeChars41((0x26c063be ^ 0x5c20cc7e) + 114)).intern() },
            { 51, new String(decodeChars31(-96 - 1125577448 ^ 0xeda1edbb)).intern() },
            { 247, new String(decodeChars27(149036975 - -965541656 - 19)).intern() },
            { 170, new String(decodeChars59(83 - 9115751 ^ 0xa140142e)).intern() },
            { 50, new String(decodeChars203((0x427c8e65 ^ 0x25a7c4fc) - 7)).intern() },
            { 117, new String(decodeChars196(476530238 + 737364540 + 74)).intern() },
            { 156, new String(decodeChars145(15 - 1981219214 ^ 0x9bc10da6)).intern() },
            { 158, new String(decodeChars98(1033504025 - 860507435 - 3)).intern() },
            { 159, new String(decodeChars32(799545642 - -312350002 - 88)).intern() },
            { 157, new String(decodeChars134(137693906 + 660111303 + 70)).intern() },
            { 95, new String(decodeChars115(816033846 + 925422145 - 32)).intern() },
            { 118, new String(decodeChars25(116 - 1843305649 ^ 0xf3f2ee6a)).intern() },
            { 119, new String(decodeChars112(123 - 1969264760 ^ 0x92a006d9)).intern() },
            { 120, new String(decodeChars45((0x37bcd2f0 ^ 0x46e5aa0e) - 3)).intern() },
            { 121, new String(decodeChars68(19518384 - -126345632 + 47)).intern() },
            { 216, new String(decodeChars177(-79 - 1042874367 ^ 0xbc63c472)).intern() },
            { 180, new String(decodeChars36(402694191 - -1135464079 - 11)).intern() },
            { 122, new String(decodeChars11(57904975 - -1975673386 - 85)).intern() },
            { 48, new String(decodeChars170(957961937 - 626234261 + 104)).intern() },
            { 202, new String(decodeChars166(926617720 - -390234655 - 6)).intern() },
    };

    /** The singleton instance. */
    public static final MacRomanEncoding INSTANCE = new MacRomanEncoding();

    /**
     * Public, so callers can build more instances besides INSTANCE; each new instance walks the
     * same shared static table again. Java runs static initialisers in textual order, and
     * codeTable is declared above INSTANCE. That order is what lets this constructor, when it runs
     * for INSTANCE, see a filled table instead of a null one, which would make the for-each loop
     * throw NullPointerException.
     */
    public MacRomanEncoding()
    {
        // Rows are visited in the order they are written, not in ascending code order; the table
        // starts 65, 174, 231, 229. Each row is an Object pair built by autoboxing an int literal
        // and a String.
        for(Object[] e:codeTable)
        {
            // The cast to Integer assumes slot 0 of every row is a boxed int, and a row holding
            // anything else would throw ClassCastException here. toString on the String in slot 1
            // returns that same String.
            a(((Integer) e[0]).intValue(), e[1].toString());
        }
    }

    /**
     * Every instance returns the same COSName constant, so a caller learns which standard encoding
     * this is without reading the table.
     */
    @Override
    public COSBase getCOSObject()
    {
        return COSName.MAC_ROMAN_ENCODING;
    }

    /**
     * Builds a 14-char array seeded at out[0], which is 0xe776 XOR the low 16 bits of in. Every
     * XOR constant below is under 0x20, so all 14 chars match the seed in bits 5 to 15. Chained
     * steps fold together, so out[9] = out[11]^0x6 = out[0]^0x2^0x6 = out[0]^0x4. Three slots,
     * out[7], out[10] and out[12], are each out[11]^0x17 and so come out equal.
     */
    private static char[] decodeChars1(int in) {
        char[] out = new char[14];
        // The char cast keeps only the low 16 bits, so the 0xffff top half of the constant never
        // reaches the result; with any in, out[0] = 0xe776 ^ (in & 0xffff).
        out[0] = (char) (0xffffe776 ^ in);
        out[11] = (char) (out[0] ^ 0x2);
        out[9] = (char) (out[11] ^ 0x6);
        out[3] = (char) (out[0] ^ 0x19);
        out[10] = (char) (out[11] ^ 0x17);
        out[13] = (char) (out[3] ^ 0xd);
        out[12] = (char) (out[11] ^ 0x17);
        out[4] = (char) (out[12] ^ 0xa);
        out[8] = (char) (out[11] ^ 0x1c);
        out[2] = (char) (out[4] ^ 0x1d);
        out[1] = (char) (out[3] ^ 0xc);
        out[7] = (char) (out[11] ^ 0x17);
        out[5] = (char) (out[7] ^ 0x1);
        out[6] = (char) (out[12] ^ 0x6);
        return out;
    }

    /**
     * Returns five chars grown from out[1], which is 0x9cc6 XOR the low 16 bits of in. Folding the
     * chain gives out[4] = out[1]^0x3^0x2 = out[1]^0x1. out[3] = out[2]^0x3 = out[1]^0x3^0x3,
     * which is exactly out[1].
     */
    private static char[] decodeChars2(int in) {
        char[] out = new char[5];
        out[1] = (char) (0xffff9cc6 ^ in);
        out[2] = (char) (out[1] ^ 0x3);
        out[4] = (char) (out[2] ^ 0x2);
        out[0] = (char) (out[1] ^ 0xc);
        out[3] = (char) (out[2] ^ 0x3);
        return out;
    }

    /**
     * Fills nine chars from out[8]. Its constant 0x572b has no high half, so only the low 16 bits
     * of in matter. The chain makes several slots equal: out[0], out[2] and out[7] all equal
     * out[8]^0x1a; out[3] and out[5] both equal out[8]^0x16; and out[6] = out[8]^0x17^0x17 gives
     * back out[8] itself.
     */
    private static char[] decodeChars3(int in) {
        char[] out = new char[9];
        out[8] = (char) (0x572b ^ in);
        out[1] = (char) (out[8] ^ 0x17);
        out[5] = (char) (out[8] ^ 0x16);
        out[4] = (char) (out[1] ^ 0x16);
        out[2] = (char) (out[8] ^ 0x1a);
        out[3] = (char) (out[8] ^ 0x16);
        out[0] = (char) (out[1] ^ 0xd);
        out[7] = (char) (out[8] ^ 0x1a);
        out[6] = (char) (out[1] ^ 0x17);
        return out;
    }

    /**
     * Seeds out[5] with 0xffd5 XOR the low bits of in and builds nine chars from it. out[3] works
     * back to out[5] (0x1a^0x16^0xc = 0), and out[6] equals out[8]. out[7] equals out[2]. out[0] =
     * out[1]^0x3d = out[5]^0x3c, the widest offset here, still below 0x40.
     */
    private static char[] decodeChars4(int in) {
        char[] out = new char[9];
        out[5] = (char) (0xffffffd5 ^ in);
        out[8] = (char) (out[5] ^ 0x16);
        out[2] = (char) (out[8] ^ 0x1a);
        out[3] = (char) (out[2] ^ 0xc);
        out[1] = (char) (out[2] ^ 0xd);
        out[6] = (char) (out[3] ^ 0x16);
        out[7] = (char) (out[1] ^ 0xd);
        out[4] = (char) (out[1] ^ 0x16);
        out[0] = (char) (out[1] ^ 0x3d);
        return out;
    }

    /**
     * Nine chars hang off out[8], seeded with 0x85ba. out[6] = out[8]^0x1^0x1 equals out[8].
     * out[3] and out[5] both come to out[8]^0x16 through out[0], and out[2] = out[8]^0x16^0xc
     * equals out[7] = out[8]^0x1a.
     */
    private static char[] decodeChars5(int in) {
        char[] out = new char[9];
        out[8] = (char) (0xffff85ba ^ in);
        out[4] = (char) (out[8] ^ 0x1);
        out[6] = (char) (out[4] ^ 0x1);
        out[0] = (char) (out[6] ^ 0x32);
        out[3] = (char) (out[0] ^ 0x24);
        out[7] = (char) (out[6] ^ 0x1a);
        out[1] = (char) (out[4] ^ 0x16);
        out[5] = (char) (out[0] ^ 0x24);
        out[2] = (char) (out[5] ^ 0xc);
        return out;
    }

    /**
     * Six chars derived from out[4], seeded with 0x2ff6. Net offsets from the seed are 0x4, 0x11,
     * 0x13, 0x17 and 0x3f for out[2], out[1], out[5], out[3] and out[0], so no two slots coincide.
     */
    private static char[] decodeChars6(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x2ff6 ^ in);
        out[2] = (char) (out[4] ^ 0x4);
        out[1] = (char) (out[4] ^ 0x11);
        out[5] = (char) (out[1] ^ 0x2);
        out[3] = (char) (out[4] ^ 0x17);
        out[0] = (char) (out[2] ^ 0x3b);
        return out;
    }

    /**
     * Yields a one-char array: 0xb9de XOR the low 16 bits of in. The upper 0xffff of the constant
     * is dropped by the cast.
     */
    private static char[] decodeChars7(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffb9de ^ in);
        return out;
    }

    /**
     * Builds nine chars from out[5], seeded with 0x12ab. The 0x0 steps copy slots outright: out[2]
     * equals out[5], and out[6] equals out[3], which itself equals out[1] (out[5]^0x13). out[0]
     * and out[7] both equal out[8]^0x18, which folds to out[5]^0x2.
     */
    private static char[] decodeChars8(int in) {
        char[] out = new char[9];
        out[5] = (char) (0x12ab ^ in);
        out[1] = (char) (out[5] ^ 0x13);
        out[8] = (char) (out[1] ^ 0x9);
        out[2] = (char) (out[5] ^ 0x0);
        out[0] = (char) (out[8] ^ 0x18);
        out[7] = (char) (out[8] ^ 0x18);
        out[4] = (char) (out[1] ^ 0x6);
        out[3] = (char) (out[5] ^ 0x13);
        out[6] = (char) (out[3] ^ 0x0);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0xc37e. Net offsets from the seed are 0x15, 0x37, 0x13,
     * 0x04 and 0x17 for out[1], out[0], out[3], out[4] and out[5], so all six differ.
     */
    private static char[] decodeChars9(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xffffc37e ^ in);
        out[1] = (char) (out[2] ^ 0x15);
        out[0] = (char) (out[1] ^ 0x22);
        out[4] = (char) (out[1] ^ 0x11);
        out[3] = (char) (out[2] ^ 0x13);
        out[5] = (char) (out[0] ^ 0x20);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x8e58, and all offsets stay under 0x20. out[1] =
     * out[4]^0xa^0x1a = out[4]^0x10; out[5] folds to out[4]^0x1; out[2] folds to out[4]^0xd.
     */
    private static char[] decodeChars10(int in) {
        char[] out = new char[6];
        out[4] = (char) (0xffff8e58 ^ in);
        out[0] = (char) (out[4] ^ 0xa);
        out[1] = (char) (out[0] ^ 0x1a);
        out[3] = (char) (out[4] ^ 0x8);
        out[5] = (char) (out[0] ^ 0xb);
        out[2] = (char) (out[3] ^ 0x5);
        return out;
    }

    /**
     * One char, 0xf15e XOR the low 16 bits of in; the sign-extended top of the constant is
     * discarded by the char cast.
     */
    private static char[] decodeChars11(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xfffff15e ^ in);
        return out;
    }

    /**
     * Produces 14 chars from out[5], seeded with 0x6d21, with every constant under 0x20. Several
     * slots coincide: out[2] = out[6]^0x7 folds back to out[5] and out[10] copies it; out[0],
     * out[7] and out[11] all come to out[5]^0xe; and out[3] and out[8] both come to out[5]^0x5.
     */
    private static char[] decodeChars12(int in) {
        char[] out = new char[14];
        out[5] = (char) (0x6d21 ^ in);
        out[12] = (char) (out[5] ^ 0x1);
        out[1] = (char) (out[12] ^ 0x1d);
        out[13] = (char) (out[5] ^ 0x1d);
        out[7] = (char) (out[1] ^ 0x12);
        out[3] = (char) (out[1] ^ 0x19);
        out[6] = (char) (out[12] ^ 0x6);
        out[8] = (char) (out[13] ^ 0x18);
        out[0] = (char) (out[3] ^ 0xb);
        out[11] = (char) (out[13] ^ 0x13);
        out[4] = (char) (out[7] ^ 0x14);
        out[2] = (char) (out[6] ^ 0x7);
        out[10] = (char) (out[2] ^ 0x0);
        out[9] = (char) (out[3] ^ 0x1e);
        return out;
    }

    /**
     * A single char: 0x8a42 XOR the low 16 bits of in.
     */
    private static char[] decodeChars13(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffff8a42 ^ in);
        return out;
    }

    /**
     * Twelve chars from out[7], seeded with 0xa4c4. out[8] = out[11]^0x18 returns to out[7],
     * because out[11] is out[7]^0x18. out[3] equals out[11], and out[4] = out[7]^0x18^0x9 equals
     * out[9] = out[7]^0x9.
     */
    private static char[] decodeChars14(int in) {
        char[] out = new char[12];
        out[7] = (char) (0xffffa4c4 ^ in);
        out[2] = (char) (out[7] ^ 0x3);
        out[9] = (char) (out[7] ^ 0x9);
        out[3] = (char) (out[7] ^ 0x18);
        out[11] = (char) (out[9] ^ 0x11);
        out[1] = (char) (out[11] ^ 0x1);
        out[8] = (char) (out[11] ^ 0x18);
        out[6] = (char) (out[11] ^ 0x16);
        out[5] = (char) (out[6] ^ 0x6);
        out[0] = (char) (out[5] ^ 0x15);
        out[10] = (char) (out[2] ^ 0x9);
        out[4] = (char) (out[8] ^ 0x9);
        return out;
    }

    /**
     * One char computed as 0xe19d XOR the low 16 bits of in.
     */
    private static char[] decodeChars15(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffe19d ^ in);
        return out;
    }

    /**
     * Twelve chars from out[10], seeded with 0x76d4, all offsets under 0x20. out[6] =
     * out[10]^0x1f^0xe equals out[8] = out[10]^0x11. out[11] folds through out[3] and out[5] to
     * out[10]^0x16, the same as out[4].
     */
    private static char[] decodeChars16(int in) {
        char[] out = new char[12];
        out[10] = (char) (0x76d4 ^ in);
        out[2] = (char) (out[10] ^ 0x1c);
        out[8] = (char) (out[10] ^ 0x11);
        out[9] = (char) (out[8] ^ 0x3);
        out[7] = (char) (out[10] ^ 0x1f);
        out[6] = (char) (out[7] ^ 0xe);
        out[5] = (char) (out[8] ^ 0x6);
        out[4] = (char) (out[10] ^ 0x16);
        out[1] = (char) (out[7] ^ 0x19);
        out[3] = (char) (out[5] ^ 0x10);
        out[0] = (char) (out[10] ^ 0x2);
        out[11] = (char) (out[3] ^ 0x11);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0x69cc. out[4] is a plain copy of out[2] via XOR 0x0.
     * out[0] = out[2]^0x17^0x4^0x14 = out[2]^0x7.
     */
    private static char[] decodeChars17(int in) {
        char[] out = new char[5];
        out[2] = (char) (0x69cc ^ in);
        out[1] = (char) (out[2] ^ 0x17);
        out[3] = (char) (out[1] ^ 0x4);
        out[4] = (char) (out[2] ^ 0x0);
        out[0] = (char) (out[3] ^ 0x14);
        return out;
    }

    /**
     * Six chars around out[4], seeded with 0x467b. Net offsets are 0xd for out[3], 0x4 for out[0],
     * 0x2 for out[2], 0xc for out[5] and 0x19 for out[1], all distinct.
     */
    private static char[] decodeChars18(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x467b ^ in);
        out[3] = (char) (out[4] ^ 0xd);
        out[0] = (char) (out[3] ^ 0x9);
        out[2] = (char) (out[4] ^ 0x2);
        out[5] = (char) (out[4] ^ 0xc);
        out[1] = (char) (out[3] ^ 0x14);
        return out;
    }

    /**
     * Nine chars from out[6], seeded with 0xa885. out[8] copies out[3] through XOR 0x0. out[2] =
     * out[3]^0x6 and out[7] = out[8]^0x6 therefore match, both out[6]^0x1b.
     */
    private static char[] decodeChars19(int in) {
        char[] out = new char[9];
        out[6] = (char) (0xffffa885 ^ in);
        out[3] = (char) (out[6] ^ 0x1d);
        out[8] = (char) (out[3] ^ 0x0);
        out[1] = (char) (out[8] ^ 0x1f);
        out[4] = (char) (out[1] ^ 0x1);
        out[0] = (char) (out[8] ^ 0x3);
        out[5] = (char) (out[1] ^ 0x5);
        out[7] = (char) (out[8] ^ 0x6);
        out[2] = (char) (out[3] ^ 0x6);
        return out;
    }

    /**
     * One char: 0x7990 XOR the low 16 bits of in. The constant already fits in 16 bits.
     */
    private static char[] decodeChars20(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x7990 ^ in);
        return out;
    }

    /**
     * Five chars from out[3], seeded with 0xae59. Net offsets are 0x4, 0x17, 0x13 and 0x11 for
     * out[1], out[2], out[4] and out[0].
     */
    private static char[] decodeChars21(int in) {
        char[] out = new char[5];
        out[3] = (char) (0xffffae59 ^ in);
        out[1] = (char) (out[3] ^ 0x4);
        out[2] = (char) (out[3] ^ 0x17);
        out[4] = (char) (out[1] ^ 0x17);
        out[0] = (char) (out[2] ^ 0x6);
        return out;
    }

    /**
     * Twelve chars from out[1], seeded with 0x3a0c. out[6] and out[10] are out[8]^0x19 with out[8]
     * = out[1]^0x19, so both return to out[1]. out[9] = out[1]^0x14 matches out[4] =
     * out[1]^0x19^0xb^0x6. out[11] ends one bit off the seed.
     */
    private static char[] decodeChars22(int in) {
        char[] out = new char[12];
        out[1] = (char) (0x3a0c ^ in);
        out[8] = (char) (out[1] ^ 0x19);
        out[3] = (char) (out[8] ^ 0xb);
        out[4] = (char) (out[3] ^ 0x6);
        out[2] = (char) (out[3] ^ 0x9);
        out[0] = (char) (out[8] ^ 0x4);
        out[10] = (char) (out[8] ^ 0x19);
        out[9] = (char) (out[1] ^ 0x14);
        out[7] = (char) (out[4] ^ 0xc);
        out[6] = (char) (out[8] ^ 0x19);
        out[11] = (char) (out[7] ^ 0x19);
        out[5] = (char) (out[10] ^ 0x7);
        return out;
    }

    /**
     * Nine chars from out[7], seeded with 0x1dba. Folded offsets are 0x18, 0x0b, 0x0f, 0x1c, 0x1a,
     * 0x01, 0x11 and 0x07 for out[2], out[0], out[6], out[8], out[4], out[5], out[3] and out[1],
     * so every slot is distinct.
     */
    private static char[] decodeChars23(int in) {
        char[] out = new char[9];
        out[7] = (char) (0x1dba ^ in);
        out[2] = (char) (out[7] ^ 0x18);
        out[0] = (char) (out[7] ^ 0xb);
        out[6] = (char) (out[2] ^ 0x17);
        out[8] = (char) (out[6] ^ 0x13);
        out[4] = (char) (out[7] ^ 0x1a);
        out[5] = (char) (out[2] ^ 0x19);
        out[3] = (char) (out[4] ^ 0xb);
        out[1] = (char) (out[5] ^ 0x6);
        return out;
    }

    /**
     * Eleven chars from out[0], seeded with 0x4036. out[8] = out[0]^0x9^0xe equals out[5] =
     * out[0]^0x7. out[10] = out[8]^0x11 = out[0]^0x16, the same as out[6].
     */
    private static char[] decodeChars24(int in) {
        char[] out = new char[11];
        out[0] = (char) (0x4036 ^ in);
        out[5] = (char) (out[0] ^ 0x7);
        out[4] = (char) (out[0] ^ 0x9);
        out[6] = (char) (out[4] ^ 0x1f);
        out[3] = (char) (out[4] ^ 0x8);
        out[8] = (char) (out[4] ^ 0xe);
        out[10] = (char) (out[8] ^ 0x11);
        out[1] = (char) (out[10] ^ 0x6);
        out[2] = (char) (out[8] ^ 0x4);
        out[9] = (char) (out[10] ^ 0x12);
        out[7] = (char) (out[2] ^ 0xd);
        return out;
    }

    /**
     * Returns one char, 0x8ddf XOR the low 16 bits of in.
     */
    private static char[] decodeChars25(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffff8ddf ^ in);
        return out;
    }

    /**
     * Returns one char, 0x2cf8 XOR the low 16 bits of in.
     */
    private static char[] decodeChars26(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x2cf8 ^ in);
        return out;
    }

    /**
     * Five chars from out[4], seeded with 0x1ed1. out[2] is out[4]^0x9, out[1] folds to
     * out[4]^0xc, out[3] to out[4]^0x1 and out[0] to out[4]^0x11.
     */
    private static char[] decodeChars27(int in) {
        char[] out = new char[5];
        out[4] = (char) (0x1ed1 ^ in);
        out[2] = (char) (out[4] ^ 0x9);
        out[1] = (char) (out[2] ^ 0x5);
        out[3] = (char) (out[4] ^ 0x1);
        out[0] = (char) (out[2] ^ 0x18);
        return out;
    }

    /**
     * Eleven chars from out[4], seeded with 0x2044, with no repeats. For example out[5] =
     * out[4]^0x1a^0x1d = out[4]^0x7, and out[9] = out[4]^0x1a^0x16^0xa = out[4]^0x6.
     */
    private static char[] decodeChars28(int in) {
        char[] out = new char[11];
        out[4] = (char) (0x2044 ^ in);
        out[2] = (char) (out[4] ^ 0x1a);
        out[6] = (char) (out[4] ^ 0x1d);
        out[5] = (char) (out[2] ^ 0x1d);
        out[10] = (char) (out[2] ^ 0x16);
        out[0] = (char) (out[6] ^ 0x5);
        out[9] = (char) (out[10] ^ 0xa);
        out[7] = (char) (out[6] ^ 0x6);
        out[1] = (char) (out[6] ^ 0x10);
        out[3] = (char) (out[4] ^ 0x1c);
        out[8] = (char) (out[10] ^ 0x5);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x311f. out[0] and out[2] are both out[1]^0x8, where
     * out[1] = out[3]^0x9, so both equal out[3]^0x1.
     */
    private static char[] decodeChars29(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x311f ^ in);
        out[1] = (char) (out[3] ^ 0x9);
        out[2] = (char) (out[1] ^ 0x8);
        out[4] = (char) (out[3] ^ 0xb);
        out[5] = (char) (out[3] ^ 0x5);
        out[0] = (char) (out[1] ^ 0x8);
        return out;
    }

    /**
     * Seven chars from out[3], seeded with 0x5552. Net offsets are 0x1d, 0x11, 0x1b, 0x07, 0x1a
     * and 0x17 for out[4], out[1], out[5], out[0], out[6] and out[2].
     */
    private static char[] decodeChars30(int in) {
        char[] out = new char[7];
        out[3] = (char) (0x5552 ^ in);
        out[4] = (char) (out[3] ^ 0x1d);
        out[1] = (char) (out[4] ^ 0xc);
        out[5] = (char) (out[3] ^ 0x1b);
        out[0] = (char) (out[5] ^ 0x1c);
        out[6] = (char) (out[1] ^ 0xb);
        out[2] = (char) (out[3] ^ 0x17);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0xe171. out[3] = out[1]^0xd = out[4]^0xd^0xd equals
     * out[4]. out[0] folds to out[2]^0x6.
     */
    private static char[] decodeChars31(int in) {
        char[] out = new char[5];
        out[2] = (char) (0xffffe171 ^ in);
        out[4] = (char) (out[2] ^ 0x17);
        out[1] = (char) (out[4] ^ 0xd);
        out[3] = (char) (out[1] ^ 0xd);
        out[0] = (char) (out[3] ^ 0x11);
        return out;
    }

    /**
     * Nine chars from out[5], seeded with 0x2e61. out[6] copies the value of out[8]; out[3] =
     * out[5]^0x16^0x6^0x10 returns to out[5]; out[2] and out[7] both land on out[5]^0xc.
     */
    private static char[] decodeChars32(int in) {
        char[] out = new char[9];
        out[5] = (char) (0x2e61 ^ in);
        out[8] = (char) (out[5] ^ 0x16);
        out[1] = (char) (out[5] ^ 0x1);
        out[6] = (char) (out[5] ^ 0x16);
        out[0] = (char) (out[8] ^ 0x6);
        out[4] = (char) (out[8] ^ 0x1);
        out[3] = (char) (out[0] ^ 0x10);
        out[7] = (char) (out[1] ^ 0xd);
        out[2] = (char) (out[6] ^ 0x1a);
        return out;
    }

    /**
     * One char, 0x4bc8 XOR the low 16 bits of in.
     */
    private static char[] decodeChars33(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x4bc8 ^ in);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x92d3. out[3] is a copy of out[0] through XOR 0x0, both
     * equal to out[4]^0xd.
     */
    private static char[] decodeChars34(int in) {
        char[] out = new char[6];
        out[4] = (char) (0xffff92d3 ^ in);
        out[1] = (char) (out[4] ^ 0x1c);
        out[5] = (char) (out[4] ^ 0xb);
        out[0] = (char) (out[4] ^ 0xd);
        out[3] = (char) (out[0] ^ 0x0);
        out[2] = (char) (out[4] ^ 0x15);
        return out;
    }

    /**
     * Nine chars from out[6], seeded with 0x659c. out[4] copies out[6] outright. out[2] folds to
     * out[6]^0x11^0x15 = out[6]^0x4, and out[3] to out[6]^0x6.
     */
    private static char[] decodeChars35(int in) {
        char[] out = new char[9];
        out[6] = (char) (0x659c ^ in);
        out[7] = (char) (out[6] ^ 0x3);
        out[4] = (char) (out[6] ^ 0x0);
        out[8] = (char) (out[4] ^ 0x11);
        out[1] = (char) (out[7] ^ 0x14);
        out[0] = (char) (out[7] ^ 0x4);
        out[5] = (char) (out[4] ^ 0x9);
        out[2] = (char) (out[8] ^ 0x15);
        out[3] = (char) (out[7] ^ 0x5);
        return out;
    }

    /**
     * Three chars: out[0] is 0x6eca XOR the low 16 bits of in, and the other two are out[0]^0x1c
     * and out[0]^0x17.
     */
    private static char[] decodeChars36(int in) {
        char[] out = new char[3];
        out[0] = (char) (0x6eca ^ in);
        out[1] = (char) (out[0] ^ 0x1c);
        out[2] = (char) (out[0] ^ 0x17);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x23fe. out[0] = out[4]^0x39 is the widest offset, below
     * 0x40. out[2] = out[4]^0x17^0x6^0x15 folds to out[4]^0x4.
     */
    private static char[] decodeChars37(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x23fe ^ in);
        out[0] = (char) (out[4] ^ 0x39);
        out[3] = (char) (out[4] ^ 0x17);
        out[1] = (char) (out[3] ^ 0x6);
        out[2] = (char) (out[1] ^ 0x15);
        out[5] = (char) (out[4] ^ 0x13);
        return out;
    }

    /**
     * Eleven chars from out[0], seeded with 0x1330. out[4] and out[10] are both out[3]^0x11 and so
     * equal out[0]^0x14. out[5] folds to out[0]^0x4^0x1a^0x1c = out[0]^0x2.
     */
    private static char[] decodeChars38(int in) {
        char[] out = new char[11];
        out[0] = (char) (0x1330 ^ in);
        out[8] = (char) (out[0] ^ 0x16);
        out[6] = (char) (out[8] ^ 0xe);
        out[1] = (char) (out[0] ^ 0x4);
        out[9] = (char) (out[0] ^ 0x1d);
        out[2] = (char) (out[1] ^ 0x1a);
        out[7] = (char) (out[9] ^ 0x2);
        out[3] = (char) (out[8] ^ 0x13);
        out[10] = (char) (out[3] ^ 0x11);
        out[5] = (char) (out[2] ^ 0x1c);
        out[4] = (char) (out[3] ^ 0x11);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x6b8f. out[1] = out[0]^0x1b = out[3]^0x3^0x1b =
     * out[3]^0x18; the others are direct offsets of out[3].
     */
    private static char[] decodeChars39(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x6b8f ^ in);
        out[5] = (char) (out[3] ^ 0x9);
        out[2] = (char) (out[3] ^ 0x5);
        out[4] = (char) (out[3] ^ 0x8);
        out[0] = (char) (out[3] ^ 0x3);
        out[1] = (char) (out[0] ^ 0x1b);
        return out;
    }

    /**
     * Eight chars from out[2], seeded with 0x713f. out[1] = out[5]^0x1a undoes the 0x1a that made
     * out[5] from out[6], so out[1] equals out[6] = out[2]^0x7.
     */
    private static char[] decodeChars40(int in) {
        char[] out = new char[8];
        out[2] = (char) (0x713f ^ in);
        out[7] = (char) (out[2] ^ 0x1f);
        out[6] = (char) (out[2] ^ 0x7);
        out[0] = (char) (out[6] ^ 0x12);
        out[5] = (char) (out[6] ^ 0x1a);
        out[3] = (char) (out[0] ^ 0x4);
        out[4] = (char) (out[0] ^ 0x13);
        out[1] = (char) (out[5] ^ 0x1a);
        return out;
    }

    /**
     * One char, 0xb046 XOR the low 16 bits of in.
     */
    private static char[] decodeChars41(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffb046 ^ in);
        return out;
    }

    /**
     * Ten chars from out[9], seeded with 0xd066. out[1], out[6] and out[8] all come to out[9]^0x1.
     * out[0] = out[9]^0x3^0x15 matches out[7] = out[9]^0x1^0x17, both out[9]^0x16.
     */
    private static char[] decodeChars42(int in) {
        char[] out = new char[10];
        out[9] = (char) (0xffffd066 ^ in);
        out[6] = (char) (out[9] ^ 0x1);
        out[5] = (char) (out[9] ^ 0x10);
        out[3] = (char) (out[9] ^ 0xd);
        out[2] = (char) (out[9] ^ 0x3);
        out[1] = (char) (out[5] ^ 0x11);
        out[7] = (char) (out[6] ^ 0x17);
        out[0] = (char) (out[2] ^ 0x15);
        out[8] = (char) (out[5] ^ 0x11);
        out[4] = (char) (out[0] ^ 0x1);
        return out;
    }

    /**
     * Six chars from out[5], seeded with 0x25ac. out[1] = out[5]^0x14^0x15 sits one bit off the
     * seed; out[3] folds to out[5]^0xd and out[4] to out[5]^0xb.
     */
    private static char[] decodeChars43(int in) {
        char[] out = new char[6];
        out[5] = (char) (0x25ac ^ in);
        out[0] = (char) (out[5] ^ 0x14);
        out[1] = (char) (out[0] ^ 0x15);
        out[3] = (char) (out[1] ^ 0xc);
        out[2] = (char) (out[5] ^ 0x16);
        out[4] = (char) (out[0] ^ 0x1f);
        return out;
    }

    /**
     * Four chars from out[2], seeded with 0xd80b. out[0] = out[2]^0xd, out[1] = out[0]^0x6 =
     * out[2]^0xb, and out[3] = out[2]^0x1a.
     */
    private static char[] decodeChars44(int in) {
        char[] out = new char[4];
        out[2] = (char) (0xffffd80b ^ in);
        out[0] = (char) (out[2] ^ 0xd);
        out[1] = (char) (out[0] ^ 0x6);
        out[3] = (char) (out[2] ^ 0x1a);
        return out;
    }

    /**
     * One char: 0x7883 XOR the low 16 bits of in.
     */
    private static char[] decodeChars45(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x7883 ^ in);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0xc623. out[0] = out[2]^0x13^0x34 = out[2]^0x27, and
     * out[4] = out[0]^0x23 brings it back to out[2]^0x4.
     */
    private static char[] decodeChars46(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xffffc623 ^ in);
        out[1] = (char) (out[2] ^ 0x15);
        out[3] = (char) (out[2] ^ 0x13);
        out[0] = (char) (out[3] ^ 0x34);
        out[4] = (char) (out[0] ^ 0x23);
        out[5] = (char) (out[2] ^ 0x17);
        return out;
    }

    /**
     * Six chars from out[5], seeded with 0xb195. out[0] folds through out[1] and out[2] to
     * out[5]^0xc^0x1d^0x15 = out[5]^0x4; all six slots differ.
     */
    private static char[] decodeChars47(int in) {
        char[] out = new char[6];
        out[5] = (char) (0xffffb195 ^ in);
        out[2] = (char) (out[5] ^ 0xc);
        out[4] = (char) (out[5] ^ 0x1);
        out[3] = (char) (out[4] ^ 0x8);
        out[1] = (char) (out[2] ^ 0x1d);
        out[0] = (char) (out[1] ^ 0x15);
        return out;
    }

    /**
     * Four chars from out[3], seeded with 0x20bf. out[1] = out[3]^0x13^0x1f = out[3]^0xc, and
     * out[0] = out[3]^0x3.
     */
    private static char[] decodeChars48(int in) {
        char[] out = new char[4];
        out[3] = (char) (0x20bf ^ in);
        out[2] = (char) (out[3] ^ 0x13);
        out[1] = (char) (out[2] ^ 0x1f);
        out[0] = (char) (out[3] ^ 0x3);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x931f. out[1] and out[3] are both out[4]^0xd. out[0] =
     * out[3]^0xd cancels back to out[4]. out[5] ends at out[4]^0x1.
     */
    private static char[] decodeChars49(int in) {
        char[] out = new char[6];
        out[4] = (char) (0xffff931f ^ in);
        out[1] = (char) (out[4] ^ 0xd);
        out[3] = (char) (out[4] ^ 0xd);
        out[0] = (char) (out[3] ^ 0xd);
        out[5] = (char) (out[1] ^ 0xc);
        out[2] = (char) (out[4] ^ 0x12);
        return out;
    }

    /**
     * One char, 0x6c7d XOR the low 16 bits of in.
     */
    private static char[] decodeChars50(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x6c7d ^ in);
        return out;
    }

    /**
     * Eight chars from out[4]. The seed constant 0xa7 has only eight bits, so the upper byte of
     * every char comes straight from bits 8 to 15 of in. out[3] copies out[2], and out[0] =
     * out[4]^0xb^0x1c^0x11 equals out[6] = out[4]^0x6.
     */
    private static char[] decodeChars51(int in) {
        char[] out = new char[8];
        out[4] = (char) (0xa7 ^ in);
        out[6] = (char) (out[4] ^ 0x6);
        out[5] = (char) (out[4] ^ 0xb);
        out[2] = (char) (out[5] ^ 0x1c);
        out[0] = (char) (out[2] ^ 0x11);
        out[1] = (char) (out[2] ^ 0x7);
        out[3] = (char) (out[2] ^ 0x0);
        out[7] = (char) (out[3] ^ 0xb);
        return out;
    }

    /**
     * One char, 0x0abb XOR the low 16 bits of in.
     */
    private static char[] decodeChars52(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xabb ^ in);
        return out;
    }

    /**
     * One char, 0x50df XOR the low 16 bits of in.
     */
    private static char[] decodeChars53(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x50df ^ in);
        return out;
    }

    /**
     * Four chars from out[2], seeded with 0x49d3. out[3] copies out[2] through XOR 0x0, out[1] is
     * out[2]^0x16 and out[0] is out[2]^0x1f.
     */
    private static char[] decodeChars54(int in) {
        char[] out = new char[4];
        out[2] = (char) (0x49d3 ^ in);
        out[3] = (char) (out[2] ^ 0x0);
        out[1] = (char) (out[3] ^ 0x16);
        out[0] = (char) (out[2] ^ 0x1f);
        return out;
    }

    /**
     * Two chars: out[1] is 0x6888 XOR the low 16 bits of in, and out[0] flips bit 2 of it.
     */
    private static char[] decodeChars55(int in) {
        char[] out = new char[2];
        out[1] = (char) (0x6888 ^ in);
        out[0] = (char) (out[1] ^ 0x4);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x3c5f. out[0] = out[4]^0x15 with out[4] = out[1]^0x15,
     * so out[0] equals out[1]. out[5], out[3] and out[2] then sit at offsets 0x4, 0x14 and 0x2.
     */
    private static char[] decodeChars56(int in) {
        char[] out = new char[6];
        out[1] = (char) (0x3c5f ^ in);
        out[4] = (char) (out[1] ^ 0x15);
        out[0] = (char) (out[4] ^ 0x15);
        out[5] = (char) (out[0] ^ 0x4);
        out[3] = (char) (out[4] ^ 0x1);
        out[2] = (char) (out[0] ^ 0x2);
        return out;
    }

    /**
     * Nine chars from out[3], seeded with 0x994a. out[2] and out[7] are both out[3]^0xc. out[5] =
     * out[4]^0x17 returns to out[3], and out[6] = out[5]^0x16 equals out[8]. out[0] reaches offset
     * 0x30 through out[1].
     */
    private static char[] decodeChars57(int in) {
        char[] out = new char[9];
        out[3] = (char) (0xffff994a ^ in);
        out[7] = (char) (out[3] ^ 0xc);
        out[4] = (char) (out[3] ^ 0x17);
        out[2] = (char) (out[3] ^ 0xc);
        out[1] = (char) (out[7] ^ 0xd);
        out[5] = (char) (out[4] ^ 0x17);
        out[8] = (char) (out[3] ^ 0x16);
        out[0] = (char) (out[1] ^ 0x31);
        out[6] = (char) (out[5] ^ 0x16);
        return out;
    }

    /**
     * One char: 0x30a0 XOR the low 16 bits of in.
     */
    private static char[] decodeChars58(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x30a0 ^ in);
        return out;
    }

    /**
     * Nine chars from out[1], seeded with 0xf3b0. out[7] = out[5]^0x1f undoes out[5] = out[1]^0x1f
     * and so equals out[1]; out[2] copies out[6] via XOR 0x0.
     */
    private static char[] decodeChars59(int in) {
        char[] out = new char[9];
        out[1] = (char) (0xfffff3b0 ^ in);
        out[5] = (char) (out[1] ^ 0x1f);
        out[6] = (char) (out[5] ^ 0xc);
        out[2] = (char) (out[6] ^ 0x0);
        out[7] = (char) (out[5] ^ 0x1f);
        out[0] = (char) (out[2] ^ 0x15);
        out[4] = (char) (out[6] ^ 0x4);
        out[8] = (char) (out[6] ^ 0xa);
        out[3] = (char) (out[5] ^ 0x9);
        return out;
    }

    /**
     * Four chars from out[2], seeded with 0xaaa0. out[3] = out[2]^0x1a^0x1d = out[2]^0x7, and
     * out[0] = out[2]^0x13.
     */
    private static char[] decodeChars60(int in) {
        char[] out = new char[4];
        out[2] = (char) (0xffffaaa0 ^ in);
        out[1] = (char) (out[2] ^ 0x1a);
        out[3] = (char) (out[1] ^ 0x1d);
        out[0] = (char) (out[2] ^ 0x13);
        return out;
    }

    /**
     * One char, 0x585e XOR the low 16 bits of in.
     */
    private static char[] decodeChars61(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x585e ^ in);
        return out;
    }

    /**
     * Six chars from out[5], seeded with 0xaf56. out[0] is out[5]^0x24; out[4] and out[3] come
     * through out[2] as out[5]^0x1 and out[5]^0x9.
     */
    private static char[] decodeChars62(int in) {
        char[] out = new char[6];
        out[5] = (char) (0xffffaf56 ^ in);
        out[0] = (char) (out[5] ^ 0x24);
        out[1] = (char) (out[5] ^ 0x11);
        out[2] = (char) (out[5] ^ 0xc);
        out[4] = (char) (out[2] ^ 0xd);
        out[3] = (char) (out[2] ^ 0x5);
        return out;
    }

    /**
     * Eleven chars from out[5], seeded with 0x5ddb. XOR 0x0 makes out[2] a copy of out[5], and
     * out[8] = out[3]^0xa returns to it as well. out[3], out[4] and out[6] are all out[5]^0xa, so
     * the array holds only seven distinct values.
     */
    private static char[] decodeChars63(int in) {
        char[] out = new char[11];
        out[5] = (char) (0x5ddb ^ in);
        out[6] = (char) (out[5] ^ 0xa);
        out[2] = (char) (out[5] ^ 0x0);
        out[3] = (char) (out[2] ^ 0xa);
        out[4] = (char) (out[5] ^ 0xa);
        out[0] = (char) (out[3] ^ 0x8);
        out[9] = (char) (out[5] ^ 0x16);
        out[1] = (char) (out[6] ^ 0x1a);
        out[7] = (char) (out[2] ^ 0x11);
        out[10] = (char) (out[3] ^ 0x4);
        out[8] = (char) (out[3] ^ 0xa);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x4483. out[2] = out[1]^0x13^0x17^0x2 and out[3] =
     * out[1]^0x13^0x15 both reduce to out[1]^0x6, so they are equal.
     */
    private static char[] decodeChars64(int in) {
        char[] out = new char[6];
        out[1] = (char) (0x4483 ^ in);
        out[5] = (char) (out[1] ^ 0x13);
        out[4] = (char) (out[5] ^ 0x17);
        out[2] = (char) (out[4] ^ 0x2);
        out[0] = (char) (out[1] ^ 0x5);
        out[3] = (char) (out[5] ^ 0x15);
        return out;
    }

    /**
     * One char, 0x4dc1 XOR the low 16 bits of in.
     */
    private static char[] decodeChars65(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x4dc1 ^ in);
        return out;
    }

    /**
     * Two chars: out[1] is 0xf449 XOR the low 16 bits of in, and out[0] is out[1]^0x4.
     */
    private static char[] decodeChars66(int in) {
        char[] out = new char[2];
        out[1] = (char) (0xfffff449 ^ in);
        out[0] = (char) (out[1] ^ 0x4);
        return out;
    }

    /**
     * One char, 0x0577 XOR the low 16 bits of in.
     */
    private static char[] decodeChars67(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x577 ^ in);
        return out;
    }

    /**
     * One char, 0xb506 XOR the low 16 bits of in.
     */
    private static char[] decodeChars68(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffb506 ^ in);
        return out;
    }

    /**
     * One char, 0x78b3 XOR the low 16 bits of in.
     */
    private static char[] decodeChars69(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x78b3 ^ in);
        return out;
    }

    /**
     * One char, 0xbb9c XOR the low 16 bits of in.
     */
    private static char[] decodeChars70(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffbb9c ^ in);
        return out;
    }

    /**
     * Six chars from out[5]. Its 0x01bb constant leaves bits 9 to 15 exactly as in supplies them.
     * out[0] = out[5]^0x2b is the widest offset; the rest fold to 0x1, 0x9, 0x11 and 0xc.
     */
    private static char[] decodeChars71(int in) {
        char[] out = new char[6];
        out[5] = (char) (0x1bb ^ in);
        out[4] = (char) (out[5] ^ 0x1);
        out[3] = (char) (out[4] ^ 0x8);
        out[1] = (char) (out[4] ^ 0x10);
        out[0] = (char) (out[5] ^ 0x2b);
        out[2] = (char) (out[1] ^ 0x1d);
        return out;
    }

    /**
     * One char, 0x702a XOR the low 16 bits of in.
     */
    private static char[] decodeChars72(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x702a ^ in);
        return out;
    }

    /**
     * Seven chars from out[6], seeded with 0xe1bb. out[4] = out[6]^0x4^0x1^0x8 and out[5] =
     * out[6]^0x4^0x6^0xf both come to out[6]^0xd, so they match.
     */
    private static char[] decodeChars73(int in) {
        char[] out = new char[7];
        out[6] = (char) (0xffffe1bb ^ in);
        out[1] = (char) (out[6] ^ 0x4);
        out[0] = (char) (out[1] ^ 0x6);
        out[2] = (char) (out[1] ^ 0x1);
        out[4] = (char) (out[2] ^ 0x8);
        out[3] = (char) (out[6] ^ 0x8);
        out[5] = (char) (out[0] ^ 0xf);
        return out;
    }

    /**
     * Five chars from out[4], seeded with 0x1f4a. out[1] = out[4]^0x1^0xe = out[4]^0xf; out[3],
     * out[2] and out[0] are direct offsets 0x1, 0x1c and 0xd.
     */
    private static char[] decodeChars74(int in) {
        char[] out = new char[5];
        out[4] = (char) (0x1f4a ^ in);
        out[3] = (char) (out[4] ^ 0x1);
        out[2] = (char) (out[4] ^ 0x1c);
        out[1] = (char) (out[3] ^ 0xe);
        out[0] = (char) (out[4] ^ 0xd);
        return out;
    }

    /**
     * One char, 0xa559 XOR the low 16 bits of in.
     */
    private static char[] decodeChars75(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffa559 ^ in);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x1ae8. out[4] folds to out[1]^0xe, out[5] to out[1]^0xf
     * and out[0] to out[1]^0xc; no two slots coincide.
     */
    private static char[] decodeChars76(int in) {
        char[] out = new char[6];
        out[1] = (char) (0x1ae8 ^ in);
        out[3] = (char) (out[1] ^ 0x13);
        out[4] = (char) (out[3] ^ 0x1d);
        out[2] = (char) (out[1] ^ 0x2);
        out[5] = (char) (out[2] ^ 0xd);
        out[0] = (char) (out[3] ^ 0x1f);
        return out;
    }

    /**
     * Six chars from out[5], seeded with 0x083b. out[0] flips bit 5 with 0x20, and out[4] =
     * out[0]^0x31 folds to out[5]^0x11.
     */
    private static char[] decodeChars77(int in) {
        char[] out = new char[6];
        out[5] = (char) (0x83b ^ in);
        out[0] = (char) (out[5] ^ 0x20);
        out[2] = (char) (out[5] ^ 0x6);
        out[1] = (char) (out[5] ^ 0x4);
        out[4] = (char) (out[0] ^ 0x31);
        out[3] = (char) (out[5] ^ 0x10);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0x4f20. out[1] = out[2]^0xa^0x8 = out[2]^0x2, out[5]
     * folds to out[2]^0x6 and out[3] to out[2]^0x16.
     */
    private static char[] decodeChars78(int in) {
        char[] out = new char[6];
        out[2] = (char) (0x4f20 ^ in);
        out[4] = (char) (out[2] ^ 0x17);
        out[0] = (char) (out[2] ^ 0xa);
        out[1] = (char) (out[0] ^ 0x8);
        out[5] = (char) (out[4] ^ 0x11);
        out[3] = (char) (out[0] ^ 0x1c);
        return out;
    }

    /**
     * Nine chars from out[1], seeded with 0xb2c6. out[3] and out[5] both fold to out[1]^0x1,
     * out[8] repeats out[6] = out[1]^0x17, and out[7] copies out[2] through XOR 0x0.
     */
    private static char[] decodeChars79(int in) {
        char[] out = new char[9];
        out[1] = (char) (0xffffb2c6 ^ in);
        out[6] = (char) (out[1] ^ 0x17);
        out[3] = (char) (out[6] ^ 0x16);
        out[2] = (char) (out[1] ^ 0xd);
        out[5] = (char) (out[2] ^ 0xc);
        out[8] = (char) (out[1] ^ 0x17);
        out[7] = (char) (out[2] ^ 0x0);
        out[0] = (char) (out[1] ^ 0xb);
        out[4] = (char) (out[5] ^ 0x17);
        return out;
    }

    /**
     * Eleven chars from out[7], seeded with 0x766a. out[1] = out[7]^0x3^0x8^0xe lands on
     * out[7]^0x5, the same as out[4]; the other slots all differ.
     */
    private static char[] decodeChars80(int in) {
        char[] out = new char[11];
        out[7] = (char) (0x766a ^ in);
        out[9] = (char) (out[7] ^ 0x3);
        out[4] = (char) (out[7] ^ 0x5);
        out[0] = (char) (out[9] ^ 0xa);
        out[5] = (char) (out[7] ^ 0x13);
        out[3] = (char) (out[4] ^ 0x11);
        out[2] = (char) (out[4] ^ 0xa);
        out[8] = (char) (out[2] ^ 0x5);
        out[6] = (char) (out[9] ^ 0x8);
        out[10] = (char) (out[3] ^ 0xa);
        out[1] = (char) (out[6] ^ 0xe);
        return out;
    }

    /**
     * Two chars: out[0] is 0x96bd XOR the low 16 bits of in, and out[1] is out[0]^0x18.
     */
    private static char[] decodeChars81(int in) {
        char[] out = new char[2];
        out[0] = (char) (0xffff96bd ^ in);
        out[1] = (char) (out[0] ^ 0x18);
        return out;
    }

    /**
     * Two chars: out[1] is 0xfe22 XOR the low 16 bits of in, and out[0] is out[1]^0xf.
     */
    private static char[] decodeChars82(int in) {
        char[] out = new char[2];
        out[1] = (char) (0xfffffe22 ^ in);
        out[0] = (char) (out[1] ^ 0xf);
        return out;
    }

    /**
     * Two chars: out[1] is 0xa116 XOR the low 16 bits of in, and out[0] is out[1]^0xa.
     */
    private static char[] decodeChars83(int in) {
        char[] out = new char[2];
        out[1] = (char) (0xffffa116 ^ in);
        out[0] = (char) (out[1] ^ 0xa);
        return out;
    }

    /**
     * Eight chars from out[3], seeded with 0x1d5c. Via out[4] = out[3]^0x11, out[7], out[2] and
     * out[1] land at offsets 0x18, 0x1b and 0x1; out[6] reaches 0x16 through out[0].
     */
    private static char[] decodeChars84(int in) {
        char[] out = new char[8];
        out[3] = (char) (0x1d5c ^ in);
        out[4] = (char) (out[3] ^ 0x11);
        out[0] = (char) (out[3] ^ 0x5);
        out[7] = (char) (out[4] ^ 0x9);
        out[2] = (char) (out[4] ^ 0xa);
        out[5] = (char) (out[3] ^ 0x10);
        out[1] = (char) (out[4] ^ 0x10);
        out[6] = (char) (out[0] ^ 0x13);
        return out;
    }

    /**
     * Four chars from out[2], seeded with 0x64e2. Folding gives out[0] = out[2]^0x5, out[1] =
     * out[2]^0x19 and out[3] = out[2]^0x6.
     */
    private static char[] decodeChars85(int in) {
        char[] out = new char[4];
        out[2] = (char) (0x64e2 ^ in);
        out[0] = (char) (out[2] ^ 0x5);
        out[1] = (char) (out[0] ^ 0x1c);
        out[3] = (char) (out[1] ^ 0x1f);
        return out;
    }

    /**
     * Five chars from out[0], seeded with 0x607c. The chain through out[2] and out[1] puts out[3],
     * out[1] and out[4] at offsets 0xf, 0x13 and 0x6.
     */
    private static char[] decodeChars86(int in) {
        char[] out = new char[5];
        out[0] = (char) (0x607c ^ in);
        out[2] = (char) (out[0] ^ 0x8);
        out[3] = (char) (out[2] ^ 0x7);
        out[1] = (char) (out[2] ^ 0x1b);
        out[4] = (char) (out[1] ^ 0x15);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0xbb81. out[0] = out[3]^0x20 folds to out[4]^0x21, and
     * out[1] = out[0]^0x34 to out[4]^0x15.
     */
    private static char[] decodeChars87(int in) {
        char[] out = new char[6];
        out[4] = (char) (0xffffbb81 ^ in);
        out[3] = (char) (out[4] ^ 0x1);
        out[2] = (char) (out[4] ^ 0x17);
        out[5] = (char) (out[2] ^ 0x6);
        out[0] = (char) (out[3] ^ 0x20);
        out[1] = (char) (out[0] ^ 0x34);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x5c75. out[1] and out[5] are both out[3]^0x17, and
     * out[4] copies out[5], so three slots hold the same char.
     */
    private static char[] decodeChars88(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x5c75 ^ in);
        out[0] = (char) (out[3] ^ 0x16);
        out[1] = (char) (out[3] ^ 0x17);
        out[5] = (char) (out[3] ^ 0x17);
        out[4] = (char) (out[5] ^ 0x0);
        out[2] = (char) (out[4] ^ 0x2);
        return out;
    }

    /**
     * One char, 0x68f9 XOR the low 16 bits of in.
     */
    private static char[] decodeChars89(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x68f9 ^ in);
        return out;
    }

    /**
     * Eleven chars from out[8], seeded with 0x828f. out[4] = out[10]^0x1b folds to out[8]^0xf and
     * so matches out[1]. out[0] reaches 0x2d, still inside the low six bits.
     */
    private static char[] decodeChars90(int in) {
        char[] out = new char[11];
        out[8] = (char) (0xffff828f ^ in);
        out[7] = (char) (out[8] ^ 0xa);
        out[1] = (char) (out[7] ^ 0x5);
        out[3] = (char) (out[8] ^ 0x1e);
        out[6] = (char) (out[1] ^ 0xe);
        out[10] = (char) (out[6] ^ 0x15);
        out[2] = (char) (out[1] ^ 0xa);
        out[0] = (char) (out[7] ^ 0x27);
        out[9] = (char) (out[2] ^ 0xc);
        out[4] = (char) (out[10] ^ 0x1b);
        out[5] = (char) (out[3] ^ 0x7);
        return out;
    }

    /**
     * Eleven chars from out[2], seeded with 0x2e08. out[1] = out[0]^0x2 = out[2]^0x8^0x2 equals
     * out[4] = out[2]^0xa; the rest are distinct.
     */
    private static char[] decodeChars91(int in) {
        char[] out = new char[11];
        out[2] = (char) (0x2e08 ^ in);
        out[8] = (char) (out[2] ^ 0x5);
        out[4] = (char) (out[2] ^ 0xa);
        out[10] = (char) (out[4] ^ 0x1b);
        out[0] = (char) (out[2] ^ 0x8);
        out[7] = (char) (out[0] ^ 0x7);
        out[5] = (char) (out[0] ^ 0x14);
        out[9] = (char) (out[5] ^ 0x10);
        out[3] = (char) (out[4] ^ 0x11);
        out[1] = (char) (out[0] ^ 0x2);
        out[6] = (char) (out[4] ^ 0xe);
        return out;
    }

    /**
     * Nine chars from out[6], seeded with 0x60b6. out[8] folds back to out[6], out[2] equals
     * out[7], and out[0], out[3] and out[5] all equal out[6]^0x16.
     */
    private static char[] decodeChars92(int in) {
        char[] out = new char[9];
        out[6] = (char) (0x60b6 ^ in);
        out[7] = (char) (out[6] ^ 0x1a);
        out[4] = (char) (out[7] ^ 0x1b);
        out[1] = (char) (out[7] ^ 0xd);
        out[2] = (char) (out[4] ^ 0x1b);
        out[0] = (char) (out[7] ^ 0xc);
        out[5] = (char) (out[6] ^ 0x16);
        out[3] = (char) (out[6] ^ 0x16);
        out[8] = (char) (out[1] ^ 0x17);
        return out;
    }

    /**
     * Nine chars from out[2], seeded with 0x2ce6. out[7] = out[0]^0x26 cancels out[0] =
     * out[2]^0x26 and so equals out[2]. out[5] matches out[3] and out[8] matches out[6].
     */
    private static char[] decodeChars93(int in) {
        char[] out = new char[9];
        out[2] = (char) (0x2ce6 ^ in);
        out[0] = (char) (out[2] ^ 0x26);
        out[3] = (char) (out[0] ^ 0x2a);
        out[4] = (char) (out[2] ^ 0x1b);
        out[7] = (char) (out[0] ^ 0x26);
        out[6] = (char) (out[2] ^ 0x1a);
        out[1] = (char) (out[3] ^ 0x1);
        out[5] = (char) (out[7] ^ 0xc);
        out[8] = (char) (out[4] ^ 0x1);
        return out;
    }

    /**
     * One char, 0x7c28 XOR the low 16 bits of in.
     */
    private static char[] decodeChars94(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x7c28 ^ in);
        return out;
    }

    /**
     * One char, 0x0dee XOR the low 16 bits of in.
     */
    private static char[] decodeChars95(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xdee ^ in);
        return out;
    }

    /**
     * Eleven chars from out[7], seeded with 0xa9c2. out[0] = out[9]^0x20 folds to out[7]^0x23.
     * out[1] = out[3]^0x11 returns to out[7]^0x5, matching out[4].
     */
    private static char[] decodeChars96(int in) {
        char[] out = new char[11];
        out[7] = (char) (0xffffa9c2 ^ in);
        out[10] = (char) (out[7] ^ 0x1e);
        out[4] = (char) (out[7] ^ 0x5);
        out[6] = (char) (out[7] ^ 0xb);
        out[8] = (char) (out[4] ^ 0xf);
        out[3] = (char) (out[6] ^ 0x1f);
        out[5] = (char) (out[4] ^ 0x16);
        out[9] = (char) (out[10] ^ 0x1d);
        out[0] = (char) (out[9] ^ 0x20);
        out[2] = (char) (out[8] ^ 0x5);
        out[1] = (char) (out[3] ^ 0x11);
        return out;
    }

    /**
     * One char, 0x69f8 XOR the low 16 bits of in.
     */
    private static char[] decodeChars97(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x69f8 ^ in);
        return out;
    }

    /**
     * Eleven chars from out[9], seeded with 0xb78e. out[0] = out[8]^0x19 undoes part of the chain
     * and matches out[5] = out[9]^0x10. out[4] and out[1] both reach out[9]^0x6.
     */
    private static char[] decodeChars98(int in) {
        char[] out = new char[11];
        out[9] = (char) (0xffffb78e ^ in);
        out[5] = (char) (out[9] ^ 0x10);
        out[7] = (char) (out[5] ^ 0x13);
        out[8] = (char) (out[5] ^ 0x19);
        out[0] = (char) (out[8] ^ 0x19);
        out[3] = (char) (out[0] ^ 0x7);
        out[2] = (char) (out[8] ^ 0x5);
        out[1] = (char) (out[0] ^ 0x16);
        out[10] = (char) (out[2] ^ 0x11);
        out[6] = (char) (out[3] ^ 0x1f);
        out[4] = (char) (out[8] ^ 0xf);
        return out;
    }

    /**
     * Two chars: out[0] is 0xbc93 XOR the low 16 bits of in, and out[1] is out[0]^0x15.
     */
    private static char[] decodeChars99(int in) {
        char[] out = new char[2];
        out[0] = (char) (0xffffbc93 ^ in);
        out[1] = (char) (out[0] ^ 0x15);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x05cf. The chain puts out[5], out[1] and out[2] at
     * offsets 0x7, 0x5 and 0x6, and out[3] and out[0] at 0x1b and 0xf.
     */
    private static char[] decodeChars100(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x5cf ^ in);
        out[3] = (char) (out[4] ^ 0x1b);
        out[5] = (char) (out[3] ^ 0x1c);
        out[1] = (char) (out[5] ^ 0x2);
        out[0] = (char) (out[4] ^ 0xf);
        out[2] = (char) (out[0] ^ 0x9);
        return out;
    }

    /**
     * One char, 0x71a5 XOR the low 16 bits of in.
     */
    private static char[] decodeChars101(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x71a5 ^ in);
        return out;
    }

    /**
     * One char, 0x31b9 XOR the low 16 bits of in.
     */
    private static char[] decodeChars102(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x31b9 ^ in);
        return out;
    }

    /**
     * Five chars from out[0], seeded with 0x7753. Its offsets, 0x33, 0x26, 0x2f and 0x28, are the
     * widest of the short routines but still stay below 0x40.
     */
    private static char[] decodeChars103(int in) {
        char[] out = new char[5];
        out[0] = (char) (0x7753 ^ in);
        out[1] = (char) (out[0] ^ 0x33);
        out[4] = (char) (out[1] ^ 0x15);
        out[3] = (char) (out[0] ^ 0x2f);
        out[2] = (char) (out[0] ^ 0x28);
        return out;
    }

    /**
     * Seven chars from out[6], seeded with 0xd988. out[2] = out[6]^0x6^0x15^0x4 equals out[5] =
     * out[6]^0x17, and out[1] = out[2]^0x17 returns to out[6].
     */
    private static char[] decodeChars104(int in) {
        char[] out = new char[7];
        out[6] = (char) (0xffffd988 ^ in);
        out[4] = (char) (out[6] ^ 0x6);
        out[5] = (char) (out[6] ^ 0x17);
        out[3] = (char) (out[4] ^ 0x15);
        out[0] = (char) (out[6] ^ 0x15);
        out[2] = (char) (out[3] ^ 0x4);
        out[1] = (char) (out[2] ^ 0x17);
        return out;
    }

    /**
     * Ten chars from out[2], seeded with 0x6186. out[0] = out[2]^0x17^0x6 equals out[3] =
     * out[2]^0x11. out[5] folds to out[2]^0x1f through out[7].
     */
    private static char[] decodeChars105(int in) {
        char[] out = new char[10];
        out[2] = (char) (0x6186 ^ in);
        out[8] = (char) (out[2] ^ 0x17);
        out[0] = (char) (out[8] ^ 0x6);
        out[3] = (char) (out[2] ^ 0x11);
        out[1] = (char) (out[2] ^ 0x1b);
        out[6] = (char) (out[0] ^ 0x5);
        out[7] = (char) (out[3] ^ 0xf);
        out[5] = (char) (out[7] ^ 0x1);
        out[4] = (char) (out[0] ^ 0x16);
        out[9] = (char) (out[1] ^ 0x11);
        return out;
    }

    /**
     * Fourteen chars from out[4], seeded with 0x934a. Four pairs coincide: out[3] returns to
     * out[4], out[11] equals out[0] at offset 0xb, out[2] equals out[10] at 0x5, and out[8] copies
     * out[13] via XOR 0x0.
     */
    private static char[] decodeChars106(int in) {
        char[] out = new char[14];
        out[4] = (char) (0xffff934a ^ in);
        out[0] = (char) (out[4] ^ 0xb);
        out[7] = (char) (out[4] ^ 0x3);
        out[3] = (char) (out[7] ^ 0x3);
        out[9] = (char) (out[4] ^ 0x1e);
        out[11] = (char) (out[7] ^ 0x8);
        out[13] = (char) (out[11] ^ 0x13);
        out[1] = (char) (out[9] ^ 0x7);
        out[10] = (char) (out[11] ^ 0xe);
        out[2] = (char) (out[13] ^ 0x1d);
        out[5] = (char) (out[9] ^ 0x17);
        out[8] = (char) (out[13] ^ 0x0);
        out[6] = (char) (out[5] ^ 0x8);
        out[12] = (char) (out[9] ^ 0x1a);
        return out;
    }

    /**
     * Eleven chars from out[9], seeded with 0x4696. out[7] = out[4]^0xb folds back to out[9],
     * out[4] equals out[10], and out[8] = out[2]^0xd equals out[6] = out[9]^0x7.
     */
    private static char[] decodeChars107(int in) {
        char[] out = new char[11];
        out[9] = (char) (0x4696 ^ in);
        out[0] = (char) (out[9] ^ 0x1);
        out[6] = (char) (out[9] ^ 0x7);
        out[10] = (char) (out[9] ^ 0xb);
        out[3] = (char) (out[6] ^ 0xf);
        out[1] = (char) (out[6] ^ 0x1b);
        out[2] = (char) (out[10] ^ 0x1);
        out[4] = (char) (out[2] ^ 0x1);
        out[7] = (char) (out[4] ^ 0xb);
        out[8] = (char) (out[2] ^ 0xd);
        out[5] = (char) (out[8] ^ 0x4);
        return out;
    }

    /**
     * Thirteen chars from out[6], seeded with 0x10df. out[3] = out[9]^0x1d = out[6]^0xb^0x1d
     * equals out[12] = out[6]^0x16. Every other slot has its own offset below 0x20.
     */
    private static char[] decodeChars108(int in) {
        char[] out = new char[13];
        out[6] = (char) (0x10df ^ in);
        out[1] = (char) (out[6] ^ 0x17);
        out[5] = (char) (out[1] ^ 0x11);
        out[9] = (char) (out[5] ^ 0xd);
        out[8] = (char) (out[1] ^ 0x7);
        out[12] = (char) (out[8] ^ 0x6);
        out[2] = (char) (out[12] ^ 0x1b);
        out[3] = (char) (out[9] ^ 0x1d);
        out[7] = (char) (out[5] ^ 0x8);
        out[11] = (char) (out[7] ^ 0x4);
        out[10] = (char) (out[11] ^ 0xf);
        out[4] = (char) (out[3] ^ 0x11);
        out[0] = (char) (out[10] ^ 0x16);
        return out;
    }

    /**
     * Six chars, each a direct offset of out[2], which is 0x7cd9 XOR the low 16 bits of in. The
     * offsets 0x1, 0x17, 0x5, 0xc and 0x9 are all distinct.
     */
    private static char[] decodeChars109(int in) {
        char[] out = new char[6];
        out[2] = (char) (0x7cd9 ^ in);
        out[0] = (char) (out[2] ^ 0x1);
        out[4] = (char) (out[2] ^ 0x17);
        out[3] = (char) (out[2] ^ 0x5);
        out[5] = (char) (out[2] ^ 0xc);
        out[1] = (char) (out[2] ^ 0x9);
        return out;
    }

    /**
     * Two chars: out[0] is 0xa753 XOR the low 16 bits of in, and out[1] is out[0]^0xa.
     */
    private static char[] decodeChars110(int in) {
        char[] out = new char[2];
        out[0] = (char) (0xffffa753 ^ in);
        out[1] = (char) (out[0] ^ 0xa);
        return out;
    }

    /**
     * One char, 0xea2a XOR the low 16 bits of in.
     */
    private static char[] decodeChars111(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffea2a ^ in);
        return out;
    }

    /**
     * One char, 0x6ead XOR the low 16 bits of in.
     */
    private static char[] decodeChars112(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x6ead ^ in);
        return out;
    }

    /**
     * Eight chars from out[5], seeded with 0xb441. The chain through out[6], out[2] and out[1]
     * gives offsets 0x8, 0x1b, 0x0a and 0x1d, so no slot repeats.
     */
    private static char[] decodeChars113(int in) {
        char[] out = new char[8];
        out[5] = (char) (0xffffb441 ^ in);
        out[7] = (char) (out[5] ^ 0x7);
        out[6] = (char) (out[5] ^ 0x6);
        out[2] = (char) (out[6] ^ 0xe);
        out[1] = (char) (out[2] ^ 0x13);
        out[0] = (char) (out[6] ^ 0x9);
        out[3] = (char) (out[1] ^ 0x11);
        out[4] = (char) (out[1] ^ 0x6);
        return out;
    }

    /**
     * One char, 0x7d8c XOR the low 16 bits of in.
     */
    private static char[] decodeChars114(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x7d8c ^ in);
        return out;
    }

    /**
     * Ten chars from out[7], seeded with 0x8238. out[9] copies out[3], and out[4] = out[3]^0x17
     * folds to out[7]^0x1d, matching out[8].
     */
    private static char[] decodeChars115(int in) {
        char[] out = new char[10];
        out[7] = (char) (0xffff8238 ^ in);
        out[3] = (char) (out[7] ^ 0xa);
        out[8] = (char) (out[7] ^ 0x1d);
        out[6] = (char) (out[3] ^ 0x6);
        out[5] = (char) (out[8] ^ 0x1);
        out[4] = (char) (out[3] ^ 0x17);
        out[9] = (char) (out[3] ^ 0x0);
        out[0] = (char) (out[4] ^ 0x7);
        out[2] = (char) (out[8] ^ 0x16);
        out[1] = (char) (out[5] ^ 0x1d);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0xfca3. out[3] = out[2]^0x4^0x10 = out[2]^0x14, and
     * out[4] = out[2]^0x19.
     */
    private static char[] decodeChars116(int in) {
        char[] out = new char[5];
        out[2] = (char) (0xfffffca3 ^ in);
        out[0] = (char) (out[2] ^ 0x10);
        out[1] = (char) (out[2] ^ 0x4);
        out[3] = (char) (out[1] ^ 0x10);
        out[4] = (char) (out[3] ^ 0xd);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0xf5fc. out[4] = out[2]^0xd^0x12 equals out[1] =
     * out[2]^0x1f. out[0] folds to out[2]^0x3.
     */
    private static char[] decodeChars117(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xfffff5fc ^ in);
        out[3] = (char) (out[2] ^ 0xd);
        out[4] = (char) (out[3] ^ 0x12);
        out[1] = (char) (out[2] ^ 0x1f);
        out[0] = (char) (out[1] ^ 0x1c);
        out[5] = (char) (out[2] ^ 0x4);
        return out;
    }

    /**
     * One char, 0xafa7 XOR the low 16 bits of in.
     */
    private static char[] decodeChars118(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffafa7 ^ in);
        return out;
    }

    /**
     * One char, 0x916f XOR the low 16 bits of in.
     */
    private static char[] decodeChars119(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffff916f ^ in);
        return out;
    }

    /**
     * Nine chars from out[2], seeded with 0x9f5d. out[5] = out[2]^0x1^0x1f^0x1c equals out[7] =
     * out[2]^0x1^0x3, both out[2]^0x2.
     */
    private static char[] decodeChars120(int in) {
        char[] out = new char[9];
        out[2] = (char) (0xffff9f5d ^ in);
        out[6] = (char) (out[2] ^ 0x1);
        out[8] = (char) (out[2] ^ 0x3);
        out[1] = (char) (out[2] ^ 0x8);
        out[0] = (char) (out[6] ^ 0x1f);
        out[4] = (char) (out[6] ^ 0xf);
        out[7] = (char) (out[6] ^ 0x3);
        out[5] = (char) (out[0] ^ 0x1c);
        out[3] = (char) (out[6] ^ 0x5);
        return out;
    }

    /**
     * Ten chars from out[2], seeded with 0xfd3a. out[3], out[4] and out[6] reach out[2]^0xa by
     * three different paths and so hold the same char.
     */
    private static char[] decodeChars121(int in) {
        char[] out = new char[10];
        out[2] = (char) (0xfffffd3a ^ in);
        out[0] = (char) (out[2] ^ 0x2);
        out[8] = (char) (out[0] ^ 0x5);
        out[9] = (char) (out[8] ^ 0x1);
        out[6] = (char) (out[8] ^ 0xd);
        out[1] = (char) (out[9] ^ 0x16);
        out[5] = (char) (out[1] ^ 0x7);
        out[3] = (char) (out[9] ^ 0xc);
        out[7] = (char) (out[9] ^ 0x9);
        out[4] = (char) (out[0] ^ 0x8);
        return out;
    }

    /**
     * One char, 0xda40 XOR the low 16 bits of in.
     */
    private static char[] decodeChars122(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffda40 ^ in);
        return out;
    }

    /**
     * Nine chars from out[2], seeded with 0x6f6d. out[6] copies out[4] through XOR 0x0, and out[3]
     * repeats out[8] = out[2]^0x1b.
     */
    private static char[] decodeChars123(int in) {
        char[] out = new char[9];
        out[2] = (char) (0x6f6d ^ in);
        out[4] = (char) (out[2] ^ 0xa);
        out[8] = (char) (out[2] ^ 0x1b);
        out[6] = (char) (out[4] ^ 0x0);
        out[3] = (char) (out[2] ^ 0x1b);
        out[0] = (char) (out[6] ^ 0x14);
        out[5] = (char) (out[4] ^ 0x9);
        out[1] = (char) (out[6] ^ 0x10);
        out[7] = (char) (out[1] ^ 0x13);
        return out;
    }

    /**
     * Ten chars from out[0]. Its seed constant is 0x9919, the same one used for out[8] in the
     * ten-char routine further down. out[9] = out[2]^0x3 folds back to out[0].
     */
    private static char[] decodeChars124(int in) {
        char[] out = new char[10];
        out[0] = (char) (0xffff9919 ^ in);
        out[3] = (char) (out[0] ^ 0xc);
        out[6] = (char) (out[0] ^ 0x1d);
        out[8] = (char) (out[0] ^ 0x9);
        out[4] = (char) (out[3] ^ 0x7);
        out[5] = (char) (out[8] ^ 0x15);
        out[2] = (char) (out[4] ^ 0x8);
        out[7] = (char) (out[4] ^ 0xc);
        out[9] = (char) (out[2] ^ 0x3);
        out[1] = (char) (out[7] ^ 0x1c);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0xfbcb. out[0] and out[3] are both out[2]^0x12, and
     * out[1] = out[0]^0x1f folds to out[2]^0xd.
     */
    private static char[] decodeChars125(int in) {
        char[] out = new char[5];
        out[2] = (char) (0xfffffbcb ^ in);
        out[0] = (char) (out[2] ^ 0x12);
        out[3] = (char) (out[2] ^ 0x12);
        out[4] = (char) (out[2] ^ 0x9);
        out[1] = (char) (out[0] ^ 0x1f);
        return out;
    }

    /**
     * Eight chars from out[2], seeded with 0x9009. out[5] = out[2]^0xc^0x5 equals out[6] =
     * out[2]^0x9. out[0] reaches 0x26.
     */
    private static char[] decodeChars126(int in) {
        char[] out = new char[8];
        out[2] = (char) (0xffff9009 ^ in);
        out[4] = (char) (out[2] ^ 0xc);
        out[3] = (char) (out[2] ^ 0x1);
        out[0] = (char) (out[4] ^ 0x2a);
        out[6] = (char) (out[2] ^ 0x9);
        out[5] = (char) (out[4] ^ 0x5);
        out[1] = (char) (out[5] ^ 0xf);
        out[7] = (char) (out[2] ^ 0x4);
        return out;
    }

    /**
     * Twelve chars from out[10], seeded with 0xe2f7. All twelve offsets differ, for example out[3]
     * = out[10]^0x1b^0x6^0x12^0xc = out[10]^0x3.
     */
    private static char[] decodeChars127(int in) {
        char[] out = new char[12];
        out[10] = (char) (0xffffe2f7 ^ in);
        out[7] = (char) (out[10] ^ 0x1b);
        out[5] = (char) (out[7] ^ 0x6);
        out[9] = (char) (out[5] ^ 0x1a);
        out[1] = (char) (out[9] ^ 0x1b);
        out[4] = (char) (out[5] ^ 0x12);
        out[2] = (char) (out[9] ^ 0xd);
        out[3] = (char) (out[4] ^ 0xc);
        out[0] = (char) (out[10] ^ 0x1);
        out[11] = (char) (out[2] ^ 0x1);
        out[6] = (char) (out[0] ^ 0xc);
        out[8] = (char) (out[0] ^ 0x3);
        return out;
    }

    /**
     * Nine chars from out[7], seeded with 0xebdf. out[2] folds back to out[7], out[5] equals
     * out[3] at 0xc, and out[8] equals out[6] at 0x1a. out[0] reaches 0x2c.
     */
    private static char[] decodeChars128(int in) {
        char[] out = new char[9];
        out[7] = (char) (0xffffebdf ^ in);
        out[3] = (char) (out[7] ^ 0xc);
        out[4] = (char) (out[7] ^ 0x1b);
        out[6] = (char) (out[4] ^ 0x1);
        out[0] = (char) (out[4] ^ 0x37);
        out[2] = (char) (out[6] ^ 0x1a);
        out[5] = (char) (out[6] ^ 0x16);
        out[1] = (char) (out[7] ^ 0xd);
        out[8] = (char) (out[5] ^ 0x16);
        return out;
    }

    /**
     * Two chars: out[1] is 0xa71d XOR the low 16 bits of in, and out[0] is out[1]^0xa.
     */
    private static char[] decodeChars129(int in) {
        char[] out = new char[2];
        out[1] = (char) (0xffffa71d ^ in);
        out[0] = (char) (out[1] ^ 0xa);
        return out;
    }

    /**
     * Six chars from out[0], seeded with 0xbf8c. out[5] = out[4]^0x11 cancels out[4] = out[0]^0x11
     * and so equals out[0].
     */
    private static char[] decodeChars130(int in) {
        char[] out = new char[6];
        out[0] = (char) (0xffffbf8c ^ in);
        out[4] = (char) (out[0] ^ 0x11);
        out[5] = (char) (out[4] ^ 0x11);
        out[1] = (char) (out[0] ^ 0x4);
        out[2] = (char) (out[5] ^ 0x6);
        out[3] = (char) (out[4] ^ 0x1);
        return out;
    }

    /**
     * Five chars from out[4], seeded with 0x8afd. Through out[0] = out[4]^0x4, the slots out[2],
     * out[3] and out[1] reach offsets 0x10, 0x11 and 0x6.
     */
    private static char[] decodeChars131(int in) {
        char[] out = new char[5];
        out[4] = (char) (0xffff8afd ^ in);
        out[0] = (char) (out[4] ^ 0x4);
        out[2] = (char) (out[0] ^ 0x14);
        out[3] = (char) (out[2] ^ 0x1);
        out[1] = (char) (out[0] ^ 0x2);
        return out;
    }

    /**
     * Three chars: out[0] is 0xda43 XOR the low 16 bits of in; out[1] and out[2] are out[0]^0x3
     * and out[0]^0x10.
     */
    private static char[] decodeChars132(int in) {
        char[] out = new char[3];
        out[0] = (char) (0xffffda43 ^ in);
        out[1] = (char) (out[0] ^ 0x3);
        out[2] = (char) (out[0] ^ 0x10);
        return out;
    }

    /**
     * Nine chars from out[2], seeded with 0xf6f5. out[7] = out[4]^0x1b returns to out[2], out[6]
     * copies out[8], and out[3] matches out[5] at out[2]^0xc.
     */
    private static char[] decodeChars133(int in) {
        char[] out = new char[9];
        out[2] = (char) (0xfffff6f5 ^ in);
        out[8] = (char) (out[2] ^ 0x1a);
        out[1] = (char) (out[2] ^ 0xd);
        out[6] = (char) (out[8] ^ 0x0);
        out[0] = (char) (out[1] ^ 0x2d);
        out[4] = (char) (out[1] ^ 0x16);
        out[7] = (char) (out[4] ^ 0x1b);
        out[5] = (char) (out[8] ^ 0x16);
        out[3] = (char) (out[6] ^ 0x16);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0x8aad. out[4] folds to out[2]^0x15^0x2^0x13 =
     * out[2]^0x4, and out[3] to out[2]^0x13.
     */
    private static char[] decodeChars134(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xffff8aad ^ in);
        out[1] = (char) (out[2] ^ 0x15);
        out[5] = (char) (out[1] ^ 0x2);
        out[4] = (char) (out[5] ^ 0x13);
        out[0] = (char) (out[2] ^ 0x7);
        out[3] = (char) (out[0] ^ 0x14);
        return out;
    }

    /**
     * Nine chars from out[1], seeded with 0xf2c5. out[6] = out[1]^0x3^0x6 equals out[0] =
     * out[1]^0x5, and out[2] and out[3] both reach out[1]^0x6.
     */
    private static char[] decodeChars135(int in) {
        char[] out = new char[9];
        out[1] = (char) (0xfffff2c5 ^ in);
        out[7] = (char) (out[1] ^ 0x3);
        out[0] = (char) (out[1] ^ 0x5);
        out[6] = (char) (out[7] ^ 0x6);
        out[2] = (char) (out[6] ^ 0x3);
        out[8] = (char) (out[6] ^ 0x8);
        out[4] = (char) (out[8] ^ 0x9);
        out[3] = (char) (out[7] ^ 0x5);
        out[5] = (char) (out[3] ^ 0x15);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x2481. out[0] sits at offset 0x3b; out[3] and out[4]
     * follow out[5] to offsets 0x18 and 0x10.
     */
    private static char[] decodeChars136(int in) {
        char[] out = new char[6];
        out[1] = (char) (0x2481 ^ in);
        out[5] = (char) (out[1] ^ 0x11);
        out[0] = (char) (out[1] ^ 0x3b);
        out[3] = (char) (out[5] ^ 0x9);
        out[2] = (char) (out[1] ^ 0x1d);
        out[4] = (char) (out[3] ^ 0x8);
        return out;
    }

    /**
     * One char, 0x753b XOR the low 16 bits of in.
     */
    private static char[] decodeChars137(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x753b ^ in);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0x33d3. out[0] copies out[5] through XOR 0x0, and out[1]
     * folds to out[2]^0x15.
     */
    private static char[] decodeChars138(int in) {
        char[] out = new char[6];
        out[2] = (char) (0x33d3 ^ in);
        out[4] = (char) (out[2] ^ 0x4);
        out[5] = (char) (out[2] ^ 0x17);
        out[3] = (char) (out[5] ^ 0x4);
        out[0] = (char) (out[5] ^ 0x0);
        out[1] = (char) (out[3] ^ 0x6);
        return out;
    }

    /**
     * One char, 0xb5a6 XOR the low 16 bits of in.
     */
    private static char[] decodeChars139(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffb5a6 ^ in);
        return out;
    }

    /**
     * One char, 0xfb82 XOR the low 16 bits of in.
     */
    private static char[] decodeChars140(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xfffffb82 ^ in);
        return out;
    }

    /**
     * One char, 0x4b0f XOR the low 16 bits of in.
     */
    private static char[] decodeChars141(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x4b0f ^ in);
        return out;
    }

    /**
     * Eight chars from out[1], seeded with 0x4650. out[6] returns to out[1], out[4] equals out[2]
     * at 0xc, and out[7] copies out[5].
     */
    private static char[] decodeChars142(int in) {
        char[] out = new char[8];
        out[1] = (char) (0x4650 ^ in);
        out[5] = (char) (out[1] ^ 0x1a);
        out[2] = (char) (out[5] ^ 0x16);
        out[6] = (char) (out[2] ^ 0xc);
        out[4] = (char) (out[1] ^ 0xc);
        out[7] = (char) (out[5] ^ 0x0);
        out[3] = (char) (out[4] ^ 0x17);
        out[0] = (char) (out[4] ^ 0x1);
        return out;
    }

    /**
     * Eleven chars from out[7], seeded with 0x482a. out[4] = out[3]^0x11 folds to out[7]^0x5 and
     * so matches out[1]. out[0] uses offset 0x29.
     */
    private static char[] decodeChars143(int in) {
        char[] out = new char[11];
        out[7] = (char) (0x482a ^ in);
        out[8] = (char) (out[7] ^ 0xa);
        out[3] = (char) (out[8] ^ 0x1e);
        out[10] = (char) (out[8] ^ 0x14);
        out[9] = (char) (out[7] ^ 0x3);
        out[2] = (char) (out[9] ^ 0xc);
        out[0] = (char) (out[7] ^ 0x29);
        out[1] = (char) (out[9] ^ 0x6);
        out[4] = (char) (out[3] ^ 0x11);
        out[5] = (char) (out[3] ^ 0x7);
        out[6] = (char) (out[0] ^ 0x22);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x2a38. out[0] = out[3]^0x3c, and out[4] = out[0]^0x3d
     * lands just one bit from out[3].
     */
    private static char[] decodeChars144(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x2a38 ^ in);
        out[0] = (char) (out[3] ^ 0x3c);
        out[5] = (char) (out[3] ^ 0x10);
        out[4] = (char) (out[0] ^ 0x3d);
        out[1] = (char) (out[0] ^ 0x28);
        out[2] = (char) (out[5] ^ 0x6);
        return out;
    }

    /**
     * Six chars from out[0], seeded with 0xf352. out[3] copies out[0] via XOR 0x0, and out[4]
     * folds to out[0]^0x10^0x11 = out[0]^0x1.
     */
    private static char[] decodeChars145(int in) {
        char[] out = new char[6];
        out[0] = (char) (0xfffff352 ^ in);
        out[3] = (char) (out[0] ^ 0x0);
        out[1] = (char) (out[3] ^ 0x14);
        out[5] = (char) (out[3] ^ 0x10);
        out[4] = (char) (out[5] ^ 0x11);
        out[2] = (char) (out[1] ^ 0x2);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x297e. out[1] = out[5]^0x6 folds to out[3]^0xf; the
     * other offsets are 0x5, 0x9, 0x12 and 0x4.
     */
    private static char[] decodeChars146(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x297e ^ in);
        out[2] = (char) (out[3] ^ 0x5);
        out[5] = (char) (out[3] ^ 0x9);
        out[4] = (char) (out[3] ^ 0x12);
        out[0] = (char) (out[3] ^ 0x4);
        out[1] = (char) (out[5] ^ 0x6);
        return out;
    }

    /**
     * One char, 0x2dbd XOR the low 16 bits of in.
     */
    private static char[] decodeChars147(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x2dbd ^ in);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0xfa9f. out[3] = out[1]^0x3 cancels out[1] = out[2]^0x3
     * and so equals out[2].
     */
    private static char[] decodeChars148(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xfffffa9f ^ in);
        out[1] = (char) (out[2] ^ 0x3);
        out[3] = (char) (out[1] ^ 0x3);
        out[0] = (char) (out[1] ^ 0xb);
        out[4] = (char) (out[1] ^ 0xe);
        out[5] = (char) (out[1] ^ 0x1d);
        return out;
    }

    /**
     * One char, 0xbfd7 XOR the low 16 bits of in.
     */
    private static char[] decodeChars149(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffbfd7 ^ in);
        return out;
    }

    /**
     * Ten chars from out[8], seeded with 0x9919, with all ten offsets distinct. For example out[3]
     * = out[8]^0x9^0x1^0x6^0xf = out[8]^0x1.
     */
    private static char[] decodeChars150(int in) {
        char[] out = new char[10];
        out[8] = (char) (0xffff9919 ^ in);
        out[2] = (char) (out[8] ^ 0x1e);
        out[1] = (char) (out[8] ^ 0x9);
        out[6] = (char) (out[1] ^ 0x1);
        out[0] = (char) (out[6] ^ 0x3);
        out[9] = (char) (out[1] ^ 0x16);
        out[5] = (char) (out[6] ^ 0xa);
        out[7] = (char) (out[6] ^ 0x6);
        out[4] = (char) (out[0] ^ 0x6);
        out[3] = (char) (out[7] ^ 0xf);
        return out;
    }

    /**
     * Nine chars from out[3], seeded with 0x6757. out[2] equals out[7], out[6] equals out[8] at
     * 0x16, and out[5] = out[8]^0x16 returns to out[3].
     */
    private static char[] decodeChars151(int in) {
        char[] out = new char[9];
        out[3] = (char) (0x6757 ^ in);
        out[7] = (char) (out[3] ^ 0xc);
        out[2] = (char) (out[3] ^ 0xc);
        out[8] = (char) (out[7] ^ 0x1a);
        out[4] = (char) (out[7] ^ 0x1b);
        out[6] = (char) (out[4] ^ 0x1);
        out[1] = (char) (out[3] ^ 0x1);
        out[0] = (char) (out[3] ^ 0x4);
        out[5] = (char) (out[8] ^ 0x16);
        return out;
    }

    /**
     * Eleven chars from out[5], seeded with 0x980d. out[0] = out[5]^0x18^0x8 equals out[9] =
     * out[5]^0x10, and out[1] matches out[4] at 0x16.
     */
    private static char[] decodeChars152(int in) {
        char[] out = new char[11];
        out[5] = (char) (0xffff980d ^ in);
        out[9] = (char) (out[5] ^ 0x10);
        out[4] = (char) (out[9] ^ 0x6);
        out[7] = (char) (out[5] ^ 0x13);
        out[6] = (char) (out[5] ^ 0x18);
        out[8] = (char) (out[5] ^ 0x19);
        out[0] = (char) (out[6] ^ 0x8);
        out[3] = (char) (out[8] ^ 0x1e);
        out[1] = (char) (out[9] ^ 0x6);
        out[10] = (char) (out[5] ^ 0xd);
        out[2] = (char) (out[5] ^ 0x1c);
        return out;
    }

    /**
     * Nine chars from out[6], seeded with 0xfdc3. out[3] copies out[6]; out[1] and out[7] reach
     * offsets 0x4 and 0x3 through out[8].
     */
    private static char[] decodeChars153(int in) {
        char[] out = new char[9];
        out[6] = (char) (0xfffffdc3 ^ in);
        out[0] = (char) (out[6] ^ 0x15);
        out[2] = (char) (out[6] ^ 0x17);
        out[3] = (char) (out[6] ^ 0x0);
        out[5] = (char) (out[2] ^ 0x1e);
        out[4] = (char) (out[2] ^ 0x1c);
        out[8] = (char) (out[2] ^ 0x6);
        out[1] = (char) (out[8] ^ 0x15);
        out[7] = (char) (out[8] ^ 0x12);
        return out;
    }

    /**
     * Eight chars from out[1], seeded with 0x92bc. out[2] copies out[1], out[3] repeats out[6] at
     * 0x5, and out[5] = out[4]^0x3 lands on 0x1f like out[7].
     */
    private static char[] decodeChars154(int in) {
        char[] out = new char[8];
        out[1] = (char) (0xffff92bc ^ in);
        out[0] = (char) (out[1] ^ 0x9);
        out[6] = (char) (out[1] ^ 0x5);
        out[7] = (char) (out[6] ^ 0x1a);
        out[3] = (char) (out[1] ^ 0x5);
        out[2] = (char) (out[1] ^ 0x0);
        out[4] = (char) (out[3] ^ 0x19);
        out[5] = (char) (out[4] ^ 0x3);
        return out;
    }

    /**
     * Eleven chars from out[5], seeded with 0xb86b. out[0] sits at 0x20 and out[2] = out[0]^0x3c
     * at 0x1c. out[4] = out[8]^0xf matches out[1] at 0x16.
     */
    private static char[] decodeChars155(int in) {
        char[] out = new char[11];
        out[5] = (char) (0xffffb86b ^ in);
        out[7] = (char) (out[5] ^ 0x13);
        out[8] = (char) (out[5] ^ 0x19);
        out[1] = (char) (out[5] ^ 0x16);
        out[10] = (char) (out[7] ^ 0x1e);
        out[9] = (char) (out[5] ^ 0x10);
        out[0] = (char) (out[8] ^ 0x39);
        out[2] = (char) (out[0] ^ 0x3c);
        out[6] = (char) (out[9] ^ 0x8);
        out[4] = (char) (out[8] ^ 0xf);
        out[3] = (char) (out[9] ^ 0x17);
        return out;
    }

    /**
     * Ten chars from out[8], seeded with 0xf84e. out[1] = out[5]^0xe folds back to out[8], and
     * out[6] = out[2]^0xb equals out[0] at 0x3.
     */
    private static char[] decodeChars156(int in) {
        char[] out = new char[10];
        out[8] = (char) (0xfffff84e ^ in);
        out[5] = (char) (out[8] ^ 0xe);
        out[2] = (char) (out[8] ^ 0x8);
        out[0] = (char) (out[8] ^ 0x3);
        out[6] = (char) (out[2] ^ 0xb);
        out[1] = (char) (out[5] ^ 0xe);
        out[9] = (char) (out[6] ^ 0x18);
        out[7] = (char) (out[1] ^ 0x1);
        out[4] = (char) (out[1] ^ 0xc);
        out[3] = (char) (out[1] ^ 0x6);
        return out;
    }

    /**
     * Five chars from out[0], seeded with 0x8691. out[2] = out[0]^0xd^0xf = out[0]^0x2, and out[1]
     * = out[0]^0x11^0x1d = out[0]^0xc.
     */
    private static char[] decodeChars157(int in) {
        char[] out = new char[5];
        out[0] = (char) (0xffff8691 ^ in);
        out[3] = (char) (out[0] ^ 0xd);
        out[4] = (char) (out[0] ^ 0x11);
        out[2] = (char) (out[3] ^ 0xf);
        out[1] = (char) (out[4] ^ 0x1d);
        return out;
    }

    /**
     * One char, 0xd0e4 XOR the low 16 bits of in.
     */
    private static char[] decodeChars158(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffd0e4 ^ in);
        return out;
    }

    /**
     * One char, 0x3205 XOR the low 16 bits of in.
     */
    private static char[] decodeChars159(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x3205 ^ in);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0x84a8. out[0] = out[5]^0xa folds to out[2]^0xc; the
     * others are direct offsets.
     */
    private static char[] decodeChars160(int in) {
        char[] out = new char[6];
        out[2] = (char) (0xffff84a8 ^ in);
        out[5] = (char) (out[2] ^ 0x6);
        out[4] = (char) (out[2] ^ 0x17);
        out[3] = (char) (out[2] ^ 0x16);
        out[1] = (char) (out[2] ^ 0x2);
        out[0] = (char) (out[5] ^ 0xa);
        return out;
    }

    /**
     * Six chars, each a direct offset of out[1], which is 0xe407 XOR the low 16 bits of in, using
     * the distinct offsets 0x2, 0x11, 0x6, 0x15 and 0x8.
     */
    private static char[] decodeChars161(int in) {
        char[] out = new char[6];
        out[1] = (char) (0xffffe407 ^ in);
        out[5] = (char) (out[1] ^ 0x2);
        out[4] = (char) (out[1] ^ 0x11);
        out[3] = (char) (out[1] ^ 0x6);
        out[2] = (char) (out[1] ^ 0x15);
        out[0] = (char) (out[1] ^ 0x8);
        return out;
    }

    /**
     * Ten chars from out[6], seeded with 0x26d4. out[2] = out[7]^0x15 works out to out[6]^0x1b,
     * the same as out[5]. out[9] folds to 0x1d.
     */
    private static char[] decodeChars162(int in) {
        char[] out = new char[10];
        out[6] = (char) (0x26d4 ^ in);
        out[5] = (char) (out[6] ^ 0x1b);
        out[1] = (char) (out[5] ^ 0x13);
        out[7] = (char) (out[1] ^ 0x6);
        out[2] = (char) (out[7] ^ 0x15);
        out[0] = (char) (out[6] ^ 0x19);
        out[8] = (char) (out[2] ^ 0x1a);
        out[9] = (char) (out[8] ^ 0x1c);
        out[4] = (char) (out[2] ^ 0x1c);
        out[3] = (char) (out[1] ^ 0x4);
        return out;
    }

    /**
     * Thirteen chars from out[10], seeded with 0x2d8e. out[3], out[8] and out[9] all equal
     * out[10]^0x9, out[2] matches out[5] at 0xc, and out[7] matches out[0] at 0x2.
     */
    private static char[] decodeChars163(int in) {
        char[] out = new char[13];
        out[10] = (char) (0x2d8e ^ in);
        out[3] = (char) (out[10] ^ 0x9);
        out[6] = (char) (out[3] ^ 0x2);
        out[1] = (char) (out[6] ^ 0x1b);
        out[0] = (char) (out[1] ^ 0x12);
        out[9] = (char) (out[1] ^ 0x19);
        out[4] = (char) (out[1] ^ 0x6);
        out[8] = (char) (out[10] ^ 0x9);
        out[11] = (char) (out[1] ^ 0x13);
        out[12] = (char) (out[11] ^ 0x12);
        out[5] = (char) (out[12] ^ 0x1d);
        out[2] = (char) (out[1] ^ 0x1c);
        out[7] = (char) (out[8] ^ 0xb);
        return out;
    }

    /**
     * Eleven chars from out[6], seeded with 0x5303. out[4] = out[6]^0xb^0x5 equals out[1] at 0xe,
     * and out[0] = out[7]^0xf equals out[2] at 0x4.
     */
    private static char[] decodeChars164(int in) {
        char[] out = new char[11];
        out[6] = (char) (0x5303 ^ in);
        out[8] = (char) (out[6] ^ 0x1);
        out[1] = (char) (out[8] ^ 0xf);
        out[7] = (char) (out[6] ^ 0xb);
        out[2] = (char) (out[6] ^ 0x4);
        out[4] = (char) (out[7] ^ 0x5);
        out[0] = (char) (out[7] ^ 0xf);
        out[5] = (char) (out[6] ^ 0x18);
        out[10] = (char) (out[4] ^ 0x1b);
        out[3] = (char) (out[5] ^ 0x7);
        out[9] = (char) (out[6] ^ 0x8);
        return out;
    }

    /**
     * One char, 0x5f14 XOR the low 16 bits of in.
     */
    private static char[] decodeChars165(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x5f14 ^ in);
        return out;
    }

    /**
     * Seven chars from out[6], seeded with 0x92f4. A single chain out[0] to out[3] to out[2] to
     * out[4] to out[5] gives offsets 0xb, 0x15, 0x16, 0x4 and 0x6.
     */
    private static char[] decodeChars166(int in) {
        char[] out = new char[7];
        out[6] = (char) (0xffff92f4 ^ in);
        out[1] = (char) (out[6] ^ 0x7);
        out[0] = (char) (out[6] ^ 0xb);
        out[3] = (char) (out[0] ^ 0x1e);
        out[2] = (char) (out[3] ^ 0x3);
        out[4] = (char) (out[2] ^ 0x12);
        out[5] = (char) (out[4] ^ 0x2);
        return out;
    }

    /**
     * One char, 0x3738 XOR the low 16 bits of in.
     */
    private static char[] decodeChars167(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x3738 ^ in);
        return out;
    }

    /**
     * Ten chars from out[3], seeded with 0xb7a1. out[1] = out[2]^0x13 folds to out[3]^0x11 and so
     * repeats out[5].
     */
    private static char[] decodeChars168(int in) {
        char[] out = new char[10];
        out[3] = (char) (0xffffb7a1 ^ in);
        out[6] = (char) (out[3] ^ 0xa);
        out[9] = (char) (out[3] ^ 0x17);
        out[5] = (char) (out[3] ^ 0x11);
        out[4] = (char) (out[6] ^ 0xc);
        out[8] = (char) (out[9] ^ 0x1c);
        out[2] = (char) (out[8] ^ 0x9);
        out[7] = (char) (out[8] ^ 0xf);
        out[0] = (char) (out[4] ^ 0x7);
        out[1] = (char) (out[2] ^ 0x13);
        return out;
    }

    /**
     * Thirteen chars from out[2], seeded with 0x64d9. out[10] equals out[5] at 0xc, out[3], out[4]
     * and out[9] all sit at 0x5, and out[8] copies out[12].
     */
    private static char[] decodeChars169(int in) {
        char[] out = new char[13];
        out[2] = (char) (0x64d9 ^ in);
        out[0] = (char) (out[2] ^ 0xe);
        out[12] = (char) (out[0] ^ 0x13);
        out[5] = (char) (out[0] ^ 0x2);
        out[10] = (char) (out[2] ^ 0xc);
        out[1] = (char) (out[5] ^ 0x10);
        out[7] = (char) (out[1] ^ 0x1a);
        out[9] = (char) (out[7] ^ 0x3);
        out[3] = (char) (out[2] ^ 0x5);
        out[4] = (char) (out[3] ^ 0x0);
        out[11] = (char) (out[1] ^ 0x13);
        out[6] = (char) (out[0] ^ 0xa);
        out[8] = (char) (out[12] ^ 0x0);
        return out;
    }

    /**
     * Four chars, each a direct offset of out[2] (0xc3d6 XOR the low bits of in): 0x1d for out[3],
     * 0x8 for out[0] and 0x17 for out[1].
     */
    private static char[] decodeChars170(int in) {
        char[] out = new char[4];
        out[2] = (char) (0xffffc3d6 ^ in);
        out[3] = (char) (out[2] ^ 0x1d);
        out[0] = (char) (out[2] ^ 0x8);
        out[1] = (char) (out[2] ^ 0x17);
        return out;
    }

    /**
     * One char, 0xaa70 XOR the low 16 bits of in.
     */
    private static char[] decodeChars171(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffaa70 ^ in);
        return out;
    }

    /**
     * Eleven chars from out[7], seeded with 0x4d42. out[0] = out[7]^0x2f, yet out[8] = out[0]^0x25
     * comes back to out[7]^0xa. out[4] copies out[1].
     */
    private static char[] decodeChars172(int in) {
        char[] out = new char[11];
        out[7] = (char) (0x4d42 ^ in);
        out[0] = (char) (out[7] ^ 0x2f);
        out[8] = (char) (out[0] ^ 0x25);
        out[1] = (char) (out[7] ^ 0x5);
        out[5] = (char) (out[0] ^ 0x3c);
        out[3] = (char) (out[1] ^ 0x11);
        out[10] = (char) (out[8] ^ 0x14);
        out[6] = (char) (out[3] ^ 0x1f);
        out[9] = (char) (out[3] ^ 0x17);
        out[4] = (char) (out[1] ^ 0x0);
        out[2] = (char) (out[3] ^ 0x1b);
        return out;
    }

    /**
     * Six chars from out[3], seeded with 0x784f. out[0] sits at 0x34; out[5] = out[4]^0x11 folds
     * to out[3]^0x10.
     */
    private static char[] decodeChars173(int in) {
        char[] out = new char[6];
        out[3] = (char) (0x784f ^ in);
        out[4] = (char) (out[3] ^ 0x1);
        out[1] = (char) (out[3] ^ 0x14);
        out[5] = (char) (out[4] ^ 0x11);
        out[0] = (char) (out[3] ^ 0x34);
        out[2] = (char) (out[1] ^ 0x2);
        return out;
    }

    /**
     * Three chars from out[1], seeded with 0x932c. out[2] = out[1]^0x11, and out[0] = out[2]^0xb =
     * out[1]^0x1a.
     */
    private static char[] decodeChars174(int in) {
        char[] out = new char[3];
        out[1] = (char) (0xffff932c ^ in);
        out[2] = (char) (out[1] ^ 0x11);
        out[0] = (char) (out[2] ^ 0xb);
        return out;
    }

    /**
     * Four chars from out[0], seeded with 0x1913. Through out[2] = out[0]^0x1c, out[1] and out[3]
     * reach out[0]^0x1b and out[0]^0x15.
     */
    private static char[] decodeChars175(int in) {
        char[] out = new char[4];
        out[0] = (char) (0x1913 ^ in);
        out[2] = (char) (out[0] ^ 0x1c);
        out[1] = (char) (out[2] ^ 0x7);
        out[3] = (char) (out[2] ^ 0x9);
        return out;
    }

    /**
     * Eight chars from out[0], seeded with 0x52c2. out[5] copies out[6] via XOR 0x0, and out[2] =
     * out[3]^0x18 folds to out[0]^0x10.
     */
    private static char[] decodeChars176(int in) {
        char[] out = new char[8];
        out[0] = (char) (0x52c2 ^ in);
        out[4] = (char) (out[0] ^ 0x1);
        out[1] = (char) (out[0] ^ 0xb);
        out[3] = (char) (out[0] ^ 0x8);
        out[6] = (char) (out[1] ^ 0x1c);
        out[7] = (char) (out[4] ^ 0xc);
        out[5] = (char) (out[6] ^ 0x0);
        out[2] = (char) (out[3] ^ 0x18);
        return out;
    }

    /**
     * Nine chars from out[6], seeded with 0x3bb3. out[8] folds back to out[6], out[7] equals
     * out[2] at 0x1a, and out[5] equals out[3] at 0x16.
     */
    private static char[] decodeChars177(int in) {
        char[] out = new char[9];
        out[6] = (char) (0x3bb3 ^ in);
        out[2] = (char) (out[6] ^ 0x1a);
        out[4] = (char) (out[6] ^ 0x1);
        out[7] = (char) (out[4] ^ 0x1b);
        out[1] = (char) (out[4] ^ 0x16);
        out[0] = (char) (out[2] ^ 0x10);
        out[8] = (char) (out[2] ^ 0x1a);
        out[3] = (char) (out[0] ^ 0x1c);
        out[5] = (char) (out[1] ^ 0x1);
        return out;
    }

    /**
     * Ten chars from out[6], seeded with 0x8733, all distinct. For example out[0] =
     * out[6]^0x1c^0x16^0xb = out[6]^0x1.
     */
    private static char[] decodeChars178(int in) {
        char[] out = new char[10];
        out[6] = (char) (0xffff8733 ^ in);
        out[1] = (char) (out[6] ^ 0x1c);
        out[9] = (char) (out[1] ^ 0x16);
        out[0] = (char) (out[9] ^ 0xb);
        out[5] = (char) (out[6] ^ 0x9);
        out[2] = (char) (out[1] ^ 0x1b);
        out[4] = (char) (out[5] ^ 0xc);
        out[3] = (char) (out[2] ^ 0xf);
        out[7] = (char) (out[0] ^ 0xa);
        out[8] = (char) (out[6] ^ 0x13);
        return out;
    }

    /**
     * One char, 0xe371 XOR the low 16 bits of in.
     */
    private static char[] decodeChars179(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffe371 ^ in);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0x1faf. out[3] = out[1]^0x2 cancels out[1] = out[2]^0x2,
     * so out[3] equals out[2].
     */
    private static char[] decodeChars180(int in) {
        char[] out = new char[5];
        out[2] = (char) (0x1faf ^ in);
        out[1] = (char) (out[2] ^ 0x2);
        out[3] = (char) (out[1] ^ 0x2);
        out[0] = (char) (out[2] ^ 0xe);
        out[4] = (char) (out[1] ^ 0xe);
        return out;
    }

    /**
     * Six chars from out[2], seeded with 0x5315. Through out[3] and out[0], the slots out[5] and
     * out[1] reach offsets 0x17 and 0x15.
     */
    private static char[] decodeChars181(int in) {
        char[] out = new char[6];
        out[2] = (char) (0x5315 ^ in);
        out[3] = (char) (out[2] ^ 0x13);
        out[0] = (char) (out[3] ^ 0x8);
        out[5] = (char) (out[0] ^ 0xc);
        out[1] = (char) (out[3] ^ 0x6);
        out[4] = (char) (out[2] ^ 0x4);
        return out;
    }

    /**
     * Nine chars from out[2], seeded with 0xec46. out[8] = out[0]^0x10 returns to out[2], and
     * out[4] = out[8]^0x17 matches out[5].
     */
    private static char[] decodeChars182(int in) {
        char[] out = new char[9];
        out[2] = (char) (0xffffec46 ^ in);
        out[0] = (char) (out[2] ^ 0x10);
        out[1] = (char) (out[0] ^ 0xb);
        out[6] = (char) (out[2] ^ 0x11);
        out[5] = (char) (out[6] ^ 0x6);
        out[8] = (char) (out[0] ^ 0x10);
        out[3] = (char) (out[6] ^ 0x4);
        out[7] = (char) (out[6] ^ 0xb);
        out[4] = (char) (out[8] ^ 0x17);
        return out;
    }

    /**
     * Eight chars from out[3], seeded with 0xfe25. out[7] = out[6]^0x9 folds to out[3]^0x15, and
     * out[0] to out[3]^0x1.
     */
    private static char[] decodeChars183(int in) {
        char[] out = new char[8];
        out[3] = (char) (0xfffffe25 ^ in);
        out[5] = (char) (out[3] ^ 0x1b);
        out[2] = (char) (out[3] ^ 0x17);
        out[1] = (char) (out[5] ^ 0x1d);
        out[4] = (char) (out[3] ^ 0x1e);
        out[6] = (char) (out[1] ^ 0x1a);
        out[7] = (char) (out[6] ^ 0x9);
        out[0] = (char) (out[2] ^ 0x16);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x83a6. out[0] = out[4]^0x37 sits at 0x26; out[3] and
     * out[5] then come back to 0x6 and 0x2.
     */
    private static char[] decodeChars184(int in) {
        char[] out = new char[6];
        out[1] = (char) (0xffff83a6 ^ in);
        out[4] = (char) (out[1] ^ 0x11);
        out[0] = (char) (out[4] ^ 0x37);
        out[3] = (char) (out[0] ^ 0x20);
        out[2] = (char) (out[1] ^ 0x15);
        out[5] = (char) (out[0] ^ 0x24);
        return out;
    }

    /**
     * Twelve chars from out[10], seeded with 0xd9fe. out[7] copies out[11], and out[9] =
     * out[2]^0xa folds to 0x18, the same as out[6].
     */
    private static char[] decodeChars185(int in) {
        char[] out = new char[12];
        out[10] = (char) (0xffffd9fe ^ in);
        out[6] = (char) (out[10] ^ 0x18);
        out[11] = (char) (out[10] ^ 0x19);
        out[1] = (char) (out[6] ^ 0x1a);
        out[4] = (char) (out[1] ^ 0x1);
        out[7] = (char) (out[11] ^ 0x0);
        out[0] = (char) (out[7] ^ 0x1f);
        out[2] = (char) (out[11] ^ 0xb);
        out[3] = (char) (out[0] ^ 0x2);
        out[9] = (char) (out[2] ^ 0xa);
        out[5] = (char) (out[11] ^ 0x7);
        out[8] = (char) (out[10] ^ 0x13);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x687d. out[3] copies out[0] at 0x17; out[2] =
     * out[3]^0x13 folds to out[4]^0x4.
     */
    private static char[] decodeChars186(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x687d ^ in);
        out[1] = (char) (out[4] ^ 0x11);
        out[0] = (char) (out[4] ^ 0x17);
        out[3] = (char) (out[0] ^ 0x0);
        out[5] = (char) (out[0] ^ 0x4);
        out[2] = (char) (out[3] ^ 0x13);
        return out;
    }

    /**
     * Five chars from out[0], seeded with 0xec25. out[1] and out[3] are both out[0]^0x16, and
     * out[4] folds to out[0]^0x1d.
     */
    private static char[] decodeChars187(int in) {
        char[] out = new char[5];
        out[0] = (char) (0xffffec25 ^ in);
        out[1] = (char) (out[0] ^ 0x16);
        out[3] = (char) (out[0] ^ 0x16);
        out[2] = (char) (out[0] ^ 0x5);
        out[4] = (char) (out[3] ^ 0xb);
        return out;
    }

    /**
     * Three chars from out[1], seeded with 0x69fa. out[2] = out[1]^0xb, and out[0] = out[2]^0xa =
     * out[1]^0x1.
     */
    private static char[] decodeChars188(int in) {
        char[] out = new char[3];
        out[1] = (char) (0x69fa ^ in);
        out[2] = (char) (out[1] ^ 0xb);
        out[0] = (char) (out[2] ^ 0xa);
        return out;
    }

    /**
     * One char, 0x688d XOR the low 16 bits of in.
     */
    private static char[] decodeChars189(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x688d ^ in);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x8baa. out[4] copies out[1] through XOR 0x0, and out[0]
     * = out[4]^0x3c is the widest offset.
     */
    private static char[] decodeChars190(int in) {
        char[] out = new char[6];
        out[1] = (char) (0xffff8baa ^ in);
        out[4] = (char) (out[1] ^ 0x0);
        out[2] = (char) (out[4] ^ 0x1f);
        out[3] = (char) (out[1] ^ 0x12);
        out[5] = (char) (out[4] ^ 0x1b);
        out[0] = (char) (out[4] ^ 0x3c);
        return out;
    }

    /**
     * Twelve chars from out[1], seeded with 0x1b8b. out[7] copies out[1], and out[11] =
     * out[2]^0x15 folds to out[1]^0x6, the same as out[6].
     */
    private static char[] decodeChars191(int in) {
        char[] out = new char[12];
        out[1] = (char) (0x1b8b ^ in);
        out[7] = (char) (out[1] ^ 0x0);
        out[9] = (char) (out[7] ^ 0x15);
        out[2] = (char) (out[1] ^ 0x13);
        out[10] = (char) (out[1] ^ 0x1a);
        out[5] = (char) (out[2] ^ 0x4);
        out[0] = (char) (out[1] ^ 0x10);
        out[8] = (char) (out[0] ^ 0xb);
        out[6] = (char) (out[7] ^ 0x6);
        out[4] = (char) (out[0] ^ 0x9);
        out[11] = (char) (out[2] ^ 0x15);
        out[3] = (char) (out[1] ^ 0x11);
        return out;
    }

    /**
     * Six chars from out[4], seeded with 0x41ac. out[2] and out[3] are both out[4]^0x9, and out[0]
     * folds to out[4]^0x7.
     */
    private static char[] decodeChars192(int in) {
        char[] out = new char[6];
        out[4] = (char) (0x41ac ^ in);
        out[1] = (char) (out[4] ^ 0x10);
        out[5] = (char) (out[4] ^ 0x11);
        out[2] = (char) (out[4] ^ 0x9);
        out[3] = (char) (out[4] ^ 0x9);
        out[0] = (char) (out[5] ^ 0x16);
        return out;
    }

    /**
     * One char, 0xcf8e XOR the low 16 bits of in.
     */
    private static char[] decodeChars193(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffcf8e ^ in);
        return out;
    }

    /**
     * One char, 0xdf54 XOR the low 16 bits of in.
     */
    private static char[] decodeChars194(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffffdf54 ^ in);
        return out;
    }

    /**
     * Nine chars from out[0], seeded with 0xa2a5. out[1] = out[5]^0xd equals out[6], and out[4] =
     * out[1]^0x12 folds to out[0]^0x11, matching out[7].
     */
    private static char[] decodeChars195(int in) {
        char[] out = new char[9];
        out[0] = (char) (0xffffa2a5 ^ in);
        out[5] = (char) (out[0] ^ 0xe);
        out[6] = (char) (out[5] ^ 0xd);
        out[7] = (char) (out[0] ^ 0x11);
        out[1] = (char) (out[5] ^ 0xd);
        out[4] = (char) (out[1] ^ 0x12);
        out[3] = (char) (out[1] ^ 0xa);
        out[2] = (char) (out[7] ^ 0x10);
        out[8] = (char) (out[5] ^ 0x4);
        return out;
    }

    /**
     * One char, 0x90b1 XOR the low 16 bits of in.
     */
    private static char[] decodeChars196(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffff90b1 ^ in);
        return out;
    }

    /**
     * Eight chars from out[3], seeded with 0x3a62. out[0] copies out[1], and out[5] = out[2]^0x9
     * folds to out[3]^0x8, the same as out[6].
     */
    private static char[] decodeChars197(int in) {
        char[] out = new char[8];
        out[3] = (char) (0x3a62 ^ in);
        out[7] = (char) (out[3] ^ 0x5);
        out[1] = (char) (out[3] ^ 0x7);
        out[6] = (char) (out[7] ^ 0xd);
        out[2] = (char) (out[7] ^ 0x4);
        out[0] = (char) (out[1] ^ 0x0);
        out[5] = (char) (out[2] ^ 0x9);
        out[4] = (char) (out[1] ^ 0xa);
        return out;
    }

    /**
     * One char, 0x9c4c XOR the low 16 bits of in.
     */
    private static char[] decodeChars198(int in) {
        char[] out = new char[1];
        out[0] = (char) (0xffff9c4c ^ in);
        return out;
    }

    /**
     * Nine chars from out[8], seeded with 0xc33d. out[6] copies out[0] through XOR 0x0; out[5]
     * folds to out[8]^0x17 through out[7].
     */
    private static char[] decodeChars199(int in) {
        char[] out = new char[9];
        out[8] = (char) (0xffffc33d ^ in);
        out[0] = (char) (out[8] ^ 0x5);
        out[1] = (char) (out[0] ^ 0xc);
        out[2] = (char) (out[1] ^ 0x1d);
        out[4] = (char) (out[1] ^ 0x1f);
        out[6] = (char) (out[0] ^ 0x0);
        out[7] = (char) (out[8] ^ 0xa);
        out[5] = (char) (out[7] ^ 0x1d);
        out[3] = (char) (out[8] ^ 0x1);
        return out;
    }

    /**
     * Five chars from out[2], seeded with 0x3a5a. out[0] = out[1]^0x3 lands at 0x12, and out[3] =
     * out[4]^0x6 at 0x2.
     */
    private static char[] decodeChars200(int in) {
        char[] out = new char[5];
        out[2] = (char) (0x3a5a ^ in);
        out[1] = (char) (out[2] ^ 0x11);
        out[4] = (char) (out[2] ^ 0x4);
        out[0] = (char) (out[1] ^ 0x3);
        out[3] = (char) (out[4] ^ 0x6);
        return out;
    }

    /**
     * Fourteen chars from out[4], seeded with 0x48f9. out[13] = out[7]^0xb folds back to out[4],
     * and out[5] = out[6]^0x1a returns to out[12] at 0x16.
     */
    private static char[] decodeChars201(int in) {
        char[] out = new char[14];
        out[4] = (char) (0x48f9 ^ in);
        out[2] = (char) (out[4] ^ 0xa);
        out[1] = (char) (out[2] ^ 0x1a);
        out[11] = (char) (out[4] ^ 0x4);
        out[0] = (char) (out[2] ^ 0x1e);
        out[12] = (char) (out[4] ^ 0x16);
        out[6] = (char) (out[12] ^ 0x1a);
        out[10] = (char) (out[0] ^ 0x13);
        out[9] = (char) (out[1] ^ 0x19);
        out[7] = (char) (out[11] ^ 0xf);
        out[13] = (char) (out[7] ^ 0xb);
        out[8] = (char) (out[12] ^ 0x14);
        out[5] = (char) (out[6] ^ 0x1a);
        out[3] = (char) (out[2] ^ 0x1b);
        return out;
    }

    /**
     * Eight chars from out[7], seeded with 0x6bbe. The two chains through out[6] and out[5] give
     * distinct offsets; out[0] = out[1]^0x4 ends at 0x1f.
     */
    private static char[] decodeChars202(int in) {
        char[] out = new char[8];
        out[7] = (char) (0x6bbe ^ in);
        out[6] = (char) (out[7] ^ 0x1);
        out[5] = (char) (out[7] ^ 0x7);
        out[2] = (char) (out[6] ^ 0xa);
        out[4] = (char) (out[7] ^ 0x1a);
        out[1] = (char) (out[5] ^ 0x1c);
        out[3] = (char) (out[5] ^ 0x1a);
        out[0] = (char) (out[1] ^ 0x4);
        return out;
    }

    /**
     * Three chars from out[1], seeded with 0x4ae5. out[0] = out[1]^0x3, and out[2] = out[0]^0x1b =
     * out[1]^0x18.
     */
    private static char[] decodeChars203(int in) {
        char[] out = new char[3];
        out[1] = (char) (0x4ae5 ^ in);
        out[0] = (char) (out[1] ^ 0x3);
        out[2] = (char) (out[0] ^ 0x1b);
        return out;
    }

    /**
     * One char, 0x2f8b XOR the low 16 bits of in.
     */
    private static char[] decodeChars204(int in) {
        char[] out = new char[1];
        out[0] = (char) (0x2f8b ^ in);
        return out;
    }

    /**
     * Seven chars from out[0], seeded with 0x3b32. out[4] and out[1] are both out[5]^0xb, so both
     * equal out[0]^0x15.
     */
    private static char[] decodeChars205(int in) {
        char[] out = new char[7];
        out[0] = (char) (0x3b32 ^ in);
        out[3] = (char) (out[0] ^ 0x13);
        out[5] = (char) (out[0] ^ 0x1e);
        out[1] = (char) (out[5] ^ 0xb);
        out[2] = (char) (out[0] ^ 0x2);
        out[6] = (char) (out[1] ^ 0x11);
        out[4] = (char) (out[5] ^ 0xb);
        return out;
    }

    /**
     * Ten chars from out[0], seeded with 0x76a7. out[9] = out[2]^0x1b cancels out[2] = out[3]^0x1b
     * and so equals out[3].
     */
    private static char[] decodeChars206(int in) {
        char[] out = new char[10];
        out[0] = (char) (0x76a7 ^ in);
        out[8] = (char) (out[0] ^ 0x19);
        out[5] = (char) (out[8] ^ 0x1a);
        out[4] = (char) (out[0] ^ 0x14);
        out[7] = (char) (out[4] ^ 0x2);
        out[3] = (char) (out[0] ^ 0x5);
        out[2] = (char) (out[3] ^ 0x1b);
        out[1] = (char) (out[8] ^ 0x1d);
        out[9] = (char) (out[2] ^ 0x1b);
        out[6] = (char) (out[5] ^ 0x1b);
        return out;
    }

    /**
     * Six chars from out[1], seeded with 0x60a5. out[0] sits at offset 0x2e, and out[2] =
     * out[3]^0x16 folds to out[1]^0x2.
     */
    private static char[] decodeChars207(int in) {
        char[] out = new char[6];
        out[1] = (char) (0x60a5 ^ in);
        out[3] = (char) (out[1] ^ 0x14);
        out[5] = (char) (out[1] ^ 0x4);
        out[4] = (char) (out[1] ^ 0x15);
        out[2] = (char) (out[3] ^ 0x16);
        out[0] = (char) (out[1] ^ 0x2e);
        return out;
    }

    /**
     * Four chars from out[1], seeded with 0x719d. out[0] and out[2] are both out[1]^0x7, and
     * out[3] is out[1]^0xc.
     */
    private static char[] decodeChars208(int in) {
        char[] out = new char[4];
        out[1] = (char) (0x719d ^ in);
        out[2] = (char) (out[1] ^ 0x7);
        out[0] = (char) (out[1] ^ 0x7);
        out[3] = (char) (out[1] ^ 0xc);
        return out;
    }

}
