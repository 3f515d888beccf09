/*
 * The app's start, kept out of the test run: Robolectric boots KeyApplication from the manifest,
 * launches KeyActivity and this prints what the screen shows.
 * Run: mvn -q test -Dtest=KeyAppLauncher
 */
package com.dorlanex.handyNote.key;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyAppLauncher {

	@Test
	public void start() {
		KeyActivity activity = Robolectric.buildActivity(KeyActivity.class).setup().get();
		Button button = activity.findViewById(R.id.button_open);
		System.out.println("KeyActivity shows button_open: text=\"" + button.getText()
				+ "\" enabled=" + button.isEnabled() + " tag=" + button.getTag());
	}
}
