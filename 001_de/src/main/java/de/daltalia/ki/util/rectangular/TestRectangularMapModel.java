/*
 * JUnit tests that run one common scenario against a plain map model and against window models
 * over it. The scenario adds, reads, counts, moves and removes objects, checking each cell's count
 * both through getObjectCount and by counting the elements returned by getObjectsAt. The resizing
 * part runs only for models that report themselves adjustable, so the window models skip it. main
 * opens the Swing test runner on this class, and suite names the two test methods.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.Position2D;
import de.daltalia.ki.util.collection.CollectionsHelper;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

public final class TestRectangularMapModel extends TestCase {

	public TestRectangularMapModel(String name) 
	{
		super(name);
	}

	/**
	 * Counting through the iterator as well checks that getObjectsAt and getObjectCount agree for
	 * the same cell.
	 */
	private void checkCount(IRectangularMapModel map, int col, int row, int count) 
	{
		Assert.assertEquals("Check ObjectCount", count, map.getObjectCount(col, row));
		Assert.assertEquals("Check ObjectCount (via Iterator)", count, CollectionsHelper.size(map.getObjectsAt(col, row)));
	}

	public static void main(String[] args) 
	{
		TestRunner.run(de.daltalia.ki.util.rectangular.TestRectangularMapModel.class);
	}

	public static TestSuite suite() 
	{
		TestSuite suite = new TestSuite("RectangularMapModel");
    suite.addTest(new TestRectangularMapModel("testDefaultRectangularMapModel"));
    suite.addTest(new TestRectangularMapModel("testPartRectangularMapModel"));
    return suite;
	}
  
  public void testDefaultRectangularMapModel()
  {
    // With 3 columns and 4 rows, cell (2,3), which the scenario uses, is the last cell of the map.
    DefaultRectangularMapModel model = new DefaultRectangularMapModel(3, 4);
    Assert.assertEquals("ColsCount", 3, model.getColsCount());
    Assert.assertEquals("RowsCount", 4, model.getRowsCount());
    testRectangularMapModel(model);
  }

  public void testPartRectangularMapModel()
  {
  	// Each case uses a fresh 4x5 delegate, so objects from one case never show up in the next.
  	testPartRectangularMapModel(new DefaultRectangularMapModel(4, 5), 0, 0);
  	testPartRectangularMapModel(new DefaultRectangularMapModel(4, 5), 0, 1);
  	testPartRectangularMapModel(new DefaultRectangularMapModel(4, 5), 1, 0);
    testPartRectangularMapModel(new DefaultRectangularMapModel(4, 5), 1, 1);
  }
	
	/**
	 * Checks that a new window covers the whole delegate, then moves its start; with start (1,1)
	 * the window is 3x4, still large enough for the scenario's cell (2,3).
	 */
	private void testPartRectangularMapModel(IRectangularMapModel delegate, int startCol, int startRow)
	{
   PartRectangularMapModel model = new PartRectangularMapModel(delegate);
    Assert.assertEquals("ColsCount", delegate.getColsCount(), model.getColsCount());
    Assert.assertEquals("RowsCount", delegate.getRowsCount(), model.getRowsCount());
		
		model.setStartCol(startCol);
		model.setStartRow(startRow);
    Assert.assertEquals("ColsCount", delegate.getColsCount() - startCol, model.getColsCount());
    Assert.assertEquals("RowsCount", delegate.getRowsCount() - startRow, model.getRowsCount());

    testRectangularMapModel(model);
	}
	
	/**
	 * Cell (0,0) holds two objects in insertion order and cell (2,3) holds one, so every other
	 * cell must count 0.
	 */
	private void testRectangularMapModel(IRectangularMapModel m)
	{
    Position2D p00 = new Position2D(0.0, 0.0);
    Position2D p00_2 = new Position2D(0.0, 0.0);
    Position2D p23 = new Position2D(2.0, 3.0);

    m.addObject(0, 0, p00);
    m.addObject(0, 0, p00_2);
    m.addObject(2, 3, p23);
    
		Assert.assertTrue("All objects", CollectionsHelper.isSetEqual(CollectionsHelper.createIterator(p00, p00_2, p23), m.getAllObjects()));
		// The region from (1,1) to (2,2) avoids both occupied cells and so must be empty.
		Assert.assertTrue("Part of all objects", CollectionsHelper.isEmpty(m.getAllObjects(1, 1, 2, 2)));
		
		Assert.assertEquals("Object on place", p00, m.getObjectAt(0, 0, 0));
		Assert.assertEquals("Object on place", p00_2, m.getObjectAt(0, 0, 1));
		Assert.assertEquals("Object on place", p23, m.getObjectAt(2, 3, 0));
		
		// check the object count of every place
    for (int col = 0; col < m.getColsCount(); col++)
    {
      for (int row = 0; row < m.getRowsCount(); row++)
      {
      	if (col == 0 && row == 0)
        	checkCount(m, 0, 0, 2);
      	else if (col == 2 && row == 3)
      		checkCount(m, 2, 3, 1);
      	else
      		checkCount(m, col, row, 0);
      }
    }

    // Moving one of the two objects from (0,0) leaves one object at each of (0,0) and (1,1).
    m.changePosition(0, 0, 1, 1, p00_2);
		Assert.assertEquals("Object on place", p00_2, m.getObjectAt(1, 1, 0));
		checkCount(m, 0, 0, 1);
		checkCount(m, 1, 1, 1);

    m.removeObject(1, 1, p00_2);
		checkCount(m, 1, 1, 0);
		
		// Shrinking to 1x1 must keep the remaining object at (0,0), and growing back must not
		// bring back any object at the cells (1,1) and (2,3).
		if (m.isAdjustable())
		{
			int oldColsCount = m.getColsCount();
			int oldRowsCount = m.getRowsCount();
			m.setColsCount(1);
			m.setRowsCount(1);
	    Assert.assertEquals("ColsCount", 1, m.getColsCount());
	    Assert.assertEquals("RowsCount", 1, m.getRowsCount());
			checkCount(m, 0, 0, 1);
			
			m.setColsCount(oldColsCount);
			m.setRowsCount(oldRowsCount);
	    Assert.assertEquals("ColsCount", oldColsCount, m.getColsCount());
	    Assert.assertEquals("RowsCount", oldRowsCount, m.getRowsCount());
    	checkCount(m, 0, 0, 1);
    	checkCount(m, 1, 1, 0);
    	checkCount(m, 2, 3, 0);
		}
	}
}
