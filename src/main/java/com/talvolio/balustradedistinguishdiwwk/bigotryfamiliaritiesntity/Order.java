package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import java.util.List;

/**
 * Order with a nested shipment. orderId and shipment start as null, status at 0, and totalAmount
 * at 0L.
 */
public class Order {

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    /**
     * totalAmount is a long, and the setter accepts any value, negative included, without
     * conversion.
     */
    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    private String orderId;
    private long totalAmount;

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    private Shipment shipment;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Shipment getShipment() {
        return shipment;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public static class Shipment {

        public String getCarrier() {
            return carrier;
        }

        public String getTrackingNo() {
            return trackingNo;
        }

        public List<ShipmentItem> getItems() {
            return items;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        private String carrier;
        private String trackingNo;
        private List<ShipmentItem> items;

        public void setTrackingNo(String trackingNo) {
            this.trackingNo = trackingNo;
        }

        /**
         * Keeps the caller's list reference, so changes to that list show through getItems(). This
         * stays null until set.
         */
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
