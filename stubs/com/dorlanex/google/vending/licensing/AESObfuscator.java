/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * obfuscates with AES under a key made from the salt, the package name and the device id, and
 * binds each value to its preference key.
 */
package com.dorlanex.google.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESObfuscator implements Obfuscator {
	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private final SecretKeySpec mKey;

	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(salt);
			digest.update((packageName + deviceId).getBytes(StandardCharsets.UTF_8));
			mKey = new SecretKeySpec(Arrays.copyOf(digest.digest(), 16), "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String obfuscate(String original, String key) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
			byte[] sealed = cipher.doFinal((key + original).getBytes(StandardCharsets.UTF_8));
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
			System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String unobfuscate(String obfuscated, String key) throws GeneralSecurityException {
		byte[] in;
		try {
			in = Base64.decode(obfuscated, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException(e);
		}
		if (in.length <= IV_LENGTH) {
			throw new GeneralSecurityException("too short");
		}
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(in, 0, IV_LENGTH));
		String plain = new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH),
				StandardCharsets.UTF_8);
		if (!plain.startsWith(key)) {
			throw new GeneralSecurityException("value of another key");
		}
		return plain.substring(key.length());
	}
}
