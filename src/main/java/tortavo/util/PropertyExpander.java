package tortavo.util;

import java.util.Properties;

/**
 * This class can expand path to directory and concatenated with file
 * name. Usage is simple. ${varName} elements in the input string
 * are converted into ${varName} value.
 */
public class PropertyExpander {
    protected Properties expandPairs = new Properties();

    /**
     * Creates a new PropertyExpander object.
     */
    public PropertyExpander() {
    }

    /**
     * Creates a new PropertyExpander object.
     *
     * @param expandPairs Properties used for the expansion.
     */
    public PropertyExpander(Properties expandPairs) {
        this.expandPairs = expandPairs;
    }

    /**
     * Migrates user entered parameter to some default or environment
     * values.
     *
     * @param param String entered to the system property.
     * @return String containing expanded parameter.
     */
    public String expandParameter(String param) {
        return expandParameter(param, expandPairs);
    }

    /**
     * Migrates user entered parameter to some default or environment
     * values.
     *
     * @param param String entered to the system property.
     * @param p Properties object, what should be used for the
     *     parameter expant operation.
     * @return String containing expanded parameter, or null if a
     *     variable has no value.
     */
    public static String expandParameter(String param, Properties p) {
        String START_TOKEN = "${";
        String END_TOKEN = "}";
        int stpos = -1;
        int etpos = -1;
        StringBuffer sb = new StringBuffer();

        while (true) {
            // Each pass searches the updated string from its beginning, so a value containing
            // "${...}" is expanded again and can loop forever.
            stpos = param.indexOf(START_TOKEN);
            // The first "}" after "${" ends the name.
            etpos = param.indexOf(END_TOKEN, stpos);

            // A string with no complete token is returned unchanged.
            if ((stpos == -1) || (etpos == -1)) {
                break;
            }

            sb = new StringBuffer();

            for (int i = 0; i < stpos; i++) {
                sb.append(param.charAt(i));
            }

            StringBuffer varname = new StringBuffer();

            for (int i = stpos + START_TOKEN.length(); i < etpos; i++) {
                varname.append(param.charAt(i));
            }

            String varValue = p.getProperty(varname.toString());

            if (varValue == null) {
                // One unknown variable makes the whole result null, even if earlier tokens were
                // already expanded.
                param = null;

                break;
            } else {
                sb.append(p.getProperty(varname.toString()));
                varname = null;
            }

            // Starts just past "}"; for "${A}x" with A=1 this copies "x", giving "1x".
            for (int i = etpos + END_TOKEN.length(); i < param.length(); i++) {
                sb.append(param.charAt(i));
            }

            param = sb.toString();
            sb.setLength(0);
        }

        sb = null;

        return param;
    }

    /**
     * @return Returns the expandPairs.
     */
    public Properties getExpandPairs() {
        return expandPairs;
    }

    /**
     * @param expandPairs The expandPairs to set.
     */
    public void setExpandPairs(Properties expandPairs) {
        this.expandPairs = expandPairs;
    }

    /**
     * Quick test.
     *
     * @param args Not used.
     */
    public static void main(String[] args) {
        Properties p = new Properties();
        // Expands the first string to "C:\\WEB-INF\\languages.xml\\nothing".
        p.put("ContextPath", "C:\\");
        p.put("LangFileName", "languages.xml");
        p.put("maiolum.kore", "D:\\system-jadro\\core");

        String s = "${ContextPath}\\WEB-INF\\${LangFileName}\\nothing";
        String epar = PropertyExpander.expandParameter(s, p);
        System.out.println(epar);

        s = "${maiolum.kore}\\WEB-INF\\${LangFileName}\\nothing";
        s = PropertyExpander.expandParameter(s, p);
        System.out.println(s);
    }
}
