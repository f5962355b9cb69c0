/*
 * Shows library data in a RecyclerView in one of two layouts for the whole list: a count summary
 * with a label, a count and a color bar, or book rows with names, dates, fine and a status icon.
 * The layout is chosen by the adapter-wide viewType set through setViewType, not per item.
 * getItemViewType returns that value for every position, onCreateViewHolder inflates the count
 * layout when it is 1 and the book layout otherwise, and onBindViewHolder dispatches on the
 * holder's type to the matching bind method. getColorRes maps small indexes to color resources:
 * count rows use their position, and book rows use a status index.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class LibraryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static int viewTypeFlag = 0;
    private Context context;
    /**
     * A value of 1 selects the count layout and any other value the book layout; it starts at 0,
     * so a new adapter shows book rows until setViewType(1) is called.
     */
    private int viewType = 0;
    /**
     * Held by reference, so whatever the caller later puts in the list is what the adapter shows
     * after a notify call.
     */
    private List<Library.LibraryData> libraryList;

    public LibraryInfoAdapter(Context context, List<Library.LibraryData> list) {
        this.context = context;
        this.libraryList = list;
    }

    private void bindBooksCount(@NonNull ViewHolder_BooksCount holder) {
        // get the Library Data from Library List
        Library.LibraryData library = libraryList.get(holder.getAdapterPosition());
        if (library != null) {
            String dataText = library.getLabel();
            String countText = library.getCount();
            // Set the Data
            if (!TextUtils.isEmpty(dataText)) {
                // An empty label hides the whole row, although the count and the color bar below
                // are still set on the hidden views.
                holder.rl_main.setVisibility(View.VISIBLE);
                holder.tv_data.setText(dataText);
            } else holder.rl_main.setVisibility(View.GONE);

            // Set the Count
            holder.tv_data_count.setText(TextUtils.isEmpty(countText) ? "" : countText);
            // The color follows the row position through getColorRes. For example, position 2 gets
            // secondaryText, and every position from 4 upward gets the leave color.
            holder.view_color.setBackgroundResource(getColorRes(holder.getAdapterPosition()));
        }
    }

    private void bindBooksInfo(@NonNull ViewHolder_BooksInfo holder) {
        // Get the Library data from LibraryList
        Library.LibraryData library = libraryList.get(holder.getAdapterPosition());
        if (library != null) {
            String bookname = library.getBookName();
            String issueDate = library.getIssueDate();
            String dueDate = library.getDueDate();
            String returnDate = library.getReturnDate();
            String accessionNo = library.getAccessionNo();
            String bookFine = library.getBookFine();
            AppUtil.formatCurrentDate("dd-MM-yyyy");
            // Set Book Name
            String bookFormat = "Book Name: " + (TextUtils.isEmpty(bookname) ? "" : bookname);
            // Each line keeps its English label even when the value is empty, so a missing name
            // shows as just "Book Name: ".
            holder.tv_bookname.setText(bookFormat);
            // Set Accession No
            bookFormat = "Accession No: " + (TextUtils.isEmpty(accessionNo) ? "" : accessionNo);
            holder.tv_accessionNo.setText(bookFormat);
            // Set Issue Date
            bookFormat = "Issue Date: " + (TextUtils.isEmpty(issueDate) ? "" : issueDate);
            holder.tv_bookIssueDate.setText(bookFormat);
            // Set DueDate
            bookFormat = "Due Date: " + (!TextUtils.isEmpty(dueDate) ? dueDate : "");
            holder.tv_bookDueDate.setText(bookFormat);
            // Set Return Date
            bookFormat = "Return Date: " + (!TextUtils.isEmpty(returnDate) ? returnDate : "");
            holder.tv_bookReturnDate.setText(bookFormat);
            // Set the Fine
            if (bookFine != null && !TextUtils.isEmpty(bookFine) && !bookFine.equalsIgnoreCase("0")) {
                bookFormat = "Fine: Rs. " + bookFine;
                holder.tv_fine.setText(bookFormat);
                holder.tv_fine.setVisibility(View.VISIBLE);
            } else holder.tv_fine.setVisibility(View.GONE);
            // Set the Icon and BgColor
            int bgColorRes;
            // A non-empty return date means returned (color index 0). Without one, an overdue due
            // date gives the overdue icon (index 1), and otherwise the issued icon (index 3).
            if (TextUtils.isEmpty(returnDate)) {
                if (isOverdue(dueDate)) {
                    assert context != null;
                    holder.iv_book_status.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.overdue_new, null));
                    bgColorRes = getColorRes(1);
                } else {
                    assert context != null;
                    holder.iv_book_status.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.issued_new, null));
                    bgColorRes = getColorRes(3);
                }
            } else {
                assert context != null;
                holder.iv_book_status.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.returned_new, null));
                bgColorRes = getColorRes(0);
            }
            // The status color is applied to the frame behind the book image rather than to the
            // icon itself.
            holder.fl_book_image.setBackgroundResource(bgColorRes);
        }
    }

    /**
     * Formats today as dd-MM-yyyy, compares it with the due date through AppUtil.compareDates, and
     * treats only a return value of exactly 1 as overdue; any other result counts as not overdue.
     */
    private boolean isOverdue(String dueDate) {
        // Get the current date in dd-MM-yyyy
        String currentDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
        // Compare the CurrentDate & DueDate
        int isOverdue = AppUtil.compareDates(currentDate, dueDate, null);
        // Return the boolean
        return isOverdue == 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // This local variable shadows the adapter's context field and is used only to get the
        // inflater.
        Context context = parent.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_libraryinfo_bookscount, parent, false);
            viewHolder = new ViewHolder_BooksCount(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_libraryinfo_booksinfo, parent, false);
            viewHolder = new ViewHolder_BooksInfo(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind dispatches on the holder's own type, so the cast always matches the class that
        // onCreateViewHolder created for that type.
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            bindBooksCount((ViewHolder_BooksCount) holder);
        } else {
            bindBooksInfo((ViewHolder_BooksInfo) holder);
        }
    }

    @Override
    public int getItemCount() {
        return libraryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one list never mixes the two layouts.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Rebinding everything makes RecyclerView request holders of the new type, which switches
        // every row to the other layout.
        notifyDataSetChanged();
    }

    // Return the Color res based on position
    public int getColorRes(int position) {
        // Indexes 0 to 3 map to fixed colors, and any other value, including negative ones, falls
        // through to the leave color.
        int colorRes;
        switch (position) {
            case 0:
                colorRes = R.color.present;
                break;
            case 1:
                colorRes = R.color.lateComing;
                break;
            case 2:
                colorRes = R.color.secondaryText;
                break;
            case 3:
                colorRes = R.color.working;
                break;
            default:
                colorRes = R.color.leave;
                break;
        }

        return colorRes;
    }

    /**
     * An inner class, so the constructor can reach the adapter's context, which it casts to
     * Activity for the font calls.
     */
    class ViewHolder_BooksCount extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.tv_data_count)
        TextView tv_data_count;
        @BindView(R.id.view_color)
        View view_color;
        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        ViewHolder_BooksCount(View itemView) {
            super(itemView);
            // Fields are null until this call binds them, so it must come before the font setup.
            ButterKnife.bind(this, itemView);

            AppUtil.setNarrowRegularFontAlt(tv_data, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_data_count, (Activity) context);
        }
    }

    class ViewHolder_BooksInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_image)
        TextView tv_image;
        @BindView(R.id.tv_bookname)
        TextView tv_bookname;
        @BindView(R.id.tv_bookIssueDate)
        TextView tv_bookIssueDate;
        @BindView(R.id.tv_bookDueDate)
        TextView tv_bookDueDate;
        @BindView(R.id.tv_bookReturnDate)
        TextView tv_bookReturnDate;
        @BindView(R.id.iv_book_status)
        ImageView iv_book_status;
        @BindView(R.id.tv_accessionNo)
        TextView tv_accessionNo;
        @BindView(R.id.tv_fine)
        TextView tv_fine;
        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;

        ViewHolder_BooksInfo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The image text view uses the Font Awesome typeface; the other text views get narrow
            // fonts from AppUtil, bold only for the book name.
            tv_image.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

            // Set the Font Type
            AppUtil.setNarrowBoldFont(tv_bookname, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_bookIssueDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_bookDueDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_bookReturnDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_accessionNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_fine, (Activity) context);
        }
    }
}
