package tortavo;

/**
 * A quote that shows a word in use.
 */
public class Quote {
  /**
   * Only read through getText; this class never assigns it.
   */
  private String text;

  public String getText() {
    return text;
  }
}
