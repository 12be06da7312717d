/*
 * Checks FeeEXT against the stubbed pay SDK and runner: the readiness flag set by Init, what an
 * order returns, the async events posted through RunnerJNILib, and the pay type chosen from the
 * SIM operator. The default SDKCore stub answers every order with an error. paidOrderPostsSuccess
 * swaps in the PaidSDKCore shadow, so the same order reports success. setUp resets the static
 * state that all the tests share.
 */
package com.norrano.paopao.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class FeeEXTTest {
	/** Billing that answers paid: for tests alone. */
	@Implements(SDKCore.class)
	public static class PaidSDKCore {
		@Implementation
		public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
			// The answer comes at once, as with the default stub, so the event is expected in the
			// list by the time order() reads it.
			listener.onSuccessful(0, new Response());
		}
	}

	private FeeEXT fee;

	@Before
	public void setUp() {
		Robolectric.buildActivity(RunnerActivity.class).create();
		// PayIsReady and the event list are static, so they are reset here to keep one test's Init
		// or events out of the next.
		RunnerActivity.PayIsReady = -1;
		RunnerJNILib.events.clear();
		fee = new FeeEXT();
	}

	/** What an order returns, then what it posts. */
	private String order() {
		// FeeEXT_Order returns a double, which prints as "1.0" or "-1.0". The events print as
		// [type={map}].
		return fee.FeeEXT_Order("p1", "gems", "6") + " " + RunnerJNILib.events;
	}

	@Test
	public void initMarksPaymentsReady() {
		fee.Init();
		assertEquals(1, RunnerActivity.PayIsReady);
	}

	@Test
	public void unpaidOrderIsSubmittedAndPostsFailure() {
		fee.Init();
		// The order is accepted (1.0), but the default stub's error answer posts event 70 with
		// status -1.0.
		assertEquals("1.0 [70={event=pay, status=-1.0}]", order());
	}

	@Test
	public void orderBeforeInitIsRefused() {
		// Without Init the order returns -1.0, yet a failure event is still posted.
		assertEquals("-1.0 [70={event=pay, status=-1.0}]", order());
	}

	@Test
	@Config(shadows = PaidSDKCore.class)
	public void paidOrderPostsSuccess() {
		fee.Init();
		assertEquals("1.0 [70={event=pay, status=1.0}]", order());
	}

	@Test
	public void exitPostsExitEvent() {
		fee.FeeEXT_Exit();
		// The UCGameSdk stub confirms exit at once, so the exit event carries status 1.0.
		assertEquals("[70={event=exit, status=1.0}]", RunnerJNILib.events.toString());
	}

	private String payType(int simState, String operator) {
		// CurrentActivity is the activity built in setUp.
		TelephonyManager tm = (TelephonyManager) RunnerActivity.CurrentActivity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(simState);
		shadowOf(tm).setSimOperator(operator);
		return fee.FeeEXT_GetPayType();
	}

	@Test
	public void payTypeFollowsTheOperator() {
		// Operator 46001 gives wo, 46000 gives migu and 46003 gives egame. An unknown code, or a
		// SIM that is not ready even with a known operator, falls back to migu.
		assertEquals("wo", payType(TelephonyManager.SIM_STATE_READY, "46001"));
		assertEquals("migu", payType(TelephonyManager.SIM_STATE_READY, "46000"));
		assertEquals("egame", payType(TelephonyManager.SIM_STATE_READY, "46003"));
		assertEquals("migu", payType(TelephonyManager.SIM_STATE_READY, "46x"));
		assertEquals("migu", payType(TelephonyManager.SIM_STATE_ABSENT, "46001"));
	}
}
