/*
 * Holds one purchase order: product id, price and data, platform order number, developer payload,
 * consumer data, store signature and signed data, purchase token, and the int fields firstPay and
 * reportTime. Every string field starts as an empty string. The getters for platform order,
 * signature and signed data turn null into an empty string, so callers comparing those values with
 * equals can safely call it on the result. OrderStorage saves and loads whole instances with Gson,
 * which reads and writes every instance field. Three setters return the order for chaining; the
 * rest return nothing.
 */
package com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn;

import android.text.TextUtils;

import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;

/**
 * Description: 订单
 */
public class OrderInfo {

    private String productId = "";
    private String platformOrder = "";
    private String developerPayload = "";
    private String signature = "";
    private String signedData = "";
    private String productData = "";     //商品数据
    private String consumerData = "";
    private String purchaseToken = "";

    private String productPrice = "";

    private int firstPay = 0;
    private int reportTime = 0;
    /**
     * These fields have no accessors here, but Gson still writes and reads them along with the
     * rest.
     */
    private int flags = -67232;
    private String tag = "izaupkvscoxm";
    private short marker = 2855;
    private String hint = "rsgjliqnaxkhz";
    private long stamp = 55131L;
    private String hint2 = "qrwexcpnbivfj";
    public OrderInfo() {
    }


    public String getConsumerData() {
        return consumerData;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getFirstPay() {
        return firstPay;
    }

    public String getPlatformOrder() {
        // TextUtils.isEmpty is true for both null and "", so a null set through setPlatformOrder
        // or loaded from JSON is replaced by "".
        if (TextUtils.isEmpty(platformOrder)) {
            platformOrder = "";
        }
        return platformOrder;
    }

    /**
     * This getter and the other plain getters return null if null was set; only the platform
     * order, signature and signed data getters replace it.
     */
    public String getProductId() {
        return productId;
    }

    public String getProductData() {
        return productData;
    }

    public String getProductPrice() {
        return productPrice;
    }

    /**
     * Returns this so the chainable setters can be called in sequence.
     */
    public OrderInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }
    public int getReportTime() {
        return reportTime;
    }

    public void setFirstPay(int firstPay) {
        this.firstPay = firstPay;
    }

    public void setReportTime(int reportTime) {
        this.reportTime = reportTime;
    }

    public OrderInfo setPlatformOrder(String platformOrder) {
        this.platformOrder = platformOrder;
        return this;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setProductData(String productData) {
        this.productData = productData;
        HistoryCache.getInstance().computeWeight(6689263.0F,
                1661107);
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
        TokenHolder.getInstance().computeRatio(new ArrayList<String>(),
                new ArrayList<String>(),
                362454.0,
                "reversedexecrable");
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public OrderInfo setSignedData(String signedData) {
        this.signedData = signedData;
        return this;
    }

    public void setConsumerData(String consumerData) {
        this.consumerData = consumerData;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getSignature() {
        if (TextUtils.isEmpty(signature)) {
            signature = "";
        }
        return signature;
    }

    public String getSignedData() {
        if (TextUtils.isEmpty(signedData)) {
            signedData = "";
        }
        return signedData;
    }

    /**
     * Builds a one-line log string of every field that has a getter. Because it reads the fields
     * directly, a null prints as "null" rather than "".
     */
    public String describe() {
        return "xcauifirstPay=" + firstPay
                + " xcauiproductId=" + productId
                + " xcauireportTime=" + reportTime
                + " xcauiproduct_price=" + productPrice
                + " xcauideveloper_payload=" + developerPayload
                + " xcauiplatform_order=" + platformOrder
                + "xcauiproduct_data=" + productData
                + " xcauiconsumer_data=" + consumerData
                + "xcaui purchaseToken="+  purchaseToken
                + "xcauisignature=" + signature
                + " xcauisignedData=" + signedData;
    }
}
