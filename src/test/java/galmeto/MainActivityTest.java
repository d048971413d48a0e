/*
 * Checks a cold start of MainActivity. A save written beforehand must be loaded, the application
 * and the content view must be the game's own, every billing switch must be on, the carrier must
 * be recognised from the subscriber id and the login gift must be open.
 */
package galmeto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import secondaryMenu.Charging_010;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startUpLoadsTheSaveAndReadsTheCarrier() {
		Time t = new Time();
		t.setToNow();
		RuntimeEnvironment.getApplication().getSharedPreferences("galmeto", Context.MODE_PRIVATE).edit()
				.putInt("gold", 777).putInt("saveDate", t.monthDay % 28 + 1).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity activity = controller.get();
		// The subscriber id is set before setup so that the start-up code sees it; the test
		// expects it to make isCUCC true.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460011234567890");
		controller.setup();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MyPayApplication);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof MyCanvas);
		// Every sanWangSwitch entry must be on, even though OPayUtil.getSwitch answers "0" for
		// each index.
		for (boolean on : MainActivity.sanWangSwitch) {
			assertTrue(on);
		}
		assertTrue(MainActivity.isCUCC);
		assertTrue(Charging_010.isGet);
		assertEquals(777, SaveData.gold);
	}
}
