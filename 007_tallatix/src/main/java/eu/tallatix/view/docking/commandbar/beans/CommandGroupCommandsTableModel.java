package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;

import javax.swing.table.AbstractTableModel;

/**
 * The entries of a group: column 0 the command id (the separator name for a separator), column 1
 * the command's priority as text, editable for commands only.
 */
public class CommandGroupCommandsTableModel extends AbstractTableModel
{
    private ICommandFacetsGroup group;
    private String separatorName = "";

    public CommandGroupCommandsTableModel(ICommandFacetsGroup group)
    {
        this.group = group;
    }

    public int getColumnCount()
    {
        return 2;
    }

    public int getRowCount()
    {
        return group.getCommandFacetsCount();
    }

    public Object getValueAt(int row, int column)
    {
        ICommandFacets facets = group.getCommandFacetsAt(row);
        if (column == 0)
            return facets == null ? separatorName : facets.getId();
        return facets == null ? "" : String.valueOf(facets.getPriority());
    }

    public boolean isCellEditable(int row, int column)
    {
        return column == 1 && group.getCommandFacetsAt(row) != null;
    }

    public void setSeparatorName(String separatorName)
    {
        this.separatorName = separatorName;
    }

    /**
     * Text that is no number leaves the priority as it was.
     */
    public void setValueAt(Object value, int row, int column)
    {
        if (!isCellEditable(row, column) || value == null)
            return;
        try
        {
            group.getCommandFacetsAt(row).setPriority(Integer.parseInt(value.toString().trim()));
            fireTableCellUpdated(row, column);
        }
        catch (NumberFormatException e)
        {
            // not a number: unchanged
        }
    }
}
