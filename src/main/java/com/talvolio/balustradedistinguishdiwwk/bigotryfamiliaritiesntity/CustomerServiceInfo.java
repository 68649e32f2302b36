/*
 * Carries a customer-service reply: a level, a message and a Details block of seven contact
 * strings. Two setters make a follow-up call after storing their value: setLevel calls into
 * ConfigStore and Details.setCloseIcon calls into Registry. Every other accessor only stores or
 * returns its field.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Registry;

import java.util.HashMap;

/**
 * Customer-service reply with a nested details object. details is null until setDetails is called, and msg
 * is null until setMsg is called.
 */
public class CustomerServiceInfo {

    private Details details;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        // The call uses constant numbers and a new empty HashMap every time, never the stored
        // level, and its result is ignored. A throw here leaves level already updated.
        ConfigStore.getInstance().getLevel(9083180, new HashMap<>(), 5696158);
    }

    /**
     * level starts at 0 and accepts any int without a range check.
     */
    private int level;

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Details getDetails() {
        return details;
    }

    public String getMsg() {
        return msg;
    }

    private String msg;

    /**
     * All seven Details fields are null until set, and none of the setters rejects null or empty
     * strings.
     */
    public static class Details {
        private String street;
        private String email;
        private String phone;
        private String company;
        private String city;
        private String closeIcon;
        private String country;

        public String getPhone() {
            return phone;
        }

        public String getCloseIcon() {
            return closeIcon;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public String getStreet() {
            return street;
        }

        public String getCompany() {
            return company;
        }

        public String getCity() {
            return city;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Only closeIcon triggers a side call. That call runs after the field is stored, with
         * constant arguments whatever the zip value is.
         */
        public void setCloseIcon(String closeIcon) {
            this.closeIcon = closeIcon;
            // If computeOffset throws, closeIcon keeps the new value, since the assignment has
            // already happened.
            Registry.getInstance().computeOffset("demisehighness", 3521484f);
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCity(String city) {
            this.city = city;
        }

    }

}
