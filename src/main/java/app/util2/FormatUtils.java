/*
 * Turns seconds and meters into Chinese display strings and maps an integer type code to a
 * turn-arrow drawable.
 */
package app.util2;

import java.text.DecimalFormat;
import com.tortetix.sgch.R;

public abstract class FormatUtils {
    public static String formatDuration(int duration) {
        // Only strictly above one hour: 3600 gives "60分钟", 3725 gives "1小时2分钟" with the seconds
        // dropped, and 59 gives "59秒".
        if (duration > 3600) {
            int hours = duration / 3600;
            int minutes = duration % 3600 / 60;
            return hours + "小时" + minutes + "分钟";
        } else {
            return duration >= 60 ? duration / 60 + "分钟" : duration + "秒";
        }
    }

    /**
     * 2 to 5 choose left, right, left-front and right-front, 6 and 8 left-back, 7 and 19
     * right-back; any other value falls to straight.
     */
    public static int getIconRes(int tripType) {
        int res;
        if (tripType == 2) {
            res = R.drawable.ic_turn_left;
        } else if (tripType == 3) {
            res = R.drawable.ic_turn_right;
        } else if (tripType == 4) {
            res = R.drawable.ic_turn_left_front;
        } else if (tripType == 5) {
            res = R.drawable.ic_turn_right_front;
        } else if (tripType != 6 && tripType != 8) {
            if (tripType != 7 && tripType != 19) {
                res = R.drawable.ic_go_straight;
            } else {
                res = R.drawable.ic_turn_right_back;
            }
        } else {
            res = R.drawable.ic_turn_left_back;
        }

        return res;
    }

    public static String formatDistance(int distance) {
        // Above 1000 switches to kilometres with one decimal, so 1500 gives "1.5公里" while 1000
        // stays "1000米".
        return distance > 1000 ? (new DecimalFormat("##0.0")).format((float)distance / 1000.0F) + "公里" : distance + "米";
    }
}
