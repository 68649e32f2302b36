/*
 * Plain holder for a bind reply: a numeric code, a message, a long total and a nested Contact
 * carrying email, mobile and a list of shipment items. Accessors only store and return; none of
 * them validates its input or makes other calls.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import java.util.List;

/**
 * Bind info with the bound contact. msg and contact start as null, code at 0, and totalAmount
 * at 0L.
 */
public class BindInfo {

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    private String msg;
    private long totalAmount;

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * contact stays null until setContact runs, so a chain like getContact().getEmail() throws
     * NullPointerException before then.
     */
    private Contact contact;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Contact getContact() {
        return contact;
    }

    public String getMsg() {
        return msg;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public static class Contact {

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ShipmentItem> getItems() {
            return items;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        private String email;
        private String mobile;
        /**
         * setItems keeps the caller's list reference itself, so later changes to that list show
         * through getItems(). It is null until set.
         */
        private List<ShipmentItem> items;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setItems(List<ShipmentItem> items) {
            this.items = items;
        }

        public static class ShipmentItem {

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            private String itemName;

        }

    }

}
