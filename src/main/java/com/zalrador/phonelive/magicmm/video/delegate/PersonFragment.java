package com.zalrador.phonelive.magicmm.video.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrador.phonelive.magicmm.R;

/**
 * 个人主页页: the second page of FullScrVideoActivity. It only holds the user home page layout;
 * FullScrVideoActivity fills its view through UserHomeHandler when the page is shown.
 */
public class PersonFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delegate_user_home_page, container, false);
    }
}
