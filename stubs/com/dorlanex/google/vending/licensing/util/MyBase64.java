/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * what it is given are the code's own hidden strings, and nothing here decodes them: decodeStr
 * returns its argument unchanged.
 */
package com.dorlanex.google.vending.licensing.util;

public class MyBase64 {
	public static String decodeStr(String s) {
		return s;
	}
}
