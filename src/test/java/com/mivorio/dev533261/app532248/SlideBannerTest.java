/*
 * Tests SlideBanner's show and slide-out rules with TestBanner, which inflates the row layout,
 * always reports a successful inflate and takes its availability from a field. Each test hosts a
 * LinearLayout as the content of a fresh Activity. show must add one view, and the main looper's
 * clock is advanced to check that UP and DOWN banners slide out after twenty seconds, while a
 * banner stays when the animator scale is zero or its position is NONE.
 */
package com.mivorio.dev533261.app532248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** SlideBanner's rules, through a banner of the test's own: the app has no ad network. */
@RunWith(RobolectricTestRunner.class)
public class SlideBannerTest {

	static final class TestBanner extends SlideBanner {
		/**
		 * Mutable, so a test can make isAvailable return false on a banner it already holds.
		 */
		boolean available = true;

		@Override
		protected int getLayoutResId() {
			return R.layout.activity_000_row;
		}

		@Override
		protected boolean inflateInto(Activity activity, View target) {
			return true;
		}

		@Override
		protected boolean isAvailable() {
			return available;
		}
	}

	private Activity activity;
	private LinearLayout container;

	@Before
	public void host() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new LinearLayout(activity);
		activity.setContentView(container);
	}

	private View show(ContentPosition position) {
		// Clears the container first, so each call in a loop checks that exactly one view was
		// added.
		container.removeAllViews();
		assertTrue(new TestBanner().show(activity, container, position));
		assertEquals(1, container.getChildCount());
		return container.getChildAt(0);
	}

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void upAndDownSlideOutAfterTwentySeconds() {
		for (ContentPosition position : new ContentPosition[] {ContentPosition.UP, ContentPosition.DOWN}) {
			View banner = show(position);
			// At 19 s no animation has started and the view is still visible; 2 s more passes the
			// 20 s mark, and the view must then be GONE.
			idleFor(19);
			assertNull(banner.getAnimation());
			assertEquals(View.VISIBLE, banner.getVisibility());
			idleFor(2);
			assertEquals(position.toString(), View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void staysWithAnimationsOffOrForNone() {
		// An animator duration scale of 0 turns animations off; the banner must still be visible
		// after 30 s.
		Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
		View up = show(ContentPosition.UP);
		idleFor(30);
		assertEquals(View.VISIBLE, up.getVisibility());

		// Restores scale 1, so the NONE case stays only because of its position.
		Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
		View none = show(ContentPosition.NONE);
		idleFor(30);
		assertEquals(View.VISIBLE, none.getVisibility());
		assertNull(none.getAnimation());
	}

	@Test
	public void anUnavailableBannerOrAMissingHostAddsNothing() {
		TestBanner banner = new TestBanner();
		// A null activity or a null container each make show return false without adding anything.
		assertFalse(banner.show(null, container, ContentPosition.UP));
		assertFalse(banner.show(activity, null, ContentPosition.UP));
		banner.available = false;
		assertFalse(banner.show(activity, container, ContentPosition.UP));
		assertEquals(0, container.getChildCount());
	}
}
