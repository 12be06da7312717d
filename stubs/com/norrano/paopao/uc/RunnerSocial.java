// Stands in for the game engine's runner: the base class of its extensions, which is not rebuilt.
package com.norrano.paopao.uc;

public class RunnerSocial {
	public void Init() {}
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
}
