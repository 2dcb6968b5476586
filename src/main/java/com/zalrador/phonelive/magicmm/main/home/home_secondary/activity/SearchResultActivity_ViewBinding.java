/*
 * Fills SearchResultActivity's annotated fields with views found by id under the given root, and
 * wires the cancel label and the three tab labels to the activity's click methods. Each required
 * lookup throws if the view is absent or has the wrong type, and the quoted field or method text
 * appears in the message. The four view fields keep the clicked views so that unbind can remove
 * their listeners. unbind then clears the activity's fields and this binding's target, and a
 * second call throws.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a repeated unbind.
   */
  protected T target;

  /**
   * Cancel label, kept only so unbind can remove its click listener.
   */
  private View view2131493074;

  /**
   * Teach tab, kept for listener removal in unbind.
   */
  private View view2131493077;

  /**
   * Dynamic tab, kept for listener removal in unbind.
   */
  private View view2131493075;

  /**
   * User tab, kept for listener removal in unbind.
   */
  private View view2131493079;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDelResultEtSearch = Utils.findRequiredViewAsType(source, R.id.del_result_et_search, "field 'mDelResultEtSearch'", EditText.class);
    // Looked up once as a plain View and then cast, because the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.del_result_tv_cancel, "field 'mDelResultTvCancel' and method 'onMDelResultTvCancelClicked'");
    target.mDelResultTvCancel = Utils.castView(view, R.id.del_result_tv_cancel, "field 'mDelResultTvCancel'", TextView.class);
    view2131493074 = view;
    // The debouncing listener drops repeat clicks on debounced views until the main thread
    // re-enables them, so a double tap on cancel calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelResultTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_result_tv_teach, "field 'mDelResultTvTeach' and method 'onMDelResultTvTeachClicked'");
    target.mDelResultTvTeach = Utils.castView(view, R.id.del_result_tv_teach, "field 'mDelResultTvTeach'", AppCompatTextView.class);
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelResultTvTeachClicked();
      }
    });
    target.mDelResultTvTeachLine = Utils.findRequiredViewAsType(source, R.id.del_result_tv_teach_line, "field 'mDelResultTvTeachLine'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.del_result_tv_dynamic, "field 'mDelResultTvDynamic' and method 'onMDelResultTvDynamicClicked'");
    target.mDelResultTvDynamic = Utils.castView(view, R.id.del_result_tv_dynamic, "field 'mDelResultTvDynamic'", AppCompatTextView.class);
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelResultTvDynamicClicked();
      }
    });
    target.mDelResultTvDynamicLine = Utils.findRequiredViewAsType(source, R.id.del_result_tv_dynamic_line, "field 'mDelResultTvDynamicLine'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.del_result_tv_user, "field 'mDelResultTvUser' and method 'onMDelResultTvUserClicked'");
    target.mDelResultTvUser = Utils.castView(view, R.id.del_result_tv_user, "field 'mDelResultTvUser'", AppCompatTextView.class);
    view2131493079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelResultTvUserClicked();
      }
    });
    target.mDelResultTvUserLine = Utils.findRequiredViewAsType(source, R.id.del_result_tv_user_line, "field 'mDelResultTvUserLine'", AppCompatImageView.class);
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelResultEtSearch = null;
    target.mDelResultTvCancel = null;
    target.mDelResultTvTeach = null;
    target.mDelResultTvTeachLine = null;
    target.mDelResultTvDynamic = null;
    target.mDelResultTvDynamicLine = null;
    target.mDelResultTvUser = null;
    target.mDelResultTvUserLine = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;

    // Clearing the listeners drops the anonymous listeners, which each hold the final target, so
    // the views no longer keep the activity reachable.
    view2131493074.setOnClickListener(null);
    view2131493074 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493079.setOnClickListener(null);
    view2131493079 = null;

    this.target = null;
  }
}
