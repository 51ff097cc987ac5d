/*
 * Plain holder for one name and value string pair, set and read through getters and setters.
 */
package com.galdelia.pulze247.propertieswise;

public class PropertData {
	
	private String	Name;
	private String	Value;
	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

}
