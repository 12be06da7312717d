// Stands in for the DataEye analytics SDK: account reports, queued by DCAgent.
package com.dataeye;

public class DCAccount {
	public static void setLevel(int level) {
		DCAgent.report("account.level", level);
	}
}
