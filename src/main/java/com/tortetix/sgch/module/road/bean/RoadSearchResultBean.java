/*
 * Holds one search result that can carry a station, service area or hub interchange payload, plus
 * the distance, sort values and location used to list it. compareTo picks one of five orderings by
 * reading the sortEnum of the element passed in, not of this one. Every element in a list to be
 * sorted should therefore carry the same SortEnum; with mixed values the result depends on which
 * element is the argument. The class implements Comparable but not Serializable; only the nested
 * SearchResultType enum is Serializable.
 */
package com.tortetix.sgch.module.road.bean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * 道路搜索结果
 */

public class RoadSearchResultBean implements Comparable<RoadSearchResultBean> {
    private int id;
    private String name;
    private SearchResultType searchResultType;
    private ServiceAreaBean.DataDTO serviceAreaData;
    private boolean isStationAreaData = false;
    private StationBean.DataBean stationData;
    private int listOfId;// 处室
    private String stakeNum;
    private String staticInfo;
    private String dataSource;
    private String controlEventTypeName;
    private int isManager;
    /**
     * Read by the DISTANCE, SORT_DISTANCE and DISTANCE_SORT modes and by the fallback branch; it
     * is 0.0f if never set.
     */
    private float distanceFloat;
    private String roadCode;
    private LatLng latLng;
    /**
     * Read only by the STATION_SORT mode.
     */
    private int sortIndex;
    /**
     * compareTo reads this field from the argument, not from this instance.
     */
    private SortEnum sortEnum;
    /**
     * Read by every mode except DISTANCE and STATION_SORT.
     */
    private int sort;
    private boolean passcodeAvailable;

    private HubInterchangeBean.DataDTO hubInterchangeData;

    private List<StationBean.DataBean.ToThereListDTO> toThereListDTOList;

    /**
     * Starts as an empty string, so getStationAreaName returns "" rather than null until null is
     * set explicitly.
     */
    private String stationAreaName = "";

    public String getControlEventTypeName() {
        return controlEventTypeName;
    }

    public String getDataSource() {
        return dataSource;
    }

    public float getDistanceFloat() {
        return distanceFloat;
    }

    public HubInterchangeBean.DataDTO getHubInterchangeData() {
        return hubInterchangeData;
    }

    public int getId() {
        return id;
    }

