/* Stand-in for the carrier billing SDK, a billing service that can't be had here:
 * it reports ready, answers each switch "0" and answers every payment unpaid (2). */
package com.opay.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class OPayUtil {
	/** Only tests set this: payments are then answered paid (1). */
	public static boolean paid = false;

	public static void init(Context context, Handler handler) {
		handler.sendEmptyMessage(1);
	}

	public static String getSwitch(int index) {
		return "0";
	}

	public static void pay(String billingIndex, Activity activity, OPayCallBack callBack) {
		callBack.onBillingFinish(billingIndex, 0, paid ? 1 : 2);
	}
}
