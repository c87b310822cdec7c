/*
 * Hashes strings to lowercase hex and thins out characters that match a compiled pattern. digest2
 * builds an algorithm name at runtime and hands off to hashString, which encodes the string with a
 * runtime-built charset name, runs MessageDigest over the bytes and converts the result with
 * toHex; on either failure it logs a warning and returns null. maskMatches tests the string one
 * character at a time against filterPattern and keeps only alternate matches. The static block
 * compiles that pattern once from a runtime-assembled char array.
 */
package com.huawei.hms.framework.network.grs.util;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Empty string used as the log tag for both warnings in hashString.
 */
public class DigestUtils{private static final String EMPTY;
/**
 * Compiled once at class load and shared by all calls; each call creates its own Matcher, and the
 * pattern is always applied to a one-character string.
 */
private static final Pattern filterPattern;


/**
     * Digests the string with the default hash algorithm.
     *
     * @param string The String which need to be digested.
     * @return Return hex string,if fail to digest,return null.
     */
public static String digest2(String string){char[] algorithmChars=new char[7];
		// The seven chars form the algorithm name passed to MessageDigest.getInstance; if the
		// runtime lacks that algorithm the result is null.
		algorithmChars[3]=(char)(0xffffbc54^0xffffbc79);
		algorithmChars[4]=(char)(algorithmChars[3]^0x1f);
		algorithmChars[2]=(char)(algorithmChars[4]^0x73);
		algorithmChars[0]=(char)(algorithmChars[4]^0x61);
		algorithmChars[1]=(char)(algorithmChars[3]^0x65);
		algorithmChars[6]=(char)(algorithmChars[2]^0x77);
		algorithmChars[5]=(char)(algorithmChars[6]^3);
		return hashString(string,new java.lang.String(algorithmChars).intern());}


/**
     * Drops every second character that matches the filter pattern.
     * A single-character string becomes empty.
     *
     * @param string The String which need to processed.
     * @return String after masked.
     */
public static String maskMatches(String string){
		// TextUtils.isEmpty is true for both null and "", so either is returned unchanged.
		if(TextUtils.isEmpty(string)){return string;}
		// Any one-character string becomes empty, whether or not that character matches the
		// pattern.
		if(string.length()==1){return new java.lang.String(new char[]{}).intern();}
		StringBuffer buffer=new StringBuffer();
		// odd flips only on matching characters, so the 1st, 3rd and 5th matches are kept and the
		// 2nd and 4th dropped; with m a matching character, "m a m b m" becomes "m a b m".
		boolean odd=true;
		// Each char is wrapped as a one-character string so matches() tests that character alone;
		// a surrogate pair is tested as two separate halves.
		for(int i=0;i<string.length();i++){char ch=string.charAt(i);String chString=ch+new java.lang.String(new char[]{}).intern();
			Matcher matcher=filterPattern.matcher(chString);
			if(matcher.matches()){if(!odd){chString=new java.lang.String(new char[]{}).intern();}
				odd=odd?false:true;
			}buffer.append(chString);
		}return buffer.toString();}


/**
     * Calculate the hash value of the given string.
     *
     * @param string        The string which need to be digested.
     * @param algorithmName The hash algorithm name.
     * @return Return hex string,if fail to digest,return null.
     */

private static String hashString(String string,String algorithmName){
		byte[] bytes;
		// String.getBytes(String) throws UnsupportedEncodingException when the runtime does not
		// support the charset named by these five chars.
		try{char[] charsetChars=new char[5];
			charsetChars[1]=(char)(0x53c7^0x5393);
			charsetChars[2]=(char)(charsetChars[1]^0x12);
			charsetChars[4]=(char)(charsetChars[2]^0x7e);
			charsetChars[0]=(char)(charsetChars[2]^0x13);
			charsetChars[3]=(char)(charsetChars[1]^0x79);
			bytes=string.getBytes(new java.lang.String(charsetChars).intern());}
		catch(UnsupportedEncodingException ex){char[] message=new char[36];
			message[1]=(char)(0xffffb22f^0xffffb241);
			message[30]=(char)(message[1]^0xb);
			message[23]=(char)(message[30]^1);
			message[8]=(char)(message[1]^0x3b);
			message[28]=(char)(message[1]^0x16);
			message[15]=(char)(message[28]^0xa);
			message[14]=(char)(message[23]^0xb);
			message[22]=(char)(message[30]^0xa);
			message[26]=(char)(message[15]^0x15);
			message[3]=(char)(message[28]^0xa);
			message[7]=(char)(message[15]^0x52);
			message[34]=(char)(message[15]^0x1d);
			message[27]=(char)(message[8]^0x10);
			message[29]=(char)(message[26]^4);
			message[21]=(char)(message[28]^0x1b);
			message[11]=(char)(message[21]^0x16);
			message[6]=(char)(message[7]^0x54);
			message[10]=(char)(message[23]^0x17);
			message[33]=(char)(message[30]^0xc);
			message[35]=(char)(message[34]^1);
			message[24]=(char)(message[10]^0x1a);
			message[5]=(char)(message[22]^0x1f);
			message[16]=(char)(message[33]^0x1d);
			message[32]=(char)(message[22]^0x1b);
			message[2]=(char)(message[3]^0x11);
			message[31]=(char)(message[28]^8);
			message[0]=(char)(message[14]^0xa);
			message[19]=(char)(message[8]^0x10);
			message[13]=(char)(message[6]^4);
			message[17]=(char)(message[13]^0x15);
			message[18]=(char)(message[0]^1);
			message[25]=(char)(message[31]^0x1e);
			message[9]=(char)(message[34]^1);
			message[4]=(char)(message[35]^0x17);
			message[20]=(char)(message[15]^0x1c);
			message[12]=(char)(message[31]^0);
			Logger.w(EMPTY,new java.lang.String(message).intern());
			return null;}
		// A new MessageDigest is obtained per call, so no digest state is shared between calls or
		// threads.
		try{MessageDigest digest=MessageDigest.getInstance(algorithmName);
			byte[] digestBytes=digest.digest(bytes);return toHex(digestBytes);}
		catch(NoSuchAlgorithmException ex){char[] message=new char[32];
			message[16]=(char)(0xffffd3be^0xffffd3d9);
			message[1]=(char)(message[16]^9);
			message[18]=(char)(message[1]^0x1c);
			message[7]=(char)(message[1]^0x4e);
			message[4]=(char)(message[18]^0xb);
			message[2]=(char)(message[18]^0x11);
			message[14]=(char)(message[7]^0x61);
			message[13]=(char)(message[2]^0xb);
			message[26]=(char)(message[7]^0x45);
			message[30]=(char)(message[1]^1);
			message[5]=(char)(message[26]^0x15);
			message[28]=(char)(message[2]^0x17);
			message[24]=(char)(message[26]^0x1d);
			message[29]=(char)(message[4]^0x10);
			message[11]=(char)(message[18]^7);
			message[21]=(char)(message[11]^0x1d);
			message[27]=(char)(message[14]^0x31);
			message[23]=(char)(message[5]^0x35);
			message[0]=(char)(message[14]^0x24);
			message[12]=(char)(message[23]^0x26);
			message[9]=(char)(message[30]^0);
			message[19]=(char)(message[2]^0xa);
			message[8]=(char)(message[4]^0x37);
			message[17]=(char)(message[18]^0x1d);
			message[6]=(char)(message[29]^0x1d);
			message[10]=(char)(message[23]^0x16);
			message[31]=(char)(message[4]^0x17);
			message[22]=(char)(message[0]^8);
			message[15]=(char)(message[5]^0x1c);
			message[20]=(char)(message[9]^0x1b);
			message[25]=(char)(message[12]^0);
			message[3]=(char)(message[5]^2);
			Logger.w(EMPTY,new java.lang.String(message).intern());}return null;}


/**
 * Masking with 255 turns a signed byte into 0 to 255, so (byte)-1 becomes 255 and prints "ff"; a
 * value such as 10 prints "a" and gets a leading 0 to make "0a". The output is always twice the
 * byte count and lowercase.
 */
private static String toHex(byte[] bytes){StringBuilder sb=new StringBuilder();
		for(int i=0;i<bytes.length;i++){int value=bytes[i]&255;
			// Pad single-digit values to two hex characters
			String hexValue=Integer.toHexString(value);if(hexValue.length()==1){sb.append("0");}
			sb.append(hexValue);}return sb.toString();}
static{EMPTY="";
		// The 22 chars form the regular expression text; Pattern.compile runs once here while the
		// class initializes.
		char[] patternChars=new char[22];
		patternChars[20]=(char)(0x1a3e^0x1a63);
		patternChars[12]=(char)(patternChars[20]^0x70);
		patternChars[11]=(char)(patternChars[12]^0x6c);
		patternChars[18]=(char)(patternChars[20]^0x70);
		patternChars[7]=(char)(patternChars[11]^0x20);
		patternChars[3]=(char)(patternChars[18]^0x14);
		patternChars[19]=(char)(patternChars[7]^0xffff9fc4);
		patternChars[1]=(char)(patternChars[20]^0x6d);
		patternChars[0]=(char)(patternChars[20]^6);
		patternChars[17]=(char)(patternChars[18]^0x4e2d);
		patternChars[16]=(char)(patternChars[3]^0x62);
		patternChars[6]=(char)(patternChars[11]^0x1a);
		patternChars[13]=(char)(patternChars[20]^7);
		patternChars[14]=(char)(patternChars[17]^0x4e5d);
		patternChars[15]=(char)(patternChars[17]^0x4e2a);
		patternChars[9]=(char)(patternChars[3]^0x43);
		patternChars[8]=(char)(patternChars[12]^0);
		patternChars[4]=(char)(patternChars[11]^0x1c);
		patternChars[10]=(char)(patternChars[0]^0x27);
		patternChars[5]=(char)(patternChars[3]^0x13);
		patternChars[2]=(char)(patternChars[6]^0x76);
		patternChars[21]=(char)(patternChars[16]^0x71);
		filterPattern=Pattern.compile(new java.lang.String(patternChars).intern());}
}
