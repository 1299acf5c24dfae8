/*
 * Static helpers for a road-event broadcast feature: they decide which event type codes a user has
 * enabled, pick map marker drawables, fill the distance placeholder in play text, and compute
 * bearings and fallback positions. Enabled types are stored as two comma-separated code strings
 * read through UserInfoStore, one general and one for navigation. containsCode treats a blank
 * string as everything enabled, and buildSyndromeEventTypes relies on that when it sets each
 * entry's checked state. calculateBearing yields a clockwise-from-north angle of the kind
 * getDirectionPrefix maps to sector letters, which getMarkerIconRes appends to a marker resource
 * name.
 */
package syndrome;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.AMapNaviLocation;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeNewDataBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

public abstract class SyndromeUtils {
    public static int markerIndex = 0;
    /**
     * 检查以逗号分隔的字符串中是否包含某code，字符串为空时视为包含
     */
    public static boolean containsCode(String configStr, int code) {
        // A blank config string means no selection was saved, so every code counts as enabled; the
        // select-all entry built below is checked in that case too.
        if (TextHelper.isBlank(configStr)) return true;
        // The -1 limit keeps empty pieces, so "1,,5" yields an empty element that simply never
        // matches. Elements are not trimmed: "1, 5" does not contain 5, because " 5" differs from
        // "5".
        String[] split = configStr.split(",", -1);
        for (String s : split) {
            // Exact string match against the decimal form of code. For example, "1,5,31" returns
            // true for code 5 and false for code 3, and "31" never matches code 3.
            if (s.equals(String.valueOf(code))) return true;
        }
        return false;
    }
    /**
     * 是否选中（导航配置）
     *
     * @param typeBean 判断的具体类型
     */
    public static boolean isCheckedInNavigationConfig(Context context, SyndromeEventTypeBean typeBean) {
        // Reads the navigation-specific selection, which is separate from the general one used by
        // isCheckedInConfig.
        String syndromeTypeJsonForNavigation = UserInfoStore.getSyndromeTypeJsonForNavigation(context);
        syndromeTypeJsonForNavigation = TextHelper.trimOrEmpty(syndromeTypeJsonForNavigation);
        // Only getCode is consulted; the bean's id and its current check flag play no part.
        return containsCode(syndromeTypeJsonForNavigation, typeBean.getCode());
    }
    /**
     * 是否选中
     *
     * @param typeBean 判断的具体类型
     */
    public static boolean isCheckedInConfig(Context context, SyndromeEventTypeBean typeBean) {
        // Same test as isCheckedInNavigationConfig, but against the general selection string.
        String syndromeTypeJson = TextHelper.trimOrEmpty(UserInfoStore.getSyndromeTypeJson(context));
        return containsCode(syndromeTypeJson, typeBean.getCode());
    }
    /**
     * 获取播报 地图上的 Marker图标
     *
     * @param angle    角度值
     * @param infoType 类型
     * @return 地图事件标记drawable Id
     */
    public static int getMarkerIconRes(Context ctx, int angle, int infoType) {
        // Sector letters come from getDirectionPrefix; for example, angle 90 gives "e".
        String directionPrefix = getDirectionPrefix(angle);
        // getDirectionPrefix(-1) gives "n" because -1 is below 22.5. So for type 32, an angle of
        // -1 is forced to no direction, producing "marker_32_", the same name
        // getMarkerIconResByType(ctx, 32) builds.
        if (angle == -1 && infoType == 32) directionPrefix = "";
        // Type 0 has no number in its name: angle 200 gives "marker__s", while type 5 at angle 90
        // gives "marker_5_e".
        String resName = infoType == 0 ? "marker__" + directionPrefix : "marker_" + infoType + "_" + directionPrefix;
        return ResourceUtils.getDrawableId(ctx, resName);
    }
    /**
     * 根据类型获取图标
     */
    public static int getMarkerIconResByType(Context ctx, int infoType) {
        // Same naming as getMarkerIconRes but with no direction suffix: type 0 gives "marker__"
        // and type 31 gives "marker_31_".
        String resName = infoType == 0 ? "marker__" : "marker_" + infoType + "_";
        return ResourceUtils.getDrawableId(ctx, resName);
    }
    /**
     * 获取播报内容
     */
    public static String buildPlayContent(SyndromeNewDataBean.DataDTO item, Double lat, Double lon) {

        // Coordinates arrive as strings on the trigger-location object, one pair for where the
        // message is played and one for where the event is. The result is the play text with {jl}
        // filled in, the text unchanged, or null.
        SyndromeNewDataBean.DataDTO.TriglocationObj ts = item.getTriglocationObj();
        int trigType = item.getTrigtype();
        String tsLon = TextHelper.trimOrEmpty(ts.getLng()); // 播放经度
        String tsLat = TextHelper.trimOrEmpty(ts.getLat()); // 播放纬度
        String tsEventLon = TextHelper.trimOrEmpty(ts.getEventLng());  // 事件经度
        String tsEventLat = TextHelper.trimOrEmpty(ts.getEventLat());  // 事件纬度
        String playContent = TextHelper.trimOrEmpty(item.getPlaycontent());  // 播放内容

        // If any of the four coordinates is missing, or the user latitude or longitude is zero, no
        // distance is computed and {jl} takes the server-supplied distance string as is. lat and
        // lon are unboxed here, so both must be non-null. Past this check the strings go through
        // Double.parseDouble, so a non-numeric coordinate throws NumberFormatException.
        if (TextHelper.isBlank(tsLon) || TextHelper.isBlank(tsLat) || TextHelper.isBlank(tsEventLon) || TextHelper.isBlank(tsEventLat) || lat == 0 || lon == 0) {
            playContent = playContent.replace("{jl}", TextHelper.trimOrEmpty(ts.getDistance()));
            return playContent;
        }

        // 事件距离用户距离
        float eventToUserDistance = CommonUtils.getLineDistance(Double.parseDouble(tsEventLat), Double.parseDouble(tsEventLon), lat, lon);

        // 播报经纬度和事件经纬度是否相同
        boolean isSameLatLon = tsLon.equals(tsEventLon) && tsLat.equals(tsEventLat);

        // Operator precedence groups this as (... && isSameLatLon) || isSameLatLon. The branch
        // therefore runs exactly when the play and event coordinates are equal strings, and "1.0"
        // versus "1" counts as different.
        if (item.getInfotype() == 32 && ts.getAngle1() == -1 && isSameLatLon || isSameLatLon) { // 收费站或播报点与事件点相同

            // The first '}' in the text is taken as the end of "{jl}"; with no '}' at all, the
            // text comes back unchanged.
            int jlIndex = playContent.indexOf("}");
            if (jlIndex != -1) {
                // From 1000 upward, the distance is divided by 1000 and shown with one decimal
                // place, so 2345.6 becomes "2.3". The words after {jl} are left as they are.
                if (eventToUserDistance >= 1000) {
                    // Locale.US pins the decimal separator to '.', which Float.parseFloat
                    // requires. DecimalFormat rounds HALF_EVEN by default, and String.valueOf
                    // prints a whole result such as 12.0 as "12.0".
                    DecimalFormat f = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    eventToUserDistance = Float.parseFloat(f.format(eventToUserDistance / 1000f));
                    playContent = playContent.replace("{jl}", String.valueOf(eventToUserDistance));
                } else {
                    // Below 1000, the two characters right after '}' are replaced by "米", so
                    // "前方{jl}公里有事故" becomes "前方{jl}米有事故". Fewer than two characters after '}'
                    // makes substring throw StringIndexOutOfBoundsException.
                    playContent = playContent.substring(0, jlIndex + 1) + "米" + playContent.substring(jlIndex + 3);
                    // The cast truncates toward zero to whole tens: 437.8 gives 43 and the text
                    // reads 430, so anything under 10 shows 0.
                    int jiIndex = (int) (eventToUserDistance / 10);
                    playContent = playContent.replace("{jl}", String.valueOf(jiIndex * 10));
                }
            }
            // This branch never returns null, even when the text has no placeholder.
            return playContent;
        } else {
            // 播报点到用户距离
            float tsToUserDistance = CommonUtils.getLineDistance(Double.parseDouble(tsLat), Double.parseDouble(tsLon), lat, lon);
            // 事件到播报点距离
            float eventToTsDistance = CommonUtils.getLineDistance(Double.parseDouble(tsEventLat), Double.parseDouble(tsEventLon), Double.parseDouble(tsLat), Double.parseDouble(tsLon));

            // The text is returned only while the user is nearer to the play point than the event
            // is to it. For example, with the event 800 from the play point and the user 300 from
            // it, this passes. At or beyond that range, control falls through to null.
            if (tsToUserDistance < eventToTsDistance) { // 播报点到用户距离 < 事件点到播报点距离
                // Only trigger type 0 gets a live distance; any other type returns the text with
                // {jl} untouched.
                if (trigType == 0) {
                    int jlIndex = playContent.indexOf("}");
                    if (jlIndex != -1) {
                        // Same formatting as the matching-coordinates branch: one decimal place
                        // after dividing by 1000, or whole tens with the two unit characters
                        // swapped for "米".
                        if (eventToUserDistance >= 1000) {
                            DecimalFormat f = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                            eventToUserDistance = Float.parseFloat(f.format(eventToUserDistance / 1000f));
                            playContent = playContent.replace("{jl}", String.valueOf(eventToUserDistance));
                        } else {
                            playContent = playContent.substring(0, jlIndex + 1) + "米" + playContent.substring(jlIndex + 3);
                            int jiIndex = (int) (eventToUserDistance / 10);
                            playContent = playContent.replace("{jl}", String.valueOf(jiIndex * 10));
                        }
                    }
                }
                return playContent;
            }
        }
        // Reached only when the play and event points differ and the user is not closer to the
        // play point than the event is, so callers must handle null.
        return null;
    }
    /**
     * 计算方向
     */
    public static String getDirectionPrefix(double angle) {
        // Sectors are open intervals, so exact boundaries such as 22.5 or 202.5, and NaN, fall
        // through to "". Anything below 22.5, negatives included, gives "n". South spans
        // 157.5–202.5 and south-west spans 202.5–247.5, so every sector is 45° wide.
        String result;
        // Tested first, so any value above 337.5, including 360 and larger, also gives "n".
        if (angle < 22.5 || angle > 337.5) {// 北
            result = "n";
        } else if (22.5 < angle && angle < 67.5) {// 东北
            // East or west comes before north or south in the two-letter codes, so north-east is
            // "en" and south-west is "ws"; these strings form the tail of marker resource names.
            result = "en";
        } else if (67.5 < angle && angle < 112.5) {// 东
            result = "e";
        } else if (112.5 < angle && angle < 157.5) {// 东南
            result = "es";
        } else if (157.5 < angle && angle < 202.5) {// 南
            result = "s";
        } else if (202.5 < angle && angle < 247.5) {// 西南
            result = "ws";
        } else if (247.5 < angle && angle < 292.5) {// 西
            result = "w";
        } else if (292.5 < angle && angle < 337.5) {// 西北
            result = "wn";
        } else {
            result = "";
        }
        return result;
    }
    /**
     * 计算角度方向
     *
     * @param lng1 当前经度
     * @param lat1 当前纬度
     * @param lng2 下一个经度
     * @param lat2 下一个纬度
     * @return 角度 偏正北顺时针
     */
    public static double calculateBearing(double lng1, double lat1, double lng2, double lat2) {
        // Inputs are in degrees; the longitude difference is converted to radians inside each trig
        // call.
        double lngDiff = lng2 - lng1;
        double c = 0;
        // c and b are the colatitudes (90 minus latitude) of the end point and the start point, in
        // radians.
        c = ((90.00 - lat2) * Math.PI / 180);
        double b = 0;
        b = (90.00 - lat1) * Math.PI / 180;
        // Spherical law of cosines: cosA is the cosine of the arc between the two points.
        double cosA = Math.cos(c) * Math.cos(b) + Math.sin(c) * Math.sin(b) * Math.cos(lngDiff * Math.PI / 180);

        // Spherical law of sines gives the sine of the bearing at the start point. For identical
        // points, numerator and divisor are both zero and sinA is NaN, but no branch below uses
        // Angle then, so 0 is returned.
        double sinA = Math.sin(c) * Math.sin(lngDiff * Math.PI / 180) / Math.sqrt(1 - cosA * cosA);
        double Angle = 0;
        // asin yields only -90 to 90, so the quadrant is recovered from the signs of the
        // coordinate differences below.
        Angle = Math.asin(sinA) * 180 / Math.PI;
        double direction = 0; // 正北
        // Example: from (lng 0, lat 0) to (lng 1, lat 1), Angle is about 45 and is kept as is;
        // getDirectionPrefix(45) then gives "en".
        if (lng2 > lng1 && lat2 > lat1) { // 东北
            direction = Angle;
        }
        // Heading south, Angle is positive when moving east and negative when moving west, so 180
        // - Angle falls in 90..180 or 180..270 respectively.
        if ((lng2 > lng1 && lat2 < lat1) || (lng2 < lng1 && lat2 < lat1)) { // 东南、西南
            direction = 180 - Angle;
        }
        if (lng2 < lng1 && lat2 > lat1) { // 西北
            // Angle is negative here, so the result falls between 270 and 360.
            direction = 360 + Angle;
        }
        // Moves along one axis fail every strict quadrant test above, so these assignments supply
        // their bearings.
        if (lng2 > lng1 && lat2 == lat1) { // 正东
            direction = 90.0;
        }
        if (lng2 < lng1 && lat2 == lat1) { // 正西
            direction = 270;
        }
        if (lng2 == lng1 && lat2 > lat1) { // 正北
            direction = 0;
        }
        if (lng2 == lng1 && lat2 < lat1) { // 正南
            direction = 180;
        }
        return direction;
    }
    /**
     * Returns a raw list holding latitude at index 0 and longitude at index 1, both as boxed
     * Doubles.
     */
    public static List getNaviLatLng(AMapNaviLocation naviLocation) {
        // Fixed fallback position, used when there is no location or the fix is all zero.
        double lat = 36.652069, lon = 117.120128;
        if (naviLocation != null) {
            double latitude = naviLocation.getCoord().getLatitude();
            double longitude = naviLocation.getCoord().getLongitude();
            // A fix is rejected only when both coordinates are zero; a fix with just one zero
            // coordinate is used whole.
            if (latitude != 0 || longitude != 0) {
                lat = latitude;
                lon = longitude;
            }
        }
        List list = new ArrayList();
        list.add(lat);
        list.add(lon);
        return list;
    }
    /**
     * Same fallback rule as getNaviLatLng, applied to a location-service fix instead of a
     * navigation fix.
     */
    public static List getAMapLatLng(AMapLocation location) {
        double lat = 36.652069, lon = 117.120128;
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            if (latitude != 0 || longitude != 0) {
                lat = latitude;
                lon = longitude;
            }
        }
        List list = new ArrayList();
        list.add(lat);
        list.add(lon);
        return list;
    }
    /**
     * Builds fifteen type entries in a fixed display order. Ids 0 to 14 follow that order, while
     * codes match the stored selection strings and the drawable suffixes. A syndromeEventTypeFor
     * of 0 reads the general selection; any other value reads the navigation selection.
     */
    public static List buildSyndromeEventTypes(Context context,int syndromeEventTypeFor) {
        List eventTypes = new ArrayList();
        SyndromeEventTypeBean eventTypeOfAll = new SyndromeEventTypeBean();
        eventTypeOfAll.setId(0);
        eventTypeOfAll.setCode(0);
        eventTypeOfAll.setName("全选");
        eventTypeOfAll.setUncheckRes(R.drawable.syndrome_type_check_false);
        eventTypeOfAll.setCheckedRes(R.drawable.syndrome_type_check_true);
        // The select-all entry has code 0, so it is checked only when the selection is blank or
        // lists 0 explicitly.
        if (syndromeEventTypeFor==0){
            eventTypeOfAll.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfAll));
        }else {
            eventTypeOfAll.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfAll));
        }
        eventTypes.add(eventTypeOfAll);
        SyndromeEventTypeBean eventTypeOfCollision = new SyndromeEventTypeBean();
        eventTypeOfCollision.setId(1);
        eventTypeOfCollision.setCode(1);
        eventTypeOfCollision.setName("车辆事故");
        eventTypeOfCollision.setUncheckRes(R.drawable.syndrome_type_1_false);
        eventTypeOfCollision.setCheckedRes(R.drawable.syndrome_type_1_true);
        // This entry is always checked regardless of the saved selection, as are codes 5 and 2
        // below, and none of these three gets a phrase list.
        eventTypeOfCollision.setCheck(true);
        eventTypes.add(eventTypeOfCollision);

        SyndromeEventTypeBean eventTypeOfTrafficControl = new SyndromeEventTypeBean();
        // Id and code part ways here: list position 2 holds code 5, so saved selections must be
        // matched by code, not by id.
        eventTypeOfTrafficControl.setId(2);
        eventTypeOfTrafficControl.setCode(5);
        eventTypeOfTrafficControl.setName("交通管制");
        eventTypeOfTrafficControl.setUncheckRes(R.drawable.syndrome_type_5_false);
        eventTypeOfTrafficControl.setCheckedRes(R.drawable.syndrome_type_5_true);
        eventTypeOfTrafficControl.setCheck(true);
        eventTypes.add(eventTypeOfTrafficControl);

        SyndromeEventTypeBean eventTypeOfJam = new SyndromeEventTypeBean();
        eventTypeOfJam.setId(3);
        eventTypeOfJam.setCode(2);
        eventTypeOfJam.setName("道路拥堵");
        eventTypeOfJam.setUncheckRes(R.drawable.syndrome_type_2_false);
        eventTypeOfJam.setCheckedRes(R.drawable.syndrome_type_2_true);
        eventTypeOfJam.setCheck(true);
        eventTypes.add(eventTypeOfJam);

        SyndromeEventTypeBean eventTypeOfConstruction = new SyndromeEventTypeBean();
        eventTypeOfConstruction.setId(4);
        eventTypeOfConstruction.setCode(3);
        eventTypeOfConstruction.setName("道路施工");
        eventTypeOfConstruction.setUncheckRes(R.drawable.syndrome_type_3_false);
        eventTypeOfConstruction.setCheckedRes(R.drawable.syndrome_type_3_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfConstruction.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfConstruction));
        }else {
            eventTypeOfConstruction.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfConstruction));
        }
        // Each configurable entry carries a list of phrases, its full name first and shorter forms
        // after, set as the entry's instructions.
        List<String> speakInstruction = new ArrayList<>();
        speakInstruction.add("道路施工");
        speakInstruction.add("施工");
        eventTypeOfConstruction.setInstructions(speakInstruction);
        eventTypes.add(eventTypeOfConstruction);

        SyndromeEventTypeBean eventTypeOfVehicleFailure = new SyndromeEventTypeBean();
        eventTypeOfVehicleFailure.setId(5);
        eventTypeOfVehicleFailure.setCode(4);
        eventTypeOfVehicleFailure.setName("车辆故障");
        eventTypeOfVehicleFailure.setUncheckRes(R.drawable.syndrome_type_4_false);
        eventTypeOfVehicleFailure.setCheckedRes(R.drawable.syndrome_type_4_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfVehicleFailure.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfVehicleFailure));
        }else {
            eventTypeOfVehicleFailure.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfVehicleFailure));
        }
        List<String> faultInstructions = new ArrayList<>();
        faultInstructions.add("车辆故障");
        faultInstructions.add("故障");
        eventTypeOfVehicleFailure.setInstructions(faultInstructions);
        eventTypes.add(eventTypeOfVehicleFailure);

        SyndromeEventTypeBean eventTypeOfLimit = new SyndromeEventTypeBean();
        eventTypeOfLimit.setId(6);
        eventTypeOfLimit.setCode(6);
        eventTypeOfLimit.setName("限行限速");
        eventTypeOfLimit.setUncheckRes(R.drawable.syndrome_type_6_false);
        eventTypeOfLimit.setCheckedRes(R.drawable.syndrome_type_6_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfLimit.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfLimit));
        }else {
            eventTypeOfLimit.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfLimit));
        }
        List<String> speakInstruction7 = new ArrayList<>();
        speakInstruction7.add("限行限速");
        speakInstruction7.add("限行");
        speakInstruction7.add("限速");
        eventTypeOfLimit.setInstructions(speakInstruction7);
        eventTypes.add(eventTypeOfLimit);

        SyndromeEventTypeBean eventTypeOfException = new SyndromeEventTypeBean();
        eventTypeOfException.setId(7);
        eventTypeOfException.setCode(7);
        eventTypeOfException.setName("异常气象");
        eventTypeOfException.setUncheckRes(R.drawable.syndrome_type_7_false);
        eventTypeOfException.setCheckedRes(R.drawable.syndrome_type_7_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfException.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfException));
        }else {
            eventTypeOfException.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfException));
        }
        List<String> speakInstruction8 = new ArrayList<>();
        speakInstruction8.add("异常气象");
        speakInstruction8.add("气象");
        speakInstruction8.add("异常天气");
        speakInstruction8.add("天气");
        eventTypeOfException.setInstructions(speakInstruction8);
        eventTypes.add(eventTypeOfException);

        SyndromeEventTypeBean eventTypeOfServiceArea = new SyndromeEventTypeBean();
        eventTypeOfServiceArea.setId(8);
        // Codes from here on run 31, 32, 35, 34, 33, 36, 37 and so do not follow list order.
        eventTypeOfServiceArea.setCode(31);
        eventTypeOfServiceArea.setName("服务区信息");
        eventTypeOfServiceArea.setUncheckRes(R.drawable.syndrome_type_31_false);
        eventTypeOfServiceArea.setCheckedRes(R.drawable.syndrome_type_31_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfServiceArea.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfServiceArea));
        }else {
            eventTypeOfServiceArea.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfServiceArea));
        }
        List<String> speakInstruction9 = new ArrayList<>();
        speakInstruction9.add("服务区信息");
        speakInstruction9.add("服务区");
        eventTypeOfServiceArea.setInstructions(speakInstruction9);
        eventTypes.add(eventTypeOfServiceArea);

        SyndromeEventTypeBean eventTypeOfTollGate = new SyndromeEventTypeBean();
        eventTypeOfTollGate.setId(9);
        // Code 32 is the type for which getMarkerIconRes drops the direction when the angle is -1.
        eventTypeOfTollGate.setCode(32);
        eventTypeOfTollGate.setName("收费站信息");
        eventTypeOfTollGate.setUncheckRes(R.drawable.syndrome_type_32_false);
        eventTypeOfTollGate.setCheckedRes(R.drawable.syndrome_type_32_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfTollGate.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfTollGate));
        }else {
            eventTypeOfTollGate.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfTollGate));
        }
        List<String> speakInstruction10 = new ArrayList<>();
        speakInstruction10.add("收费站信息");
        speakInstruction10.add("收费站");
        eventTypeOfTollGate.setInstructions(speakInstruction10);
        eventTypes.add(eventTypeOfTollGate);

        SyndromeEventTypeBean eventTypeOfInterchange = new SyndromeEventTypeBean();
        eventTypeOfInterchange.setId(10);
        eventTypeOfInterchange.setCode(35);
        eventTypeOfInterchange.setName("枢纽立交");
        eventTypeOfInterchange.setUncheckRes(R.drawable.syndrome_type_35_false);
        eventTypeOfInterchange.setCheckedRes(R.drawable.syndrome_type_35_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfInterchange.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfInterchange));
        }else {
            eventTypeOfInterchange.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfInterchange));
        }
        List<String> speakInstruction11 = new ArrayList<>();
        // The first phrase here differs from the display name "枢纽立交".
        speakInstruction11.add("立交枢纽信息");
        speakInstruction11.add("立交");
        speakInstruction11.add("枢纽");
        eventTypeOfInterchange.setInstructions(speakInstruction11);
        eventTypes.add(eventTypeOfInterchange);

        SyndromeEventTypeBean eventTypeOfTunnel = new SyndromeEventTypeBean();
        eventTypeOfTunnel.setId(11);
        eventTypeOfTunnel.setCode(34);
        eventTypeOfTunnel.setName("隧道");
        eventTypeOfTunnel.setUncheckRes(R.drawable.syndrome_type_34_false);
        eventTypeOfTunnel.setCheckedRes(R.drawable.syndrome_type_34_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfTunnel.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfTunnel));
        }else {
            eventTypeOfTunnel.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfTunnel));
        }
        List<String> speakInstruction12 = new ArrayList<>();
        speakInstruction12.add("隧道信息");
        speakInstruction12.add("隧道");
        eventTypeOfTunnel.setInstructions(speakInstruction12);
        eventTypes.add(eventTypeOfTunnel);

        SyndromeEventTypeBean eventTypeOfCustom = new SyndromeEventTypeBean();
        eventTypeOfCustom.setId(12);
        eventTypeOfCustom.setCode(33);
        eventTypeOfCustom.setName("定制信息");
        eventTypeOfCustom.setUncheckRes(R.drawable.syndrome_type_33_false);
        eventTypeOfCustom.setCheckedRes(R.drawable.syndrome_type_33_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfCustom.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfCustom));
        }else {
            eventTypeOfCustom.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfCustom));
        }
        List<String> speakInstruction13 = new ArrayList<>();
        speakInstruction13.add("定制信息");
        speakInstruction13.add("定制");
        speakInstruction13.add("定制内容");
        eventTypeOfCustom.setInstructions(speakInstruction13);
        eventTypes.add(eventTypeOfCustom);

        SyndromeEventTypeBean eventTypeOfAbnormalTraffic = new SyndromeEventTypeBean();
        eventTypeOfAbnormalTraffic.setId(13);
        eventTypeOfAbnormalTraffic.setCode(36);
        eventTypeOfAbnormalTraffic.setName("交通异常事件");
        eventTypeOfAbnormalTraffic.setUncheckRes(R.drawable.syndrome_type_36_false);
        eventTypeOfAbnormalTraffic.setCheckedRes(R.drawable.syndrome_type_36_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfAbnormalTraffic.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfAbnormalTraffic));
        }else {
            eventTypeOfAbnormalTraffic.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfAbnormalTraffic));
        }
        List<String> speakInstruction14 = new ArrayList<>();
        speakInstruction14.add("交通异常事件");
        speakInstruction14.add("交通异常信息");
        speakInstruction14.add("交通异常");
        eventTypeOfAbnormalTraffic.setInstructions(speakInstruction14);
        eventTypes.add(eventTypeOfAbnormalTraffic);

        SyndromeEventTypeBean eventTypeOfHighSpeed = new SyndromeEventTypeBean();
        eventTypeOfHighSpeed.setId(14);
        eventTypeOfHighSpeed.setCode(37);
        eventTypeOfHighSpeed.setName("高速抓拍");
        eventTypeOfHighSpeed.setUncheckRes(R.drawable.syndrome_type_37_false);
        eventTypeOfHighSpeed.setCheckedRes(R.drawable.syndrome_type_37_true);
        if (syndromeEventTypeFor==0){
            eventTypeOfHighSpeed.setCheck(SyndromeUtils.isCheckedInConfig(context, eventTypeOfHighSpeed));
        }else {
            eventTypeOfHighSpeed.setCheck(SyndromeUtils.isCheckedInNavigationConfig(context, eventTypeOfHighSpeed));
        }
        List<String> speakInstruction15 = new ArrayList<>();
        speakInstruction15.add("高速抓拍");
        speakInstruction15.add("抓拍");
        eventTypeOfHighSpeed.setInstructions(speakInstruction15);
        eventTypes.add(eventTypeOfHighSpeed);

        // A new list is built on every call, and each configurable entry calls into UserInfoStore
        // again, so the checked states reflect the selection at call time.
        return eventTypes;

    }
}
