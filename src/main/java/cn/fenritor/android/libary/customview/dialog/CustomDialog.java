/*
 * AlertDialog whose left and right buttons take View listeners: left is the negative button, right
 * the positive, and each press hands the pressed Button to the listener as its view.
 */
package cn.fenritor.android.libary.customview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CustomDialog extends AlertDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public void setLeftButton(String text, View.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, listener);
	}

	public void setRightButton(String text, View.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, listener);
	}

	/**
	 * Adapts the platform's DialogInterface callback; the listener must not be null, since it is
	 * called on every press of that button.
	 */
	private void setButton(int which, String text, final View.OnClickListener listener) {
		setButton(which, text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(getButton(which));
			}
		});
	}

	public void showDialog() {
		show();
	}
}
