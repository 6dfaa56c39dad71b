/*
 * Reads an XML graph element into an existing Graph. Each child's name is compared with a decoded
 * element name, and its text becomes the labels, the title or the value format, or is passed to
 * readSerie. readSerie finds the existing GraphSerie by its index attribute through findSerie. It
 * clears that serie's values, multiple values and tooltips, then refills them from its own
 * children, using parseValueMatrix for matrix text. Series are never created here, so a serie
 * element whose index matches none changes nothing.
 */
package com.torrerio.jetchart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Loads graph related values from XML elements
 */
class GraphXmlLoader extends XmlHandler {

  /**
   * The same Graph handed to the XmlHandler superclass; its series vector is searched by
   * findSerie.
   */
  Graph graph;

  GraphXmlLoader(Graph graph) {
    super(graph);
    this.graph = graph;
  }

  /**
   * With GenericGraph.altFlow false, each child gets one pass of the inner loop, and the method
   * returns once the children run out.
   */
  void readGraph(XmlElement aGraphElement)
      throws IOException {
    boolean dc = GenericGraph.altFlow;
    Enumeration children = aGraphElement.getChildren();
    boolean checkNext = !dc;
    while (true) {
      if (checkNext && !children.hasMoreElements()) {
        if (!dc) {
          return;
        }
        continue;
      }
      checkNext = true;
      XmlElement gChild = (XmlElement)children.nextElement();
      String name = gChild.getName();
      // Computed once before the inner loop so that a later branch can switch the label handling
      // on by setting it to true.
      boolean isLabels = name.equals(decodeString(""));
      while (true) {
        if (isLabels) {
          String[] aSetOfValues = toStringArray(gChild.getText());
          graph.setLabels(aSetOfValues);
        }
        if (name.equals(decodeString(""))) {
          String[] aSetOfValues = toStringArray(gChild.getText());
          graph.setTitle(aSetOfValues);
        }
        if (name.equals(decodeString(""))) {
          graph.setValueFormat(gChild.getText());
          if (!dc) break;
        }
        if (name.equals(decodeString(""))) {
          if (!dc) {
            readSerie(gChild);
            break;
          }
          isLabels = true;
          continue;
        }
        break;
      }
    }
  }

  void readSerie(XmlElement aSerieElement)
      throws IOException {

    boolean dc = GenericGraph.altFlow;
    // Integer.parseInt throws NumberFormatException when the attribute is absent or not an
    // integer, so no serie is touched.
    int index = Integer.parseInt(aSerieElement.getAttribute(decodeString("")));
    GraphSerie serie = findSerie(index);
    if (serie != null) {
      // Cleared first so that any of the three fields missing from this element ends up null
      // instead of keeping earlier data.
      serie.setValues(null);
      serie.setMultipleValues(null);
      serie.setToolTipContent(null);
      Enumeration children = aSerieElement.getChildren();
      boolean checkNext = !dc;
      while (!checkNext || children.hasMoreElements()) {
        checkNext = true;
        XmlElement sChild = (XmlElement)children.nextElement();
        String name = sChild.getName();
        if (name.equals(decodeString(""))) {
          serie.setValues(parseValues(sChild.getText()));
          if (!dc) continue;
        }
        if (name.equals(decodeString(""))) {
          // The column count is required, so a missing attribute raises GraphException before
          // parseInt can fail on it.
          if (sChild.getAttribute(decodeString("")) == null) {
            throw new GraphException(decodeString(""));
          }
          int noOfColumns = Integer.parseInt(sChild.getAttribute(decodeString("")));
          String delimiter = sChild.getAttribute(decodeString(""));
          if (delimiter == null) {
            delimiter = " ";
          }
          // parseValueMatrix returns null for a malformed matrix, so the serie is then left with
          // no multiple values.
          serie.setMultipleValues(parseValueMatrix(sChild.getText(),
              noOfColumns, delimiter));
          if (!dc) continue;
        }
        // Children with any other name are skipped; only the tooltip element reaches
        // toStringArray.
        if (!name.equals(decodeString(""))) {
          continue;
        }
        String[] tips = toStringArray(sChild.getText());
        serie.setToolTipContent(tips);
      }
    }
  }



  private GraphSerie findSerie(int serieIndex) {
    GraphSerie matchingSerie = null;
    boolean dc = GenericGraph.altFlow;
    Vector aSeries = graph.series;
    // Linear search by serie index; the first match wins, and null means no serie has that index.
    for (int i = 0; (dc && i == 0) || i < aSeries.size(); i++) {
      GraphSerie serie = (GraphSerie)aSeries.elementAt(i);
      if (serie.index == serieIndex) {
        matchingSerie = serie;
        break;
      }
    }
    return matchingSerie;
  }

  /*
   * Parses the string and returns all values in it as a numeric double matrix.
   * Empty lines are skipped; every other line must hold noOfColumns values.
   */
  private double[][] parseValueMatrix(String aString,
                                     int noOfColumns,
                                     String delimiter)
      throws IOException {
    double[][] result = null;
    BufferedReader aReader = null;
    String str = null;
    Vector rowVector = new Vector();
    try {
      aReader = new BufferedReader(new StringReader(aString));
      while ((str = aReader.readLine()) != null) {
        str = str.trim();
        // Blank lines are dropped, so the text "1 2\n\n 3 4 " gives the rows "1 2" and "3 4", and
        // with 2 columns the result is {{1,2},{3,4}}.
        if (!str.equals("")) {
          rowVector.addElement(str.trim());
        }
      }
      // Text with no non-blank line returns null, not a zero-row array.
      if (rowVector.size() != 0) {
        result = new double[rowVector.size()][noOfColumns];
        for (int i = 0; i < rowVector.size(); i++) {
          str = (String)rowVector.elementAt(i);
          // StringTokenizer treats each character of delimiter as a separator and merges runs of
          // them, so "1  2" still gives two tokens.
          StringTokenizer aTokenizer = new StringTokenizer(str, delimiter);
          int numOfTokens = aTokenizer.countTokens();
          // A row such as "1 2 3" with noOfColumns 2 fails here; the catch below prints the
          // message and returns null for the whole matrix.
          if (numOfTokens != noOfColumns) {
            throw new GraphException(decodeString(""));
          }
          int j = 0;
          while (aTokenizer.hasMoreElements()) {
            double value = Double.valueOf((String)aTokenizer.nextElement()).
                doubleValue();
            result[i][j] = value;
            j++;
          }
        }
      }
    } catch (GraphException ex) {
      System.out.println(ex.getMessage());
      result = null;
    } catch (Throwable ex) {
      // any other failure, such as a value that is no number, leaves no values
      result = null;
    } finally {
      // The reader is always closed, and failures on close are ignored.
      try {
        if (aReader != null) {
          aReader.close();
        }
      }
      catch (IOException iex) {}
    }
    return result;
  }

  protected void finalize()
      throws Throwable {
    graph = null;
    super.finalize();
  }

  /**
   * XORs each character with a key that cycles through five values by position, using j modulo 5.
   */
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    int degree = chars.length;
    int j = 0;
    do {
      switch (j % 5) {
        case 0:
          chars[j] = (char) (chars[j] ^ 126);
          break;
        case 1:
          chars[j] = (char) (chars[j] ^ 1);
          break;
        case 2:
          chars[j] = (char) (chars[j] ^ 111);
          break;
        case 3:
          chars[j] = (char) (chars[j] ^ 105);
          break;
        case 4:
          chars[j] = (char) (chars[j] ^ 27);
          break;
      }
      j++;
    } while (j < degree);
    return new String(chars);
  }
}
