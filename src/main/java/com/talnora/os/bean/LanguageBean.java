package com.talnora.os.bean;

import java.util.Map;

/**
 * Page texts by name for a language given at run time, in place of the string resources.
 */
public class LanguageBean {
	private Map<String, Object> valueMaps;

	public Map<String, Object> getValueMaps() {
		// There is no setter here, and the map is handed out as it is, not copied.
		return valueMaps;
	}
}
