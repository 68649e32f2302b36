/*
 * Keeps a newest-first list of logged-in SessionInfo records as one Gson JSON string under
 * Constants.USER_ACCOUNT_LIST_KEY in PrefsStore. Every public method first rereads that string
 * through loadAccountList, which returns an empty list in place of null when the stored value is
 * missing, empty or not valid JSON. saveAccount and saveAccountList write the whole list back, and
 * the two lookups scan it in order and return the first match or null. The static accountCache is
 * overwritten by each read and shared by all callers, so it only holds the list from the most
 * recent call.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.content.Context;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.CacheHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountListStore {

    private byte seed = 34;

    /**
     * 保存登录的账号信息
     * @param loginAccountInfo 需要保存的用户登录信息
     */
    public static void saveAccount(Context context , SessionInfo loginAccountInfo){
        // The list is reread before the change, so the value written below is what is stored now
        // plus this login, not an older copy held in memory.
        accountCache= loadAccountList(context);
        if (accountCache!=null){
            //能获取历史登录的账号
            if (accountCache.size()>0){

                //当存在时更新位置,不存在时添加在第一位
                for (int i = 0; i < accountCache.size(); i++) {
                    SessionInfo savedAccountInfo =  accountCache.get(i);
                    // Entries are matched on the session key, the same field findAccountByUid
                    // searches.
                    if (savedAccountInfo.getSessionKey().equals(loginAccountInfo.getSessionKey())){
                        accountCache.remove(i);
                    }
                }
                // Inserting at index 0 keeps the list newest first; for example, stored [A, B] and
                // a new login of B removes B at i=1 and gives [B, A].
                accountCache.add(0,loginAccountInfo);
            }else {
                // On an empty list add and add(0, ...) give the same one-element result.
                accountCache.add(loginAccountInfo);
            }
        }
        // The whole list is serialized again and replaces the previous stored value.
        PrefsStore.put(context, Constants.USER_ACCOUNT_LIST_KEY, new Gson().toJson(accountCache));
    }

    // 缓存账号信息
    private static List<SessionInfo> accountCache;

    /**
     * 根据 key 查找账号信息
     * @param key
     */
    public static SessionInfo findAccountByKey(Context context , String key){
        // Each call rereads storage, so changes saved through the other methods here are seen at
        // once.
        accountCache = loadAccountList(context);
        if (accountCache !=null && accountCache.size() >0) {
            for (int i = 0; i < accountCache.size(); i++) {
               // This matches on getAccountName(), while findAccountByUid matches on getSessionKey().
               if (accountCache.get(i).getAccountName().equals(key)){
                return accountCache.get(i);
               }
            }
        }
        return null;
    }


    /**
     * 根据 uid 查找账号信息
     * @param uid
     */
    public static SessionInfo findAccountByUid(Context context , String uid){
        accountCache = loadAccountList(context);
        if (accountCache !=null && accountCache.size() >0){
            for (int i = 0; i < accountCache.size(); i++) {
                // A uid equal to the session key that saveAccount stored finds that entry.
                if (accountCache.get(i).getSessionKey().equals(uid)){
                    return accountCache.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 获取本地缓存历史登录的账号
     */
    public static List<SessionInfo> loadAccountList(Context context){
        List<SessionInfo> infos = null;
        try {
            Gson gson = new Gson();
            // The "" default makes an absent preference read as an empty string, and Gson returns
            // null for empty input, which is handled below.
            String json = (String) PrefsStore.get(context, com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.Constants.USER_ACCOUNT_LIST_KEY, "");
            AppLogger.info("xcauigetSelectBean: 读取数据 json " + (json == null ? 0 : json.length()));
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SessionInfo objects rather than generic maps.
            Type type = new TypeToken<List<SessionInfo>>(){}.getType();
            infos = gson.fromJson(json, type);
        }catch (JsonSyntaxException e){
            // Malformed JSON is only printed and then treated as having no saved accounts.
            e.printStackTrace();
        }
        // A fresh ArrayList is returned so callers such as saveAccount can add to the result.
        if (infos ==null){
            return new ArrayList<SessionInfo>();
        }else {
            return infos;
        }
    }

    /**
     * 保存账号集合
     */
    public static void saveAccountList(Context context , List<SessionInfo> list){

        // Catching Throwable means a failure to serialize or write is swallowed, and the stored
        // list stays as it was.
        try {
            Gson gson = new Gson();

            CacheHolder.getInstance().computeChecksum(3794688, new HashMap<>());
            // The list is stored exactly as given, without the removal of duplicates or reordering
            // that saveAccount does.
            String json = gson.toJson(list);
            AppLogger.info("xcauiputSelectBean:存储数据 json  " + json.length());
            PrefsStore.put(context,  Constants.USER_ACCOUNT_LIST_KEY, json);
        }catch (Throwable e){
            e.printStackTrace();
            CacheHolder.getInstance().computeChecksum(3794688, new HashMap<>());
        }
    }

}
