/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * SharedPreferences whose values are stored through an Obfuscator. Puts are staged until commit.
 */
package com.dorlanex.google.vending.licensing;

import android.content.SharedPreferences;

import java.security.GeneralSecurityException;

public class PreferenceObfuscator {
	private final SharedPreferences mPreferences;
	private final Obfuscator mObfuscator;
	private SharedPreferences.Editor mEditor;

	public PreferenceObfuscator(SharedPreferences sp, Obfuscator o) {
		mPreferences = sp;
		mObfuscator = o;
	}

	/**
	 * The stored value, or defValue when the key is absent or its value doesn't unobfuscate.
	 */
	public String getString(String key, String defValue) {
		String value = mPreferences.getString(key, null);
		if (value == null) {
			return defValue;
		}
		try {
			return mObfuscator.unobfuscate(value, key);
		} catch (GeneralSecurityException e) {
			return defValue;
		}
	}

	public void putString(String key, String value) {
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, mObfuscator.obfuscate(value, key));
	}

	public void commit() {
		if (mEditor != null) {
			mEditor.commit();
			mEditor = null;
		}
	}
}
