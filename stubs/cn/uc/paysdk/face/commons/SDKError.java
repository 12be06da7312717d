// Stands in for the game platform's pay SDK: a failed answer.
package cn.uc.paysdk.face.commons;

public class SDKError {
	private final String message;

	public SDKError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
