/*
 * Returns the fixed version code and version name as constants.
 */
package app.util2;

public abstract class AppVersion {
   public static int getVersionCode() {
      return 200;
   }

   public static String getVersionName() {
      return "2.0.0";
   }
}
