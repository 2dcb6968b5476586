/*
 * Abstract RelativeLayout for showing one chat message; subclasses such as GiftMsgView fill their
 * own views from a MessageContent in setContent.
 */
package com.zalrador.phonelive.three.rongyun.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent msgContent);
}
