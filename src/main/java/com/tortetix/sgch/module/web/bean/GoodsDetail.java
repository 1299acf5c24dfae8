/*
 * Holds one goods record in three nested layers: GoodsDetail carries a DataBeanX, which carries an
 * int code, a String msg and a DataBean with the goods fields. Every class is a plain holder: its
 * getters return the stored field, and its setters store the argument with no validation, copying
 * or derived values. All three classes implement Serializable, so a whole tree can be written as
 * one object graph, as long as each Object-typed field holds a serializable value or null at that
 * moment. Callers reach the goods fields through getData().getData(), which needs both outer
 * layers to be non-null.
 */
package com.tortetix.sgch.module.web.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Extends BaseBean. If BaseBean is not itself Serializable, its fields are skipped on
 * serialization and its no-argument constructor runs on deserialization. None of these classes
 * declares serialVersionUID, so adding or removing a field changes the computed version, and
 * objects written before the change can then no longer be read.
 */
public class GoodsDetail extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, and getData hands it back as is. A caller chaining into
     * the inner layers must check for null first.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }


    /**
     * Declared static, so it can be created and serialized without a GoodsDetail instance. A
     * non-static inner class would pull its outer object into the serialized graph.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Reads 0 when never set, so an unset code cannot be told apart from an explicit 0.
         */
        private int code;
        private String msg;
        /**
         * Second field named data. With GoodsDetail.data above it, the goods record sits two
         * getData() calls deep.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Static and Serializable for the same reason as DataBeanX. Its fields come in three
         * kinds: int fields read 0 when unset, while String and Object fields read null.
         */
        public static class DataBean implements Serializable {

            /**
             * The identifier is a String, so comparisons must use equals rather than ==.
             */
            private String id;
            private int sourceType;
            private String requiredModel;
            private String remark;
            private String createdBy;
            private String createdTime;
            private String approvedLoadMass;
            private String descriptionOfGoods;
            private String overallDimension;
            private int childFlag;
            private String cargoOwnerId;
            private String consigneeId;
            private String ownerHead;
            private String ownerContact;
            private String ownerName;
            private String sourceOfGoodsCode;
            /**
             * Declared as Object, like several fields below. It accepts any value, so a reader
             * must check its runtime type before casting. It must also be Serializable or null
             * whenever the enclosing object is serialized.
             */
            private Object creatorPhone;
            private String cargoType;
            private int receivingMode;
            private String receiptPlaceProvinceCode;
            private String receiptPlaceCityCode;
            private String receiptPlaceAreaCode;
            /**
             * Kept as one String. This class never parses it into separate numbers.
             */
            private String receiptPlaceCoordinate;
            /**
             * Declared as Object, while loadingPlaceGeoHash on the loading side is a String.
             * Comparing the two needs a runtime type check and a conversion first.
             */
            private Object receiptPlaceGeoHash;
            private String goodsReceiptPlace;
            private String deliveryTime;
            private String loadingPlaceProvinceCode;
            private String loadingPlaceCityCode;
            private String loadingPlaceAreaCode;
            private String loadingPlaceCoordinate;
            private String loadingPlace;
            private String loadingPlaceGeoHash;
            private String consigneeName;
            private String consigneeContact;
            /**
             * price and unit are ints, so a value with a fractional part cannot be stored. An
             * unset price reads 0, the same as an explicit zero.
             */
            private int price;
            private int unit;
            private int status;
            private Object updatedBy;
            private String updatedTime;
            /**
             * An int like status, so an unset deleteStatus reads 0.
             */
            private int deleteStatus;
            private Object creator;
            private Object recommender;
            private String reviewer;
            private String reviewerId;
            private Object reason;
            private Object mainSourceId;
            private Object transferStationId;
            private Object transferStation;
            private Object startStationId;
            private Object endStationId;
            private Object distance;
            private Object totalNumberOfPackages;
            private Object goodsItemGrossWeight;
            private Object cube;
            private String businessType;
            /**
             * estimatedPrice is Object while price is int. Comparing them, for example 300 against
             * a stored Integer 300, needs a runtime type check and unboxing first.
             */
            private Object estimatedPrice;
            private int ownerType;

            public int getOwnerType() {
                return ownerType;
            }

            public void setOwnerType(int ownerType) {
                this.ownerType = ownerType;
            }

            /**
             * Getters below return the field reference itself. For Object fields the caller
             * receives the very instance that was stored, so changes to a mutable instance show
             * through every holder of it.
             */
            public String getId() {
                return id;
            }

            public int getSourceType() {
                return sourceType;
            }

            public String getRequiredModel() {
                return requiredModel;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getApprovedLoadMass() {
                return approvedLoadMass;
            }

            public String getDescriptionOfGoods() {
                return descriptionOfGoods;
            }

            public String getOverallDimension() {
                return overallDimension;
            }

            public int getChildFlag() {
                return childFlag;
            }

            public String getCargoOwnerId() {
                return cargoOwnerId;
            }

            public String getConsigneeId() {
                return consigneeId;
            }

            public String getOwnerHead() {
                return ownerHead;
            }

            public String getOwnerContact() {
                return ownerContact;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getSourceOfGoodsCode() {
                return sourceOfGoodsCode;
            }

            /**
             * Returns Object. Casting it without checking the runtime type throws
             * ClassCastException when the stored value has another type.
             */
            public Object getCreatorPhone() {
                return creatorPhone;
            }

            public String getCargoType() {
                return cargoType;
            }

            public int getReceivingMode() {
                return receivingMode;
            }

            public String getReceiptPlaceProvinceCode() {
                return receiptPlaceProvinceCode;
            }

            public String getReceiptPlaceCityCode() {
                return receiptPlaceCityCode;
            }

            public String getReceiptPlaceAreaCode() {
                return receiptPlaceAreaCode;
            }

            /**
             * Returns the coordinate String exactly as stored, or null if it was never set. Any
             * splitting into parts is left to the caller.
             */
            public String getReceiptPlaceCoordinate() {
                return receiptPlaceCoordinate;
            }

            public Object getReceiptPlaceGeoHash() {
                return receiptPlaceGeoHash;
            }

            public String getGoodsReceiptPlace() {
                return goodsReceiptPlace;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getLoadingPlaceProvinceCode() {
                return loadingPlaceProvinceCode;
            }

            public String getLoadingPlaceCityCode() {
                return loadingPlaceCityCode;
            }

            public String getLoadingPlaceAreaCode() {
                return loadingPlaceAreaCode;
            }

            public String getLoadingPlaceCoordinate() {
                return loadingPlaceCoordinate;
            }

            public String getLoadingPlace() {
                return loadingPlace;
            }

            public String getLoadingPlaceGeoHash() {
                return loadingPlaceGeoHash;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneeContact() {
                return consigneeContact;
            }

            /**
             * Returns an int, so a missing price and a price of 0 look the same to the caller.
             */
            public int getPrice() {
                return price;
            }

            public int getUnit() {
                return unit;
            }

            public int getStatus() {
                return status;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            public Object getCreator() {
                return creator;
            }

            public Object getRecommender() {
                return recommender;
            }

            public String getReviewer() {
                return reviewer;
            }

            public String getReviewerId() {
                return reviewerId;
            }

            public Object getReason() {
                return reason;
            }

            public Object getMainSourceId() {
                return mainSourceId;
            }

            public Object getTransferStationId() {
                return transferStationId;
            }

            public Object getTransferStation() {
                return transferStation;
            }

            public Object getStartStationId() {
                return startStationId;
            }

            public Object getEndStationId() {
                return endStationId;
            }

            /**
             * Returns whichever type was given to setDistance. A Double 12.5 comes back as a
             * Double, and a String "12.5" comes back as a String.
             */
            public Object getDistance() {
                return distance;
            }

            public Object getTotalNumberOfPackages() {
                return totalNumberOfPackages;
            }

            public Object getGoodsItemGrossWeight() {
                return goodsItemGrossWeight;
            }

            public Object getCube() {
                return cube;
            }

            public String getBusinessType() {
                return businessType;
            }

            public Object getEstimatedPrice() {
                return estimatedPrice;
            }

            /**
             * Setters from here on assign the argument directly. Null is accepted for every
             * reference-typed field, and no range or format is checked for any int.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setRequiredModel(String requiredModel) {
                this.requiredModel = requiredModel;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setApprovedLoadMass(String approvedLoadMass) {
                this.approvedLoadMass = approvedLoadMass;
            }

            public void setDescriptionOfGoods(String descriptionOfGoods) {
                this.descriptionOfGoods = descriptionOfGoods;
            }

            public void setOverallDimension(String overallDimension) {
                this.overallDimension = overallDimension;
            }

            public void setChildFlag(int childFlag) {
                this.childFlag = childFlag;
            }

            public void setCargoOwnerId(String cargoOwnerId) {
                this.cargoOwnerId = cargoOwnerId;
            }

            public void setConsigneeId(String consigneeId) {
                this.consigneeId = consigneeId;
            }

            public void setOwnerHead(String ownerHead) {
                this.ownerHead = ownerHead;
            }

            public void setOwnerContact(String ownerContact) {
                this.ownerContact = ownerContact;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public void setSourceOfGoodsCode(String sourceOfGoodsCode) {
                this.sourceOfGoodsCode = sourceOfGoodsCode;
            }

            /**
             * Accepts any object, since the field is Object. A non-serializable value stored here
             * makes serialization of the whole GoodsDetail tree throw NotSerializableException.
             */
            public void setCreatorPhone(Object creatorPhone) {
                this.creatorPhone = creatorPhone;
            }

            public void setCargoType(String cargoType) {
                this.cargoType = cargoType;
            }

            public void setReceivingMode(int receivingMode) {
                this.receivingMode = receivingMode;
            }

            public void setReceiptPlaceProvinceCode(String receiptPlaceProvinceCode) {
                this.receiptPlaceProvinceCode = receiptPlaceProvinceCode;
            }

            public void setReceiptPlaceCityCode(String receiptPlaceCityCode) {
                this.receiptPlaceCityCode = receiptPlaceCityCode;
            }

            public void setReceiptPlaceAreaCode(String receiptPlaceAreaCode) {
                this.receiptPlaceAreaCode = receiptPlaceAreaCode;
            }

            /**
             * Stores any String without checking its format, so a malformed coordinate is kept as
             * is.
             */
            public void setReceiptPlaceCoordinate(String receiptPlaceCoordinate) {
                this.receiptPlaceCoordinate = receiptPlaceCoordinate;
            }

            public void setReceiptPlaceGeoHash(Object receiptPlaceGeoHash) {
                this.receiptPlaceGeoHash = receiptPlaceGeoHash;
            }

            public void setGoodsReceiptPlace(String goodsReceiptPlace) {
                this.goodsReceiptPlace = goodsReceiptPlace;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public void setLoadingPlaceProvinceCode(String loadingPlaceProvinceCode) {
                this.loadingPlaceProvinceCode = loadingPlaceProvinceCode;
            }

            public void setLoadingPlaceCityCode(String loadingPlaceCityCode) {
                this.loadingPlaceCityCode = loadingPlaceCityCode;
            }

            public void setLoadingPlaceAreaCode(String loadingPlaceAreaCode) {
                this.loadingPlaceAreaCode = loadingPlaceAreaCode;
            }

            public void setLoadingPlaceCoordinate(String loadingPlaceCoordinate) {
                this.loadingPlaceCoordinate = loadingPlaceCoordinate;
            }

            public void setLoadingPlace(String loadingPlace) {
                this.loadingPlace = loadingPlace;
            }

            /**
             * Takes a String, unlike setReceiptPlaceGeoHash, which takes Object. The two geohash
             * fields therefore cannot share one setter signature.
             */
            public void setLoadingPlaceGeoHash(String loadingPlaceGeoHash) {
                this.loadingPlaceGeoHash = loadingPlaceGeoHash;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setConsigneeContact(String consigneeContact) {
                this.consigneeContact = consigneeContact;
            }

            /**
             * Stores the int unchanged, so negative values are accepted as well.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public void setUnit(int unit) {
                this.unit = unit;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public void setRecommender(Object recommender) {
                this.recommender = recommender;
            }

            public void setReviewer(String reviewer) {
                this.reviewer = reviewer;
            }

            public void setReviewerId(String reviewerId) {
                this.reviewerId = reviewerId;
            }

            /**
             * Object-typed like creator and recommender. Any value is accepted, and it must be
             * serializable or null before the object is serialized.
             */
            public void setReason(Object reason) {
                this.reason = reason;
            }

            public void setMainSourceId(Object mainSourceId) {
                this.mainSourceId = mainSourceId;
            }

            public void setTransferStationId(Object transferStationId) {
                this.transferStationId = transferStationId;
            }

            public void setTransferStation(Object transferStation) {
                this.transferStation = transferStation;
            }

            public void setStartStationId(Object startStationId) {
                this.startStationId = startStationId;
            }

            public void setEndStationId(Object endStationId) {
                this.endStationId = endStationId;
            }

            /**
             * Any type is accepted. The field keeps the exact instance given, and getDistance
             * returns it with that same runtime type.
             */
            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public void setTotalNumberOfPackages(Object totalNumberOfPackages) {
                this.totalNumberOfPackages = totalNumberOfPackages;
            }

            public void setGoodsItemGrossWeight(Object goodsItemGrossWeight) {
                this.goodsItemGrossWeight = goodsItemGrossWeight;
            }

            public void setCube(Object cube) {
                this.cube = cube;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            /**
             * Last setter. Like the other Object setters, it keeps the exact instance passed in,
             * so a caller that later mutates that instance also changes what getEstimatedPrice
             * returns.
             */
            public void setEstimatedPrice(Object estimatedPrice) {
                this.estimatedPrice = estimatedPrice;
            }
        }
    }
}
