package tortavo;

/**
 * A meaning of a word.
 */
public class Meaning {
  /**
   * Only read through getValue; this class never assigns it.
   */
  private String value;

  public String getValue() {
    return value;
  }
}
