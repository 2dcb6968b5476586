/*
 * Lets the user pick a birthday in a year-month-day wheel dialog and sends it to the
 * profile-update endpoint. showDateSelection opens the picker set to today. Confirming a date
 * formats it as yyyy-MM-dd and posts it. On success a toast is shown and the optional listener
 * gets the same string. Server errors go to LoginUntil.Logoff first, and transport failures show a
 * generic failure toast.
 */
package com.zalrador.phonelive.magicmm.main.mine.hanlder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UploadBirthdayHandler {

    private final Context CONTEXT;
    private final String SESSION_ID;
    /**
     * Optional and null-checked before use, so the update works without a listener.
     */
    private BirthdayChangeSuccessListener mListener;

    private UploadBirthdayHandler(Context context, String sessionId) {
        this.CONTEXT = context;
        this.SESSION_ID = sessionId;
    }

    public static UploadBirthdayHandler create(Context context, String sessionId) {
        return new UploadBirthdayHandler(context, sessionId);
    }


    public void showDateSelection() {
        // Runs only when the user confirms a date, not on cancel or outside taps.
        TimePickerView pvTime = new TimePickerView.Builder(CONTEXT, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                updateBirthday(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(16)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .isCenterLabel(false)
                .build();

        // 默认设置为当前时间
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats in the default time zone. For example, a Date for 5 March 1990 becomes "1990-03-05",
     * and a new formatter is made on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void updateBirthday(final String birthday) {
        RestClient.builder()
                .url("api/person/user/update")
                .loader(CONTEXT)
                .params("session_id", SESSION_ID)
                .params("nick_name", "")
                .params("gender", -1)
                .params("signature", "")
                .params("profession", "")
                .params("label", "")
                .params("birthday", birthday)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast(CONTEXT.getString(R.string.modified_success));
                        if (mListener != null) {
                            // The listener receives the exact string that was sent, not a value
                            // read back from the response.
                            mListener.changeBirthdaySuccess(birthday);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The server message is shown only when LoginUntil.Logoff returns false
                        // for this code.
                        if (!LoginUntil.Logoff(CONTEXT, code, msg)) {
                            ToastUtil.showShortToast(msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast(CONTEXT.getString(R.string.modified_failure));
                    }
                })
                .build()
                .post();
    }

    /**
     * Returns this, so it can be chained after create before showDateSelection.
     */
    public UploadBirthdayHandler setBirthdayChangeSuccessListener(BirthdayChangeSuccessListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface BirthdayChangeSuccessListener {
        void changeBirthdaySuccess(String birthday);
    }
}
