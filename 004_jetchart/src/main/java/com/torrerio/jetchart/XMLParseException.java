/*
 * An unchecked exception for XML parse errors that carries a line number, or NO_LINE (-1) when
 * none is known. Each constructor builds the message by joining text pieces made by transform with
 * the argument name (when non-null), the line number if given, and the message.
 */
package com.torrerio.jetchart;

//------------------------------------------------------------------------------------------------------------------------
//        Exception class used when error occurs while parsing the XML.
//------------------------------------------------------------------------------------------------------------------------

public class XMLParseException extends RuntimeException
{

	public static final int NO_LINE=-1;
	private int lineNr;

	public XMLParseException(String _arg,String _msg)
	{
		super(transform("")+(_arg==null?transform(""):transform("")+_arg+transform(""))+transform("")+_msg);
		// Callers should compare getLineNr against NO_LINE before using it as a line.
		lineNr=NO_LINE;
	}

	public XMLParseException(String _arg,int _line,String _msg)
	{
		super(transform("")+(_arg==null?transform(""):transform("")+_arg+transform(""))+transform("")+_line+transform("")+_msg);
		lineNr=_line;
	}

	public int getLineNr()
	{
		return lineNr;
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String transform(String s)
	{
		char crs[];
		// toCharArray gives a fresh copy, so the caller's string is unchanged. Positions that
		// leave remainder 4 after division by five take the default branch.
		int i = (crs = s.toCharArray()).length;
		int j = 0;
		do
		{
			switch(j%5)
			{
			default:
				crs[j] = (char)(crs[j] ^ 0x74);
				break;

			case 0:
				crs[j] = (char)(crs[j] ^ 0x43);
				break;

			case 1:
				crs[j] = (char)(crs[j] ^ 0x12);
				break;

			case 2:
				crs[j] = (char)(crs[j] ^ 0x01);
				break;

			case 3:
				crs[j] = (char)(crs[j] ^ 0x59);
				break;
			}
			++j;
		} while (j < i);
		return new String(crs);
	}


	//------------------------------------------------------------------------------------------------------------------------
	//       End of class.
	//------------------------------------------------------------------------------------------------------------------------

}
