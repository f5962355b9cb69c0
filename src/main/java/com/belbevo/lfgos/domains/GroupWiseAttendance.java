/*
 * Holds five lists of id and name pairs, one for each of the JSON keys section_array, class_array,
 * group_array, period_array and subject_array, and exposes them only through getters. There are no
 * setters and no constructor logic, so each list stays null until a reader such as Gson fills it,
 * and it stays null when its key is absent.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupWiseAttendance {

	@SerializedName("section_array")
	private List<GroupWiseData> sectionArray;

	@SerializedName("class_array")
	private List<GroupWiseData> classArray;

	@SerializedName("group_array")
	private List<GroupWiseData> groupArray;

	@SerializedName("period_array")
	private List<GroupWiseData> periodArray;

	@SerializedName("subject_array")
	private List<GroupWiseData> subjectArray;

	public List<GroupWiseData> getSectionArray() {
		return this.sectionArray;
	}

	public List<GroupWiseData> getClassArray() {
		return this.classArray;
	}

	public List<GroupWiseData> getGroupArray() {
		return this.groupArray;
	}

	public List<GroupWiseData> getPeriodArray() {
		return this.periodArray;
	}

	public List<GroupWiseData> getSubjectArray() {
		return this.subjectArray;
	}

	public class GroupWiseData {

		@SerializedName("id")
		private String id;

		@SerializedName("name")
		private String name;

		public String getId() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}
	}
}
