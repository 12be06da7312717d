// Stands in for the game engine's runner activity, which is not rebuilt.
package com.norrano.paopao.uc;

import android.app.Activity;
import android.os.Bundle;

public class RunnerActivity extends Activity {
	public static RunnerActivity CurrentActivity;
	// -1 is not ready, until something sets them.
	public static int PayIsReady = -1;
	public static int SdkIsReady = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentActivity = this;
	}
}
