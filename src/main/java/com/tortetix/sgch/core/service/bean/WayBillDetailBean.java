/*
 * Holds a waybill record that Gson decodes from a three-level JSON reply. The outer "data" key
 * yields DataDTOX, which carries "code" and "msg" beside a further "data" object that becomes
 * DataDTO. Each field is bound by its @SerializedName key, not by its Java name. All three types
 * implement Serializable, so a decoded instance can pass through Java serialization as one object
 * graph. The getters and setters only read and write fields; none validates, converts or copies a
 * value.
 */
package com.tortetix.sgch.core.service.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Outer wrapper: a reply whose "data" key is missing or null leaves getData() null, so callers
 * reading getData().getData() must check each level. None of the three classes declares
 * serialVersionUID, so Java computes one from each class's shape. Adding or removing fields
 * changes it, and copies serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class WayBillDetailBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    /**
     * Replacing the payload swaps the whole DataDTOX; any other holder of the old reference keeps
     * seeing the old values.
     */
    public void setData(DataDTOX data) {
        this.data = data;
    }


    /**
     * Middle level: the status code and message travel next to the payload. The Java names codeX
     * and msgX differ from the JSON keys "code" and "msg", so renaming these fields is harmless,
     * while changing the annotation strings changes which key is read.
     */
    public static class DataDTOX implements Serializable {


        /**
         * Boxed Integer, unlike the int in UploadLocationBean's DataDTO, so a reply without "code"
         * yields null rather than 0. Comparing getCodeX() to an int unboxes it and throws
         * NullPointerException in that case.
         */
        @SerializedName("code")
        private Integer codeX;
        /**
         * Gson decodes this only when the value is a JSON object. A JSON null leaves it null, and
         * a string or array makes the whole parse fail with JsonSyntaxException.
         */
        @SerializedName("data")
        private DataDTO data;
        @SerializedName("msg")
        private String msgX;

        public Integer getCodeX() {
            return codeX;
        }

        public DataDTO getData() {
            return data;
        }

        public String getMsgX() {
            return msgX;
        }

        /**
         * Stores null as given; because codeX is boxed here, this setter cannot throw on null,
         * unlike the int-backed setter in UploadLocationBean.
         */
        public void setCodeX(Integer codeX) {
            this.codeX = codeX;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        /**
         * Flat record of waybill fields whose Java types decide what JSON each field accepts.
         * String fields also accept JSON numbers, which Gson turns into their text, so a "cube" of
         * 12.5 reads back as "12.5". Integer and Double fields need numeric values or numeric
         * strings. Object fields keep whatever arrives, and Gson's default handling gives Double
         * for numbers, String for text, a Map for an object and a List for an array.
         */
        public static class DataDTO implements Serializable {
            /**
             * Carrier fields are Strings stored exactly as received; an "actualCarrierId" sent as
             * the number 1024 is read as "1024".
             */
            @SerializedName("actualCarrierBusinessLicense")
            private String actualCarrierBusinessLicense;
            @SerializedName("actualCarrierId")
            private String actualCarrierId;
            @SerializedName("actualCarrierName")
            private String actualCarrierName;
            @SerializedName("businessTypeCode")
            private String businessTypeCode;
            @SerializedName("carNumber")
            private String carNumber;
            @SerializedName("cargoOwnerId")
            private String cargoOwnerId;
            @SerializedName("cargoType")
            private String cargoType;
            /**
             * The "consignee..." and "consignor..." keys are plain Strings; none is required, so
             * any of them may be null after decoding.
             */
            @SerializedName("consigneeContact")
            private String consigneeContact;
            @SerializedName("consigneeId")
            private String consigneeId;
            @SerializedName("consigneeName")
            private String consigneeName;
            @SerializedName("consignorId")
            private String consignorId;
            @SerializedName("consignorName")
            private String consignorName;
            /**
             * Subdivision codes are kept as text, so a value such as "0101" keeps its leading
             * zero, which a numeric field would drop.
             */
            @SerializedName("countrySubdivisionCodeLoading")
            private String countrySubdivisionCodeLoading;
            @SerializedName("countrySubdivisionCodeReceipt")
            private String countrySubdivisionCodeReceipt;
            /**
             * Measurement values such as "cube" are Strings, so arithmetic needs the caller to
             * parse them, for example Double.parseDouble on "12.5". An empty or non-numeric value
             * makes that parse throw NumberFormatException.
             */
            @SerializedName("cube")
            private String cube;
            @SerializedName("descriptionOfGoods")
            private String descriptionOfGoods;
            /**
             * Dates are held as raw text with no format enforced here. "goodsReceiptDatetime"
             * further down is untyped and may not be a String at all.
             */
            @SerializedName("despatchActualDatetime")
            private String despatchActualDatetime;
            @SerializedName("driverAgreementDocuments")
            private String driverAgreementDocuments;
            @SerializedName("driverContact")
            private String driverContact;
            @SerializedName("driverId")
            private String driverId;
            @SerializedName("driverIdCard")
            private String driverIdCard;
            @SerializedName("driverName")
            private String driverName;
            @SerializedName("esignStatus")
            private String esignStatus;
            /**
             * Boxed Boolean, null when the key is absent. Gson also accepts a JSON string here and
             * parses it with Boolean.parseBoolean, so "true" in any letter case gives true and any
             * other text gives false.
             */
            @SerializedName("evaluationFlag")
            private Boolean evaluationFlag;
            /**
             * Untyped, so a numeric value arrives as Double: an extendNo of 7 reads back as 7.0
             * and prints that way.
             */
            @SerializedName("extendNo")
            private Object extendNo;
            /**
             * Integral JSON numbers are accepted too, so 150 reads as 150.0. Floating-point
             * arithmetic on this value can show binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            @SerializedName("freightAmount")
            private Double freightAmount;
            @SerializedName("goodsAmount")
            private Object goodsAmount;
            @SerializedName("goodsItemGrossWeight")
            private String goodsItemGrossWeight;
            /**
             * goodsReceiptDatetime is untyped, unlike despatchActualDatetime: a string comes back
             * as String and a number as Double, so callers must check the runtime type before
             * casting.
             */
            @SerializedName("goodsReceiptDatetime")
            private Object goodsReceiptDatetime;
            @SerializedName("goodsReceiptPlace")
            private String goodsReceiptPlace;
            /**
             * grade, lineId and type are untyped, so their runtime class follows the JSON value:
             * "A" gives a String and 3 gives Double 3.0.
             */
            @SerializedName("grade")
            private Object grade;
            /**
             * The "id" key is a String, so a numeric id too long for a long is kept intact as its
             * literal digits.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("lineId")
            private Object lineId;
            /**
             * loadingCertificate is a String, while unloadingCertificate further down is untyped;
             * code that treats the two alike must handle both types.
             */
            @SerializedName("loadingCertificate")
            private String loadingCertificate;
            /**
             * The loading side has two coordinate keys: "loadingCoordinates" as a String and
             * "loadingPlaceCoordinate" untyped. They are independent fields, and neither is
             * derived from the other here.
             */
            @SerializedName("loadingCoordinates")
            private String loadingCoordinates;
            /**
             * loadingPlace is untyped, while "placeOfLoading" below is a String; both keys are
             * read separately and may hold different values.
             */
            @SerializedName("loadingPlace")
            private Object loadingPlace;
            /**
             * Area, city and province codes are separate Strings; nothing in this class checks
             * that they agree with each other or with the subdivision codes above.
             */
            @SerializedName("loadingPlaceAreaCode")
            private String loadingPlaceAreaCode;
            @SerializedName("loadingPlaceCityCode")
            private String loadingPlaceCityCode;
            @SerializedName("loadingPlaceCoordinate")
            private Object loadingPlaceCoordinate;
            @SerializedName("loadingPlaceProvinceCode")
            private String loadingPlaceProvinceCode;
            /**
             * paymentStatus, reviewStatus and settlementStatus are untyped, so a numeric status of
             * 2 reads as Double 2.0, which does not equal Integer 2 under equals().
             */
            @SerializedName("paymentStatus")
            private Object paymentStatus;
            @SerializedName("placeOfLoading")
            private String placeOfLoading;
            /**
             * Gson reads this with JsonReader.nextInt, so 12 and "12" both work. A value of 12.5,
             * or one past Integer.MAX_VALUE, fails the whole parse with JsonSyntaxException.
             */
            @SerializedName("price")
            private Integer price;
            /**
             * Receipt location fields parallel the loading ones, but here the coordinate is a
             * String rather than untyped, so the two sides need different handling.
             */
            @SerializedName("receiptPlaceAreaCode")
            private String receiptPlaceAreaCode;
            @SerializedName("receiptPlaceCityCode")
            private String receiptPlaceCityCode;
            @SerializedName("receiptPlaceCoordinate")
            private String receiptPlaceCoordinate;
            @SerializedName("receiptPlaceProvinceCode")
            private String receiptPlaceProvinceCode;
            @SerializedName("remark")
            private String remark;
            @SerializedName("reviewComment")
            private Object reviewComment;
            @SerializedName("reviewStatus")
            private Object reviewStatus;
            @SerializedName("settlementStatus")
            private Object settlementStatus;
            /**
             * Weights arrive as text in shippingWeight and goodsItemGrossWeight but untyped in
             * unloadingWeight, so comparing them needs a conversion on each side.
             */
            @SerializedName("shippingWeight")
            private String shippingWeight;
            /**
             * sourceOfGoodsCode and sourceOfGoodsId are separate Strings that Gson reads
             * independently; neither is checked against the other.
             */
            @SerializedName("sourceOfGoodsCode")
            private String sourceOfGoodsCode;
            @SerializedName("sourceOfGoodsId")
            private String sourceOfGoodsId;
            /**
             * status and transportationStatus are boxed Integers, so a missing key gives null. A
             * switch on either one unboxes it and throws NullPointerException in that case.
             */
            @SerializedName("status")
            private Integer status;
            @SerializedName("totalNumberOfPackages")
            private Object totalNumberOfPackages;
            @SerializedName("transportationStatus")
            private Integer transportationStatus;
            @SerializedName("transportationTimeLimit")
            private Object transportationTimeLimit;
            @SerializedName("type")
            private Object type;
            @SerializedName("unit")
            private Integer unit;
            /**
             * With no type given, these three fields accept any JSON value without failing the
             * parse, unlike the Integer and Double fields above.
             */
            @SerializedName("unloadingCertificate")
            private Object unloadingCertificate;
            @SerializedName("unloadingCoordinates")
            private Object unloadingCoordinates;
            @SerializedName("unloadingWeight")
            private Object unloadingWeight;
            @SerializedName("vehicleId")
            private String vehicleId;
            @SerializedName("vin")
            private String vin;
            /**
             * waybillNo is kept as text and is independent of id; nothing here links the two.
             */
            @SerializedName("waybillNo")
            private String waybillNo;

            /**
             * Getters return the stored reference as is. For Object fields that reference is
             * Gson's own Map or List, so changes made through it alter this record.
             */
            public String getActualCarrierBusinessLicense() {
                return actualCarrierBusinessLicense;
            }

            public String getActualCarrierId() {
                return actualCarrierId;
            }

            public String getActualCarrierName() {
                return actualCarrierName;
            }

            public String getBusinessTypeCode() {
                return businessTypeCode;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getCargoOwnerId() {
                return cargoOwnerId;
            }

            public String getCargoType() {
                return cargoType;
            }

            public String getConsigneeContact() {
                return consigneeContact;
            }

            public String getConsigneeId() {
                return consigneeId;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsignorId() {
                return consignorId;
            }

            public String getConsignorName() {
                return consignorName;
            }

            public String getCountrySubdivisionCodeLoading() {
                return countrySubdivisionCodeLoading;
            }

            public String getCountrySubdivisionCodeReceipt() {
                return countrySubdivisionCodeReceipt;
            }

            public String getCube() {
                return cube;
            }

            public String getDescriptionOfGoods() {
                return descriptionOfGoods;
            }

            public String getDespatchActualDatetime() {
                return despatchActualDatetime;
            }

            public String getDriverAgreementDocuments() {
                return driverAgreementDocuments;
            }

            public String getDriverContact() {
                return driverContact;
            }

            public String getDriverId() {
                return driverId;
            }

            public String getDriverIdCard() {
                return driverIdCard;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getEsignStatus() {
                return esignStatus;
            }

            public Object getExtendNo() {
                return extendNo;
            }

            /**
             * May return null; unboxing the result into a double without a check throws
             * NullPointerException.
             */
            public Double getFreightAmount() {
                return freightAmount;
            }

            public Object getGoodsAmount() {
                return goodsAmount;
            }

            public String getGoodsItemGrossWeight() {
                return goodsItemGrossWeight;
            }

            public Object getGoodsReceiptDatetime() {
                return goodsReceiptDatetime;
            }

            public String getGoodsReceiptPlace() {
                return goodsReceiptPlace;
            }

            public Object getGrade() {
                return grade;
            }

            public String getId() {
                return id;
            }

            public Object getLineId() {
                return lineId;
            }

            public String getLoadingCertificate() {
                return loadingCertificate;
            }

            public String getLoadingCoordinates() {
                return loadingCoordinates;
            }

            public Object getLoadingPlace() {
                return loadingPlace;
            }

            public String getLoadingPlaceAreaCode() {
                return loadingPlaceAreaCode;
            }

            public String getLoadingPlaceCityCode() {
                return loadingPlaceCityCode;
            }

            public Object getLoadingPlaceCoordinate() {
                return loadingPlaceCoordinate;
            }

            public String getLoadingPlaceProvinceCode() {
                return loadingPlaceProvinceCode;
            }

            public Object getPaymentStatus() {
                return paymentStatus;
            }

            public String getPlaceOfLoading() {
                return placeOfLoading;
            }

            public Integer getPrice() {
                return price;
            }

            public String getReceiptPlaceAreaCode() {
                return receiptPlaceAreaCode;
            }

            public String getReceiptPlaceCityCode() {
                return receiptPlaceCityCode;
            }

            public String getReceiptPlaceCoordinate() {
                return receiptPlaceCoordinate;
            }

            public String getReceiptPlaceProvinceCode() {
                return receiptPlaceProvinceCode;
            }

            public String getRemark() {
                return remark;
            }

            public Object getReviewComment() {
                return reviewComment;
            }

            public Object getReviewStatus() {
                return reviewStatus;
            }

            public Object getSettlementStatus() {
                return settlementStatus;
            }

            public String getShippingWeight() {
                return shippingWeight;
            }

            public String getSourceOfGoodsCode() {
                return sourceOfGoodsCode;
            }

            public String getSourceOfGoodsId() {
                return sourceOfGoodsId;
            }

            public Integer getStatus() {
                return status;
            }

            public Object getTotalNumberOfPackages() {
                return totalNumberOfPackages;
            }

            public Integer getTransportationStatus() {
                return transportationStatus;
            }

            public Object getTransportationTimeLimit() {
                return transportationTimeLimit;
            }

            public Object getType() {
                return type;
            }

            public Integer getUnit() {
                return unit;
            }

            public Object getUnloadingCertificate() {
                return unloadingCertificate;
            }

            public Object getUnloadingCoordinates() {
                return unloadingCoordinates;
            }

            public Object getUnloadingWeight() {
                return unloadingWeight;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public String getVin() {
                return vin;
            }

            public String getWaybillNo() {
                return waybillNo;
            }

            /**
             * Uses the "is" prefix but returns the Boolean wrapper, so it yields null, not false,
             * when "evaluationFlag" was absent.
             */
            public Boolean isEvaluationFlag() {
                return evaluationFlag;
            }

            /**
             * Setters assign without validation or copying, so a value set here is what a later
             * Gson serialization writes under the annotated key. A null value is left out of that
             * output by default.
             */
            public void setActualCarrierBusinessLicense(String actualCarrierBusinessLicense) {
                this.actualCarrierBusinessLicense = actualCarrierBusinessLicense;
            }

            public void setActualCarrierId(String actualCarrierId) {
                this.actualCarrierId = actualCarrierId;
            }

            public void setActualCarrierName(String actualCarrierName) {
                this.actualCarrierName = actualCarrierName;
            }

            public void setBusinessTypeCode(String businessTypeCode) {
                this.businessTypeCode = businessTypeCode;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public void setCargoOwnerId(String cargoOwnerId) {
                this.cargoOwnerId = cargoOwnerId;
            }

            public void setCargoType(String cargoType) {
                this.cargoType = cargoType;
            }

            public void setConsigneeContact(String consigneeContact) {
                this.consigneeContact = consigneeContact;
            }

            public void setConsigneeId(String consigneeId) {
                this.consigneeId = consigneeId;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setConsignorId(String consignorId) {
                this.consignorId = consignorId;
            }

            public void setConsignorName(String consignorName) {
                this.consignorName = consignorName;
            }

            public void setCountrySubdivisionCodeLoading(String countrySubdivisionCodeLoading) {
                this.countrySubdivisionCodeLoading = countrySubdivisionCodeLoading;
            }

            public void setCountrySubdivisionCodeReceipt(String countrySubdivisionCodeReceipt) {
                this.countrySubdivisionCodeReceipt = countrySubdivisionCodeReceipt;
            }

            public void setCube(String cube) {
                this.cube = cube;
            }

            public void setDescriptionOfGoods(String descriptionOfGoods) {
                this.descriptionOfGoods = descriptionOfGoods;
            }

            public void setDespatchActualDatetime(String despatchActualDatetime) {
                this.despatchActualDatetime = despatchActualDatetime;
            }

            public void setDriverAgreementDocuments(String driverAgreementDocuments) {
                this.driverAgreementDocuments = driverAgreementDocuments;
            }

            public void setDriverContact(String driverContact) {
                this.driverContact = driverContact;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public void setDriverIdCard(String driverIdCard) {
                this.driverIdCard = driverIdCard;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setEsignStatus(String esignStatus) {
                this.esignStatus = esignStatus;
            }

            public void setEvaluationFlag(Boolean evaluationFlag) {
                this.evaluationFlag = evaluationFlag;
            }

            public void setExtendNo(Object extendNo) {
                this.extendNo = extendNo;
            }

            public void setFreightAmount(Double freightAmount) {
                this.freightAmount = freightAmount;
            }

            public void setGoodsAmount(Object goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public void setGoodsItemGrossWeight(String goodsItemGrossWeight) {
                this.goodsItemGrossWeight = goodsItemGrossWeight;
            }

            public void setGoodsReceiptDatetime(Object goodsReceiptDatetime) {
                this.goodsReceiptDatetime = goodsReceiptDatetime;
            }

            public void setGoodsReceiptPlace(String goodsReceiptPlace) {
                this.goodsReceiptPlace = goodsReceiptPlace;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLineId(Object lineId) {
                this.lineId = lineId;
            }

            public void setLoadingCertificate(String loadingCertificate) {
                this.loadingCertificate = loadingCertificate;
            }

            public void setLoadingCoordinates(String loadingCoordinates) {
                this.loadingCoordinates = loadingCoordinates;
            }

            public void setLoadingPlace(Object loadingPlace) {
                this.loadingPlace = loadingPlace;
            }

            public void setLoadingPlaceAreaCode(String loadingPlaceAreaCode) {
                this.loadingPlaceAreaCode = loadingPlaceAreaCode;
            }

            public void setLoadingPlaceCityCode(String loadingPlaceCityCode) {
                this.loadingPlaceCityCode = loadingPlaceCityCode;
            }

            public void setLoadingPlaceCoordinate(Object loadingPlaceCoordinate) {
                this.loadingPlaceCoordinate = loadingPlaceCoordinate;
            }

            public void setLoadingPlaceProvinceCode(String loadingPlaceProvinceCode) {
                this.loadingPlaceProvinceCode = loadingPlaceProvinceCode;
            }

            public void setPaymentStatus(Object paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setPlaceOfLoading(String placeOfLoading) {
                this.placeOfLoading = placeOfLoading;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public void setReceiptPlaceAreaCode(String receiptPlaceAreaCode) {
                this.receiptPlaceAreaCode = receiptPlaceAreaCode;
            }

            public void setReceiptPlaceCityCode(String receiptPlaceCityCode) {
                this.receiptPlaceCityCode = receiptPlaceCityCode;
            }

            public void setReceiptPlaceCoordinate(String receiptPlaceCoordinate) {
                this.receiptPlaceCoordinate = receiptPlaceCoordinate;
            }

            public void setReceiptPlaceProvinceCode(String receiptPlaceProvinceCode) {
                this.receiptPlaceProvinceCode = receiptPlaceProvinceCode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReviewComment(Object reviewComment) {
                this.reviewComment = reviewComment;
            }

            public void setReviewStatus(Object reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public void setSettlementStatus(Object settlementStatus) {
                this.settlementStatus = settlementStatus;
            }

            public void setShippingWeight(String shippingWeight) {
                this.shippingWeight = shippingWeight;
            }

            public void setSourceOfGoodsCode(String sourceOfGoodsCode) {
                this.sourceOfGoodsCode = sourceOfGoodsCode;
            }

            public void setSourceOfGoodsId(String sourceOfGoodsId) {
                this.sourceOfGoodsId = sourceOfGoodsId;
            }

            /**
             * Takes a boxed Integer, so null can be stored here and later read back by
             * getStatus().
             */
            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setTotalNumberOfPackages(Object totalNumberOfPackages) {
                this.totalNumberOfPackages = totalNumberOfPackages;
            }

            public void setTransportationStatus(Integer transportationStatus) {
                this.transportationStatus = transportationStatus;
            }

            public void setTransportationTimeLimit(Object transportationTimeLimit) {
                this.transportationTimeLimit = transportationTimeLimit;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUnit(Integer unit) {
                this.unit = unit;
            }

            public void setUnloadingCertificate(Object unloadingCertificate) {
                this.unloadingCertificate = unloadingCertificate;
            }

            public void setUnloadingCoordinates(Object unloadingCoordinates) {
                this.unloadingCoordinates = unloadingCoordinates;
            }

            public void setUnloadingWeight(Object unloadingWeight) {
                this.unloadingWeight = unloadingWeight;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            /**
             * Gson does not call setters when decoding, so logic added to any setter here runs
             * only for direct callers, never for parsed replies.
             */
            public void setWaybillNo(String waybillNo) {
                this.waybillNo = waybillNo;
            }
        }
    }
}
