/*
 * Represents a REVOKE_CALL notification that carries a call state and a call id alongside the
 * fields held by AbstractNotification. Its notification id is always 0. toString joins
 * character-built literal pieces with the call state, title, body and channelId.
 */
package com.ralderel.sdk.core.internal.notification;

public class RevokeCallNotification extends AbstractNotification {

	/**
	 * The state is fixed at construction, while callId is public and can be reassigned afterwards.
	 */
	public final ENotificationCallState callState;
	public String callId;

	/**
	 * The argument order differs from the superclass: message comes third and extra last. Extra
	 * goes into the superclass's final slot, and the notification id is hard-coded to 0, so every
	 * instance shares that id.
	 */
	public RevokeCallNotification(String title, String callId, String message, ENotificationCallState state, String extra) {
		super(ENotificationType.REVOKE_CALL, title, message, 0, extra);
		this.callState = state;
		this.callId = callId;
	}

	@Override
	public String toString() {
		// The 33-character prefix is filled from arr1[1] through dependent XOR steps, and each
		// slot must be set before another slot reads it.
		char[] arr1 = new char[33];
		arr1[1] = (char) (0xffffb24f ^ 0xffffb22a);
		arr1[25] = (char) (arr1[1] ^ 9);
		arr1[8] = (char) (arr1[25] ^ 0);
		arr1[12] = (char) (arr1[25] ^ 24);
		arr1[11] = (char) (arr1[1] ^ 10);
		arr1[14] = (char) (arr1[11] ^ 9);
		arr1[13] = (char) (arr1[8] ^ 5);
		arr1[31] = (char) (arr1[8] ^ 9);
		arr1[26] = (char) (arr1[31] ^ 9);
		arr1[28] = (char) (arr1[26] ^ 24);
		arr1[3] = (char) (arr1[13] ^ 6);
		arr1[30] = (char) (arr1[26] ^ 24);
		arr1[15] = (char) (arr1[1] ^ 12);
		arr1[4] = (char) (arr1[13] ^ 2);
		arr1[2] = (char) (arr1[3] ^ 25);
		arr1[32] = (char) (arr1[30] ^ 73);
		arr1[16] = (char) (arr1[14] ^ 5);
		arr1[9] = (char) (arr1[12] ^ 24);
		arr1[7] = (char) (arr1[2] ^ 23);
		arr1[17] = (char) (arr1[4] ^ 10);
		arr1[20] = (char) (arr1[31] ^ 10);
		arr1[10] = (char) (arr1[30] ^ 58);
		arr1[0] = (char) (arr1[17] ^ 51);
		arr1[23] = (char) (arr1[14] ^ 5);
		arr1[27] = (char) (arr1[32] ^ 110);
		arr1[18] = (char) (arr1[32] ^ 73);
		arr1[24] = (char) (arr1[4] ^ 10);
		arr1[5] = (char) (arr1[3] ^ 10);
		arr1[22] = (char) (arr1[32] ^ 70);
		arr1[6] = (char) (arr1[22] ^ 56);
		arr1[21] = (char) (arr1[7] ^ 15);
		arr1[29] = (char) (arr1[13] ^ 8);
		arr1[19] = (char) (arr1[4] ^ 2);
		String prefix = new String(arr1).intern();

		// String.valueOf prints a null state as "null" instead of throwing.
		String callStateString = String.valueOf(callState);

		// The 18-character piece placed before the title is derived from arr2[7].
		char[] arr2 = new char[18];
		arr2[7] = (char) (0x7097 ^ 0x70e5);
		arr2[11] = (char) (arr2[7] ^ 27);
		arr2[16] = (char) (arr2[7] ^ 79);
		arr2[8] = (char) (arr2[7] ^ 1);
		arr2[12] = (char) (arr2[16] ^ 82);
		arr2[0] = (char) (arr2[16] ^ 17);
		arr2[10] = (char) (arr2[12] ^ 27);
		arr2[4] = (char) (arr2[8] ^ 29);
		arr2[5] = (char) (arr2[16] ^ 75);
		arr2[14] = (char) (arr2[0] ^ 101);
		arr2[17] = (char) (arr2[16] ^ 26);
		arr2[13] = (char) (arr2[17] ^ 73);
		arr2[6] = (char) (arr2[12] ^ 10);
		arr2[3] = (char) (arr2[10] ^ 27);
		arr2[2] = (char) (arr2[7] ^ 17);
		arr2[9] = (char) (arr2[13] ^ 15);
		arr2[15] = (char) (arr2[5] ^ 18);
		arr2[1] = (char) (arr2[8] ^ 83);
		String beforeTitle = new String(arr2).intern();
		// The 12-character piece placed between the quoted title and the body is derived from
		// arr3[4].
		char[] arr3 = new char[12];
		arr3[4] = (char) (0x751b ^ 0x7569);
		arr3[1] = (char) (arr3[4] ^ 82);
		arr3[2] = (char) (arr3[1] ^ 84);
		arr3[0] = (char) (arr3[4] ^ 94);
		arr3[8] = (char) (arr3[4] ^ 59);
		arr3[6] = (char) (arr3[8] ^ 40);
		arr3[9] = (char) (arr3[1] ^ 68);
		arr3[11] = (char) (arr3[9] ^ 67);
		arr3[5] = (char) (arr3[9] ^ 1);
		arr3[10] = (char) (arr3[9] ^ 89);
		arr3[7] = (char) (arr3[2] ^ 16);
		arr3[3] = (char) (arr3[1] ^ 72);
		String beforeMessage = new String(arr3).intern();
		// The 20-character piece placed before channelId is derived from arr4[3].
		char[] arr4 = new char[20];
		arr4[3] = (char) (0xffff9f98 ^ 0xffff9ff7);
		arr4[0] = (char) (arr4[3] ^ 67);
		arr4[12] = (char) (arr4[0] ^ 67);
		arr4[5] = (char) (arr4[3] ^ 6);
		arr4[17] = (char) (arr4[0] ^ 66);
		arr4[1] = (char) (arr4[17] ^ 78);
		arr4[4] = (char) (arr4[17] ^ 26);
		arr4[6] = (char) (arr4[4] ^ 18);
		arr4[14] = (char) (arr4[12] ^ 44);
		arr4[8] = (char) (arr4[12] ^ 12);
		arr4[16] = (char) (arr4[17] ^ 27);
		arr4[10] = (char) (arr4[12] ^ 27);
		arr4[19] = (char) (arr4[4] ^ 73);
		arr4[15] = (char) (arr4[14] ^ 44);
		arr4[13] = (char) (arr4[16] ^ 27);
		arr4[9] = (char) (arr4[13] ^ 15);
		arr4[2] = (char) (arr4[4] ^ 26);
		arr4[7] = (char) (arr4[1] ^ 73);
		arr4[18] = (char) (arr4[14] ^ 55);
		arr4[11] = (char) (arr4[10] ^ 29);
		String beforeExtra = new String(arr4).intern();
		// The result is prefix, state, the title piece, title, a quote, the message piece, body, a
		// quote, the extra piece, channelId, and a closing brace. Null values print as "null".
		String ret = prefix + callStateString
				+ beforeTitle +
				title +
				"'" + beforeMessage + body +
				"'" + beforeExtra + channelId + '}';
		return ret;
	}
}
