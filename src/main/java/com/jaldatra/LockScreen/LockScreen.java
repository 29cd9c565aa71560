/*
 * Relays screen-unlock events to Unity: the constructor stores the target object name, method name
 * and message, then registers an inner receiver for the user-present broadcast, which sends that
 * message through UnityPlayer on each unlock.
 */
package com.jaldatra.LockScreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class LockScreen 
{
	private static final String TAG = "LockScreen";
	
	private String gameObjectName = "GameObjectName1";
	private String methodName = "MethodName1";
	private String messageScreenUnlock = "Message1";
	
	/**
	 * Inner (non-static) receiver, so onReceive reads this instance's stored target and message at
	 * broadcast time.
	 */
	private LockScreenBroadcastReceiver lockScreenReceiver = new LockScreenBroadcastReceiver();
	
	public LockScreen(Activity activity,String aGameObjectName,String aMethodName,String aMessageScreenUnlock)
    {
        Log.i(TAG, "On Create - Register receiver on the main activity.");
		
		gameObjectName = aGameObjectName;
		methodName = aMethodName;
		messageScreenUnlock = aMessageScreenUnlock;
		
		// ACTION_USER_PRESENT is sent once the user dismisses the keyguard, not when the screen
		// merely turns on.
		activity.registerReceiver(lockScreenReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }
	
	
	
	public class LockScreenBroadcastReceiver extends BroadcastReceiver 
	{
	    @Override
	    public void onReceive(Context context, Intent intent) 
	    {
	        // compareTo returns 0 only when the action string exactly equals ACTION_USER_PRESENT.
	        if (intent.getAction().compareTo(Intent.ACTION_USER_PRESENT) == 0)
	        {
	        	//Send message Screen Unlocked to gameObjectName and methodName (These Parameters must be sent with the plugin) 
	        	UnityPlayer.UnitySendMessage(gameObjectName,methodName,messageScreenUnlock);
	        }
	    }
	}	
	
}
