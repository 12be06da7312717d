// Stands in for the game platform's SDK, which is not rebuilt: start-up succeeds and exit is
// confirmed at once.
package cn.uc.gamesdk.sa;

import android.app.Activity;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void setCallback(int type, SDKCallbackListener listener) {
		listener.onSuccessful(type, new Response());
	}

	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(10, "exit");
	}
}
