package tortavo;

/**
 * A characteristic of a word.
 */
public class Characteristic {
  /**
   * Only read through getValue; this class never assigns it.
   */
  private String value;

  public String getValue() {
    return value;
  }
}
