/*
 * Plays the runner for both extensions outside the game. It builds a runner activity and sets the
 * emulated SIM from the "operator" system property. It then calls Init and onResume on each
 * extension and replays every line of the file named by the "calls" property through reflection,
 * printing each result. Finally it pauses and destroys the extensions. The log goes to standard
 * output, so uploads and async events print alongside the results.
 */
package com.norrano.paopao.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the game engine runner's part and no more: runs the game's calls from a file, one a line
 * (class, method, then arguments, comma-separated). See README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		RunnerActivity activity = Robolectric.buildActivity(RunnerActivity.class).create().get();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = System.getProperty("operator");
		// With no "operator" property the SIM is absent; otherwise it is ready with that operator
		// code, which FeeEXT_GetPayType reads.
		shadowOf(tm).setSimState(operator == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSimOperator(operator);
		RunnerSocial[] extensions = {new DataEyeExt(), new FeeEXT()};
		for (RunnerSocial extension : extensions) {
			extension.Init();
			extension.onResume();
		}
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// The limit -1 keeps trailing empty fields, so "FeeEXT, M," passes one empty argument,
			// not none. A blank line gives one empty field, matches no class name and is skipped.
			String[] parts = line.split(",", -1);
			for (RunnerSocial extension : extensions) {
				// Lines match on the simple class name, "DataEyeExt" or "FeeEXT". A line naming
				// neither does nothing.
				if (!extension.getClass().getSimpleName().equals(parts[0].trim())) continue;
				for (Method method : extension.getClass().getMethods()) {
					// Methods are picked by name and argument count alone, out of every public
					// method, inherited ones included. Every method that matches is invoked.
					if (!method.getName().equals(parts[1].trim()) || method.getParameterCount() != parts.length - 2) continue;
					Object[] args = new Object[parts.length - 2];
					for (int i = 0; i < args.length; i++) {
						String arg = parts[i + 2].trim();
						// Arguments for double parameters are parsed: "DataEyeExt, SetLevel, 3.9"
						// passes 3.9. Every other parameter gets the trimmed string.
						args[i] = method.getParameterTypes()[i] == double.class ? (Object) Double.parseDouble(arg) : arg;
					}
					// Method.invoke returns null for a void method, so such lines print "-> null".
					System.out.println(line + " -> " + method.invoke(extension, args));
				}
			}
		}
		for (RunnerSocial extension : extensions) {
			extension.onPause();
			extension.onDestroy();
		}
	}
}
