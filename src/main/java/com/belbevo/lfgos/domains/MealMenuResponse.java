/*
 * Holds the meals list, where each MealMenuData pairs a frequency string with its meal_array list
 * of MealMenuDataSubData; any missing key leaves that field null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealMenuResponse {

	@SerializedName("meals")
	private List<MealMenuData> meals;

	public List<MealMenuData> getMeals() {
		return this.meals;
	}

	public class MealMenuData {

		@SerializedName("frequency")
		private String frequency;

		@SerializedName("meal_array")
		private List<MealMenuDataSubData> mealArray;

		public String getFrequency() {
			return this.frequency;
		}

		public List<MealMenuDataSubData> getMealArray() {
			return this.mealArray;
		}
	}

}
