/*
 * Checks that DataEyeExt turns each game call into the expected DataEye report, by reading the
 * lines DCAgent writes to the log under the tag "DataEye" when it uploads. setUp builds the runner
 * activity, initialises the extension, flushes whatever is queued and clears the log, so each test
 * starts empty. DCAgent keeps its queue and timer in static fields, so that flush is what keeps
 * one test's reports out of the next. sent() reads and clears the log. uploaded() first asks the
 * extension to upload, then reads.
 */
package com.norrano.paopao.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dataeye.DCAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DataEyeExtTest {
	/**
	 * The prefix DCAgent.uploadNow writes before every report, with the app id, channel and
	 * version that Init is expected to give DCAgent. The trailing space is the one uploadNow puts
	 * before the report, so removing CONFIG leaves just "kind [values]".
	 */
	private static final String CONFIG = "upload app=YOUR_DATAEYE_APP_ID channel=uc version=20160118 ";
	private DataEyeExt ext;

	@Before
	public void setUp() {
		// create() runs RunnerActivity.onCreate, which sets RunnerActivity.CurrentActivity before
		// the extension is used.
		Robolectric.buildActivity(RunnerActivity.class).create();
		ext = new DataEyeExt();
		ext.Init();
		// Empties DCAgent's static queue, which may hold reports from Init or from an earlier
		// test. Clearing the log then drops the lines this upload wrote.
		DCAgent.uploadNow();
		ShadowLog.clear();
	}

	/** What has been uploaded since the last call, less the configuration that each upload carries. */
	private List<String> sent() {
		List<String> sent = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataEye")) {
			sent.add(item.msg.replace(CONFIG, ""));
		}
		// Clearing here makes each call return only the uploads since the previous call, which
		// uploadDataSendsQueuedReportsOnce relies on.
		ShadowLog.clear();
		return sent;
	}

	private List<String> uploaded() {
		// The upload must come before the read, since sent() only reads the log and a queued
		// report is not there yet.
		ext.UploadData();
		return sent();
	}

	@Test
	public void initConfiguresEachUploadAndEventIsSent() {
		ext.event("start");
		ext.UploadData();
		// This test alone keeps the CONFIG prefix, so it reads the log directly instead of through
		// sent().
		assertEquals(CONFIG + "event [start]", ShadowLog.getLogsForTag("DataEye").get(0).msg);
	}

	@Test
	public void setLevelSendsTheTruncatedLevel() {
		ext.SetLevel(3.9);
		// DCAccount.setLevel takes an int, so 3.9 arrives as 3: the fraction is cut off, not
		// rounded.
		assertEquals(List.of("account.level [3]"), uploaded());
	}

	@Test
	public void uploadDataSendsQueuedReportsOnce() {
		ext.BeginLevel("1");
		// DCAgent.report only queues, so before an upload the log is empty. The second upload
		// finds nothing because uploadNow clears the queue.
		assertEquals(List.of(), sent());
		assertEquals(List.of("level.begin [1]"), uploaded());
		assertEquals(List.of(), uploaded());
	}

	@Test
	public void levelTracking() {
		ext.BeginLevel("1");
		ext.CompleteLevel("1");
		ext.FailLevel("2", "timeout");
		assertEquals(List.of("level.begin [1]", "level.complete [1]", "level.fail [2, timeout]"), uploaded());
	}

	@Test
	public void coinTrackingDropsFractions() {
		ext.CoinSet(12.7, "gold");
		ext.CoinGain("win", "gold", 5, 17);
		ext.CoinLost("shop", "gold", 2, 15);
		ext.CoinGainInlevel("win", "gold", 3, 18, "1");
		ext.CoinLostInlevel("shop", "gold", 1, 17, "1");
		// DCCoin takes long counts, so CoinSet(12.7) reports 12.
		assertEquals(List.of("coin.set [12, gold]", "coin.gain [win, gold, 5, 17]", "coin.lost [shop, gold, 2, 15]",
				"coin.gainInLevel [win, gold, 3, 18, 1]", "coin.lostInLevel [shop, gold, 1, 17, 1]"), uploaded());
	}

	@Test
	public void itemTracking() {
		ext.Buy("bomb", "tool", 2, 20, "gold", "shop");
		ext.Get("bomb", "tool", 1, "gift");
		ext.Consume("bomb", "tool", 1, "use");
		ext.BuyInLevel("bomb", "tool", 1, 10, "gold", "shop", "3");
		ext.GetInLevel("bomb", "tool", 1, "gift", "3");
		ext.ConsumeInLevel("bomb", "tool", 1, "use", "3");
		assertEquals(List.of("item.buy [bomb, tool, 2, 20, gold, shop]", "item.get [bomb, tool, 1, gift]",
				"item.consume [bomb, tool, 1, use]", "item.buyInLevel [bomb, tool, 1, 10, gold, shop, 3]",
				"item.getInLevel [bomb, tool, 1, gift, 3]", "item.consumeInLevel [bomb, tool, 1, use, 3]"), uploaded());
	}

	@Test
	public void paymentReporting() {
		ext.Pay("o1", 6, "gem");
		ext.PayInLevel("o2", 0.5, "gem", "3");
		// The amount is a double, so 6 prints as 6.0. The expected first field is empty and the
		// currency is CNY whatever the game passes.
		assertEquals(List.of("pay [, o1, 6.0, CNY, gem]", "payInLevel [, o2, 0.5, CNY, gem, 3]"), uploaded());
	}

	@Test
	public void sessionLifecycleSendsAtDestroy() {
		ext.onResume();
		ext.onPause();
		// DCAgent.onResume and onPause only queue session.start and session.end, so nothing is
		// logged until onDestroy, which the test expects to upload the queue.
		assertEquals(List.of(), sent());
		ext.onDestroy();
		assertEquals(List.of("session.start []", "session.end []"), sent());
	}

	@Test
	public void intervalSendsWhileResumedOnly() {
		ext.onResume();
		// DCAgent.onResume schedules its tick after the configured interval, expected here to be
		// 30 s. At 29 s nothing has run; one second more uploads session.start, and the tick
		// reposts itself 30 s later to upload "tick". onPause removes the tick and queues
		// session.end, so 60 idle seconds upload nothing and session.end stays queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertEquals(List.of(), sent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(List.of("session.start []"), sent());
		ext.event("tick");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(List.of("event [tick]"), sent());
		ext.onPause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(List.of(), sent());
	}
}
