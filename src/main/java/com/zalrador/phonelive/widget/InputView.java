/*
 * Horizontal input bar that inflates a layout holding an EditText and a send TextView, and passes
 * the typed text to an Input callback on send. It also wraps the soft keyboard, focus, the length
 * limit and clearing for callers. The send view is enabled only while the field has text. Presses
 * are throttled by DoubleClickUtils, and blank text or a missing callback shows a toast instead of
 * sending. The field is not cleared after sending; callers use clear for that.
 */
package com.zalrador.phonelive.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;

/**
 * 输入框
 */

public class InputView extends LinearLayout {

    private EditText mEditText;
    private TextView mSendView;
    /**
     * Receiver of sent text; it stays null until setInput is called.
     */
    private Input input;


    public void setInput(Input input) {
        this.input = input;
    }

    public InputView(Context context) {
        super(context);
        init();
    }


    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        // Inflated without a root so that addView can supply the MATCH_PARENT width and
        // WRAP_CONTENT height params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_input, null);
        mSendView = (TextView) view.findViewById(R.id.tv_send);
        mEditText = (EditText) view.findViewById(R.id.edt_input);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    String content = mEditText.getText().toString();
                    // A missing callback also falls into the else branch and shows the same toast
                    // as whitespace-only text.
                    if (input != null && content.trim().length() != 0) {
                        input.onSend(content);
                    } else {
                        ToastUtils.showshort(getContext(), "不能输入全空格哦");
                    }
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text still enables the button; the trim check in the click
                // handler is what rejects it.
                if (TextUtils.isEmpty(s.toString())) {
                    mSendView.setEnabled(false);
                } else {
                    mSendView.setEnabled(true);
                }
            }
        });

    }

    public void hidSoftKeyBoard() {
        // Asks the input method service to hide the keyboard for the window that holds the field.
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void clear() {
        mEditText.setText("");
    }

    /**
     * 设置输入框是否获得焦点
     *
     * @param isFocus boolean
     */
    public void setInputFocus(boolean isFocus) {
        // When isFocus is false the field is made unfocusable and nothing more is done. Otherwise
        // it takes focus and asks for the soft keyboard.
        mEditText.setFocusable(isFocus);
        if (!isFocus) {
            return;
        }
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mEditText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, 0);
    }

    /**
     * 设置输入框输入的长度
     *
     * @param length int
     */
    public void setLength(int length){
        // Replaces every filter on the field with a single length limit, and also sets the fixed
        // hint text.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        String mHint = "写下你的评论";
        mEditText.setHint(mHint);
    }

    /**
     * 获取输入框
     *
     * @return EditText
     */
    public EditText getEditText(){
        // Exposes the field itself, so callers can change its text or add listeners alongside the
        // ones init set up.
        return mEditText;
    }

    public interface Input {
        void onSend(String msg);
    }
}
