/*
 * Holds the is_news flag and the GuestMenu list from web_page_array; a missing is_news key leaves
 * the flag false, and a missing list stays null.
 */
package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.GuestMenu;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuestData {

	@SerializedName("is_news")
	private boolean  isNews;

	@SerializedName("web_page_array")
	private List<GuestMenu> webPageArray;

	public boolean isNews() {
		return isNews;
	}

	public List<GuestMenu> getWebPageArray() {
		return webPageArray;
	}
}
