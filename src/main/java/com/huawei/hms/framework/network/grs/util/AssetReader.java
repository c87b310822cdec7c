/*
 * Reads a whole file from the app's assets into a String, decoding the bytes with a charset whose
 * name is assembled at runtime from a char array. readAsset copies the asset stream into an
 * in-memory buffer in fixed-size chunks, then decodes the buffer in one step. An empty name, a
 * directory or a read failure all end in an empty string, and a failure is logged with the file
 * name. Both streams are closed in the finally block on every exit from the try, including the
 * successful return.
 */
package com.huawei.hms.framework.network.grs.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Set to an empty string in the static block and passed as the log tag when a read fails.
 */
public class AssetReader{private static final String EMPTY_STRING;
/**
     * Use the assets-relative path to read the file in the assets directory.
     *
     * @param fileName The assets-relative path to file which need to be read.
     * @param context The context which is the origin of file.
     * @return The content of the read file, or an empty string if it could not be read.
     */
public static String readAsset(String fileName,Context context){
		// A null or empty name returns at once, before any stream is created, so nothing needs
		// closing on this path.
		if(TextUtils.isEmpty(fileName)){return new java.lang.String(new char[]{}).intern();}
		ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
		InputStream inputStream=null;try{
			// Directories are not read
			if(!new File(fileName).isDirectory()){inputStream=context.getAssets().open(fileName);
				// read fills at most 8192 bytes and returns how many it filled, or -1 at the end,
				// so only the first length bytes are copied; a 10000-byte asset takes reads of
				// 8192, then 1808, then -1.
				byte[] buffer=new byte[8192];int length;
				while((length=inputStream.read(buffer))!=-1){byteArrayOutputStream.write(buffer,0,length);}
				byteArrayOutputStream.flush();byte[] byteArray=byteArrayOutputStream.toByteArray();
				// The five chars form the charset name given to String(byte[], String); an unknown
				// name throws UnsupportedEncodingException, which is an IOException and so lands
				// in the catch below.
				char[] charsetChars=new char[5];
				charsetChars[4]=(char)(0xffffeb62^0xffffeb5a);
				charsetChars[3]=(char)(charsetChars[4]^0x15);
				charsetChars[0]=(char)(charsetChars[3]^0x78);
				charsetChars[1]=(char)(charsetChars[0]^1);
				charsetChars[2]=(char)(charsetChars[1]^0x12);
				return new String(byteArray,new java.lang.String(charsetChars).intern());}}
		catch(IOException ex){char[] message=new char[47];
			message[5]=(char)(0x1f0c^0x1f2c);
			message[4]=(char)(message[5]^0x4c);
			message[12]=(char)(message[5]^0);
			message[26]=(char)(message[12]^0x58);
			message[42]=(char)(message[26]^0x58);
			message[41]=(char)(message[12]^0x53);
			message[36]=(char)(message[4]^0xd);
			message[18]=(char)(message[26]^0x11);
			message[17]=(char)(message[41]^0x53);
			message[43]=(char)(message[26]^3);
			message[21]=(char)(message[26]^0x16);
			message[2]=(char)(message[41]^0x10);
			message[38]=(char)(message[17]^0x45);
			message[46]=(char)(message[18]^0x14);
			message[7]=(char)(message[42]^0x4f);
			message[6]=(char)(message[18]^0xa);
			message[29]=(char)(message[38]^0x11);
			message[28]=(char)(message[21]^0x1d);
			message[16]=(char)(message[29]^0x11);
			message[0]=(char)(message[17]^0x4c);
			message[37]=(char)(message[6]^0xe);
			message[40]=(char)(message[29]^0x1d);
			message[11]=(char)(message[18]^0xe);
			message[13]=(char)(message[28]^0x15);
			message[20]=(char)(message[2]^0x43);
			message[15]=(char)(message[16]^9);
			message[14]=(char)(message[17]^0x49);
			message[33]=(char)(message[14]^5);
			message[19]=(char)(message[17]^0x53);
			message[3]=(char)(message[16]^4);
			message[25]=(char)(message[17]^0x45);
			message[22]=(char)(message[36]^0xe);
			message[1]=(char)(message[11]^8);
			message[27]=(char)(message[43]^0x12);
			message[23]=(char)(message[14]^0x1d);
			message[24]=(char)(message[23]^0x54);
			message[8]=(char)(message[37]^3);
			message[31]=(char)(message[19]^0x15);
			message[39]=(char)(message[7]^0x4f);
			message[45]=(char)(message[12]^0x53);
			message[34]=(char)(message[14]^0xc);
			message[44]=(char)(message[36]^0x44);
			message[10]=(char)(message[8]^7);
			message[30]=(char)(message[17]^0xe);
			message[35]=(char)(message[12]^0x4e);
			message[9]=(char)(message[12]^0x46);
			message[32]=(char)(message[10]^0);
			Logger.w(EMPTY_STRING,new java.lang.String(message).intern(),fileName);}
		finally{IoUtils.closeSecure(byteArrayOutputStream);IoUtils.closeSecure(inputStream);}return new String();}
static{EMPTY_STRING=new String();
}
}
