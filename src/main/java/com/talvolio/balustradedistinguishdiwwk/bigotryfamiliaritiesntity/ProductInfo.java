/*
 * Models a product reply: a status, a name and a ProductDetail of twenty-four attributes,
 * twenty-two text and two int. Data enters only through setters and leaves through getters. Eight
 * setters, two outer and six on the detail, follow the store with a call into a holder obtained
 * through getInstance(), using constant or freshly built empty arguments and discarding the
 * result. Because the field is written first in each case, a getter called during that follow-up
 * call sees the new value, and a throw from the callee leaves the field changed.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SettingsHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductInfo {

    public int getStatus() {
        return status;
    }

    /**
     * status starts at 0 and takes any int; nothing here interprets it.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * detail and name are null until set, so getDetail() chains throw NullPointerException before
     * setDetail runs.
     */
    private ProductDetail detail;
    private String name;

    public void setDetail(ProductDetail detail) {
        this.detail = detail;
        // Counters here resolves to the imported singularflail type, not BindStatus.Counters. A
        // new empty HashMap is passed each time, so the detail itself never reaches computeSum.
        Counters.getInstance().computeSum(new HashMap<>());
    }

    public void setName(String name) {
        this.name = name;
        // getTimeout takes no arguments, so the name is not passed on. The call happens even when
        // the name is null or unchanged.
        ProfileHolder.getInstance().getTimeout();
    }

    public ProductDetail getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    /**
     * All text attributes start as null and both ints start at 0. Setters store values verbatim,
     * so weight and size stay unparsed strings.
     */
    public static class ProductDetail {
        private String category;
        private String color;
        private String model;
        private String weight;
        private String material;
        private String size;
        /**
         * rating and stock accept any int with no bounds, so setStock(-1) makes getStock() return
         * -1.
         */
        private int rating;
        private int stock;
        private String keyword;
        private String url;
        private String iconHByRoleInfo;
        private String sku;
        private String origin;
        private String barcode;
        private String note;
        private String code;
        private String popTimes;
        private String starHighImg;
        private String starHighCode;
        private String starLowImg;
        private String tips;
        private String label;
        private String brand;
        private String starLowCode;

        public String getCategory() {
            return category;
        }

        public String getBrand() {
            return brand;
        }

        public String getColor() {
            return color;
        }

        public String getModel() {
            return model;
        }

        public String getWeight() {
            return weight;
        }

        public String getMaterial() {
            return material;
        }

        public String getSize() {
            return size;
        }

        public int getRating() {
            return rating;
        }

        public int getStock() {
            return stock;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getSku() {
            return sku;
        }

        public String getOrigin() {
            return origin;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getNote() {
            return note;
        }

        public String getCode() {
            return code;
        }

        public String getPopTimes() {
            return popTimes;
        }

        public String getStarLowCode() {
            return starLowCode;
        }

        public String getStarHighImg() {
            return starHighImg;
        }

        public String getStarHighCode() {
            return starHighCode;
        }

        public String getStarLowImg() {
            return starLowImg;
        }

        public String getTips() {
            return tips;
        }

        public String getLabel() {
            return label;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setModel(String model) {
            this.model = model;
            // getSize runs after model is stored, and its result is dropped.
            CounterHolder.getInstance().getSize();
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIconHByRoleInfo() {
            return iconHByRoleInfo;
        }

        public void setIconHByRoleInfo(String iconHByRoleInfo) {
            this.iconHByRoleInfo = iconHByRoleInfo;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setCode(String code) {
            this.code = code;
            // The code value is not passed to getCount; its argument is a fixed long.
            ConfigStore.getInstance().getCount(973663L);
        }

        public void setPopTimes(String popTimes) {
            this.popTimes = popTimes;
            // A new empty ArrayList is built per call. popTimes stays a string and is not counted
            // or parsed here.
            SettingsHolder.getInstance().computeId(new ArrayList<>());
        }

        public void setStarHighCode(String starHighCode) {
            this.starHighCode = starHighCode;
        }

        public void setStarHighImg(String starHighImg) {
            this.starHighImg = starHighImg;
            // Only starHighImg among the four star fields triggers a call; the low image and both
            // star codes are plain assignments.
            SessionHolder.getInstance().resolveVersion(1868905L, new HashMap<>(),  new ArrayList<>(), 512687f);
        }

        public void setStarLowCode(String starLowCode) {
            this.starLowCode = starLowCode;
        }

        public void setStarLowImg(String starLowImg) {
            this.starLowImg = starLowImg;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setLabel(String label) {
            this.label = label;
            // label is stored first, then buildTags gets constant numbers and a new empty list
            // rather than the label.
            ConfigStore.getInstance().buildTags(7627158f, 2201116.0,  new ArrayList<>());
        }

        public void setCategory(String category) {
            this.category = category;
            // Same pattern for category: a fresh empty list goes to countMatches, and the result
            // is not kept.
            Registry.getInstance().countMatches( new ArrayList<>());
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

    }

}
