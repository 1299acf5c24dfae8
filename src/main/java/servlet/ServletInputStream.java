/*
 * Abstract InputStream that adds nothing, so subclasses still supply read().
 */
package servlet;

import java.io.InputStream;

public abstract class ServletInputStream extends InputStream
{

}
