/*
 * Renders one row of the invite record list from a ListSucBean, using its position code to choose
 * the row shape. Codes 1 and 2 are header rows that show only a title with a highlighted count.
 * Every other code is an entry row showing name, phone and registration time inside a card
 * background, and the background and divider it gets depend on that code. The code that builds the
 * list must set these codes.
 */
package com.zalrador.phonelive.magicmm.coin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.coin.entity.ListSucBean;

import java.util.List;

/**
 * 邀请记录
 */
public class InviteRecordAdapter extends BaseQuickAdapter<ListSucBean, BaseViewHolder> {

    public InviteRecordAdapter(@Nullable List<ListSucBean> data) {
        super(R.layout.item_invite_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSucBean item) {

        // Header rows hide the entry card, and the count is wrapped in a yellow font tag. For
        // example, code 1 with count 3 shows that three more friends are on the way, with the 3
        // highlighted.
        if (item.getPosition() == 1 || item.getPosition() == 2) {
            helper.setVisible(R.id.tv_title, true);
            helper.setVisible(R.id.ll_container, false);
            AppCompatTextView tv = helper.getView(R.id.tv_title);
            if (item.getPosition() == 1) {
                String str = String.format("还有<font color='#ffff00'>%s</font>位好友在路上", item.getCount());
                tv.setText(Html.fromHtml(str));
            }
            if (item.getPosition() == 2) {
                String str = String.format("已成功邀请<font color='#ffff00'>%s</font>位好友", item.getCount());
                tv.setText(Html.fromHtml(str));
            }

        } else {
            // For entry rows, code 3 uses the up shape with a divider, 4 the down shape without
            // one, 5 the all shape without one, and any other code, 0 included, the no shape with
            // a divider.
            helper.setVisible(R.id.tv_title, false);
            helper.setVisible(R.id.ll_container, true);
            if (item.getPosition() == 3) {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.shape_invite_record_up);
                helper.setVisible(R.id.tv_split, true);
            } else if (item.getPosition() == 4) {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.shape_invite_record_down);
                helper.setVisible(R.id.tv_split, false);
            } else if (item.getPosition() == 5) {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.shape_invite_record_all);
                helper.setVisible(R.id.tv_split, false);
            } else {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.shape_invite_record_no);
                helper.setVisible(R.id.tv_split, true);
            }

            // All three texts are set on every bind, so a recycled row never shows another item's
            // values.
            setTvText(helper, R.id.tv_name, item.getNickName());
            setTvText(helper, R.id.tv_phone, item.getPhone());
            setTvText(helper, R.id.tv_time, item.getRegisterTime());
        }
    }

    /**
     * Null or empty text clears the view, so a recycled row does not keep the text it already has.
     */
    private void setTvText(BaseViewHolder helper, int tvId, String text) {
        if (!TextUtils.isEmpty(text)) {
            helper.setText(tvId, text);
        } else {
            helper.setText(tvId, "");
        }
    }
}
