/* Stand-in for the carrier billing SDK's payment callback. */
package com.opay.android.sdk;

public interface OPayCallBack {
	void onBillingFinish(String billingIndex, int payType, int resultCode);
}
