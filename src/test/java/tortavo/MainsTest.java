/*
 * Runs three command-line entry points and compares what each prints with a fixed text. Each test
 * hands a lambda to output, which swaps System.out for an in-memory UTF-8 stream while the lambda
 * runs and restores it afterwards. Two of the mains read the test database, so the class first
 * makes sure the test data is loaded.
 */
package tortavo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import tortavo.orm.DefaultIbatisConfigurator;
import tortavo.util.PropertyExpander;

public class MainsTest {
  @BeforeClass
  public static void loadData() {
    // Calling the empty load method runs TestData's static initializer, so the script runs at most
    // once per JVM even when several test classes call it.
    TestData.load();
  }

  interface Main {
    void run() throws Exception;
  }

  static String output (Main main) throws Exception {
    PrintStream saved = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Autoflush is on, and the charset matches the decoding on the return line.
    System.setOut (new PrintStream (bytes, true, "UTF-8"));
    try {
      main.run();
    } finally {
      // Restoring in finally keeps a failing main from leaving later output captured in this
      // buffer.
      System.setOut (saved);
    }
    // Windows line endings become "\n" so the expected strings hold on any platform.
    return bytes.toString ("UTF-8").replace ("\r\n", "\n");
  }

  @Test
  public void configuratorPrintsWordFiveAndTheAbaWords() throws Exception {
    assertEquals ("dom\naba\nabaka\ndom\n", output (() -> DefaultIbatisConfigurator.main (new String[0])));
  }

  @Test
  public void testPrintsTheFirstQuoteOfWord3472() throws Exception {
    assertEquals ("Kôň beží po lúke.\n", output (() -> tortavo.test.Test.main (new String[0])));
  }

  @Test
  public void propertyExpanderPrintsTwoExpandedPaths() throws Exception {
    assertEquals ("C:\\\\WEB-INF\\languages.xml\\nothing\nD:\\system-jadro\\core\\WEB-INF\\languages.xml\\nothing\n",
        output (() -> PropertyExpander.main (new String[0])));
  }
}
