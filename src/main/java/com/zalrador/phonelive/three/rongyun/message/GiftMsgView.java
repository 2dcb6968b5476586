/*
 * Renders a GiftMessage as one chat line: the sender's name, then either a sent-gift text or a
 * like text, each with its own colour. For gifts, the message's classify value is looked up in the
 * application's gift list to turn it into a display name.
 */
package com.zalrador.phonelive.three.rongyun.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.constants.Constants;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

public class GiftMsgView extends BaseMsgView {

    private TextView username;
    private TextView content;

    public GiftMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_gift_view, this);
        username = (TextView) view.findViewById(R.id.username);
        content = (TextView) view.findViewById(R.id.content);
    }

    @Override
    public void setContent(MessageContent msgContent) {
        // Only a GiftMessage may be passed in; any other content throws ClassCastException here.
        GiftMessage msg = (GiftMessage) msgContent;
        username.setTextSize(Constants.Text_Size);
        content.setTextSize(Constants.Text_Size);
        // The gift branch wins: a non-empty classify counts as a gift even when type is "1". When
        // neither branch matches, both views keep whatever text they had before.
        if (msg.getUserInfo() != null && !TextUtils.isEmpty(msg.getClassify())) { // 送礼物
            username.setText(msg.getUserInfo().getName() + " ");
            content.setTextColor(getResources().getColor(R.color.app_text_color_r));
            content.setText("送了一个" +
                    getGiftName(msg)
            );
        } else if (msg.getUserInfo() != null && msg.getType().equals("1")) { // 点赞
            content.setTextColor(getResources().getColor(R.color.white));
            username.setText(msg.getUserInfo().getName() + " ");
            content.setText("为主播点赞");
        }
    }


    /**
     * Linear search that compares classify with each gift id turned into a string; for example,
     * classify "12" matches the bean whose id is 12. With no match, or an empty list, the generic
     * "礼物" is returned.
     */
    private String getGiftName(GiftMessage msg) {
        String name = "礼物";
        ArrayList<GiftBean> list = MsXsApplication.getInstance().getGiftList();
        for (int i = 0; i < list.size(); i++) {
            if (msg.getClassify().equals(list.get(i).getGiftId() + "")) {
                name = list.get(i).getName();
                break;
            }
        }
        return name;
    }
}
