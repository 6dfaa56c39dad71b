package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;
import javax.swing.DefaultListModel;

public class PoolCustomizerGui extends Panel
{
	/**
	 * One icon is shared by every instance of this panel, so changing its colour or font anywhere
	 * changes it for all panels.
	 */
	private static StringIcon invalidIcon = new StringIcon(
			PoolCustomizerProperties.getString("ICON_FILE_INVALID_Text"));
 
	/**
	 * Static initializers run in source order, so invalidIcon already exists when this block sets
	 * its colour and font. Moving this block above the field declaration would make it touch a
	 * null reference.
	 */
	static
	{
		invalidIcon.setForeground(Color.black);
		invalidIcon.setFont(new Font("Dialog", Font.BOLD, 12));
	}
	
	/**
	 * All user-visible strings are looked up once, when the class loads, through
	 * PoolCustomizerProperties. A change of resource values after that is not seen by these
	 * constants.
	 */
	private static final String COMMAND_POOL_FILE_EXIST = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_EXIST_Text");
	private static final String COMMAND_POOL_FILE_EXIST_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_EXIST_Title");
	private static final String COMMAND_POOL_FILE_NOT_EXIST = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_NOT_EXIST_Text");
	private static final String COMMAND_POOL_FILE_NOT_EXIST_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_NOT_EXIST_Title");
	private static final String COMMAND_POOL_FILE_INVALID = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_INVALID_Text");
	private static final String COMMAND_POOL_FILE_INVALID_QUESTION = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_INVALID_QUESTION_Text");
	private static final String COMMAND_POOL_FILE_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_PREFIX_Text");

	private static final String COMMAND_GROUP_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_TITLE_Text");
	private static final String COMMAND_GROUP_LABEL = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_LABEL_Text");
	private static final String COMMAND_GROUP_TOOLTIP = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_TOOLTIP_Text");
	private static final String COMMAND_GROUP_SEPARATOR_FACET = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_SEPARATOR_FACET_Text");
	private static final String COMMAND_GROUP_TEXT_PREFIX =
		PoolCustomizerProperties.getString("COMMAND_GROUP_TEXT_PREFIX_Text");
	
	private static final String COMMANG_FACET_MANAGED_GROUP_NONE = 
		PoolCustomizerProperties.getString("COMMANG_FACET_MANAGED_GROUP_NONE_Text");
	private static final String COMMAND_FACET_TEXT = 
		PoolCustomizerProperties.getString("COMMAND_FACET_TEXT_Text");
	private static final String COMMAND_FACET_TEXT_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_FACET_TEXT_PREFIX_Text");
	private static final String COMMAND_FACET_MODIFIER_TEXT = 
		PoolCustomizerProperties.getString("COMMAND_FACET_MODIFIER_TEXT_Text");
	private static final String COMMAND_FACET_MODIFIER_TEXT_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_FACET_MODIFIER_TEXT_PREFIX_Text");
	private static final String COMMAND_FACET_SHORTCUT_IN_USE = 
		PoolCustomizerProperties.getString("COMMAND_FACET_SHORTCUT_IN_USE_Text");
	private static final String COMMAND_FACET_SHORTCUT_IN_USE_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_FACET_SHORTCUT_IN_USE_Title");
	private static final String TEXT_FACETS_FILE_EXIST = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_EXIST_Text");
	private static final String TEXT_FACETS_FILE_EXIST_TITLE = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_EXIST_Title");
	private static final String TEXT_FACETS_FILE_NOT_EXIST = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_NOT_EXIST_Text");
	private static final String TEXT_FACETS_FILE_NOT_EXIST_TITLE = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_NOT_EXIST_Title");
		
	private static final String DELETE_COMMAND_TITLE =
		PoolCustomizerProperties.getString("DELETE_COMMAND_TITLE");
	private static final String DELETE_COMMAND_TEXT =
		PoolCustomizerProperties.getString("DELETE_COMMAND_TEXT");
	private static final String DELETE_COMMAND_GROUP_TITLE =
		PoolCustomizerProperties.getString("DELETE_COMMAND_GROUP_TITLE");
	private static final String DELETE_COMMAND_GROUP_TEXT =
		PoolCustomizerProperties.getString("DELETE_COMMAND_GROUP_TEXT");
	
