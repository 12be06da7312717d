// Stands in for the game platform's pay SDK, which is not rebuilt: billing answers unpaid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		listener.onErrorResponse(new SDKError("unpaid"));
	}
}
