/*
 * Reports a finished share by POSTing the moments and session ids to api/moments/share and parsing
 * the reply as an MmEntity of MomentsEntity items. When the list has at least one entry, it
 * updates ShareParamsHolder, broadcasts the moment id with its new share count, signals a coin
 * refresh and shows a toast with the reward from the first entry. A handler carries one pair of
 * ids and is created for a single plus() call.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;

import java.util.List;

public class ShareCountHandler {
    private String mMomentsId;
    private String mSessionId;

    private ShareCountHandler(String momentsId, String sessionId) {
        this.mMomentsId = momentsId;
        this.mSessionId = sessionId;
    }

    public static ShareCountHandler create(String momentsId, String sessionId) {
        return new ShareCountHandler(momentsId, sessionId);
    }

    public void plus() {
        RestClient.builder()
                .url("api/moments/share")
                .params("moments_id", mMomentsId)
                .params("session_id", mSessionId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MomentsEntity> momentsEntity
                                = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                        });

                        List<MomentsEntity> entityList = momentsEntity.getData();
                        // A null or empty data list leaves everything unchanged, with no event and
                        // no toast.
                        if (entityList != null && entityList.size() > 0) {
                            int share_count = entityList.get(0).getShare_count();
                            ShareParamsHolder.getInstance().setShareCount(1);
                            // The payload is the id and the count joined by a comma; moment 17
                            // with 5 shares gives "17,5".
                            String msg = String.format("%s,%s", mMomentsId, share_count);
                            RxBus.get().post("dynamic_share_success", msg);
                            /**
                             * 通知App更新魔币
                             */
                            RxBus.get().post("charge_success", "魔币更新");
                            // The reward shown is the first entry's getMagb() value inserted into
                            // the message.
                            ToastUtil.showShortToast(String.format("分享成功 奖励%s魔币", entityList.get(0).getMagb()));
                        }
                    }
                })
                .build()
                .post();
    }
}
