/*
 * Describes one fee installment: its id, name, date, paid amount and fee cycle, the last being a
 * list of PaymentSubData. All of these are parsed from JSON and can be changed through setters.
 * Two booleans sit beside this data: isSelected, read from the isSelected key, and active, which
 * has no SerializedName.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentData {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("installment_date")
	private String installmentDate;

	@SerializedName("paidamount")
	private String paidAmount;

	@SerializedName("feecycle")
	private List<PaymentSubData> feeCycle;

	@SerializedName("isSelected")
	private boolean  isSelected;

	/**
	 * Without a SerializedName, the JSON name this field maps to depends on the naming policy of
	 * the Gson instance in use; it is false until set.
	 */
	private boolean  active;

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	public void setFeeCycle(List<PaymentSubData> feeCycle) {
		this.feeCycle = feeCycle;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getName() {
		return this.name;
	}


	public void setInstallmentDate(String installmentDate) {
		this.installmentDate = installmentDate;
	}

	public String getPaidAmount() {
		return this.paidAmount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public String getInstallmentDate() {
		return this.installmentDate;
	}

	public List<PaymentSubData> getFeeCycle() {
		return this.feeCycle;
	}

	public class InstallmentFeeCycleData {

	}

}
