/*
 * Binds HierarchyDelegate's title, tab layout and pager fields to the views in its layout, and
 * routes clicks on the back icon to clickBack. The constructor does the lookups, and the required
 * lookups throw if an id is absent or its view has the wrong type. unbind reverses every binding
 * and may run only once.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class HierarchyDelegate_ViewBinding<T extends HierarchyDelegate> implements Unbinder {
  protected T target;

  private View clickBackView;

  @UiThread
  public HierarchyDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mTitle'", AppCompatTextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.delegate_hierarchy_tab_layout, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.delegate_hierarchy_vp, "field 'mVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "method 'clickBack'");
    clickBackView = view;
    // The debouncing listener drops rapid repeat taps, so clickBack is not run twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTab = null;
    target.mVp = null;

    // Removing the listener means the back view no longer holds a reference to the delegate after
    // unbinding.
    clickBackView.setOnClickListener(null);
    clickBackView = null;

    this.target = null;
  }
}
