/*
 * Builds and shows a bottom-up share dialog with four targets. One click listener serves all four
 * text views. It maps the tapped view's id to a SHARE_MEDIA platform, calls ShareUtils.ShareAction
 * with the caller's title, content, link, image and listener, and then dismisses the dialog. Share
 * results go straight to the passed UMShareListener.
 */
package com.zalrador.phonelive.hepler;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zd.umshare.ShareUtils;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.DoubleClickUtils;

public class ShareDialogManger {

    /**
     * Holds the dialog from the latest ShareDialog call; the click listener reads this field when
     * tapped, not when it is built.
     */
    private GearCustomDialog shareDialog;
    private Context mContext;

    public ShareDialogManger(Context mContext) {
        this.mContext = mContext;
    }

    public void ShareDialog(final String url, final String title,final String content,final String
            image, final UMShareListener umShareListener) {
         // A new view and new listeners are made on each call, so nothing carries over between
         // dialogs.
         LayoutInflater mInflater = (LayoutInflater) mContext
                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View view = mInflater.inflate(R.layout.dialog_share, null);
        TextView mTvWXC = (TextView) view.findViewById(R.id.tv_share_circle);
        TextView mTvWX = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView mTvSina = (TextView) view.findViewById(R.id.tv_share_sina);
        TextView mTvQQ = (TextView) view.findViewById(R.id.tv_share_qq);
        View.OnClickListener shareOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_share_circle:
                        // A fast repeat tap is skipped, but the dialog is still dismissed below.
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            try {
                                // mContext must be an Activity for this cast. Any exception from
                                // the cast or the share call is printed and swallowed, and the
                                // dialog still closes.
                                ShareUtils.ShareAction((Activity) mContext, SHARE_MEDIA
                                        .WEIXIN_CIRCLE,title,content, url, image, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case R.id.tv_share_wx:
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            try {
                                ShareUtils.ShareAction((Activity)mContext, SHARE_MEDIA.WEIXIN, title, content, url,
                                        image,umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_sina:
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            try {
                                ShareUtils.ShareAction((Activity) mContext, SHARE_MEDIA
                                        .SINA,title,content, url, image, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_qq:
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            try {
                                ShareUtils.ShareAction((Activity) mContext, SHARE_MEDIA
                                        .QQ,title,content, url, image, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every tap, including the default branch and skipped fast repeats. The
                // field is set before show, so it is not null by the time a tap arrives.
                shareDialog.dismiss();
            }
        };
        mTvWX.setOnClickListener(shareOnClick);
        mTvSina.setOnClickListener(shareOnClick);
        mTvWXC.setOnClickListener(shareOnClick);
        mTvQQ.setOnClickListener(shareOnClick);
        // Listeners are attached before the dialog exists, which works because taps can only
        // arrive after show.
        shareDialog=new GearCustomDialog.Builder(mContext).setContentView(view).setBottomUp
                (true).create();
        shareDialog.show();
    }

}
