/*
 * Turns a month of sign-in records into calendar cells. Each cell keeps its record's signed flag
 * and date and gets a day number from its list index. It is flagged today when its date equals the
 * current time string, future when TimeUtil.isOneBigger reports it later, and otherwise neither.
 */
package com.zalrador.phonelive.magicmm.coin.converter;

import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.coin.entity.CoinDayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 月签到数据转换
 */

public class CoinSignConverter {
    public static List<CoinDayEntity> getDataList(List<CoinDayEntity> dateList) {
        String curTime = TimeUtil.getCurTime();
        List<CoinDayEntity> coinDay = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            String sign_date = dateList.get(i).getSign_date();
            CoinDayEntity day = new CoinDayEntity();
            day.setSigned(dateList.get(i).isSigned());
            // Index plus one, so the input must start at day 1 with one record per day in order.
            day.setDay(i + 1);
            if (curTime.equals(sign_date)) {
                day.setToday(true);
            } else if (TimeUtil.isOneBigger(sign_date, curTime)) {
                day.setFuture(true);
            }
            day.setSign_date(sign_date);
            coinDay.add(day);
        }

        return coinDay;
    }
}
