// Stands in for the game platform's SDK: its callback.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int type, T msg);
}
