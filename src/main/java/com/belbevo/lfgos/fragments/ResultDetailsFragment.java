/*
 * Shows one result's report name as an underlined link and lets the user open its report file from
 * the server. newInstance stores the result as a parcelable argument and onCreate reads it back.
 * onCreateView then binds the view, sets the font and fills in the title. Tapping the title asks
 * for confirmation, then hands the built URL to an app that can view it.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Result;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;

public class ResultDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_resultName) TextView tv_resultName;

    /**
     * Null when the fragment was created without the SELECTED_RESULT argument; showResultName then
     * leaves the text view as the layout set it.
     */
    private Result.ResultData result;
    /**
     * Set in onAttach. It is used to build the dialog and its message and to start the view
     * intent.
     */
    private Context context;


    public static ResultDetailsFragment newInstance(Result.ResultData resultData){
        ResultDetailsFragment fragment = new ResultDetailsFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate checks. Arguments survive fragment recreation,
        // unlike a field set directly.
        args.putParcelable("SELECTED_RESULT", resultData);

        fragment.setArguments(args);
        return fragment;
    }

    private void openResultFile(final String path){

        // Builds the full server URL once, before the dialog, so the URL that is logged is the
        // same one later opened.
        final String url = AppUtil.buildServerUrl(path);

        LogUtils.logInfo("", ">>>>>  Path (Result): "+url);

        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {

                Uri uri = Uri.parse(url);

                if(uri != null){
                    // ACTION_VIEW leaves it to the system to pick an app that can show the URL,
                    // such as a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    dialog.cancel();
                }
                else
                    showToast(getString(R.string.no_data_download));
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        },context.getString(R.string.download_alert_message),true);

    }

    private void showResultName(){
        if(result != null){
            String resultName = result.getReportName();
            final String report = result.getReport();
            // Example: with a name of Q1, the title is the view_result string, a space, then Q1,
            // underlined from index 0 to its full length.
            String resultTitle = getString(R.string.view_result) + " " +resultName;
            SpannableString content = new SpannableString(resultTitle);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            // A null or empty name shows the n_a string without the underline, yet the click
            // listener below is still attached.
            tv_resultName.setText(resultName == null || TextUtils.isEmpty(resultName) ? getString(R.string.n_a) : content );
            tv_resultName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report path was captured as final when the title was set. A null or
                    // empty path shows a toast instead of the dialog.
                    if(report != null && ! TextUtils.isEmpty(report))
                        openResultFile(report);
                    else
                        showToast(getString(R.string.no_data_download));
                }
            });
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_result_view, container, false);
        ButterKnife.bind(this,view);
        applyTypeface();

        // Runs after binding, so tv_resultName is set; result was already read in onCreate, which
        // comes before onCreateView.
        showResultName();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if( getArguments() != null && getArguments().containsKey("SELECTED_RESULT")){
            result = getArguments().getParcelable("SELECTED_RESULT");
        }
    }

    public void applyTypeface() {
        AppUtil.setNarrowRegularFont(tv_resultName,getActivity());
    }
}
