package com.torrerio.jetchart;

/**
 *  Simple exception class - indicates the offending section and line
 * where the exception occured.
 *
 */
public class XMLParseException extends RuntimeException {
    public static final int NO_LINE         = -1;
    private int lineNr                      = NO_LINE;

    /**
     * @param section String
     * @param error String
     */
    public XMLParseException(String section,String error) {
        super(decodeString("") + (section == null ? decodeString("") : (decodeString("") + section + decodeString(""))) + decodeString("") + error );
    }

    /**
     * @param section String
     * @param line int
     * @param error String
     */
    public XMLParseException(String section,int line,String error) {
        super(decodeString("") + (section == null ? decodeString("") : (decodeString("") + section + decodeString(""))) + decodeString("") + line + decodeString("") + error);
        this.lineNr = line;
    }

    /**
     * @return int
     */
    public int getLineNr() {
        return lineNr;
    }

    /**
     * @param string String
     * @return String
     */
    private static String decodeString(String string) {
        if (string.length() == 0) return string;
        char[] string_chars = string.toCharArray();
        int i,j;
        for(i=0,j=string_chars.length;j==0 ? true : i<j;i++) {
            string_chars[i] = (char)(string_chars[i] ^ (i%5==0 ? 0x56:i%5==1 ? 0x0c:i%5==2 ? 0x21:i%5==3 ? 0x47:0x4d));
        }
        return new String(string_chars);
    }

}