    public int getIsManager() {
        return isManager;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getListOfId() {
        return listOfId;
    }

    public String getName() {
        return name;
    }

    public String getRoadCode() {
        return roadCode;
    }

    public SearchResultType getSearchResultType() {
        return searchResultType;
    }

    public ServiceAreaBean.DataDTO getServiceAreaData() {
        return serviceAreaData;
    }

    public int getSort() {
        return sort;
    }

    public SortEnum getSortEnum() {
        return sortEnum;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getStakeNum() {
        return stakeNum;
    }

    public String getStaticInfo() {
        return staticInfo;
    }

    public String getStationAreaName() {
        return stationAreaName;
    }

    public StationBean.DataBean getStationData() {
        return stationData;
    }

    public List<StationBean.DataBean.ToThereListDTO> getToThereListDTOList() {
        return toThereListDTOList;
    }

    public boolean isPasscodeAvailable() {
        return passcodeAvailable;
    }

    public boolean isStationAreaData() {
        return isStationAreaData;
    }

    public void setControlEventTypeName(String controlEventTypeName) {
        this.controlEventTypeName = controlEventTypeName;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDistanceFloat(float distanceFloat) {
        this.distanceFloat = distanceFloat;
    }

    public void setHubInterchangeData(HubInterchangeBean.DataDTO hubInterchangeData) {
        this.hubInterchangeData = hubInterchangeData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setListOfId(int listOfId) {
        this.listOfId = listOfId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPasscodeAvailable(boolean passcodeAvailable) {
        this.passcodeAvailable = passcodeAvailable;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setSearchResultType(SearchResultType searchResultType) {
        this.searchResultType = searchResultType;
    }

    public void setServiceAreaData(ServiceAreaBean.DataDTO serviceAreaData) {
        this.serviceAreaData = serviceAreaData;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortEnum(SortEnum sortEnum) {
        this.sortEnum = sortEnum;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStakeNum(String stakeNum) {
        this.stakeNum = stakeNum;
    }

    public void setStaticInfo(String staticInfo) {
        this.staticInfo = staticInfo;
    }

    public void setStationAreaData(boolean stationAreaData) {
        isStationAreaData = stationAreaData;
    }

    public void setStationAreaName(String stationAreaName) {
        this.stationAreaName = stationAreaName;
    }

    public void setStationData(StationBean.DataBean stationData) {
        this.stationData = stationData;
    }

    public void setToThereListDTOList(List<StationBean.DataBean.ToThereListDTO> toThereListDTOList) {
        this.toThereListDTOList = toThereListDTOList;
    }


    /**
     * The kind of result; compareTo does not read it.
     */
    public enum SearchResultType implements Serializable {
        STATION, SERVICE_AREA, HUB_INTERCHANGE
    }

    /**
     * Example in SORT_DISTANCE mode: sort 2 against 2 is a tie, so distances 5.0f against 3.0f
     * decide and give 1, and this result goes after the other.
     */
    @Override
    public int compareTo(RoadSearchResultBean roadSearchResultBean) {
        int flag;
        // Distance-only mode gives 0 for equal distances.
        if (roadSearchResultBean.getSortEnum() == SortEnum.DISTANCE) {
            if (distanceFloat - roadSearchResultBean.distanceFloat > 0) {
                flag = 1;
            } else if (distanceFloat - roadSearchResultBean.distanceFloat < 0) {
                flag = -1;
            } else {
                flag = 0;
            }
        } else if (roadSearchResultBean.getSortEnum() == SortEnum.SORT) {
            // A plain int difference: 3 against 5 gives -2. The sign is right only while the
            // difference fits in an int.
            flag = sort - roadSearchResultBean.sort;
        } else if (roadSearchResultBean.getSortEnum() == SortEnum.SORT_DISTANCE) {
            // sort first, then distance on a tie. A tie on both gives 0.
            if (sort - roadSearchResultBean.sort == 0) {
                if (distanceFloat - roadSearchResultBean.distanceFloat > 0) {
                    flag = 1;
                } else if (distanceFloat - roadSearchResultBean.distanceFloat < 0) {
                    flag = -1;
                } else {
                    flag = 0;
                }
            } else {
                flag = sort - roadSearchResultBean.sort;
            }
        } else if (roadSearchResultBean.getSortEnum() == SortEnum.DISTANCE_SORT) {
            // The trailing - 0 changes nothing; this tests whether the distances differ. A NaN
            // distance makes this test true and the next one false, so it yields -1.
            if (distanceFloat - roadSearchResultBean.distanceFloat - 0 != 0) {
                if (distanceFloat - roadSearchResultBean.distanceFloat > 0) {
                    flag = 1;
                } else {
                    flag = -1;
                }
            } else {
                // Equal distances fall back to sort, e.g. 1.2f and 1.2f with sort 4 against 2
                // gives 2.
                flag = sort - roadSearchResultBean.sort;
            }
        } else if (roadSearchResultBean.getSortEnum() == SortEnum.STATION_SORT) {
            // Uses sortIndex alone and ignores sort and distance, so equal indexes give 0.
            flag = sortIndex - roadSearchResultBean.sortIndex;
        } else {
            // Any other mode, including a null sortEnum on the argument, is ordered the same way
            // as SORT_DISTANCE; the == checks above cannot throw on null.
            if (sort - roadSearchResultBean.sort == 0) {
                if (distanceFloat - roadSearchResultBean.distanceFloat > 0) {
                    flag = 1;
                } else if (distanceFloat - roadSearchResultBean.distanceFloat < 0) {
                    flag = -1;
                } else {
                    flag = 0;
                }
            } else {
                flag = sort - roadSearchResultBean.sort;
            }
        }
        return flag;
    }
}
