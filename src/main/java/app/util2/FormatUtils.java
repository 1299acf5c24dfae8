package app.util2;

import java.text.DecimalFormat;

public abstract class FormatUtils {
    public static String formatDuration(int duration) {
        if (duration > 3600) {
            int hours = duration / 3600;
            int minutes = duration % 3600 / 60;
            return hours + "小时" + minutes + "分钟";
        } else {
            return duration >= 60 ? duration / 60 + "分钟" : duration + "秒";
        }
    }

    public static int getIconRes(int tripType) {
        int res;
        if (tripType == 2) {
            res = 2131231701;
        } else if (tripType == 3) {
            res = 2131231700;
        } else if (tripType == 4) {
            res = 2131231705;
        } else if (tripType == 5) {
            res = 2131231704;
        } else if (tripType != 6 && tripType != 8) {
            if (tripType != 7 && tripType != 19) {
                res = 2131231702;
            } else {
                res = 2131231707;
            }
        } else {
            res = 2131231706;
        }

        return res;
    }

    public static String formatDistance(int distance) {
        return distance > 1000 ? (new DecimalFormat("##0.0")).format((float)distance / 1000.0F) + "公里" : distance + "米";
    }
}
