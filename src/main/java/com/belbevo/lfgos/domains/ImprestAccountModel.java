package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity
public class ImprestAccountModel implements Serializable {

	@SerializedName("totalcredit")
	private String totalCredit;

	@SerializedName("totaldebit")
	private String totalDebit;

	@SerializedName("balance")
	private String balance;

	@SerializedName("incomjosnarray")
	private List<ImprestAccountData> incomeArray;

	@SerializedName("expensejsonarray")
	private List<ImprestAccountData> expenseArray;

	@PrimaryKey
	@SerializedName("uniqueId")
	private int uniqueId;

	public int getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(int uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setIncomeArray(List<ImprestAccountData> incomeArray) {
		this.incomeArray = incomeArray;
	}

	public List<ImprestAccountData> getIncomeArray() {
		return incomeArray;
	}

	public void setTotalCredit(String totalCredit) {
		this.totalCredit = totalCredit;
	}

	public void setExpenseArray(List<ImprestAccountData> expenseArray) {
		this.expenseArray = expenseArray;
	}

	public List<ImprestAccountData> getExpenseArray() {
		return expenseArray;
	}

	public void setTotalDebit(String totalDebit) {
		this.totalDebit = totalDebit;
	}

	public String getBalance() {
		return this.balance;
	}

	public String getTotalCredit() {
		return this.totalCredit;
	}

	public String getTotalDebit() {
		return this.totalDebit;
	}

	public class ImprestAccountData implements Serializable {

		@SerializedName("narration")
		private String narration;

		@SerializedName("fromDateInString")
		private String fromDate;

		@SerializedName("remarks")
		private String remarks;

		@SerializedName("withdrawal")
		private String withdrawal;

		@SerializedName("balance")
		private String balance;

		@SerializedName("receipt")
		private String receipt;

		public String getReceipt() {
			return this.receipt;
		}

		public String getBalance() {
			return this.balance;
		}

		public String getNarration() {
			return this.narration;
		}

		public String getFromDate() {
			return this.fromDate;
		}

		public String getWithdrawal() {
			return this.withdrawal;
		}

		public String getRemarks() {
			return this.remarks;
		}
	}
}
