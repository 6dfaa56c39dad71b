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
            Thread.sleep(graph.settings.repaintDelay);
        }catch(InterruptedException x) {}

        synchronized(graph.paintFlag) {

            //------------------------------
            while(!graph.paintFlag.enabled)
            {
                try {
                    graph.paintFlag.wait();
                }catch (InterruptedException x) {}
            }
            graph.paintFlag.enabled = false;

            //-----------------------------
            if(this == graph.repaintThread && graph.repaintPending)
            {
                graph.prepareRepaint();
                graph.repaint();
            }

            graph.paintFlag.enabled = true;

            //------------------------------
            graph.paintFlag.notifyAll();
        }
    }

    //================================================
    protected void finalize() throws Throwable {
        graph            = null;
        super.finalize();
    }
}
