/*
 * Formats a millisecond duration as a clock-style string, with twoDigits zero-padding each field.
 */
package app.util2;

public abstract class DurationFormat {
   public static String formatDuration(long millis) {
      // Under a minute gives whole seconds plus a unit character, e.g. 45000 ms yields 45 and the
      // unit. 125000 ms gives "02:05", and an hour or more gives three fields, e.g. 3725000 ms
      // gives "01:02:05".
      if (millis < 60000L) {
         StringBuilder builder = new StringBuilder();
         builder.append(millis % 60000L / 1000L);
         builder.append("秒");
         return builder.toString();
      } else if (millis >= 60000L && millis < 3600000L) {
         StringBuilder builder = new StringBuilder();
         builder.append(twoDigits(millis % 3600000L / 60000L));
         builder.append(":");
         builder.append(twoDigits(millis % 60000L / 1000L));
         return builder.toString();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(twoDigits(millis / 3600000L));
         builder.append(":");
         builder.append(twoDigits(millis % 3600000L / 60000L));
         builder.append(":");
         builder.append(twoDigits(millis % 60000L / 1000L));
         return builder.toString();
      }
   }

   public static String twoDigits(long value) {
      String result;
      // Zero and negative values become "00", 1 to 9 get a leading zero, and larger values print
      // as is, so 100 hours shows as "100".
      if (value > 0L) {
         if (value < 10L) {
            StringBuilder builder = new StringBuilder();
            builder.append("0");
            builder.append(value);
            result = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append(value);
            builder.append("");
            result = builder.toString();
         }
      } else {
         result = "00";
      }

      return result;
   }
}
