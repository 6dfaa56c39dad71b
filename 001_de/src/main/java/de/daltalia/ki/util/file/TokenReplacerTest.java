/*
 * Checks token expansion against hand-written SimpleDateFormat patterns, literal handling of odd %
 * sequences, host and property lookups, and that the legend includes the example text.
 */
package de.daltalia.ki.util.file;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class TokenReplacerTest extends TestCase {
	public TokenReplacerTest(String name) {
		super(name);
	}

	public static void main(String[] args) {
		TestRunner.run(TokenReplacerTest.class);
	}

	public void testReplaceTokens() {
		Date currDate = new Date();
		// The expected pattern quotes each literal run, which is exactly what replaceTokens builds
		// from the input.
		Assert
				.assertEquals(
						TokenReplacer
								.replaceTokensStatic("c:\\mein pfad\\%H:%S.%s - %m. %M %Y",
										currDate),
						new SimpleDateFormat(
								"'c:\\mein pfad\\'HH':'mm'.'ss' - 'M'. 'MMMM' 'yyyy")
								.format(currDate));

		// A trailing '%', "%'" and unknown tokens like "%q" must come back verbatim.
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("%'", currDate),
				"%'");
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("%", currDate),
				"%");
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("bla foo bla%",
				currDate), "bla foo bla%");
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("bla %qfoo bla%q",
				currDate), "bla %qfoo bla%q");

		// The expected value stays empty when the host is unknown, matching %L, which then appends
		// nothing.
		String localHostName = "";
		try {
			localHostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException uhe) {

		}
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("%L", currDate),
				localHostName);
		Assert.assertEquals(TokenReplacer.replaceTokensStatic("%U", currDate),
				System.getProperty("user.home"));
		// Each system property must round-trip through its %P...% token.
		for (Iterator it = System.getProperties().entrySet().iterator(); it
				.hasNext();) {
			Map.Entry element = (Map.Entry) it.next();
			String propertyName = "%P" + element.getKey() + "%";
			Object propertyValue = element.getValue();
			Assert.assertEquals(TokenReplacer.replaceTokensStatic(propertyName,
					currDate), propertyValue);
		}
	}
	
	public void testReplaceDoku() {
		String example = "EXAMPLE";
		String doc = TokenReplacer.createTokenReplacer().getTokenLegend(example);
		Assert.assertTrue(doc.matches(".*" + example + ".*"));
	}
}
