package com.zalrador.phonelive.magiccore.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Places a dialog's window: at the bottom across the whole width, or in the centre.
 */
public class DialogInitWindowUtil {

    public static void initDialogGravityBottom(Dialog dialog) {
        init(dialog, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static void initDialogGravity(Dialog dialog) {
        init(dialog, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static void init(Dialog dialog, int gravity, int width) {
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        // without the default padding of the window's background the content reaches the edges
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
