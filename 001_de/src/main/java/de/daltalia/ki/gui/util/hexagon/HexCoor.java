/*
 * Holds a hex-grid position and converts between array (column, row) positions of an offset
 * layout, whose alternate rows shift by half a hex, and the hex coordinates stored in x and y.
 * Distance and straight lines are computed in hex coordinates. Screen pixels are mapped to a row
 * and column, corrected at the slanted top of each row, then turned into hex coordinates.
 * straightLineTo passes each visited cell, converted back to array position, to a callback.
 */
package de.daltalia.ki.gui.util.hexagon;

import de.daltalia.ki.util.math.MathHelper;

public class HexCoor
{
	private int x;
	private int y;

    public HexCoor()
    {
    }

    public HexCoor(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

	// hex x-coordinate, given x- and y-array pos.
	public static int arrayToHexX(int xa, int ya)
	{
		// Example: array (2, 3) gives hex x 2 - floor2(3) = 1 and hex y 2 + ceil2(3) = 4, and
		// hexToArrayX/Y map (1, 4) back to (2, 3).
		return xa - floor2(ya);
	}

	public static int arrayToHexY(int xa, int ya)
	{
		return xa + ceil2(ya);
	}

	private static int ceil2(int x)
	{
		if (x >= 0)
		{
			return (x + 1) >> 1; // ganzzahldiv
		} 
        else 
		{
			// Java division truncates toward zero, which for negative x is already the ceiling,
			// e.g. -3 / 2 = -1.
			return x / 2;
		}
	}

	public int distance(HexCoor hCoor)
	{
		int dx = hCoor.x - x; // dist in x
        int dy = hCoor.y - y; // dist in y
        // A step here may move x and y together in the same direction, so with matching signs the
        // longer delta is the distance.
        if (MathHelper.sign(dx) == MathHelper.sign(dy))
        {
		    return Math.max(Math.abs(dx), Math.abs(dy));
	    }
        else
        {
            return Math.abs(dx) + Math.abs(dy);
        }
    }

	private static int floor2(int x)
	{
        if (x >= 0)
        {
		    return (x >> 1); // ganzzahldiv.
        }
        else
        {
            // Subtracting one first turns truncation into floor for negatives, e.g. (-3 - 1) / 2 =
            // -2.
            return ((x - 1) / 2);
        }
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	// array x-position, given hex x and y
	public int hexToArrayX()
	{
		return floor2(x + y);
	}	

    public static int hexToArrayX(int x, int y)
	{
		return floor2(x + y);
	}	

	// array y-position, given hex x and y
	public int hexToArrayY()
	{
		return (y - x);
	}

    public static int hexToArrayY(int x, int y)
	{
		return (y - x);
	}

	void process(IProcessFunction processFunction, int arrayX, int arrayY)
	{
		processFunction.process(arrayX, arrayY);
	}

	public static HexCoor screenToHex(int screenX, int screenY, int hexXSpacing, int hexYSpacing)
	{
		int      x, y;
		boolean      evenP;

		// Rows overlap by a quarter hex, so they repeat every 0.75 * hexYSpacing; with 40x40
		// spacing, screenY 35 is row 1.
		int whichRow = (int)Math.floor( screenY / ( 0.75 * hexYSpacing ) );
		int whichCol;
		evenP = whichRow%2 == 0;
		if( evenP )
		{
			whichCol = (int)Math.floor( screenX / ( 1.0 * hexXSpacing ) );
			x = whichCol;
		}
		else
		{
			// Odd rows sit half a hex to the right, so screenX 50 gives column floor((50 - 20) /
			// 40) = 0.
			whichCol = (int)Math.floor( ( screenX - 0.5*hexXSpacing  ) / ( 1.0 * hexXSpacing ) );
			x = whichCol;
		}
		y = whichRow;
		// point lies in the upper, slanted part of the row: may belong to the row above
		if( whichRow * 0.75 * hexYSpacing + 0.25 * hexYSpacing > screenY )
		{
			double startX;

			if( evenP )			startX = whichCol * hexXSpacing + 0.5 * hexXSpacing;
			else				startX = ( whichCol + 1 ) * hexXSpacing;

			if( startX > screenX )
			{
				// True means the point lies above the left half of this hex's top edge, so it
				// belongs to the row above.
				if( searchAsQuadUpperLeft( screenX, screenY, (int)Math.floor( startX - 0.5 * hexXSpacing ), (int)Math.floor( whichRow * 0.75 * hexYSpacing ),
					(int)Math.floor( 0.5 * hexXSpacing ), (int)Math.floor( 0.25 * hexYSpacing ) ) )
				{
					y = whichRow-1;
					x = evenP ? whichCol-1 : whichCol;
				}
			}
			else
			{
				if( searchAsQuadUpperRight( screenX, screenY, (int)Math.floor( startX ), (int)Math.floor( whichRow * 0.75 * hexYSpacing ),
					(int)Math.floor( 0.5 * hexXSpacing ), (int)Math.floor( 0.25 * hexYSpacing ) ) )
				{
					y = whichRow-1;
					x = evenP ? whichCol : whichCol + 1;
				}
			}
		}

		return new HexCoor(arrayToHexX(x, y), arrayToHexY(x, y));
	}

	// searches in quadrilateral
	private static boolean searchAsQuadUpperLeft( int screenX, int screenY, double x, double y, double width, double height )
	{
		// The edge runs from lower-left to upper-right, so the upper-left quarter is wholly above
		// it (true) and the lower-right wholly below (false); the other quarters are bisected
		// again until the point is within one pixel of a midpoint.
		double midX = x + width * 0.5;
		double midY = y + height * 0.5;

		if( Math.abs( midX - screenX ) < 1.0 && Math.abs( midY - screenY ) < 1.0) return true;
		else if( screenX > midX )
		{
			if( screenY > midY ) return false;
			else return searchAsQuadUpperLeft( screenX, screenY, midX, y, width * 0.5, height * 0.5);
		}
		else
		{
			if( screenY > midY ) return searchAsQuadUpperLeft( screenX, screenY, x, midY, width * 0.5, height * 0.5);
			else return true;
		}
	}

	private static boolean searchAsQuadUpperRight( int screenX, int screenY, double x, double y, double width, double height )
	{
		// Mirror of the upper-left search: here the edge runs from upper-left to lower-right.
		double midX = x + width * 0.5;
		double midY = y + height * 0.5;
		
		if( Math.abs( midX - screenX ) < 1.0 && Math.abs( midY - screenY ) < 1.0) return true;
		else if( screenX > midX )
		{
			if( screenY > midY ) return searchAsQuadUpperRight( screenX, screenY, midX, midY, width * 0.5, height * 0.5);
			else return true;
		}
		else
		{
			if( screenY > midY ) return false;
			else return searchAsQuadUpperRight( screenX, screenY, x, y, width * 0.5, height * 0.5);
		}
	}

	public void straightLineTo(HexCoor hCoor, IProcessFunction processFunction)
	{
		int dx = hCoor.x - x; // dist in x
        int dy = hCoor.y - y; // dist in y
        boolean sig = MathHelper.sign(dx) == MathHelper.sign(dy);
		int xOne = dx < 0 ? -1 : 1;
		int yOne = dy < 0 ? -1 : 1;
        int dxAbs;
        int dyAbs;
		// For an odd delta both deltas are doubled, so halving the larger one for the start error stays exact.
		if (dx % 2 != 0 || dy % 2 != 0) // dx oder dy ungerade
		{
			dxAbs = Math.abs(dx * 2); // *2, um Fixpkt-Rechg. durchzuführen
			dyAbs = Math.abs(dy * 2);
		} 
        else
		{
			dxAbs = Math.abs(dx); 
			dyAbs = Math.abs(dy);
		}

		int dstX = hCoor.x;
		int dstY = hCoor.y;
		int curX = x; 
		int curY = y;
		// Error term of a Bresenham-style walk; for (3,3) to (-1,2), dy is odd, so dxAbs 8, dyAbs
		// 2, factor 4, and the first pass gives 6 < 8, a pure x step.
		int factor = Math.max(dxAbs, dyAbs) >>1; // ganzzahldiv. durch 2
		process(processFunction, hexToArrayX(curX, curY), hexToArrayY(curX, curY));

        while (curX != dstX || curY != dstY)
        {
			factor += Math.min(dxAbs, dyAbs);
			if(factor >= Math.max(dxAbs, dyAbs))
			{
				factor -= Math.max(dxAbs, dyAbs);
				// With opposite signs x moves first and that intermediate cell is reported before
				// y follows, so no cell is skipped.
				if (sig) 
				{
					curX += xOne;
                    curY += yOne; 
				} 
				else 
				{
					curX += xOne;
                    process(processFunction, floor2(curX + curY), curY - curX);
                    curY += yOne; 
				}
			} 
            else if (dxAbs >= dyAbs) curX += xOne;
            else curY += yOne;
			process(processFunction, floor2(curX + curY), curY - curX);
        }
    }

	public static void test()
	{
		HexCoor srcCoor = new HexCoor(3, 3);
		HexCoor dstCoor = new HexCoor(-1, 2);

		IProcessFunction printProcessFunction = new IProcessFunction()
		{
			public void process(long x, long y)
			{
				System.out.println(new StringBuffer("process(").append(x).append(", ").append(y).append(")").toString());
			}
		};
		srcCoor.straightLineTo(dstCoor, printProcessFunction); 
	}
}
