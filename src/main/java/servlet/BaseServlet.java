package servlet;

/**
 * Root of this package's servlet classes. No caller uses a member of it: the request, response
 * and config views are the interfaces beside it.
 */
public abstract class BaseServlet {
}
