/*
 * Formats epoch-millisecond times in the device time zone, to the second from a Long or to the
 * minute from a numeric string.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormatUtils {

    public static String formatDateTime(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String formatDateMinute(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A null or non-numeric string throws NumberFormatException.
        long millis = (new Long(timestamp)).longValue();
        return format.format(new Date(millis));
    }
}
