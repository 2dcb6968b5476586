/*
 * Edits one text value, either a name or a personal introduction, and returns it to the caller
 * through setResult under the key content. The caller's code picks the mode: initEditText sets a
 * length filter, title, hint and mLimit. In introduction mode it also sets a counter of remaining
 * characters, which a TextWatcher keeps updated. The submit button rejects empty text, text
 * shorter than 2 characters, and text containing a space or either apostrophe form; it shows a tip
 * instead of finishing.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.widget.LineEditText;

public class InputContentActivity extends BaseActivity {

    private LineEditText mEdtContent;
    private TextView mTvSubmit;
    private TextView mTvLength;

    /**
     * Request code passed to launch. It also selects the mode in initEditText and in the
     * TextWatcher.
     */
    private int mCode;
    private String mContent = "";
    private String mHint;
    /**
     * Maximum length for the current mode: 8 for names, 30 for introductions, and 0 for any other
     * code.
     */
    private int mLimit;
    // 字数限制
    private int length;

    public static void launch(Activity from, int code, String content) {
        Intent intent = new Intent(from, InputContentActivity.class);
        intent.putExtra("Content", content);
        intent.putExtra("code", code);
        // code is both the request code and the mode selector; only MINE_NIKENAME and
        // MINE_INTRODUCTION configure the field.
        from.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowLoadView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
    }


    public void initViews() {
        mEdtContent = (LineEditText) findViewById(R.id.edt_content);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvLength = (TextView) findViewById(R.id.tv_length);
    }

    private void initData() {
        // getExtras is not null here because launch always adds extras; started without any
        // extras, this line would throw a NullPointerException.
        mCode = getIntent().getExtras().getInt("code");
        mContent = getIntent().getStringExtra("Content");
        // mContent must be set before this call, because the introduction branch sizes its counter
        // from it.
        initEditText(mCode);
        if (!TextUtils.isEmpty(mContent)) {
            // The length filter is already set, so setText cuts longer text to the limit; mContent
            // is trimmed to match so the cursor index fits. A 12-character name with limit 8 is
            // shown as 8 characters, with the cursor at 8. For an unknown code mLimit is 0, so the
            // cursor goes to 0.
            mEdtContent.setText(mContent);
            if (mContent.length() > mLimit) {
                mContent = mContent.substring(0, mLimit);
            }
            mEdtContent.setSelection(mContent.length());
        }
    }

    private void initEditText(int code) {
        switch (code) {
            case Constants.MINE_NIKENAME:
                mEdtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                mLimit = 8;
                setBarTitle("姓名");
                mHint = "请输入姓名";
                mEdtContent.setHint(mHint);
                mEdtContent.setSingleLine();
                break;

            case Constants.MINE_INTRODUCTION:
                mEdtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                setBarTitle("个性介绍");
                mHint = "请输入个性介绍";
                mEdtContent.setHint(mHint);
                mEdtContent.setHeight((int) getResources().getDimension(R.dimen.dimen_60));
                mLimit = 30;
                length = 30;
                if (TextUtils.isEmpty(mContent)) {
                    mTvLength.setText(length + "");
                } else {
                    // The counter starts at the limit minus the initial length, so 12 starting
                    // characters show 18.
                    mTvLength.setText((length - mContent.length()) + "");
                }
                break;
        }
    }

    private void initOnClickListener() {
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = mEdtContent.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    showErrorTip(mHint);
                } else if (str.length() < 2) {
                    // Exactly two characters is accepted. Only a length of 1 fails here, since
                    // empty text is caught by the hint check above.
                    showErrorTip("输入的字符必须大于2");
                } else if (str.contains(" ") || str.contains("'") || str.contains("’")) {
                    showErrorTip("不能输入空格和 ' ");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", str);
                    // The caller receives the text under the key content in onActivityResult, with
                    // the request code it passed to launch.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name mode has no counter, so nothing changes. Other modes show length minus the
                // current text length, so 7 typed characters out of 30 show 23.
                if (mCode == Constants.MINE_NIKENAME) {
                    return;
                } else {
                    int i = length - s.length();
                    mTvLength.setText(i + "");
                }
            }
        });
    }
}
