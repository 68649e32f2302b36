/*
 * Callback contract for a query that hands back an integer result code together with a list of
 * SessionInfo items.
 */
package com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;

import java.util.List;

public interface ListResultCallback {
    /**
     * @param resultCode 查询结果
     * @param items      会话列表
     */
    void onResult(int resultCode, List<SessionInfo> items);
}
