/*
 * Shows full-screen, transparent guide overlays, one layout per page type, each with a shaking
 * arrow and an iv_look button. onCreate picks the layout from the type given to the constructor.
 * Clicking iv_look on one page cancels that dialog and shows a new one for the next type, passing
 * the same listener along. The last page of a chain, and the single home and mine pages, instead
 * report firstOver(true) and close. The listener is read when iv_look is clicked, so it has to be
 * set before the first click to reach every later page.
 */
package com.zalrador.phonelive.magiccore.ui.dialog.guidedialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalrador.phonelive.magiccore.R;

import timber.log.Timber;

public class GuideFullDialog extends AppCompatDialog {
    /**
     * Types 3 to 7 run in this order as one chain, from sign through task, share, mall to
     * activity. Types 1 and 2 each stand alone.
     */
    public static final int PAGE_TYPE_HOME = 1;
    public static final int PAGE_TYPE_MINE = 2;
    public static final int PAGE_TYPE_SIGN = 3;
    public static final int PAGE_TYPE_TASK = 4;
    public static final int PAGE_TYPE_SHARE_MB = 5;
    public static final int PAGE_TYPE_MALL = 6;
    public static final int PAGE_TYPE_ACTIVITY = 7;

    /**
     * Each call in this class passes true, and only when a guide sequence ends.
     */
    public interface CoinGuideFirstOverListener {
        void firstOver(boolean isOver);
    }

    /**
     * May stay null; every handler that reports completion checks for null before calling it.
     */
    private CoinGuideFirstOverListener mFirstOverListener;

    private int mType;
    /**
     * Read only by the cancel check in onCreate.
     */
    private float mMb;

    /**
     * The type is fixed here and decides in onCreate which layout and which click behaviour the
     * dialog gets.
     */
    public GuideFullDialog(Context context, int type) {
        super(context);
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, which each init method reaches through
        // initDialogView; Android throws if a feature is requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Any other type sets no content view and no click handler.
        switch (mType) {
            case PAGE_TYPE_HOME:
                initHome();
                break;
            case PAGE_TYPE_MINE:
                initMine();
                break;
            case PAGE_TYPE_SIGN:
                initSign();
                break;
            case PAGE_TYPE_TASK:
                initTask();
                break;
            case PAGE_TYPE_SHARE_MB:
                initShareMb();
                break;
            case PAGE_TYPE_MALL:
                initMall();
                break;
            case PAGE_TYPE_ACTIVITY:
                initActivity();
                break;
            default:
                break;
        }
        // When mMb is neither 1 nor 2, outside taps and the back key do not close the dialog, so
        // only the cancel calls in the iv_look handlers end it.
        if (mMb != 1 && mMb != 2) {
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        }
    }

    private void initSign() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_get_mb, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        // Plays the Tada animation on the arrow for 3000 ms; each page does the same after its
        // layout is set.
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling before showing the next dialog means the new overlay replaces
                        // this one instead of stacking on top of it.
                        GuideFullDialog.this.cancel();
                        // The new dialog reuses this context and the current listener, so the
                        // callback reaches the last page of the chain.
                        new GuideFullDialog(getContext(), PAGE_TYPE_TASK).setCoinGuideFirstOverListener(mFirstOverListener).
                                show();
                    }
                });
    }

    private void initTask() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_task, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideFullDialog.this.cancel();
                        new GuideFullDialog(getContext(), PAGE_TYPE_SHARE_MB).setCoinGuideFirstOverListener(mFirstOverListener).
                                show();
                    }
                });
    }

    private void initShareMb() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_share_mb, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideFullDialog.this.cancel();
                        new GuideFullDialog(getContext(), PAGE_TYPE_MALL).setCoinGuideFirstOverListener(mFirstOverListener).
                                show();
                    }
                });
    }

    private void initMall() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_mall, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideFullDialog.this.cancel();
                        new GuideFullDialog(getContext(), PAGE_TYPE_ACTIVITY).setCoinGuideFirstOverListener(mFirstOverListener).
                                show();
                    }
                });
    }

    private void initActivity() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_activity, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.e("5555555555555");
                        // Activity is the last page of the chain, so it reports completion instead
                        // of opening another dialog.
                        if (mFirstOverListener != null) {
                            mFirstOverListener.firstOver(true);
                        }
                        GuideFullDialog.this.cancel();
                    }
                });
    }


    private void initHome() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_home, null);
        // Attaching the handler before setContentView works because the button is looked up in the
        // inflated layout, not through the window.
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFirstOverListener != null) {
                            mFirstOverListener.firstOver(true);
                        }
                        GuideFullDialog.this.cancel();
                    }
                });
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
    }

    private void initMine() {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_mine, null);
        initDialogView(dialogLayout);
        View view = dialogLayout.findViewById(R.id.iv_arrow);
        YoYo.with(Techniques.Tada)
                .duration(3000)
                .playOn(view);
        dialogLayout.findViewById(R.id.iv_look).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFirstOverListener != null) {
                            mFirstOverListener.firstOver(true);
                        }
                        GuideFullDialog.this.cancel();
                    }
                });
    }

    /**
     * Because each layout is inflated with a null parent, its root layout params are not applied.
     * The window size set here decides the dialog size.
     */
    private void initDialogView(View dialogLayout) {
        setContentView(dialogLayout);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows over the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sizing the window to match the parent in both directions makes the guide cover the whole
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns this so a caller can set the listener and call show in one expression, as the click
     * handlers do.
     */
    public GuideFullDialog setCoinGuideFirstOverListener(CoinGuideFirstOverListener firstOverListener) {
        this.mFirstOverListener = firstOverListener;
        return this;
    }
}
