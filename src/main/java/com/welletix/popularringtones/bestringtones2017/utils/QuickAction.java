/*
 * A PopupWindow whose public isOn flag drops back to 0 each time the window is dismissed, after it
 * closes.
 */
package com.welletix.popularringtones.bestringtones2017.utils;

import android.content.Context;
import android.widget.PopupWindow;

public class QuickAction extends PopupWindow {
    // 1 while the popup is open.
    public int isOn;

    public QuickAction(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isOn = 0;
    }
}
