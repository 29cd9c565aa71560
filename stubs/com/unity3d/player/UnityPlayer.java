// Stand-in for the Unity engine, not rebuilt here: it logs each message under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// Unity calls the named GameObject's method instead of logging.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
