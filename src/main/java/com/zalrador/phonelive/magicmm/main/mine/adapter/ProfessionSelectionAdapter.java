/*
 * Shows a list of profession names as single-choice text views, with the row at the position
 * passed to the constructor highlighted first. convert restyles each row from mCurPosition. Each
 * row's click listener moves the highlight to the tapped row and records its name, which
 * getProfessionName returns.
 */
package com.zalrador.phonelive.magicmm.main.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;

import java.util.List;

public class ProfessionSelectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AppCompatTextView mCurView;

    /**
     * Set only by a click on a different row, so it stays null while the preselected row is kept.
     */
    private String mProfessionName;
    private int    mCurPosition;

    public ProfessionSelectionAdapter(@Nullable List<String> data,int curPosition) {
        super(R.layout.item_profession_selection, data);

        mCurPosition=curPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_profession_tv, item);

        // indexOf finds the first equal string, so duplicate names map to one position.
        final int parentPosition = getData().indexOf(item);

        if (mCurPosition==parentPosition) {
            mCurView = helper.getView(R.id.item_profession_tv);
            mCurView.setSelected(true);
            mCurView.setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            AppCompatTextView tv = helper.getView(R.id.item_profession_tv);
            tv.setSelected(false);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            // A recycled view that held the highlight is dropped from mCurView, so a later click
            // cannot unstyle a row that now shows another name.
            if (mCurView == tv) {
                mCurView = null;
            }
        }

        helper.setOnClickListener(R.id.item_profession_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurView != v) {

                    if (mCurView != null) {
                        mCurView.setSelected(false);
                        mCurView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }

                    v.setSelected(true);
                    ((AppCompatTextView) v).setTextColor(mContext.getResources().getColor(R.color.color_white));

                    mCurView = (AppCompatTextView) v;
                    mCurPosition = parentPosition;
                    // Taken from the view's text and trimmed, rather than read from the data list.
                    mProfessionName = mCurView.getText().toString().trim();
                }
            }
        });
    }

    public String getProfessionName() {
        return mProfessionName;
    }
}
