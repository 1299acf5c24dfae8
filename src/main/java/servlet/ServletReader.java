package servlet;

import java.io.Reader;

/**
 * Character counterpart of ServletInputStream: the request body as a Reader; subclasses supply
 * read(char[], int, int) and close().
 */
public abstract class ServletReader extends Reader {
}
