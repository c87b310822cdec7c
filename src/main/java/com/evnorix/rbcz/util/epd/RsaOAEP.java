package com.evnorix.rbcz.util.epd;

import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class RsaOAEP {

	/**
	 * Masks the PAN, keeping the first six and the last four digits:
	 * 4577123456781234 -> 457712xxxxxx1234
	 *
	 * @param pan PAN
	 *
	 * @return masked PAN
	 */
	public static String maskAccountNumber(String pan) {
		// Length is kept from ten characters on, but x appears only from eleven. Shorter inputs
		// repeat overlapping digits, and fewer than six characters throws.
		return StringUtils.padRight(pan.substring(0, 6), pan.length() - 4, 'x') + pan.substring(pan.length() - 4, pan.length());
	}

	/**
	 * Encrypts the encoded key with the RSA public key, using the given text as the OAEP label.
	 *
	 * @param keyToWrap  key to encrypt
	 * @param pubKey     RSA public key
	 * @param iv         text used as the OAEP label
	 *
	 * @return encrypted key
	 * @throws Exception
	 */
	public static byte[] wrapKey(SecretKey keyToWrap, RSAPublicKey pubKey, String iv) throws Exception {
		// getBytes uses the platform default charset. The unwrapping side must derive identical
		// label bytes or decryption fails.
		byte[] iv_bytes = iv.getBytes();
		PSource.PSpecified identifier = new PSource.PSpecified(iv_bytes);

		char[] cc = new char[38];
		cc[15] = (char) (0xffffe3ab ^ 0xffffe3df);
		cc[28] = (char) (cc[15] ^ 0x33);
		cc[35] = (char) (cc[15] ^ 0x1d);
		cc[0] = (char) (cc[28] ^ 0x15);
		cc[12] = (char) (cc[0] ^ 2);
		cc[10] = (char) (cc[28] ^ 6);
		cc[1] = (char) (cc[35] ^ 0x3a);
		cc[8] = (char) (cc[15] ^ 0x5b);
		cc[26] = (char) (cc[15] ^ 0x10);
		cc[34] = (char) (cc[8] ^ 0x4b);
		cc[24] = (char) (cc[28] ^ 6);
		cc[2] = (char) (cc[8] ^ 0x6e);
		cc[14] = (char) (cc[24] ^ 0x28);
		cc[16] = (char) (cc[14] ^ 1);
		cc[22] = (char) (cc[15] ^ 0x41);
		cc[32] = (char) (cc[34] ^ 5);
		cc[20] = (char) (cc[16] ^ 0x45);
		cc[9] = (char) (cc[20] ^ 0x62);
		cc[36] = (char) (cc[15] ^ 0x1a);
		cc[6] = (char) (cc[8] ^ 0x61);
		cc[29] = (char) (cc[0] ^ 0x14);
		cc[21] = (char) (cc[1] ^ 0x61);
		cc[27] = (char) (cc[28] ^ 0xa);
		cc[17] = (char) (cc[35] ^ 0x3a);
		cc[18] = (char) (cc[21] ^ 0x7a);
		cc[5] = (char) (cc[2] ^ 0xe);
		cc[19] = (char) (cc[26] ^ 0x25);
		cc[4] = (char) (cc[32] ^ 0x2f);
		cc[25] = (char) (cc[18] ^ 0x26);
		cc[23] = (char) (cc[9] ^ 0x79);
		cc[11] = (char) (cc[1] ^ 0x16);
		cc[37] = (char) (cc[6] ^ 0x29);
		cc[31] = (char) (cc[34] ^ 0x34);
		cc[13] = (char) (cc[10] ^ 0x16);
		cc[3] = (char) (cc[0] ^ 0x7d);
		cc[33] = (char) (cc[9] ^ 0x2b);
		cc[30] = (char) (cc[11] ^ 0x74);
		cc[7] = (char) (cc[8] ^ 0x6a);

		Cipher cipher = Cipher.getInstance(new String(cc).intern());
		cc = new char[4];
		cc[0] = (char) (0x3ac1 ^ 0x3a8c);
		cc[1] = (char) (cc[0] ^ 0xa);
		cc[3] = (char) (cc[0] ^ 0x7c);
		cc[2] = (char) (cc[1] ^ 1);
		String mgfName = new String(cc).intern();
		// MGF1 is fixed to SHA-256 here, and the receiver must use the same MGF and digest
		// parameters.
		MGF1ParameterSpec spec1 = MGF1ParameterSpec.SHA256;
		cc = new char[7];
		cc[4] = (char) (0x23ca ^ 0x23f8);
		cc[1] = (char) (cc[4] ^ 0x7a);
		cc[2] = (char) (cc[4] ^ 0x73);
		cc[5] = (char) (cc[2] ^ 0x74);
		cc[6] = (char) (cc[2] ^ 0x77);
		cc[3] = (char) (cc[5] ^ 0x18);
		cc[0] = (char) (cc[3] ^ 0x7e);
		String digestName = new String(cc).intern();
		cipher.init(Cipher.ENCRYPT_MODE, pubKey, new OAEPParameterSpec(digestName, mgfName, spec1, identifier));
		// The key's encoded bytes must fit within the RSA modulus minus the OAEP overhead, or
		// doFinal throws.
		byte[] wrappedKey = cipher.doFinal(keyToWrap.getEncoded());

		return wrappedKey;
	}
}
