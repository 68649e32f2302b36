/*
 * Separate no-argument completion callback, the same shape as SimpleCallback but a distinct type
 * that cannot stand in for it.
 */
package com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener;

/**
 * 没有按参数回调的接口。
 */
public interface SimpleListener {
	void onDone();
}
