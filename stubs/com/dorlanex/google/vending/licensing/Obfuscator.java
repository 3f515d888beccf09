/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * turns a stored value into text that can't be read or moved to another key, and back.
 */
package com.dorlanex.google.vending.licensing;

import java.security.GeneralSecurityException;

public interface Obfuscator {
	String obfuscate(String original, String key);

	String unobfuscate(String obfuscated, String key) throws GeneralSecurityException;
}
