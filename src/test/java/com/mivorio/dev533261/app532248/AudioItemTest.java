/*
 * Checks AudioItem's parcel round trip: an item written to a Parcel reads back through CREATOR as
 * an AudioItem, and CREATOR.newArray gives a typed array.
 */
package com.mivorio.dev533261.app532248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

	@Test
	public void readsBackThroughItsCreator() {
		Parcel parcel = Parcel.obtain();
		new AudioItem().writeToParcel(parcel, 0);
		// Rewinds the parcel so createFromParcel reads from the first byte written, not from the
		// end.
		parcel.setDataPosition(0);
		assertTrue(AudioItem.CREATOR.createFromParcel(parcel) instanceof AudioItem);
		parcel.recycle();

		Object[] items = AudioItem.CREATOR.newArray(3);
		assertTrue(items instanceof AudioItem[]);
		assertEquals(3, items.length);
	}
}
