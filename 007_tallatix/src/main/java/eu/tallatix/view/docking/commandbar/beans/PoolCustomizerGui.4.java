package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.PoolPresentation;
import java.awt.Button;
import java.awt.Panel;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

public class PoolCustomizerGui extends Panel
{
	private static final String COMMAND_FACET_TEXT;
	
	private Button ivjButtonCommandAdd = null;
	private Button ivjButtonCommandFacetCheckedIcon = null;
	private Button ivjButtonCommandFacetModifierTextEdit = null;
	private Button ivjButtonCommandFacetStandardIcon = null;
	private Button ivjButtonCommandFacetTextEdit = null;
	private Button ivjButtonCommandFacetTouchedIcon = null;
	private Button ivjButtonCommandGroupAdd = null;
	private Button ivjButtonCommandGroupPageCommandsAdd = null;
	private Button ivjButtonCommandGroupPageCommandsInsert = null;
	private Button ivjButtonCommandGroupPageCommandsRemove = null;
	private Button ivjButtonCommandGroupRemove = null;
	private Button ivjButtonCommandGroupTextFacet = null;
	private Button ivjButtonCommandFacetStandardIconRemove = null;
	private Button ivjButtonCommandFacetCheckedIconRemove = null;
	private Button ivjButtonCommandFacetTouchedIconRemove = null;
	private Button ivjButtonCommandChange = null;
	private Button ivjButtonCommandGroupChange = null;

	private   PoolPresentation bean = null;

	/**
	 * Convert a file path into a resource path.
	 * A path below the user directory is made relative to the user directory
	 * and its file separators are replaced by slashes. Any other path is
	 * reduced to its last part.
	 * @param origPath the original path to convert
	 * @return the resource path, always starting with a slash
	 */
	private String convertToResourcePath(String origPath)
	{
		// Matching is case-insensitive because both sides are lower-cased, but the cut below uses
		// the length of the lower-cased user directory on the original path, so the original case
		// of the remainder is kept.
		String result;
		String userDir;
		String fileSep;
		String stringToCheck;
		int index;

		userDir = System.getProperty ("user.dir").toLowerCase();
		fileSep = System.getProperty ("file.separator");
		
		// Example with user directory "C:\Work" and separator "\": "D:\img\b.gif" is not below it
		// and becomes "/b.gif", and a path with no separator at all, "b.gif", becomes "/b.gif".
		if(!origPath.toLowerCase().startsWith(userDir))
		{
			// Not below the user directory -> keep the last part only
			index = origPath.lastIndexOf(fileSep);
			if(index < 0)
			{
				result = "/" + origPath;
			} // if
			else
			{
				result = "/" + origPath.substring(index + 1);
			} // else
			return(result);
		} // if
		
		// Example: "C:\work\icons\a.gif" leaves "\icons\a.gif" here, and the loop below builds
		// "/icons/a.gif" from it.
		result = origPath.substring(userDir.length());
		stringToCheck = result;

		// Replace the file separators by slashes
		index = stringToCheck.indexOf(fileSep);
		// With a leading separator the index is 0, so result starts empty and the loop adds each
		// part with a leading slash. With no separator the remainder is kept unchanged and the
		// loop is skipped.
		if(index >= 0)
		{
			result = stringToCheck.substring(0, index);
		} // if
		
		// The loop stops once no further separator is found, because the last part is added in the
		// else branch and index becomes -1.
		while((index >= 0) && (index < stringToCheck.length()))
		{
			stringToCheck = stringToCheck.substring(index + 1);
			index = stringToCheck.indexOf(fileSep);
			if(index >= 0)
			{
				result += ("/" + stringToCheck.substring(0, index));
			} // if
			else
			{
				result += ("/" + stringToCheck);
			} // else
		} // while

		// Remove leading slashes
		while((result.length() > 0) && (result.charAt(0) == '/'))
		{
			result = result.substring(1);
		} // while
		
		// Return the relative path
		result = "/" + result;
		return(result);
	}

