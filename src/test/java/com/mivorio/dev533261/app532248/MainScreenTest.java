/*
 * Tests the launcher list Activity000 under Robolectric: twelve titled rows whose icons arrive
 * later from IconLoader's thread, row reuse, the drawable cache, navigation on a tap through
 * ActivityLauncher, and icon recycling when the activity is destroyed. Icons are delivered through
 * the main looper, so the await helper polls a condition while idling that looper, and fails after
 * five seconds.
 */
package com.mivorio.dev533261.app532248;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** Runs the main looper until the loader thread's deliveries have made done true. */
	private static void await(Callable<Boolean> done) throws Exception {
		// Each pass sleeps 10 ms so the loader thread can run, then idles the main looper so that
		// queued deliveries execute.
		long end = System.currentTimeMillis() + 5000;
		while (!done.call()) {
			// The deadline is checked on every pass, so a condition that never comes true fails
			// with "timed out" instead of hanging.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static ImageView icon(View row) {
		return (ImageView) row.findViewById(R.id.activity_000_icon);
	}

	@Test
	public void showsTheTwelvePagesWithTitlesAndIcons() throws Exception {
		Activity000 main = Robolectric.buildActivity(Activity000.class).setup().get();
		ListView list = main.getListView();
		ListAdapter adapter = list.getAdapter();
		String[] titles = new String[adapter.getCount()];
		final List<ImageView> icons = new ArrayList<ImageView>();
		for (int i = 0; i < titles.length; i++) {
			View row = adapter.getView(i, null, list);
			titles[i] = ((TextView) row.findViewById(R.id.activity_000_title)).getText().toString();
			icons.add(icon(row));
		}
		assertArrayEquals(new String[] {"Page 1", "Page 2", "Page 3", "Page 4", "Page 5", "Page 6",
				"Page 7", "Page 8", "Page 9", "Page 10", "Page 11", "Page 12"}, titles);
		// Icons are compared only once all twelve have arrived; each must come from the resource
		// at the same index of activity_000_icons.
		await(() -> icons.stream().allMatch(icon -> icon.getDrawable() != null));
		TypedArray expected = main.getResources().obtainTypedArray(R.array.activity_000_icons);
		for (int i = 0; i < icons.size(); i++) {
			assertEquals(expected.getResourceId(i, 0), shadowOf(icons.get(i).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void aReusedRowIgnoresTheIconOfItsOldPosition() throws Exception {
		Activity000 main = Robolectric.buildActivity(Activity000.class).setup().get();
		ListView list = main.getListView();
		View row = list.getAdapter().getView(2, null, list);
		// The adapter hands back the row it was given, so one ImageView is asked first for
		// position 2 and then for position 5.
		assertEquals(row, list.getAdapter().getView(5, row, list));
		await(() -> icon(row).getDrawable() != null);
		// An extra idle runs any delivery still queued, so a late icon for position 2 would land
		// here and fail the check below.
		shadowOf(Looper.getMainLooper()).idle();
		// The icon must be position 5's, icon_305693, not the one for position 2.
		assertEquals(R.drawable.icon_305693, shadowOf(icon(row).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void anIconAskedAgainComesFromTheCacheAndAnIndexPastTheArrayGivesNone() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final LruDrawableCache lru = new LruDrawableCache(context);
		final List<Integer> puts = new ArrayList<Integer>();
		// Wraps a real LruDrawableCache and records every index put, so a second put for 3 would
		// show.
		IconLoader loader = new IconLoader(new DrawableCache() {
			@Override
			public Drawable getDrawable(int index) {
				return lru.getDrawable(index);
			}

			@Override
			public void putDrawable(int index, Drawable drawable) {
				puts.add(index);
				lru.putDrawable(index, drawable);
			}

			@Override
			public boolean hasDrawable(int index) {
				return lru.hasDrawable(index);
			}
		}, context);
		final List<Drawable> three = new ArrayList<Drawable>();
		loader.loadIcon(three::add, 3);
		await(() -> three.size() == 1);
		// Waits for the loader's thread to end, so the next request meets a finished thread.
		loader.thread.join();

		// The finished thread is replaced, and the icon now comes from the cache.
		loader.loadIcon(three::add, 3);
		await(() -> three.size() == 2);
		// Index 3 was put only once: the second request was served from the cache.
		assertEquals(List.of(3), puts);

		final List<Drawable> past = new ArrayList<Drawable>();
		final List<Drawable> four = new ArrayList<Drawable>();
		// 99 lies past the icon array, so nothing is delivered for it; the request for 4, queued
		// after it, still arrives, and by then past must still be empty.
		loader.loadIcon(past::add, 99);
		loader.loadIcon(four::add, 4);
		await(() -> four.size() == 1);
		assertTrue(past.isEmpty());
	}

	@Test
	public void aTapOpensThePageAndAnUnknownClassIsLogged() {
		Activity000 main = Robolectric.buildActivity(Activity000.class).setup().get();
		int launches = ActivityHooks.launchCount;
		// Position 2 must open Custompage305690 with CLEAR_TOP and count one launch.
		shadowOf(main.getListView()).performItemClick(2);
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Custompage305690.class.getName(), page.getComponent().getClassName());
		assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals(launches + 1, ActivityHooks.launchCount);

		// For an unknown name nothing starts, and the first ActivityLauncher log line names the
		// full class, with the package prefixed, and the title.
		ActivityLauncher.launchActivity(main, "NoSuchPage", "Nowhere");
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Unknown class 'com.mivorio.dev533261.app532248.NoSuchPage' for 'Nowhere' activity.",
				ShadowLog.getLogsForTag("ActivityLauncher").get(0).msg);
	}

	@Test
	public void leavingRecyclesTheIconsAndALaterRequestGetsNewOnes() throws Exception {
		ActivityController<Activity000> controller = Robolectric.buildActivity(Activity000.class).setup();
		// Holds the loader's icon array from before destroy; calling length on it afterwards
		// throws, which shows that destroy recycled it.
		TypedArray icons = controller.get().iconLoader.iconsRef.get();
		controller.pause().stop().destroy();
		assertThrows(RuntimeException.class, icons::length);

		// A loader whose icons were recycled, with no icon cached, obtains the array anew.
		IconLoader loader = new IconLoader(new LruDrawableCache(controller.get()), controller.get());
		loader.recycleIcons();
		final List<Drawable> one = new ArrayList<Drawable>();
		loader.loadIcon(one::add, 1);
		await(() -> one.size() == 1);
	}
}
