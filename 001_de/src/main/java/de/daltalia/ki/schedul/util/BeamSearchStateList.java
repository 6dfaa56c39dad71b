/*
 * Keeps ISortable objects in a doubly linked list sorted ascending by sort index, with at most
 * maxSize entries. add walks from the head to find the insert point, then drops the tail node when
 * the count exceeds the cap, so the largest indices are lost first. pop takes from the head and so
 * returns the smallest index first, and remove unlinks a given object found by reference.
 * firstItem, lastItem and currentSize must stay in step with the links.
 */
package de.daltalia.ki.schedul.util;

/**  Bei der Klasse handelt es sich um eine Doppelt verkettete
 *   Liste.
 *
 */  
public  class BeamSearchStateList{
private BeamSearchListItem  firstItem;
private int maxSize;
private int currentSize;
private BeamSearchListItem  lastItem;
private BeamSearchListItem  lastAccessedItem;

public BeamSearchStateList () {
	firstItem=null;
	// A maxSize of zero or less turns the cap in add off.
	maxSize=1000;
	currentSize=0;
	lastItem=null;
	lastAccessedItem=null;
}

public BeamSearchStateList(int size) {
	firstItem=null;
	maxSize=size;
	currentSize=0;
	lastItem=null;
	lastAccessedItem=null;
}

public void add(ISortable listContent) {

	BeamSearchListItem  newItem=new BeamSearchListItem (listContent);
	BeamSearchListItem  runItem;

	if (firstItem==null) {
		lastAccessedItem=newItem;
		lastItem=newItem;
		firstItem=newItem;
	} else if (!beamCompareSmaller(firstItem.content,newItem.content)) {
			newItem.insert (null,firstItem);
			firstItem=newItem;
			lastAccessedItem=newItem;
	} else {
			runItem=firstItem;
			// Stops before the first node whose index is not strictly smaller, so a new item goes
			// ahead of existing equal indices: adding 5 to 4,5,6 gives 4, new 5, old 5, 6.
			while (runItem.nextObject!=null && beamCompareSmaller(runItem.nextObject.content,listContent)) {
				runItem=runItem.nextObject;
			}
			if (runItem.nextObject==null) {
				lastItem=newItem;
			}
			newItem.insert (runItem,runItem.nextObject);
			lastAccessedItem=newItem;
		}

		currentSize++;
		// With cap 3 and items 4,5,6, adding a second 5 gives 4,5,5,6, and the 6 at the tail is
		// dropped here.
		if(maxSize>0 && currentSize>maxSize) {
			lastItem=lastItem.previousObject;
			lastItem.nextObject.remove();
			currentSize--;
	  }
}

private boolean beamCompareSmaller(ISortable item1,ISortable item2) {
	if (item1.getSortIndex()<item2.getSortIndex()) {
		return true;
	} else {
		return false;
	}
}

public int getSize() {
	return currentSize;
}

public boolean isEmpty() {
	if (firstItem==null) {
		return true;
	} else {
		return false;
	}
}

public ISortable pop() {
	ISortable content;
	BeamSearchListItem  secondItem;
	if (isEmpty()) {
		return null;
	}
	content=firstItem.content;
	secondItem=firstItem.nextObject;
	firstItem.remove();
	currentSize--;
	firstItem=secondItem;
	// falls letztes obj. wird firstitem ueberschrieben lastItem noch ok???
	return content;
}
// entfernt gleiches Objekt aus Liste //

public void remove(ISortable listContent) {
	if (firstItem==null) {
		return;
	}
	BeamSearchListItem  runItem=firstItem;
	// Matches by reference, not equals, so an equal but distinct object is left in place.
	while ((runItem.nextObject!=null)&& (runItem.content!=listContent)) {
		runItem=runItem.nextObject;
	}
	if (runItem.content!=listContent) {
		return;
	}
	runItem.remove();
	// runItem.nextObject and previousObject are still set after runItem.remove(), so the head and
	// tail can move on to its neighbours.
	if (runItem==firstItem) {
		firstItem=runItem.nextObject;
	}
	if (runItem==lastItem) {
		lastItem=runItem.previousObject;
	}
	currentSize--;
	if (lastAccessedItem==runItem) {
		lastAccessedItem=null;
	}
}

public String verbalize() {
	if (firstItem==null) {
		return "<empty beamlist>";
	} else {
		return new StringBuffer("<beamlist ").append(firstItem.getTailString()).append(">").toString();
	}
}
}