	/**
	 * Enable the GUI for public visibility of a command facet group.
	 */
	private void enableGuiForPublicVisibility(boolean flag)
	{
		// Enabling moves a selected popup style to toolbar, and disabling forces popup. So a group
		// that is not publicly visible always ends with the popup style selected.
		if(flag)
		{
			getPanelCommandGroupStyle().setEnabled(true);
			getJRadioButtonCommandGroupStyleMenu().setEnabled(true);
			getJRadioButtonCommandGroupStyleToolbar().setEnabled(true);
			getJRadioButtonCommandGroupStylePopup().setEnabled(true);
			if(getJRadioButtonCommandGroupStylePopup().isSelected())
			{
				getJRadioButtonCommandGroupStyleToolbar().setSelected(true);
			} // if

			getPanelCommandGroupInitialPlace().setEnabled(true);
			getJRadioButtonCommandGroupInitialFloat().setEnabled(true);
			getJRadioButtonCommandGroupInitialEast().setEnabled(true);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(true);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(true);
			getJRadioButtonCommandGroupInitialWest().setEnabled(true);
		} // if
		else
		{
			getPanelCommandGroupStyle().setEnabled(false);
			getJRadioButtonCommandGroupStyleMenu().setEnabled(false);
			getJRadioButtonCommandGroupStyleToolbar().setEnabled(false);
			getJRadioButtonCommandGroupStylePopup().setEnabled(false);
			getJRadioButtonCommandGroupStylePopup().setSelected(true);

			getPanelCommandGroupInitialPlace().setEnabled(false);
			getJRadioButtonCommandGroupInitialFloat().setEnabled(false);
			getJRadioButtonCommandGroupInitialEast().setEnabled(false);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(false);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(false);
			getJRadioButtonCommandGroupInitialWest().setEnabled(false);
		} // else
	}

	/**
	 * Enable all initial places if a command facet group is selected.
	 */
	private void enablePossibleInitialPlaces()
	{
		// Does nothing when no group is selected. Only the radio buttons are enabled, not the
		// initial place panel.
		if(getSelectedCommandFacetsGroup() != null)
		{
			getJRadioButtonCommandGroupInitialFloat().setEnabled(true);
			getJRadioButtonCommandGroupInitialEast().setEnabled(true);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(true);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(true);
			getJRadioButtonCommandGroupInitialWest().setEnabled(true);
		} // if
	}

	/**
	 * Export the text facets
	 * @param outStream to print to.
	 */
	private void exportTextFacets(PrintStream outStream)
	{
		// Writes key=value lines to the stream and does not close it. Groups are written first,
		// then commands.
		Iterator commandIt;
		Iterator commandGroupIt;
		ICommandFacetsGroup currentGroup;
		ICommandFacets currentCommand;
		IMultiLanguageTextFacets currentCommandText;
		ITextFacets currentTextFacet;
		String[] currentStringList;
		Collection<ICommandFacetsGroup> commandFacetsGroups;
		Collection commandFacets;

		int i;

		writeTextFacetsFileHeader(outStream);

		commandFacetsGroups = getCommandFacetsPool().getCommandFacetsGroupList();
		commandFacets = getCommandFacetsPool().getCommandFacetsCollection();

		// Export the command groups
		if(commandFacetsGroups.size() > 0)
		{
			outStream.println("/* Command Groups */");
			// Loop over all command groups
			commandGroupIt = commandFacetsGroups.iterator();
			while(commandGroupIt.hasNext())
			{
				// A group without a text facet writes nothing. A group with an empty facet list
				// writes only its comment line.
				currentGroup = (ICommandFacetsGroup) commandGroupIt.next();

				currentTextFacet = currentGroup.getTextFacets();
				if(currentTextFacet != null)
				{
					// Write the text facet
					outStream.println("/* CommandGroup " + currentGroup.getId() + " */");
					currentStringList = currentTextFacet.getFacets();
					if(currentStringList.length > 0)
					{
						// Example for group id G1 with facets {de, en}:
						// "Group_Text_TextCount_G1=2", then "Group_Text_Facet_0_G1=de" and
						// "Group_Text_Text_0_G1=<text>", then the same for index 1. The index
						// comes before the id in every key.
						outStream.println("Group_Text_TextCount_" + currentGroup.getId() + "=" + currentStringList.length);
						for(i = 0; i < currentStringList.length; i++)
						{
							outStream.println("Group_Text_Facet_" + i + "_" + currentGroup.getId() + "=" + currentStringList[i]);
							outStream.println("Group_Text_Text_" + i + "_" + currentGroup.getId() + "=" + currentTextFacet.getTextFacet(currentStringList[i]));
						} // for
						outStream.println();
					} // if
				} // if
			} // while
		} // if

		// Export the commands
		if(commandFacets.size() > 0)
		{
			outStream.println("/* Commands */");
			// Loop over all commands - export the text facet
			commandIt = commandFacets.iterator();
			while(commandIt.hasNext())
			{
				currentCommand = (ICommandFacets) commandIt.next();

				// The command text facet is cast to the multi-language type. A facet of another
				// type throws ClassCastException here, and a missing one is skipped.
				currentCommandText = (IMultiLanguageTextFacets) currentCommand.getCommandFacet(COMMAND_FACET_TEXT);
				if(currentCommandText != null)
				{
					// Write the text facet
					outStream.println("/* Command " + currentCommand.getId() + " */");
					currentStringList = currentCommandText.getFacets();
					if(currentStringList.length > 0)
					{
						// Command keys follow the same scheme as group keys, with the prefix
						// "Command_" instead of "Group_".
						outStream.println("Command_Text_TextCount_" + currentCommand.getId() + "=" + currentStringList.length);
						for(i = 0; i < currentStringList.length; i++)
						{
							outStream.println("Command_Text_Facet_" + i + "_" + currentCommand.getId() + "=" + currentStringList[i]);
							outStream.println("Command_Text_Text_" + i + "_" + currentCommand.getId() + "=" + currentCommandText.getTextFacet(currentStringList[i]));
						} // for
						outStream.println();
					} // if
				} // if
			} // while

			// Closing empty line after the commands
			outStream.println();
		} // if
	}

