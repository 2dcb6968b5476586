/*
 * Collects user feedback as up to five checkbox categories plus free text and an optional phone
 * number, then sends it through the user API and closes on success. Checkbox changes keep pointMap
 * in sync through onCheckedChanged and getFaultPoint. Pressing submit runs verify, which fills
 * question and tel, and only then submit, which joins the checked tags with getPointData. netType
 * is filled separately from network events and is sent along with the device model, system version
 * and local IP.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.event.NetConnectEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.LineEditText;

import java.util.HashMap;

import rx.Subscriber;

import z.ld.utils.utils.PhoneUtils;
import z.ld.utils.utils.ToastUtils;

/**
 * @describe  反馈
 */

public class MineFeedBackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * Each box stands for one feedback category, and its tag is fixed in onCheckedChanged: "1" for
     * checkbox1 up to "5" for checkbox5.
     */
    private CheckBox mCheckbox1 , mCheckbox2 ,mCheckbox3 ,mCheckbox4 ,mCheckbox5;
    private EditText mEdtQuestion ;
    private LineEditText mEdtTel ;
    private TextView mTvSubmit ;

    /**
     * Set by verify on each submit press and read by submit right after, so submit relies on
     * verify having run first.
     */
    private String question ;
    private String tel ;

    /**
     * Used as a set of checked tags. Key and value are the same string, so checking a box again
     * still leaves one entry.
     */
    private HashMap<String,String> pointMap = new HashMap<>();
    private UserInfoPresenter presenter;
    /**
     * Stays null until a connected NetConnectEvent reaches onEventMainThread. "0" means WiFi and
     * "1" means any other connected type.
     */
    private String netType;

    public static void launch(Context context){
        Intent intent =new Intent(context , MineFeedBackActivity.class);
        context.startActivity(intent);
   }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("反馈");
        initViews();
        initOnClick();
    }

    public void initViews(){
        mCheckbox1 = (CheckBox)findViewById(R.id.checkbox1);
        mCheckbox2 = (CheckBox)findViewById(R.id.checkbox2);
        mCheckbox3 = (CheckBox)findViewById(R.id.checkbox3);
        mCheckbox4 = (CheckBox)findViewById(R.id.checkbox4);
        mCheckbox5 = (CheckBox)findViewById(R.id.checkbox5);
        mEdtQuestion = (EditText)findViewById(R.id.edt_question);
        mEdtTel = (LineEditText)findViewById(R.id.edt_tel);
        mTvSubmit = (TextView)findViewById(R.id.tv_submit);
        presenter = new UserInfoPresenter(getActivity(),null);
    }

    public void initOnClick(){
        mCheckbox1.setOnCheckedChangeListener(this);
        mCheckbox2.setOnCheckedChangeListener(this);
        mCheckbox3.setOnCheckedChangeListener(this);
        mCheckbox4.setOnCheckedChangeListener(this);
        mCheckbox5.setOnCheckedChangeListener(this);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify()){
                    submit();
                }
            }
        });
    }

    /**
     * Feedback passes if at least one box is checked or the question text is non-blank. Only when
     * both are empty is the error tip shown and false returned.
     */
    private boolean verify(){
        question = mEdtQuestion.getText().toString().trim();
        // A blank or whitespace-only phone field falls back to the user name from the stored user
        // bean.
        tel = TextUtils.isEmpty(mEdtTel.getText().toString().trim())
                ? MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserName() : mEdtTel.getText().toString().trim();
        if (pointMap.size() <= 0 && TextUtils.isEmpty(question)) {
            showErrorTip("您未反馈任何内容");
            return false;
        }
        return true;
    }

    /**
     * An error shows the throwable's message as a tip and leaves the screen open. A success value
     * shows a toast and finishes the activity.
     */
    public void submit(){
        presenter.getUserApi().feedBack("2",question,tel,getPointData(),
                PhoneUtils.getSystemModel().trim(),PhoneUtils.getSystemVersion(),
                PhoneUtils.getLocalIpAddress(),netType)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        showErrorTip(e.getMessage());
                    }
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showshort(getActivity(),"提交反馈成功");
                        finish();
                    }
                });
    }

    /**
     * Joins the checked tags with commas, or returns an empty string if none are checked. With
     * boxes 1 and 3 checked, the buffer becomes "1,3," and the trailing comma is cut, giving
     * "1,3". HashMap values have no fixed order, so "3,1" is possible too.
     */
    private String getPointData (){
        String dataString = "";
        if (pointMap.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String value : pointMap.values()) {
                sb.append(value).append(",");
            }
            dataString = sb.substring(0, sb.length() - 1);
        }
        return dataString;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any view id other than the five boxes is ignored.
        switch (buttonView.getId()) {
            case R.id.checkbox1:
                getFaultPoint(isChecked, "1");
                break;
            case R.id.checkbox2:
                getFaultPoint(isChecked, "2");
                break;
            case R.id.checkbox3:
                getFaultPoint(isChecked, "3");
                break;
            case R.id.checkbox4:
                getFaultPoint(isChecked, "4");
                break;
            case R.id.checkbox5:
                getFaultPoint(isChecked, "5");
                break;
        }
    }

    /**
     * Adds the tag when checked and drops it when unchecked. Unchecking a tag that is not stored
     * changes nothing.
     */
    private void getFaultPoint(boolean isChecked ,String tag){
        if (isChecked){
            pointMap.put(tag, tag);
        }else{
            if (pointMap.containsKey(tag)){
                pointMap.remove(tag);
            }
        }
    }

    public void onEventMainThread(NetConnectEvent event) {
        if (event.isNet()) {
            // Events with isNet false leave the previous netType in place.
            netType = event.getType().toString().equals("WIFI") ? "0" : "1";
        }
    }
}
