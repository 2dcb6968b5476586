/*
 * Reports Rong message content that was sent or arrived, or an integer error code.
 */
package com.zalrador.phonelive.callback;

import io.rong.imlib.model.MessageContent;

public interface ChatDataCallBack {
   void onSend(MessageContent messageContent);
   void onArrived(MessageContent messageContent);
   void onError(int error);
}
