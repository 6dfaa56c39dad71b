/*
 * Splits text into lines on newline characters and records the first longest one, so callers can
 * measure it or replace it in place.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.util.StringTokenizer;

class MultiLineText {

	String[] lines;
	String text;
	String longestLine = "";
	int longestIndex;
	
	MultiLineText(String text){
		this.text = text;		
		splitLines(text);
	}
	
	String getLongestLine(){
		return longestLine;
	}
	
	/**
	 * The replacement is also written into lines, so later reads of the lines see it.
	 */
	void setLongestLine(String line){
		if(lines.length==0) return;
		longestLine = line;
		lines[longestIndex] = longestLine;
	}
	
	String[] getLines(){
		return lines;
	}

	/**
	 * Height is the line count times ascent plus descent, with no leading.
	 */
	int getTextHeight(FontMetrics fm){
		return lines.length*(fm.getMaxAscent()+fm.getMaxDescent());
	}
	
	private void splitLines(String text){
		if(text!=null){
			// StringTokenizer drops empty lines, so "a\n\nb" gives two lines. For "ab\ncde\nxyz"
			// the longest is "cde" at index 1, because a tie does not replace it.
			StringTokenizer st = new StringTokenizer(text, "\n");
			lines = new String[st.countTokens()];
			int cnt = 0;
			while(st.hasMoreElements()){
				String s = (String)st.nextElement();
				lines[cnt] = s;
				if(lines[cnt].length()>longestLine.length()){
					longestLine = lines[cnt];
					longestIndex = cnt;
				}
				cnt++; 
			}
		}else{
			// Null text yields one empty line, while an empty string yields none, which
			// setLongestLine then ignores.
			lines = new String[]{""};
		}
	}
	
	protected void finalize() throws Throwable {
		lines=null;
		text = null;
		longestLine=null;
		super.finalize();
	}	
	
}
