/*
 * Checks what KeyActivity does at start for the supported product. It launches an installed
 * package at the version code and closes, offers an update below that code, or leaves the open
 * button pointing at the store page. It also covers disabled and empty product entries and the
 * recording of the first start.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.dorlanex.core.option.BooleanOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String PRODUCT = "com.dorlanex.handyNote";
	private final KeyApplication app = KeyApplication.Instance();

	private KeyActivity start() {
		return Robolectric.buildActivity(KeyActivity.class).setup().get();
	}

	private static Button button(KeyActivity activity) {
		return (Button) activity.findViewById(R.id.button_open);
	}

	@Test
	public void missingProductSendsTheUserToItsStorePage() {
		Button button = button(start());
		assertEquals(PRODUCT, button.getTag());
		assertTrue(button.isEnabled());
		button.performClick();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// No package is installed, so the click goes to the suggested package on the app's store,
		// google.
		assertEquals("market://details?id=" + PRODUCT + ".google", store.getDataString());
	}

	@Test
	public void productBelowTheVersionCodeAsksForAnUpdate() {
		// Version 9 is below the product's version code 10, which turns the button into an update
		// button.
		TestPackages.install(app, PRODUCT + ".google", 9);
		KeyActivity activity = start();
		assertEquals(app.getString(R.string.update), button(activity).getText().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void installedProductIsOpenedAndTheScreenCloses() {
		TestPackages.install(app, PRODUCT + ".amazon", 10);
		KeyActivity activity = start();
		assertEquals(PRODUCT + ".amazon",
				shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void disabledProductDisablesTheButton() {
		AppBean bean = app.getAppBean();
		bean.setSupportedProducts(new AppBean.SupportedProduct[] {
				bean.new SupportedProduct(PRODUCT + ":10:true") });
		assertFalse(button(start()).isEnabled());
	}

	@Test
	public void emptyProductEntryLeavesTheButtonWithoutAProduct() {
		AppBean bean = app.getAppBean();
		bean.setSupportedProducts(new AppBean.SupportedProduct[] { bean.new SupportedProduct("") });
		Button button = button(start());
		assertNull(button.getTag());
		assertEquals(app.getString(R.string.install_page), button.getText().toString());
		button.performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void firstStartMarksTheAppInstalledForTheNextStart() {
		assertFalse(app.INSTALLED.getValue());
		start();
		// A new option over the same group and name reads the stored preference, so the flag
		// survives into the next start instead of staying in memory.
		assertTrue(new BooleanOption("system", "installed", false).getValue());
	}
}
