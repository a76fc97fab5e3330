/*
 * Overrides VelocityServlet's configuration loading so that relative paths become file-system
 * paths inside the web application. It loads the properties file named by the init parameter
 * org.apache.velocity.properties, after mapping that name through the servlet context. It then
 * rewrites runtime.log and file.resource.loader.path the same way before returning the properties
 * to Velocity.
 */
package tortavo.servlets;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;
import org.apache.velocity.servlet.VelocityServlet;

/**
 * VelocityInitializationServlet class resolves the paths in the Velocity
 * properties (runtime.log and file.resource.loader.path) against the
 * servlet context. It should be used instead of VelocityServlet.
 */
public class VelocityInitializationServlet extends VelocityServlet {
  Logger logger = Logger.getLogger (VelocityInitializationServlet.class);

  protected Properties loadConfiguration(ServletConfig config)
      throws IOException, FileNotFoundException {
    String propsFile = config.getInitParameter("org.apache.velocity.properties");
    Properties p = new Properties();

    if (propsFile != null) {
      // getRealPath returns null when the context cannot map the path, for example when served
      // from an unexpanded archive; the name is then opened as given.
      String realPath = getServletContext().getRealPath(propsFile);

      if (realPath != null) {
        propsFile = realPath;
      }

      // With no init parameter, nothing is loaded and the empty Properties still pass through the
      // checks below.
      try (FileInputStream in = new FileInputStream(propsFile)) {
        p.load(in);
      }
    }

    String log = p.getProperty("runtime.log");

    if (log != null) {
      log = getServletContext().getRealPath(log);

      // If the log path cannot be mapped, runtime.log keeps its configured value.
      if (log != null) {
        logger.info ("Logger set to " + log);
        System.out.println ("Logger set to " + log);
        p.setProperty("runtime.log", log);
      }
    }

    String path = p.getProperty("file.resource.loader.path");

    if (path != null) {
      path = getServletContext().getRealPath(path);

      if (path != null) {
        p.setProperty("file.resource.loader.path", path);
      } else {
        // Reached when the loader path could not be mapped, in which case the configured value
        // stays in the properties.
        log("Path to file resource loader is not null (tried servlet "
            + "context match).");
      }
    } else {
      log("Path to file resource loader is null!");
    }

    return p;
  }
}
