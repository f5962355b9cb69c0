/*
 * Shows the batchmates for the alumni profile id stored in preferences, fetched from the server
 * when the screen is created. onCreate binds the views and the toolbar, then calls loadBatchmates.
 * That method reads the stored id and enqueues the request. When the reply arrives, it switches
 * between the list and the no-data text.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.BatchmatesAdapter;
import com.belbevo.lfgos.domains.BatchmateModel;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBatchmatesActivity extends BaseActivity {

    @BindView(R.id.recyclerViewBatchmate)
    RecyclerView recyclerViewBatchmate;
    @BindView(R.id.tv_noDataBatchmate)
    TextView tv_noDataBatchmate;
    private BatchmatesAdapter batchmatesAdapter;
    private List<BatchmateModel.BatchmateData> batchmates;
    /**
     * Without a network the request is never made and only a toast is shown. Otherwise a progress
     * indicator stays up until one of the two callbacks hides it.
     */
    private void loadBatchmates() {
        if (isNetworkAvailable()) {
            showProgress(this);
                String alumniProfileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
                OtherService.getOtherApi().getAlumniBatchmates(alumniProfileId).enqueue(new Callback<BatchmateModel>() {
                    @Override
                    public void onResponse(Call<BatchmateModel> call, Response<BatchmateModel> response) {
                        // A null body, which Retrofit returns for non-success replies, skips
                        // straight to the generic error toast.
                        BatchmateModel batchmateResponse = response.body();
                        hideProgress();
                        if (batchmateResponse != null) {
                            batchmates = new ArrayList<>();
                            batchmates = batchmateResponse.getAlumniBatchArray();
                            // A null or empty list shows the no-data text and hides the list; for
                            // example, zero batchmates leaves the adapter unset.
                            tv_noDataBatchmate.setVisibility((batchmates != null && batchmates.size() > 0) ? View.GONE : View.VISIBLE);
                            recyclerViewBatchmate.setVisibility((batchmates != null && batchmates.size() > 0) ? View.VISIBLE : View.GONE);
                            if (batchmates != null && batchmates.size() > 0) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyBatchmatesActivity.this);
                                // A new adapter is built over the returned list on each
                                // successful, non-empty load.
                                batchmatesAdapter = new BatchmatesAdapter(MyBatchmatesActivity.this, batchmates);
                                recyclerViewBatchmate.setLayoutManager(linearLayoutManager);
                                recyclerViewBatchmate.setAdapter(batchmatesAdapter);
                                return;
                            }
                            return;
                        }
                        showToast(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onFailure(Call<BatchmateModel> call, Throwable t) {
                        hideProgress();
                        // A failure message equal to "timeout", ignoring case, picks the time-out
                        // string; a null or any other message picks the generic one.
                        showToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                                ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }
                });

        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_batchmates);
        // Views must be bound before loadBatchmates runs, because its callbacks write to the bound
        // fields.
        ButterKnife.bind(this);
        setupToolbar();
        loadBatchmates();
    }
}
