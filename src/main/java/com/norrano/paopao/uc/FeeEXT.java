/*
 * Bridges the UC game and payment SDKs to the game runner through RunnerJNILib. Init registers a
 * listener that sets RunnerActivity.PayIsReady to 1 once payment setup succeeds. FeeEXT_Order
 * checks readiness, builds a pay Intent and starts SDKCore.pay. Each outcome is reported back as a
 * "pay" ds map event through callback. FeeEXT_Exit opens the UC exit flow on the UI thread and
 * posts an "exit" event. FeeEXT_GetPayType maps the SIM operator code to a channel string.
 */
package com.norrano.paopao.uc;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.yoyogames.runner.RunnerJNILib;

public class FeeEXT extends RunnerSocial {
	private boolean debug = false;
	/**
	 * Counts order attempts that pass the readiness check. It is only used in a log line.
	 */
	private int order_count = 0;
	
	@Override
	public void Init() {
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {
            @Override
            public void onErrorResponse(SDKError error) {
            	showToast("------------------------------init pay fail"+error);
            }
            @Override
            public void onSuccessful(int type, Response response) {
            	showToast("---------------------------------init pay success");
				// getSdkState reads this flag before each order.
				RunnerActivity.PayIsReady = 1;
            }
        });
	}
	
	public double FeeEXT_Order(String payCode, String productName,
			String productMoney){
		// The return value reflects only the readiness check. It is -1 when getSdkState fails and
		// otherwise stays 1, even if the payment later fails or pay throws. The real result
		// reaches the game through callback.
		double result = 1;
		showToast(RunnerActivity.CurrentActivity.getString(R.string.app_name));
		if(getSdkState()<0){
			result = -1;
			callback(-1);
		}else{
			Intent payIntent = new Intent();
			// The order id is the current time in milliseconds, as a decimal string.
			payIntent.putExtra("cp_order_id", "" + System.currentTimeMillis());
			payIntent.putExtra("app_name",
					RunnerActivity.CurrentActivity.getString(R.string.app_name));
			payIntent.putExtra("product_name", productName);
			payIntent.putExtra("order_amount", productMoney);
			payIntent.putExtra("pay_code", payCode);
			Log.i("yoyo", "----------------------begin orrder:" + (++order_count));
			try {
			SDKCore.pay(RunnerActivity.CurrentActivity, payIntent, new SDKCallbackListener() {
				@Override
				public void onErrorResponse(SDKError error) {
					callback(-1);
					showToast("pay error"+error);
				}
				@Override
				public void onSuccessful(int type, Response response) {
					callback(1);
					showToast("pay success");
				}
			});
			} catch (Exception e) {
				// An exception from SDKCore.pay is reported to the game the same way as a failed
				// payment, with status -1.
				callback(-1);
				Log.i("yoyo", "----------------------game end by except");
				e.printStackTrace();
			}
		}
		return result;

	}
	
	public void FeeEXT_Exit(){
		// The listener only notifies the game when type is 10. Every other type is ignored.
		RunnerActivity.CurrentActivity.runOnUiThread(new Runnable() {
			public void run() {
		UCGameSdk.defaultSdk().exit(RunnerActivity.CurrentActivity,
			new  UCCallbackListener<String>() {
			@Override
			public void callback(int type, String msg) {
			if (10 == type) { // 退出时调用
				int ds_map_index = RunnerJNILib.jCreateDsMap(null, null, null);
				RunnerJNILib.DsMapAddString(ds_map_index,"event","exit");
				RunnerJNILib.DsMapAddDouble(ds_map_index,"status",1);
				RunnerJNILib.CreateAsynEventWithDSMap(ds_map_index,70);
			}
			}});
			}
		});
	}
	
	private void callback(int state){
		// Builds a ds map holding event "pay" and the given status, then hands it to the runner as
		// an async event of type 70. In this class, state is -1 for failure and 1 for success.
		int ds_map_index = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(ds_map_index,"event","pay");
		RunnerJNILib.DsMapAddDouble(ds_map_index,"status",state);
		RunnerJNILib.CreateAsynEventWithDSMap(ds_map_index,70);
	}
	
	private double getSimState(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Any SIM state other than ready gives -1, which makes getOperator return an empty string.
		if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
			return 1;
		}
		return -1;
	}

	private String getOperator(Context context) {
		String op = "";
		if (getSimState(context) > 0) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String pro = tm.getSimOperator();
			if (pro != null)
				op = pro;
		}
		
		return op;
	}
	
	private String getOperatorByMnc(String operator) {
		String ret = "migu";
		if (!TextUtils.isEmpty(operator)) {
			int mnc = 0;
			try {
				// A parse failure leaves mnc at 0, which matches no case, so ret stays "migu". For
				// example, "46001" gives "wo", while "4600x" gives "migu".
				mnc = Integer.parseInt(operator);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			switch (mnc) {
			// 中国移动
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				ret = "migu";
				break;

			// 中国联通
			case 46001:
			case 46006:
				ret = "wo";
				break;

			// 中国电信
			case 46003:
			case 46005:
			case 46011:
				ret = "egame";
				break;

			}
			// Shown only for non-empty operator strings. An empty one returns the default without
			// a toast.
			showToast("---------------------------------pay type"+ret);
		}
		return ret;
	}
	
	private double getSdkState(){
		// Returns -1 only when both flags are negative. If either is zero or above, the order goes
		// ahead.
		if(RunnerActivity.PayIsReady<0&&RunnerActivity.SdkIsReady<0){
			return -1;
		}else{
			return 1;
		}
	}
	
	private void showToast(String str){
		if(debug){
			  RunnerActivity.CurrentActivity.runOnUiThread(new Runnable() { 
			  public void run() { 
		    	Toast.makeText(RunnerActivity.CurrentActivity,
						str, Toast.LENGTH_LONG).show(); 
		    	} 
			  });
		}
	}
	
	public String FeeEXT_GetPayType(){
		// With no ready SIM, getOperator yields an empty string, so the result is "migu".
		return getOperatorByMnc(getOperator(RunnerActivity.CurrentActivity));
	}

}
