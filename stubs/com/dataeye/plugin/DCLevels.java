// Stands in for the DataEye analytics SDK: level reports, queued by DCAgent.
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCLevels {
	public static void begin(String levelId) {
		DCAgent.report("level.begin", levelId);
	}

	public static void complete(String levelId) {
		DCAgent.report("level.complete", levelId);
	}

	public static void fail(String levelId, String reason) {
		DCAgent.report("level.fail", levelId, reason);
	}
}
