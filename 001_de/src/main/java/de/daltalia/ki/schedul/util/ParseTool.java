package de.daltalia.ki.schedul.util;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class ParseTool {
	
	/**
	 * Both paths are opened with the platform default charset, and the readers are closed
	 * here before returning.
	 */
	public static ParseResult compareFiles(String isr1, String isr2) throws IOException
	{
		try (Reader r1 = new FileReader(isr1); Reader r2 = new FileReader(isr2))
		{
			return compareReaders(r1, r2);
		}
	}

	// Compares both readers character by character; the result holds the line and
	// character position where reading stopped.
	public static ParseResult compareReaders(Reader isr1, Reader isr2) throws IOException
	{
		int line = 0;
		int tempchar1, tempchar2;
		int charno = 0;

		while ((tempchar1 = isr1.read()) != -1)
		{
			// Reads one character of the second reader for every character of the first, so both
			// stay aligned.
			tempchar2 = isr2.read();
			// A newline starts a new line; charno is reset and then counted up to 1 for the
			// newline itself.
			if (tempchar1 == '\n')
			{
				charno = 0;
				line++;
			}
			charno++;
			if (tempchar2 != tempchar1) return new ParseResult(false, line, charno);
		}

		// The first reader is exhausted; any remaining character in the second means it is longer,
		// so the files differ.
		tempchar2 = isr2.read();
		if (tempchar2 != -1) return new ParseResult(false, line, charno);

		return new ParseResult(true, line, charno);
	}

}
