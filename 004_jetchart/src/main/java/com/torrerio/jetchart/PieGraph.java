package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Reader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

public class PieGraph extends GenericGraph {
	PieLayout border;

	Slice currentSlice;

	PieGraphEventListener eventListener;

	public PieGraph() {
		initialize();
	}

	public PieGraphEventListener getPieGraphEventListener() {
		return eventListener;
	}

	/**
	* Adds the serie only if the graph does not hold a serie yet; a pie chart
	* plots a single serie.
	*/
	public void addSerie(PieSerie serie) {
		if (series.size() == 0) {
			super.addSerie(serie);
		}
	}

	public void readXMLData(Reader r) throws IOException {
		if (xmlParser == null) {
			xmlParser = new XmlParserHelper(this);
		}

		super.readXMLData(r);
	}

	@Override
	public void update(Graphics g) {
		paint(g);
	}

	@Override
	public synchronized void paint(Graphics g) {
		// no data to display, use the generic graph paint method
		if (series.size() == 0) {
			super.paint(g);

			if (!painted) {
				painted = true;
			}

			return;
		} // if

		PieSerie serie = (PieSerie) series.elementAt(0);

		// no slices to paint, delegate to the super class
		if ((serie.getSlices() == null) || (serie.getSlices().size() == 0)) {
			super.paint(g);

			return;
		} // if

		// refresh slice values and labels when the chart is dirty
		if (dirty) {
			updateSliceValues();
			updateSliceLabels();
		} // if

		int w = getSize().width, h = getSize().height;

		// recreate the offscreen image when the size has changed
		if ((lastWidth != w) || (lastHeight != h)) {
			offscreenImage = createImage(getSize().width, getSize().height);

			// force redraw if dimensions have changed
			dirty = true;
		} // if

		// recompute all plot geometry
		if (needsLayout) {
			// nothing has changed: paint the cached image
			if (!dirty) {
				paintCached(g);

				return;
			} // if

			needsLayout = false;
			layoutCached = false;

			relayout();
		} // if

		// draw the content onto the offscreen image and frame the plot area
		if (pendingOverlay) {
			Graphics layerGraphics = offscreenImage.getGraphics();
			drawContent(layerGraphics);

			drawPlotBorder(g);

			return;
		}

		// clear the cached tooltip texts
		if (cacheInvalid) {
			cacheInvalid = false;

			for (int i = 0; i < tooltip.cachedTexts.length; i++) {
				tooltip.cachedTexts[i] = null;
			}
		} // if

		if (dirty) {
			updateLegend();
		} // if

		// static part of the chart is dirty
		if (dirty) {
			if (!drawDirect) {
				bufferGraphics = offscreenImage.getGraphics();
			} else {
				bufferGraphics = g;
			}

			// invoke custom painter if present
			if (customPainter == null) {
				super.paint(bufferGraphics);
			} else {
				paintCustom(bufferGraphics);
			}

			// paint the pie layout
			border.paint(bufferGraphics);

			// lay out the axes
			layoutAxisBottom();
			layoutAxisLeft();
			layoutAxisRight();

			axisBottom.paint(bufferGraphics);
			axisLeft.paint(bufferGraphics);
			axisRight.paint(bufferGraphics);

			drawOverlay(bufferGraphics);
			drawAnnotations(this, bufferGraphics);
		} // if

		// draw the content and the tooltip onto the target graphics
		Graphics destinationGraphics = null;

		if (!drawDirect) {
			destinationGraphics = getTargetGraphics(bufferGraphics);
		} else {
			destinationGraphics = g;
		}

		// slices
		drawContent(destinationGraphics);

		// tooltip
		tooltip.draw(destinationGraphics);

		if (!drawDirect) {
			g.drawImage(backBuffer, 0, 0, null);
		}

		dirty = false;
		lastWidth = w;
		lastHeight = h;

		if (!painted) {
			painted = true;
		}
	}

	private void updateSliceValues() {
		boolean legacy = legacyMode;

		PieSerie serie = (PieSerie) series.elementAt(0);

		if (!serie.needsUpdate) {
			return;
		}

		// use the slice values from the data source
		if (serie.dataSource != null) {
			try {
				serie.prepare(this);

				for (int i = 0; legacy || (i < serie.slices.size()); i++) {
					Slice s = (Slice) serie.slices.elementAt(i);

					if ((serie.values != null) && (i < serie.values.length)) {
						s.value = serie.values[i];

						if (legacy) {
							s.value = s.baseValue;
						}
					} else {
						s.value = s.baseValue;
					}
				} // for
			} catch (Exception e) {
				e.printStackTrace();

				return;
			} // catch
		} else {
			for (int i = 0; legacy || (i < serie.slices.size()); i++) {
				Slice s = (Slice) serie.slices.elementAt(i);

				s.value = s.baseValue;
			} // for
		} // else

		if (!legacy) {
			serie.needsUpdate = false;
		}
	}

