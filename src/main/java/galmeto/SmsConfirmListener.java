/*
 * Confirm-button handler for the purchase dialog; a click starts the actual payment through
 * MainActivity.paySanWang.
 */
package galmeto;

import android.content.DialogInterface;

/** 短信提示框的确定按钮 */
class SmsConfirmListener implements DialogInterface.OnClickListener{
	final SmsDialogHandler outer;
	SmsConfirmListener(SmsDialogHandler t){
		outer=t;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		MainActivity.paySanWang();
	}
}
