package com.tortetix.sgch.module.road.bean;

import com.amap.api.maps.model.Marker;
import com.tortetix.sgch.module.base.bean.BaseBean;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * The toll stations with their details, as the station list answer holds them.
 */
public class StationBean extends BaseBean implements Serializable {

    private List<DataBean> data;
    private String newUpdateTime;

    public List<DataBean> getData() {
        return data;
    }

    public String getNewUpdateTime() {
        return newUpdateTime;
    }

    /**
     * One toll station. The marker and icon fields are set by the map code, not by the server.
     * Stations sort by distance, nearest first.
     */
    public static class DataBean implements Serializable, Comparable<DataBean> {

        private int id;
        private String gbStationId;
        private String code;
        private String name;
        private String stationName;
        private String commonlyName;
        private String formerName;
        private String roadCode;
        private String roadCodeName;
        private String roadName;
        private String adCode;
        private String areaName;
        private String address;
        private double lat;
        private double lng;
        private double outLat;
        private double outLng;
        private String pileString;
        private String stationPile;
        private String overpassName;
        private String surroundRoad;
        private String arriveTo;
        private String exitSignText;
        private String extraWideLaneStatus;
        private String honor;
        private String content;
        private String controlInfo;
        private String staticInfo;
        private String cruxStaticInfo;
        private String source;
        private String stationAbnormalCode;
        private String stationAbnormalStatus;
        private String managementUnit;
        private String managementPhone;
        private String managementImg;
        private String trafficPolice;
        private String trafficPolicePhone;
        private String dutyWechat;
        private int inventedStation;
        private int isAdminister;
        private boolean openPassCode;
        private boolean controlNotice;
        private int sortIndex;
        private List<ImgListDTO> imgList;
        private List<ExitSignImgListDTO> exitSignImgList;
        private List<HonorImgListDTO> honorImgList;
        private List<DutyWechatImgListDTO> dutyWechatImgList;
        private WarmPromptInfoDTO warmPromptInfo;
        private List<StationShareRoadDTO> stationShareRoadDTOList;
        private List<TelephoneNameListDTO> telephoneNameListDTOList;
        private List<StationInStatusDTO> stationInStatus;
        private List<StationOutStatusDTO> stationOutStatus;
        private List<ToThereListDTO> toThereList;
        private List<FoodInfoListDTO> foodInfoList;
        private List<ScenicSpotInfoListDTO> scenicSpotInfoList;
        private List<PostInfoListDTO> postInfoList;
        private List<SpecialtyInfoListDTO> specialtyInfoList;
        private List<GasStationInfoListDTO> gasStationInfoList;
        private List<PitInfoListDTO> pitInfoList;
        private List<EtcInfoListDTO> etcInfoList;
        private List<OtherInfoListDTO> otherInfoList;
        private boolean subscribeState;
        private float distance;
        private ConditionTypeEnum conditionTypeEnum;
        private int markerIconRes;
        private int markerIconBigRes;
        /** Map objects, kept out of JSON and of serialization. */
        private transient Marker marker;
        private transient List<Marker> markers;

        public int getId() {
            return id;
        }

