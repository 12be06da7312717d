// Stands in for the DataEye analytics SDK: virtual coin reports, queued by DCAgent.
package com.dataeye;

/**
 * Each method queues one report tagged with its own kind, arguments in order.
 */
public class DCCoin {
	public static void setCoinNum(long num, String type) {
		DCAgent.report("coin.set", num, type);
	}

	public static void gain(String reason, String type, long num, long total) {
		DCAgent.report("coin.gain", reason, type, num, total);
	}

	public static void lost(String reason, String type, long num, long total) {
		DCAgent.report("coin.lost", reason, type, num, total);
	}

	public static void gainInLevel(String reason, String type, long num, long total, String levelId) {
		DCAgent.report("coin.gainInLevel", reason, type, num, total, levelId);
	}

	public static void lostInLevel(String reason, String type, long num, long total, String levelId) {
		DCAgent.report("coin.lostInLevel", reason, type, num, total, levelId);
	}
}
