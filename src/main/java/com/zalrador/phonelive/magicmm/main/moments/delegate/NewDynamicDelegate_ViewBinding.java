/*
 * Binds NewDynamicDelegate's two views: the constructor looks up R.id.sv and R.id.srl in the
 * source view and assigns them to the target's package-visible fields, failing if either is absent
 * or of the wrong type. unbind nulls both fields and the target; a second call throws
 * IllegalStateException.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollView;
import com.zalrador.phonelive.magicmm.R;

public class NewDynamicDelegate_ViewBinding<T extends NewDynamicDelegate> implements Unbinder {
    protected T target;

    @UiThread
    public NewDynamicDelegate_ViewBinding(T target, View source) {
        this.target = target;

        target.mDiscreteScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mDiscreteScrollView'", DiscreteScrollView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDiscreteScrollView = null;
        target.mSrl = null;

        this.target = null;
    }
}
