/*
 * Checks PropertyExpander's "${name}" substitution and URLDecoder's charset repair directly,
 * without a database or server. Each expander test builds a fresh Properties with A=1 and B=2.
 */
package tortavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.junit.Test;

public class UtilTest {
  private static Properties properties() {
    Properties p = new Properties();
    p.put ("A", "1");
    p.put ("B", "2");
    return p;
  }

  @Test
  public void expanderReplacesEveryNameStaticallyAndThroughAnInstance() {
    assertEquals ("1/x/2", PropertyExpander.expandParameter ("${A}/x/${B}", properties()));
    assertEquals ("1/x/2", new PropertyExpander (properties()).expandParameter ("${A}/x/${B}"));
  }

  @Test
  public void expanderGivesNullForANameWithoutValue() {
    // One unknown name makes the whole result null, not a partly expanded string.
    assertNull (PropertyExpander.expandParameter ("${A}/${C}", properties()));
  }

  @Test
  public void expanderLeavesStringsWithoutACompleteTokenUnchanged() {
    // A lone end token or an unclosed start token counts as no token, and the input comes back as
    // it was.
    assertEquals ("a}b", PropertyExpander.expandParameter ("a}b", properties()));
    assertEquals ("x${A", PropertyExpander.expandParameter ("x${A", properties()));
  }

  @Test
  public void expanderFindsTheEndTokenAfterTheStartToken() {
    // The "}" before "${" is skipped, so the end token is searched only after the start token.
    assertEquals ("}1", PropertyExpander.expandParameter ("}${A}", properties()));
  }

  @Test
  public void decoderUndoesUtf8ReadAsIso() throws Exception {
    // Encoding "kôň" as UTF-8 and reading the bytes as ISO-8859-1 yields the garbled form that
    // convertFromISO must turn back; null input gives "".
    assertEquals ("kôň", URLDecoder.convertFromISO (new String ("kôň".getBytes ("UTF-8"), "ISO-8859-1"), "utf-8"));
    assertEquals ("", URLDecoder.convertFromISO (null, "utf-8"));
  }

  /**
   * An unknown charset name surfaces as the checked exception instead of a fallback.
   */
  @Test(expected = UnsupportedEncodingException.class)
  public void decoderRejectsAnUnknownCodepage() throws Exception {
    URLDecoder.convertFromISO ("abc", "no-such-codepage");
  }
}
