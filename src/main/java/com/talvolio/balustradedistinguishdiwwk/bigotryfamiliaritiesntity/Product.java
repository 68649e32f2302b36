/*
 * Serializable product record of five strings, with toString joining them into one labelled line.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import java.io.Serializable;

public class Product implements Serializable {
    private String id;
    private String price;
    private String price_amount;
    private String price_currency_code;
    private String title;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_amount() {
        return price_amount;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getTitle() {
        return title;
    }

    public Product() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_amount(String price_amount) {
        this.price_amount = price_amount;
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Fields appear in the order id, title, price, price_amount, price_currency_code, each
        // after a fixed label. The price and price_amount labels are the same literal, so only
        // position tells those two apart. Unset fields print as "null", so a fresh Product yields
        // five "null" values.
        return "xcaui商品ID: " + this.id + "xcaui商品名: " + this.title + "xcaui商品价格: " + this.price + "xcaui商品价格: " + this.price_amount + "xcaui货币单位: " + this.price_currency_code;
    }

}
