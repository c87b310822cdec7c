/*
 * Holds one text label parsed from a row: its content, an anchor point and two alignment names.
 * computeX and computeY turn the anchor into a drawing position by resolving each alignment name
 * to one of three cases and offsetting by the text width or size the caller supplies. The
 * alignment names are matched only when a coordinate is requested, so an unknown name is accepted
 * at construction and fails later with IllegalStateException.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public final class Text implements Item {

	public final String content;
	private final float x;
	private final float y;
	private final String horizontalAlignment;
	private final String verticalAlignment;

	/**
	 * Content is taken verbatim from the second field, so it cannot contain the field separator
	 * the parser splits on; six fields are required.
	 */
	public Text(String[] parts) {
		// fields: type, content, x, y, horizontal alignment, vertical alignment
		this.content = parts[1];
		this.x = Float.parseFloat(parts[2]);
		this.y = Float.parseFloat(parts[3]);
		this.horizontalAlignment = parts[4];
		this.verticalAlignment = parts[5];
	}

	/**
	 * textLength is the rendered width in the caller's units; the result is the x to start drawing
	 * from.
	 */
	public float computeX(int textLength) {
		int alignment = -1;
		// The hash narrows the candidates and equals confirms the exact name; a colliding name
		// that fails equals keeps alignment at -1.
		switch (horizontalAlignment.hashCode()) {
			case -1364013995 -> {
				char[] chars = new char[6];
				chars[0] = (char) (0xfffff8d0 ^ 0xfffff8b3);
				chars[3] = (char) (chars[0] ^ 0x17);
				chars[1] = (char) (chars[0] ^ 6);
				chars[2] = (char) (chars[0] ^ 0xd);
				chars[5] = (char) (chars[0] ^ 0x11);
				chars[4] = (char) (chars[0] ^ 6);
				if (horizontalAlignment.equals(new String(chars).intern())) {
					alignment = 0;
				}
			}
			case 3317767 -> {
				char[] chars = new char[4];
				chars[3] = (char) (0xfffff00c ^ 0xfffff078);
				chars[2] = (char) (chars[3] ^ 0x12);
				chars[1] = (char) (chars[2] ^ 3);
				chars[0] = (char) (chars[2] ^ 0xa);
				if (horizontalAlignment.equals(new String(chars).intern())) {
					alignment = 1;
				}
			}
			case 108511772 -> {
				char[] chars = new char[5];
				chars[1] = (char) (0x3036 ^ 0x305f);
				chars[2] = (char) (chars[1] ^ 0xe);
				chars[0] = (char) (chars[2] ^ 0x15);
				chars[3] = (char) (chars[0] ^ 0x1a);
				chars[4] = (char) (chars[3] ^ 0x1c);
				if (horizontalAlignment.equals(new String(chars).intern())) {
					alignment = 2;
				}
			}
			default -> {
			}
		}
		return switch (alignment) {
			// textLength / 2 is integer division done before the float subtraction: x = 100 and
			// textLength = 7 give 97.0, not 96.5.
			case 0 -> x - textLength / 2;
			case 1 -> x;
			case 2 -> x - textLength;
			// Any unrecognised horizontal alignment ends here and throws instead of falling back
			// to x.
			default -> {
				char[] chars = new char[29];
				chars[15] = (char) (0x1329 ^ 0x135d);
				chars[16] = (char) (chars[15] ^ 0x15);
				chars[23] = (char) (chars[15] ^ 0x1a);
				chars[0] = (char) (chars[15] ^ 0x3d);
				chars[14] = (char) (chars[0] ^ 0x27);
				chars[11] = (char) (chars[0] ^ 0x20);
				chars[19] = (char) (chars[23] ^ 0xf);
				chars[13] = (char) (chars[19] ^ 0xe);
				chars[27] = (char) (chars[23] ^ 0x1a);
				chars[2] = (char) (chars[23] ^ 0x18);
				chars[26] = (char) (chars[2] ^ 0x18);
				chars[24] = (char) (chars[19] ^ 0xc);
				chars[1] = (char) (chars[0] ^ 0x27);
				chars[10] = (char) (chars[16] ^ 0x13);
				chars[3] = (char) (chars[11] ^ 8);
				chars[5] = (char) (chars[10] ^ 0x1b);
				chars[4] = (char) (chars[23] ^ 2);
				chars[12] = (char) (chars[11] ^ 0x13);
				chars[25] = (char) (chars[15] ^ 0x11);
				chars[22] = (char) (chars[14] ^ 9);
				chars[9] = (char) (chars[11] ^ 6);
				chars[17] = (char) (chars[26] ^ 2);
				chars[7] = (char) (chars[15] ^ 0x54);
				chars[6] = (char) (chars[26] ^ 0xa);
				chars[20] = (char) (chars[11] ^ 5);
				chars[18] = (char) (chars[16] ^ 0x41);
				chars[28] = (char) (chars[9] ^ 0x4e);
				chars[8] = (char) (chars[23] ^ 6);
				chars[21] = (char) (chars[15] ^ 0x1d);
				throw new IllegalStateException(new String(chars).intern());
			}
		};
	}

	/**
	 * Offsets y by the text size the caller passes in, using three vertical cases with the same
	 * hash-then-equals lookup as computeX.
	 */
	public float computeY(int textSize) {
		int alignment = -1;
		switch (verticalAlignment.hashCode()) {
			case -1383228885 -> {
				char[] chars = new char[6];
				chars[3] = (char) (0xfffffd6e ^ 0xfffffd1a);
				chars[2] = (char) (chars[3] ^ 0);
				chars[4] = (char) (chars[2] ^ 0x1b);
				chars[5] = (char) (chars[3] ^ 0x19);
				chars[1] = (char) (chars[2] ^ 0x1b);
				chars[0] = (char) (chars[4] ^ 0xd);
				if (verticalAlignment.equals(new String(chars).intern())) {
					alignment = 0;
				}
			}
			case -1364013995 -> {
				char[] chars = new char[6];
				chars[5] = (char) (0x43c0 ^ 0x43b2);
				chars[1] = (char) (chars[5] ^ 0x17);
				chars[2] = (char) (chars[5] ^ 0x1c);
				chars[0] = (char) (chars[1] ^ 6);
				chars[3] = (char) (chars[5] ^ 6);
				chars[4] = (char) (chars[3] ^ 0x11);
				if (verticalAlignment.equals(new String(chars).intern())) {
					alignment = 1;
				}
			}
			case 115029 -> {
				char[] chars = new char[3];
				chars[2] = (char) (0xffffafd7 ^ 0xffffafa7);
				chars[1] = (char) (chars[2] ^ 0x1f);
				chars[0] = (char) (chars[1] ^ 0x1b);
				if (verticalAlignment.equals(new String(chars).intern())) {
					alignment = 2;
				}
			}
			default -> {
			}
		}
		return switch (alignment) {
			// Case 0 moves up by the whole size, so y = 50 and textSize = 15 give 35.0; case 1
			// uses integer halving and gives 43.0.
			case 0 -> y - textSize;
			case 1 -> y - textSize / 2;
			case 2 -> y;
			// An unrecognised vertical alignment throws IllegalStateException rather than keeping
			// y.
			default -> {
				char[] chars = new char[27];
				chars[5] = (char) (0xffff88ca ^ 0xffff88a3);
				chars[24] = (char) (chars[5] ^ 7);
				chars[20] = (char) (chars[24] ^ 9);
				chars[23] = (char) (chars[20] ^ 2);
				chars[2] = (char) (chars[5] ^ 0x1f);
				chars[17] = (char) (chars[24] ^ 0xf);
				chars[14] = (char) (chars[24] ^ 0xf);
				chars[11] = (char) (chars[20] ^ 0x13);
				chars[15] = (char) (chars[24] ^ 2);
				chars[12] = (char) (chars[2] ^ 0x1f);
				chars[9] = (char) (chars[14] ^ 4);
				chars[16] = (char) (chars[5] ^ 0x49);
				chars[1] = (char) (chars[12] ^ 7);
				chars[4] = (char) (chars[15] ^ 0);
				chars[26] = (char) (chars[2] ^ 0x57);
				chars[13] = (char) (chars[5] ^ 0xa);
				chars[3] = (char) (chars[23] ^ 4);
				chars[21] = (char) (chars[1] ^ 0);
				chars[6] = (char) (chars[13] ^ 7);
				chars[0] = (char) (chars[16] ^ 0x69);
				chars[19] = (char) (chars[3] ^ 8);
				chars[7] = (char) (chars[24] ^ 0x4e);
				chars[18] = (char) (chars[12] ^ 5);
				chars[25] = (char) (chars[15] ^ 0x18);
				chars[10] = (char) (chars[23] ^ 0x17);
				chars[8] = (char) (chars[1] ^ 0x18);
				chars[22] = (char) (chars[4] ^ 1);
				throw new IllegalStateException(new String(chars).intern());
			}
		};
	}
}
