/*
 * Runs sample queries against the shared SqlMapClient. main prints the text of the first quote for
 * one fixed id, while the static helpers return a word's characteristics or meanings as typed
 * arrays.
 */
package tortavo.test;

import com.ibatis.sqlmap.client.SqlMapClient;

import tortavo.Characteristic;
import tortavo.Meaning;
import tortavo.Quote;
import tortavo.Word;
import tortavo.orm.DefaultIbatisConfigurator;

import java.sql.SQLException;
import java.util.List;

public class Test {
  /** Quick test. */
  public static void main (String[] args) throws Exception {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();

    // The raw List from queryForList is assigned to List<Quote> without a check; each element is
    // cast to Quote only when read.
    List<Quote> q = sqlMap.queryForList ("getQuotes", Integer.valueOf (3472));
    // get(0) throws IndexOutOfBoundsException when no quote matches.
    System.out.println (q.get (0).getText());
  }
  
  
  /** Quick test. */
  protected static Characteristic[] getCharacteristics (Word word) throws SQLException {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();            
    List l = sqlMap.queryForList ("getWordCharacteristics", word);
    return (Characteristic[]) l.toArray (new Characteristic[0]);
  }  
  
  protected static Meaning[] getMeanings (Word word) throws SQLException {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();            
    List l = sqlMap.queryForList ("getMeanings", word);
    Meaning[] meanings = (Meaning[]) l.toArray (new Meaning[0]); 
    if (meanings == null)
      return new Meaning[0];
    else
      return meanings;
  }      
}
