package com.zalrador.phonelive.magicmm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.zalrador.phonelive.magicmm.R;

/**
 * @项目名: MagicMM
 * @描述: TODO(Delegate的容器Activity: loads setRootDelegate() into the container delegate_container.
 * Delegates started from there are added over it; Back asks the top delegate first, then removes
 * it, and finishes when only the root is left.)
 */
public abstract class ProxyActivity extends AppCompatActivity {

    public abstract MagicDelegate setRootDelegate();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);
        // After a restart the fragment manager brings the delegates back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.delegate_container, setRootDelegate())
                    .commit();
        }
    }

    void startDelegate(BaseDelegate delegate) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.delegate_container, delegate)
                .addToBackStack(delegate.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        final FragmentManager manager = getSupportFragmentManager();
        final Fragment top = manager.findFragmentById(R.id.delegate_container);
        if (top instanceof BaseDelegate && ((BaseDelegate) top).onBackPressedSupport()) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }
}
