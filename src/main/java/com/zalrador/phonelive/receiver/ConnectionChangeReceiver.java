/*
 * Turns a connectivity broadcast into a NetConnectEvent posted on the default EventBus. It looks
 * at the mobile and Wi-Fi network entries and posts one event per broadcast, unless an exception
 * stops it first.
 */
package com.zalrador.phonelive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrador.phonelive.event.NetConnectEvent;

import de.greenrobot.event.EventBus;

import z.ld.utils.utils.LogUtils;

/**
 * 收听网络状态改变的广播类
 *
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Starts as disconnected, and both no-network paths post it unchanged.
            NetConnectEvent netConnectEvent = new NetConnectEvent(false);
            if (mobNetInfo == null && wifiNetInfo == null) {
                EventBus.getDefault().post(netConnectEvent);
            } else {
                boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
                boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
                if (!mobConnected && !wifiConnected) {
                    EventBus.getDefault().post(netConnectEvent);
                } else {
                    netConnectEvent.setNet(true);
                    // When both networks report connected, mobile wins, so the type is MOBILE;
                    // WIFI is set only when mobile is not connected.
                    if (mobConnected) {
                        netConnectEvent.setType(NetConnectEvent.NetType.MOBILE);
                    } else if (wifiConnected) {
                        netConnectEvent.setType(NetConnectEvent.NetType.WIFI);
                    }
                    EventBus.getDefault().post(netConnectEvent);
                }
            }

        } catch (Exception e) {
            // Any exception is printed and logged here, so that broadcast posts no event.
            e.printStackTrace();
            LogUtils.e("---ConnectionChangeReceiver---", "" + e.getMessage());
        }
    }
}
