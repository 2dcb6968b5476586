/*
 * Connects MineDelegate's views and clicks. The constructor finds each required view in the source
 * view, assigns the two view fields directly on the target, and gives each clickable view a
 * DebouncingOnClickListener that calls the matching target method. Each clickable view is also
 * kept in a field so unbind can later remove its listener. unbind clears the target's fields,
 * removes every listener and drops the target; a second call throws IllegalStateException. One
 * view is bound to two target methods, and its listener calls both in order.
 */
package com.zalrador.phonelive.magicmm.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class MineDelegate_ViewBinding<T extends MineDelegate> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each view field holds one clickable view found in the constructor. It is kept only so unbind
   * can remove that view's listener and release the reference.
   */
  private View view2131493143;

  private View view2131493146;

  private View view2131493150;

  private View view2131493148;

  private View view2131493155;

  private View view2131493153;

  private View view2131493151;

  private View view2131493147;

  private View view2131493144;

  private View view2131493149;

  private View view2131493163;

  private View view2131493140;

  private View view2131493142;

  private View view2131493152;

  private View view2131493154;

  @UiThread
  public MineDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup, so each found view is copied into its own field before the next
    // lookup overwrites this local.
    View view;
    // Both fields are assigned directly on the target, which is why MineDelegate cannot declare
    // them private.
    target.mView = Utils.findRequiredViewAsType(source, R.id.delegate_mine_ll_container, "field 'mView'", LinearLayoutCompat.class);
    target.mIvRed = Utils.findRequiredViewAsType(source, R.id.delegate_mine_iv_follow_count_red, "field 'mIvRed'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_bought_study_container, "method 'clickLlBoughtStudyContainer'");
    view2131493143 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLlBoughtStudyContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_dynamic_container, "method 'clickLlDynamicContainer'");
    view2131493146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLlDynamicContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_msg_container, "method 'clickLlMsgContainer'");
    view2131493150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLlMsgContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_like_container, "method 'clickLlLikeContainer'");
    view2131493148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLlLikeContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_rl_md_container, "method 'clickMdContainer'");
    view2131493155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMdContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_vip_container, "method 'clickVipContainer'");
    view2131493153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVipContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_my_follow_container, "method 'clickMyFollow'");
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_follow_container, "method 'clickFollow'");
    view2131493147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_charge, "method 'clickCharge'");
    view2131493144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCharge();
      }
    });
    // This view carries both clickMbCharge and clickMT; its listener calls them in that order on
    // each click.
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_mb_charge, "method 'clickMbCharge' and method 'clickMT'");
    view2131493149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMbCharge();
        target.clickMT();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_tv_name, "method 'clickName'");
    view2131493163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_civ_head, "method 'clickHead'");
    view2131493140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_iv_invite, "method 'clickInvite'");
    view2131493142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_ll_set_up, "method 'clickLogin'");
    view2131493152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_mine_rl_mb_container, "method 'clickMb'");
    view2131493154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local once; a null value means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the views be released while the delegate object lives
    // on.
    target.mView = null;
    target.mIvRed = null;

    // Each listener is removed before its field is cleared, so the views can no longer call into
    // the target after unbinding.
    view2131493143.setOnClickListener(null);
    view2131493143 = null;
    view2131493146.setOnClickListener(null);
    view2131493146 = null;
    view2131493150.setOnClickListener(null);
    view2131493150 = null;
    view2131493148.setOnClickListener(null);
    view2131493148 = null;
    view2131493155.setOnClickListener(null);
    view2131493155 = null;
    view2131493153.setOnClickListener(null);
    view2131493153 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493147.setOnClickListener(null);
    view2131493147 = null;
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
    view2131493149.setOnClickListener(null);
    view2131493149 = null;
    view2131493163.setOnClickListener(null);
    view2131493163 = null;
    view2131493140.setOnClickListener(null);
    view2131493140 = null;
    view2131493142.setOnClickListener(null);
    view2131493142 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;
    view2131493154.setOnClickListener(null);
    view2131493154 = null;

    // Cleared last, so any later unbind call hits the null check above and throws.
    this.target = null;
  }
}
