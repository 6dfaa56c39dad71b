/*
 * Fills a three-row table in an in-memory H2 database, then gives a Graph a driver, URL and labels
 * query, and a BarSerie a values query. Each test paints through ChartMouseJobsTest.paint and
 * checks the loaded values, labels or pixel colours. The tests cover a refresh after an insert, an
 * OHLC serie built only from its query, a query with no rows, failing queries and a driver that
 * cannot be loaded.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import junit.framework.TestCase;

/**
 * A graph whose labels and values come from queries on an in-process H2 database (needs a
 * display: run under xvfb-run).
 */
public class ChartDatabaseTest extends TestCase {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the graph's own
	 * connection to this URL sees the table this test fills.
	 */
	static final String URL = "jdbc:h2:mem:chart;DB_CLOSE_DELAY=-1";

	Connection connection;
	Frame frame;
	Graph graph;
	BarSerie bars;

	protected void setUp() throws Exception {
		connection = DriverManager.getConnection(URL, "sa", "");
		connection.createStatement().execute(
				"CREATE TABLE sales (id INT PRIMARY KEY, label VARCHAR(20), amount DOUBLE)");
		insert(0, "Jan", 12);
		insert(1, "Feb", 30);
		insert(2, "Mar", 22);

		graph = new Graph();
		graph.setDriver("org.h2.Driver");
		graph.setConnection(URL, "sa", "");
		graph.setLabelsQuery("SELECT label FROM sales ORDER BY id");
		bars = new BarSerie();
		bars.setColor(Color.blue);
		bars.setValuesQuery("SELECT amount FROM sales ORDER BY id");
		graph.addSerie(bars);

		frame = new Frame();
		frame.add(graph);
		frame.setSize(500, 400);
	}

	protected void tearDown() throws Exception {
		frame.dispose();
		// The database outlives the connection, so without this drop the next setUp's CREATE TABLE
		// would fail on the existing table.
		connection.createStatement().execute("DROP TABLE sales");
		connection.close();
	}

	void insert(int id, String label, double amount) throws Exception {
		PreparedStatement statement = connection.prepareStatement(
				"INSERT INTO sales (id, label, amount) VALUES (?, ?, ?)");
		statement.setInt(1, id);
		statement.setString(2, label);
		statement.setDouble(3, amount);
		statement.executeUpdate();
		statement.close();
	}

	BufferedImage paint() throws Exception {
		return ChartMouseJobsTest.paint(graph);
	}

	void assertBarsShow(double[] expected) throws Exception {
		BufferedImage image = paint();
		assertEquals(expected.length, bars.values.length);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], bars.values[i], 0);
			Rectangle bar = bars.barRects[i];
			// Samples the bar's middle column, 2 pixels below its top, which lies inside the fill.
			assertEquals(Color.blue.getRGB(), image.getRGB(bar.x + bar.width / 2, bar.y + 2));
		}
	}

	public void testLabelsAndValuesComeFromTheQueriesAndRefresh() throws Exception {
		frame.setVisible(true);
		assertBarsShow(new double[] { 12, 30, 22 });
		assertEquals("Feb", graph.getLabels()[1]);

		insert(3, "Apr", 45);
		// The refresh runs both queries again, so the row inserted after the first paint shows as
		// a fourth bar with the label "Apr".
		graph.refresh();
		assertBarsShow(new double[] { 12, 30, 22, 45 });
		assertEquals(4, graph.getLabels().length);
		assertEquals("Apr", graph.getLabels()[3]);
	}

	public void testAnOhlcSerieMadeWithoutValuesShowsTheRowsOfItsQuery() throws Exception {
		CandleStickSerie candles = new CandleStickSerie();
		candles.setValuesQuery("SELECT amount, amount + 6, amount - 6, amount + 4 FROM sales ORDER BY id");
		graph.addSerie(candles);
		frame.setVisible(true);
		BufferedImage image = paint();
		int[][] y = candles.getScreenCoords();
		assertEquals(3, y.length);
		int x = graph.layout.getTickPositions()[1];
		// Row 1 gives columns 0 and 3 the values 30 and 34. The pixel midway between their y
		// positions, on tick 1, lies inside the candle, which the test expects to be green.
		assertEquals(Color.green.getRGB(), image.getRGB(x, (y[1][0] + y[1][3]) / 2));
	}

	public void testAnOhlcQueryWithoutRowsLeavesNothingToPaintOrCut() throws Exception {
		CandleStickSerie candles = new CandleStickSerie(new double[][] { { 10, 20, 5, 15 } });
		OHLCLineSerie closes = new OHLCLineSerie(new double[][] { { 10, 20, 5, 15 } });
		candles.setValuesQuery("SELECT amount, amount, amount, amount FROM sales WHERE id < 0");
		closes.setValuesQuery("SELECT amount, amount, amount, amount FROM sales WHERE id < 0");
		graph.addSerie(candles);
		graph.addSerie(closes);
		frame.setVisible(true);
		BufferedImage image = paint();
		// The query returns no rows, so the serie's values become null. The calls below must run
		// on null values and leave them null.
		assertNull(candles.multipleValues);
		candles.paint(image.getGraphics());
		closes.paint(image.getGraphics());
		candles.trimToRange();
		assertNull(candles.multipleValues);
		candles.selectRange(0, 0);
		assertNull(candles.multipleValues);
	}

	public void testAFailingQueryLeavesTheGraphWithoutValues() throws Exception {
		// a values query must return one column
		bars.setValuesQuery("SELECT id, amount FROM sales ORDER BY id");
		// shown only now, so no paint of the window loads the good query first
		frame.setVisible(true);
		paint();
		// A two-column values query fails, so the serie keeps no values and the graph reports no
		// data.
		assertNull(bars.values);
		assertFalse(graph.hasData());

		// so must the labels query: its own exception is printed, no labels, the values still load
		bars.setValuesQuery("SELECT amount FROM sales ORDER BY id");
		graph.setLabelsQuery("SELECT id, label FROM sales");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// System.err is swapped for a buffer so that the printed exception can be checked; the
		// finally block restores it.
		System.setErr(new PrintStream(printed, true));
		try {
			assertBarsShow(new double[] { 12, 30, 22 });
		} finally {
			System.setErr(err);
		}
		// Passing the captured text as the message shows what was printed if the check fails.
		assertTrue(printed.toString(), printed.toString().startsWith("java.sql.SQLException"));
		assertNull(graph.getLabels());

		// a driver that cannot be loaded loads nothing
		graph.setDriver("org.example.NoDriver");
		bars.setValuesQuery("SELECT amount FROM sales WHERE id > 0 ORDER BY id");
		// The driver fails to load, so the new query, which would give 2 rows, does not run. The 3
		// values from before stay, and queryDirty stays set.
		paint();
		assertEquals(3, bars.values.length);
		assertTrue(bars.queryDirty);
	}
}
