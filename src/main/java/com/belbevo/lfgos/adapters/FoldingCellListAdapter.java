/*
 * Fills a ListView of folding cells, one per remark, with the same data on both the folded and the
 * unfolded face. Expanded positions are kept in a set that toggleExpanded flips and that getView
 * reads when it reuses a cell, so a recycled cell is folded or unfolded without animation to match
 * its new position. Each cell is coloured by remark type. Teacher and admin users see student,
 * enrolment and class lines, and other users see a remark-by line. The content area is sized by
 * remark length, and the remark date is split into day, month and year.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.utils.AppUtil;
import com.ramotion.foldingcell.FoldingCell;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class FoldingCellListAdapter extends ArrayAdapter<Remark.RemarkData> {

    /**
     * Holds list positions, not remark ids, so the set describes which rows are open; entries are
     * added and removed only through toggleExpanded.
     */
    private HashSet<Integer> expandedPositions = new HashSet<>();
    private Activity activity;
    /**
     * Reread from AppUtil on every getView call, so a change of user type shows on the next bind.
     */
    String userRole;

    /**
     * Layout resource id 0 is passed because getView inflates its own layout and never uses the
     * adapter's default one.
     */
    public FoldingCellListAdapter(Activity context, List<Remark.RemarkData> objects) {
        super(context, 0, objects);
        activity = context;
    }

    private void removeExpanded(int expandedPosition) {
        expandedPositions.remove(expandedPosition);
    }

    private void addExpanded(int expandedPosition) {
        expandedPositions.add(expandedPosition);
    }

    /**
     * Adding the position when absent and removing it when present makes each call flip the row;
     * this method only records the state and does not fold the cell itself.
     */
    public void toggleExpanded(int viewPosition) {
        if (expandedPositions.contains(viewPosition)) {
            removeExpanded(viewPosition);
        } else {
            addExpanded(viewPosition);
        }
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {

        // get item for selected view
        Remark.RemarkData item = getItem(position);
        // if cell is exists - reuse it, if not - create the new one from resource
        FoldingCell cell = (FoldingCell) convertView;
        ViewHolder viewHolder;
        // A fresh cell gets its view lookups and narrow fonts once and stores the holder as its
        // tag, so reuse skips both steps.
        if (cell == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(getContext());
            cell = (FoldingCell) vi.inflate(R.layout.floating_cell, parent, false);

            viewHolder.category = (TextView) cell.findViewById(R.id.tv_remarkcategary);
            viewHolder.remark = (TextView) cell.findViewById(R.id.tv_remark);
            viewHolder.day = (TextView) cell.findViewById(R.id.tv_remarkDay);
            viewHolder.month = (TextView) cell.findViewById(R.id.tv_remarkMonth);
            viewHolder.year = (TextView) cell.findViewById(R.id.tv_remarkYear);
            viewHolder.studentName = (TextView) cell.findViewById(R.id.tv_studentName);

            viewHolder.titleLayout = (RelativeLayout) cell.findViewById(R.id.rl_remarkLayoutTitle);

            viewHolder.categoryUnfold = (TextView) cell.findViewById(R.id.tv_remarkCategaryUnfold);
            viewHolder.remarkUnfold = (TextView) cell.findViewById(R.id.tv_remarkUnfold);
            viewHolder.dayUnfold = (TextView) cell.findViewById(R.id.tv_remarkDayUnfold);
            viewHolder.monthUnfold = (TextView) cell.findViewById(R.id.tv_remarkMonthUnfold);
            viewHolder.yearUnfold = (TextView) cell.findViewById(R.id.tv_remarkYearUnfold);
            viewHolder.byUnfold = (TextView) cell.findViewById(R.id.tv_remarkByUnfold);

            viewHolder.className = cell.findViewById(R.id.tv_className);
            viewHolder.enrollmentNo = cell.findViewById(R.id.tv_enrollmentNo);

            viewHolder.mainLayout = cell.findViewById(R.id.ll_mainlayout);
            viewHolder.contentLayout = cell.findViewById(R.id.ll_remarkLayoutContentmain);

            AppUtil.setNarrowRegularFont(viewHolder.category, activity);
            AppUtil.setNarrowRegularFont(viewHolder.categoryUnfold, activity);
            AppUtil.setNarrowRegularFont(viewHolder.byUnfold, activity);
            AppUtil.setNarrowRegularFont(viewHolder.studentName, activity);
            AppUtil.setNarrowRegularFont(viewHolder.className, activity);
            AppUtil.setNarrowRegularFont(viewHolder.enrollmentNo, activity);

            AppUtil.setNarrowRegularFont(viewHolder.remark, activity);
            AppUtil.setNarrowRegularFont(viewHolder.remarkUnfold, activity);
            AppUtil.setNarrowRegularFont(viewHolder.day, activity);
            AppUtil.setNarrowRegularFont(viewHolder.month, activity);
            AppUtil.setNarrowRegularFont(viewHolder.year, activity);
            AppUtil.setNarrowRegularFont(viewHolder.dayUnfold, activity);
            AppUtil.setNarrowRegularFont(viewHolder.monthUnfold, activity);
            AppUtil.setNarrowRegularFont(viewHolder.yearUnfold, activity);

            cell.setTag(viewHolder);
        } else {
            // for existing cell set valid state (without animation)
            if (expandedPositions.contains(position)) {
                cell.unfold(true);
            } else {
                cell.fold(true);
            }
            viewHolder = (ViewHolder) cell.getTag();
        }


        assert item != null;
        System.out.println("type" + item.getRemarkType());
        // Any type other than Positive, matched ignoring case, gets the orange colour on both the
        // title and the main layout.
        if (item.getRemarkType().equalsIgnoreCase("Positive")) {
            viewHolder.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_green));
            viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_green));
        } else {
            viewHolder.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.dark_orange));
            viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.dark_orange));
        }

        userRole = AppUtil.getCurrentUserType();
        String studentName;
        // Teacher and admin, matched ignoring case, see the student fields; every other role sees
        // who made the remark instead.
        if (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) {

            viewHolder.studentName.setVisibility(View.VISIBLE);
            viewHolder.enrollmentNo.setVisibility(View.VISIBLE);
            viewHolder.className.setVisibility(View.VISIBLE);

            // Starts as the name label followed by n_a, and is used for the unfolded by line when
            // no student name is present.
            studentName = activity.getResources().getString(R.string.name) + " :  " + activity.getResources().getString(R.string.n_a);
            if (item.getStudentName() != null && !item.getStudentName().equals("") && item.getStudentName().length() > 0) {
                studentName = activity.getResources().getString(R.string.name) + " :  " + item.getStudentName();
                viewHolder.studentName.setText(studentName);
            } else {
                // Here the folded name line shows only n_a, without the label, while the unfolded
                // line keeps the labelled fallback.
                viewHolder.studentName.setText(activity.getResources().getString(R.string.n_a));
            }

            viewHolder.byUnfold.setText(studentName);

            // The fallback joins label and n_a with two spaces, but a real number with one space.
            String enrollmentNo = activity.getResources().getString(R.string.enrollNo) + "  " + activity.getResources().getString(R.string.n_a);
            if (item.getEnrollmentNo() != null && !item.getEnrollmentNo().equals("") && item.getEnrollmentNo().length() > 0) {
                enrollmentNo = activity.getResources().getString(R.string.enrollNo) + " " + item.getEnrollmentNo();
            }
            viewHolder.enrollmentNo.setText(enrollmentNo);

            String className = activity.getResources().getString(R.string.class_sec) + "  " + activity.getResources().getString(R.string.n_a);
            // Class and section are shown together as class-section only when both are non-empty;
            // if either is missing, the n_a text is shown.
            if (item.getClassName() != null && !item.getClassName().equals("") && item.getClassName().length() > 0 &&
                    item.getSectionName() != null && !item.getSectionName().equals("") && item.getSectionName().length() > 0) {
                className = activity.getResources().getString(R.string.class_sec) + " " + item.getClassName() + "-" + item.getSectionName();
            }
            viewHolder.className.setText(className);
        } else {
            // Only the unfolded line is set in this branch; the student, enrolment and class views
            // are not touched here.
            String remarkBy = activity.getResources().getString(R.string.remarkBy) + " " + activity.getResources().getString(R.string.n_a);
            if (item.getCreatedBy() != null && !item.getCreatedBy().equals("")) {
                remarkBy = activity.getResources().getString(R.string.remarkBy) + " " + item.getCreatedBy();
            }
            viewHolder.byUnfold.setText(remarkBy);
        }

        // An empty category shows n_a on both faces.
        if (item.getCategory() != null && !item.getCategory().equalsIgnoreCase("")) {
            viewHolder.category.setText(item.getCategory());
            viewHolder.categoryUnfold.setText(item.getCategory());
        } else {
            viewHolder.category.setText(activity.getResources().getString(R.string.n_a));
            viewHolder.categoryUnfold.setText(activity.getResources().getString(R.string.n_a));
        }

        String remarks = activity.getResources().getString(R.string.remark) + " " + activity.getResources().getString(R.string.n_a);
        if (item.getRemarks() != null && !item.getRemarks().isEmpty()) {
            remarks = activity.getResources().getString(R.string.remark) + " " + item.getRemarks();
        }

        viewHolder.remark.setText(remarks);
        viewHolder.remarkUnfold.setText(remarks);

        // A null remark counts as length zero, which selects the shortest height.
        int remarksLength = item.getRemarks() != null ? item.getRemarks().length() : 0;
        System.out.println("length==" + remarksLength);
        // Both dimensions are resolved to pixels and rounded to whole pixels for the layout
        // params.
        int widthFreeSize = Math.round(activity.getResources().getDimension(R.dimen.dp_240));
        int widthSize = Math.round(activity.getResources().getDimension(R.dimen.dp_280));
        // Sets the content area height by remark length: up to 160 characters uses dp_240, 161 to
        // 280 uses dp_280, and longer text wraps its content. For example, a 200-character remark
        // gets the dp_280 height.
        if (remarksLength <= 160) {
            System.out.println("<= 160");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthFreeSize));

        } else if (remarksLength > 160 && remarksLength <= 280) {
            System.out.println(">" + " 160 " + " <= 280");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthSize));

        } else if (remarksLength > 280) {
            System.out.println(">280");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            System.out.println("else");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthFreeSize));

        }


        String dateDay, dateMonth, dateYear;

        // The remark date must be in dd-MM-yyyy form; after a successful parse the same formatter
        // is switched to MMM, which gives the month abbreviation in the default locale.
        final SimpleDateFormat month = new SimpleDateFormat("dd-MM-yyyy");
        Date MonthDate = null;
        try {
            MonthDate = month.parse(item.getRemarksDate());
            month.applyPattern("MMM");
            dateMonth = month.format(MonthDate);

        } catch (ParseException e) {
            // A date that does not match leaves the month empty; the day and year parses below
            // fail the same way on their own.
            e.printStackTrace();
            dateMonth = "";
        }

        // Each part uses its own formatter instance, since applyPattern changes the formatter it
        // is called on.
        final SimpleDateFormat year = new SimpleDateFormat("dd-MM-yyyy");
        Date yearDate = null;
        try {
            yearDate = year.parse(item.getRemarksDate());
            year.applyPattern("yyyy");
            dateYear = year.format(yearDate);

        } catch (ParseException e) {
            e.printStackTrace();
            dateYear = "";
        }

        final SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        Date dayDate = null;
        try {
            dayDate = day.parse(item.getRemarksDate());
            // The dd pattern keeps the leading zero, so day five shows as 05.
            day.applyPattern("dd");
            dateDay = day.format(dayDate);

        } catch (ParseException e) {
            e.printStackTrace();
            dateDay = "";
        }

        // Both faces show the same day, month and year.
        viewHolder.day.setText(dateDay);
        viewHolder.month.setText(dateMonth);
        viewHolder.year.setText(dateYear);

        viewHolder.dayUnfold.setText(dateDay);
        viewHolder.monthUnfold.setText(dateMonth);
        viewHolder.yearUnfold.setText(dateYear);

        return cell;
    }

    // View lookup cache
    public static class ViewHolder {
        /**
         * Holds the views found once per inflated cell; the Unfold fields are the expanded face's
         * copies of the folded fields.
         */
        TextView category;
        TextView day;
        TextView month;
        TextView year;
        TextView remark;
        TextView studentName;
        RelativeLayout titleLayout;
        TextView dayUnfold;
        TextView monthUnfold;
        TextView yearUnfold;
        TextView categoryUnfold;
        TextView remarkUnfold;
        TextView byUnfold;

        TextView className;
        TextView enrollmentNo;

        /**
         * Its height is replaced on every bind by the remark-length rule.
         */
        LinearLayout contentLayout;
        LinearLayout mainLayout;
    }
}
