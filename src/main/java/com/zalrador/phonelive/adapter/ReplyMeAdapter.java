/*
 * Shows replies addressed to the user as list rows with an avatar, name, relative time, reply text
 * and a coloured prefix line that names what was replied to. getView reuses a cached ViewHolder
 * for each row. It builds the prefix as a small HTML string, and the parent id decides whether
 * that string shows the topic title or the parent comment's content.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.TopicCommentBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class ReplyMeAdapter extends ArrayListAdapter<TopicCommentBean> {


    public ReplyMeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is stored as the row's tag when the row is first inflated, so recycled rows
        // skip the view lookups.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_reply_me, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TopicCommentBean topicCommentBean = getItem(position);
        Glide.with(getContext()).load(topicCommentBean.getAvatar()).into(viewHolder.avatar);
        viewHolder.mTvName.setText(topicCommentBean.getName());
        // Shows the gap between the comment's creation date and the current time stored in the app
        // preferences, so the text depends on that stored time.
        viewHolder.mTvTime.setText(DateUtil.getIntervalDate(topicCommentBean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        viewHolder.mTvContent.setText(topicCommentBean.getContent());
        String title = "";
        // a parent id of -1 means the reply is to the topic itself, otherwise to a comment
        if (topicCommentBean.getParentId() == -1) {
            // htmlEncode escapes the title, so the font tag is the only markup that Html.fromHtml
            // parses. String.valueOf turns a null title into the text "null" instead of throwing.
            title = "<font color=\"#7c84e2\">[话题] </font>" + TextUtils.htmlEncode(String.valueOf(topicCommentBean.getTitle()));
        } else {
            title = "<font color=\"#7c84e2\">[评论] </font>" + TextUtils.htmlEncode(String.valueOf(topicCommentBean.getParentContent()));
        }
        viewHolder.mTvTitle.setText(Html.fromHtml(title));
        // Type 1 shows the iv_ac marker and any other type hides it, which also clears a marker
        // left on a recycled row.
        if (topicCommentBean.getType() == 1) {
            viewHolder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvAc.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views, looked up once for each inflated view.
     */
    private class ViewHolder {
        private View mLine;
        private CircleImageView avatar;
        private TextView mTvName, mTvContent, mTvTime, mTvTitle;
        private ImageView mIvAc;

        public ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            avatar = (CircleImageView) view.findViewById(R.id.avatar);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mLine = view.findViewById(R.id.view_line);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            avatar.setUseDefaultStyle(false);
        }

    }


}
