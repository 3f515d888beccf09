/*
 * String checks shared by the app's classes.
 */
package com.dorlanex.core.util;

public class StringUtils {

	/**
	 * True for null or the empty string.
	 */
	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}
}
