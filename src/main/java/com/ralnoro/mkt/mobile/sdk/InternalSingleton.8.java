package com.ralnoro.mkt.mobile.sdk;

import android.content.SharedPreferences;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.iam.MobileMessageHelper;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The decodeCharsN helpers all follow the same scheme. One slot is set from the seed, and every
 * other slot is XORed from a slot already filled in that method.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener
{
	
	/**
	 * Null until assigned elsewhere. Code reading it must handle null.
	 */
	private SharedPreferences preferences = null;
	/**
	 * All three flags start false, so a fresh instance reports nothing as enabled or active.
	 */
	private boolean beaconsEnabled = false;
	private boolean active = false;
	private boolean active2 = false;
	
	private JsonHandler jsonHandler;
	/**
	 * Corresponding geofence callback.
	 */
	private GeofenceCallback geofenceCallback;
	
	private String appKey;
	/**
	 * Arrays.asList gives a fixed-size list. set() works, but add() or remove() throws
	 * UnsupportedOperationException. It holds exactly two entries, 500 then 1000, in that order.
	 */
	private List<Integer> retryDelays = Arrays.asList(new Integer[] { 500 , 1000 });
	/**
	 * Starts false, so nothing treats the instance as configured until this is set explicitly.
	 */
	private boolean configured = false;
	
	//iam
	private MobileMessageHelper messageHelper;
	
	/**
	 * Null until assigned. It stays null if no cache location is ever set.
	 */
	private File cacheFile = null;
	private EventCallback eventCallback;
	
	/**
	 * Each instance creates its own executor eagerly, at construction time, rather than on first
	 * use.
	 */
	private SASCollectorExecutor executor = new SASCollectorExecutor();

	// Builds a 19-character sequence from the given seed.
	private char[] decodeChars19(int i) {
		// A new array is built on every call, so callers may change the result without affecting
		// later calls.
		char[] c = new char[19];
		// Only this slot depends on the seed. Every other slot is a fixed XOR of it, so a
		// different seed changes every character of the result.
		c[14]= 
				(char)(
				16399 ^ 
				i);
		// The assignments must stay in this order, because each one reads a slot set above it. If
		// a line moves above the slot it reads, it reads the default '\0' and yields a different
		// character.
		c[9]= 
				(char)(
				29 ^ 
				(c[14]));
		c[18]= 
				(char)(
				28 ^ 
				(c[14]));
		c[3]= 
				(char)(
				3 ^
				(c[9]));
		c[8]= 
				(char)(
				5 ^ 
				(c[3]));
		c[10]= 
				(char)(
				28 ^ 
				(c[14]));
		c[17]= 
				(char)(
				1 ^ 
				(c[10]));
		c[0]= 
				(char)(
				8 ^ 
				(c[8]));
		c[1]= 
				(char)(
				30 ^ 
				(c[18]));
		c[6]= 
				(char)(
				13 ^ 
				(c[3]));
		c[15]= 
				(char)(
				31 ^ 
				(c[3]));
		c[7]= 
				(char)(
				21 ^ 
				(c[6]));
		c[11]= 
				(char)(
				90 ^ 
				(c[7]));
		c[16]= 
				(char)(
				8 ^ 
				(c[6]));
		c[5]= 
				(char)(
				77 ^ 
				(c[11]));
		c[4]= 
				(char)(
				25 ^ 
				(c[1]));
		c[12]= 
				(char)(
				21 ^ 
				(c[5]));
		c[2]= 
				(char)(
				30 ^ 
				(c[18]));
		c[13]= 
				(char)(
				12 ^ 
				(c[4]));
		// Every XOR constant below the seed step is under 128. So each character keeps bits 7
		// through 15 of the seed character and differs only in its low seven bits.
		return c;
	}
	// Builds a 14-character sequence from the given seed.
	private char[] decodeChars14(int i) {
		char[] c = new char[14];
		// The int constant is negative, but the char cast keeps only the low 16 bits. So this
		// equals (char)(0xcda8 ^ i), and the 0xffff upper half never reaches the result.
		c[6]= 
				(char)(
				0xffffcda8 ^ 
				i);
		c[5]= 
				(char)(
				75 ^ 
				(c[6]));
		c[2]= 
				(char)(
				67 ^ 
				(c[6]));
		c[3]= 
				(char)(
				10 ^ 
				(c[5]));
		// XOR with 0 copies c[5], so these two slots always hold the same character.
		c[12]= 
				(char)(
				0 ^ 
				(c[5]));
		c[1]= 
				(char)(
				8 ^ 
				(c[2]));
		c[4]= 
				(char)(
				17 ^ 
				(c[1]));
		c[0]= 
				(char)(
				6 ^ 
				(c[4]));
		c[11]= 
				(char)(
				12 ^ 
				(c[5]));
		c[7]= 
				(char)(
				23 ^ 
				(c[1]));
		c[10]= 
				(char)(
				23 ^ 
				(c[1]));
		c[9]= 
				(char)(
				6 ^ 
				(c[0]));
		c[13]= 
				(char)(
				1 ^ 
				(c[0]));
		c[8]= 
				(char)(
				23 ^ 
				(c[0]));
		// The result depends only on i. The same seed always yields the same 14 characters.
		return c;
	}
	// Builds a 22-character sequence from the given seed.
	private char[] decodeChars22(int i) {
		char[] c = new char[22];
		c[3]= 
				(char)(
				18751 ^ 
				i);
		c[7]= 
				(char)(
				79 ^ 
				(c[3]));
		c[12]= 
				(char)(
				18 ^ 
				(c[3]));
		c[9]= 
				(char)(
				28 ^ 
				(c[12]));
		c[17]= 
				(char)(
				2 ^ 
				(c[3]));
		c[4]= 
				(char)(
				76 ^ 
				(c[7]));
		c[18]= 
				(char)(
				4 ^ 
				(c[9]));
		c[10]= 
				(char)(
				2 ^ 
				(c[3]));
		c[21]= 
				(char)(
				5 ^ 
				(c[4]));
		c[15]= 
				(char)(
				29 ^ 
				(c[9]));
		c[13]= 
				(char)(
				77 ^ 
				(c[10]));
		c[11]= 
				(char)(
				22 ^ 
				(c[10]));
		c[20]= 
				(char)(
				5 ^ 
				(c[18]));
		c[2]= 
				(char)(
				18 ^ 
				(c[3]));
		c[14]= 
				(char)(
				27 ^ 
				(c[9]));
		c[16]= 
				(char)(
				3 ^ 
				(c[4]));
		c[8]= 
				(char)(
				1 ^ 
				(c[21]));
		c[6]= 
				(char)(
				3 ^ 
				(c[8]));
		c[0]= 
				(char)(
				23 ^ 
				(c[12]));
		c[5]= 
				(char)(
				15 ^ 
				(c[17]));
		c[1]= 
				(char)(
				8 ^ 
				(c[16]));
		c[19]= 
				(char)(
				12 ^ 
				(c[6]));
		return c;
	}
	// Builds a 9-character sequence from the given seed.
	private char[] decodeChars9(int i) {
		char[] c = new char[9];
		// As with the other negative constants, the cast to char drops the upper 16 bits. Only
		// 0xa101 ^ i matters here.
		c[7]= 
				(char)(
				0xffffa101 ^ 
				i);
		c[8]= 
				(char)(
				13 ^ 
				(c[7]));
		c[4]= 
				(char)(
				7 ^ 
				(c[7]));
		c[5]= 
				(char)(
				29 ^ 
				(c[7]));
		c[0]= 
				(char)(
				29 ^ 
				(c[7]));
		c[1]= 
				(char)(
				11 ^ 
				(c[4]));
		c[3]= 
				(char)(
				21 ^ 
				(c[5]));
		c[6]= 
				(char)(
				71 ^ 
				(c[7]));
		c[2]= 
				(char)(
				15 ^ 
				(c[3]));
		return c;
	}
	// Builds a 23-character sequence from the given seed.
	private char[] decodeChars23(int i) {
		char[] c = new char[23];
		c[8]= 
				(char)(
				5713 ^ 
				i);
		c[0]= 
				(char)(
				48 ^ 
				(c[8]));
		c[6]= 
				(char)(
				63 ^ 
				(c[0]));
		c[5]= 
				(char)(
				15 ^ 
				(c[8]));
		c[7]= 
				(char)(
				6 ^ 
				(c[8]));
		c[15]= 
				(char)(
				3 ^ 
				(c[6]));
		c[16]= 
				(char)(
				28 ^ 
				(c[6]));
		c[19]= 
				(char)(
				17 ^ 
				(c[7]));
		c[12]= 
				(char)(
				77 ^ 
				(c[8]));
		c[10]= 
				(char)(
				27 ^ 
				(c[19]));
		c[4]= 
				(char)(
				65 ^ 
				(c[12]));
		c[9]= 
				(char)(
				23 ^ 
				(c[8]));
		c[1]= 
				(char)(
				45 ^ 
				(c[6]));
		c[11]= 
				(char)(
				30 ^ 
				(c[6]));
		c[2]= 
				(char)(
				63 ^ 
				(c[6]));
		c[3]= 
				(char)(
				44 ^ 
				(c[10]));
		c[14]= 
				(char)(
				49 ^ 
				(c[3]));
		c[22]= 
				(char)(
				32 ^ 
				(c[2]));
		c[20]= 
				(char)(
				58 ^ 
				(c[2]));
		c[21]= 
				(char)(
				12 ^ 
				(c[20]));
		c[13]= 
				(char)(
				49 ^ 
				(c[1]));
		c[18]= 
				(char)(
				1 ^ 
				(c[22]));
		c[17]= 
				(char)(
				0 ^ 
				(c[21]));
		return c;
	}
	// Builds a 33-character sequence from the given seed.
	private char[] decodeChars33A(int i) {
		char[] c = new char[33];
		// The cast to char discards the high half of the negative constant, leaving 0xd4f9 ^ i.
		c[0]= 
				(char)(
				0xffffd4f9 ^ 
				i);
		c[15]= 
				(char)(
				42 ^ 
				(c[0]));
		c[28]= 
				(char)(
				16 ^ 
				(c[0]));
		c[22]= 
				(char)(
				16 ^ 
				(c[0]));
		c[12]= 
				(char)(
				10 ^ 
				(c[0]));
		c[6]= 
				(char)(
				21 ^ 
				(c[0]));
		c[29]= 
				(char)(
				27 ^ 
				(c[6]));
		c[26]= 
				(char)(
				19 ^ 
				(c[6]));
		c[18]= 
				(char)(
				3 ^ 
				(c[28]));
		c[11]= 
				(char)(
				17 ^ 
				(c[28]));
		c[13]= 
				(char)(
				14 ^ 
				(c[11]));
		c[31]= 
				(char)(
				31 ^ 
				(c[22]));
		c[4]= 
				(char)(
				4 ^ 
				(c[18]));
		c[9]= 
				(char)(
				29 ^ 
				(c[18]));
		c[19]= 
				(char)(
				28 ^ 
				(c[13]));
		c[8]= 
				(char)(
				94 ^ 
				(c[18]));
		c[2]= 
				(char)(
				8 ^ 
				(c[9]));
		c[21]= 
				(char)(
				22 ^ 
				(c[22]));
		c[16]= 
				(char)(
				11 ^ 
				(c[26]));
		c[32]= 
				(char)(
				66 ^ 
				(c[8]));
		c[3]= 
				(char)(
				13 ^ 
				(c[13]));
		c[10]= 
				(char)(
				13 ^ 
				(c[11]));
		c[23]= 
				(char)(
				0 ^ 
				(c[28]));
		c[14]= 
				(char)(
				17 ^ 
				(c[4]));
		c[5]= 
				(char)(
				12 ^ 
				(c[21]));
		c[30]= 
				(char)(
				4 ^ 
				(c[2]));
		c[17]= 
				(char)(
				45 ^ 
				(c[13]));
		c[24]= 
				(char)(
				8 ^ 
				(c[12]));
		c[20]= 
				(char)(
				35 ^ 
				(c[16]));
		c[1]= 
				(char)(
				27 ^ 
				(c[5]));
		c[7]= 
				(char)(
				4 ^ 
				(c[3]));
		c[25]= 
				(char)(
				5 ^ 
				(c[11]));
		c[27]= 
				(char)(
				79 ^ 
				(c[30]));
		return c;
	}
	// Builds a 33-character sequence from the given seed.
	private char[] decodeChars33B(int i) {
		char[] c = new char[33];
		c[13]= 
				(char)(
				12105 ^ 
				i);
		c[24]= 
				(char)(
				13 ^ 
				(c[13]));
		c[6]= 
				(char)(
				26 ^ 
				(c[13]));
		c[3]= 
				(char)(
				23 ^ 
				(c[6]));
		c[31]= 
				(char)(
				6 ^ 
				(c[3]));
		c[8]= 
				(char)(
				66 ^ 
				(c[13]));
		c[10]= 
				(char)(
				3 ^ 
				(c[13]));
		c[32]= 
				(char)(
				9 ^ 
				(c[13]));
		c[9]= 
				(char)(
				12 ^ 
				(c[24]));
		c[22]= 
				(char)(
				31 ^ 
				(c[13]));
		c[17]= 
				(char)(
				36 ^ 
				(c[32]));
		c[25]= 
				(char)(
				2 ^ 
				(c[32]));
		c[20]= 
				(char)(
				62 ^ 
				(c[22]));
		c[21]= 
				(char)(
				0 ^ 
				(c[32]));
		c[30]= 
				(char)(
				51 ^ 
				(c[17]));
		c[1]= 
				(char)(
				19 ^ 
				(c[24]));
		c[7]= 
				(char)(
				2 ^ 
				(c[25]));
		c[19]= 
				(char)(
				29 ^ 
				(c[9]));
		c[14]= 
				(char)(
				23 ^ 
				(c[30]));
		c[27]= 
				(char)(
				66 ^ 
				(c[13]));
		c[28]= 
				(char)(
				30 ^ 
				(c[30]));
		c[23]= 
				(char)(
				93 ^ 
				(c[27]));
		c[5]= 
				(char)(
				8 ^ 
				(c[3]));
		c[12]= 
				(char)(
				5 ^ 
				(c[13]));
		c[26]= 
				(char)(
				10 ^ 
				(c[10]));
		c[0]= 
				(char)(
				4 ^ 
				(c[25]));
		c[4]= 
				(char)(
				24 ^ 
				(c[13]));
		c[16]= 
				(char)(
				1 ^ 
				(c[10]));
		c[11]= 
				(char)(
				22 ^ 
				(c[4]));
		c[18]= 
				(char)(
				21 ^ 
				(c[21]));
		c[2]= 
				(char)(
				21 ^ 
				(c[19]));
		c[29]= 
				(char)(
				17 ^ 
				(c[18]));
		c[15]= 
				(char)(
				43 ^ 
				(c[11]));
		return c;
	}
	// Builds a 35-character sequence from the given seed.
	private char[] decodeChars35A(int i) {
		char[] c = new char[35];
		c[0]= 
				(char)(
				6579 ^ 
				i);
		c[33]= 
				(char)(
				15 ^ 
				(c[0]));
		c[3]= 
				(char)(
				1 ^ 
				(c[33]));
		c[25]= 
				(char)(
				8 ^ 
				(c[0]));
		c[18]= 
				(char)(
				26 ^ 
				(c[3]));
		c[29]= 
				(char)(
				20 ^ 
				(c[18]));
		c[23]= 
				(char)(
				26 ^ 
				(c[18]));
		c[14]= 
				(char)(
				27 ^ 
				(c[18]));
		c[26]= 
				(char)(
				8 ^ 
				(c[33]));
		c[22]= 
				(char)(
				1 ^ 
				(c[23]));
		c[2]= 
				(char)(
				10 ^ 
				(c[26]));
		c[15]= 
				(char)(
				2 ^ 
				(c[26]));
		c[5]= 
				(char)(
				65 ^ 
				(c[3]));
		c[4]= 
				(char)(
				25 ^ 
				(c[14]));
		c[19]= 
				(char)(
				28 ^ 
				(c[23]));
		c[16]= 
				(char)(
				79 ^ 
				(c[29]));
		c[31]= 
				(char)(
				13 ^ 
				(c[15]));
		c[28]= 
				(char)(
				13 ^ 
				(c[33]));
		c[1]= 
				(char)(
				2 ^ 
				(c[14]));
		c[9]= 
				(char)(
				11 ^ 
				(c[22]));
		c[30]= 
				(char)(
				18 ^ 
				(c[26]));
		c[12]= 
				(char)(
				14 ^ 
				(c[0]));
		c[17]= 
				(char)(
				30 ^ 
				(c[14]));
		c[13]= 
				(char)(
				25 ^ 
				(c[2]));
		c[32]= 
				(char)(
				3 ^ 
				(c[1]));
		c[27]= 
				(char)(
				15 ^ 
				(c[26]));
		c[11]= 
				(char)(
				92 ^ 
				(c[16]));
		c[20]= 
				(char)(
				9 ^ 
				(c[29]));
		c[7]= 
				(char)(
				24 ^ 
				(c[4]));
		c[24]= 
				(char)(
				24 ^ 
				(c[1]));
		c[8]= 
				(char)(
				92 ^ 
				(c[16]));
		c[6]= 
				(char)(
				9 ^ 
				(c[3]));
		c[10]= 
				(char)(
				14 ^ 
				(c[25]));
		c[21]= 
				(char)(
				79 ^ 
				(c[29]));
		c[34]= 
				(char)(
				18 ^ 
				(c[29]));
		return c;
	}
	// Builds a 35-character sequence from the given seed.
	private char[] decodeChars35B(int i) {
		char[] c = new char[35];
		// Only the low 16 bits survive the cast, so this is (char)(0x9c23 ^ i).
		c[8]= 
				(char)(
				0xffff9c23 ^ 
				i);
		c[19]= 
				(char)(
				30 ^ 
				(c[8]));
		// XOR with 0 copies the seed slot. Several later slots derive from c[2] and so match the
		// seed's high bits.
		c[2]= 
				(char)(
				0 ^ 
				(c[8]));
		c[28]= 
				(char)(
				1 ^ 
				(c[8]));
		c[4]= 
				(char)(
				31 ^ 
				(c[28]));
		c[5]= 
				(char)(
				12 ^ 
				(c[2]));
		c[27]= 
				(char)(
				3 ^ 
				(c[28]));
		c[14]= 
				(char)(
				17 ^ 
				(c[19]));
		c[6]= 
				(char)(
				0 ^ 
				(c[19]));
		c[7]= 
				(char)(
				79 ^ 
				(c[5]));
		c[23]= 
				(char)(
				62 ^ 
				(c[2]));
		// A copy of c[27], made before c[34] and c[25] read c[33]. The copy must therefore stay
		// ahead of those two lines.
		c[33]= 
				(char)(
				0 ^ 
				(c[27]));
		c[10]= 
				(char)(
				25 ^ 
				(c[2]));
		c[31]= 
				(char)(
				1 ^ 
				(c[14]));
		c[9]= 
				(char)(
				24 ^ 
				(c[19]));
		c[30]= 
				(char)(
				54 ^ 
				(c[23]));
		c[21]= 
				(char)(
				24 ^ 
				(c[6]));
		c[16]= 
				(char)(
				31 ^ 
				(c[19]));
		c[24]= 
				(char)(
				44 ^ 
				(c[2]));
		c[34]= 
				(char)(
				29 ^ 
				(c[33]));
		c[13]= 
				(char)(
				46 ^ 
				(c[24]));
		c[26]= 
				(char)(
				48 ^ 
				(c[6]));
		c[12]= 
				(char)(
				0 ^ 
				(c[2]));
		c[15]= 
				(char)(
				29 ^ 
				(c[10]));
		c[17]= 
				(char)(
				54 ^ 
				(c[23]));
		c[18]= 
				(char)(
				67 ^ 
				(c[8]));
		c[11]= 
				(char)(
				69 ^ 
				(c[9]));
		c[3]= 
				(char)(
				0 ^ 
				(c[11]));
		c[0]= 
				(char)(
				15 ^ 
				(c[28]));
		c[22]= 
				(char)(
				65 ^ 
				(c[13]));
		c[25]= 
				(char)(
				60 ^ 
				(c[33]));
		c[32]= 
				(char)(
				29 ^ 
				(c[15]));
		c[29]= 
				(char)(
				9 ^ 
				(c[30]));
		c[20]= 
				(char)(
				16 ^ 
				(c[10]));
		c[1]= 
				(char)(
				2 ^ 
				(c[2]));
		return c;
	}
	// Builds a 25-character sequence from the given seed.
	private char[] decodeChars25(int i) {
		char[] c = new char[25];
		// The cast to char keeps 0xec73 ^ i and drops the upper half.
		c[13]= 
				(char)(
				0xffffec73 ^ 
				i);
		c[9]= 
				(char)(
				62 ^ 
				(c[13]));
		c[3]= 
				(char)(
				47 ^ 
				(c[13]));
		c[19]= 
				(char)(
				2 ^ 
				(c[3]));
		c[7]= 
				(char)(
				4 ^ 
				(c[3]));
		c[0]= 
				(char)(
				6 ^ 
				(c[7]));
		c[18]= 
				(char)(
				12 ^ 
				(c[7]));
		c[5]= 
				(char)(
				0 ^ 
				(c[18]));
		c[2]= 
				(char)(
				6 ^ 
				(c[19]));
		c[11]= 
				(char)(
				26 ^ 
				(c[5]));
		c[8]= 
				(char)(
				71 ^ 
				(c[5]));
		c[1]= 
				(char)(
				27 ^ 
				(c[18]));
		c[15]= 
				(char)(
				7 ^ 
				(c[11]));
		c[21]= 
				(char)(
				4 ^ 
				(c[9]));
		c[23]= 
				(char)(
				27 ^ 
				(c[15]));
		c[22]= 
				(char)(
				25 ^ 
				(c[9]));
		c[24]= 
				(char)(
				28 ^ 
				(c[1]));
		c[10]= 
				(char)(
				28 ^ 
				(c[22]));
		c[12]= 
				(char)(
				1 ^ 
				(c[18]));
		c[14]= 
				(char)(
				29 ^ 
				(c[1]));
		c[20]= 
				(char)(
				8 ^ 
				(c[22]));
		c[17]= 
				(char)(
				14 ^ 
				(c[12]));
		c[6]= 
				(char)(
				19 ^ 
				(c[7]));
		c[16]= 
				(char)(
				25 ^ 
				(c[9]));
		c[4]= 
				(char)(
				6 ^ 
				(c[1]));
		return c;
	}
	// Builds a 10-character sequence from the given seed.
	private char[] decodeChars10(int i) {
		char[] c = new char[10];
		// The seed value is truncated to 16 bits by the cast. An i above 0xFFFF therefore behaves
		// like i & 0xFFFF.
		c[1]= 
				(char)(
				11818 ^ 
				i);
		c[0]= 
				(char)(
				21 ^ 
				(c[1]));
		c[6]= 
				(char)(
				6 ^ 
				(c[0]));
		c[9]= 
				(char)(
				6 ^ 
				(c[0]));
		c[8]= 
				(char)(
				17 ^ 
				(c[0]));
		c[2]= 
				(char)(
				19 ^ 
				(c[0]));
		c[7]= 
				(char)(
				19 ^ 
				(c[8]));
		c[5]= 
				(char)(
				23 ^ 
				(c[6]));
		c[4]= 
				(char)(
				20 ^ 
				(c[2]));
		c[3]= 
				(char)(
				92 ^ 
				(c[6]));
		return c;
	}
	// Builds a 41-character sequence from the given seed.
	private char[] decodeChars41(int i) {
		char[] c = new char[41];
		// The other 40 slots descend from this one through chains of up to several XOR steps.
		// Reordering any link in a chain breaks every slot after it.
		c[4]= 
				(char)(
				22955 ^ 
				i);
		c[23]= 
				(char)(
				75 ^ 
				(c[4]));
		c[0]= 
				(char)(
				4 ^ 
				(c[4]));
		c[33]= 
				(char)(
				71 ^ 
				(c[23]));
		c[16]= 
				(char)(
				76 ^ 
				(c[23]));
		c[36]= 
				(char)(
				75 ^ 
				(c[4]));
		// XOR with 0 copies c[36], so c[11] and c[36] hold the same character.
		c[11]= 
				(char)(
				0 ^ 
				(c[36]));
		c[14]= 
				(char)(
				93 ^ 
				(c[11]));
		c[8]= 
				(char)(
				64 ^ 
				(c[11]));
		c[22]= 
				(char)(
				15 ^ 
				(c[0]));
		c[37]= 
				(char)(
				10 ^ 
				(c[4]));
		c[15]= 
				(char)(
				79 ^ 
				(c[11]));
		c[10]= 
				(char)(
				9 ^ 
				(c[15]));
		c[18]= 
				(char)(
				7 ^ 
				(c[16]));
		c[34]= 
				(char)(
				13 ^ 
				(c[16]));
		c[1]= 
				(char)(
				94 ^ 
				(c[11]));
		c[3]= 
				(char)(
				1 ^ 
				(c[14]));
		c[17]= 
				(char)(
				5 ^ 
				(c[33]));
		c[28]= 
				(char)(
				22 ^ 
				(c[1]));
		c[21]= 
				(char)(
				1 ^ 
				(c[8]));
		c[9]= 
				(char)(
				13 ^ 
				(c[22]));
		c[6]= 
				(char)(
				15 ^ 
				(c[22]));
		c[19]= 
				(char)(
				1 ^ 
				(c[4]));
		c[2]= 
				(char)(
				17 ^ 
				(c[15]));
		c[7]= 
				(char)(
				20 ^ 
				(c[15]));
		c[31]= 
				(char)(
				0 ^ 
				(c[0]));
		c[30]= 
				(char)(
				13 ^ 
				(c[22]));
		c[25]= 
				(char)(
				7 ^ 
				(c[10]));
		c[20]= 
				(char)(
				94 ^ 
				(c[1]));
		c[39]= 
				(char)(
				4 ^ 
				(c[6]));
		c[29]= 
				(char)(
				6 ^ 
				(c[25]));
		c[12]= 
				(char)(
				11 ^ 
				(c[34]));
		c[32]= 
				(char)(
				24 ^ 
				(c[17]));
		c[24]= 
				(char)(
				11 ^ 
				(c[18]));
		c[38]= 
				(char)(
				20 ^ 
				(c[12]));
		c[27]= 
				(char)(
				8 ^ 
				(c[31]));
		c[40]= 
				(char)(
				2 ^ 
				(c[17]));
		c[26]= 
				(char)(
				28 ^ 
				(c[10]));
		c[35]= 
				(char)(
				0 ^ 
				(c[8]));
		c[5]= 
				(char)(
				3 ^ 
				(c[25]));
		c[13]= 
				(char)(
				5 ^ 
				(c[17]));
		return c;
	}
	// Builds a 14-character sequence from the given seed.
	private char[] decodeChars14B(int i) {
		char[] c = new char[14];
		// This and the next line XOR with 0, so c[8] and c[4] are copies of c[12].
		c[12]= 
				(char)(
				6919 ^ 
				i);
		c[8]= 
				(char)(
				0 ^ 
				(c[12]));
		c[9]= 
				(char)(
				6 ^ 
				(c[8]));
		c[6]= 
				(char)(
				14 ^ 
				(c[9]));
		c[0]= 
				(char)(
				8 ^ 
				(c[12]));
		c[2]= 
				(char)(
				17 ^ 
				(c[0]));
		c[1]= 
				(char)(
				0 ^ 
				(c[2]));
		c[10]= 
				(char)(
				15 ^ 
				(c[6]));
		c[5]= 
				(char)(
				19 ^ 
				(c[1]));
		c[13]= 
				(char)(
				11 ^ 
				(c[9]));
		c[11]= 
				(char)(
				77 ^ 
				(c[5]));
		c[4]= 
				(char)(
				0 ^ 
				(c[8]));
		c[7]= 
				(char)(
				4 ^ 
				(c[1]));
		// Last step of the chain c[1] → c[5] → c[11] → c[3]. It needs all three of those slots
		// assigned above it.
		c[3]= 
				(char)(
				66 ^ 
				(c[11]));
		return c;
	}
}
