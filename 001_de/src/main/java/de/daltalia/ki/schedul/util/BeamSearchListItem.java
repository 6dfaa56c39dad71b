/*
 * Node of a doubly linked list that holds one ISortable. insert splices the node between two
 * neighbours, remove unlinks it from them, and getTailString prints the sort indices from this
 * node to the end.
 */
package de.daltalia.ki.schedul.util;

/** 
 *	Das Objekt dient zum Speichern der einzelnen Elemente der 
 *  Doppelt Verkettete Liste.
 */

public class  BeamSearchListItem{
public BeamSearchListItem  previousObject,nextObject;
public ISortable content;	

public BeamSearchListItem () {

}

public BeamSearchListItem(ISortable thisContent) {
	content=thisContent;	
}

String getTailString() {
	String retString=new StringBuffer("").append(content.getSortIndex()).toString();
	if (nextObject!=null){
		retString=retString+" "+nextObject.getTailString();
	}
	return retString;
}

public void insert(BeamSearchListItem  l1,BeamSearchListItem  l2) {
	if (l1!=null) {
		l1.nextObject=this;
		this.previousObject=l1;
	}
	if (l2!=null) {
		l2.previousObject=this;
		this.nextObject=l2;
	}
}

/**
 * Only the neighbours are relinked, and this node keeps its own previousObject and nextObject,
 * which BeamSearchStateList.remove reads right after this call.
 */
public void remove() {
	if (this.previousObject!=null) {
		this.previousObject.nextObject=nextObject;
	}
	if (this.nextObject!=null) {
		this.nextObject.previousObject=previousObject;
	}	
}
}
