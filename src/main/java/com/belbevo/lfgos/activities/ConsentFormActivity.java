/*
 * Lists the consent forms for the student whose profile id is kept in PreferenceService.
 * ConsentFormPresenter.updateConsent is asked for data in onCreate, on each onResume and on each
 * swipe refresh. The answer comes back either as a response in onCommonActionWithData or as a
 * status key in onCommonAction. A response refills the list that the adapter shows and the static
 * consentFormList. Both callbacks stop the refresh spinner and switch between the list and the
 * no-data text. Tapping an item opens ConsentFormDetailsActivity with that item as an extra.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.ConsentFormAdapter;
import com.belbevo.lfgos.domains.ConsentFormResponse;
import com.belbevo.lfgos.presenter.ConsentFormPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets presenter results through CommonListener and row taps through ItemClickListener.
 */
public class ConsentFormActivity extends BaseActivity implements Listeners.CommonListener, Listeners.ItemClickListener {

    private ConsentFormPresenter presenter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView ;
    @BindView(R.id.tv_noData) TextView tv_noData ;
    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh ;
    private ConsentFormAdapter adapter ;


    /**
     * Holds the stored int profile id as text, so 152 becomes "152". The same value is sent with
     * every updateConsent call.
     */
    private String studentProfileId = "" ;
    private String userRole ;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and is
     * never replaced.
     */
    private List<ConsentFormResponse.ConsentFormData> consentForms ;
    /**
     * Static, so other classes can read it. It gets a new list on each initRecyclerView and is
     * refilled from the response's second list.
     */
    public static List<ConsentFormResponse.ConsentFormData> consentFormList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_form);

        ButterKnife.bind(this);
        setupToolbar();
        initRecyclerView();
        loadConsentForms();
        // Set up after loadConsentForms so that the presenter exists when the first pull to
        // refresh fires.
        setupSwipeRefresh() ;
    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.updateConsent(ConsentFormActivity.this,studentProfileId);
            }
        });
    }

    private void loadConsentForms() {
        userRole = AppUtil.getCurrentUserType();
        studentProfileId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        presenter = new ConsentFormPresenter(this);
        presenter.setListener(this);
        presenter.updateConsent(this,studentProfileId);
    }

    private void initRecyclerView() {
        // Both lists must exist before loadConsentForms, because the presenter's callbacks clear
        // and fill them.
        consentFormList = new ArrayList<>() ;
        consentForms = new ArrayList<>() ;
        adapter = new ConsentFormAdapter(this,consentForms);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list is shown at first, until a callback decides between the list and the no-data
        // text.
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE) ;

    }


    @Override
    protected void setupToolbar() {
        // Returns without a toolbar in the layout. Otherwise it makes the toolbar the action bar
        // with its up arrow enabled.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCommonAction(Object key) {
        // Example: "NO_CONSENT_AVAILABLE" empties the list, "timeout" shows the time_out toast,
        // and any other key shows the generic error toast. A null key skips straight to the
        // visibility update.
        String type = (String) key;
        srl_swipeToRefresh.setRefreshing(false);
        if(type != null) {
            if(type.equalsIgnoreCase("NO_CONSENT_AVAILABLE")) {
                consentForms.clear();
                adapter.notifyDataSetChanged();
            } else {
                int messageText = type.equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred;
                showToast(getString(messageText)) ;
            }
        }

        // An empty list shows tv_noData and hides the RecyclerView. A non-empty list does the
        // opposite.
        tv_noData.setVisibility(consentForms!=null && consentForms.size()>0?View.GONE:View.VISIBLE) ;
        recyclerView.setVisibility(consentForms!=null && consentForms.size()>0? View.VISIBLE : View.GONE);

    }

    @Override
    public void onCommonActionWithData(Object dataObj, Object extra) {
        ConsentFormResponse consentList = (ConsentFormResponse) dataObj ;
        srl_swipeToRefresh.setRefreshing(false);

        if(consentList!=null){
            List<ConsentFormResponse.ConsentFormData> consentForms1 = consentList.getConsentForms() ;
            List<ConsentFormResponse.ConsentFormData> consentForms2 = consentList.getConsentFormList() ;
            // Both lists are cleared before they are refilled, so each response replaces the
            // earlier data rather than adding to it.
            consentFormList.clear();

            consentForms.clear();
            consentForms.addAll(consentForms1) ;
            consentFormList.addAll(consentForms2) ;
            adapter.notifyDataSetChanged();
        }

        tv_noData.setVisibility(consentForms!=null && consentForms.size()>0?View.GONE:View.VISIBLE) ;
        recyclerView.setVisibility(consentForms!=null && consentForms.size()>0? View.VISIBLE : View.GONE);

    }

    public ConsentFormPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including the first resume straight after onCreate and
        // each return from the details screen.
        presenter.updateConsent(this,studentProfileId);
    }

    @Override
    public void onItemClick(Object item, Object position) {
        ConsentFormResponse.ConsentFormData data = (ConsentFormResponse.ConsentFormData) item ;
        int position1 = (int) position ;

        Intent intent = new Intent(ConsentFormActivity.this, ConsentFormDetailsActivity.class);
        // putExtra accepts the item only because ConsentFormData is Serializable or Parcelable.
        intent.putExtra("DATA",data);
        startActivityForResult(intent,49374);
    }

    @Override
    public void onItemLongClick(Object item, Object position) {
    }
}
