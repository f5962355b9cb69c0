/*
 * Lists the answer options of one quiz question and letters them from A onward. An option
 * containing a MathML element is rendered in a MathJaxView; any other option is rendered as HTML
 * in a WebView. Selection is single-choice: tapping either answer area toggles that option, clears
 * all others, reports to the listener and redraws every row, unless setSelectable(false) has
 * frozen the choice. The selection lives in each OptionData's selected flag, so it survives row
 * recycling and is read back on every bind to choose green or black styling. Tapping the row's
 * outer layout opens a dialog showing the full option.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MathJaxView;

import java.util.HashMap;
import java.util.List;

public class QuizOptionsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuizDetailsModel.OptionData> optionList;
    /**
     * Called on every selection change while selection is enabled, so it must be set before the
     * first answer tap.
     */
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Starts true. When false, answer taps leave the selection unchanged, but the details dialog
     * still opens.
     */
    private boolean selectable = true;
    /**
     * Filled lazily by getAlphabet on first use.
     */
    private HashMap<Integer, String> alphabetLabels = new HashMap<>();

    public QuizOptionsAdapter(Context context, List<QuizDetailsModel.OptionData> optionList) {
        this.context = context;
        this.optionList = optionList;
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz_objective, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Unlike the quiz list, this uses the position argument directly, and the click lambdas
        // below capture it. The notifyDataSetChanged after each selection rebinds every row, so
        // the captured positions are refreshed.
        QuizDetailsModel.OptionData option = optionList.get(position);
        if (option != null) {
            String optionStr = option.getOption();
            boolean isSelected = option.isSelected();
            holder.tv_alphabet.setText(getAlphabet(position));

            if (optionStr != null && optionStr.length() > 0) {
                // The marker is a MathML opening tag. Options containing it go to MathJaxView, and
                // fl_answer is shown and hidden together with it.
                if (optionStr.contains("<math xmlns=")) {
                    holder.mjv_answer.setVisibility(View.VISIBLE);
                    holder.fl_answer.setVisibility(View.VISIBLE);
                    holder.wv_answer.setVisibility(View.GONE);
                    holder.mjv_answer.setText(optionStr);
                } else {
                    holder.mjv_answer.setVisibility(View.GONE);
                    holder.fl_answer.setVisibility(View.GONE);
                    holder.wv_answer.setVisibility(View.VISIBLE);
                    loadAnswerHtml(holder, optionStr);
                }
            } else {
                holder.mjv_answer.setVisibility(View.GONE);
                holder.fl_answer.setVisibility(View.GONE);
                holder.wv_answer.setVisibility(View.VISIBLE);
                // A null or empty option still loads an empty page, so a recycled WebView does not
                // keep showing the previous option.
                loadAnswerHtml(holder, "");
            }

            // Both branches set all three views, because the holder may still carry another row's
            // colours. Selected rows get the green edge and green letter and divider; the others
            // get black.
            if (isSelected) {
                holder.ll_webview.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_edge_green, null));
                holder.tv_alphabet.setTextColor(Color.parseColor("#32e311"));
                holder.view.setBackgroundColor(Color.parseColor("#32e311"));
            } else {
                holder.ll_webview.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_black_rounded_edge, null));
                holder.tv_alphabet.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                holder.view.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            }

            // Both answer views toggle selection through identical steps, while the outer rl_view
            // opens the details dialog.
            holder.tv_webView_answer.setOnClickListener(view -> onAnswerClick(option, position, view));
            holder.tv_mjv_answer.setOnClickListener(view -> onOptionClick(option, position, view));
            holder.rl_view.setOnClickListener(view -> onOptionDetailsClick(option, view));
        }
    }

    private void loadAnswerHtml(ViewHolder holder, String optionStr) {
        // Wraps the option in a page with a device-width viewport and a div that breaks long
        // words, so text wraps within the row instead of scrolling sideways. For example, the
        // option "x" ends up as <div ...>x</div> inside the body.
        String html = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'>" +
                "<body><div style='overflow-wrap: break-word !important; width:100% !important;'>" +
                optionStr + "</div></body></html>";

        // Passes the markup as a string rather than a URL, declared as text/html.
        holder.wv_answer.loadDataWithBaseURL(null, html, "text/html", null, null);
        holder.wv_answer.getSettings().setJavaScriptEnabled(true);
        holder.wv_answer.getSettings().setLoadWithOverviewMode(true);
        holder.wv_answer.getSettings().setUseWideViewPort(true);
        holder.wv_answer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link taps load inside this same WebView, and returning true tells WebView the
                // app has handled the navigation.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void onOptionClick(QuizDetailsModel.OptionData option, int position, View view) {
        // The steps run in order: toggle this option, clear the others, report, then redraw.
        if (selectable) {
            option.setSelected(!option.isSelected());
            deselectOthers(position);
            // The listener receives the negation of the new state. It gets true when this tap
            // cleared the option and false when it selected it, with no item argument.
            itemClickListener.onItemClick(!option.isSelected(), null);
            // A full refresh is used because any row may have lost its selection in
            // deselectOthers.
            notifyDataSetChanged();
        }
    }

    private void onOptionDetailsClick(QuizDetailsModel.OptionData option, View view) {
        String optionStr = option.getOption();

        // A null or empty option shows a toast instead of an empty dialog.
        if (optionStr != null && optionStr.length() > 0) {
            showDetailsDialog(optionStr);
        } else {
            AppUtil.showToastOnUiThread(context, "No option available.");
        }
    }

    private void showDetailsDialog(String optionStr) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog. Only tv_cancel and btn_close
        // dismiss it.
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity currentActivity = (Activity) context;
        // The context must be an Activity for this cast and for reading the window metrics.
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Dialog height: half the screen plus 300 pixels
        int height = displayMetrics.heightPixels / 2 + 300;
        // Worked example: an 800-pixel-tall screen gives 800 / 2 + 300 = 700 pixels, and a
        // 1920-pixel screen gives 1260.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
        );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View dialogView = inflater.inflate(R.layout.dialog_option_details, null);
        // Setting the content with these params gives the dialog full width and the computed
        // height.
        dialog.setContentView(dialogView, params);

        // The views are looked up on the dialog only after setContentView, since before it the
        // dialog has no content to search.
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        WebView wv_answer = dialog.findViewById(R.id.wv_answer);
        MathJaxView mjv_answer = dialog.findViewById(R.id.mjv_answer);
        NestedScrollView nsv_answer = dialog.findViewById(R.id.nsv_answer);
        Button btn_close = dialog.findViewById(R.id.btn_close);

        tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        AppUtil.setNarrowBoldFont(tv_heading, (Activity) context);
        tv_heading.setText("Option");

        // Same MathML test as the list rows. nsv_answer is shown and hidden together with the
        // MathJaxView.
        if (optionStr.contains("<math xmlns=")) {
            mjv_answer.setText(optionStr);
            mjv_answer.setVisibility(View.VISIBLE);
            nsv_answer.setVisibility(View.VISIBLE);
            wv_answer.setVisibility(View.GONE);
        } else {
            mjv_answer.setVisibility(View.GONE);
            nsv_answer.setVisibility(View.GONE);
            wv_answer.setVisibility(View.VISIBLE);

            // Same page wrapper as loadAnswerHtml. This copy also turns on zoom controls.
            String html = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'>" +
                    "<body><div style='overflow-wrap: break-word !important; width:100% !important;'>" +
                    optionStr + "</div></body></html>";

            wv_answer.loadDataWithBaseURL(null, html, "text/html", null, null);
            wv_answer.getSettings().setJavaScriptEnabled(true);
            wv_answer.getSettings().setLoadWithOverviewMode(true);
            wv_answer.getSettings().setUseWideViewPort(true);
            wv_answer.getSettings().setDisplayZoomControls(true);
            wv_answer.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }

        tv_cancel.setOnClickListener(view -> dismissDialogOnClick(dialog, view));
        btn_close.setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
    }

    /**
     * Both dismiss helpers do the same thing: one serves tv_cancel and the other btn_close.
     */
    private static void dismissDialogOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onAnswerClick(QuizDetailsModel.OptionData option, int position, View view) {
        if (selectable) {
            option.setSelected(!option.isSelected());
            deselectOthers(position);
            itemClickListener.onItemClick(!option.isSelected(), null);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every flag except the tapped one, so at most one option stays selected after any tap.
     */
    private void deselectOthers(int currentPosition) {
        for (int i = 0; i < optionList.size(); i++) {
            if (i != currentPosition) {
                optionList.get(i).setSelected(false);
            }
        }
    }

    private String getAlphabet(int position) {
        // Positions 0 to 10 map to A to K. Any higher position finds no key, and the lookup
        // returns null.
        if (alphabetLabels.size() == 0) {
            alphabetLabels.put(0, "A");
            alphabetLabels.put(1, "B");
            alphabetLabels.put(2, "C");
            alphabetLabels.put(3, "D");
            alphabetLabels.put(4, "E");
            alphabetLabels.put(5, "F");
            alphabetLabels.put(6, "G");
            alphabetLabels.put(7, "H");
            alphabetLabels.put(8, "I");
            alphabetLabels.put(9, "J");
            alphabetLabels.put(10, "K");
        }

        return alphabetLabels.get(position);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * False makes both answer views ignore taps. The flag is read at click time, so no rebind is
     * needed.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Holder for one option row, whose fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wv_answer)
        WebView wv_answer;
        @BindView(R.id.mjv_answer)
        MathJaxView mjv_answer;
        @BindView(R.id.tv_webView_answer)
        TextView tv_webView_answer;
        @BindView(R.id.tv_mjv_answer)
        TextView tv_mjv_answer;
        @BindView(R.id.tv_alphabet)
        TextView tv_alphabet;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_webview)
        LinearLayout ll_webview;
        @BindView(R.id.rl_view)
        RelativeLayout rl_view;
        @BindView(R.id.fl_answer)
        FrameLayout fl_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The WebView starts visible, and bindViewHolder then hides it for MathML options.
            wv_answer.setVisibility(View.VISIBLE);
        }
    }
}
