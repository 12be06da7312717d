// Stands in for the DataEye analytics SDK: item reports, queued by DCAgent.
package com.dataeye;

/**
 * Each method queues one report under its own kind; InLevel forms add the level id last.
 */
public class DCItem {
	public static void buy(String id, String type, int num, int coin, String coinType, String reason) {
		DCAgent.report("item.buy", id, type, num, coin, coinType, reason);
	}

	public static void get(String id, String type, int num, String reason) {
		DCAgent.report("item.get", id, type, num, reason);
	}

	public static void consume(String id, String type, int num, String reason) {
		DCAgent.report("item.consume", id, type, num, reason);
	}

	public static void buyInLevel(String id, String type, int num, int coin, String coinType, String reason, String levelId) {
		DCAgent.report("item.buyInLevel", id, type, num, coin, coinType, reason, levelId);
	}

	public static void getInLevel(String id, String type, int num, String reason, String levelId) {
		DCAgent.report("item.getInLevel", id, type, num, reason, levelId);
	}

	public static void consumeInLevel(String id, String type, int num, String reason, String levelId) {
		DCAgent.report("item.consumeInLevel", id, type, num, reason, levelId);
	}
}
