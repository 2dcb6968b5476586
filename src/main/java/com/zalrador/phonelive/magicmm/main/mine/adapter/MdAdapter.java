/*
 * Binds coin transaction records into a list grouped by month, showing a year and month header on
 * rows that start a month and a split line on the others. Each row's timestamp comes from
 * tradeDate, or from create_time when that is empty. The timestamp is cut by character position,
 * so it is read as starting with a yyyy-MM-dd HH:mm layout. mYM and mMaxYM are shared across
 * convert calls: mYM holds the current row's month and mMaxYM the month it is compared against.
 */
package com.zalrador.phonelive.magicmm.main.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.mine.entity.BoughtRecordEntity;

import java.util.List;

import timber.log.Timber;

public class MdAdapter extends BaseQuickAdapter<BoughtRecordEntity, BaseViewHolder> {

    private String mYM;
    private String mMaxYM;

    public MdAdapter(@Nullable List<BoughtRecordEntity> data) {
        super(R.layout.item_md, data);
    }

    public MdAdapter() {
        super(R.layout.item_md);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoughtRecordEntity item) {
        // Rows with tag 1 always get a header; other rows decide by comparing their month with the
        // previous record's month.
        int tag = item.getTag();

        String time = item.getTradeDate();

        if (TextUtils.isEmpty(time)) {
            time = item.getCreate_time();
        }

        // substring(0, 7) keeps the yyyy-MM prefix; a string shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        mYM = time.substring(0, 7);

        Timber.e("1111111111");
        if (tag==1) {

            Timber.e("2222222");
            mMaxYM = mYM;

            helper.setText(R.id.item_md_tv_year_month, String.format("%s年%s月", mYM.substring(0, 4), mYM.substring(5, 7)));

            helper.setVisible(R.id.item_md_tv_year_month, true);
            helper.setVisible(R.id.item_md_tv_split, false);
        } else {

            Timber.e("333333333");

            // When indexOf returns -1, the comparison uses whatever mMaxYM still holds from an
            // earlier bound row.
            int position = getData().indexOf(item);

            int proPosition = position - 1;

            if (position > -1) {

                BoughtRecordEntity bo = getData().get(proPosition);

                String last_time = bo.getTradeDate();

                if (TextUtils.isEmpty(last_time)) {
                    last_time = bo.getCreate_time();
                }

                mMaxYM = last_time.substring(0, 7);
            }

            // Both months become first-of-month strings, so TimeUtil.isDateOneBigger compares
            // whole months. When it returns false the header is shown; otherwise the split line is
            // shown.
            String tempDate  = String.format("%s-01", mYM);
            String tempMDate = String.format("%s-01", mMaxYM);

            boolean isDateOneBigger = TimeUtil.isDateOneBigger(tempDate, tempMDate);

            Timber.e("=====     %s     %s           %s", mYM, mMaxYM, isDateOneBigger);
            if (!isDateOneBigger) {

                helper.setText(R.id.item_md_tv_year_month, String.format("%s年%s月", mYM.substring(0, 4), mYM.substring(5, 7)));

                helper.setVisible(R.id.item_md_tv_year_month, true);
                helper.setVisible(R.id.item_md_tv_split, false);

            } else {
                helper.setVisible(R.id.item_md_tv_year_month, false);
                helper.setVisible(R.id.item_md_tv_split, true);
            }
        }

        Timber.e("44444444              " + item.getMagb());
        helper.setText(R.id.item_md_tv_content, item.getDesc());
        // Records without tradeDate use magb and treat type 0 as a debit. Records with tradeDate
        // use coinCount and treat type 1 as a credit. Debits get a minus sign and color_cf6161,
        // and credits get a plus sign and color_77c96a.
        if (TextUtils.isEmpty(item.getTradeDate())) {
            if (item.getType() == 0) {
                helper.setTextColor(R.id.item_md_tv_price, mContext.getResources().getColor(R.color.color_cf6161));
                helper.setText(R.id.item_md_tv_price, String.format("-%s", item.getMagb()));
            } else {
                helper.setTextColor(R.id.item_md_tv_price, mContext.getResources().getColor(R.color.color_77c96a));
                helper.setText(R.id.item_md_tv_price, String.format("+%s", item.getMagb()));
            }
        } else {
            if (item.getType() == 1) {
                helper.setTextColor(R.id.item_md_tv_price, mContext.getResources().getColor(R.color.color_77c96a));
                helper.setText(R.id.item_md_tv_price, String.format("+%s", item.getCoinCount()));
            } else {
                helper.setTextColor(R.id.item_md_tv_price, mContext.getResources().getColor(R.color.color_cf6161));
                helper.setText(R.id.item_md_tv_price, String.format("-%s", item.getCoinCount()));
            }
        }
        // Characters 5 to 15 give the MM-dd HH:mm part of the timestamp.
        helper.setText(R.id.item_md_tv_time, time.substring(5, 16));
    }
}
