/*
 * Shows the purchase confirmation dialog whenever MainActivity.sendSMS posts a message. Title and
 * text come from the entries at Charging.smsIndex; confirm leads to paySanWang and cancel to
 * Charging.payCancel.
 */
package galmeto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import dxGame.DxTools;

/** 短信提示框 */
class SmsDialogHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		// Releases all cached bitmaps before the dialog appears.
		DxTools.removeAllBitmap();
		AlertDialog.Builder dialog=new AlertDialog.Builder(MainActivity.activity);
		dialog.setTitle(MainActivity.strRechargeName[Charging.smsIndex]);
		dialog.setMessage(MainActivity.strRechargeMessage[Charging.smsIndex]);

		dialog.setCancelable(false);//点击返回键无效，只能点对话框的按钮
		dialog.setPositiveButton("确定", new SmsConfirmListener(this));

		// Cancel clears the pending-purchase flag through Charging.payCancel.
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				Charging.payCancel();
			}
		});
		dialog.show();
	}
}
