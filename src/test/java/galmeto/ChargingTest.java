/*
 * Robolectric tests of the purchase flow. Each test starts MainActivity, calls Charging.sendSMS,
 * clicks a button of the confirmation dialog and checks what was granted in SaveData, MyState and
 * MyGame. OPayUtil.paid decides whether the payment reports paid or unpaid. Because the game keeps
 * its state in static fields, a later start() in the same test reloads them from the saved
 * preferences, which shows what was persisted.
 */
package galmeto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.opay.android.sdk.OPayUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import playing.MyGame;
import secondaryMenu.Charging_001;
import secondaryMenu.Charging_010;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
	private ActivityController<MainActivity> start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return controller;
	}

	private static void idle() {
		// Runs the work queued on the main looper, such as the effects of a dialog click, so the
		// assertions see its results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** sendSMS, then a button of the confirmation dialog that it shows */
	private static AlertDialog buy(byte index, int button) {
		Charging.sendSMS(index);
		idle();
		// Takes the newest dialog, which assumes that sendSMS has just shown a fresh one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	@After
	public void unpaid() {
		// paid is static, so it is reset after each test to keep one test's payments from reaching
		// the next.
		OPayUtil.paid = false;
	}

	@Test
	public void unpaidPurchaseGrantsNothing() {
		start();
		// thirdState is preset to 1 to show that a failed payment drops it back to 0.
		MyState.thirdState = 1;
		AlertDialog dialog = buy(Charging.RECHARGE_GOLD, DialogInterface.BUTTON_POSITIVE);
		assertEquals(MainActivity.strRechargeName[2], shadowOf(dialog).getTitle());
		assertEquals(MainActivity.strRechargeMessage[2], shadowOf(dialog).getMessage());
		assertEquals(0, SaveData.gold);
		assertFalse(Charging.runSMS);
		assertEquals(0, MyState.thirdState);
	}

	@Test
	public void paidPurchasesAreGrantedAndKeptAfterARestart() {
		start();
		SaveData.selectedHero = 2;
		SaveData.playCount = 5;
		OPayUtil.paid = true;
		// Buys items 1 to 12 in turn, each confirmed and paid.
		for (byte i = 1; i <= 12; i++) {
			buy(i, DialogInterface.BUTTON_POSITIVE);
		}
		// Wipes the in-memory values, so the checks after the next start() can pass only if the
		// values came back from the save.
		SaveData.gold = SaveData.recruitTickets = SaveData.godWrathTickets = SaveData.reviveTickets = 0;
		SaveData.vipLv = 0;
		// Sets three fields to 9, a value that differs from what each should be after the reload.
		SaveData.heroLevel[2] = SaveData.selectedHero = SaveData.playCount = 9;
		SaveData.isUnlimitedBossRush = Charging_001.isBuy = false;
		start();
		// The totals are those of the twelve purchases: hero 2, the one selected while buying,
		// ends at level 6, hero 1 keeps the default 1, and playCount goes from 5 to 0.
		assertEquals(1, SaveData.vipLv);
		assertTrue(Charging_001.isBuy);
		assertEquals(600000, SaveData.gold);
		assertEquals(51, SaveData.recruitTickets);
		assertEquals(51, SaveData.godWrathTickets);
		assertEquals(52, SaveData.reviveTickets);
		assertEquals(6, SaveData.heroLevel[2]);
		assertEquals(1, SaveData.heroLevel[1]);
		assertEquals(2, SaveData.selectedHero);
		assertTrue(SaveData.isUnlimitedBossRush);
		assertEquals(0, SaveData.playCount);
	}

	@Test
	public void cancelInTheDialogPaysNothing() {
		start();
		OPayUtil.paid = true;
		MyState.thirdState = 1;
		// Negative button: even with paid set, declining grants nothing, yet runSMS and thirdState
		// are still reset.
		buy(Charging.RECHARGE_GOLD, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, SaveData.gold);
		assertFalse(Charging.runSMS);
		assertEquals(0, MyState.thirdState);
	}

	@Test
	public void pauseThenRevive() {
		ActivityController<MainActivity> controller = start();
		// Pausing the activity is expected to set MyGame.isPause; the revive purchase must then
		// clear it along with the death flags.
		controller.pause();
		assertTrue(MyGame.isPause);
		MyGame.isDead[3] = true;
		OPayUtil.paid = true;
		buy(Charging.RECHARGE_REVIVE, DialogInterface.BUTTON_POSITIVE);
		assertFalse(MyGame.isPause);
		assertFalse(MyGame.isDead[3]);
	}

	@Test
	public void sendSMSIgnoresASecondPurchaseAndClearsTheFlags() {
		start();
		SaveData.isCL2 = SaveData.isCL3 = SaveData.isCL6 = true;
		// The second call comes while the first is pending and must be ignored, so smsIndex keeps
		// RECHARGE_GOLD. RECHARGE_GOLD clears isCL2, and ITEM_SET_02 clears isCL3 and isCL6 only
		// when its call is actually handled.
		Charging.sendSMS(Charging.RECHARGE_GOLD);
		Charging.sendSMS(Charging.RECHARGE_ITEM_SET_02);
		assertEquals(Charging.RECHARGE_GOLD, Charging.smsIndex);
		assertFalse(SaveData.isCL2);
		assertTrue(SaveData.isCL3);
		idle();
		// Dismisses the gold dialog so that the next sendSMS is accepted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		buy(Charging.RECHARGE_ITEM_SET_02, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(SaveData.isCL3);
		assertFalse(SaveData.isCL6);
	}

	@Test
	public void thirdStateStaysOpenForTheTicketItems() {
		start();
		OPayUtil.paid = true;
		// After a paid purchase, these four items leave thirdState at 1.
		byte[] open = {Charging.RECHARGE_RECRUIT_TICKETS, Charging.RECHARGE_GOD_WRATH_TICKETS,
				Charging.RECHARGE_REVIVE_TICKETS, Charging.RECHARGE_ITEM_SET_02};
		for (byte index : open) {
			MyState.thirdState = 1;
			buy(index, DialogInterface.BUTTON_POSITIVE);
			assertEquals(1, MyState.thirdState);
		}
		// With firstState at 1, ITEM_SET_02 resets thirdState instead, and VIP resets it as well.
		MyState.firstState = 1;
		buy(Charging.RECHARGE_ITEM_SET_02, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, MyState.thirdState);
		MyState.thirdState = 1;
		buy(Charging.RECHARGE_VIP, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, MyState.thirdState);
	}

	@Test
	public void loginGiftKeepsTodayAndOpensAgainTheNextDay() {
		start();
		OPayUtil.paid = true;
		// Buying the login gift closes it for the day: a restart on the same day keeps isGet
		// false, and moving the clock ahead one day opens it again on the next start.
		buy(Charging.RECHARGE_LAND, DialogInterface.BUTTON_POSITIVE);
		start();
		assertFalse(Charging_010.isGet);
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		start();
		assertTrue(Charging_010.isGet);
	}
}
