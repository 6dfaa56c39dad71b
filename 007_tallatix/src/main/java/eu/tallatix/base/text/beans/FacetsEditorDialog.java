/*
 * Loads the facets of one object into a two-column table through setTextFacets, which must run
 * before the dialog is shown, because apply writes back to that object. Add appends a blank row.
 * OK first commits any open cell edit and then runs apply, while Cancel leaves the facets
 * untouched. getResult tells the caller which button closed the dialog.
 */
package eu.tallatix.base.text.beans;

import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that edits text facets in a facet/text table. OK writes the table into the facets
 * and sets the result to OK (1); a facet whose text is emptied is removed.
 */
public class FacetsEditorDialog extends JDialog
{
    public static final int OK = 1;
    public static final int CANCEL = 0;

    private IMultiLanguageTextFacets textFacets = null;
    private int result = CANCEL;
    private DefaultTableModel tableModel = new DefaultTableModel(new Object[] { "Facet", "Text" }, 0);
    private JTable table = new JTable(tableModel);

    public FacetsEditorDialog(Frame owner)
    {
        super(owner, "Text facets", true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add facet");
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        add.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                tableModel.addRow(new Object[] { "", "" });
            }
        });
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Without this, text typed into a cell that is still being edited would not yet be
                // in the model, and apply would miss it.
                if (table.isEditing())
                    table.getCellEditor().stopCellEditing();
                apply();
                result = OK;
                setVisible(false);
            }
        });
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                result = CANCEL;
                setVisible(false);
            }
        });
        buttons.add(add);
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(400, 250);
        setLocationRelativeTo(owner);
    }

    private void apply()
    {
        // Taken before any writes, so it lists the facets as they were before this apply.
        String[] previous = textFacets.getFacets();
        Set<String> kept = new HashSet<String>();
        for (int row = 0; row < tableModel.getRowCount(); row++)
        {
            // Names are trimmed, and rows with a blank name are skipped; if two rows share a name,
            // the later row's text wins.
            String facet = String.valueOf(tableModel.getValueAt(row, 0)).trim();
            String text = String.valueOf(tableModel.getValueAt(row, 1));
            if (facet.length() > 0)
            {
                kept.add(facet);
                // An emptied text is passed as null, which removes the facet.
                textFacets.setTextFacet(facet, text.length() > 0 ? text : null);
            }
        }
        // Removes facets that no longer appear in any row; for example, renaming the row "label"
        // to "title" sets "title" and removes "label".
        for (int i = 0; i < previous.length; i++)
            if (!kept.contains(previous[i]))
                textFacets.setTextFacet(previous[i], null);
    }

    /**
     * OK (1) or CANCEL (0), as the dialog was closed.
     */
    public int getResult()
    {
        return result;
    }

    public IMultiLanguageTextFacets getTextFacets()
    {
        return textFacets;
    }

    public void setTextFacets(IMultiLanguageTextFacets textFacets)
    {
        this.textFacets = textFacets;
        // Resets the result so that a reused dialog reports CANCEL unless OK is pressed again.
        result = CANCEL;
        // Clears the rows from any earlier object before the new facets are loaded.
        tableModel.setRowCount(0);
        String[] facets = textFacets.getFacets();
        for (int i = 0; i < facets.length; i++)
            tableModel.addRow(new Object[] { facets[i], textFacets.getTextFacet(facets[i]) });
    }
}
