import java.awt.Toolkit;

/**
 * Maps a requested font family onto one the toolkit actually offers.
 */
public class FontList {
    String[] fontList;
    // Font prototypes in the form of Font family name used by Java 
    String[] Sanserife = {"TimesRoman", "Courier"}; 
    String[] NonSanserife = {"Dialog", "Helvetica", "DialogInput"}; 
    
    static String[] fl =  Toolkit.getDefaultToolkit().getFontList();
    
    FontList() {
	fontList =  Toolkit.getDefaultToolkit().getFontList();
    };

    /**
     * Order: exact match, then the first available family from the prototype's group, then the
     * toolkit's first font.
     */
    String get(String typePrototype) {
	Object e1 = null;
	// check if the font is in the fontList
	String fontDefined = isIn(fontList, typePrototype);
	if (fontDefined != null) {
	    return fontDefined;
	}
	// check if the font is the same type (Sanserife orn NonSanserife)
	if (isIn(Sanserife, typePrototype) != null) {
	    // search for the first Sanserife
	    for(int i = 0; i < Sanserife.length; i++) {
		String firstFound = isIn(fontList, Sanserife[i]);
		if (firstFound != null) {
		    return firstFound;
		}
	    }
	}
	if (isIn(NonSanserife, typePrototype) != null) {
	    // search for the first NonSanserife
	    for(int i = 0; i < NonSanserife.length; i++) {
		String firstFound = isIn(fontList, NonSanserife[i]);
		if (firstFound != null) {
		    return firstFound;
		}
	    }
	}
	// Fails with an index error if the toolkit lists no fonts.
	return fontList[0];
    }
    
    /**
     * Case-insensitive test; returns the name as asked, not the spelling from the list.
     */
    String isIn(String[] list, String member) {
	for(int i = 0; i < list.length; i++) {
	    if (member.equalsIgnoreCase(list[i])) {
		return member;
	    }
	}
	return null;
    }
}
