/*
 * Keeps the VIP end time and type stored in AccountManager in step with the server. updateVip
 * posts the session id to the member detail endpoint and hands a successful reply to setVipData,
 * which parses it and writes the values. No failure or error handler is attached, so a failed
 * request leaves the stored values as they were.
 */
package com.zalrador.phonelive.magicmm.base.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VipUserEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.List;

public class VipUtil {

    public static void updateVip() {
        RestClient.builder()
                .url("api/person/member/detail")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        setVipData(response);
                    }
                })
                .build()
                .post();
    }

    public static void setVipData(String response) {
        MmEntity<VipUserEntity> vipUserEntityMmEntity = JSON.parseObject(response, new
                TypeReference<MmEntity<VipUserEntity>>() {
                });
        List<VipUserEntity> data = vipUserEntityMmEntity.getData();
        // A missing or empty record list clears the time to an empty string and sets the type to
        // -1.
        if (data == null || data.size() <= 0) {
            AccountManager.setVipTime("");
            AccountManager.setVipType(-1);
        } else {
            String endTime = data.get(0).getEnd_time();
            // Only the first record counts. An end_time of 19 characters is stored as its first
            // 10, and the type is stored with it; an end_time of 10 characters or fewer leaves
            // both stored values unchanged.
            if (endTime.length() > 10) {
                String s = endTime.substring(0, 10);
                AccountManager.setVipTime(s);
                AccountManager.setVipType(data.get(0).getMember_type());
            }
        }
    }
}
