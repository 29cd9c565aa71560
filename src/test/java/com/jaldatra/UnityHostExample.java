/*
 * Runs both plugins as a host would: lock-screen names and headset states come from system
 * properties, one unlock broadcast and one sticky headset broadcast per state are sent, then the
 * main looper is drained so the receivers reach the UnityPlayer stub. Nothing is asserted; the
 * stub's log is the output.
 */
package com.jaldatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaldatra.Headphones.HeadphoneUtils;
import com.jaldatra.LockScreen.LockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The game's part, with -Dlock=OBJECT,METHOD,MESSAGE and -Dheadset=1,0,-1 (see README). */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A missing property makes split throw NullPointerException, and fewer than three parts
		// makes lock[2] throw ArrayIndexOutOfBoundsException.
		String[] lock = System.getProperty("lock").split(",");
		new LockScreen(activity, lock[0], lock[1], lock[2]);
		new HeadphoneUtils(activity);
		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// The -1 limit keeps trailing empty entries, so "1,," gives three states; an empty entry
		// sends the intent without a state extra, and non-numeric text throws
		// NumberFormatException.
		for (String state : System.getProperty("headset").split(",", -1)) {
			Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG);
			activity.sendStickyBroadcast(state.isEmpty() ? plug : plug.putExtra("state", Integer.parseInt(state)));
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
