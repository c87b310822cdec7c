package com.tom_roush.pdfbox.pdmodel.font.encoding;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * This class represents a Standard Encoding.
 *
 */
public class StandardEncoding extends Encoding
{
    // Pairs of character code and name; each name is rebuilt from an int key at class load.
    private static final Object[][] c = {
            { 0x41, new String(aj(1921932107 - 237567066 - 27)).intern() },
            { 0xE1, new String(V(1137359475 - 348999080 - 61)).intern() },
            { 0x42, new String(bo(509522685 - -123461541 - 14)).intern() },
            { 0x43, new String(aG(629739090 - -985881792 - 31)).intern() },
            { 0x44, new String(bE(529663763 - -637607467 + 126)).intern() },
            { 0x45, new String(aH(1033610121 - 594836 - 91)).intern() },
            { 0x46, new String(am(485434752 - -1097521364 + 118)).intern() },
            { 0x47, new String(bg((0x2837f620 ^ 0x5f00d73c) - 87)).intern() },
            { 0x48, new String(av(293245783 - 237139481 - 9)).intern() },
            { 0x49, new String(bq(1722529583 - 1335668001 - 60)).intern() },
            { 0x4A, new String(f((0x3ae156e2 ^ 0x5641bb39) - 100)).intern() },
            { 0x4B, new String(l(1739193302 - -26058817 - 76)).intern() },
            { 0x4C, new String(aY(916430233 + 631519130 + 50)).intern() },
            { 0xE8, new String(ae(1644552722 - 957406042 - 82)).intern() },
            { 0x4D, new String(au(210853998 + 813097089 + 17)).intern() },
            { 0x4E, new String(t(120 - 1039171904 ^ 0xe150e909)).intern() },
            { 0x4F, new String(w(93 - 1079551923 ^ 0xf1e7a389)).intern() },
            { 0xEA, new String(K(69 - 1811942729 ^ 0xf3b2112d)).intern() },
            { 0xE9, new String(e(473039109 + 851661994 - 92)).intern() },
            { 0x50, new String(bk(-127 - 2126083943 ^ 0xc05c5534)).intern() },
            { 0x51, new String(bI(1395657493 - 149656644 - 27)).intern() },
            { 0x52, new String(bn((0x7e6fd573 ^ 0x49f2e225) - 85)).intern() },
            { 0x53, new String(bD(1674375717 - 258985500 + 102)).intern() },
            { 0x54, new String(ax((0x3a1895e8 ^ 0x508bbf4b) + 123)).intern() },
            { 0x55, new String(aX(115 - 1481879915 ^ 0x8d5f27ca)).intern() },
            { 0x56, new String(ar(241181159 + 1388457679 + 110)).intern() },
            { 0x57, new String(y(1692414623 - 1468606455 - 99)).intern() },
            { 0x58, new String(by((0x6285b625 ^ 0x77cc07f2) + 58)).intern() },
            { 0x59, new String(bQ(34174585 - -1071574425 + 23)).intern() },
            { 0x5A, new String(bR(907424464 + 728170187 - 119)).intern() },
            { 0x61, new String(af(-13 - 420976923 ^ 0x88561152)).intern() },
            { 0xC2, new String(bB(578455482 - 185830139 - 79)).intern() },
            { 0xF1, new String(ap(1772863818 - 634653873 + 20)).intern() },
            { 0x26, new String(ac(-72 - 167532467 ^ 0xcaf6f77e)).intern() },
            { 0x5E, new String(ao(84 - 616665498 ^ 0x9b47e82c)).intern() },
            { 0x7E, new String(bw(616380198 - 485432148 + 28)).intern() },
            { 0x2A, new String(bl(-52 - 687249622 ^ 0x9f19095f)).intern() },
            { 0x40, new String(o((0x20f4f95b ^ 0x70e116cf) + 51)).intern() },
            { 0x62, new String(Q(1709039813 - 835872351 - 37)).intern() },
            { 0x5C, new String(bu(648906688 - -423433909 + 98)).intern() },
            { 0x7C, new String(aI(2 - 493934875 ^ 0xb3a910f5)).intern() },
            { 0x7B, new String(bs(-14 - 1048612891 ^ 0xb34b126a)).intern() },
            { 0x7D, new String(bH(1983022316 - 1439422702 + 125)).intern() },
            { 0x5B, new String(aA(1146665501 + 624276948 + 54)).intern() },
            { 0x5D, new String(H(437229508 - -293429137 - 116)).intern() },
            { 0xC6, new String(p(1715207432 - -121914046 - 74)).intern() },
            { 0xB7, new String(ah(90 - 1296120956 ^ 0xb7ca70e0)).intern() },
            { 0x63, new String(bf((0xb9ad729 ^ 0x225a026c) - 119)).intern() },
            { 0xCF, new String(bN(106 - 151126580 ^ 0xdfec4c85)).intern() },
            { 0xCB, new String(aw(-36 - 1875392966 ^ 0xd9e781cd)).intern() },
            { 0xA2, new String(x(2027528003 - 2009076672 + 55)).intern() },
            { 0xC3, new String(ag((0x2f8af765 ^ 0x193fa6fa) - 107)).intern() },
            { 0x3A, new String(ba(500750703 - -1573303255 + 42)).intern() },
            { 0x2C, new String(bi(1524663620 + 290778249 + 52)).intern() },
            { 0xA8, new String(bj(-32 - 1693250189 ^ 0xc9a03010)).intern() },
            { 0x64, new String(bx(371352293 + 674466670 + 109)).intern() },
            { 0xB2, new String(aL((0x10694144 ^ 0xe133a1) - 110)).intern() },
            { 0xB3, new String(M(889255083 - 712131559 - 103)).intern() },
            { 0xC8, new String(X(993464267 + 125504696 - 112)).intern() },
            { 0x24, new String(aN(1409891373 - -215437696 - 107)).intern() },
            { 0xC7, new String(g(-53 - 1330478924 ^ 0x8b0e4fe1)).intern() },
            { 0xF5, new String(aP(1497393394 - 1474008462 + 107)).intern() },
            { 0x65, new String(aU(1044055548 + 1099267742 + 57)).intern() },
            { 0x38, new String(bm(2020426218 - 1223866705 + 126)).intern() },
            { 0xBC, new String(aB(851561943 - -1118099254 + 91)).intern() },
            { 0xD0, new String(aS(1718813172 - 460131287 + 102)).intern() },
            { 0xB1, new String(L((0x29abcbef ^ 0x4a83f9a5) + 74)).intern() },
            { 0x3D, new String(d((0x3462ca3a ^ 0x5b29064b) + 71)).intern() },
            { 0x21, new String(aa(838702421 + 881387687 + 19)).intern() },
            { 0xA1, new String(h(-30 - 329235784 ^ 0xd6eb6c3e)).intern() },
            { 0x66, new String(an(-122 - 1617715236 ^ 0xebb64375)).intern() },
            { 0xAE, new String(bh(1508763633 - -381279271 - 7)).intern() },
            { 0x35, new String(aD(-109 - 784914968 ^ 0x93e04c67)).intern() },
            { 0xAF, new String(z(842467666 + 138072361 + 60)).intern() },
            { 0xA6, new String(al(32 - 982686134 ^ 0xcac9bf3a)).intern() },
            { 0x34, new String(be(36 - 1194416212 ^ 0xa8668b70)).intern() },
            { 0xA4, new String(A(889684448 - 524482155 - 8)).intern() },
            { 0x67, new String(as(625517601 + 781094448 - 30)).intern() },
            { 0xFB, new String(bv(256642296 + 1181489208 - 35)).intern() },
            { 0xC1, new String(N(-87 - 588866708 ^ 0xe0965d89)).intern() },
            { 0x3E, new String(bC(1271284667 - 909944257 - 77)).intern() },
            { 0xAB, new String(ay(2033949512 - 1918700572 - 8)).intern() },
            { 0xBB, new String(bS(-82 - 853452015 ^ 0xc72ca7c7)).intern() },
            { 0xAC, new String(aV(102 - 1802736641 ^ 0xfc9562a2)).intern() },
            { 0xAD, new String(bp(943447258 - -248241874 - 35)).intern() },
            { 0x68, new String(bA((0x3bf7b050 ^ 0x7af79331) + 2)).intern() },
            { 0xCD, new String(T((0x2cf68f8 ^ 0x517ee6dc) + 13)).intern() },
            { 0x2D, new String(k(124 - 562994327 ^ 0xe0b85dfa)).intern() },
            { 0x69, new String(ab(33 - 1604237987 ^ 0xdd6f89db)).intern() },
            { 0x6A, new String(b(-30 - 143288127 ^ 0xe1f6122c)).intern() },
            { 0x6B, new String(D(56 - 151633704 ^ 0xf62ce7c2)).intern() },
            { 0x6C, new String(E(1238477600 - -546194640 - 83)).intern() },
            { 0x3C, new String(bt(-77 - 653992231 ^ 0xef10b627)).intern() },
            { 0xF8, new String(aE(8 - 2030815265 ^ 0xf9f836d1)).intern() },
            { 0x6D, new String(ak((0x155c89e ^ 0x302e16f0) + 16)).intern() },
            { 0xC5, new String(bb(104 - 388083484 ^ 0xe34fde2f)).intern() },
            { 0x6E, new String(U((0x6a74375f ^ 0x4b381e2b) + 14)).intern() },
            { 0x39, new String(aO(382370021 + 421129456 + 8)).intern() },
            { 0x23, new String(I(2061433581 - 324788099 + 118)).intern() },
            { 0x6F, new String(W(2082219906 - 1047788211 - 108)).intern() },
            { 0xFA, new String(F(119 - 1853790516 ^ 0x86a9f653)).intern() },
            { 0xCE, new String(j(1941943416 - 654555355 - 128)).intern() },
            { 0x31, new String(aR(62 - 715485767 ^ 0x8841cb53)).intern() },
            { 0xE3, new String(r((0x45163d7b ^ 0x3b8c449) - 120)).intern() },
            { 0xEB, new String(G(1787388721 - 1774315330 - 67)).intern() },
            { 0xF9, new String(ad(1183931583 - -316668549 + 60)).intern() },
            { 0x70, new String(i(1155524240 - 317161804 + 59)).intern() },
            { 0xB6, new String(J(2127822763 - 1414216123 - 75)).intern() },
            { 0x28, new String(bJ(-19 - 1336033937 ^ 0xa74c8482)).intern() },
            { 0x29, new String(aq(11 - 1831638727 ^ 0xfb40cbda)).intern() },
            { 0x25, new String(B(994493172 - 950296618 - 91)).intern() },
            { 0x2E, new String(at(360444743 + 712190033 - 117)).intern() },
            { 0xB4, new String(c((0x63ca260e ^ 0x2b2509d1) - 34)).intern() },
            { 0xBD, new String(aT(1730361529 - 220868565 + 51)).intern() },
            { 0x2B, new String(Y(-105 - 592493251 ^ 0xffef098f)).intern() },
            { 0x71, new String(s(-42 - 1930556127 ^ 0xe94087c3)).intern() },
            { 0x3F, new String(aJ(1384698005 - 88439160 - 17)).intern() },
            { 0xBF, new String(bG(549592993 + 30067088 - 58)).intern() },
            { 0x22, new String(P(1001334276 + 969673877 + 126)).intern() },
            { 0xB9, new String(bL(23085253 - -439162913 + 89)).intern() },
            { 0xAA, new String(aW(-119 - 31209011 ^ 0xc1aa9744)).intern() },
            { 0xBA, new String(aQ(331320133 + 1152331225 + 41)).intern() },
            { 0x60, new String(aC(914210532 + 282155561 - 74)).intern() },
            { 0x27, new String(a((0x480bafce ^ 0x9f5919f) - 117)).intern() },
            { 0xB8, new String(bd(438264790 - 402206811 + 23)).intern() },
            { 0xA9, new String(O(253246494 - -653182369 - 83)).intern() },
            { 0x72, new String(az(1781355770 - 858007041 - 47)).intern() },
            { 0xCA, new String(br(17 - 1603974062 ^ 0x80afbf27)).intern() },
            { 0x73, new String(ai(503015277 + 1287374519 + 108)).intern() },
            { 0xA7, new String(C(73 - 1373827243 ^ 0xcf52271b)).intern() },
            { 0x3B, new String(aZ(-62 - 1720189551 ^ 0xb60dd112)).intern() },
            { 0x37, new String(bc(68 - 1876241270 ^ 0x87de67fb)).intern() },
            { 0x36, new String(bP(386736977 + 695117388 - 8)).intern() },
            { 0x2F, new String(S((0x32d3c915 ^ 0x52847b1a) + 0)).intern() },
            { 0x20, new String(m(64451123 - -327623833 - 18)).intern() },
            { 0xA3, new String(Z(1892157780 - 1085934122 + 103)).intern() },
            { 0x74, new String(bO((0x7426bf26 ^ 0x2a00afbf) + 68)).intern() },
            { 0x33, new String(u(482635200 - 414183780 - 127)).intern() },
            { 0xC4, new String(bz(861238785 - 39154452 - 37)).intern() },
            { 0x32, new String(bF((0x34bcf74b ^ 0x2fdad42a) + 79)).intern() },
            { 0x75, new String(aM(1407445050 - 142636675 + 61)).intern() },
            { 0x5F, new String(R(137171355 + 393129361 - 108)).intern() },
            { 0x76, new String(aK(74314807 + 886787069 + 99)).intern() },
            { 0x77, new String(aF(530573662 - 40263940 - 22)).intern() },
            { 0x78, new String(bK((0xf116b9d ^ 0x268312d8) + 114)).intern() },
            { 0x79, new String(q((0x11e2f7d ^ 0x45ed77e0) + 71)).intern() },
            { 0xA5, new String(v((0xe4e1234 ^ 0x4da5e62f) + 125)).intern() },
            { 0x7A, new String(n((0x23073834 ^ 0x21d81cae) + 123)).intern() },
            { 0x30, new String(bM(-117 - 1657258911 ^ 0xb0885d11)).intern() },
    };

