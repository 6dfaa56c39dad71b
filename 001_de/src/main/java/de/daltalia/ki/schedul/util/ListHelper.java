/*
 * Static helpers for collections: a check that every element has one exact runtime class, and two
 * removals driven by ICondition or ITwoArgCondition that gather matches first and then call
 * removeAll, changing the given collection in place and returning it.
 */
package de.daltalia.ki.schedul.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class ListHelper{

public static boolean isFlatListOfType(Collection col,Class thisType) {
	for (Iterator it=col.iterator();it.hasNext();) {
		Object currentItem=it.next();
		// Compares exact classes, so a subclass fails; an empty collection gives true, and a null
		// element throws.
		if (currentItem.getClass()!=thisType) {
			return false;
		}	
	}
	return true;
}

public static Collection removeWithCondition(Collection list,ICondition condition) {
	LinkedList objectsToRemove=new LinkedList();
	for (Iterator it=list.iterator();it.hasNext();) {
       Object objOfList=it.next();
       if (condition.testCondition(objOfList)) {
		objectsToRemove.add(objOfList);
	   }
	}
	list.removeAll(objectsToRemove);
	return list;
}

public static Collection removeWithCondition(Collection list1,Collection list2,ITwoArgCondition condition) {
LinkedList objectsToRemove=new LinkedList();
for (Iterator it=list1.iterator();it.hasNext();) {
	Object objOfList1=it.next();
	for (Iterator innerIt=list2.iterator();innerIt.hasNext();) {
	   Object objOfList2=innerIt.next();
	   if (condition.testCondition(objOfList1,objOfList2)) {
		objectsToRemove.add(objOfList1);
	   }
	}
	
}
list1.removeAll(objectsToRemove);
return list1;
}
}
