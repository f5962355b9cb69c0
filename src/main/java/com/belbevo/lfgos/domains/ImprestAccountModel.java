/*
 * Holds an account statement: credit, debit and balance totals as strings, plus income and expense
 * row lists parsed from JSON. It is also a Room entity keyed by uniqueId, and it is Serializable
 * so it can be passed whole. Setters let code rebuild it, and a second set of getters near the end
 * returns the same fields under other names.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Ignore;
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

	/**
	 * The JSON key strings incomjosnarray and expensejsonarray must stay exactly as written, or
	 * Gson leaves these lists null.
	 */
	@SerializedName("incomjosnarray")
	private List<ImprestAccountData> incomeArray;

	@SerializedName("expensejsonarray")
	private List<ImprestAccountData> expenseArray;

	/**
	 * No autoGenerate is set, so the stored key is whatever setUniqueId or the uniqueId JSON key
	 * supplies, and it is 0 when neither does.
	 */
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

	/**
	 * Each row carries two groups of string fields. One group is narration, fromDate, remarks,
	 * withdrawal, balance and receipt; the other is account, credit, date, debit and particulars.
	 * A row only fills the fields whose keys appear in its JSON, and the rest stay null.
	 */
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

		@SerializedName(value = "account")
		private String account;

		@SerializedName(value = "credit")
		private String credit;

		@SerializedName(value = "date")
		private String date;

		@SerializedName(value = "debit")
		private String debit;

		@SerializedName(value = "particulars")
		private String particulars;

		public String getAccount() {
		    return account;
		}

		public String getCredit() {
		    return credit;
		}

		public String getDate() {
		    return date;
		}

		public String getDebit() {
		    return debit;
		}

		public String getParticulars() {
		    return particulars;
		}
	}

	/**
	 * Returns the same balance field as getBalance.
	 */
	public String getBalanceTotal() {
	    return balance;
	}

	/**
	 * Returns the expense list, the same one getExpenseArray gives.
	 */
	public List<ImprestAccountModel.ImprestAccountData> getItems() {
	    return expenseArray;
	}

	/**
	 * Returns the income list, the same one getIncomeArray gives.
	 */
	public List<ImprestAccountModel.ImprestAccountData> getLeadingItems() {
	    return incomeArray;
	}

	/**
	 * Returns the same value as getTotalCredit.
	 */
	public String getReceiptTotal() {
	    return totalCredit;
	}

	/**
	 * Returns the same value as getTotalDebit.
	 */
	public String getWithdrawalTotal() {
	    return totalDebit;
	}
}