    /** The shared instance. */
    public static final StandardEncoding d = new StandardEncoding();

    public StandardEncoding()
    {
        for(Object[] item : c)
        {
            a(((Integer)item[0]).intValue(), item[1].toString());
        }
    }

    @Override
    public COSBase b()
    {
        return COSName.gd;
    }
    
    private static char[] A(final int key) {
    	final char[] output = new char[8];
    	output[7] = (char)(key ^ 0xffff8b03);
    	output[5] = (char)(output[7] ^ 7);
    	output[4] = (char)(output[7] ^ 26);
    	output[2] = (char)(output[4] ^ 21);
    	output[6] = (char)(output[4] ^ 27);
    	output[1] = (char)(output[6] ^ 29);
    	output[0] = (char)(output[6] ^ 9);
    	output[3] = (char)(output[6] ^ '\f');
    	return output;
    }
    
    private static char[] B(final int key) {
    	final char[] output = new char[7];
    	output[3] = (char)(key ^ 0x620C);
    	output[0] = (char)(output[3] ^ 19);
    	output[2] = (char)(output[3] ^ 17);
    	output[5] = (char)(output[3] ^ 13);
    	output[1] = (char)(output[0] ^ 21);
    	output[6] = (char)(output[3] ^ 23);
    	output[4] = (char)(output[1] ^ 0);
    	return output;
    }
    
    private static char[] C(final int key) {
    	final char[] output = new char[7];
    	output[4] = (char)(key ^ 0x28EC);
    	output[0] = (char)(output[4] ^ 26);
    	output[2] = (char)(output[0] ^ 16);
    	output[5] = (char)(output[2] ^ '\f');
    	output[3] = (char)(output[5] ^ 27);
    	output[1] = (char)(output[2] ^ 6);
    	output[6] = (char)(output[3] ^ 26);
    	return output;
    }
    
