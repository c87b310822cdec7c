/*
 * Holds the outcome of processing one document picture frame as plain integer indices and converts
 * them to enum values only when a getter is called. The state, role and page indices are turned
 * into constants by array position, while the country is found by its id. The result also carries
 * the signature and file path fields inherited from BasePictureResult, which toString includes.
 */
package cz.ralnono.zenid.sdk;

public final class DocumentPictureResult
	extends BasePictureResult
	implements DocumentVerificationResult
{

	/**
	 * Position in DocumentPictureState.values(), not a state id; reordering those constants
	 * changes which state a stored index means.
	 */
	protected final int stateIndex;
	/**
	 * Used as a position in DocumentRole.values(). In the shown enum every id equals its position
	 * (VISA is id 11 and ordinal 11), so an id passed here resolves to the same role.
	 */
	protected final int roleIndex;
	/**
	 * Returned as-is by getCode; it is never mapped to an enum.
	 */
	protected final int codeIndex;
	/**
	 * Position in DocumentPage.values().
	 */
	protected final int pageIndex;
	/**
	 * A country id rather than a position; getCountry resolves it through
	 * DocumentCountry.findOrReturnNull.
	 */
	protected final int countryId;

	public DocumentPictureResult(
			int stateIndex,
			int roleIndex,
			int codeIndex,
			int pageIndex,
			int countryId)
	{
		this.stateIndex = stateIndex;
		this.roleIndex = roleIndex;
		this.codeIndex = codeIndex;
		this.pageIndex = pageIndex;
		this.countryId = countryId;
	}

	@Override
	public int getCode() {
		return codeIndex;
	}

	@Override
	public DocumentCountry getCountry() {
		// Unlike the other getters, this looks the country up by id instead of indexing an array.
		return DocumentCountry.findOrReturnNull(countryId);
	}

	@Override
	public DocumentPage getPage() {
		// An index outside the range of DocumentPage.values() throws
		// ArrayIndexOutOfBoundsException here rather than returning null.
		return DocumentPage.values()[pageIndex];
	}

	@Override
	public DocumentRole getRole() {
		// An index outside the range of DocumentRole.values() (0 to 11) throws
		// ArrayIndexOutOfBoundsException, so 12 would fail here.
		return DocumentRole.values()[roleIndex];
	}

	public DocumentPictureState getState() {
		// Same array-position rule as getPage; an out-of-range index throws.
		return DocumentPictureState.values()[stateIndex];
	}

	/**
	 * Exposes the raw index so callers can test the state without the array lookup in getState.
	 */
	public int getStateIndex() {
		return stateIndex;
	}

	/**
	 * Prints the raw indices and the country id rather than enum names, so it cannot throw on an
	 * out-of-range index.
	 */
	@Override
	public String toString() {
		// Each label is built at run time in a char array. One seed value is XORed, and every
		// later entry is derived from an entry set earlier, so the assignment order must stay as
		// written.
		char[] chars = new char[33];
		chars[4] = (char) (0x3665 ^ 0x3608);
		chars[6] = (char) (chars[4] ^ 3);
		chars[9] = (char) (chars[4] ^ 4);
		chars[30] = (char) (chars[6] ^ 0xb);
		chars[5] = (char) (chars[30] ^ 0);
		chars[3] = (char) (chars[9] ^ 0x1c);
		chars[1] = (char) (chars[6] ^ 1);
		chars[16] = (char) (chars[3] ^ 0x10);
		chars[27] = (char) (chars[9] ^ 0x20);
		chars[20] = (char) (chars[4] ^ 0x19);
		chars[21] = (char) (chars[20] ^ 0xf);
		chars[22] = (char) (chars[4] ^ 0x1e);
		chars[26] = (char) (chars[20] ^ 0x11);
		chars[18] = (char) (chars[30] ^ 0x10);
		chars[11] = (char) (chars[9] ^ 0x1d);
		chars[15] = (char) (chars[9] ^ 0x3b);
		chars[32] = (char) (chars[6] ^ 0x53);
		chars[28] = (char) (chars[20] ^ 0x1a);
		chars[19] = (char) (chars[6] ^ 2);
		chars[0] = (char) (chars[20] ^ 0x30);
		chars[8] = (char) (chars[28] ^ 0x3e);
		chars[31] = (char) (chars[30] ^ 0x1d);
		chars[24] = (char) (chars[31] ^ 0x19);
		chars[14] = (char) (chars[1] ^ 0xa);
		chars[23] = (char) (chars[30] ^ 0x11);
		chars[29] = (char) (chars[1] ^ 0xb);
		chars[13] = (char) (chars[1] ^ 0x1d);
		chars[12] = (char) (chars[15] ^ 0x27);
		chars[10] = (char) (chars[21] ^ 0x18);
		chars[7] = (char) (chars[11] ^ 0);
		chars[17] = (char) (chars[20] ^ 7);
		chars[2] = (char) (chars[28] ^ 0xd);
		chars[25] = (char) (chars[22] ^ 7);
		String str = new String(chars).intern();
		int stateIndex = this.stateIndex;
		char[] chars1 = new char[12];
		chars1[2] = (char) (0x4406 ^ 0x4474);
		chars1[3] = (char) (chars1[2] ^ 0x1d);
		chars1[10] = (char) (chars1[2] ^ 0xa);
		chars1[0] = (char) (chars1[3] ^ 0x43);
		chars1[8] = (char) (chars1[0] ^ 0x48);
		chars1[6] = (char) (chars1[10] ^ 0x31);
		chars1[1] = (char) (chars1[3] ^ 0x4f);
		chars1[4] = (char) (chars1[0] ^ 0x40);
		chars1[5] = (char) (chars1[4] ^ 9);
		chars1[11] = (char) (chars1[4] ^ 0x51);
		chars1[9] = (char) (chars1[3] ^ 0xa);
		chars1[7] = (char) (chars1[6] ^ 0x27);
		String str1 = new String(chars1).intern();
		int roleIndex = this.roleIndex;
		char[] chars2 = new char[12];
		chars2[9] = (char) (0x21bd ^ 0x21d8);
		chars2[4] = (char) (chars2[9] ^ 1);
		chars2[11] = (char) (chars2[4] ^ 0x59);
		chars2[10] = (char) (chars2[4] ^ 0x1c);
		chars2[3] = (char) (chars2[11] ^ 0x52);
		chars2[1] = (char) (chars2[3] ^ 0x4f);
		chars2[7] = (char) (chars2[4] ^ 0xa);
		chars2[2] = (char) (chars2[7] ^ 0xd);
		chars2[5] = (char) (chars2[7] ^ 0xb);
		chars2[8] = (char) (chars2[7] ^ 0xa);
		chars2[0] = (char) (chars2[4] ^ 0x48);
		chars2[6] = (char) (chars2[1] ^ 0x69);
		String str2 = new String(chars2).intern();
		int codeIndex = this.codeIndex;
		char[] chars3 = new char[12];
		chars3[8] = (char) (0x537 ^ 0x553);
		chars3[2] = (char) (chars3[8] ^ 0x14);
		chars3[3] = (char) (chars3[8] ^ 5);
		chars3[1] = (char) (chars3[8] ^ 0x44);
		chars3[10] = (char) (chars3[2] ^ 8);
		chars3[0] = (char) (chars3[2] ^ 0x5c);
		chars3[9] = (char) (chars3[1] ^ 0x45);
		chars3[4] = (char) (chars3[3] ^ 6);
		chars3[7] = (char) (chars3[2] ^ 0x1e);
		chars3[11] = (char) (chars3[0] ^ 0x11);
		chars3[5] = (char) (chars3[0] ^ 0x49);
		chars3[6] = (char) (chars3[7] ^ 0x27);
		String str3 = new String(chars3).intern();
		int pageIndex = this.pageIndex;
		char[] chars4 = new char[12];
		chars4[6] = (char) (0xffffd648 ^ 0xffffd63c);
		chars4[11] = (char) (chars4[6] ^ 0x49);
		chars4[10] = (char) (chars4[6] ^ 0x10);
		chars4[2] = (char) (chars4[6] ^ 0x17);
		chars4[0] = (char) (chars4[11] ^ 0x11);
		chars4[7] = (char) (chars4[6] ^ 6);
		chars4[4] = (char) (chars4[7] ^ 7);
		chars4[3] = (char) (chars4[0] ^ 0x43);
		chars4[1] = (char) (chars4[3] ^ 0x4f);
		chars4[9] = (char) (chars4[4] ^ 0x3c);
		chars4[8] = (char) (chars4[2] ^ 0x1a);
		chars4[5] = (char) (chars4[10] ^ 0xa);
		String str4 = new String(chars4).intern();
		int countryId = this.countryId;
		char[] chars5 = new char[13];
		chars5[8] = (char) (0x29b5 ^ 0x29c0);
		chars5[5] = (char) (chars5[8] ^ 0x1b);
		chars5[7] = (char) (chars5[8] ^ 1);
		chars5[4] = (char) (chars5[8] ^ 0x12);
		chars5[0] = (char) (chars5[8] ^ 0x59);
		chars5[6] = (char) (chars5[8] ^ 0x14);
		chars5[2] = (char) (chars5[5] ^ 0x1d);
		chars5[10] = (char) (chars5[8] ^ 0x10);
		chars5[11] = (char) (chars5[2] ^ 0x4e);
		chars5[9] = (char) (chars5[4] ^ 0x15);
		chars5[1] = (char) (chars5[5] ^ 0x4e);
		chars5[3] = (char) (chars5[0] ^ 0x45);
		chars5[12] = (char) (chars5[5] ^ 0x49);
		String str5 = new String(chars5).intern();
		// The output order is state, role, code, page and country values, then the signature
		// followed by a quote, then the file path in single quotes, then a closing brace.
		String signature = this.signature;
		char[] chars6 = new char[12];
		chars6[2] = (char) (0xffff9214 ^ 0xffff9272);
		chars6[10] = (char) (chars6[2] ^ 0x5b);
		chars6[8] = (char) (chars6[2] ^ 0x12);
		chars6[4] = (char) (chars6[10] ^ 0x51);
		chars6[5] = (char) (chars6[2] ^ 3);
		chars6[1] = (char) (chars6[8] ^ 0x54);
		chars6[7] = (char) (chars6[5] ^ 4);
		chars6[6] = (char) (chars6[10] ^ 0x6d);
		chars6[9] = (char) (chars6[8] ^ 0x1c);
		chars6[3] = (char) (chars6[8] ^ 0x1d);
		chars6[11] = (char) (chars6[3] ^ 0x4e);
		chars6[0] = (char) (chars6[4] ^ 0x40);
		return str + stateIndex + str1 + roleIndex + str2 + codeIndex + str3 + pageIndex + str4 + countryId + str5
				+ signature + "'" + new String(chars6).intern() + filePath + "'}";
	}

}
