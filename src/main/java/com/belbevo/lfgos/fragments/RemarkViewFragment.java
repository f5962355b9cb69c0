/*
 * Shows a list of remarks in folding cells, filtered by a spinner with All, Positive and Negative.
 * onCreateView binds the views, then sets fonts, the spinner, the list and the spinner listener,
 * in that order. Choosing a spinner entry asks DatabaseOperations to load remark data. The result
 * comes back through onDataLoaded, which refills the remarks list the adapter reads and switches
 * between the list and a no-data message.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FoldingCellListAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerRemark;
import com.belbevo.lfgos.utils.LogUtils;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RemarkViewFragment extends Fragment implements DatabaseOperations.LocalDatabase {

    /**
     * ButterKnife.bind in onCreateView fills these fields, and they are null before that call, so
     * every init method must run after it.
     */
    @BindView(R.id.lv_remarkListView) ListView lv_remarkListView;
    @BindView(R.id.sp_remarkTypeSpinner) Spinner sp_remarkTypeSpinner;
    @BindView(R.id.positive) TextView positive;
    @BindView(R.id.negetive) TextView negetive;
    @BindView(R.id.tv_noData) TextView tv_noData;


    /**
     * Backs the spinner adapter and maps a selected position back to its label: index 0 is All, 1
     * Positive, 2 Negative.
     */
    List<String> remarkTypes;
    /**
     * Starts as All, matching position 0 of the spinner.
     */
    String selectedType = "All";


    private FoldingCellListAdapter adapter;
    /**
     * This is the same list instance handed to the adapter, so onDataLoaded changes it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<Remark.RemarkData> remarks;
    /**
     * Set in onAttach, which runs before onCreateView, so initTypefaces can use it; it is cast to
     * Activity there.
     */
    private Context context;

    private void initTypeSpinner() {
        remarkTypes = new LinkedList<String>();
        remarkTypes.add("All");
        remarkTypes.add("Positive");
        remarkTypes.add("Negative");
        CustomSpinnerRemark typeAdapter = new CustomSpinnerRemark(getActivity(), getResources(), R.layout.custom_spinner_remarktype, remarkTypes);
        sp_remarkTypeSpinner.setAdapter(typeAdapter);
    }

    private void initListView() {

        remarks = new ArrayList<>();

        adapter = new FoldingCellListAdapter(getActivity(), remarks);

        lv_remarkListView.setAdapter(adapter);
        lv_remarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // toggle clicked cell state
                ((FoldingCell) view).toggle(false);
                // register in adapter that state for selected cell is toggled
                adapter.toggleExpanded(position);
            }
        });
    }

    private void initTypefaces() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        positive.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        negetive.setTypeface(AppUtil.getRegularTypeface((Activity) context));
    }
    private void initSpinnerListener() {
        sp_remarkTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes remarkTypes directly because the spinner adapter was built
                // from it in the same order. All loads with the tag REMARK, while Positive or
                // Negative pass the label itself, e.g. position 2 sends Negative.
                selectedType = remarkTypes.get(position);
                if (selectedType.equalsIgnoreCase("All"))
                    DatabaseOperations.executeLoad(RemarkViewFragment.this, R.string.getRemarkData, "REMARK");
                else
                    DatabaseOperations.executeLoad(RemarkViewFragment.this, R.string.getRemarkData, selectedType);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_remark_view, container, false);

        // Binding must come first because the init calls that follow all touch bound views.
        ButterKnife.bind(this, view);
        initTypefaces();
        initTypeSpinner();
        // Creates the remarks list and adapter before the spinner listener is attached, so a load
        // started by a selection finds them in place.
        initListView();
        initSpinnerListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDataLoaded(List<?> list, Object tag) {
        LogUtils.logError(RemarkViewFragment.class.getSimpleName(), "))))RemarkActivity List: " + list.size());
        // Data counts only when the list is non-empty and its first element's class is exactly
        // RemarkData, so a subclass fails the check. E.g. three remarks fill the list and hide the
        // no-data text. An empty list, or one of another type, hides the list and shows the
        // message, and the old rows stay in remarks.
        if(list.size() > 0 && list.get(0).getClass() == Remark.RemarkData.class){
            remarks.clear();
            remarks.addAll((Collection<? extends Remark.RemarkData>) list);
            adapter.notifyDataSetChanged();
            lv_remarkListView.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        } else {
            lv_remarkListView.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reloads all remarks with the same request as the All choice, whatever the spinner currently
     * shows.
     */
    public void fetchRemarkData(){
        DatabaseOperations.executeLoad(this, R.string.getRemarkData, "REMARK");
    }
}
