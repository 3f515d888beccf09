/*
 * A String value kept under its name in its group's SharedPreferences file.
 */
package com.dorlanex.core.option;

public class StringOption extends Option {
	private final String defaultValue;

	public StringOption(String group, String name, String defaultValue) {
		super(group, name);
		this.defaultValue = defaultValue;
	}

	public String getValue() {
		return preferences().getString(name, defaultValue);
	}

	public void setValue(String value) {
		preferences().edit().putString(name, value).commit();
	}
}
