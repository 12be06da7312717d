// Stands in for the game platform's pay SDK: its callback.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int type, Response response);

	void onErrorResponse(SDKError error);
}
