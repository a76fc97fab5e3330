package tortavo;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import org.h2.tools.RunScript;

import tortavo.orm.DefaultIbatisConfigurator;

/** Loads testdata.sql once into the test database that the application's own configuration opens. */
public class TestData {
  static {
    try (Connection c = DefaultIbatisConfigurator.getSqlMapInstance().getDataSource().getConnection()) {
      RunScript.execute (c, new InputStreamReader (TestData.class.getResourceAsStream ("/testdata.sql"),
          StandardCharsets.UTF_8));
      c.commit();
    } catch (Exception e) {
      // A failed load aborts class initialization, so every caller of load fails.
      throw new RuntimeException (e);
    }
  }

  /**
   * Empty: calling it only forces the static block to run, once.
   */
  public static void load() {
  }
}
