package de.daltalia.ki.schedul.util;

 public class Cons{
private Object first=null,rest=null;

public Cons() {
}

public Cons (Object newFirst, Object newRest) {
	first=newFirst;
	rest=newRest;
}

/** hoechst unsichere Methode, um ueberpruefen zu koennen
 *  ob object an erster Stelle steht
 */
public  boolean fits(Object testObj) {
	if (testObj==null) {
		if (first==null) { 
			return true;
		} else {
			return false;
		}
	} else {
		return testObj.equals(first);
	}
}

public Object getFirst() {
	return first;
}

public Object getRest() {
	return rest;
}
public void setFirst(Object newFirst) {
	first=newFirst;
}

public void setRest(Object newRest) {
	rest=newRest;
}

}
