/*
 * Runs one delayed refresh of a graph. After sleeping for the tooltip delay, it waits on
 * graph.layoutHelper until busy is true and holds it by clearing busy. It refreshes and repaints
 * only if it is still graph.refreshThread and graph.loading is set, then restores busy and wakes
 * the other waiters.
 */
package com.torrerio.jetchart;

class RepaintThread extends Thread
{
	
	GenericGraph	graph;

	RepaintThread(GenericGraph gGraph)
	{
		graph = gGraph;
	}
	
	public void run()
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		try
		{
			// An interrupt only cuts the delay short; the thread still goes on to the refresh.
			sleep(graph.toolTip.delay);
		}
		catch ( InterruptedException e )
		{
		}
		
		synchronized ( graph.layoutHelper )
		{
			for ( ; !doBranch ? !graph.layoutHelper.busy : false; )
			{
				try
				{
					graph.layoutHelper.wait();
				}
				catch ( InterruptedException e )
				{
				}
			}
			graph.layoutHelper.busy = false;
			RepaintThread rthread = this;
			if ( !doBranch )
			{
				if ( rthread == graph.refreshThread )
				{
					if ( graph.loading )
					{
						graph.onRefresh();
						graph.repaint();
					}
				}
				graph.layoutHelper.busy = true;
				graph.layoutHelper.notifyAll();
			}
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		graph = null;
		
		super.finalize();
	}
}
