/*
 * Single callback that hands over a UserBean through onMaster.
 */
package com.zalrador.phonelive.callback;

import com.zalrador.phonelive.bean.UserBean;

public interface MasterCallBack {
    void onMaster(UserBean userBean);
}