	/**
	 * This counter is static, so its value is shared by all instances rather than kept per panel.
	 */
	private static int uniqueId = 0;
		
	/**
	 * Text facets are keyed by a generated name such as "Command_Text_TextCount_" followed by the
	 * command id. This map belongs to one panel instance, unlike the static maps below.
	 */
	private Hashtable textFacetsPool = new Hashtable();

	/**
	 * Maps a key code to its display text. Because it is a TreeMap, iteration follows ascending
	 * key code, not the display text or the order of the puts.
	 */
	private static TreeMap shortcutCodes = new TreeMap();
	/**
	 * Reverse lookup from display text to key code. It must list exactly the same keys as
	 * shortcutCodes, or a shortcut that can be shown cannot be read back.
	 */
	private static HashMap shortcutValues = new HashMap();
	
	/**
	 * Both maps use KeyEvent.getKeyText, which is locale-dependent. The text keys in
	 * shortcutValues are therefore valid only for the locale active when the class loaded. If two
	 * key codes ever yield the same text, the later put in shortcutValues replaces the earlier
	 * one, while shortcutCodes still keeps both.
	 */
	static 
	{
		// Adding or removing a key here requires the matching line in the shortcutValues block
		// below.
		shortcutCodes.put(new Integer(KeyEvent.VK_0)				,KeyEvent.getKeyText(KeyEvent.VK_0        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_1)				,KeyEvent.getKeyText(KeyEvent.VK_1        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_2)				,KeyEvent.getKeyText(KeyEvent.VK_2        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_3)				,KeyEvent.getKeyText(KeyEvent.VK_3        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_4)				,KeyEvent.getKeyText(KeyEvent.VK_4        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_5)				,KeyEvent.getKeyText(KeyEvent.VK_5        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_6)				,KeyEvent.getKeyText(KeyEvent.VK_6        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_7)				,KeyEvent.getKeyText(KeyEvent.VK_7        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_8)				,KeyEvent.getKeyText(KeyEvent.VK_8        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_9)				,KeyEvent.getKeyText(KeyEvent.VK_9        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_A)				,KeyEvent.getKeyText(KeyEvent.VK_A        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_B)				,KeyEvent.getKeyText(KeyEvent.VK_B        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_C)				,KeyEvent.getKeyText(KeyEvent.VK_C        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_D)				,KeyEvent.getKeyText(KeyEvent.VK_D        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_E)				,KeyEvent.getKeyText(KeyEvent.VK_E        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F)				,KeyEvent.getKeyText(KeyEvent.VK_F        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_G)				,KeyEvent.getKeyText(KeyEvent.VK_G        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_H)				,KeyEvent.getKeyText(KeyEvent.VK_H        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_I)				,KeyEvent.getKeyText(KeyEvent.VK_I        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_J)				,KeyEvent.getKeyText(KeyEvent.VK_J        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_K)				,KeyEvent.getKeyText(KeyEvent.VK_K        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_L)				,KeyEvent.getKeyText(KeyEvent.VK_L        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_M)				,KeyEvent.getKeyText(KeyEvent.VK_M        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_N)				,KeyEvent.getKeyText(KeyEvent.VK_N        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_O)				,KeyEvent.getKeyText(KeyEvent.VK_O        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_P)				,KeyEvent.getKeyText(KeyEvent.VK_P        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Q)				,KeyEvent.getKeyText(KeyEvent.VK_Q        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_R)				,KeyEvent.getKeyText(KeyEvent.VK_R        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_S)				,KeyEvent.getKeyText(KeyEvent.VK_S        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_T)				,KeyEvent.getKeyText(KeyEvent.VK_T        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_U)				,KeyEvent.getKeyText(KeyEvent.VK_U        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_V)				,KeyEvent.getKeyText(KeyEvent.VK_V        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_W)				,KeyEvent.getKeyText(KeyEvent.VK_W        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_X)				,KeyEvent.getKeyText(KeyEvent.VK_X        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Y)				,KeyEvent.getKeyText(KeyEvent.VK_Y        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Z)				,KeyEvent.getKeyText(KeyEvent.VK_Z        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F1)				,KeyEvent.getKeyText(KeyEvent.VK_F1       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F2)				,KeyEvent.getKeyText(KeyEvent.VK_F2       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F3)				,KeyEvent.getKeyText(KeyEvent.VK_F3       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F4)				,KeyEvent.getKeyText(KeyEvent.VK_F4       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F5)				,KeyEvent.getKeyText(KeyEvent.VK_F5       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F6)				,KeyEvent.getKeyText(KeyEvent.VK_F6       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F7)				,KeyEvent.getKeyText(KeyEvent.VK_F7       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F8)				,KeyEvent.getKeyText(KeyEvent.VK_F8       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F9)				,KeyEvent.getKeyText(KeyEvent.VK_F9       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F10)			,KeyEvent.getKeyText(KeyEvent.VK_F10      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F11)			,KeyEvent.getKeyText(KeyEvent.VK_F11      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F12)			,KeyEvent.getKeyText(KeyEvent.VK_F12      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_INSERT)   ,KeyEvent.getKeyText(KeyEvent.VK_INSERT   ));
		shortcutCodes.put(new Integer(KeyEvent.VK_DELETE)   ,KeyEvent.getKeyText(KeyEvent.VK_DELETE   ));
		shortcutCodes.put(new Integer(KeyEvent.VK_HOME)     ,KeyEvent.getKeyText(KeyEvent.VK_HOME     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_END)      ,KeyEvent.getKeyText(KeyEvent.VK_END      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAGE_UP)  ,KeyEvent.getKeyText(KeyEvent.VK_PAGE_UP  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAGE_DOWN),KeyEvent.getKeyText(KeyEvent.VK_PAGE_DOWN));
		shortcutCodes.put(new Integer(KeyEvent.VK_SCROLL_LOCK),KeyEvent.getKeyText(KeyEvent.VK_SCROLL_LOCK));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAUSE )   ,KeyEvent.getKeyText(KeyEvent.VK_PAUSE    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_RIGHT)    ,KeyEvent.getKeyText(KeyEvent.VK_RIGHT    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_LEFT)     ,KeyEvent.getKeyText(KeyEvent.VK_LEFT     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_DOWN)     ,KeyEvent.getKeyText(KeyEvent.VK_DOWN     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_UP)       ,KeyEvent.getKeyText(KeyEvent.VK_UP       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_BACK_SPACE),KeyEvent.getKeyText(KeyEvent.VK_BACK_SPACE));
		shortcutCodes.put(new Integer(KeyEvent.VK_CAPS_LOCK),KeyEvent.getKeyText(KeyEvent.VK_CAPS_LOCK ));
		shortcutCodes.put(new Integer(KeyEvent.VK_TAB)      ,KeyEvent.getKeyText(KeyEvent.VK_TAB      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD0)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD0  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD1)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD1  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD2)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD2  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD3)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD3  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD4)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD4  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD5)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD5  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD6)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD6  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD7)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD7  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD8)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD8  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD9)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD9  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUM_LOCK) ,KeyEvent.getKeyText(KeyEvent.VK_NUM_LOCK ));
		shortcutCodes.put(new Integer(KeyEvent.VK_SUBTRACT) ,KeyEvent.getKeyText(KeyEvent.VK_SUBTRACT ));
		shortcutCodes.put(new Integer(KeyEvent.VK_MULTIPLY) ,KeyEvent.getKeyText(KeyEvent.VK_MULTIPLY ));
		shortcutCodes.put(new Integer(KeyEvent.VK_MINUS)    ,KeyEvent.getKeyText(KeyEvent.VK_MINUS    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PLUS)     ,KeyEvent.getKeyText(KeyEvent.VK_PLUS     ));
		
    // This list mirrors the shortcutCodes entries one for one; keep the two blocks in the same set
    // of keys.
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_0        ),new Integer(KeyEvent.VK_0        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_1        ),new Integer(KeyEvent.VK_1        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_2        ),new Integer(KeyEvent.VK_2        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_3        ),new Integer(KeyEvent.VK_3        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_4        ),new Integer(KeyEvent.VK_4        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_5        ),new Integer(KeyEvent.VK_5        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_6        ),new Integer(KeyEvent.VK_6        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_7        ),new Integer(KeyEvent.VK_7        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_8        ),new Integer(KeyEvent.VK_8        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_9        ),new Integer(KeyEvent.VK_9        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_A        ),new Integer(KeyEvent.VK_A        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_B        ),new Integer(KeyEvent.VK_B        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_C        ),new Integer(KeyEvent.VK_C        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_D        ),new Integer(KeyEvent.VK_D        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_E        ),new Integer(KeyEvent.VK_E        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F        ),new Integer(KeyEvent.VK_F        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_G        ),new Integer(KeyEvent.VK_G        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_H        ),new Integer(KeyEvent.VK_H        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_I        ),new Integer(KeyEvent.VK_I        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_J        ),new Integer(KeyEvent.VK_J        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_K        ),new Integer(KeyEvent.VK_K        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_L        ),new Integer(KeyEvent.VK_L        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_M        ),new Integer(KeyEvent.VK_M        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_N        ),new Integer(KeyEvent.VK_N        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_O        ),new Integer(KeyEvent.VK_O        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_P        ),new Integer(KeyEvent.VK_P        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Q        ),new Integer(KeyEvent.VK_Q        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_R        ),new Integer(KeyEvent.VK_R        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_S        ),new Integer(KeyEvent.VK_S        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_T        ),new Integer(KeyEvent.VK_T        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_U        ),new Integer(KeyEvent.VK_U        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_V        ),new Integer(KeyEvent.VK_V        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_W        ),new Integer(KeyEvent.VK_W        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_X        ),new Integer(KeyEvent.VK_X        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Y        ),new Integer(KeyEvent.VK_Y        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Z        ),new Integer(KeyEvent.VK_Z        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F1       ),new Integer(KeyEvent.VK_F1       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F2       ),new Integer(KeyEvent.VK_F2       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F3       ),new Integer(KeyEvent.VK_F3       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F4       ),new Integer(KeyEvent.VK_F4       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F5       ),new Integer(KeyEvent.VK_F5       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F6       ),new Integer(KeyEvent.VK_F6       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F7       ),new Integer(KeyEvent.VK_F7       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F8       ),new Integer(KeyEvent.VK_F8       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F9       ),new Integer(KeyEvent.VK_F9       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F10      ),new Integer(KeyEvent.VK_F10      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F11      ),new Integer(KeyEvent.VK_F11      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F12      ),new Integer(KeyEvent.VK_F12      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_INSERT   ),new Integer(KeyEvent.VK_INSERT   ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_DELETE   ),new Integer(KeyEvent.VK_DELETE   ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_HOME     ),new Integer(KeyEvent.VK_HOME     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_END      ),new Integer(KeyEvent.VK_END      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAGE_UP  ),new Integer(KeyEvent.VK_PAGE_UP  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAGE_DOWN),new Integer(KeyEvent.VK_PAGE_DOWN));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_SCROLL_LOCK),new Integer(KeyEvent.VK_SCROLL_LOCK));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAUSE    ),new Integer(KeyEvent.VK_PAUSE    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_RIGHT    ),new Integer(KeyEvent.VK_RIGHT    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_LEFT     ),new Integer(KeyEvent.VK_LEFT     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_DOWN     ),new Integer(KeyEvent.VK_DOWN     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_UP       ),new Integer(KeyEvent.VK_UP       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_BACK_SPACE),new Integer(KeyEvent.VK_BACK_SPACE));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_CAPS_LOCK),new Integer(KeyEvent.VK_CAPS_LOCK));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_TAB      ),new Integer(KeyEvent.VK_TAB      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD0  ),new Integer(KeyEvent.VK_NUMPAD0  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD1  ),new Integer(KeyEvent.VK_NUMPAD1  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD2  ),new Integer(KeyEvent.VK_NUMPAD2  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD3  ),new Integer(KeyEvent.VK_NUMPAD3  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD4  ),new Integer(KeyEvent.VK_NUMPAD4  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD5  ),new Integer(KeyEvent.VK_NUMPAD5  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD6  ),new Integer(KeyEvent.VK_NUMPAD6  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD7  ),new Integer(KeyEvent.VK_NUMPAD7  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD8  ),new Integer(KeyEvent.VK_NUMPAD8  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD9  ),new Integer(KeyEvent.VK_NUMPAD9  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUM_LOCK ),new Integer(KeyEvent.VK_NUM_LOCK ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_SUBTRACT ),new Integer(KeyEvent.VK_SUBTRACT ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_MULTIPLY ),new Integer(KeyEvent.VK_MULTIPLY ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_MINUS    ),new Integer(KeyEvent.VK_MINUS    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PLUS     ),new Integer(KeyEvent.VK_PLUS     ));
	}

	/**
	 * All components are built by initialize() before the constructor returns.
	 */
	public PoolCustomizerGui()
	{
		initialize();
	}


  /**
   * Adds a command id to the pool and to the sorted id list, then selects it. A null or empty id
   * does nothing. An id the pool already has is also ignored, with no message to the user.
   */
  private void addNewCommand(String newCommand)
  {
    if(newCommand != null && newCommand.length() != 0)
    {
  	  if(getCommandFacetsPool().getCommandFacets(newCommand) == null)
  	  {
  	  	try
        {
  	  	  // The pool entry is added before any list or text work. If a later step throws, the
  	  	  // command stays in the pool even though the list may not show it; the exception is only
  	  	  // printed.
  	  	  ICommandFacets commandFacets = getCommandFacetsPool().getCommandFacetsFactoryManager().getDefaultCommandFacetsFactory().createCommandFacets(newCommand);
  	  	  getCommandFacetsPool().addCommandFacets(commandFacets);
  	  	  
  	  	  // For example, the id "Open" gives the key "Command_Text_TextCount_Open".
  	  	  String textFacetsFilename = new StringBuffer("Command_Text_TextCount_").append(newCommand).toString();
  	  	  // If text facets for this id were loaded earlier, they are reused. Otherwise the label
  	  	  // and tooltip both default to the id itself.
  	  	  if(textFacetsPool.containsKey(textFacetsFilename))
  	  	  {
  	  	    updateTextFacetsInCommand(commandFacets);
  	  	  }
  	  	  else
  	  	  {
  	  	  	DefaultMultiLanguageTextFacets textFacets = new DefaultMultiLanguageTextFacets();
  	  	    textFacets.setTextFacet(COMMAND_GROUP_LABEL, newCommand);
  	  	    textFacets.setTextFacet(COMMAND_GROUP_TOOLTIP, newCommand);
  	  	    commandFacets.setCommandFacet(COMMAND_FACET_TEXT, textFacets);
  	  	  }
  		    
  		    // find the sorted insert position
  		    int index = 0;
  		    // The model is assumed to be a DefaultListModel that is already kept in ascending
  		    // order. The cast fails if another model type is installed.
  		    int count = ((DefaultListModel)getJListCommandId().getModel()).getSize();  		    
  		    for(;index < count; ++index)
  		    {
  		      // String.compareTo compares UTF-16 values, so the order is case-sensitive and
  		      // uppercase letters sort before lowercase. The loop stops at the first element
  		      // strictly greater than the new id. For example, with [Copy, Paste], the id "Cut"
  		      // gets index 1.
  		      if(newCommand.compareTo((String)((DefaultListModel)getJListCommandId().getModel()).getElementAt(index)) < 0)
  		      {
  		        break;
  		      }
  		    }
  		    
  		    // When no greater element exists, index equals count, and the id is appended as the
  		    // last element.
  		    if(index < count)
  		    {
  		      ((DefaultListModel)getJListCommandId().getModel()).add(index, newCommand);
  		    
  		      // Selection and scrolling use the same index as the insert, so the new row becomes
  		      // visible and selected.
  		      getJListCommandId().setSelectedIndex(index);
  		      getJListCommandId().ensureIndexIsVisible(index);
  		    }
  		    else
  		    {
  		      ((DefaultListModel)getJListCommandId().getModel()).addElement(newCommand);
  		      
  		      // After addElement, the new element sits at the old size, so count is its index. For
  		      // example, with 3 items the new one is at index 2+1 = 3.
  		      getJListCommandId().setSelectedIndex(count);
  		      getJListCommandId().ensureIndexIsVisible(count);
  		    }
  		    
  		    // This runs only after the id is in the list model, so the rebuilt list can include
  		    // the new command.
  		    recreateAvailableCommandsList(getSelectedCommandFacetsGroup());
  		    // The command is selected before reloadCommand(), so the reload works on the new
  		    // entry.
  		    setSelectedCommandFacets(commandFacets);
  		    
  		    reloadCommand();
  		    
  	  	}
  	  	catch(Exception ex) 
  	  	{
  	  	  // Failures are only printed. The caller gets no signal and no dialog is shown.
  	  	  ex.printStackTrace();
  	  	}
  	  }
    }
  }
}