	private void updateSliceLabels() {
		boolean legacy = legacyMode;

		if (!labelsDirty) {
			return;
		}

		PieSerie serie = (PieSerie) series.elementAt(0);

		applyLabels: {
			// when using a label source, custom labels might be specified,
			// allow those custom labels to go through the slice information
			if (labelSource != null) {
				try {
					serie.sliceLabels = computeLabels();
					Vector slices = serie.slices;

					if (slices != null) {
						for (int i = 0; legacy || (i < slices.size()); i++) {
							Slice s = (Slice) slices.elementAt(i);

							if ((serie.sliceLabels != null) && (i < serie.sliceLabels.length)) {
								s.label = serie.sliceLabels[i];

								if (legacy) {
									s.label = s.baseLabel;
								}
							} else
								s.label = s.baseLabel;
						} // for
					} // if

					break applyLabels;
				} catch (Exception e) {
					e.printStackTrace();

					if (!legacy) {
						break applyLabels;
					}
				} // catch
			} // if

			for (int i = 0; legacy || (i < serie.slices.size()); i++) {
				Slice s = (Slice) serie.slices.elementAt(i);

				// no custom labels were found, use default ones
				s.label = s.baseLabel;
			} // for
		}

		labelsDirty = false;
	}

	private void initialize() {
		ready = false;

		border = new PieLayout(this);
		legend = new Legend(this, border);
		eventListener = new PieGraphEventListener(this);
		strings[1] = "";
		strings[2] = "";
		strings[12] = "";
		strings[3] = "";
		strings[4] = "";
		strings[5] = "";
		strings[13] = "-";
		clearLabels();
	}

	/**
	* Draws the offscreen image and a frame around the plot area.
	*/
	private void drawPlotBorder(Graphics g) {
		g.drawImage(offscreenImage, 0, 0, null);
		g.setColor(plotColor);

		plotRect = getPlotBounds();
		border.updateLayout();

		Insets i = border.getMargins();

		plotRect.width = getSize().width - i.left - i.right;
		plotRect.height = getSize().height - i.top - i.bottom;

		if (plotRect.width >= 0) {
			plotRect.x = i.left;

			if (legacyMode) {
				plotRect.x = i.left - Math.abs(plotRect.width);
			}
		}
		else {
			plotRect.x = i.left - Math.abs(plotRect.width);
		}

		if (plotRect.height >= 0) {
			plotRect.y = i.top;
		}

		g.drawRect(plotRect.x, plotRect.y, Math.abs(plotRect.width), Math.abs(plotRect.height));
		g.drawRect(plotRect.x - 1, plotRect.y - 1, Math.abs(plotRect.width) + 2, Math.abs(plotRect.height) + 2);
	}

	void resetCursor() {
		setCursor(defaultCursor);
		cursorOverridden = false;
	}

	/**
	* Dispatch the given event to all serie listeners registered to this
	* pie graph.
	*/
	void dispatchMouseEvent(MouseEvent e) {
		boolean legacy = legacyMode;
		SerieEvent se = null;
		SerieListener listener = null;

		if (series.size() == 0) {
			return;
		}

		AbstractSerie s = null;

		// clicking on a slice
		if (selectedSerie != null) {
			int seriesIndex = currentSlice.getIndex();

			se = new SerieEvent(this, selectedSerie, seriesIndex, false, e.getX(), e.getY(), e.getClickCount());

			for (int i = 0; legacy || (i < serieListeners.size()); i++) {
				listener = (SerieListener) serieListeners.elementAt(i);

				if (e.getID() == MouseEvent.MOUSE_CLICKED) {
					listener.serieClicked(se);

					if (!legacy) {
						continue;
					}
				} // if

				if (e.getID() == MouseEvent.MOUSE_RELEASED) {
					listener.serieReleased(se);
				} // if
			} // for

			return;
		} // if

		// clicking on the legend, no current slice
		if (legend.sliceBoxes != null) {
			for (int i = 0; legacy || (i < legend.sliceBoxes.length); i++) {
				Rectangle r = legend.sliceBoxes[i];

				if (r == null) {
					continue;
				}

				if (r.contains(e.getPoint())) {
					s = (AbstractSerie) series.elementAt(0);
					se = new SerieEvent(this, s, i, true, e.getX(), e.getY(), e.getClickCount());

					for (int k = 0; legacy || (k < serieListeners.size()); k++) {
						listener = (SerieListener) serieListeners.elementAt(k);

						if (e.getID() == MouseEvent.MOUSE_CLICKED) {
							listener.serieClicked(se);

							if (!legacy) {
								continue;
							}
						} // if

						if (e.getID() == MouseEvent.MOUSE_RELEASED) {
							listener.serieReleased(se);
						} // if
					} // for

					return;
				} // if
			} // for
		} // if
	}

