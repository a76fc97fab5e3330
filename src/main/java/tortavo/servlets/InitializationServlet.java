package tortavo.servlets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Initialization servlet. Its initialization currently does nothing.
 */
public class InitializationServlet extends HttpServlet {

  /**
   * Intentionally empty; any setup done here runs once when the container initialises the servlet.
   */
  public void init() throws ServletException {
  }

}
