/*
 * Parses a book search reply with Gson into a list of results under the data key, each with a book
 * name, author, accession number and status as strings. The list is null if the reply has no data
 * key, and neither class is Parcelable.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBook {

    @SerializedName(value = "data")
    private List<SearchBookData> data;

    public List<SearchBookData> getData() {
        return data;
    }

    public static class SearchBookData {

        @SerializedName(value = "bookname")
        private String bookName;
        @SerializedName(value = "author")
        private String author;
        @SerializedName(value = "accessionno")
        private String accessionNo;
        @SerializedName(value = "status")
        private String status;

        public String getBookName() {
            return bookName;
        }

        public String getAuthor() {
            return author;
        }

        public String getAccessionNo() {
            return accessionNo;
        }

        public String getStatus() {
            return status;
        }
    }
}
