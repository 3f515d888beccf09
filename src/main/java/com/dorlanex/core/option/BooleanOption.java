/*
 * A boolean value kept under its name in its group's SharedPreferences file.
 */
package com.dorlanex.core.option;

public class BooleanOption extends Option {
	private final boolean defaultValue;

	public BooleanOption(String group, String name, boolean defaultValue) {
		super(group, name);
		this.defaultValue = defaultValue;
	}

	public boolean getValue() {
		return preferences().getBoolean(name, defaultValue);
	}

	public void setValue(boolean value) {
		preferences().edit().putBoolean(name, value).commit();
	}
}
