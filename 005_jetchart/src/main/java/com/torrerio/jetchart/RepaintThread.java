/*
 * Runs one delayed repaint of a graph. It sleeps for the tooltip delay, then enters
 * graph.repaintMonitor and waits until its enabled flag is set. It clears the flag and resets and
 * repaints only if it is still the graph's current repaintThread and a repaint is pending. It then
 * sets the flag again and wakes all waiters.
 */
package com.torrerio.jetchart;

class RepaintThread extends Thread{

    GenericGraph graph;

    //================================================
    RepaintThread(GenericGraph graph) {
        this.graph = graph;
    }

    //================================================
    public void run() {

        //------------------------------------
        // Wait before starting
        try {
            // An interrupt ends the sleep early and is otherwise ignored, so the repaint simply
            // runs sooner.
            Thread.sleep(graph.toolTip.delay);
        }catch(InterruptedException x) {}

        synchronized(graph.repaintMonitor) {

            //------------------------------
            while(!graph.repaintMonitor.enabled)
            {
                try {
                    graph.repaintMonitor.wait();
                }catch (InterruptedException x) {}
            }
            graph.repaintMonitor.enabled = false;

            //-----------------------------
            if(this == graph.repaintThread && graph.repaintPending)
            {
                graph.reset();
                graph.repaint();
            }

            graph.repaintMonitor.enabled = true;

            //------------------------------
            graph.repaintMonitor.notifyAll();
        }
    }

    //================================================
    protected void finalize() throws Throwable {
        graph            = null;
        super.finalize();
    }
}