        public String getGbStationId() {
            return gbStationId;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getStationName() {
            return stationName;
        }

        public String getCommonlyName() {
            return commonlyName;
        }

        public String getFormerName() {
            return formerName;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public String getRoadCodeName() {
            return roadCodeName;
        }

        public String getRoadName() {
            return roadName;
        }

        public String getAdCode() {
            return adCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public double getOutLat() {
            return outLat;
        }

        public double getOutLng() {
            return outLng;
        }

        public String getPileString() {
            return pileString;
        }

        public String getStationPile() {
            return stationPile;
        }

        public String getOverpassName() {
            return overpassName;
        }

        public String getSurroundRoad() {
            return surroundRoad;
        }

        public String getArriveTo() {
            return arriveTo;
        }

        public String getExitSignText() {
            return exitSignText;
        }

        public String getExtraWideLaneStatus() {
            return extraWideLaneStatus;
        }

        public String getHonor() {
            return honor;
        }

        public String getContent() {
            return content;
        }

        public String getControlInfo() {
            return controlInfo;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public String getCruxStaticInfo() {
            return cruxStaticInfo;
        }

        public String getSource() {
            return source;
        }

        public String getStationAbnormalCode() {
            return stationAbnormalCode;
        }

        public String getStationAbnormalStatus() {
            return stationAbnormalStatus;
        }

        public String getManagementUnit() {
            return managementUnit;
        }

        public String getManagementPhone() {
            return managementPhone;
        }

        public String getManagementImg() {
            return managementImg;
        }

        public String getTrafficPolice() {
            return trafficPolice;
        }

        public String getTrafficPolicePhone() {
            return trafficPolicePhone;
        }

        public String getDutyWechat() {
            return dutyWechat;
        }

        public int getInventedStation() {
            return inventedStation;
        }

        public int getIsAdminister() {
            return isAdminister;
        }

        public boolean isOpenPassCode() {
            return openPassCode;
        }

        public boolean isControlNotice() {
            return controlNotice;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public List<ImgListDTO> getImgList() {
            return imgList;
        }

        public List<ExitSignImgListDTO> getExitSignImgList() {
            return exitSignImgList;
        }

        public List<HonorImgListDTO> getHonorImgList() {
            return honorImgList;
        }

        public List<DutyWechatImgListDTO> getDutyWechatImgList() {
            return dutyWechatImgList;
        }

        public WarmPromptInfoDTO getWarmPromptInfo() {
            return warmPromptInfo;
        }

        public List<StationShareRoadDTO> getStationShareRoadDTOList() {
            return stationShareRoadDTOList;
        }

        public List<TelephoneNameListDTO> getTelephoneNameListDTOList() {
            return telephoneNameListDTOList;
        }

        public List<StationInStatusDTO> getStationInStatus() {
            return stationInStatus;
        }

        public List<StationOutStatusDTO> getStationOutStatus() {
            return stationOutStatus;
        }

        public List<ToThereListDTO> getToThereList() {
            return toThereList;
        }

        public List<FoodInfoListDTO> getFoodInfoList() {
            return foodInfoList;
        }

        public List<ScenicSpotInfoListDTO> getScenicSpotInfoList() {
            return scenicSpotInfoList;
        }

        public List<PostInfoListDTO> getPostInfoList() {
            return postInfoList;
        }

        public List<SpecialtyInfoListDTO> getSpecialtyInfoList() {
            return specialtyInfoList;
        }

        public List<GasStationInfoListDTO> getGasStationInfoList() {
            return gasStationInfoList;
        }

        public List<PitInfoListDTO> getPitInfoList() {
            return pitInfoList;
        }

        public List<EtcInfoListDTO> getEtcInfoList() {
            return etcInfoList;
        }

        public List<OtherInfoListDTO> getOtherInfoList() {
            return otherInfoList;
        }

        public boolean isSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(boolean subscribeState) {
            this.subscribeState = subscribeState;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        @Override
        public int compareTo(DataBean bean) {
            return Float.compare(distance, bean.distance);
        }

        public ConditionTypeEnum getConditionTypeEnum() {
            return conditionTypeEnum;
        }

        public void setConditionTypeEnum(ConditionTypeEnum conditionTypeEnum) {
            this.conditionTypeEnum = conditionTypeEnum;
        }

        public int getMarkerIconRes() {
            return markerIconRes;
        }

        public void setMarkerIconRes(int markerIconRes) {
            this.markerIconRes = markerIconRes;
        }

        public int getMarkerIconBigRes() {
            return markerIconBigRes;
        }

        public void setMarkerIconBigRes(int markerIconBigRes) {
            this.markerIconBigRes = markerIconBigRes;
        }

        public Marker getMarker() {
            return marker;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public List<Marker> getMarkers() {
            return markers;
        }

        public void setMarkers(List<Marker> markers) {
            this.markers = markers;
        }

        public static class ImgListDTO implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ExitSignImgListDTO implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class HonorImgListDTO implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class DutyWechatImgListDTO implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class WarmPromptInfoDTO implements Serializable {

            private String layoutType;
            private String textLink;
            private String showTextLink;
            private List<ImageUrlDTO> imageUrlList;

            public String getLayoutType() {
                return layoutType;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getShowTextLink() {
                return showTextLink;
            }

            public List<ImageUrlDTO> getImageUrlList() {
                return imageUrlList;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class StationShareRoadDTO implements Serializable {

            private String name;
            private String pileName;
            /** "是" for the main line. */
            private String mainStake;

            public String getName() {
                return name;
            }

            public String getPileName() {
                return pileName;
            }

            public String getMainStake() {
                return mainStake;
            }
        }

        public static class TelephoneNameListDTO implements Serializable {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class StationInStatusDTO implements Serializable {

            private String dirStatus;
            private String directionName;
            private String specialDirName;
            private String carTypeName;
            private String controlReason;
            private String controlTime;
            /** "false" when the ramp is not controlled. */
            private String rampControl;

            public String getDirStatus() {
                return dirStatus;
            }

            public String getDirectionName() {
                return directionName;
            }

            public String getSpecialDirName() {
                return specialDirName;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getControlReason() {
                return controlReason;
            }

            public String getControlTime() {
                return controlTime;
            }

            public String getRampControl() {
                return rampControl;
            }
        }

        public static class StationOutStatusDTO implements Serializable {

            private String dirStatus;
            private String directionName;
            private String specialDirName;
            private String carTypeName;
            private String controlReason;
            private String controlTime;
            /** "false" when the ramp is not controlled. */
            private String rampControl;

            public String getDirStatus() {
                return dirStatus;
            }

            public String getDirectionName() {
                return directionName;
            }

            public String getSpecialDirName() {
                return specialDirName;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getControlReason() {
                return controlReason;
            }

            public String getControlTime() {
                return controlTime;
            }

            public String getRampControl() {
                return rampControl;
            }
        }

        /**
         * One area of the station, with the status of its ramps.
         */
        public static class ToThereListDTO implements Serializable {

            private int stationId;
            private String stationAreaName;
            private String describe;
            private double lat;
            private double lng;
            private double outLat;
            private double outLng;
            private String stationAbnormalCode;
            private List<StationAreaStatusDTO> stationAreaStatus;
            private boolean selected;

            public int getStationId() {
                return stationId;
            }

            public String getStationAreaName() {
                return stationAreaName;
            }

            public String getDescribe() {
                return describe;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public double getOutLat() {
                return outLat;
            }

            public double getOutLng() {
                return outLng;
            }

            public String getStationAbnormalCode() {
                return stationAbnormalCode;
            }

            public List<StationAreaStatusDTO> getStationAreaStatus() {
                return stationAreaStatus;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public static class StationAreaStatusDTO implements Serializable {

                /** "IN" or "OUT". */
                private String inOutCode;
                private String dirStatus;
                private String directionName;
                private String specialDirName;
                private String carTypeName;
                private String controlReason;
                private String controlTime;
                /** "false" when the ramp is not controlled. */
                private String rampControl;

                public String getInOutCode() {
                    return inOutCode;
                }

                public String getDirStatus() {
                    return dirStatus;
                }

                public String getDirectionName() {
                    return directionName;
                }

                public String getSpecialDirName() {
                    return specialDirName;
                }

                public String getCarTypeName() {
                    return carTypeName;
                }

                public String getControlReason() {
                    return controlReason;
                }

                public String getControlTime() {
                    return controlTime;
                }

                public String getRampControl() {
                    return rampControl;
                }
            }
        }

        public static class FoodInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class ScenicSpotInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class PostInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class SpecialtyInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class GasStationInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class PitInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class EtcInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class OtherInfoListDTO implements Serializable {

            private String brief;
            private String disroute;
            private String location;
            private String phone;
            private String text;
            private String textLink;
            private String link;
            private String type;
            private List<ImageUrlDTO> imageUrl;
            private List<ImageUrlDTO> img;

            public String getBrief() {
                return brief;
            }

            public String getDisroute() {
                return disroute;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getText() {
                return text;
            }

            public String getTextLink() {
                return textLink;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public List<ImageUrlDTO> getImageUrl() {
                return imageUrl;
            }

            public List<ImageUrlDTO> getImg() {
                return img;
            }

            public static class ImageUrlDTO implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