	/**
	 * Get the reference to the bean instance
	 * @return PoolPresentation bean
	 */
	private PoolPresentation getBean()
	{
		return(bean);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandAdd()
	{
		// Created lazily on first call and reused afterwards. The literal label is set first so
		// that it remains if reading the localized label fails and handleException takes over.
		if(ivjButtonCommandAdd == null)
		{
			try
			{
				ivjButtonCommandAdd = new Button();
				ivjButtonCommandAdd.setName("ButtonCommandAdd");
				// Uses the same bounds as the group add button, and the change buttons follow at x
				// = 13 + 127 + 10 = 150. Moving one button means moving the matching one too.
				ivjButtonCommandAdd.setBounds(13, 57, 127, 25);
				ivjButtonCommandAdd.setEnabled(false);
				ivjButtonCommandAdd.setLabel("Add");
				ivjButtonCommandAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandChange()
	{
		if(ivjButtonCommandChange == null)
		{
			try
			{
				ivjButtonCommandChange = new Button();
				ivjButtonCommandChange.setName("ButtonCommandChange");
				ivjButtonCommandChange.setBounds(150, 57, 127, 25);
				ivjButtonCommandChange.setEnabled(false);
				ivjButtonCommandChange.setLabel("Change");
				ivjButtonCommandChange.setLabel(PoolCustomizerProperties.getString("JButtonCommandChange_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandChange);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetCheckedIcon()
	{
		if(ivjButtonCommandFacetCheckedIcon == null)
		{
			try
			{
				ivjButtonCommandFacetCheckedIcon = new Button();
				ivjButtonCommandFacetCheckedIcon.setName("ButtonCommandFacetCheckedIcon");
				// The icon row repeats a pattern of a 160 wide icon button, a 10 gap, a 50 wide
				// remove button and a 10 gap. This gives x = 0, 170 for standard, 230, 400 for
				// touched and 460, 630 for checked.
				ivjButtonCommandFacetCheckedIcon.setBounds(460, 5, 160, 25);
				ivjButtonCommandFacetCheckedIcon.setEnabled(false);
				ivjButtonCommandFacetCheckedIcon.setLabel("Checked Icon:");
				ivjButtonCommandFacetCheckedIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetCheckedIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetCheckedIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetCheckedIconRemove()
	{
		if(ivjButtonCommandFacetCheckedIconRemove == null)
		{
			try
			{
				ivjButtonCommandFacetCheckedIconRemove = new Button();
				ivjButtonCommandFacetCheckedIconRemove.setName("ButtonCommandFacetCheckedIconRemove");
				// The remove button sits 170 to the right of its icon button, at 460 + 160 + 10 =
				// 630.
				ivjButtonCommandFacetCheckedIconRemove.setBounds(630, 5, 50, 25);
				ivjButtonCommandFacetCheckedIconRemove.setEnabled(false);
				ivjButtonCommandFacetCheckedIconRemove.setLabel("X");
				ivjButtonCommandFacetCheckedIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetCheckedIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetCheckedIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandFacetModifierTextEdit()
	{
		if(ivjButtonCommandFacetModifierTextEdit == null)
		{
			try
			{
				ivjButtonCommandFacetModifierTextEdit = new Button();
				ivjButtonCommandFacetModifierTextEdit.setName("ButtonCommandFacetModifierTextEdit");
				// This button starts hidden rather than disabled, unlike the other buttons, so it
				// needs setVisible(true) to appear.
				ivjButtonCommandFacetModifierTextEdit.setBounds(402, 37, 55, 22);
				ivjButtonCommandFacetModifierTextEdit.setVisible(false);
				ivjButtonCommandFacetModifierTextEdit.setLabel("Edit");
				ivjButtonCommandFacetModifierTextEdit.setLabel(PoolCustomizerProperties.getString("JButtonCommandFacetModifierTextEdit_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetModifierTextEdit);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetStandardIcon()
	{
		if(ivjButtonCommandFacetStandardIcon == null)
		{
			try
			{
				ivjButtonCommandFacetStandardIcon = new Button();
				ivjButtonCommandFacetStandardIcon.setName("ButtonCommandFacetStandardIcon");
				ivjButtonCommandFacetStandardIcon.setBounds(0, 5, 160, 25);
				ivjButtonCommandFacetStandardIcon.setEnabled(false);
				ivjButtonCommandFacetStandardIcon.setLabel("Standard Icon:");
				ivjButtonCommandFacetStandardIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetStandardIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetStandardIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetStandardIconRemove()
	{
		if(ivjButtonCommandFacetStandardIconRemove == null)
		{
			try
			{
				ivjButtonCommandFacetStandardIconRemove = new Button();
				ivjButtonCommandFacetStandardIconRemove.setName("ButtonCommandFacetStandardIconRemove");
				// Remove buttons start disabled like their icon buttons, so both need enabling
				// together.
				ivjButtonCommandFacetStandardIconRemove.setBounds(170, 5, 50, 25);
				ivjButtonCommandFacetStandardIconRemove.setEnabled(false);
				ivjButtonCommandFacetStandardIconRemove.setLabel("X");
				ivjButtonCommandFacetStandardIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetStandardIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetStandardIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandFacetTextEdit()
	{
		if(ivjButtonCommandFacetTextEdit == null)
		{
			try
			{
				ivjButtonCommandFacetTextEdit = new Button();
				ivjButtonCommandFacetTextEdit.setName("ButtonCommandFacetTextEdit");
				// Uses the same bounds as the group text facet button at (623, 205).
				ivjButtonCommandFacetTextEdit.setBounds(623, 205, 70, 25);
				ivjButtonCommandFacetTextEdit.setEnabled(false);
				ivjButtonCommandFacetTextEdit.setLabel("Edit");
				ivjButtonCommandFacetTextEdit.setLabel(PoolCustomizerProperties.getString("JButtonCommandFacetTextEdit_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTextEdit);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetTouchedIcon()
	{
		if(ivjButtonCommandFacetTouchedIcon == null)
		{
			try
			{
				ivjButtonCommandFacetTouchedIcon = new Button();
				ivjButtonCommandFacetTouchedIcon.setName("ButtonCommandFacetTouchedIcon");
				ivjButtonCommandFacetTouchedIcon.setBounds(230, 5, 160, 25);
				ivjButtonCommandFacetTouchedIcon.setEnabled(false);
				ivjButtonCommandFacetTouchedIcon.setLabel("Touched Icon:");
				ivjButtonCommandFacetTouchedIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetTouchedIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTouchedIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetTouchedIconRemove()
	{
		if(ivjButtonCommandFacetTouchedIconRemove == null)
		{
			try
			{
				ivjButtonCommandFacetTouchedIconRemove = new Button();
				ivjButtonCommandFacetTouchedIconRemove.setName("ButtonCommandFacetTouchedIconRemove");
				ivjButtonCommandFacetTouchedIconRemove.setBounds(400, 5, 50, 25);
				ivjButtonCommandFacetTouchedIconRemove.setEnabled(false);
				ivjButtonCommandFacetTouchedIconRemove.setLabel("X");
				ivjButtonCommandFacetTouchedIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetTouchedIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTouchedIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupAdd()
	{
		if(ivjButtonCommandGroupAdd == null)
		{
			try
			{
				ivjButtonCommandGroupAdd = new Button();
				ivjButtonCommandGroupAdd.setName("ButtonCommandGroupAdd");
				ivjButtonCommandGroupAdd.setBounds(13, 57, 127, 25);
				ivjButtonCommandGroupAdd.setEnabled(false);
				ivjButtonCommandGroupAdd.setLabel("Add");
				ivjButtonCommandGroupAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupChange()
	{
		if(ivjButtonCommandGroupChange == null)
		{
			try
			{
				ivjButtonCommandGroupChange = new Button();
				ivjButtonCommandGroupChange.setName("ButtonCommandGroupChange");
				ivjButtonCommandGroupChange.setBounds(150, 57, 127, 25);
				ivjButtonCommandGroupChange.setEnabled(false);
				ivjButtonCommandGroupChange.setLabel("Change");
				ivjButtonCommandGroupChange.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupChange_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupChange);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsAdd()
	{
		if(ivjButtonCommandGroupPageCommandsAdd == null)
		{
			try
			{
				ivjButtonCommandGroupPageCommandsAdd = new Button();
				ivjButtonCommandGroupPageCommandsAdd.setName("ButtonCommandGroupPageCommandsAdd");
				// The page command buttons are stacked 32 apart, a 25 high button plus a 7 gap: y
				// = 70, 102, 134.
				ivjButtonCommandGroupPageCommandsAdd.setBounds(300, 70, 80, 25);
				ivjButtonCommandGroupPageCommandsAdd.setEnabled(false);
				ivjButtonCommandGroupPageCommandsAdd.setLabel("Add");
				ivjButtonCommandGroupPageCommandsAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsInsert()
	{
		if(ivjButtonCommandGroupPageCommandsInsert == null)
		{
			try
			{
				ivjButtonCommandGroupPageCommandsInsert = new Button();
				ivjButtonCommandGroupPageCommandsInsert.setName("ButtonCommandGroupPageCommandsInsert");
				ivjButtonCommandGroupPageCommandsInsert.setBounds(300, 102, 80, 25);
				ivjButtonCommandGroupPageCommandsInsert.setEnabled(false);
				ivjButtonCommandGroupPageCommandsInsert.setLabel("Insert");
				ivjButtonCommandGroupPageCommandsInsert.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsInsert_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsInsert);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsRemove()
	{
		if(ivjButtonCommandGroupPageCommandsRemove == null)
		{
			try
			{
				ivjButtonCommandGroupPageCommandsRemove = new Button();
				ivjButtonCommandGroupPageCommandsRemove.setName("ButtonCommandGroupPageCommandsRemove");
				ivjButtonCommandGroupPageCommandsRemove.setBounds(300, 134, 80, 25);
				ivjButtonCommandGroupPageCommandsRemove.setEnabled(false);
				ivjButtonCommandGroupPageCommandsRemove.setLabel("Remove");
				ivjButtonCommandGroupPageCommandsRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupRemove()
	{
		if(ivjButtonCommandGroupRemove == null)
		{
			try
			{
				ivjButtonCommandGroupRemove = new Button();
				ivjButtonCommandGroupRemove.setName("ButtonCommandGroupRemove");
				// Third in the add, change, remove row, at x = 150 + 127 + 10 = 287.
				ivjButtonCommandGroupRemove.setBounds(287, 57, 127, 25);
				ivjButtonCommandGroupRemove.setEnabled(false);
				ivjButtonCommandGroupRemove.setLabel("Remove");
				ivjButtonCommandGroupRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupTextFacet()
	{
		if(ivjButtonCommandGroupTextFacet == null)
		{
			try
			{
				ivjButtonCommandGroupTextFacet = new Button();
				ivjButtonCommandGroupTextFacet.setName("ButtonCommandGroupTextFacet");
				// Same bounds as the command text edit button. Changing one alone moves them
				// apart.
				ivjButtonCommandGroupTextFacet.setBounds(623, 205, 70, 25);
				ivjButtonCommandGroupTextFacet.setEnabled(false);
				ivjButtonCommandGroupTextFacet.setLabel("Edit");
				ivjButtonCommandGroupTextFacet.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupTextFacet_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupTextFacet);
	}

}
