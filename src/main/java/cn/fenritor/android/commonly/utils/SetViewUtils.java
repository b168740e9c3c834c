/*
 * Thin view helpers; setVisible maps false to View.GONE, so a hidden view takes no space.
 */
package cn.fenritor.android.commonly.utils;

import android.view.View;
import android.widget.TextView;

public class SetViewUtils {

	public static void setView(TextView view, String text) {
		view.setText(text);
	}

	public static void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
