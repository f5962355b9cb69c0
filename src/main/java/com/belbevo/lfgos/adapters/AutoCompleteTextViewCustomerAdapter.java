/*
 * Supplies staff suggestions to an auto-complete text field, showing the name, employee code and
 * photo for each match. The ArrayAdapter is built on staffList, while the filter searches
 * sourceList. performFiltering keeps staff whose name contains the typed text, ignoring case, and
 * publishResults replaces the adapter's items with the matches and notifies the view.
 * convertResultToString makes a chosen suggestion fill the field with the staff name. getView
 * inflates the row when needed and reads staffList by position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.utils.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextViewCustomerAdapter extends ArrayAdapter<StaffInfoBean.StaffInfoBeanData> {
    private List<StaffInfoBean.StaffInfoBeanData> staffList;
    private List<StaffInfoBean.StaffInfoBeanData> sourceList;
    private List<StaffInfoBean.StaffInfoBeanData> filteredList;
    @NonNull
    private Filter filter = new Filter() {
        public String getDisplayName(Object selectedItem) {
            StaffInfoBean.StaffInfoBeanData staff = (StaffInfoBean.StaffInfoBeanData) selectedItem;
            return staff.getName();
        }

        @NonNull
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return getDisplayName(resultValue);
        }

        @NonNull
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<StaffInfoBean.StaffInfoBeanData> filteredList = new ArrayList<>();
                for (StaffInfoBean.StaffInfoBeanData staff : sourceList) {
                    if (staff.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(staff);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
                return filterResults;
            }

            return new FilterResults();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<StaffInfoBean.StaffInfoBeanData> filterList = (ArrayList<StaffInfoBean.StaffInfoBeanData>) results.values;
            // When nothing matches, the previous items stay in place, so filtering alone never
            // empties the list.
            if (results.count > 0) {
                clear();
                for (StaffInfoBean.StaffInfoBeanData staff : filterList) {
                    add(staff);
                }
                notifyDataSetChanged();
            }
        }


    };
    private int layoutResId;
    Context context;

    public AutoCompleteTextViewCustomerAdapter(Activity context, int layoutResId,
                                               List<StaffInfoBean.StaffInfoBeanData> staffList,List<StaffInfoBean.StaffInfoBeanData> sourceList) {
        super(context, layoutResId, staffList);
        this.staffList = staffList;
        this.context=context;
        this.sourceList = sourceList;
        filteredList = new ArrayList<>();
        this.layoutResId = layoutResId;
    }

    @Override
    @NonNull
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // Only a null view is inflated, and a recycled view is reused as it is. Inflating with a
        // null parent means the root takes no layout params from the list.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            assert inflater != null;
            view = inflater.inflate(layoutResId, null);
        }

        StaffInfoBean.StaffInfoBeanData staff = staffList.get(position);

        if (staff != null) {

            TextView staffName = view.findViewById(R.id.tv_empName);
            TextView staffCode=view.findViewById(R.id.tv_empCode);
            final CircularImageView staffPic=view.findViewById(R.id.iv_empPic);
            // The row is filled only when the name view exists in the layout, and staffCode and
            // staffPic are expected alongside it.
            if (staffName != null) {
                staffName.setText(staff.getName());
                staffCode.setText("Emp Code: "+staff.getEmpCode());

                String empImage=staff.getImagePath();

                // With no image path, any pending Glide load into this recycled view is cleared
                // before blank_user is shown, so an older photo cannot arrive late and replace it.
                if (TextUtils.isEmpty(empImage)) {
                    Glide.with(context).clear(staffPic);
                    staffPic.setImageResource(R.drawable.blank_user);
                } else {
                    staffPic.setVisibility(View.VISIBLE);
                    // blank_user serves as the placeholder while the photo loads.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));

                    Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(empImage)
                            .into(staffPic);
                }


            }
        }

        return view;
    }
}
