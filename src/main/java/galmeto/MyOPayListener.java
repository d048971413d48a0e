/*
 * Receives the payment result from the billing SDK and routes it by result code to Charging: 1
 * goes to paySuccess, 2 to payFailed and 3 to payCancel, while any other code is ignored.
 */
package galmeto;

import com.opay.android.sdk.OPayCallBack;

import dxGame.DxTools;

public class MyOPayListener implements OPayCallBack {
	
	@Override
	public void onBillingFinish(String billingIndex,
			int payType,
			int resultCode
	) {
		switch (resultCode) {
		case 1:
			DxTools.logD("支付成功, ID:"+billingIndex);
			Charging.paySuccess();
			break;
		case 2:
			DxTools.logD("支付失败, ID:"+billingIndex);
			Charging.payFailed();
			break;
		case 3:
			DxTools.logD("支付失败, ID:"+billingIndex);
			Charging.payCancel();
			break;
		}
	}
}
