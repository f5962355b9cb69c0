/*
 * Maps library book records from JSON and stores them in Room. The outer Library object, which is
 * not itself a table, exposes two lists of LibraryData parsed from the "bookdata" and
 * "library_data" keys, and each LibraryData row is keyed by the server's "id".
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Library {

    @SerializedName(value = "bookdata")
    private List<LibraryData> bookData;

    @SerializedName(value = "library_data")
    private List<LibraryData> libraryData;

    public List<LibraryData> getBookData() {
        return bookData;
    }

    public List<LibraryData> getLibraryData() {
        return libraryData;
    }

    /**
     * Every field here becomes a column. Fine, count and the three dates are kept as strings
     * exactly as received, so any arithmetic or date comparison has to parse them first.
     */
    @Entity
    public static class LibraryData {

        @SerializedName(value = "bookfine")
        private String bookFine;

        public String getBookFine() {
            return bookFine;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setBookFine(String bookFine) {
            this.bookFine = bookFine;
        }

        /**
         * The server id doubles as the Room primary key, so two records with the same "id" map to
         * one row; a record that omits "id" parses as 0.
         */
        @SerializedName(value = "id")
        @PrimaryKey
        private int bookId;

        @SerializedName(value = "bookname")
        private String bookName;

        @SerializedName(value = "issuedate")
        private String issueDate;

        @SerializedName(value = "duedate")
        private String dueDate;

        public int getBookId() {
            return bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookName() {
            return bookName;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        @SerializedName(value = "returndate")
        private String returnDate;

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setAccessionNo(String accessionNo) {
            this.accessionNo = accessionNo;
        }

        @SerializedName(value = "accessionno")
        private String accessionNo;

        public String getAccessionNo() {
            return accessionNo;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Held as text, not a number, so comparing counts as strings orders "10" before "9" unless
         * the caller parses them.
         */
        @SerializedName(value = "count")
        private String count;

        public String getCount() {
            return count;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @SerializedName(value = "label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
