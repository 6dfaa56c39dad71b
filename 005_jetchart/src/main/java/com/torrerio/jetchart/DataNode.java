/*
 * Subclass of NanoXML's XMLElement that exposes parsing, children, text and attributes under short
 * names; createAnotherElement makes every parsed child a DataNode too.
 */
package com.torrerio.jetchart;

import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;

import nanoxml.XMLElement;

/**
 * An element of an XML data file, read with NanoXML.
 */
class DataNode extends XMLElement {

	void parse(Reader in) throws IOException {
		parseFromReader(in);
	}

	Enumeration children() {
		return enumerateChildren();
	}

	String getText() {
		return getContent();
	}

	public String getAttribute(String name) {
		return getStringAttribute(name);
	}

	protected XMLElement createAnotherElement() {
		return new DataNode();
	}
}
