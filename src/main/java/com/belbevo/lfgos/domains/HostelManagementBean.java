/*
 * Holds four lists of HostelManagementData read from the hostel frequency, hostel, floor and
 * attendance status keys, and each list is null if its key is missing. Every entry has an id, a
 * hostelid and a name. The id and name also have setters, so entries can be built in code as well
 * as parsed.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostelManagementBean {

	@SerializedName("hostel_frequency_array")
	private List<HostelManagementData> hostelFrequencyArray;

	@SerializedName("hostel_array")
	private List<HostelManagementData> hostelArray;

	@SerializedName("hostel_floor_array")
	private List<HostelManagementData> hostelFloorArray;

	@SerializedName("hostel_att_status_array")
	private List<HostelManagementData> hostelAttStatusArray;

	public List<HostelManagementData> getHostelFloorArray() {
		return this.hostelFloorArray;
	}

	public List<HostelManagementData> getHostelFrequencyArray() {
		return this.hostelFrequencyArray;
	}

	public List<HostelManagementData> getHostelArray() {
		return this.hostelArray;
	}

	public List<HostelManagementData> getHostelAttStatusArray() {
		return this.hostelAttStatusArray;
	}

	/**
	 * This class is static nested, so Gson or other code can create entries without an enclosing
	 * HostelManagementBean; hostelId has a getter but no setter.
	 */
	public static class HostelManagementData {

		@SerializedName("id")
		private String id;

		@SerializedName("hostelid")
		private String hostelId;

		@SerializedName("name")
		private String name;

		public String getId() {
			return this.id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getHostelId() {
			return this.hostelId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	}
}
