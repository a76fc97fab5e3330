/*
 * Starts an embedded Jetty once per class, serves the web app from the source directory, and
 * checks the pages it returns over plain HTTP. The TestData.load call must come before the server
 * starts so the searches find the loaded words. Each test fetches a path through get, which reads
 * the whole body as UTF-8, and compares it with the expected page or plain-text list.
 */
package tortavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the web app from src/main/webapp in an embedded Jetty against the test database. */
public class WebAppTest {
  private static Server server;
  private static String base;

  @BeforeClass
  public static void start() throws Exception {
    TestData.load();
    // Port 0 lets the operating system pick a free port, so parallel runs do not collide.
    server = new Server (0);
    server.setHandler (new WebAppContext ("src/main/webapp", "/"));
    server.start();
    // The chosen port is only known after start, read from the first connector.
    base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  static String get (String path) throws Exception {
    try (InputStream in = new URL (base + path).openStream();
         Scanner scanner = new Scanner (in, "UTF-8").useDelimiter ("\\A")) {
      // The "\A" delimiter makes the whole stream a single token, and an empty body has no token,
      // so get returns "" instead of failing.
      return scanner.hasNext() ? scanner.next() : "";
    }
  }

  @Test
  public void pageIsRenderedFromMainVm() throws Exception {
    String page = get ("/");
    assertTrue (page, page.contains ("<title>Word browser</title>"));
    assertTrue (page, page.contains ("<form action=\"search\" method=\"get\">"));
    assertTrue (page, page.contains ("name=\"search\""));
  }

  @Test
  public void searchListsWordsWithCharacteristicsAndMeanings() throws Exception {
    assertEquals ("aba\n  podstatné meno\n  ženský rod\n  látka z ovčej vlny\nabaka\n  rastlina\n",
        get ("/search?search=aba"));
  }

  @Test
  public void searchKeepsNonAsciiTermsAndWords() throws Exception {
    // The term is the percent-encoded UTF-8 form of "kô", so this checks that multi-byte input
    // survives decoding both ways.
    assertEquals ("kôň\n", get ("/search?search=k%C3%B4"));
    // The content type is checked on a request without any term.
    assertEquals ("text/plain;charset=utf-8", new URL (base + "/search").openConnection().getContentType());
  }

  @Test
  public void searchStopsAt25Words() throws Exception {
    // split drops trailing empty strings, so the length equals the number of returned lines.
    assertEquals (25, get ("/search?search=zz").split ("\n").length);
  }

  @Test
  public void searchWithoutTermIsEmpty() throws Exception {
    assertEquals ("", get ("/search"));
  }
}
