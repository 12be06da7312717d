// Stands in for the DataEye analytics SDK: custom event reports, queued by DCAgent.
package com.dataeye;

public class DCEvent {
	public static void onEvent(String id) {
		DCAgent.report("event", id);
	}
}
