/*
 * Decodes a raw advertisement byte array into a Beacon. Input is accepted only when its first two
 * bytes read as 0x0215 and it is exactly 23 bytes long. A wrong length is logged at verbose level
 * and a wrong prefix at notice level, and every rejected input returns null. ByteBuffer reads
 * big-endian by default, which fixes the byte order of every multi-byte field below.
 */
package com.ralnoro.mkt.mobile.sdk.beacon;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.nio.ByteBuffer;
import java.util.UUID;

public class BeaconParser {

	private final String logTag = BeaconParser.class.getSimpleName();

	public Beacon parse(byte[] bytes) {
		Beacon beacon = null;

		// Null or input shorter than 2 bytes returns null without logging, since the prefix can't
		// be read.
		if (bytes != null && bytes.length >= 2) {

			ByteBuffer bb = ByteBuffer.wrap(bytes);

			// 0215 is beacon/ibeacon
			short val = bb.getShort(0);
			// Big-endian read: bytes 0x02 then 0x15 give 0x0215, which is 533.
			if (0X215 == val) {
				// only a 23-byte payload is decoded
				if (bytes.length == 23) {
					// Bytes 2..9 form the high half of the UUID and bytes 10..17 the low half, 16
					// bytes in all.
					long uuidMsb = bb.getLong(2);
					long uuidLsb = bb.getLong(10);

					UUID uuid = new UUID(uuidMsb, uuidLsb);

					// major and minor are unsigned - allow them to wrap on negative values
					short maj = bb.getShort(18);
					// Major is bytes 18..19 and minor is bytes 20..21. For example, 0xFF 0xFF
					// reads as -1, not 65535.
					short min = bb.getShort(20);

					// signed byte - this is potentially negative, leave that way
					byte sig = bb.get(22);
					
					// The UUID is uppercased so that Beacon.equals, which compares strings by
					// case, matches beacons decoded here. Byte 22 widens with its sign, so 0xC5
					// becomes -59.0f.
					beacon = new Beacon(uuid.toString().toUpperCase(), maj, min, (float)sig);

				} else {
					char[] chars = new char[31];
					chars[1] = (char) (0xffff8bee ^ 0xffff8b80);
					chars[0] = (char) (chars[1] ^ 0x3b);
					chars[29] = (char) (chars[1] ^ 0x54);
					chars[28] = (char) (chars[29] ^ 0x52);
					chars[8] = (char) (chars[29] ^ 0x5f);
					chars[23] = (char) (chars[8] ^ 9);
					chars[27] = (char) (chars[8] ^ 0x11);
					chars[19] = (char) (chars[27] ^ 0x15);
					chars[18] = (char) (chars[19] ^ 5);
					chars[3] = (char) (chars[28] ^ 0x10);
					chars[11] = (char) (chars[8] ^ 7);
					chars[6] = (char) (chars[3] ^ 0x1b);
					chars[24] = (char) (chars[28] ^ 0xd);
					chars[14] = (char) (chars[0] ^ 0x36);
					chars[12] = (char) (chars[23] ^ 9);
					chars[9] = (char) (chars[19] ^ 5);
					chars[13] = (char) (chars[19] ^ 0);
					chars[5] = (char) (chars[3] ^ 0x1d);
					chars[30] = (char) (chars[23] ^ 0x4c);
					chars[10] = (char) (chars[8] ^ 0x45);
					chars[21] = (char) (chars[10] ^ 0x41);
					chars[17] = (char) (chars[10] ^ 0);
					chars[2] = (char) (chars[24] ^ 0);
					chars[22] = (char) (chars[2] ^ 0x45);
					chars[20] = (char) (chars[1] ^ 0x1a);
					chars[4] = (char) (chars[21] ^ 0x11);
					chars[16] = (char) (chars[8] ^ 0xb);
					chars[15] = (char) (chars[11] ^ 0xd);
					chars[7] = (char) (chars[18] ^ 0x10);
					chars[25] = (char) (chars[18] ^ 0xa);
					chars[26] = (char) (chars[4] ^ 0x17);
					// Appends the actual length to the message so the log shows how far the
					// payload was from 23.
					SLog.verbose(logTag, new String(chars).intern() + bytes.length);
				}
			} else {
				char[] chars = new char[23];
				chars[6] = (char) (0xffffa553 ^ 0xffffa532);
				chars[10] = (char) (chars[6] ^ 8);
				chars[11] = (char) (chars[10] ^ 0x1a);
				chars[12] = (char) (chars[11] ^ 0x53);
				chars[13] = (char) (chars[11] ^ 0x1d);
				chars[22] = (char) (chars[10] ^ 7);
				chars[20] = (char) (chars[13] ^ 0xd);
				chars[4] = (char) (chars[11] ^ 0x53);
				chars[5] = (char) (chars[4] ^ 0x44);
				chars[17] = (char) (chars[5] ^ 6);
				chars[1] = (char) (chars[5] ^ 0x30);
				chars[0] = (char) (chars[12] ^ 0x62);
				chars[7] = (char) (chars[22] ^ 0x1a);
				chars[8] = (char) (chars[10] ^ 8);
				chars[16] = (char) (chars[6] ^ 0x4c);
				chars[2] = (char) (chars[8] ^ 0x2d);
				chars[19] = (char) (chars[16] ^ 0x4c);
				chars[15] = (char) (chars[7] ^ 0x1a);
				chars[14] = (char) (chars[12] ^ 0x4f);
				chars[9] = (char) (chars[11] ^ 0x53);
				chars[3] = (char) (chars[2] ^ 9);
				chars[18] = (char) (chars[8] ^ 4);
				chars[21] = (char) (chars[2] ^ 0x23);
				// Logged when the two-byte prefix differs from 0x0215, whatever the length.
				SLog.notice(logTag, new String(chars).intern());
			}
		}

		// Null for every input that did not pass both the prefix and the length checks.
		return beacon;
	}
}
