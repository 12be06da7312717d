// Stands in for the DataEye analytics SDK: payment reports, queued by DCAgent.
package com.dataeye;

public class DCVirtualCurrency {
	public static void paymentSuccess(String account, String orderId, double amount, String currency, String payType) {
		DCAgent.report("pay", account, orderId, amount, currency, payType);
	}

	public static void paymentSuccessInLevel(String account, String orderId, double amount, String currency, String payType, String levelId) {
		DCAgent.report("payInLevel", account, orderId, amount, currency, payType, levelId);
	}
}
