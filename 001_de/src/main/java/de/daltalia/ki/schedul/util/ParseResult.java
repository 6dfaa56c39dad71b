/*
 * Holds whether a parse succeeded and, for a failure, its line and character position; verbalize
 * turns a failure into an error message and a success into No Error.
 */
package de.daltalia.ki.schedul.util;

public class ParseResult{
public int lineno,charno;
public boolean result;

public ParseResult() {

}

public ParseResult(boolean newResult, int newLineno, int newCharno) {
	result=newResult;
	lineno=newLineno;
	charno=newCharno;
}

public String verbalize() {
	if (result==false) {
		return new StringBuffer("Error at line ").append(lineno).append(" position ").append(charno).append("\n").toString();
	} else {
		return "No Error";
	}
}
}
