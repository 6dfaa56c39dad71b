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
            Thread.sleep(graph.toolTip.delay);
        }catch(InterruptedException x) {}

        synchronized(graph.layoutEngine) {

            //------------------------------
            while(!graph.layoutEngine.enabled)
            {
                try {
                    graph.layoutEngine.wait();
                }catch (InterruptedException x) {}
            }
            graph.layoutEngine.enabled = false;

            //-----------------------------
            if(this == graph.repaintThread && graph.repaintPending)
            {
                graph.reset();
                graph.repaint();
            }

            graph.layoutEngine.enabled = true;

            //------------------------------
            graph.layoutEngine.notifyAll();
        }
    }

    //================================================
    protected void finalize() throws Throwable {
        graph            = null;
        super.finalize();
    }
}
