package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.three.rongyun.message.GiftMessage;
import com.zalrador.phonelive.three.rongyun.message.GiftMsgView;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * The chat list of a live room. A GiftMessage (a gift or a first like) is shown by GiftMsgView;
 * any other message as one line "name：text", in which the words of Constants.forbiddenList (the
 * sensitive words loaded at start-up) are masked with '*'. Texts use Constants.Text_Size, so a
 * redraw applies a new size.
 */
public class ChatAdapter extends ArrayListAdapter<MessageContent> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_GIFT = 1;

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof GiftMessage ? TYPE_GIFT : TYPE_TEXT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageContent content = getItem(position);
        if (content instanceof GiftMessage) {
            GiftMsgView giftView = convertView instanceof GiftMsgView ? (GiftMsgView) convertView : new GiftMsgView(getContext());
            giftView.setContent(content);
            return giftView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat, parent, false);
        }
        TextView mTvContent = findViewById(convertView, R.id.tv_chat_content);
        mTvContent.setTextSize(Constants.Text_Size);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        UserInfo userInfo = content.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            builder.append(userInfo.getName()).append("：");
            builder.setSpan(new ForegroundColorSpan(0xFFFFD45A), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (content instanceof TextMessage) {
            builder.append(maskForbidden(((TextMessage) content).getContent()));
        }
        mTvContent.setText(builder);
        return convertView;
    }

    private String maskForbidden(String text) {
        if (TextUtils.isEmpty(text) || Constants.forbiddenList == null) {
            return text == null ? "" : text;
        }
        for (String word : Constants.forbiddenList) {
            if (!TextUtils.isEmpty(word) && text.contains(word)) {
                char[] stars = new char[word.length()];
                java.util.Arrays.fill(stars, '*');
                text = text.replace(word, new String(stars));
            }
        }
        return text;
    }
}
