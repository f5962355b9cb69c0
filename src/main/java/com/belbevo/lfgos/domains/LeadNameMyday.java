/*
 * Holds the leads list, where each leadNameData entry has a name and an id string; the list is
 * null when the leads key is missing.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadNameMyday {

	@SerializedName("leads")
	private List<leadNameData> leads;

	public List<leadNameData> getLeads() {
		return this.leads;
	}

	public static class leadNameData {

		@SerializedName("name")
		String name;

		@SerializedName("id")
		String id;

		public String getName() {
			return this.name;
		}

		public String getId() {
			return this.id;
		}
	}
}
