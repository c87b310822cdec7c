/*
 * Represents a READ_MESSAGE notification. Every field is held by AbstractNotification, and
 * toString joins three character-built literal pieces with the inherited title, body and
 * channelId.
 */
package com.ralderel.sdk.core.internal.notification;

public class ReadMessageNotification extends AbstractNotification {

	/**
	 * All arguments pass unchanged to the superclass, with the type fixed to READ_MESSAGE.
	 */
	public ReadMessageNotification(String title, String message, int notificationID, String action) {
		super(ENotificationType.READ_MESSAGE, title, message, notificationID, action);
	}

	@Override
	public String toString() {
		// The 42-character prefix is filled by XOR chains rooted at arr1[22]. Each statement reads
		// a slot assigned earlier, so the order of these statements must be kept.
		char[] arr1 = new char[42];
		arr1[22] = (char) (0xfffffa4a ^ 0xfffffa24);
		arr1[34] = (char) (arr1[22] ^ 0x1a);
		arr1[19] = (char) (arr1[22] ^ 0x1a);
		arr1[38] = (char) (arr1[22] ^ 0x27);
		arr1[36] = (char) (arr1[19] ^ 0x1b);
		arr1[21] = (char) (arr1[22] ^ 1);
		arr1[28] = (char) (arr1[21] ^ 1);
		arr1[31] = (char) (arr1[21] ^ 0x1d);
		arr1[29] = (char) (arr1[31] ^ 4);
		arr1[27] = (char) (arr1[34] ^ 0x1b);
		arr1[30] = (char) (arr1[19] ^ 0x11);
		arr1[39] = (char) (arr1[19] ^ 0x10);
		arr1[9] = (char) (arr1[27] ^ 8);
		arr1[12] = (char) (arr1[22] ^ 1);
		arr1[5] = (char) (arr1[28] ^ 0xb);
		arr1[23] = (char) (arr1[5] ^ 0x1e);
		arr1[17] = (char) (arr1[27] ^ 0xc);
		arr1[25] = (char) (arr1[36] ^ 0x4f);
		arr1[18] = (char) (arr1[22] ^ 0xf);
		arr1[7] = (char) (arr1[17] ^ 0x10);
		arr1[35] = (char) (arr1[34] ^ 0x1d);
		arr1[16] = (char) (arr1[25] ^ 0x49);
		arr1[37] = (char) (arr1[29] ^ 0x18);
		arr1[1] = (char) (arr1[21] ^ 0xa);
		arr1[8] = (char) (arr1[12] ^ 0xe);
		arr1[2] = (char) (arr1[31] ^ 0x13);
		arr1[11] = (char) (arr1[9] ^ 0x29);
		arr1[6] = (char) (arr1[28] ^ 0x1d);
		arr1[33] = (char) (arr1[9] ^ 6);
		arr1[10] = (char) (arr1[39] ^ 1);
		arr1[40] = (char) (arr1[33] ^ 0x5c);
		arr1[0] = (char) (arr1[9] ^ 0x35);
		arr1[26] = (char) (arr1[6] ^ 0x10);
		arr1[4] = (char) (arr1[10] ^ 0x28);
		arr1[15] = (char) (arr1[38] ^ 0x2f);
		arr1[20] = (char) (arr1[9] ^ 0xe);
		arr1[3] = (char) (arr1[10] ^ 1);
		arr1[13] = (char) (arr1[12] ^ 0x1b);
		arr1[14] = (char) (arr1[19] ^ 0x1d);
		arr1[32] = (char) (arr1[1] ^ 0x16);
		arr1[24] = (char) (arr1[29] ^ 0x5a);
		arr1[41] = (char) (arr1[32] ^ 0x54);
		String prefix = new String(arr1).intern();
		// This 12-character piece starts from arr2[7] and goes between the quoted title and the
		// body.
		char[] arr2 = new char[12];
		arr2[7] = (char) (0xffffc2db ^ 0xffffc2bf);
		arr2[5] = (char) (arr2[7] ^ 1);
		arr2[9] = (char) (arr2[5] ^ 1);
		arr2[2] = (char) (arr2[7] ^ 0x10);
		arr2[0] = (char) (arr2[2] ^ 0x58);
		arr2[6] = (char) (arr2[2] ^ 0x15);
		arr2[3] = (char) (arr2[6] ^ 9);
		arr2[8] = (char) (arr2[3] ^ 0x21);
		arr2[4] = (char) (arr2[5] ^ 0x17);
		arr2[11] = (char) (arr2[0] ^ 0xb);
		arr2[10] = (char) (arr2[2] ^ 0x49);
		arr2[1] = (char) (arr2[5] ^ 0x45);
		String beforeMessage = new String(arr2).intern();
		// This 20-character piece starts from arr3[14] and goes before channelId.
		char[] arr3 = new char[20];
		arr3[14] = (char) (0xffffe575 ^ 0xffffe536);
		arr3[4] = (char) (arr3[14] ^ 0x37);
		arr3[7] = (char) (arr3[14] ^ 0x2a);
		arr3[11] = (char) (arr3[7] ^ 0);
		arr3[12] = (char) (arr3[4] ^ 0x1b);
		arr3[1] = (char) (arr3[4] ^ 0x54);
		arr3[17] = (char) (arr3[14] ^ 0x2d);
		arr3[15] = (char) (arr3[4] ^ 0x1b);
		arr3[5] = (char) (arr3[4] ^ 0x1d);
		arr3[0] = (char) (arr3[14] ^ 0x6f);
		arr3[9] = (char) (arr3[1] ^ 0x41);
		arr3[3] = (char) (arr3[9] ^ 0xe);
		arr3[19] = (char) (arr3[7] ^ 0x54);
		arr3[18] = (char) (arr3[5] ^ 0x1d);
		arr3[8] = (char) (arr3[7] ^ 0xa);
		arr3[16] = (char) (arr3[4] ^ 1);
		arr3[10] = (char) (arr3[15] ^ 0x1b);
		arr3[13] = (char) (arr3[11] ^ 7);
		arr3[2] = (char) (arr3[5] ^ 7);
		arr3[6] = (char) (arr3[5] ^ 0xf);
		String beforeExtra = new String(arr3).intern();
		// The result is prefix, title, a quote, the message piece, body, a quote, the extra piece,
		// channelId, and a closing brace. A null field prints as "null" through string
		// concatenation.
		String ret = prefix + title
				+ "'" + beforeMessage +
				body +
				"'" + beforeExtra +
				channelId + '}';
		return ret;
	}
}
