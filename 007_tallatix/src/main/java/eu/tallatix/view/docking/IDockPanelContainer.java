package eu.tallatix.view.docking;

/**
 * Holder of the dock panels of one window.
 */
public interface IDockPanelContainer
{
    IDockPanel getDockPanel(int position);

    void showDockablePanel(DockablePanelFactoryInfo info, boolean show);
}
