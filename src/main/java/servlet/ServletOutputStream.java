/*
 * OutputStream whose print methods turn text into one byte per char and write the result in a
 * single call. println appends CRLF.
 */
package servlet;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public abstract class ServletOutputStream extends OutputStream {

    public static final ResourceBundle strings = ResourceBundle.getBundle("javax.servlet.LocalStrings");

   public void print(String s) throws IOException {
      if (s == null) s = "null";

      int len = s.length();
      byte[] buffer = new byte[len];

      char c;

      for (int i = 0; i < len; i++) {
         c = s.charAt(i);

         // Only chars 0x00–0xFF fit in one byte. 'é' (0xE9) becomes byte 0xE9, while '€' (0x20AC)
         // throws before anything is written, because write runs only after the whole string has
         // converted.
         if ((c & 0xff00) != 0) {
            String errMsg = MessageFormat.format(strings.getString("err.not_iso8859_1"), Character.valueOf(c));
            throw new CharConversionException(errMsg);
         }
         buffer[i] = (byte) (c & 0xff);
      }
      write(buffer);
   }

    public void println() throws IOException {
        print("\r\n");
    }

    public void println(String s) throws IOException {
        print(s + "\r\n");
    }
}
