// Stands in for the DataEye analytics SDK, whose collection server cannot be had here: it queues
// the reports and uploads them to the device log. The other com.dataeye classes report through it.
package com.dataeye;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each report becomes one string of its kind and arguments; onResume starts a repeating upload
 * every interval seconds, onPause stops it, and exit flushes what remains.
 */
public class DCAgent {
	static final String TAG = "DataEye";
	private static final List<String> pending = new ArrayList<>();
	private static boolean debug;
	private static int interval;
	private static String version, appId, channel;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Runnable tick = new Runnable() {
		public void run() {
			uploadNow();
			handler.postDelayed(this, interval * 1000L);
		}
	};

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	public static void setUploadInterval(int seconds) {
		interval = seconds;
	}

	public static void setVersion(String ver) {
		version = ver;
	}

	public static void initConfig(Context context, String id, String chan) {
		appId = id;
		channel = chan;
	}

	public static void report(String kind, Object... values) {
		String report = kind + " " + Arrays.toString(values);
		pending.add(report);
		if (debug) Log.d(TAG, "queued " + report);
	}

	public static void uploadNow() {
		for (String report : pending) {
			Log.i(TAG, "upload app=" + appId + " channel=" + channel + " version=" + version + " " + report);
		}
		pending.clear();
	}

	public static void onResume(Context context) {
		report("session.start");
		handler.postDelayed(tick, interval * 1000L);
	}

	public static void onPause(Context context) {
		report("session.end");
		handler.removeCallbacks(tick);
	}

	public static void onKillProcessOrExit() {
		uploadNow();
	}
}
