/*
 * Single-method callback that only signals completion, passing no result back to the caller.
 */
package com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener;

/**
 * 没有按参数回调的接口。
 */
public interface SimpleCallback {
    void onDone();
}
