/*
 * Keeps a recent-search history as a JSON list of SearchEntity objects under the "LocalHistory"
 * key of MagicPreference, converted with Gson. Each method reads the whole list, changes it in
 * memory and writes it all back, so nothing is held between calls. Entries are matched by the
 * keyword of their first Content item, and an empty stored string reads as an empty history in
 * every reader.
 */
package com.zalrador.phonelive.magicmm.main.home.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrador.phonelive.magiccore.util.storage.MagicPreference;
import com.zalrador.phonelive.magicmm.main.home.entity.SearchEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LocalSearchHistoryUtil {
    /**
     * 保存搜索历史到SharedPreferences
     *
     * @param bean SearchEntity
     */
    public static boolean saveHistoryInfoToSP(SearchEntity bean) {
        // Returns true only when a new entry is added; a null bean, or a keyword already stored
        // (which is just moved to the front), gives false.
        boolean isSuccess = false;
        if (bean == null) {
        } else {
            //取出所有数据
            String localHistoryInfo = MagicPreference.getCustomAppProfile("LocalHistory");
            LinkedList<SearchEntity> hasHistoryInfoList = null;

            Gson gson = new Gson();
            if (!TextUtils.isEmpty(localHistoryInfo)) {
                //localhost中有数据
                hasHistoryInfoList = gson.fromJson(localHistoryInfo, new TypeToken<LinkedList<SearchEntity>>() {
                }.getType());
            }
            // Covers both an empty stored string and JSON that parses to null, so the list is
            // never null below.
            if (hasHistoryInfoList == null) {
                //数据为空
                hasHistoryInfoList = new LinkedList<>();
            }

            //保存到list以及localhost中
            int location = -1;
            // The scan does not stop at a match, so with repeated keywords location ends at the
            // last one. Entries with a missing or empty first keyword never match, nor does a bean
            // without one.
            for (int i = 0; i < hasHistoryInfoList.size(); i++) {
                SearchEntity info = hasHistoryInfoList.get(i);
                if (bean.getContent() != null
                        && bean.getContent().size() > 0
                        && !TextUtils.isEmpty(bean.getContent().get(0).getKeyword())
                        && info.getContent() != null
                        && info.getContent().size() > 0
                        && !TextUtils.isEmpty(info.getContent().get(0).getKeyword())
                        && bean.getContent().get(0).getKeyword().equals(info.getContent().get(0).getKeyword())) {
                    location = i;
                }
            }
            // A match is moved to the front and the stored copy is kept, so bean itself is not
            // saved; a new keyword goes in at the front. Example: history [a, b, c] with keyword c
            // gives [c, a, b].
            if (location != -1) {
                SearchEntity dataBean = hasHistoryInfoList.remove(location);
                hasHistoryInfoList.addFirst(dataBean);
            } else {
                hasHistoryInfoList.addFirst(bean);
                isSuccess = true;
            }
            // Drops entries past index 19; since one call adds at most one entry, a full list of
            // 20 grows to 21 here and the last, oldest entry is removed.
            if (hasHistoryInfoList.size() > 20) {
                for (int i = 20; i < hasHistoryInfoList.size(); i++) {
                    hasHistoryInfoList.remove(i);
                }
            }
            localHistoryInfo = gson.toJson(hasHistoryInfoList);
            MagicPreference.addCustomAppProfile("LocalHistory", localHistoryInfo);
        }
        return isSuccess;
    }

    /**
     * Uses the same keyword matching as the save method; returns true only when a match was
     * removed and the list rewritten, while a null bean or no match leaves storage untouched.
     */
    public static boolean removeSingleHistoryInfoFromSP(SearchEntity bean) {
        boolean isSuccess = false;
        if (bean == null) {
        } else {
            //取出所有数据
            String localHistoryInfo = MagicPreference.getCustomAppProfile("LocalHistory");
            LinkedList<SearchEntity> hasHistoryInfoList = null;

            Gson gson = new Gson();
            if (!TextUtils.isEmpty(localHistoryInfo)) {
                //localhost中有数据
                hasHistoryInfoList = gson.fromJson(localHistoryInfo, new TypeToken<LinkedList<SearchEntity>>() {
                }.getType());
            }
            if (hasHistoryInfoList == null) {
                //数据为空
                hasHistoryInfoList = new LinkedList<>();
            }

            //查找对应记录并从list以及localhost中删除
            int location = -1;
            // As in save, the last match wins, so one call removes only one copy of a repeated
            // keyword.
            for (int i = 0; i < hasHistoryInfoList.size(); i++) {
                SearchEntity info = hasHistoryInfoList.get(i);
                if (bean.getContent() != null
                        && bean.getContent().size() > 0
                        && !TextUtils.isEmpty(bean.getContent().get(0).getKeyword())
                        && info.getContent() != null
                        && info.getContent().size() > 0
                        && !TextUtils.isEmpty(info.getContent().get(0).getKeyword())
                        && bean.getContent().get(0).getKeyword().equals(info.getContent().get(0).getKeyword())) {
                    location = i;
                }
            }
            if (location != -1) {
                hasHistoryInfoList.remove(location);
                localHistoryInfo = gson.toJson(hasHistoryInfoList);
                MagicPreference.addCustomAppProfile("LocalHistory", localHistoryInfo);
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    /**
     * 到出搜索历史
     *
     * @return List<SearchEntity>
     */
    public static List<SearchEntity> getHistoryInfoFromSP() {
        // Parsed as a List rather than a LinkedList; returns an empty ArrayList instead of null
        // when nothing is stored, so callers can iterate the result directly.
        String localHistoryInfo = MagicPreference.getCustomAppProfile("LocalHistory");
        List<SearchEntity> hasHistoryInfoList = null;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(localHistoryInfo)) {
            //localhost中有数据
            hasHistoryInfoList = gson.fromJson(localHistoryInfo, new TypeToken<List<SearchEntity>>() {
            }.getType());
        }
        if (hasHistoryInfoList == null) {
            //数据为空
            hasHistoryInfoList = new ArrayList<>();
        }
        return hasHistoryInfoList;
    }


    /**
     * 清理本地搜索历史
     */
    public static void clearHistoryInfo() {
        // Writes an empty string rather than removing the key; every reader above treats that as
        // no history.
        MagicPreference.addCustomAppProfile("LocalHistory", "");
    }
}
