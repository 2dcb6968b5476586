/*
 * Replacement of RxPermissions (RxJava 1 flavour), written from the callers: request(perms...)
 * gives an Observable that emits one Boolean, true only if every permission is granted, then
 * completes. Permissions already granted answer at once; otherwise Android is asked through a
 * small headless fragment added to the activity, whose permission result is the answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions.RequestFragment";
    private static final int REQUEST_CODE = 0x2a1;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        if (Build.VERSION.SDK_INT < 23) {
            // Before runtime permissions, what the manifest did not grant cannot be asked for.
            return Observable.just(false);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.subject = subject;
        FragmentManager manager = mActivity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        return subject;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions when created and answers the subject with the result.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PublishSubject<Boolean> subject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || subject == null) {
                // Recreated by the system without its request: nothing to answer.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PublishSubject<Boolean> answer = subject;
            subject = null;
            remove();
            answer.onNext(granted);
            answer.onCompleted();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
