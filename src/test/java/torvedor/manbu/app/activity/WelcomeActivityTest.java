/*
 * Checks that the launcher screen starts the login screen exactly once and then finishes.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class WelcomeActivityTest extends AppTestBase {
	@Test
	public void launcherOpensLoginOnce() throws Exception {
		WelcomeActivity splash = start(WelcomeActivity.class);
		assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// After next() has taken the login intent, no second start is queued.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
