/*
 * Renders coin history rows, choosing for each record type the label, the sign, the amount colour
 * and the bracketed note. Types 1, 2, 4, 5 and 6 are credits shown with "+" in app_text_color_r.
 * Type 3 is a spend shown with "-" in text_green and labelled by the record's own title. Every
 * handled type formats the creation date with the year-to-second style. The divider under a row is
 * shown on each row except the last.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.MCoinRecordBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

public class CoinRecordAdapter extends ArrayListAdapter<MCoinRecordBean> {

    public CoinRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so each branch below sets every field it shows so
        // that the previous record's values do not carry over.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R
                    .layout.item_coin_record, null);
        }
        TextView mTvPayType = (TextView) findViewById(convertView, R.id
                .tv_pay_type);
        TextView mTvPaygift = (TextView) findViewById(convertView, R.id
                .tv_pay_gift);
        TextView mTvPayTime = (TextView) findViewById(convertView, R.id
                .tv_pay_time);
        TextView mTvPayMoney = (TextView) findViewById(convertView, R.id
                .tv_money);
        View line = findViewById(convertView, R.id.line);
        MCoinRecordBean bean = getItem(position);
        // The type decides which bean fields fill the label and the note. The note comes from the
        // description for types 1 and 4 and from the subtitle for type 3, and it is empty for
        // types 2, 5 and 6.
        switch (bean.getType()) {
            case 1://直接赠送,+
                mTvPayType.setText("充值");
                mTvPayMoney.setTextColor(getContext().getResources().getColor(R
                        .color.app_text_color_r));
                mTvPayMoney.setText("+" + bean.getCoin());
                mTvPaygift.setText("(" + bean.getDescription() + ")");
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                break;
            case 2://充值成功,支付宝，微信等.+
                //支付宝 充值
                mTvPayType.setText("充值");
                mTvPayMoney.setTextColor(getContext().getResources().getColor(R
                        .color.app_text_color_r));
                mTvPayMoney.setText("+" + bean.getCoin());
                // Type 2 records carry no note, so the field is cleared rather than left holding a
                // recycled row's text.
                mTvPaygift.setText("");
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                break;
            // This is the only branch that subtracts and uses the green colour. Its label comes
            // from the title and its note from the subtitle instead of the description.
            case 3://消费魔币,-
                mTvPayType.setText(bean.getTitle());
                mTvPayMoney.setTextColor(getContext().getResources().getColor(R
                        .color.text_green));
                mTvPayMoney.setText("-" + bean.getCoin());
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                mTvPaygift.setText("(" + bean.getSubTitle() + ")");
                break;
            // Gift income is labelled with a fixed text but, like type 1, takes its note from the
            // description.
            case 4://赠送礼物,+
                mTvPayType.setText("礼物收入");
                mTvPayMoney.setTextColor(getContext().getResources().getColor(R
                        .color.app_text_color_r));
                mTvPayMoney.setText("+" + bean.getCoin());
                mTvPaygift.setText("(" + bean.getDescription() + ")");
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                break;
            case 5:
                // Types 5 and 6 take the label from the description and clear the gift text.
                mTvPaygift.setText("");
                mTvPayType.setText(bean.getDescription());
                mTvPayMoney.setTextColor(getContext().getResources().getColor
                        (R.color.app_text_color_r));
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                mTvPayMoney.setText("+" + bean.getCoin());
                break;
            case 6:
                mTvPaygift.setText("");
                mTvPayType.setText(bean.getDescription());
                mTvPayMoney.setTextColor(getContext().getResources().getColor
                        (R.color.app_text_color_r));
                mTvPayTime.setText(DateUtil.getDate(bean.getCreateDate(),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
                mTvPayMoney.setText("+" + bean.getCoin());
                break;
            default:
                break;
        }
        // Only the final position hides the divider. The else branch restores it because a
        // recycled row that was last may be rebound at another position.
        if (position == getList().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
