/*
 * Abstract subclass of BaseServlet that declares no members and cannot be instantiated itself.
 */
package servlet;

public abstract class AbstractServlet extends BaseServlet
{

}
