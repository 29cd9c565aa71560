/*
 * Listens for Android headset plug broadcasts and forwards each plug or unplug to the Unity object
 * GameManager through its HeadphoneMsg method.
 */
package com.jaldatra.Headphones;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class HeadphoneUtils {

	private static final String TAG = "HeadphoneUtils";
	
	public HeadphoneUtils(Activity callingActivity) 
	{
		//register receiver
		Log.i(TAG, "On Create - Register receiver on the main activity.");
		// Field initializers run before the constructor body, so headsetReceiver is already built
		// when it is registered here, even though it is declared at the end of the class.
		callingActivity.registerReceiver(
				headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG)
		);
	}
	
	public class HeadphoneBroadcastReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context ctx, Intent intent) {
			
			String action = intent.getAction();
			Log.i("HeadphoneBroadcastReceiver", action);
			if (action.compareTo(Intent.ACTION_HEADSET_PLUG) == 0) {
				// A missing state extra defaults to 0 and is reported as unplugged; negative
				// values match neither branch and send nothing.
				int headSetState = intent.getIntExtra("state", 0);
				if (headSetState > 0) {
					Log.i("HeadphoneBroadcastReceiver", "Plugged In");
					UnityPlayer.UnitySendMessage("GameManager", "HeadphoneMsg", "Headphones Plugged");

				} else if (headSetState  == 0) {
					Log.i("HeadphoneBroadcastReceiver", "Plugged Out");
					UnityPlayer.UnitySendMessage("GameManager", "HeadphoneMsg", "Headphones Unplugged");

				}
			}
			
		}
	}
	
	
	private HeadphoneBroadcastReceiver headsetReceiver = new HeadphoneBroadcastReceiver();
}
