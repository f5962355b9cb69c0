/*
 * Shows an imprest account statement for the student profile id kept in preferences. onCreate
 * binds views, builds the column headers and footer seed in initTables, sets the title and calls
 * fetchData. fetchData requests the statement, saves it locally with "DELETE_ALL" and reloads it
 * from the database 300 ms later. The loaded model reaches onDataLoaded, which copies rows and
 * totals into the shared lists through bindModel and then has renderTables draw them. The table is
 * split in two: tlColumnsStatus holds the first column (dates and the "Total" label) and
 * tlRowDepartment holds the other columns, with rows paired by position.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.ImprestAccountModel;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImprestAccountActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tlColumnsStatus)
    TableLayout tlColumnsStatus;
    @BindView(R.id.tlRowDepartment)
    LinearLayout tlRowDepartment;
    @BindView(R.id.sv_table)
    NestedScrollView sv_table;
    @BindView(R.id.llTables)
    LinearLayout llTables;

    /**
     * Pixel sizes passed straight to TableRow.LayoutParams. Header rows are 150 high, and data and
     * footer rows use cellHeight. Because the left and right parts use the same heights, their
     * rows line up.
     */
    private int headerRowHeight = 150;
    private int cellWidth = 300;
    private int cellHeight = 300;
    /**
     * Six headers: index 0 goes to the left table and indices 1 to 5 to the right part, so every
     * data row must also produce one left cell and five right cells.
     */
    private List<String> columnHeaders;
    /**
     * Seeded in initTables with "Total" and two blanks; bindModel then appends three totals.
     */
    private List<String> footerValues;
    /**
     * Created in initTables and filled only by bindModel; renderTables reads it without a null
     * check.
     */
    private List<ImprestAccountModel.ImprestAccountData> accountItems;

    private String balanceTotal = "";
    private String receiptTotal = "";
    private String withdrawalTotal = "";


    /**
     * Leading items are added before the regular items, so they appear at the top of the table. A
     * null or empty list from the model is skipped.
     */
    private void bindModel(ImprestAccountModel imprestAccountModel) {
        List<ImprestAccountModel.ImprestAccountData> items = imprestAccountModel.getItems();
        List<ImprestAccountModel.ImprestAccountData> datas = imprestAccountModel.getLeadingItems();

        balanceTotal = imprestAccountModel.getBalanceTotal();
        receiptTotal = imprestAccountModel.getReceiptTotal();
        withdrawalTotal = imprestAccountModel.getWithdrawalTotal();

        if (datas != null && datas.size() > 0)
            accountItems.addAll(datas);

        if (items != null && items.size() > 0)
            accountItems.addAll(items);

        // Worked footer example: after initTables the footer is ["Total", "", ""]; after these
        // three appends it is ["Total", "", "", withdrawal, receipt, balance]. renderTables puts
        // index 0 on the left and indices 1 to 5 on the right, so the three totals land under
        // headers 3 to 5 (WithDrawal, Receipt, Balance).
        footerValues.add(withdrawalTotal);
        footerValues.add(receiptTotal);
        footerValues.add(balanceTotal);

    }


    /**
     * Uses the intent extra whose key is the string resource R.string.screen as the toolbar title.
     * When the extra is absent or empty, or getSupportActionBar returns null, the existing title
     * is kept.
     */
    private void setScreenTitle() {
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && (screenName != null && !TextUtils.isEmpty(screenName)))
            getSupportActionBar().setTitle(screenName);
    }

    // Used for initiation only
    private void initTables() {
        // Must exist before any load result arrives, since bindModel appends to these lists.
        accountItems = new ArrayList<>();

        columnHeaders = new ArrayList<>();
        columnHeaders.add("Date");
        columnHeaders.add("Particulars");
        columnHeaders.add("Narration");
        columnHeaders.add("WithDrawal");
        columnHeaders.add("Receipt");
        columnHeaders.add("Balance");

        //Initialise with totals
        footerValues = new ArrayList<>();
        footerValues.add("Total");
        footerValues.add("");
        footerValues.add("");

        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    @Override
    public void onDataLoaded(List<?> list, Object object) {

        // Reacts only to loads keyed by the ImprestAccountModel class, and uses only the first
        // element. An empty list skips bindModel but still renders the headers and footer, and
        // then shows the no-data message.
        if (object == ImprestAccountModel.class ) {
                if (list.size() > 0)
                    bindModel((ImprestAccountModel) list.get(0));

            renderTables();

            // With rows present, the message is hidden and the tables are shown. With none, the
            // message reads no_data_available and llTables is hidden.
            tv_noData.setVisibility(accountItems != null && accountItems.size() > 0 ? View.GONE : View.VISIBLE);
            tv_noData.setText(accountItems != null && accountItems.size() > 0 ? "" : getString(R.string.no_data_available));

            llTables.setVisibility(accountItems == null || accountItems.size() <= 0 ? View.GONE : View.VISIBLE);

        }
    }


    /**
     * Rebuilds both halves from columnHeaders, accountItems and footerValues. Each label is
     * wrapped in its own TableRow, which is then added to the outer row of the left or right part,
     * and every cell is fixed at cellWidth wide.
     */
    void renderTables() {

        int colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int colorGrey = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int colorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int colorBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);

        // Clearing first keeps a repeated render from stacking a second copy of the headers, rows
        // and footer.
        tlRowDepartment.removeAllViews();
        tlColumnsStatus.removeAllViews();


        // Header: the first column goes to the fixed left table, the others to the scrolling part
        TableRow headerLeft = new TableRow(getApplicationContext());
        TableRow tbrowHeader = new TableRow(getApplicationContext());

        // Margins of 3, 2, 2, 2 px leave a gap around every cell; each cell gets its own
        // LayoutParams instance.
        TableRow.LayoutParams params = new TableRow.LayoutParams(cellWidth, headerRowHeight);
        params.setMargins(3, 2, 2, 2);

        TableRow tbrowFirst_d = new TableRow(getApplicationContext());
        TextView tv = AppUtil.createLabelView(this, columnHeaders.get(0), colorGrey, colorWhite);
        tbrowFirst_d.addView(tv, params);
        headerLeft.addView(tbrowFirst_d);

        tlColumnsStatus.addView(headerLeft, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // The remaining five headers go side by side in one outer row of the right part.
        for (int i = 1; i < columnHeaders.size(); i++) {
            String sw = columnHeaders.get(i);
            params = new TableRow.LayoutParams(cellWidth, headerRowHeight);
            params.setMargins(3, 2, 2, 2);
            TableRow tbrowTop_d = new TableRow(getApplicationContext());
            tv = AppUtil.createLabelView(this, sw, colorGrey, colorWhite);
            tbrowTop_d.addView(tv, params);
            tbrowHeader.addView(tbrowTop_d);
        }


        tlRowDepartment.addView(tbrowHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        // For each account item, one date cell goes left and five cells go right, in the order
        // particulars, narration, account, credit, debit. These match headers 1 to 5 by position.
        if (accountItems.size() > 0) {

            for (int i = 0; i < accountItems.size(); i++) {
                String date = accountItems.get(i).getDate();
                String narration = accountItems.get(i).getNarration();
                String particulars = accountItems.get(i).getParticulars();
                String account = accountItems.get(i).getAccount();
                String credit = accountItems.get(i).getCredit();
                String debit = accountItems.get(i).getDebit();

                // The left and right rows for item i are appended together, so row i+1 of each
                // part (after its header) belongs to item i.
                TableRow headerLeftX = new TableRow(getApplicationContext());
                TableRow tbrowHeaderX = new TableRow(getApplicationContext());

                TableRow.LayoutParams params1 = new TableRow.LayoutParams(cellWidth, cellHeight);
                params1.setMargins(3, 2, 2, 2);

                TableRow tbrowFirst_d1 = new TableRow(getApplicationContext());
                // Date, particulars and narration are passed on as they are; only account, credit
                // and debit are replaced by an empty string when null.
                TextView tv1 = AppUtil.createLabelView(this, date, colorGrey, colorWhite);
                tbrowFirst_d1.addView(tv1, params1);
                headerLeftX.addView(tbrowFirst_d1);

                tlColumnsStatus.addView(headerLeftX, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                TableRow tbrowTop_d1 = new TableRow(getApplicationContext());

                TableRow.LayoutParams params2 = new TableRow.LayoutParams(cellWidth, cellHeight);
                params2.setMargins(3, 2, 2, 2);

                // These three cells pass the two colours in the reverse order from the header,
                // date and amount cells.
                TextView tv2 = AppUtil.createLabelView(this, particulars, colorWhite, colorGrey);
                tbrowTop_d1.addView(tv2, params2);
                tbrowHeaderX.addView(tbrowTop_d1);

                TableRow tbrowTop_d0 = new TableRow(getApplicationContext());

                TableRow.LayoutParams params0= new TableRow.LayoutParams(cellWidth, cellHeight);
                params0.setMargins(3, 2, 2, 2);

                TextView tv0 = AppUtil.createLabelView(this, narration, colorWhite, colorGrey);
                tbrowTop_d0.addView(tv0, params0);
                tbrowHeaderX.addView(tbrowTop_d0);

                TableRow tbrowTop_d = new TableRow(getApplicationContext());

                TableRow.LayoutParams paramsN= new TableRow.LayoutParams(cellWidth, cellHeight);
                paramsN.setMargins(3, 2, 2, 2);
                account = (account == null) ? "" : account;
                TextView tvC = AppUtil.createLabelView(this, account, colorWhite, colorGrey);
                tbrowTop_d.addView(tvC, paramsN);
                tbrowHeaderX.addView(tbrowTop_d);

                TableRow tbrowTop_d3 = new TableRow(getApplicationContext());

                TableRow.LayoutParams params3 = new TableRow.LayoutParams(cellWidth, cellHeight);
                params3.setMargins(3, 2, 2, 2);
                credit = (credit == null) ? "" : credit;
                TextView tv3 = AppUtil.createLabelView(this, credit, colorGrey, colorWhite);
                tbrowTop_d3.addView(tv3, params3);
                tbrowHeaderX.addView(tbrowTop_d3);

                TableRow tbrowTop_d4 = new TableRow(getApplicationContext());

                TableRow.LayoutParams params4 = new TableRow.LayoutParams(cellWidth, cellHeight);
                params4.setMargins(3, 2, 2, 2);
                debit = (debit == null) ? "" : debit;
                TextView tv4 = AppUtil.createLabelView(this, debit, colorGrey, colorWhite);
                tbrowTop_d4.addView(tv4, params4);
                tbrowHeaderX.addView(tbrowTop_d4);

                tlRowDepartment.addView(tbrowHeaderX, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            }
        }



        // Footer row: index 0 of footerValues ("Total") goes left and indices 1 to 5 go right.
        // footerValues therefore needs six entries to fill the five right columns.
        TableRow columnLeft0 = new TableRow(getApplicationContext());
        TableRow tbrowColumn0 = new TableRow(getApplicationContext());

        TableRow.LayoutParams paramsC = new TableRow.LayoutParams(cellWidth, cellHeight);
        paramsC.setMargins(3, 2, 2, 2);
        TextView tvC = AppUtil.createLabelView(this, footerValues.get(0), colorWhite, colorGrey);
        tbrowColumn0.addView(tvC, paramsC);
        columnLeft0.addView(tbrowColumn0);

        tlColumnsStatus.addView(columnLeft0, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow tbrowTotal = new TableRow(getApplicationContext());
        // Each total is wrapped in its own TableRow inside tbrowTotal, the same way as the data
        // cells.
        for (int j = 1; j < footerValues.size(); j++) {

            TableRow columnLeft = new TableRow(getApplicationContext());
            TableRow.LayoutParams paramsH = new TableRow.LayoutParams(cellWidth, cellHeight);
            paramsH.setMargins(3, 2, 2, 2);
            TextView tv2 = AppUtil.createLabelView(this, footerValues.get(j), colorGrey, colorWhite);
            columnLeft.addView(tv2, paramsH);
            tbrowTotal.addView(columnLeft);

        }

        tlRowDepartment.addView(tbrowTotal, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Resets the display to a blank message with hidden tables, then requests the statement. A
     * failed connection check only shows a toast.
     */
    public void fetchData() {
        if (isConnectionGood()) {
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText("");
            llTables.setVisibility(View.GONE);

            // The profile id is read from preferences under "StudentProfileId"; a value of zero or
            // below stops the request with an error toast.
            int profileId = PreferenceService.getInstance().getInt("StudentProfileId");

            if (profileId > 0) {
                showProgressWithMessage(this, getString(R.string.getData));


                // On failure, the error text goes into tv_noData and the tables stay hidden; a
                // response with a null body is handled the same way.
                OtherService.getOtherApi().getImprestAccountDetails(profileId).enqueue(new Callback<ImprestAccountModel>() {
                    @Override
                    public void onFailure(@NonNull Call<ImprestAccountModel> call, @NonNull Throwable error) {
                        showToast(getString(R.string.an_error_occurred));
                        hideProgress();
                        handleError(error, ImprestAccountActivity.this);

                        tv_noData.setVisibility(View.VISIBLE);
                        tv_noData.setText(getString(R.string.an_error_occurred));
                        llTables.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(@NonNull Call<ImprestAccountModel> call, @NonNull Response<ImprestAccountModel> response) {
                        hideProgress();


                        ImprestAccountModel imprestAccountModel = response.body();
                        if (imprestAccountModel != null) {
                            //Save to db
                            DatabaseOperations.saveObject(imprestAccountModel, "DELETE_ALL");

                            // The read-back runs 300 ms after the save, on the main thread. Its
                            // result arrives in onDataLoaded with ImprestAccountModel as the key
                            // object, and the table is drawn there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(ImprestAccountActivity.this, Integer.valueOf(R.string.getImprestAccountData), "");
                                }
                            }, 300);

                        } else {
                            showToast(getString(R.string.an_error_occurred));
                            tv_noData.setVisibility(View.VISIBLE);
                            tv_noData.setText(getString(R.string.an_error_occurred));
                            llTables.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                showToast(getString(R.string.an_error_occurred));
            }
        } else
            showToast(getString(R.string.slow_internet_or_no_internet_alert));

    }

    /**
     * ButterKnife.bind must run before initTables, which styles tv_noData. initTables must run
     * before fetchData so that the lists exist when results arrive.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imprest_account);

        //binding
        ButterKnife.bind(this);
        setupToolbar();
        initTables();

        setScreenTitle();

        fetchData();


    }

}
