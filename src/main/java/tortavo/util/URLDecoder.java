package tortavo.util;

import java.io.UnsupportedEncodingException;

/**
 * Code for decoding text read as ISO-8859-1 into another codepage.
 */
public class URLDecoder {
    /**
     * Converts string in ISO-8859-1 into any else codepage.
     * 
     * @param string String that should be converted.
     * @param codepage Any codepage which Java knows.
     * @return Input string decoded with the codepage, or an empty
     *         string if the input is null.
     * @throws UnsupportedEncodingException if ISO-8859-1
     *         or codepage is not supported.
     */
    public static String convertFromISO (String string, String codepage)
            throws UnsupportedEncodingException {
        // Undoes a container that decoded UTF-8 bytes as ISO-8859-1: each char maps back to one
        // byte, then those bytes are decoded with codepage.
        if (string != null) {
            return new String (string.getBytes ("ISO-8859-1"), codepage);
        }

        // Null input gives an empty string, never null.
        return "";
    }
}
