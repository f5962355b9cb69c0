/*
 * Lists visitor records with pull-to-refresh under the adapter tag "PARENT" and opens a details
 * screen when a row is tapped. The host context saved in onAttach feeds the adapter, the no-data
 * font and the refresh call to AdminVisitorActivity.loadVisitors. updateVisitors stops the spinner
 * and replaces the rows of the same list object given to the adapter. Unlike the other-visitors
 * list, taps send no TYPE extra.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AdminVisitorActivity;
import com.belbevo.lfgos.activities.AdminVisitorDetailsActivity;
import com.belbevo.lfgos.adapters.CommonParentOtherVisitorAdapter;
import com.belbevo.lfgos.domains.AdminVisitorBean;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class ParentVisitorsFragment extends BaseFragment implements Listeners.ItemClickListener {

    /**
     * Available from onAttach onward, before any view setup; the host must be an
     * AdminVisitorActivity for the casts to succeed.
     */
    private Context context;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Only exists after onCreateView, which updateVisitors and onItemClick rely on.
     */
    private ArrayList<AdminVisitorBean.AdminVisitorData> visitors;
    private CommonParentOtherVisitorAdapter adapter;

    private void setupRecyclerView() {
        visitors = new ArrayList<>();
        adapter = new CommonParentOtherVisitorAdapter(context, visitors, this);
        adapter.setSourceTag("PARENT");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    private void setupNoDataView() {
        AppUtil.setNarrowBoldFont(tv_noData, (Activity) context);
    }

    /**
     * Refresh delegates loading to the host activity; setRefreshing(false) happens only in
     * updateVisitors.
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((AdminVisitorActivity)(context)).loadVisitors();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_other_visitors, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        setupNoDataView();
        setupSwipeRefresh();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onItemClick(Object listenerParam, Object itemParam) {
        // Row position arrives boxed in the first argument; itemParam is ignored.
        int pos = (int) listenerParam;

        // An empty list gives a no-data toast; otherwise only the row data travels in the DATA
        // extra.
        if (visitors.size() > 0) {
            AdminVisitorBean.AdminVisitorData data = visitors.get(pos);
            Intent intent = new Intent(context, AdminVisitorDetailsActivity.class);
            intent.putExtra("DATA", data);
            startActivity(intent);
        } else
            showToast(getString(R.string.no_data_available));
    }

    @Override
    public void onItemLongClick(Object listenerParam, Object itemParam) {
        //This click not in use
    }

    public void updateVisitors(List<AdminVisitorBean.AdminVisitorData> updatedVisitors) {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);

        // For null or zero rows, the no-data text shows but visitors keeps its earlier contents
        // unchanged and the adapter is left alone.
        if (updatedVisitors != null && updatedVisitors.size() > 0) {
            visitors.clear();
            visitors.addAll(updatedVisitors);

            // Since this branch has at least one row, the text is always hidden and the list
            // always shown here.
            tv_noData.setVisibility(visitors.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(visitors.size() > 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
