package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import java.awt.Panel;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class PoolCustomizerGui extends Panel {

  private Hashtable textFacetsPool = new Hashtable();

  // Reads the group's text facets from the pool keys Group_Text_TextCount_<id>,
  // Group_Text_Facet_<i>_<id> and Group_Text_Text_<i>_<id>.
  private void updateTextFacetsInGroup(ICommandFacetsGroup commandGroup) {
	// Keys are built from getId(), so the pool file must use the same id string the group reports,
	// or the count key is never found and the group is left untouched.
	String commandGroupTextCountProperty = new StringBuffer().append("Group_Text_TextCount_").
	                                             append(commandGroup.getId()).toString();
	// Without a count key nothing is read and no text facets object is created, even if facet or
	// text keys for this group exist.
	if(textFacetsPool.containsKey(commandGroupTextCountProperty)) {
	  IMultiLanguageTextFacets textFacets = commandGroup.getTextFacets();
	  // A group that had no text facets gets a fresh DefaultMultiLanguageTextFacets before any
	  // entry is read, so it ends up with an empty facets object when the count is zero or every
	  // entry is skipped.
	  if(textFacets == null) {
		textFacets = new DefaultMultiLanguageTextFacets();
		commandGroup.setTextFacets(textFacets);
	  }
	  String textCountProperty = (String)textFacetsPool.get(commandGroupTextCountProperty);
	  try{
		// A count that is not a decimal integer is passed to handleException and no facets are
		// set; a zero or negative count sets none either.
		int textCount = Integer.parseInt(textCountProperty);
		// Indices run from 0 to count minus 1, so a count of 2 for id CommandGroup_5 reads
		// Group_Text_Facet_0_CommandGroup_5, Group_Text_Text_0_CommandGroup_5, then the same pair
		// with index 1.
		for(int i = 0; i < textCount; i++) {
		  String facetProperty = new StringBuffer().append("Group_Text_Facet_").append(i).
			                           append("_").append(commandGroup.getId()).toString();
		  String facet = (String)textFacetsPool.get(facetProperty);
		  String textProperty = new StringBuffer().append("Group_Text_Text_").append(i).
			                          append("_").append(commandGroup.getId()).toString();
		  String text = (String)textFacetsPool.get(textProperty);
		  // A missing key, or an empty facet name, skips only that index; the loop goes on with
		  // the next one. An empty text is still stored.
		  if(facet != null && text != null && facet.length() != 0) {
			// Entries are set in index order, so if two indices carry the same facet name, the
			// higher index is the one applied last.
			textFacets.setTextFacet(facet, text);
		  }
		}
	  }
	  catch(NumberFormatException nfexc) {handleException(nfexc);}
	}
  }


  /**
   * Groups are updated and reloaded before commands. Each reload runs only when its collection is
   * not empty.
   */
  private void updateTextFacetsInPool() {
	Collection commandFacetsGroupList = getCommandFacetsPool().getCommandFacetsGroupList();
	// Every group is updated first and reloadCommandGroup is called once afterwards, not once per
	// group.
	if(commandFacetsGroupList.size() > 0) {
	  Iterator itEn = commandFacetsGroupList.iterator();
	  while(itEn.hasNext()) {
		updateTextFacetsInGroup((ICommandFacetsGroup)itEn.next());
	  }
	  reloadCommandGroup();
	}
	Collection commandFacetsCollection = getCommandFacetsPool().getCommandFacetsCollection();
	if(commandFacetsCollection.size() > 0) {
	  Iterator itEn = commandFacetsCollection.iterator();
	  while(itEn.hasNext()) {
		updateTextFacetsInCommand((ICommandFacets)itEn.next());
	  }
	  reloadCommand();
	}
  }


  private void writeTextFacetsFileHeader(PrintStream out) {
	// The header consists only of comment lines and blank lines. It describes the layout of the
	// key and value lines that are written after it.
	out.println("/* PoolTextFacets version 1.0 - XYZ                                                                       */");
	out.println("/* Overview of this File                                                                                  */");
	out.println("/* There are two paragraphs in this file,                                                                 */");
	out.println("/* The first starts with /* Command Groups */ and describes the text facets of Command Groups.            */");
	out.println("/* The second one starts with /* Commands */ and describes the text facets of Commnads.                   */");
	out.println();
	out.println("/*  The description of Text Facets for Command Groups is organized as follows:                            */");
	out.println("/*     /* CommandGroup <name of the Command Group>*/                                                      */");
	out.println("/* 1.Group_Text_TextCount_<name of the Command Group> - specifies the count of text facets                */");
	out.println("/*                                                     defined for the Command Group;                     */");
	out.println("/* 2.Group_Text_Facet_<number of the facet>_<name of the Command Group> - specifies the name of           */");
	out.println("/*                                                                       the facet with this number;      */");
	out.println("/* 3.Group_Text_Text_<number of the facet>_<name of the Command Group> - specifies the text of the facet  */");
	out.println("/*                                                                       with this number;                */");
	out.println();
	out.println("/* Lines 2 and 3 are repeated as many times as the count of the facets for this Command Group*/           */");
	out.println();
	out.println("/*        For Example;                                                                                    */");
	out.println("/*   /* CommandGroup CommandGroup_5 */                                                                    */");
	out.println("/* Group_Text_TextCount_CommandGroup_5=2                                                                  */");
	out.println("/* Group_Text_Facet_0_CommandGroup_5=label                                                                */");
	out.println("/* Group_Text_Text_0_CommandGroup_5=File                                                                  */");
	out.println("/* Group_Text_Facet_1_CommandGroup_5=title                                                                */");
	out.println("/* Group_Text_Text_1_CommandGroup_5=Command                                                               */");
	out.println();
	out.println("/* The description of Text Facets for Commands is organized as follows:                                   */");
	out.println("/*           /* Command <name of the Command>*/                                                           */");
	// The key names printed on this line and the next two are spelled Commnad_, while the example
	// below uses Command_, so the two spellings in the header disagree.
	out.println("/* 1.Commnad_Text_TextCount_<name of the Command> - specifies the count of text facets defined            */");
	out.println("/*                                                  for the Command;                                      */");
	out.println("/* 2.Commnad_Text_Facet_<number of the facet>_<name of the Command> - specifies the name of the           */");
	out.println("/*                                                                   facet with this number;              */");
	out.println("/* 3.Commnad_Text_Text_<number of the facet>_<name of the Command> - specifies the text of the facet      */");
	out.println("/*                                                                   with this number;                    */");
	out.println();
	out.println("/* Lines 2 and 3 are repeated as many times as the count of the facets for this Command                   */");
	out.println();
	out.println("/*        For Example:                                                                                    */");
	out.println("/*    /* Command Command_3 */                                                                             */");
	out.println("/* Command_Text_TextCount_Command_3=2                                                                     */");
	out.println("/* Command_Text_Facet_0_Command_3=tooltip                                                                 */");
	out.println("/* Command_Text_Text_0_Command_3=Com                                                                      */");
	out.println("/* Command_Text_Facet_1_Command_3=label                                                                   */");
	out.println("/* Command_Text_Text_1_Command_3=Strol                                                                    */");
	out.println();
  }
}