    private static char[] D(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFA6B9) };
    }
    
    private static char[] E(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFEFF1) };
    }
    
    private static char[] F(final int key) {
    	final char[] output = new char[2];
    	output[0] = (char)(key ^ 0xFFFF917F);
    	output[1] = (char)(output[0] ^ 10);
    	return output;
    }
    
    private static char[] G(final int key) {
    	final char[] output = new char[12];
    	output[3] = (char)(key ^ 0x7BC1);
    	output[10] = (char)(output[3] ^ 3);
    	output[5] = (char)(output[3] ^ 30);
    	output[4] = (char)(output[3] ^ '\f');
    	output[0] = (char)(output[10] ^ 1);
    	output[1] = (char)(output[4] ^ 19);
    	output[11] = (char)(output[4] ^ 4);
    	output[6] = (char)(output[0] ^ '\f');
    	output[9] = (char)(output[6] ^ 10);
    	output[8] = (char)(output[1] ^ 30);
    	output[2] = (char)(output[0] ^ 11);
    	output[7] = (char)(output[5] ^ 6);
    	return output;
    }
    
    private static char[] H(final int key) {
    	final char[] output = new char[12];
    	output[11] = (char)(key ^ 0xFFFFF695);
    	output[0] = (char)(output[11] ^ 22);
    	output[9] = (char)(output[11] ^ 19);
    	output[3] = (char)(output[11] ^ 23);
    	output[6] = (char)(output[0] ^ 22);
    	output[4] = (char)(output[6] ^ '\u001f');
    	output[2] = (char)(output[4] ^ 10);
    	output[1] = (char)(output[6] ^ 6);
    	output[5] = (char)(output[11] ^ 17);
    	output[7] = (char)(output[11] ^ 6);
    	output[8] = (char)(output[1] ^ 27);
    	output[10] = (char)(output[8] ^ 1);
    	return output;
    }
    
    private static char[] I(final int key) {
    	final char[] output = new char[10];
    	output[1] = (char)(key ^ 0x1B95);
    	output[3] = (char)(output[1] ^ 23);
    	output[5] = (char)(output[3] ^ 16);
    	output[4] = (char)(output[1] ^ 16);
    	output[9] = (char)(output[1] ^ 27);
    	output[6] = (char)(output[1] ^ 6);
    	output[2] = (char)(output[9] ^ 3);
    	output[0] = (char)(output[4] ^ 11);
    	output[7] = (char)(output[6] ^ 26);
    	output[8] = (char)(output[1] ^ 18);
    	return output;
    }
    
    private static char[] J(final int key) {
    	final char[] output = new char[9];
    	output[5] = (char)(key ^ 0xFFFFC5D7);
    	output[4] = (char)(output[5] ^ 21);
    	output[1] = (char)(output[4] ^ 6);
    	output[7] = (char)(output[4] ^ 23);
    	output[2] = (char)(output[1] ^ 19);
    	output[6] = (char)(output[5] ^ 19);
    	output[0] = (char)(output[7] ^ 0);
    	output[3] = (char)(output[5] ^ 19);
    	output[8] = (char)(output[0] ^ 24);
    	return output;
    }
    
    private static char[] K(final int key) {
    	final char[] output = new char[2];
    	output[0] = (char)(key ^ 0xFFFFE39E);
    	output[1] = (char)(output[0] ^ 10);
    	return output;
    }
    
    private static char[] L(final int key) {
    	final char[] output = new char[6];
    	output[3] = (char)(key ^ 0x32F5);
    	output[5] = (char)(output[3] ^ 9);
    	output[0] = (char)(output[3] ^ 4);
    	output[1] = (char)(output[5] ^ 6);
    	output[2] = (char)(output[5] ^ '\f');
    	output[4] = (char)(output[5] ^ 27);
    	return output;
    }
    
    private static char[] M(final int key) {
    	final char[] output = new char[9];
    	output[2] = (char)(key ^ 0xFFFFB03A);
    	output[0] = (char)(output[2] ^ 3);
    	output[3] = (char)(output[2] ^ 0);
    	output[8] = (char)(output[3] ^ 11);
    	output[6] = (char)(output[2] ^ 3);
    	output[1] = (char)(output[2] ^ 6);
    	output[4] = (char)(output[0] ^ 1);
    	output[5] = (char)(output[0] ^ 22);
    	output[7] = (char)(output[2] ^ 5);
    	return output;
    }
    
    private static char[] N(final int key) {
    	final char[] output = new char[5];
    	output[0] = (char)(key ^ 0xFFFFC6FB);
    	output[3] = (char)(output[0] ^ 17);
    	output[1] = (char)(output[3] ^ 4);
    	output[2] = (char)(output[1] ^ 19);
    	output[4] = (char)(output[2] ^ 4);
    	return output;
    }
    
    private static char[] O(final int key) {
    	final char[] output = new char[11];
    	output[6] = (char)(key ^ 0x105);
    	output[2] = (char)(output[6] ^ 6);
    	output[10] = (char)(output[6] ^ '\f');
    	output[9] = (char)(output[10] ^ 9);
    	output[5] = (char)(output[9] ^ 31);
    	output[7] = (char)(output[2] ^ 1);
    	output[1] = (char)(output[10] ^ 16);
    	output[4] = (char)(output[9] ^ 9);
    	output[0] = (char)(output[7] ^ 31);
    	output[8] = (char)(output[5] ^ 20);
    	output[3] = (char)(output[7] ^ 26);
    	return output;
    }
    
    private static char[] P(final int key) {
    	final char[] output = new char[8];
    	output[5] = (char)(key ^ 0x3373);
    	output[4] = (char)(output[5] ^ 1);
    	output[0] = (char)(output[5] ^ 21);
    	output[7] = (char)(output[4] ^ 9);
    	output[3] = (char)(output[0] ^ 5);
    	output[2] = (char)(output[4] ^ 10);
    	output[1] = (char)(output[0] ^ 4);
    	output[6] = (char)(output[7] ^ 14);
    	return output;
    }
    
    private static char[] Q(final int key) {
    	return new char[] { (char)(key ^ 0x7A23) };
    }
    
    private static char[] R(final int key) {
    	final char[] output = new char[10];
    	output[3] = (char)(key ^ 0xFFFFBEA5);
    	output[7] = (char)(output[3] ^ 10);
    	output[2] = (char)(output[7] ^ 11);
    	output[5] = (char)(output[7] ^ 28);
    	output[6] = (char)(output[2] ^ 7);
    	output[1] = (char)(output[3] ^ 11);
    	output[4] = (char)(output[3] ^ 23);
    	output[8] = (char)(output[3] ^ 23);
    	output[9] = (char)(output[5] ^ 22);
    	output[0] = (char)(output[3] ^ 16);
    	return output;
    }
    
    private static char[] S(final int key) {
    	final char[] output = new char[5];
    	output[2] = (char)(key ^ 0xFFFFB26E);
    	output[3] = (char)(output[2] ^ 18);
    	output[4] = (char)(output[3] ^ 27);
    	output[0] = (char)(output[3] ^ 0);
    	output[1] = (char)(output[3] ^ 31);
    	return output;
    }
    
    private static char[] T(final int key) {
    	final char[] output = new char[12];
    	output[7] = (char)(key ^ 0xFFFF8E5C);
    	output[6] = (char)(output[7] ^ 24);
    	output[1] = (char)(output[7] ^ 24);
    	output[2] = (char)(output[7] ^ 3);
    	output[10] = (char)(output[2] ^ '\u001b');
    	output[3] = (char)(output[10] ^ 18);
    	output[9] = (char)(output[6] ^ 20);
    	output[8] = (char)(output[6] ^ 25);
    	output[11] = (char)(output[9] ^ 21);
    	output[0] = (char)(output[7] ^ 5);
    	output[5] = (char)(output[11] ^ 6);
    	output[4] = (char)(output[5] ^ 19);
    	return output;
    }
    
    private static char[] U(final int key) {
    	return new char[] { (char)(key ^ 0x29EC) };
    }
    
    private static char[] V(final int key) {
    	final char[] output = new char[2];
    	output[0] = (char)(key ^ 0x6CCF);
    	output[1] = (char)(output[0] ^ 4);
    	return output;
    }
    
    private static char[] W(final int key) {
    	return new char[] { (char)(key ^ 0x2C0C) };
    }
    
    private static char[] X(final int key) {
    	final char[] output = new char[8];
    	output[5] = (char)(key ^ 0x1C60);
    	output[1] = (char)(output[5] ^ 26);
    	output[6] = (char)(output[1] ^ 0);
    	output[7] = (char)(output[5] ^ 0);
    	output[0] = (char)(output[1] ^ 13);
    	output[2] = (char)(output[1] ^ 12);
    	output[4] = (char)(output[6] ^ 12);
    	output[3] = (char)(output[1] ^ 27);
    	return output;
    }
    
    private static char[] Y(final int key) {
    	final char[] output = new char[4];
    	output[0] = (char)(key ^ 0x4D2B);
    	output[2] = (char)(output[0] ^ 5);
    	output[1] = (char)(output[0] ^ 28);
    	output[3] = (char)(output[0] ^ 3);
    	return output;
    }
    
    private static char[] Z(final int key) {
    	final char[] output = new char[8];
    	output[0] = (char)(key ^ 0xFFFFFFE2);
    	output[6] = (char)(output[0] ^ 29);
    	output[5] = (char)(output[6] ^ 7);
    	output[1] = (char)(output[5] ^ 29);
    	output[4] = (char)(output[0] ^ 31);
    	output[2] = (char)(output[6] ^ 11);
    	output[3] = (char)(output[0] ^ 1);
    	output[7] = (char)(output[3] ^ 21);
    	return output;
    }
    
    private static char[] a(final int key) {
    	final char[] output = new char[10];
    	output[0] = (char)(key ^ 0x3DAD);
    	output[9] = (char)(output[0] ^ 5);
    	output[5] = (char)(output[9] ^ 6);
    	output[4] = (char)(output[5] ^ 23);
    	output[1] = (char)(output[4] ^ 16);
    	output[7] = (char)(output[0] ^ 22);
    	output[6] = (char)(output[7] ^ '\u000e');
    	output[3] = (char)(output[0] ^ 5);
    	output[8] = (char)(output[5] ^ 26);
    	output[2] = (char)(output[1] ^ 26);
    	return output;
    }
    
    private static char[] aA(final int key) {
    	final char[] output = new char[11];
    	output[6] = (char)(key ^ 0x7053);
    	output[2] = (char)(output[6] ^ 21);
    	output[10] = (char)(output[6] ^ 0);
    	output[1] = (char)(output[6] ^ 6);
    	output[5] = (char)(output[1] ^ 23);
    	output[3] = (char)(output[5] ^ 6);
    	output[9] = (char)(output[10] ^ 18);
    	output[4] = (char)(output[2] ^ 10);
    	output[0] = (char)(output[2] ^ 3);
    	output[8] = (char)(output[3] ^ 6);
    	output[7] = (char)(output[6] ^ 24);
    	return output;
    }
    
    private static char[] aB(final int key) {
    	final char[] output = new char[8];
    	output[6] = (char)(key ^ 0xFFFFA501);
    	output[5] = (char)(output[6] ^ 26);
    	output[7] = (char)(output[6] ^ 26);
    	output[2] = (char)(output[6] ^ 5);
    	output[1] = (char)(output[7] ^ 31);
    	output[4] = (char)(output[7] ^ 3);
    	output[0] = (char)(output[7] ^ 22);
    	output[3] = (char)(output[2] ^ 5);
    	return output;
    }
    
    private static char[] aC(final int key) {
    	final char[] output = new char[9];
    	output[0] = (char)(key ^ 0x18B2);
    	output[2] = (char)(output[0] ^ 30);
    	output[6] = (char)(output[2] ^ 10);
    	output[7] = (char)(output[6] ^ 3);
    	output[1] = (char)(output[2] ^ 26);
    	output[8] = (char)(output[7] ^ 18);
    	output[3] = (char)(output[7] ^ 18);
    	output[4] = (char)(output[1] ^ 16);
    	output[5] = (char)(output[3] ^ 24);
    	return output;
    }
    
    private static char[] aD(final int key) {
    	final char[] output = new char[4];
    	output[1] = (char)(key ^ 0x6975);
    	output[3] = (char)(output[1] ^ 12);
    	output[0] = (char)(output[1] ^ 15);
    	output[2] = (char)(output[0] ^ 16);
    	return output;
    }
    
    private static char[] aE(final int key) {
    	final char[] output = new char[6];
    	output[0] = (char)(key ^ 0x15A);
    	output[4] = (char)(output[0] ^ 31);
    	output[2] = (char)(output[4] ^ 31);
    	output[3] = (char)(output[0] ^ 13);
    	output[5] = (char)(output[3] ^ 9);
    	output[1] = (char)(output[2] ^ 31);
    	return output;
    }
    
    private static char[] aF(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF8833) };
    }
    
    private static char[] aG(final int key) {
    	return new char[] { (char)(key ^ 0x6AB0) };
    }
    
    private static char[] aH(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF8FDF) };
    }
    
    private static char[] aI(final int key) {
    	final char[] output = new char[3];
    	output[1] = (char)(key ^ 0x3673);
    	output[0] = (char)(output[1] ^ 3);
    	output[2] = (char)(output[1] ^ 19);
    	return output;
    }
    
    private static char[] aJ(final int key) {
    	final char[] output = new char[8];
    	output[3] = (char)(key ^ 0x577F);
    	output[0] = (char)(output[3] ^ 2);
    	output[1] = (char)(output[0] ^ 4);
    	output[5] = (char)(output[1] ^ 28);
    	output[7] = (char)(output[0] ^ 31);
    	output[2] = (char)(output[5] ^ '\f');
    	output[6] = (char)(output[3] ^ 28);
    	output[4] = (char)(output[2] ^ 17);
    	return output;
    }
    
    private static char[] aK(final int key) {
    	return new char[] { (char)(key ^ 0x40E1) };
    }
    
    private static char[] aL(final int key) {
    	final char[] output = new char[6];
    	output[2] = (char)(key ^ 0x7210);
    	output[4] = (char)(output[2] ^ 2);
    	output[5] = (char)(output[2] ^ 21);
    	output[0] = (char)(output[2] ^ 3);
    	output[1] = (char)(output[5] ^ 19);
    	output[3] = (char)(output[2] ^ 0);
    	return output;
    }
    
    private static char[] aM(final int key) {
    	return new char[] { (char)(key ^ 0x7181) };
    }
    
    private static char[] aN(final int key) {
    	final char[] output = new char[6];
    	output[2] = (char)(key ^ 0xFFFF8D2E);
    	output[5] = (char)(output[2] ^ 30);
    	output[0] = (char)(output[2] ^ 8);
    	output[4] = (char)(output[5] ^ 19);
    	output[3] = (char)(output[2] ^ 0);
    	output[1] = (char)(output[5] ^ 29);
    	return output;
    }
    
    private static char[] aO(final int key) {
    	final char[] output = new char[4];
    	output[1] = (char)(key ^ 0x6DB4);
    	output[2] = (char)(output[1] ^ 7);
    	output[0] = (char)(output[1] ^ 7);
    	output[3] = (char)(output[0] ^ 11);
    	return output;
    }
    
    private static char[] aP(final int key) {
    	final char[] output = new char[8];
    	output[4] = (char)(key ^ 0xFFFFD3AA);
    	output[2] = (char)(output[4] ^ 17);
    	output[6] = (char)(output[2] ^ 7);
    	output[1] = (char)(output[2] ^ 27);
    	output[7] = (char)(output[1] ^ 6);
    	output[0] = (char)(output[1] ^ 11);
    	output[3] = (char)(output[4] ^ 9);
    	output[5] = (char)(output[4] ^ 22);
    	return output;
    }
    
    private static char[] aQ(final int key) {
    	final char[] output = new char[13];
    	output[5] = (char)(key ^ 0xFFFFB923);
    	output[1] = (char)(output[5] ^ 17);
    	output[8] = (char)(output[1] ^ 7);
    	output[9] = (char)(output[5] ^ '\r');
    	output[7] = (char)(output[5] ^ 8);
    	output[12] = (char)(output[8] ^ 6);
    	output[3] = (char)(output[9] ^ 29);
    	output[11] = (char)(output[9] ^ 1);
    	output[6] = (char)(output[3] ^ 22);
    	output[2] = (char)(output[6] ^ '\r');
    	output[10] = (char)(output[11] ^ 15);
    	output[0] = (char)(output[7] ^ 29);
    	output[4] = (char)(output[11] ^ '\r');
    	return output;
    }
    
    private static char[] aR(final int key) {
    	final char[] output = new char[3];
    	output[1] = (char)(key ^ 0x46CA);
    	output[0] = (char)(output[1] ^ 1);
    	output[2] = (char)(output[1] ^ 11);
    	return output;
    }
    
    private static char[] aS(final int key) {
    	final char[] output = new char[6];
    	output[5] = (char)(key ^ 0xFFFFF6EB);
    	output[4] = (char)(output[5] ^ 27);
    	output[0] = (char)(output[4] ^ 22);
    	output[2] = (char)(output[5] ^ '\f');
    	output[1] = (char)(output[4] ^ 30);
    	output[3] = (char)(output[0] ^ 4);
    	return output;
    }
    
    private static char[] aT(final int key) {
    	final char[] output = new char[11];
    	output[3] = (char)(key ^ 0x963);
    	output[0] = (char)(output[3] ^ 4);
    	output[10] = (char)(output[3] ^ 16);
    	output[8] = (char)(output[10] ^ 5);
    	output[9] = (char)(output[3] ^ 26);
    	output[6] = (char)(output[10] ^ 17);
    	output[1] = (char)(output[6] ^ 16);
    	output[4] = (char)(output[8] ^ 9);
    	output[7] = (char)(output[10] ^ 23);
    	output[5] = (char)(output[0] ^ 31);
    	output[2] = (char)(output[8] ^ 19);
    	return output;
    }
    
    private static char[] aU(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF84B6) };
    }
    
    private static char[] aV(final int key) {
    	final char[] output = new char[13];
    	output[2] = (char)(key ^ 0xEAE);
    	output[4] = (char)(output[2] ^ 26);
    	output[9] = (char)(output[4] ^ 31);
    	output[12] = (char)(output[9] ^ 24);
    	output[3] = (char)(output[12] ^ 24);
    	output[10] = (char)(output[2] ^ '\f');
    	output[11] = (char)(output[2] ^ 15);
    	output[1] = (char)(output[12] ^ 1);
    	output[0] = (char)(output[4] ^ 20);
    	output[5] = (char)(output[9] ^ 5);
    	output[6] = (char)(output[12] ^ 26);
    	output[8] = (char)(output[4] ^ 31);
    	output[7] = (char)(output[3] ^ 11);
    	return output;
    }
    
    private static char[] aW(final int key) {
    	final char[] output = new char[12];
    	output[6] = (char)(key ^ 0x5E70);
    	output[3] = (char)(output[6] ^ 22);
    	output[5] = (char)(output[3] ^ 16);
    	output[10] = (char)(output[3] ^ 18);
    	output[7] = (char)(output[10] ^ 10);
    	output[11] = (char)(output[7] ^ 24);
    	output[1] = (char)(output[5] ^ 17);
    	output[4] = (char)(output[11] ^ 17);
    	output[9] = (char)(output[3] ^ 17);
    	output[8] = (char)(output[3] ^ 24);
    	output[2] = (char)(output[8] ^ 3);
    	output[0] = (char)(output[8] ^ 29);
    	return output;
    }
    
    private static char[] aX(final int key) {
    	return new char[] { (char)(key ^ 0x6897) };
    }
    
    private static char[] aY(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFD529) };
    }
    
    private static char[] aZ(final int key) {
    	final char[] output = new char[9];
    	output[1] = (char)(key ^ 0x2C24);
    	output[8] = (char)(output[1] ^ 11);
    	output[2] = (char)(output[1] ^ 8);
    	output[0] = (char)(output[1] ^ 22);
    	output[7] = (char)(output[0] ^ 28);
    	output[3] = (char)(output[7] ^ 6);
    	output[6] = (char)(output[1] ^ 9);
    	output[5] = (char)(output[3] ^ 6);
    	output[4] = (char)(output[3] ^ 10);
    	return output;
    }
    
    private static char[] aa(final int key) {
    	final char[] output = new char[6];
    	output[5] = (char)(key ^ 0x7E62);
    	output[3] = (char)(output[5] ^ 1);
    	output[4] = (char)(output[3] ^ 13);
    	output[0] = (char)(output[3] ^ 9);
    	output[1] = (char)(output[4] ^ 25);
    	output[2] = (char)(output[4] ^ 2);
    	return output;
    }
    
    private static char[] ab(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFCCCC) };
    }
    
    private static char[] ac(final int key) {
    	final char[] output = new char[9];
    	output[3] = (char)(key ^ 0x5F1E);
    	output[8] = (char)(output[3] ^ 1);
    	output[5] = (char)(output[8] ^ 23);
    	output[2] = (char)(output[3] ^ 21);
    	output[0] = (char)(output[2] ^ 17);
    	output[4] = (char)(output[2] ^ 2);
    	output[7] = (char)(output[3] ^ 11);
    	output[6] = (char)(output[2] ^ 17);
    	output[1] = (char)(output[6] ^ '\f');
    	return output;
    }
    
    private static char[] ad(final int key) {
    	final char[] output = new char[6];
    	output[3] = (char)(key ^ 0x57E1);
    	output[2] = (char)(output[3] ^ 13);
    	output[1] = (char)(output[3] ^ 18);
    	output[4] = (char)(output[1] ^ 0);
    	output[0] = (char)(output[3] ^ 14);
    	output[5] = (char)(output[4] ^ 27);
    	return output;
    }
    
    private static char[] ae(final int key) {
    	final char[] output = new char[6];
    	output[1] = (char)(key ^ 0x615);
    	output[3] = (char)(output[1] ^ 18);
    	output[2] = (char)(output[1] ^ 31);
    	output[0] = (char)(output[2] ^ 32);
    	output[5] = (char)(output[1] ^ 27);
    	output[4] = (char)(output[3] ^ 18);
    	return output;
    }
    
    private static char[] af(final int key) {
    	return new char[] { (char)(key ^ 0x77EB) };
    }
    
    private static char[] ag(final int key) {
    	final char[] output = new char[10];
    	output[7] = (char)(key ^ 0x5158);
    	output[5] = (char)(output[7] ^ 1);
    	output[8] = (char)(output[5] ^ 8);
    	output[9] = (char)(output[7] ^ 20);
    	output[0] = (char)(output[9] ^ 27);
    	output[4] = (char)(output[9] ^ 13);
    	output[6] = (char)(output[8] ^ 3);
    	output[3] = (char)(output[0] ^ 0);
    	output[2] = (char)(output[7] ^ 30);
    	output[1] = (char)(output[0] ^ 10);
    	return output;
    }
    
    private static char[] ah(final int key) {
    	final char[] output = new char[6];
    	output[1] = (char)(key ^ 0xFFFFB34B);
    	output[2] = (char)(output[1] ^ 25);
    	output[0] = (char)(output[2] ^ '\u000e');
    	output[5] = (char)(output[0] ^ 22);
    	output[3] = (char)(output[0] ^ '\u000e');
    	output[4] = (char)(output[0] ^ 7);
    	return output;
    }
    
    private static char[] ai(final int key) {
    	return new char[] { (char)(key ^ 0x2EE3) };
    }
    
    private static char[] aj(final int key) {
    	return new char[] { (char)(key ^ 0x5E97) };
    }
    
    private static char[] ak(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFDE13) };
    }
    
    private static char[] al(final int key) {
    	final char[] output = new char[6];
    	output[2] = (char)(key ^ 0xFFFFD93F);
    	output[1] = (char)(output[2] ^ 3);
    	output[0] = (char)(output[1] ^ 10);
    	output[3] = (char)(output[0] ^ 20);
    	output[4] = (char)(output[1] ^ 5);
    	output[5] = (char)(output[4] ^ 7);
    	return output;
    }
    
    private static char[] am(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFFE8C) };
    }
    
    private static char[] an(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFDC71) };
    }
    
    private static char[] ao(final int key) {
    	final char[] output = new char[11];
    	output[2] = (char)(key ^ 0xFFFF86F5);
    	output[8] = (char)(output[2] ^ 0);
    	output[6] = (char)(output[2] ^ 10);
    	output[10] = (char)(output[8] ^ 14);
    	output[3] = (char)(output[8] ^ 10);
    	output[5] = (char)(output[2] ^ 0);
    	output[4] = (char)(output[3] ^ 0);
    	output[1] = (char)(output[5] ^ 16);
    	output[7] = (char)(output[4] ^ 27);
    	output[9] = (char)(output[2] ^ 22);
    	output[0] = (char)(output[1] ^ 18);
    	return output;
    }
    
    private static char[] ap(final int key) {
    	final char[] output = new char[2];
    	output[1] = (char)(key ^ 0xFFFFB4C8);
    	output[0] = (char)(output[1] ^ 4);
    	return output;
    }
    
    private static char[] aq(final int key) {
    	final char[] output = new char[10];
    	output[6] = (char)(key ^ 0xFFFFA2F7);
    	output[5] = (char)(output[6] ^ 27);
    	output[0] = (char)(output[6] ^ '\u0019');
    	output[7] = (char)(output[0] ^ 23);
    	output[9] = (char)(output[6] ^ 29);
    	output[1] = (char)(output[6] ^ 8);
    	output[2] = (char)(output[0] ^ 2);
    	output[8] = (char)(output[0] ^ 24);
    	output[3] = (char)(output[2] ^ 23);
    	output[4] = (char)(output[9] ^ 26);
    	return output;
    }
    
    private static char[] ar(final int key) {
    	return new char[] { (char)(key ^ 0x5172) };
    }
    
    private static char[] as(final int key) {
    	return new char[] { (char)(key ^ 0x3254) };
    }
    
    private static char[] at(final int key) {
    	final char[] output = new char[6];
    	output[1] = (char)(key ^ 0x1B46);
    	output[0] = (char)(output[1] ^ 21);
    	output[5] = (char)(output[0] ^ 20);
    	output[4] = (char)(output[1] ^ 10);
    	output[2] = (char)(output[4] ^ 29);
    	output[3] = (char)(output[4] ^ 6);
    	return output;
    }
    
    private static char[] au(final int key) {
    	return new char[] { (char)(key ^ 0x414D) };
    }
    
    private static char[] av(final int key) {
    	return new char[] { (char)(key ^ 0x1D7D) };
    }
    
    private static char[] aw(final int key) {
    	final char[] output = new char[7];
    	output[4] = (char)(key ^ 0x47B7);
    	output[3] = (char)(output[4] ^ 5);
    	output[2] = (char)(output[4] ^ 8);
    	output[5] = (char)(output[4] ^ 0);
    	output[1] = (char)(output[5] ^ 9);
    	output[0] = (char)(output[3] ^ 10);
    	output[6] = (char)(output[3] ^ 8);
    	return output;
    }
    
    private static char[] ax(final int key) {
    	return new char[] { (char)(key ^ 0x2B4A) };
    }
    
    private static char[] ay(final int key) {
    	final char[] output = new char[13];
    	output[10] = (char)(key ^ 0xFFFF8F41);
    	output[11] = (char)(output[10] ^ 3);
    	output[1] = (char)(output[10] ^ 16);
    	output[5] = (char)(output[11] ^ 3);
    	output[6] = (char)(output[10] ^ 8);
    	output[7] = (char)(output[6] ^ 2);
    	output[8] = (char)(output[1] ^ 1);
    	output[0] = (char)(output[7] ^ 8);
    	output[2] = (char)(output[1] ^ 28);
    	output[9] = (char)(output[0] ^ 11);
    	output[3] = (char)(output[8] ^ 24);
    	output[4] = (char)(output[10] ^ 9);
    	output[12] = (char)(output[10] ^ 17);
    	return output;
    }
    
    private static char[] az(final int key) {
    	return new char[] { (char)(key ^ 0x2EB8) };
    }
    
    private static char[] b(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF8AE5) };
    }
    
    private static char[] bA(final int key) {
    	return new char[] { (char)(key ^ 0x230B) };
    }
    
    private static char[] bB(final int key) {
    	final char[] output = new char[5];
    	output[0] = (char)(key ^ 0xFFFFFC11);
    	output[2] = (char)(output[0] ^ 20);
    	output[1] = (char)(output[0] ^ 2);
    	output[4] = (char)(output[0] ^ 4);
    	output[3] = (char)(output[1] ^ 23);
    	return output;
    }
    
    private static char[] bC(final int key) {
    	final char[] output = new char[7];
    	output[2] = (char)(key ^ 0xFFFF9DC8);
    	output[1] = (char)(output[2] ^ 23);
    	output[3] = (char)(output[2] ^ 4);
    	output[4] = (char)(output[3] ^ 21);
    	output[0] = (char)(output[1] ^ 21);
    	output[6] = (char)(output[4] ^ 6);
    	output[5] = (char)(output[4] ^ 17);
    	return output;
    }
    
    private static char[] bD(final int key) {
    	return new char[] { (char)(key ^ 0x243C) };
    }
    
    private static char[] bE(final int key) {
    	return new char[] { (char)(key ^ 0x25F8) };
    }
    
    private static char[] bF(final int key) {
    	final char[] output = new char[3];
    	output[2] = (char)(key ^ 0x23DF);
    	output[1] = (char)(output[2] ^ 24);
    	output[0] = (char)(output[1] ^ 3);
    	return output;
    }
    
    private static char[] bG(final int key) {
    	final char[] output = new char[12];
    	output[11] = (char)(key ^ 0xFFFFE899);
    	output[2] = (char)(output[11] ^ 11);
    	output[10] = (char)(output[2] ^ 18);
    	output[0] = (char)(output[11] ^ 31);
    	output[3] = (char)(output[11] ^ 29);
    	output[1] = (char)(output[0] ^ 4);
    	output[4] = (char)(output[3] ^ 7);
    	output[9] = (char)(output[0] ^ 30);
    	output[6] = (char)(output[4] ^ 27);
    	output[8] = (char)(output[3] ^ 23);
    	output[7] = (char)(output[11] ^ 0);
    	output[5] = (char)(output[6] ^ 6);
    	return output;
    }
    
    private static char[] bH(final int key) {
    	final char[] output = new char[10];
    	output[3] = (char)(key ^ 0xFFFFAC18);
    	output[6] = (char)(output[3] ^ 10);
    	output[4] = (char)(output[6] ^ 12);
    	output[9] = (char)(output[4] ^ 17);
    	output[1] = (char)(output[3] ^ 17);
    	output[2] = (char)(output[4] ^ 4);
    	output[8] = (char)(output[3] ^ 11);
    	output[5] = (char)(output[1] ^ 0);
    	output[0] = (char)(output[4] ^ 7);
    	output[7] = (char)(output[0] ^ 5);
    	return output;
    }
    
    private static char[] bI(final int key) {
    	return new char[] { (char)(key ^ 0x76E7) };
    }
    
    private static char[] bJ(final int key) {
    	final char[] output = new char[9];
    	output[1] = (char)(key ^ 0x39BF);
    	output[6] = (char)(output[1] ^ 4);
    	output[0] = (char)(output[1] ^ 17);
    	output[8] = (char)(output[0] ^ 4);
    	output[7] = (char)(output[0] ^ 22);
    	output[3] = (char)(output[6] ^ 0);
    	output[2] = (char)(output[6] ^ 23);
    	output[5] = (char)(output[2] ^ 30);
    	output[4] = (char)(output[5] ^ 2);
    	return output;
    }
    
    private static char[] bK(final int key) {
    	return new char[] { (char)(key ^ 0x79CF) };
    }
    
    private static char[] bL(final int key) {
    	final char[] output = new char[12];
    	output[9] = (char)(key ^ 0x595E);
    	output[10] = (char)(output[9] ^ 18);
    	output[5] = (char)(output[9] ^ 5);
    	output[8] = (char)(output[9] ^ 3);
    	output[3] = (char)(output[5] ^ 16);
    	output[11] = (char)(output[8] ^ 7);
    	output[7] = (char)(output[8] ^ 14);
    	output[4] = (char)(output[5] ^ 1);
    	output[1] = (char)(output[3] ^ 1);
    	output[6] = (char)(output[9] ^ 3);
    	output[2] = (char)(output[4] ^ 10);
    	output[0] = (char)(output[11] ^ 20);
    	return output;
    }
    
    private static char[] bM(final int key) {
    	final char[] output = new char[4];
    	output[1] = (char)(key ^ 0x6698);
    	output[2] = (char)(output[1] ^ 23);
    	output[3] = (char)(output[2] ^ 29);
    	output[0] = (char)(output[3] ^ 21);
    	return output;
    }
    
    private static char[] bN(final int key) {
    	final char[] output = new char[5];
    	output[1] = (char)(key ^ 0xFFFFB2D2);
    	output[0] = (char)(output[1] ^ 2);
    	output[2] = (char)(output[1] ^ 19);
    	output[4] = (char)(output[2] ^ 28);
    	output[3] = (char)(output[1] ^ 14);
    	return output;
    }
    
    private static char[] bO(final int key) {
    	return new char[] { (char)(key ^ 0x10A9) };
    }
    
    private static char[] bP(final int key) {
    	final char[] output = new char[3];
    	output[2] = (char)(key ^ 0xFFFFC9ED);
    	output[1] = (char)(output[2] ^ 17);
    	output[0] = (char)(output[2] ^ 11);
    	return output;
    }
    
    private static char[] bQ(final int key) {
    	return new char[] { (char)(key ^ 0x6470) };
    }
    
    private static char[] bR(final int key) {
    	return new char[] { (char)(key ^ 0x317E) };
    }
    
    private static char[] bS(final int key) {
    	final char[] output = new char[14];
    	output[13] = (char)(key ^ 0xFFFFFD0C);
    	output[2] = (char)(output[13] ^ 29);
    	output[3] = (char)(output[13] ^ 24);
    	output[7] = (char)(output[13] ^ 27);
    	output[11] = (char)(output[2] ^ 14);
    	output[10] = (char)(output[11] ^ 14);
    	output[4] = (char)(output[3] ^ 0);
    	output[8] = (char)(output[7] ^ 27);
    	output[9] = (char)(output[7] ^ 29);
    	output[0] = (char)(output[8] ^ 19);
    	output[6] = (char)(output[8] ^ 25);
    	output[12] = (char)(output[8] ^ 28);
    	output[5] = (char)(output[10] ^ 12);
    	output[1] = (char)(output[12] ^ 29);
    	return output;
    }
    
    private static char[] ba(final int key) {
    	final char[] output = new char[5];
    	output[0] = (char)(key ^ 0xFFFF8D13);
    	output[3] = (char)(output[0] ^ 12);
    	output[1] = (char)(output[3] ^ 0);
    	output[2] = (char)(output[0] ^ 15);
    	output[4] = (char)(output[0] ^ 13);
    	return output;
    }
    
    private static char[] bb(final int key) {
    	final char[] output = new char[6];
    	output[0] = (char)(key ^ 0xFFFF8F0E);
    	output[1] = (char)(output[0] ^ 12);
    	output[2] = (char)(output[0] ^ 14);
    	output[5] = (char)(output[0] ^ 3);
    	output[4] = (char)(output[2] ^ 12);
    	output[3] = (char)(output[4] ^ 29);
    	return output;
    }
    
    private static char[] bc(final int key) {
    	final char[] output = new char[5];
    	output[4] = (char)(key ^ 0xFFFFB35B);
    	output[2] = (char)(output[4] ^ 24);
    	output[0] = (char)(output[2] ^ 5);
    	output[3] = (char)(output[2] ^ 19);
    	output[1] = (char)(output[4] ^ 11);
    	return output;
    }
    
    private static char[] bd(final int key) {
    	final char[] output = new char[14];
    	output[12] = (char)(key ^ 0x33E1);
    	output[4] = (char)(output[12] ^ 22);
    	output[10] = (char)(output[12] ^ 17);
    	output[7] = (char)(output[4] ^ 11);
    	output[5] = (char)(output[4] ^ 22);
    	output[1] = (char)(output[7] ^ 27);
    	output[6] = (char)(output[5] ^ 26);
    	output[2] = (char)(output[1] ^ 26);
    	output[3] = (char)(output[5] ^ 7);
    	output[0] = (char)(output[3] ^ 5);
    	output[13] = (char)(output[0] ^ 20);
    	output[9] = (char)(output[2] ^ 3);
    	output[11] = (char)(output[2] ^ 14);
    	output[8] = (char)(output[6] ^ 14);
    	return output;
    }
    
    private static char[] be(final int key) {
    	final char[] output = new char[4];
    	output[0] = (char)(key ^ 0x2CC6);
    	output[2] = (char)(output[0] ^ 19);
    	output[1] = (char)(output[2] ^ 26);
    	output[3] = (char)(output[2] ^ 7);
    	return output;
    }
    
    private static char[] bf(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFD4AD) };
    }
    
    private static char[] bg(final int key) {
    	return new char[] { (char)(key ^ 0x2082) };
    }
    
    private static char[] bh(final int key) {
    	final char[] output = new char[2];
    	output[1] = (char)(key ^ 0xFFFFC478);
    	output[0] = (char)(output[1] ^ 15);
    	return output;
    }
    
    private static char[] bi(final int key) {
    	final char[] output = new char[5];
    	output[2] = (char)(key ^ 0x726C);
    	output[1] = (char)(output[2] ^ 2);
    	output[4] = (char)(output[2] ^ 12);
    	output[0] = (char)(output[4] ^ 2);
    	output[3] = (char)(output[1] ^ 2);
    	return output;
    }
    
    private static char[] bj(final int key) {
    	final char[] output = new char[8];
    	output[5] = (char)(key ^ 0x3D2D);
    	output[2] = (char)(output[5] ^ 28);
    	output[4] = (char)(output[5] ^ 11);
    	output[0] = (char)(output[5] ^ '\r');
    	output[3] = (char)(output[5] ^ 28);
    	output[7] = (char)(output[0] ^ 26);
    	output[6] = (char)(output[4] ^ 6);
    	output[1] = (char)(output[4] ^ 16);
    	return output;
    }
    
    private static char[] bk(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFDD7E) };
    }
    
    private static char[] bl(final int key) {
    	final char[] output = new char[8];
    	output[6] = (char)(key ^ 0x6FDA);
    	output[7] = (char)(output[6] ^ 24);
    	output[2] = (char)(output[7] ^ 31);
    	output[1] = (char)(output[6] ^ 0);
    	output[0] = (char)(output[1] ^ 18);
    	output[4] = (char)(output[1] ^ 1);
    	output[5] = (char)(output[2] ^ 29);
    	output[3] = (char)(output[7] ^ 14);
    	return output;
    }
    
    private static char[] bm(final int key) {
    	final char[] output = new char[5];
    	output[4] = (char)(key ^ 0xFFFF8963);
    	output[3] = (char)(output[4] ^ 28);
    	output[0] = (char)(output[4] ^ 17);
    	output[1] = (char)(output[4] ^ 29);
    	output[2] = (char)(output[1] ^ 14);
    	return output;
    }
    
    private static char[] bn(final int key) {
    	return new char[] { (char)(key ^ 0x3753) };
    }
    
    private static char[] bo(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF92D6) };
    }
    
    private static char[] bp(final int key) {
    	final char[] output = new char[14];
    	output[10] = (char)(key ^ 0xFFFFBBE0);
    	output[13] = (char)(output[10] ^ 29);
    	output[5] = (char)(output[13] ^ 29);
    	output[12] = (char)(output[10] ^ 1);
    	output[6] = (char)(output[10] ^ 7);
    	output[8] = (char)(output[10] ^ 5);
    	output[0] = (char)(output[8] ^ 11);
    	output[3] = (char)(output[10] ^ 5);
    	output[4] = (char)(output[0] ^ 20);
    	output[9] = (char)(output[8] ^ 30);
    	output[7] = (char)(output[5] ^ 14);
    	output[1] = (char)(output[5] ^ 28);
    	output[11] = (char)(output[13] ^ 19);
    	output[2] = (char)(output[12] ^ 1);
    	return output;
    }
    
    private static char[] bq(final int key) {
    	return new char[] { (char)(key ^ 0x99B) };
    }
    
    private static char[] br(final int key) {
    	final char[] output = new char[4];
    	output[1] = (char)(key ^ 0xFFFFF32D);
    	output[2] = (char)(output[1] ^ 7);
    	output[3] = (char)(output[1] ^ 14);
    	output[0] = (char)(output[2] ^ 28);
    	return output;
    }
    
    private static char[] bs(final int key) {
    	final char[] output = new char[9];
    	output[7] = (char)(key ^ 0x7DDB);
    	output[8] = (char)(output[7] ^ 18);
    	output[5] = (char)(output[7] ^ 10);
    	output[6] = (char)(output[7] ^ 3);
    	output[2] = (char)(output[7] ^ 7);
    	output[1] = (char)(output[6] ^ 23);
    	output[4] = (char)(output[2] ^ 4);
    	output[3] = (char)(output[4] ^ 6);
    	output[0] = (char)(output[3] ^ 1);
    	return output;
    }
    
    private static char[] bt(final int key) {
    	final char[] output = new char[4];
    	output[3] = (char)(key ^ 0x68D8);
    	output[2] = (char)(output[3] ^ 0);
    	output[1] = (char)(output[3] ^ 22);
    	output[0] = (char)(output[2] ^ 31);
    	return output;
    }
    
    private static char[] bu(final int key) {
    	final char[] output = new char[9];
    	output[5] = (char)(key ^ 0xFFFF9EBB);
    	output[3] = (char)(output[5] ^ 7);
    	output[4] = (char)(output[3] ^ 24);
    	output[6] = (char)(output[4] ^ 18);
    	output[1] = (char)(output[4] ^ 18);
    	output[8] = (char)(output[6] ^ 9);
    	output[7] = (char)(output[4] ^ 0);
    	output[2] = (char)(output[6] ^ 2);
    	output[0] = (char)(output[2] ^ 1);
    	return output;
    }
    
    private static char[] bv(final int key) {
    	final char[] output = new char[10];
    	output[2] = (char)(key ^ 0x257F);
    	output[8] = (char)(output[2] ^ 30);
    	output[1] = (char)(output[8] ^ 9);
    	output[5] = (char)(output[1] ^ 11);
    	output[3] = (char)(output[2] ^ 31);
    	output[6] = (char)(output[3] ^ 9);
    	output[0] = (char)(output[5] ^ 9);
    	output[9] = (char)(output[3] ^ 30);
    	output[4] = (char)(output[1] ^ 4);
    	output[7] = (char)(output[8] ^ '\u000e');
    	return output;
    }
    
    private static char[] bw(final int key) {
    	final char[] output = new char[10];
    	output[9] = (char)(key ^ 0x1B8B);
    	output[1] = (char)(output[9] ^ 22);
    	output[7] = (char)(output[1] ^ 31);
    	output[0] = (char)(output[9] ^ 4);
    	output[8] = (char)(output[7] ^ 8);
    	output[5] = (char)(output[7] ^ 24);
    	output[2] = (char)(output[9] ^ 6);
    	output[6] = (char)(output[7] ^ 5);
    	output[4] = (char)(output[7] ^ 5);
    	output[3] = (char)(output[4] ^ 0);
    	return output;
    }
    
    private static char[] bx(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFEEA4) };
    }
    
    private static char[] by(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFB249) };
    }
    
    private static char[] bz(final int key) {
    	final char[] output = new char[5];
    	output[0] = (char)(key ^ 0x2BC);
    	output[2] = (char)(output[0] ^ 24);
    	output[1] = (char)(output[0] ^ 29);
    	output[4] = (char)(output[2] ^ 9);
    	output[3] = (char)(output[4] ^ 1);
    	return output;
    }
    
    private static char[] c(final int key) {
    	final char[] output = new char[14];
    	output[12] = (char)(key ^ 0x2FD8);
    	output[6] = (char)(output[12] ^ 6);
    	output[1] = (char)(output[12] ^ 0);
    	output[5] = (char)(output[1] ^ 1);
    	output[7] = (char)(output[12] ^ 0);
    	output[2] = (char)(output[7] ^ 23);
    	output[11] = (char)(output[12] ^ 23);
    	output[9] = (char)(output[12] ^ 17);
    	output[4] = (char)(output[5] ^ 11);
    	output[8] = (char)(output[4] ^ 1);
    	output[10] = (char)(output[9] ^ 17);
    	output[13] = (char)(output[10] ^ 1);
    	output[0] = (char)(output[9] ^ 4);
    	output[3] = (char)(output[10] ^ 12);
    	return output;
    }
    
    private static char[] d(final int key) {
    	final char[] output = new char[5];
    	output[3] = (char)(key ^ 0xFFFFCCD9);
    	output[1] = (char)(output[3] ^ 16);
    	output[0] = (char)(output[1] ^ 20);
    	output[4] = (char)(output[1] ^ 29);
    	output[2] = (char)(output[4] ^ 25);
    	return output;
    }
    
    private static char[] e(final int key) {
    	final char[] output = new char[6];
    	output[0] = (char)(key ^ 0x551C);
    	output[1] = (char)(output[0] ^ '<');
    	output[5] = (char)(output[1] ^ 27);
    	output[2] = (char)(output[1] ^ 31);
    	output[3] = (char)(output[1] ^ 18);
    	output[4] = (char)(output[0] ^ '<');
    	return output;
    }
    
    private static char[] f(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFED3D) };
    }
    
    private static char[] g(final int key) {
    	final char[] output = new char[9];
    	output[4] = (char)(key ^ 0xFFFFCFFD);
    	output[8] = (char)(output[4] ^ 23);
    	output[7] = (char)(output[8] ^ 26);
    	output[3] = (char)(output[7] ^ 15);
    	output[1] = (char)(output[7] ^ 1);
    	output[2] = (char)(output[8] ^ 0);
    	output[0] = (char)(output[3] ^ 5);
    	output[6] = (char)(output[2] ^ 17);
    	output[5] = (char)(output[7] ^ 13);
    	return output;
    }
    
    private static char[] h(final int key) {
    	final char[] output = new char[10];
    	output[0] = (char)(key ^ 0x2EC1);
    	output[6] = (char)(output[0] ^ 1);
    	output[4] = (char)(output[0] ^ 4);
    	output[9] = (char)(output[0] ^ 11);
    	output[1] = (char)(output[6] ^ 28);
    	output[3] = (char)(output[6] ^ 8);
    	output[5] = (char)(output[1] ^ 21);
    	output[7] = (char)(output[5] ^ 2);
    	output[2] = (char)(output[0] ^ 6);
    	output[8] = (char)(output[7] ^ 24);
    	return output;
    }
    
    private static char[] i(final int key) {
    	return new char[] { (char)(key ^ 0x650F) };
    }
    
    private static char[] j(final int key) {
    	final char[] output = new char[6];
    	output[1] = (char)(key ^ 0xFFFFFB7A);
    	output[0] = (char)(output[1] ^ 8);
    	output[3] = (char)(output[1] ^ 9);
    	output[4] = (char)(output[3] ^ 11);
    	output[5] = (char)(output[4] ^ 14);
    	output[2] = (char)(output[5] ^ 4);
    	return output;
    }
    
    private static char[] k(final int key) {
    	final char[] output = new char[6];
    	output[0] = (char)(key ^ 0x3E77);
    	output[1] = (char)(output[0] ^ 17);
    	output[3] = (char)(output[1] ^ 17);
    	output[2] = (char)(output[3] ^ 24);
    	output[5] = (char)(output[2] ^ 30);
    	output[4] = (char)(output[3] ^ 13);
    	return output;
    }
    
    private static char[] l(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF9B80) };
    }
    
    private static char[] m(final int key) {
    	final char[] output = new char[5];
    	output[1] = (char)(key ^ 0xFFFF96CA);
    	output[0] = (char)(output[1] ^ 3);
    	output[2] = (char)(output[1] ^ 17);
    	output[4] = (char)(output[1] ^ 21);
    	output[3] = (char)(output[2] ^ 2);
    	return output;
    }
    
    private static char[] n(final int key) {
    	return new char[] { (char)(key ^ 0x256F) };
    }
    
    private static char[] o(final int key) {
    	final char[] output = new char[2];
    	output[0] = (char)(key ^ 0xFFFFEFA6);
    	output[1] = (char)(output[0] ^ 21);
    	return output;
    }
    
    private static char[] p(final int key) {
    	final char[] output = new char[5];
    	output[3] = (char)(key ^ 0x3F0A);
    	output[2] = (char)(output[3] ^ 19);
    	output[4] = (char)(output[3] ^ 19);
    	output[0] = (char)(output[3] ^ 20);
    	output[1] = (char)(output[3] ^ 4);
    	return output;
    }
    
    private static char[] q(final int key) {
    	return new char[] { (char)(key ^ 0x589D) };
    }
    
    private static char[] r(final int key) {
    	final char[] output = new char[11];
    	output[8] = (char)(key ^ 0xFFFFF8D3);
    	output[3] = (char)(output[8] ^ '\u000f');
    	output[6] = (char)(output[8] ^ 0);
    	output[5] = (char)(output[8] ^ 4);
    	output[2] = (char)(output[5] ^ 9);
    	output[0] = (char)(output[6] ^ 6);
    	output[4] = (char)(output[5] ^ 8);
    	output[7] = (char)(output[0] ^ 1);
    	output[9] = (char)(output[7] ^ 0);
    	output[1] = (char)(output[6] ^ 27);
    	output[10] = (char)(output[3] ^ 3);
    	return output;
    }
    
    private static char[] s(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF8B45) };
    }
    
    private static char[] t(final int key) {
    	return new char[] { (char)(key ^ 0xFFFF967F) };
    }
    
    private static char[] u(final int key) {
    	final char[] output = new char[5];
    	output[4] = (char)(key ^ 0x7BB8);
    	output[0] = (char)(output[4] ^ 17);
    	output[1] = (char)(output[4] ^ 13);
    	output[2] = (char)(output[1] ^ 26);
    	output[3] = (char)(output[1] ^ 13);
    	return output;
    }
    
    private static char[] v(final int key) {
    	final char[] output = new char[3];
    	output[0] = (char)(key ^ 0xFFFFF4E1);
    	output[2] = (char)(output[0] ^ 23);
    	output[1] = (char)(output[0] ^ 28);
    	return output;
    }
    
    private static char[] w(final int key) {
    	return new char[] { (char)(key ^ 0xFFFFFB6C) };
    }
    
    private static char[] x(final int key) {
    	final char[] output = new char[4];
    	output[2] = (char)(key ^ 0xFFFF8BD4);
    	output[1] = (char)(output[2] ^ 11);
    	output[3] = (char)(output[2] ^ 26);
    	output[0] = (char)(output[3] ^ 23);
    	return output;
    }
    
    private static char[] y(final int key) {
    	return new char[] { (char)(key ^ 0xA12) };
    }
    
    private static char[] z(final int key) {
    	final char[] output = new char[2];
    	output[1] = (char)(key ^ 0xFFFFDADB);
    	output[0] = (char)(output[1] ^ 10);
    	return output;
    }
}
