package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;

abstract class GraphComponent {
    GenericGraph graph;

    Insets insets = new Insets(0,0,0,0);

    //================================================
    GraphComponent(GenericGraph graph) {
        this.graph = graph;
    }

    //================================================
    abstract void paint(Graphics g);

    //================================================
    Insets getInsets() {
        return insets;
    }

    //================================================
    int getTextHeight() {
        int ths = 0;
        String[] textLines =graph.textLines;
        int lineHeight;

        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(graph.textFont);
        lineHeight = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading();
        if(textLines != null) {
            for(int i=0;i<textLines.length;i++) {
                ths += lineHeight;
            }
            ths += graph.textSpacing;
        }
        return ths;
    }

    //================================================
    int getLegendWidth(GenericGraph graph) {
        int maxWidth = 0;
        Legend tf;
        boolean enabledFlag;

        if(graph.legends != null) {
            for(int i=0;i<graph.legends.size();i++) {
                tf = (Legend)graph.legends.elementAt(i);
                enabledFlag = tf.enabled;

                if(enabledFlag) {
                    if(tf.content != null) {
                        int k = tf.computeWidth();
                        maxWidth = Math.max(maxWidth,k);
                    }
                }
            }
        }

        return (maxWidth);
    }

    //================================================
    int getLegendHeight(GenericGraph graph) {
        int maxHeight = 0;
        Legend tf;
        boolean enabledFlag;

        if(graph.legends != null) {

            for(int i=0;i<graph.legends.size();i++) {
                tf = (Legend)graph.legends.elementAt(i);
                enabledFlag = tf.enabled;

                if(enabledFlag) {
                    if(tf.content != null) {
                        int j = tf.computeHeight();
                        maxHeight = Math.max(maxHeight,j);
                    }
                }
            }
        }

        return (maxHeight);
    }

    //================================================
    int getLegendDescent(GenericGraph graph) {
        int maxDescent = 0;
        Legend tf;
        boolean enabledFlag;

        if(graph.legends != null) {
            for(int i=0;i<graph.legends.size();i++) {
                tf = (Legend)graph.legends.elementAt(i);
                enabledFlag = tf.enabled;

                if(enabledFlag) {
                    if(tf.content != null) {
                        int k = tf.computeDescent();
                        maxDescent = Math.max(maxDescent,k);
                    }
                }
            }
        }

        return (maxDescent);
    }

    //================================================
    protected void finalize() throws Throwable {
        graph            = null;
        insets           = null;
        super.finalize();
    }
}
