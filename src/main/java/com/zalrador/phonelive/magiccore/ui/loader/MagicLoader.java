package com.zalrador.phonelive.magiccore.ui.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * A modal spinner over the screen while work runs. Every shown loader stays until stopLoading(),
 * which closes all of them.
 */
public class MagicLoader {

    private static final String DEFAULT_LOADER = LoaderStyle.BallPulseIndicator.name();

    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    /**
     * The style names one look of LoaderStyle; all of them show the platform's spinner here.
     */
    public static void showLoading(Context context, String type) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, DEFAULT_LOADER);
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        LOADERS.clear();
    }
}
