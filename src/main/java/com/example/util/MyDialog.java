/*
 * Builds dialogs from custom layouts: one progress dialog and three AlertDialogs whose buttons and
 * message are wired up after the dialog is shown. Each method returns a dialog that is already on
 * screen.
 */
package com.example.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mzl.R;

public class MyDialog {

	public static ProgressDialog GetDialog(Context context) {
	    // The dialog appears at once, and setContentView then replaces its layout with
	    // progressdialog_view.
	    ProgressDialog dialog=ProgressDialog.show(context, "", "数据加载中. 请稍后...", true);
		// The back key can cancel it, but touches outside the dialog cannot.
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.progressdialog_view);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;

	}

	public static Dialog getOkDialog(Context context, String showMsg, View.OnClickListener okClicked) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		// show comes before setContentView and findViewById because an AlertDialog installs its
		// own content when first shown, which would otherwise replace the custom layout.
		dlg.show();
		dlg.setContentView(R.layout.ok_dialog);
		// The ok_dialog layout must define dialog_ok and dialog_msg; otherwise findViewById
		// returns null and the following calls throw.
		Button ok_button = (Button) dlg.findViewById(R.id.dialog_ok);
		ok_button.setOnClickListener(okClicked);
		TextView msg = (TextView) dlg.findViewById(R.id.dialog_msg);
		msg.setText(showMsg);
		return dlg;
	}

	public static Dialog getOkcancelDialog(Context context, String showMsg, View.OnClickListener okClicked,
			View.OnClickListener cancelClicked) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		// The ok_cancel_dialog layout must also contain dialog_cancel, which takes the second
		// listener.
		dlg.setContentView(R.layout.ok_cancel_dialog);
		Button ok_button = (Button) dlg.findViewById(R.id.dialog_ok);
		ok_button.setOnClickListener(okClicked);
		Button dialog_cancel = (Button) dlg.findViewById(R.id.dialog_cancel);
		dialog_cancel.setOnClickListener(cancelClicked);
		TextView msg = (TextView) dlg.findViewById(R.id.dialog_msg);
		msg.setText(showMsg);
		return dlg;
	}

	public static Dialog getCallPhone(Context context, String showMsg,
			View.OnClickListener okClicked, View.OnClickListener cancelClicked) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		dlg.setContentView(R.layout.ok_cancel_dialog);
		Button ok_button = (Button) dlg.findViewById(R.id.dialog_ok);
		// Same as getOkcancelDialog except that the OK button's text becomes the callphone string
		// resource.
		ok_button.setText(context.getString(R.string.callphone));
		ok_button.setOnClickListener(okClicked);
		Button dialog_cancel = (Button) dlg.findViewById(R.id.dialog_cancel);
		dialog_cancel.setOnClickListener(cancelClicked);
		TextView msg = (TextView) dlg.findViewById(R.id.dialog_msg);
		msg.setText(showMsg);
		return dlg;
	}
}
