/*
 * Application subclass that runs the wrapper's startup and then loads the native megjb library.
 */
package galmeto;

import com.unicom.shield.UnicomApplicationWrapper;

public class MyPayApplication extends UnicomApplicationWrapper {

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
	}
}
