package tortavo.servlets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.Template;
import org.apache.velocity.context.Context;
import org.apache.velocity.servlet.VelocityServlet;

/**
 * The BrowserServlet class is Apache's Velocity servlet.
 * It renders the main.vm template.
 */
public class BrowserServlet extends VelocityServlet {

  /**
   * Acts in replacement of doGet on HttpServlet.
   */
  protected Template handleRequest (HttpServletRequest request, HttpServletResponse response, Context context)
                                                                                       throws Exception {
    // Any failure in getTemplate propagates to VelocityServlet's error handling.
    // Rendered as UTF-8 for every request; the context is passed in but nothing is added to it.
    return getTemplate("main.vm", "utf-8");
  }
}
