/*
 * Feedback dialog with a title, a description, five choice buttons and a free-text field. onCreate
 * sets the layout and looks up the views, setShowTipContent fills the texts and returns the dialog
 * for chaining, and getContent joins the picked options into one comma-separated string. The views
 * exist only after onCreate, so setShowTipContent and getContent need the dialog to have been
 * created, for example by showing it, first.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;

public class FeedbackDialog extends AppCompatDialog {

    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvDes;
    private AppCompatTextView mTvSubmit;
    private RadioButton mRb1;
    private RadioButton mRb2;
    private RadioButton mRb3;
    private RadioButton mRb4;
    private RadioButton mRb5;
    private AppCompatEditText mEt6;

    public FeedbackDialog(Context context) {
        super(context, R.style.payDialog);
        // Unlike the pay dialogs, the window uses initDialogGravity rather than the bottom
        // variant.
        DialogInitWindowUtil.initDialogGravity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        findView();
    }

    private void findView() {
        mTvTitle = findViewById(R.id.dialog_feedback_tv_title);
        mTvDes = findViewById(R.id.dialog_feedback_tv_des);
        mTvSubmit = findViewById(R.id.dialog_feedback_tv_submit);
        mRb1 = findViewById(R.id.dialog_feedback_rb_1);
        mRb2 = findViewById(R.id.dialog_feedback_rb_2);
        mRb3 = findViewById(R.id.dialog_feedback_rb_3);
        mRb4 = findViewById(R.id.dialog_feedback_rb_4);
        mRb5 = findViewById(R.id.dialog_feedback_rb_5);
        mEt6 = findViewById(R.id.dialog_feedback_et_6);

    }

    /**
     * Only options 1 to 4 get text here; option 5 keeps the label from the layout.
     */
    public FeedbackDialog setShowTipContent(String title,
                                            String des,
                                            String rb1Des,
                                            String rb2Des,
                                            String rb3Des,
                                            String rb4Des) {
        mTvTitle.setText(title);
        mTvDes.setText(des);
        mRb1.setText(rb1Des);
        mRb2.setText(rb2Des);
        mRb3.setText(rb3Des);
        mRb4.setText(rb4Des);
        return this;

    }

    public AppCompatTextView getTvSubmit() {
        return mTvSubmit;
    }

    public String getContent() {
        // Example: options 1 and 3 checked with labels "Slow" and "Ads", and option 5 checked with
        // "crash" typed, gives "Slow,Ads,crash"; nothing checked gives "".
        String content = "";
        if (mRb1.isChecked())
            content = mRb1.getText().toString().trim();
        if (mRb2.isChecked()) {
            String c2 = mRb2.getText().toString().trim();
            // An empty content means nothing has been added yet, so a blank label before any text
            // is dropped, while a blank one after some text still adds a comma.
            if (TextUtils.isEmpty(content)) content = c2;
            else content = String.format("%s,%s", content, c2);
        }
        if (mRb3.isChecked()) {
            String c3 = mRb3.getText().toString().trim();
            if (TextUtils.isEmpty(content)) content = c3;
            else content = String.format("%s,%s", content, c3);
        }
        if (mRb4.isChecked()) {
            String c4 = mRb4.getText().toString().trim();
            if (TextUtils.isEmpty(content)) content = c4;
            else content = String.format("%s,%s", content, c4);
        }
        if (mRb5.isChecked()) {
            // Option 5 contributes the typed field text, not its own label, so an empty field
            // after earlier picks yields a trailing comma, as in "Slow,".
            String c5 = mEt6.getText().toString().trim();
            if (TextUtils.isEmpty(content)) content = c5;
            else content = String.format("%s,%s", content, c5);
        }
        return content;
    }
}
