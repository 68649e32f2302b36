/*
 * Runs one in-app purchase at a time through BillingManager, using isFinished as the busy flag.
 * init keeps the activity and starts billing. payInApp claims the flag, checks the order and
 * billing readiness, then asks BillingManager to query inventory for that order. resetPayState
 * frees the flag and sets SdkConfig.payState to 2, and consumeAsync queries in-app items for the
 * activity that init kept.
 */
package com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling;

import android.app.Activity;

import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderInfo;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkConfig;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.Counters;

public class InAppPurchaseManager {
     private static InAppPurchaseManager instance;
    // 支付流程是否结束
    public boolean isFinished = true;

    /**
     * Stored by init even when null, and read only by consumeAsync.
     */
    private Activity mActivity;

    private String token = "";
	public String payload = "";
	private short delayTime = 19578;
	private long timeout = 71252l;


    public void consumeAsync(){
    	AppLogger.debug("xcauiconsumeAsyncInApp");
        BillingManager.getInstance().queryInApp(mActivity);
    }

    public static String errorTag = "payerror";
    public void init(Activity activity) {
        mActivity = activity;
        if(null == activity)
            return;
        AppLogger.debug("xcaui*initGoogle *");
        BillingManager.getInstance().initBilling(activity);
    }

    public void payInApp(Activity mActivity, OrderInfo payParmas2) {
    	// A call made while a flow is open is not queued: it resets the state, which also frees
    	// the flag of the flow in progress, and returns without buying.
    	if(!isFinished) {
    		AppLogger.debug("xcauiPayInApp isFinish false");
            resetPayState();
    		return;
    	}
    	isFinished = false;
        if(payParmas2==null) {
        	AppLogger.debug("xcauiPayInApp payParmas null");
            resetPayState();
        	SdkApi.submitError("PayInApp payParmas null", errorTag);
        	return;
        }
        if (!BillingManager.isBillingReady() || mActivity == null) {
        	AppLogger.debug("xcauibuyInApp googleBillingUtil || mActivity  null");
            // The activity here is the parameter, not the field; init stores it and retries
            // billing setup, but this purchase still ends with an error report.
            init(mActivity);
            resetPayState();
        	SdkApi.submitError("buyInApp googleBillingUtil || mActivity  null", errorTag);
        	return;
        }
        BillingManager.getInstance().queryInventory(mActivity, payParmas2);

    }

    public static InAppPurchaseManager getInstance() {
        if (instance == null) {
            instance = new InAppPurchaseManager();
        }
        return instance;
    }

    public void resetPayState() {
		isFinished = true;
		Counters.getInstance().getFirst(1.658192E06F);
		SdkConfig.payState = 2;
    }
}
