/*
 * Looks up library books by name and shows each match as one multi-line text row. The search runs
 * from the button or the keyboard's search action. searchBooks sends the trimmed text, rebuilds
 * the string list that the ArrayAdapter wraps, and toggles between the list and the no-data text.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.SearchBook;
import com.belbevo.lfgos.services.LibraryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the school library by book name (GET /mobapps/searchbook) and lists the books found.
 */
public class SearchBookActivity extends BaseActivity {

    private EditText et_search;
    private TextView tv_noData;
    private ListView lv_books;

    /**
     * This is the adapter's backing list; it is filled in place so notifyDataSetChanged shows the
     * new rows.
     */
    private List<String> books;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_book);
        ButterKnife.bind(this);
        setupToolbar();

        et_search = (EditText) findViewById(R.id.et_search);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        lv_books = (ListView) findViewById(R.id.lv_books);
        Button btn_search = (Button) findViewById(R.id.btn_search);

        books = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, books);
        lv_books.setAdapter(adapter);

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBooks();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, while other editor actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBooks();
                    return true;
                }
                return false;
            }
        });
    }

    private void searchBooks() {
        // An empty box is not rejected; the empty name is sent as is.
        String bookName = et_search.getText().toString().trim();
        // When offline, the previous results stay on screen.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.noInternet));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bookname", bookName);
        showProgress(this);
        LibraryService.getLibraryApi().searchBook(params).enqueue(new Callback<SearchBook>() {
            @Override
            public void onResponse(@NonNull Call<SearchBook> call, @NonNull Response<SearchBook> response) {
                hideProgress();
                SearchBook searchBook = response.body();
                // The list is cleared before filling, so a null body or null data ends with the
                // no-data text.
                books.clear();
                if (searchBook != null && searchBook.getData() != null) {
                    for (SearchBook.SearchBookData book : searchBook.getData()) {
                        // The name is the first line, or empty when null. Author, accession number
                        // and status each add a line only when non-empty. For example, a book with
                        // name N, author A, no accession number and status S becomes N, A and S on
                        // three lines.
                        String text = book.getBookName() != null ? book.getBookName() : "";
                        if (book.getAuthor() != null && book.getAuthor().length() > 0) {
                            text = text + "\n" + book.getAuthor();
                        }
                        if (book.getAccessionNo() != null && book.getAccessionNo().length() > 0) {
                            text = text + "\nAccession No: " + book.getAccessionNo();
                        }
                        if (book.getStatus() != null && book.getStatus().length() > 0) {
                            text = text + "\n" + book.getStatus();
                        }
                        books.add(text);
                    }
                }
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(books.size() > 0 ? View.GONE : View.VISIBLE);
                lv_books.setVisibility(books.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<SearchBook> call, @NonNull Throwable t) {
                hideProgress();
                // On failure, the list and its visibility stay as they were.
                handleError(t, SearchBookActivity.this);
            }
        });
    }
}
