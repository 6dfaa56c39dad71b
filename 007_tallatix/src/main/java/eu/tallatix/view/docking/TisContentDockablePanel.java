package eu.tallatix.view.docking;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;

/**
 * Dockable panel around one content component, whose minimum, preferred and maximum sizes drive
 * the row layout and the splitters. It can be resized both ways.
 */
public class TisContentDockablePanel extends AbstractDockablePanel
{
    private Component content;

    public TisContentDockablePanel(DockablePanelFactoryManager manager, DockablePanelFactoryInfo info,
            int initialPosition, String title, Component content)
    {
        super(manager, info, initialPosition, title);
        this.content = content;
        setBorder(BorderFactory.createEtchedBorder());
        add(content, BorderLayout.CENTER);
    }

    public Component getContent()
    {
        return content;
    }

    public boolean isCustomAdjustable(int orientation)
    {
        return true;
    }
}
