/*
 * Builds one shared iBATIS SqlMapClient from the classpath resource sqlMapConfig.xml when the
 * class is first loaded, and hands it out through a static getter; main runs sample queries
 * against it.
 */
package tortavo.orm;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import tortavo.Word;

import java.io.Reader;
import java.util.Iterator;
import java.util.List;

public class DefaultIbatisConfigurator {
  /**
   * Assigned once in the static block, so every caller of getSqlMapInstance gets the same client.
   */
  private final static SqlMapClient sqlMap;

  static {
    try {
      String resource = "sqlMapConfig.xml";
      // The try-with-resources block closes the reader once the builder has read the
      // configuration.
      try (Reader reader = Resources.getResourceAsReader (resource)) {
        sqlMap = SqlMapClientBuilder.buildSqlMapClient (reader);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Rethrowing as an unchecked exception makes class initialization fail, so later uses of the
      // class raise an error instead of seeing a null client.
      throw new RuntimeException ("Error initializing MyAppSqlConfig class. Cause: " + e);
    }
  }

  public static SqlMapClient getSqlMapInstance() {
    return sqlMap;
  }

  /** Quick test. */
  public static void main (String[] args) throws Exception {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();
    Integer wordPk = new Integer (5);
    Word word = (Word)sqlMap.queryForObject("getWordById", wordPk);
    System.out.println (word.getValue());

    // "aba" is passed as the parameter object of the mapped statement getWords.
    List list = sqlMap.queryForList ("getWords", "aba");
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      Word w = (Word)iter.next();
      System.out.println (w.getValue());
    }
    
    System.out.println (word.getValue());
  }                
}
