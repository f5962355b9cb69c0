/*
 * Shows the complaint register as a tappable list. When the view is created, it first reads
 * complaints already in the local database, then requests the register from the server. A
 * non-empty reply replaces the stored complaints and triggers a second database read 300 ms later.
 * Both reads end in onDataLoaded, which refills the list and switches between the list and the
 * empty label. Tapping a row opens ComplaintDetails with that complaint passed as JSON.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AttenderActivity;
import com.belbevo.lfgos.activities.ComplaintDetails;
import com.belbevo.lfgos.adapters.ComplaintViewAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Complaint;
import com.belbevo.lfgos.services.ComplaintService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String tag = ComplaintViewFragment.class.getSimpleName();

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same instance, so it is refilled in place.
     */
    private ArrayList<Complaint.ComplaintData> complaintList;
    private ComplaintViewAdapter adapter;
    private Context context;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view fields.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_complaint_view, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list must exist before either load, because both end in onDataLoaded writing into
        // it.
        setupRecyclerView();
        // Shows stored complaints at once, before the network reply arrives.
        fetchComplaints();
        loadComplaints();
        setupTouchListener();
        return view;
    }

    private void loadComplaints(){
        showProgressWithMessage(context, "Getting complaint data");
        ComplaintService.getComplaintApi().getComplaintRegister().enqueue(new Callback<Complaint>() {
            @Override
            public void onFailure(@NonNull Call<Complaint> call, @NonNull Throwable t) {
                dismissProgress();
                // handleError receives the failure; the list keeps whatever it already shows.
                handleError(t);
            }

            @Override
            public void onResponse(Call<Complaint> call, Response<Complaint> response) {
                dismissProgress();
                handleComplaintResponse(response);
            }
        });
    }

    private void handleComplaintResponse(Response<Complaint> response){
        // A missing response or body is ignored, and the stored complaints stay on screen.
        if (response != null && response.body() != null){
            List<Complaint.ComplaintData> complaintData = response.body().getComplaintRegisterArray();
            // An empty register saves nothing and triggers no reload.
            if (complaintData.size() > 0){
                DatabaseOperations.saveList(complaintData, "DELETE_ALL", DatabaseUtils.COMPLAINT_CLASS);
                // The reload runs 300 ms after saveList is called, with the same query as
                // fetchComplaints.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(ComplaintViewFragment.this, R.string.getComplaintData, "");
                    }
                }, 300);
            }
        }
    }

    private void setupRecyclerView() {
        complaintList = new ArrayList<>();
        // getContext is used here, while the progress dialog uses the context saved in onAttach.
        adapter = new ComplaintViewAdapter(getContext(), complaintList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void fetchComplaints(){
        DatabaseOperations.executeLoad(this, R.string.getComplaintData, "");
    }

    private void setupTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes complaintList, which is the list the adapter draws, so rows and
                // data stay in the same order.
                Complaint.ComplaintData complaintData = complaintList.get(position);
                Intent intent = new Intent(getContext(), ComplaintDetails.class);
                // Gson turns the complaint into JSON under the "complaint_details" extra.
                intent.putExtra("complaint_details", new Gson().toJson(complaintData));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

    @Override
    public void onDataLoaded(List<?> dataObjectList, Object key) {
        // Rows are recognised by the exact class of the first element. An empty or other list
        // leaves complaintList as it was.
        if (dataObjectList != null && dataObjectList.size()>0 && dataObjectList.get(0).getClass() == Complaint.ComplaintData.class){
            complaintList.clear();
            complaintList.addAll((Collection<? extends Complaint.ComplaintData>) dataObjectList);
            adapter.notifyDataSetChanged();
        }
        // A load callback can arrive after onDestroyView has nulled the views, so visibility is
        // updated only while the view exists.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setVisibility(complaintList.size()>0?View.VISIBLE:View.GONE);
        tv_noData.setVisibility(complaintList.size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding only once avoids the exception the binding throws on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
