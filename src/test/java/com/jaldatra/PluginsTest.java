/*
 * Robolectric tests that build LockScreen and HeadphoneUtils on a set-up activity, send system
 * broadcasts, then read back what the UnityPlayer stub logged under the tag "Unity" as one joined
 * string. Every test creates its own receivers first and calls sent() last, because deliveries
 * wait on the main looper until sent() drains it.
 */
package com.jaldatra;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

	/**
	 * These follow the stub's gameObject.method(message) format plus the ";" that sent() appends
	 * to each entry.
	 */
	private static final String PLUGGED = "GameManager.HeadphoneMsg(Headphones Plugged);";
	private static final String UNPLUGGED = "GameManager.HeadphoneMsg(Headphones Unplugged);";

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private String sent()
	{
		// Broadcasts are queued on the main looper, so without this idle the log would still be
		// empty.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		String sent = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// Each entry gets a trailing ";", so two messages read "A.b(c);D.e(f);".
			sent += item.msg + ";";
		}
		return sent;
	}

	@Test
	public void unlockSendsEachInstancesOwnNames()
	{
		// Both instances must receive the one unlock broadcast, each sending its own object,
		// method and message.
		new LockScreen(activity, "Player", "OnUnlock", "Unlocked");
		new LockScreen(activity, "Menu", "Resume", "Back");
		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		assertEquals("Player.OnUnlock(Unlocked);Menu.Resume(Back);", sent());
	}

	@Test
	public void headsetStatesSendPluggedOrUnplugged()
	{
		new HeadphoneUtils(activity);
		Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG);
		activity.sendBroadcast(new Intent(plug).putExtra("state", 1));
		activity.sendBroadcast(new Intent(plug).putExtra("state", 0));
		// Four broadcasts are sent but the assertion expects three messages, so one of this
		// no-extra intent or the -1 state yields nothing.
		activity.sendBroadcast(plug);
		activity.sendBroadcast(new Intent(plug).putExtra("state", -1));
		assertEquals(PLUGGED + UNPLUGGED + UNPLUGGED, sent());
	}

	@Test
	public void stickyStateArrivesOnConstruction()
	{
		// The sticky intent exists before any receiver, so the expected PLUGGED shows construction
		// alone delivers the stored state.
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		new HeadphoneUtils(activity);
		assertEquals(PLUGGED, sent());
	}
}
