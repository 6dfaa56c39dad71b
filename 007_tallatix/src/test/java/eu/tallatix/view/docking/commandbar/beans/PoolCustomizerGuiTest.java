package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.view.docking.commandbar.CommandFacets;
import eu.tallatix.view.docking.commandbar.CommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.CommandFacetsPool;
import eu.tallatix.view.docking.commandbar.PoolPresentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Method;

import junit.framework.TestCase;

/**
 * The pool customizer's text facets export and import, as its Export and Import buttons run them
 * once a file is chosen. Needs a display for the AWT components (no window is shown).
 */
public class PoolCustomizerGuiTest extends TestCase
{
    private Object call(Object target, String name, Class type, Object arg) throws Exception
    {
        Method method = target.getClass().getDeclaredMethod(name, type == null ? new Class[0] : new Class[] { type });
        method.setAccessible(true);
        return method.invoke(target, type == null ? new Object[0] : new Object[] { arg });
    }

    public void testTextFacetsExportedAndImported() throws Exception
    {
        CommandFacetsPool pool = new CommandFacetsPool();
        CommandFacets open = new CommandFacets("open", "~Open", "Opens a file");
        pool.addCommandFacets(open);
        CommandFacetsGroup group = new CommandFacetsGroup("g", "Group");
        pool.addCommandFacetsGroup(group);
        PoolPresentation bean = new PoolPresentation();
        bean.setCommandFacetsPool(pool);
        PoolCustomizerGui gui = new PoolCustomizerGui();
        gui.setObject(bean);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream print = new PrintStream(out);
        call(gui, "exportTextFacets", PrintStream.class, print);
        print.flush();
        String text = out.toString();
        assertTrue(text, text.indexOf("Group_Text_TextCount_g=2") >= 0);
        assertTrue(text, text.indexOf("Command_Text_Text_0_open=~Open") >= 0);
        assertTrue(text, text.indexOf("Command_Text_Facet_1_open=tooltip") >= 0);

        ITextFacets openText = (ITextFacets) open.getCommandFacet("text");
        openText.setTextFacet("label", "changed");
        group.getTextFacets().setTextFacet("title", "changed");
        String more = "Group_Text_TextCount_g2=1\nGroup_Text_Facet_0_g2=title\nGroup_Text_Text_0_g2=Second\n";
        call(gui, "importTextFacets", BufferedReader.class, new BufferedReader(new StringReader(text + more)));
        call(gui, "updateTextFacetsInPool", null, null);

        assertEquals("~Open", openText.getTextFacet("label"));
        assertEquals("Group", group.getTextFacets().getTextFacet("title"));

        // a group added after the import takes its imported texts
        call(gui, "addNewCommandGroup", String.class, "g2");
        assertEquals("Second", pool.getCommandFacetsGroup("g2").getTextFacets().getTextFacet("title"));
    }
}