	/**
	* Shows the tooltip of the slice under the mouse.
	*/
	@Override
	void showTooltip() {
		PieSerie serie = (PieSerie) series.elementAt(0);
		Slice slice = serie.getSlice(mouseX, mouseY);

		if (tooltip.visible && (slice != null) && serie.tooltipEnabled) {
			tooltip.show(getSliceLabels(slice), mouseX, mouseY, slice.color);
		}
	}

	/**
	* Returns the tooltip texts of the given slice.
	*/
	String[] getSliceLabels(Slice slice) {
		String[] values = null;

		if (slice.labelProvider.provider != null) {
			String label = slice.labelProvider.getLabel(slice.getIndex());

			if (label != null) {
				String[] ar = { label };
				values = ar;
			} else {
				values = formatSliceValues(slice);
			}
		} else {
			values = formatSliceValues(slice);
		}

		return values;
	}

	/**
	* Format the values of the given pie slice.
	*/
	private String[] formatSliceValues(Slice slice) {
		boolean legacy = legacyMode;
		String[] values = null;
		double tmpValues[] = { slice.getValue() };

		if (slice.label != null) {
			currentLabel = slice.label;

			if (legacy) {
				currentLabel = "";
			}

		} else {
			currentLabel = "";
		} // else

		values = super.formatValues(tmpValues);

		if (tooltip.formatMode == 2) {
			return values;
		}

		if (tmpValues != null) {
			NumberFormat format = NumberFormat.getInstance(getLocale());
			PieSerie serie = (PieSerie) series.elementAt(0);
			DecimalFormat decFormat = null;

			if ((serie.numberPattern != null) && (format instanceof DecimalFormat)) {
				decFormat = (DecimalFormat) format;
				decFormat.applyPattern(serie.numberPattern);
			}

			String fmt = null;

			for (int i = (tmpValues.length - 1); legacy || (i >= 0); i--) {
				if (decFormat != null) {
					fmt = decFormat.format(tmpValues[i]);

					if (legacy) {
						fmt = Double.toString(tmpValues[i]);
					}
				} else {
					fmt = Double.toString(tmpValues[i]);
				}

				values[i + ((values.length == tmpValues.length) ? 0 : 1)] = fmt;
			} // for
		} else {
			values = null;
		}

		return values;
	}

	/**
	* Transfer slices to the legend.  For the pie chart, the legend shows the
	* labels of the slices instead of the series.
	*/
	private void updateLegend() {
		boolean legacy = legacyMode;
		PieSerie serie = (PieSerie) series.elementAt(0);
		Vector slices = serie.getSlices();

		if (slices != null) {
			legend.labels = new MultiLineText[slices.size()];
			legend.colors = new Color[slices.size()];
			legend.empty = true;

			for (int i = 0; legacy || (i < slices.size()); i++) {
				Slice slice = (Slice) slices.elementAt(i);

				if (!slice.label.equals("")) {
					legend.labels[i] = new MultiLineText(slice.label);
					legend.colors[i] = slice.color;
					legend.empty = false;
				}
			} // for

			if (!legacy) {
				legend.dirty = true;
			}
		} // if
	}

	private void layoutAxisBottom() {
		PieSerie serie = (PieSerie) series.elementAt(0);
		Rectangle b = serie.bounds;
		int usedHeight = (legend.empty) ? 0 : legend.getBottomHeight();

		axisBottom.x = b.x;
		axisBottom.y = this.getSize().height - this.bottomOffset - usedHeight;
		axisBottom.length = b.width;
	}

	private void layoutAxisLeft() {
		PieSerie serie = (PieSerie) series.elementAt(0);
		Rectangle b = serie.bounds;

		axisLeft.x = this.leftOffset + legend.getLeftWidth();
		axisLeft.y = b.y;
		axisLeft.length = b.height;
	}

	private void layoutAxisRight() {
		PieSerie serie = (PieSerie) series.elementAt(0);
		Rectangle b = serie.bounds;

		axisRight.x = this.getSize().width - this.rightOffset - legend.getRightWidth();
		axisRight.y = b.y;
		axisRight.length = b.height;
	}

	@Override
	protected void finalize() throws Throwable {
		border = null;
		currentSlice = null;
		eventListener = null;

		super.finalize();
	}

	private void clearLabels() {
		strings[15] = "";
		strings[16] = "";
		strings[8] = "";
		strings[9] = "";
		strings[10] = "";
		strings[11] = " ";
		strings[14] = "";
		strings[17] = "";
		strings[0] = "";
		strings[6] = "";
		strings[7] = "";
	}

}
