/*
 * Connects HomeDelegate to its layout. The constructor looks up the refresh layout and scroll view
 * by id into the fragment's fields, then attaches debounced click listeners that call the search
 * handler and the four "all" handlers. Each clicked view is kept in its own field so unbind can
 * detach its listener later. Lookups use findRequiredView, so a missing id fails at bind time
 * instead of leaving a null.
 */
package com.zalrador.phonelive.magicmm.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class HomeDelegate_ViewBinding<T extends HomeDelegate> implements Unbinder {
  protected T target;

  private View view2131493489;

  private View view2131493487;

  private View view2131493502;

  private View view2131493498;

  private View view2131493485;

  @UiThread
  public HomeDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    View view = Utils.findRequiredView(source, R.id.home_iv_search, "method 'clickIvSearch'");
    view2131493489 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIvSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_daily_tv_all, "method 'clickDailyAll'");
    view2131493487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDailyAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_star_tv_all, "method 'clickStarAll'");
    view2131493502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStarAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sale_tv_all, "method 'clickSaleAll'");
    view2131493498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaleAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_category_tv_all, "method 'clickCategoryAll'");
    view2131493485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mNestedScrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound fragment.
    view2131493489.setOnClickListener(null);
    view2131493489 = null;
    view2131493487.setOnClickListener(null);
    view2131493487 = null;
    view2131493502.setOnClickListener(null);
    view2131493502 = null;
    view2131493498.setOnClickListener(null);
    view2131493498 = null;
    view2131493485.setOnClickListener(null);
    view2131493485 = null;

    this.target = null;
  }
}
