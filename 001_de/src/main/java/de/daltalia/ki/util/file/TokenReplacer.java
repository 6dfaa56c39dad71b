/*
 * Expands %-tokens by turning the whole input into a SimpleDateFormat pattern and formatting one
 * date with it. Date and time tokens become pattern letters. All other text is appended inside
 * SimpleDateFormat quotes with apostrophes doubled: literal text, system property and host values,
 * custom replacements and unknown tokens. Custom TokenReplaceConfig entries are consulted only for
 * characters no built-in case handles, and they also appear in getTokenLegend. The static helpers
 * use an instance with no custom entries.
 */
package de.daltalia.ki.util.file;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class TokenReplacer
{
    /**
     * Holds TokenReplaceConfig entries; when passed in by a caller it is that caller's list
     * object, so additions show up on both sides.
     */
    private final List _tokenReplaceConfigList;

    /**
     * Pairs a token character with a description. getReplaceString is called again for every
     * legend and every replacement, so its value may change between calls, and replaceTokens
     * requires it to be non-null.
     */
    public abstract static class TokenReplaceConfig
    {
        private final char _tokenChar;
        private final String _description;

        public TokenReplaceConfig(final char tokenChar, final String description)
        {
            _tokenChar = tokenChar;
            _description = description;
        }

        public String getDescription()
        {
            return _description;
        }

        public abstract String getReplaceString();
    }

    private TokenReplacer()
    {
        this(new LinkedList());
    }

    private TokenReplacer(final List tokenReplaceConfigList)
    {
        _tokenReplaceConfigList = tokenReplaceConfigList;
    }

    public void addTokenReplaceConfig(final TokenReplaceConfig tokenReplaceConfig)
    {
        _tokenReplaceConfigList.add(tokenReplaceConfig);
    }

    public static TokenReplacer createTokenReplacer()
    {
        return new TokenReplacer();
    }

    /**
     * The list is stored as given. Any element that is not a TokenReplaceConfig causes a
     * ClassCastException when it is iterated.
     */
    public static TokenReplacer createTokenReplacer(final List TokenReplaceConigList)
    {
        return new TokenReplacer(TokenReplaceConigList);
    }

    private String getReplacementFor(final char tokenChar)
    {
        // Reached only after isAuxToken found a config; a null replacement fails the junit
        // assertion.
        final String result = getTokenReplaceConfig(tokenChar).getReplaceString();
        Assert.assertNotNull(result);
        return result;
    }

    public String getTokenLegend(final String example)
    {
        final StringBuffer buff = new StringBuffer();
        buff.append("<html><h3>You can use the following tokens in the file name:</h3><ul>");

        // Custom tokens are listed first, each with a live example from getReplaceString, followed
        // by the fixed built-in entries.
        for (final Iterator it = _tokenReplaceConfigList.iterator(); it.hasNext();)
        {
            final TokenReplaceConfig tokenReplaceConfig = (TokenReplaceConfig) it.next();
            buff.append("<li>");
            buff.append('%');
            buff.append(tokenReplaceConfig._tokenChar);
            buff.append(" -> ");
            buff.append(tokenReplaceConfig.getDescription());
            buff.append("(E.g.: ");
            buff.append(tokenReplaceConfig.getReplaceString());
            buff.append(")");
        }
        buff.append("<li>%D -> Normal Date, e.g. 22_03_2002");
        buff.append("<li>%T -> Normal Time, e.g. 20_15_36");
        buff.append("<li>%U -> User directory, e.g. c:\\Eigene Dateien");
        buff.append("<li>%L -> Local machine name, e.g. MyComputer");
        buff.append("<li>%t -> Local temp directory, e.g. c:\\temp\\");
        buff.append("<li>%Pproperty% -> Returns value of property, e.g. %Puser.home% is same as %U");
        buff.append("<li>%Y -> Year as 4-digit number, e.g.: 2002.");
        buff.append("<li>%y -> Year as 2-digit number, e.g.: 02.");
        buff.append("<li>%M -> Month as string, e.g.: January.");
        buff.append("<li>%m -> Month as number, e.g.: 01.");
        buff.append("<li>%d -> Day as number, e.g.: 01.");
        buff.append("<li>%H -> Hour in 24 hours (0-23).");
        buff.append("<li>%h -> Hour in am/pm (0-11).");
        buff.append("<li>%S -> Minute.");
        buff.append("<li>%s -> Seconds.");
        buff.append("<li>%% -> %</ul>");
        if (example != null)
        {
            buff.append(example);
        }
        buff.append("</html>");
        return buff.toString();
    }

    private TokenReplaceConfig getTokenReplaceConfig(final char tokenChar)
    {
        // With duplicate characters, the first matching entry in the list wins.
        for (final Iterator it = _tokenReplaceConfigList.iterator(); it.hasNext();)
        {
            final TokenReplaceConfig currTokenReplaceConfig = (TokenReplaceConfig) it.next();
            if (currTokenReplaceConfig._tokenChar == tokenChar)
            {
                return currTokenReplaceConfig;
            }
        }
        return null;
    }

    private boolean isAuxToken(final char tokenChar)
    {
        if (getTokenReplaceConfig(tokenChar) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Appends the text quoted for SimpleDateFormat; a directly preceding quoted section is continued instead of opened anew.
    private void replaceApostropheAndAppend(final String fileStringToConvert, final int startIndex, final int endIndex, final StringBuffer buff,
            final boolean lastWasNonAuxToken)
    {
        // An empty range appends nothing, because an empty quoted section '' would be read by
        // SimpleDateFormat as a literal apostrophe.
        if (startIndex < endIndex)
        {
            // Reopening the quote right after a closing quote would produce 'a''b', which formats
            // as a'b. Dropping the closing quote instead continues the section, giving 'ab'.
            if (lastWasNonAuxToken && (buff.length() > 0) && (buff.charAt(buff.length() - 1) == '\''))
            {
                buff.deleteCharAt(buff.length() - 1);
            }
            else
            {
                buff.append('\'');
            }
            for (int i = startIndex; i < endIndex; i++)
            {
                final char c = fileStringToConvert.charAt(i);
                if (c != '\'')
                {
                    buff.append(c);
                }
                else
                {
                    // A doubled apostrophe inside quotes formats as a single apostrophe.
                    buff.append("''");
                }
            }
            buff.append('\'');
        }
    }

    private void replaceApostropheAndAppend(final String fileStringToConvert, final int startIndex, final StringBuffer buff, final boolean lastWasNonAuxToken)
    {
        replaceApostropheAndAppend(fileStringToConvert, startIndex, fileStringToConvert.length(), buff, lastWasNonAuxToken);
    }

    private void replaceApostropheAndAppend(final String fileStringToConvert, final StringBuffer buff, final boolean lastWasNonAuxToken)
    {
        replaceApostropheAndAppend(fileStringToConvert, 0, buff, lastWasNonAuxToken);
    }

    public String replaceTokens(final String fileStringToConvert)
    {
        return replaceTokens(fileStringToConvert, new Date());
    }

    /**
     * Example: "log_%Y.txt" builds the pattern 'log_'yyyy'.txt', which formats as "log_", the
     * four-digit year of date, and ".txt".
     */
    public String replaceTokens(final String fileStringToConvert, final Date date)
    {
        int oldIndex;
        int index = 0;
        final int size = fileStringToConvert.length();
        // True after quoted text was appended, false after pattern letters; only in the true case
        // may the next quoted text merge with the previous quote.
        boolean lastWasNonAuxToken = true;
        final StringBuffer simpleDateFormatBuffer = new StringBuffer();

        while (true)
        {
            oldIndex = index;
            index = fileStringToConvert.indexOf('%', index);
            if (index == -1)
            {
                break;
            }
            // The literal run since the last token, if any, is quoted before the token is handled.
            replaceApostropheAndAppend(fileStringToConvert, oldIndex, index, simpleDateFormatBuffer, lastWasNonAuxToken);
            lastWasNonAuxToken = lastWasNonAuxToken || (oldIndex < index);
            Assert.assertEquals(fileStringToConvert.charAt(index), '%');

            // A lone trailing '%' leaves the loop with oldIndex on it, so the tail append emits it
            // as a quoted "%".
            if (index + 1 == size)
            {
                oldIndex = index;
                break;
            }

            final char tokenChar = fileStringToConvert.charAt(index + 1);
            switch (tokenChar)
            {
                case 'U':
                    replaceApostropheAndAppend(System.getProperty("user.home"), simpleDateFormatBuffer, lastWasNonAuxToken);
                    lastWasNonAuxToken = true;
                    break;
                case 'D':
                    // Underscores are quoted so they stay literal between the day, month and year
                    // letters.
                    simpleDateFormatBuffer.append("dd'_'M'_'yyyy");
                    lastWasNonAuxToken = false;
                    break;
                case 'T':
                    simpleDateFormatBuffer.append("HH'_'mm'_'ss");
                    lastWasNonAuxToken = false;
                    break;
                case 't':
                    replaceApostropheAndAppend(System.getProperty("java.io.tmpdir"), simpleDateFormatBuffer, lastWasNonAuxToken);
                    lastWasNonAuxToken = true;
                    break;
                case 'L':
                    try
                    {
                        // If the host name cannot be resolved, nothing is appended for %L.
                        replaceApostropheAndAppend(InetAddress.getLocalHost().getHostName(), simpleDateFormatBuffer, lastWasNonAuxToken);
                    }
                    catch (final UnknownHostException e)
                    {
                    }
                    lastWasNonAuxToken = true;
                    break;
                case 'P':
                    // The property name runs up to the next '%'. A missing property yields an
                    // empty string.
                    final int endPropertyIndex = fileStringToConvert.indexOf('%', index + 2);
                    if (endPropertyIndex == -1)
                    {
                        break;
                    }
                    final String propertyName = fileStringToConvert.substring(index + 2, endPropertyIndex);
                    replaceApostropheAndAppend(System.getProperty(propertyName, ""), simpleDateFormatBuffer, lastWasNonAuxToken);
                    // Set one before the closing '%' so the shared index += 2 lands just after it.
                    // For example, "%Puser.home%x" ends here with index 10 and resumes at 12 on
                    // 'x'.
                    index = endPropertyIndex - 1;
                    lastWasNonAuxToken = true;
                    break;
                case '%':
                    replaceApostropheAndAppend("%", simpleDateFormatBuffer, lastWasNonAuxToken);
                    lastWasNonAuxToken = true;
                    break;
                case 'Y':
                    simpleDateFormatBuffer.append("yyyy");
                    lastWasNonAuxToken = false;
                    break;
                case 'y':
                    simpleDateFormatBuffer.append("yy");
                    lastWasNonAuxToken = false;
                    break;
                case 'M':
                    simpleDateFormatBuffer.append("MMMM");
                    lastWasNonAuxToken = false;
                    break;
                case 'm':
                    simpleDateFormatBuffer.append("M");
                    lastWasNonAuxToken = false;
                    break;
                case 'd':
                    simpleDateFormatBuffer.append("dd");
                    lastWasNonAuxToken = false;
                    break;
                case 'H':
                    simpleDateFormatBuffer.append("HH");
                    lastWasNonAuxToken = false;
                    break;
                case 'h':
                    // KK gives the hour in am/pm form as 0-11.
                    simpleDateFormatBuffer.append("KK");
                    lastWasNonAuxToken = false;
                    break;
                case 'S':
                    // %S maps to minutes and %s to seconds.
                    simpleDateFormatBuffer.append("mm");
                    lastWasNonAuxToken = false;
                    break;
                case 's':
                    simpleDateFormatBuffer.append("ss");
                    lastWasNonAuxToken = false;
                    break;
                default:
                    if (isAuxToken(tokenChar))
                    {
                        final String replacedText = getReplacementFor(tokenChar);
                        replaceApostropheAndAppend(replacedText, simpleDateFormatBuffer, lastWasNonAuxToken);
                        lastWasNonAuxToken = true;
                    }
                    else
                    {
                        // An unknown token such as "%q" is kept verbatim, both characters quoted;
                        // "%'" becomes '%''', which formats as "%'".
                        replaceApostropheAndAppend(fileStringToConvert, index, index + 2, simpleDateFormatBuffer, lastWasNonAuxToken);
                        lastWasNonAuxToken = true;
                    }
            }
            // Steps over '%' and the token character.
            index += 2;
        }
        // After the loop, oldIndex marks the first character not yet emitted, so the rest of the
        // input is quoted here.
        replaceApostropheAndAppend(fileStringToConvert, oldIndex, size, simpleDateFormatBuffer, lastWasNonAuxToken);
        final String simpleDateFormatStr = simpleDateFormatBuffer.toString();
        // Month names from %M follow the default locale of SimpleDateFormat.
        return new SimpleDateFormat(simpleDateFormatStr).format(date);
    }

    public static String replaceTokensStatic(final String stringToReplace)
    {
        // Uses a fresh replacer with no custom configs, so only built-in tokens expand.
        return createTokenReplacer().replaceTokens(stringToReplace);
    }

    public static String replaceTokensStatic(final String stringToReplace, final Date date)
    {
        return createTokenReplacer().replaceTokens(stringToReplace, date);
    }
}
