/*
 * Success or failure callback that carries no result data.
 */
package com.zalrador.phonelive.callback;

public interface RyJoinChatCallBack {
   void onSuccess();
   void onFailure();
}
