package tortavo;

/**
 * A word of the dictionary.
 */
public class Word {
  /**
   * Boxed Integer, so an unset id reads as null, not zero.
   */
  private Integer id;
  private String value;

  public Integer getId() {
    return id;
  }

  public String getValue() {
    return value;
  }
}
