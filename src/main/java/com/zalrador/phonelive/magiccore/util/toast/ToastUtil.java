/*
 * Shows toasts through one shared Toast built on the application context, and does nothing when
 * that context is null.
 */
package com.zalrador.phonelive.magiccore.util.toast;

import android.widget.Toast;

import com.zalrador.phonelive.magiccore.app.Magic;

/**
 * @项目名: MagicMM
 * @描述: TODO(toast展示工具类)
 */
public class ToastUtil {
    /**
     * The first show call creates this toast, and later calls only change its text. Its duration
     * therefore stays the first one: showLongToast after showShortToast still uses LENGTH_SHORT.
     */
    private static Toast toast;

    public static void showShortToast(String msg) {
        if (Magic.getApplicationContext() != null) {
            if(toast==null){
               toast = Toast.makeText(Magic.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }else{
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showLongToast(String msg) {
        if (Magic.getApplicationContext() != null) {
            if(toast==null){
                toast = Toast.makeText(Magic.getApplicationContext(), msg, Toast.LENGTH_LONG);
            }else{
                toast.setText(msg);
            }
            toast.show();
        }
    }
}
