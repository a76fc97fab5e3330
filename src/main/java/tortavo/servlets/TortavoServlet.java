/*
 * Answers GET requests with a plain-text UTF-8 listing. doGet sets the response type and passes
 * control to doSearch. doSearch runs getWords with the search parameter and, for each word, prints
 * its value followed by its characteristics and meanings, each indented two spaces.
 * getCharacteristics and getMeanings each run another mapped query with the Word as parameter, so
 * each listed word costs two more queries, all through the client shared by
 * DefaultIbatisConfigurator.
 */
package tortavo.servlets;

import com.ibatis.sqlmap.client.SqlMapClient;

import tortavo.Characteristic;
import tortavo.Meaning;
import tortavo.Word;
import tortavo.orm.DefaultIbatisConfigurator;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TortavoServlet extends HttpServlet {

  protected void doGet (HttpServletRequest request,
                        HttpServletResponse response)
    throws ServletException, IOException
  {        
    // Content type and encoding must be set before doSearch calls getWriter, because the writer's
    // charset is fixed once the writer is obtained.
    response.setContentType("text/plain");
    response.setCharacterEncoding("utf-8"); 
    doSearch (request, response);
  }

  protected void doSearch (HttpServletRequest request,
                        HttpServletResponse response) 
    throws ServletException, IOException
  {                
    // A missing search parameter yields null, which is passed unchanged to the query.
    String searchTerm = request.getParameter("search");
    PrintWriter out = response.getWriter();    

    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();
    try {
      // at most the first 25 matching words
      List list = sqlMap.queryForList("getWords", searchTerm, 0, 25);
      Iterator iter = list.iterator();
      while (iter.hasNext()) {
        Word w = (Word) iter.next();    
        out.println (w.getValue());

        Characteristic[] characteristics = getCharacteristics (w);
        if (characteristics.length > 0) {
          for (int i=0; i < characteristics.length; i++) {
            out.println ("  " + characteristics[i].getValue());
          }
        }
        
        Meaning[] meanings = getMeanings (w);
        if (meanings.length > 0) {
          for (int i=0; i < meanings.length; i++) {
            out.println ("  " + meanings[i].getValue());
          }
        }
      }
    } catch (SQLException e) {
      // The stack trace is written into the plain-text body through the same writer before the
      // exception is rethrown for the container to handle.
      e.printStackTrace (response.getWriter());
      throw new ServletException (e);
    }                
  }    
  
  protected Characteristic[] getCharacteristics (Word word) throws SQLException {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();            
    // Writes the word id to the server's standard output, not to the response.
    System.out.println (word.getId());
    List l = sqlMap.queryForList ("getWordCharacteristics", word);
    // toArray with a zero-length Characteristic array returns a new array of that type sized to
    // the list, so no matches give a length-0 array and the caller's loop prints nothing.
    return (Characteristic[]) l.toArray (new Characteristic[0]);
  }  
  
  protected Meaning[] getMeanings (Word word) throws SQLException {
    SqlMapClient sqlMap = DefaultIbatisConfigurator.getSqlMapInstance();            
    System.out.println (word.getId());
    List l = sqlMap.queryForList ("getMeanings", word);
    return (Meaning[]) l.toArray (new Meaning[0]);
  }    
}
