/*
 * Checks what the application has done once Robolectric has created it: AppBean holds the app
 * settings (store google, licence check on, one supported product at version code 10), and
 * LocalKeyService has been started.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyApplicationTest {

	@Test
	public void startParsesAppXmlAndStartsLocalKeyService() {
		KeyApplication app = KeyApplication.Instance();
		AppBean bean = app.getAppBean();
		assertEquals("google", bean.getAppStore());
		assertTrue(bean.isCheckLicense());
		assertEquals(1, bean.getSupportedProducts().length);
		assertEquals("com.dorlanex.handyNote", bean.getSupportedProducts()[0].productName);
		assertEquals(10, bean.getSupportedProducts()[0].versionCode);
		// Only the first started service is read, so LocalKeyService must be started before any
		// other.
		assertEquals(LocalKeyService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
