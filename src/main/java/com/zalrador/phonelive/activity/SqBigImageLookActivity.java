/*
 * Shows a full-screen pager of images with a dot indicator and a back button. launch stores the
 * list of image strings and a start index as extras, and initData reads them back. bigImageView
 * then wires a BigImageAdapter, the indicator and the start position into the pager.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.BigImageAdapter;
import com.zalrador.phonelive.base.BaseActivity;

import java.util.ArrayList;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.CircleFlowIndicator;
import z.ld.utils.widget.ViewFlowFixViewPager;

public class SqBigImageLookActivity extends BaseActivity {
    private CircleFlowIndicator mCircleIndicator;
    private ViewFlowFixViewPager mViewFlow;
    /**
     * Index of the first image to show; it is 0 when the extra is missing.
     */
    private int location;

    public static void launch(Context context, ArrayList<String> list, int location) {
        Intent intent = new Intent(context, SqBigImageLookActivity.class);
        intent.putExtra("imgList", list);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sq_big_image;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        mTopLine.setVisibility(View.GONE);
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        initData();
    }

    public void initViews() {
        int[] size = MetricsUtils.getScreenHight(getActivity());
        mCircleIndicator = (CircleFlowIndicator) findViewById(R.id.circle_indicator);
        mViewFlow = (ViewFlowFixViewPager) findViewById(R.id.view_flow);
        // The pager takes the full parent width and the second value returned by getScreenHight as
        // its height.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size[1]);
        mViewFlow.setLayoutParams(mLayoutParams);
        ImageView mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The list is read back with getSerializableExtra because launch stored the ArrayList as a
        // Serializable extra. bigImageView needs it to be non-null, since it calls list.size().
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("imgList");
        location = getIntent().getIntExtra("location", 0);
        bigImageView(list);
    }

    private void bigImageView(ArrayList<String> list) {
        // Stops the pager's auto flow timer before the adapter is set, so this viewer does not
        // move through images by itself.
        mViewFlow.stopAutoFlowTimer();
        BigImageAdapter adapter = new BigImageAdapter(getActivity());
        adapter.setList(list);
        mViewFlow.setAdapter(adapter);
        mViewFlow.setmSideBuffer(list.size());
        mViewFlow.setFlowIndicator(mCircleIndicator);
        // Pager and indicator are linked in both directions, so the dots follow the current image.
        mCircleIndicator.setViewFlow(mViewFlow);
        // The start index is applied only after the adapter and indicator are set, so it selects a
        // page that already exists.
        mViewFlow.setSelection(location);
        mViewFlow.requestLayout();
    }
}
