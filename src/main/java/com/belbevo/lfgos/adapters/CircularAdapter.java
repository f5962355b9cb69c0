/*
 * Shows a searchable list of circulars, each row giving subject, day, month and year, an optional
 * description with a read-more link, and a download icon when attachments exist. onBindViewHolder
 * hands every row to bindItem, whose listeners open showReadMoreDialog or showAttachmentDialog;
 * the read-more dialog can itself open the attachment dialog. Rows hide the description for code
 * 165, or for code 1 when the stored school code is null or equals "genesis". The read-more dialog
 * goes full-screen with a WebView for code 165 or code 1 with "genesis", and shows plain text
 * otherwise. filter rebuilds the visible list from the master list that setCirculars fills.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder> {

    /**
     * Replaced by the parent's context in onCreateViewHolder and cast to Activity for fonts, so
     * the adapter must sit inside an Activity.
     */
    private Context context;
    /**
     * The caller's list, displayed as is; filter clears and refills this same list object, so the
     * caller sees every change too.
     */
    private List<Circular> visibleCirculars;
    /**
     * Master copy filled only by setCirculars; filter searches it, so until setCirculars runs,
     * even an empty query leaves nothing to show.
     */
    private List<Circular> allCirculars;
    /**
     * Scratch list recreated on each bind and refilled by showAttachmentDialog; the attachment
     * adapter in that dialog reads this very list object.
     */
    private List<AttachmentArray> attachments;

    public CircularAdapter(Context context, List<Circular> visibleCirculars) {
        this.context = context;
        this.visibleCirculars = visibleCirculars;
        allCirculars = new ArrayList<>();
    }

    /**
     * Fills one row from the circular at the holder's current adapter position and installs its
     * read-more and download click listeners.
     */
    private void bindItem(ViewHolder holder) {
        Circular circular = visibleCirculars.get(holder.getAdapterPosition());

        PreferenceService prefService = PreferenceService.getInstance();
        String enteredSchoolCode = prefService.getString("EnteredSchoolCode");

        attachments = new ArrayList<>();

        holder.subject.setText(circular.getName());

        // One parsed date is split into three texts: 7 March 2019 gives 07, Mar and 2019 under the
        // patterns dd, MMM and yyyy, the month in an English locale.
        Date circDate = AppUtil.parseDate(circular.getDate());
        holder.date.setText(AppUtil.formatDate(circDate, "dd"));
        holder.month.setText(AppUtil.formatDate(circDate, "MMM"));
        holder.year.setText(AppUtil.formatDate(circDate, "yyyy"));

        holder.download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));


        String description = circular.getDescription();
        // Hidden by default, and only the branches below make it visible again, so a recycled row
        // does not keep a previous description showing in the hidden cases.
        holder.tv_description.setVisibility(View.GONE);

        // Code 1 shows the description only for a non-null school code other than "genesis". Any
        // code other than 1 and 165 shows it in the branch below, and 165 leaves it hidden.
        if (ServerData.getInfoCode() == 1) {
            if (enteredSchoolCode != null && !enteredSchoolCode.equalsIgnoreCase("genesis")) {

                // Method to show description text with read more and read less
                if (description == null || description.isEmpty()) {
                    holder.readMore.setVisibility(View.GONE);
                    holder.tv_description.setText(R.string.n_a);
                } else {
                    holder.readMore.setVisibility(View.VISIBLE);
                    holder.tv_description.setText(Html.fromHtml(circular.getDescription()));
                    // The line count is known only after layout, so the check is posted to run
                    // once the text view has been measured.
                    holder.tv_description.post(new Runnable() {
                        @Override
                        public void run() {
                            //Past the maximum number of lines we want to display.
                            if (holder.tv_description.getLineCount() < 3) {
                                // Fewer than 3 lines hides the read-more link: 2 lines hide it,
                                // while 3 or more show it.
                                holder.llReadMore.setVisibility(View.GONE);
                            } else {
                                holder.llReadMore.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                holder.tv_description.setVisibility(View.VISIBLE);
            }
        } else if (ServerData.getInfoCode() != 165) {

            // Method to show description text with read more and read less
            if (description != null && !description.isEmpty()){
                holder.readMore.setVisibility(View.VISIBLE);
                holder.tv_description.setText(Html.fromHtml(circular.getDescription()));
                holder.tv_description.post(new Runnable() {
                    @Override public void run() {
                        //Past the maximum number of lines we want to display.
                        if (holder.tv_description.getLineCount() < 3) {
                            holder.llReadMore.setVisibility(View.GONE);
                        } else {
                            holder.llReadMore.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                holder.readMore.setVisibility(View.GONE);
                holder.tv_description.setText(R.string.n_a);
            }

            holder.tv_description.setVisibility(View.VISIBLE);
        }

        // Attachments decide both the download icon and the row's accent color: the absent color
        // when there are attachments, the leave color when there are none.
        if (circular.getAttachmentArray() != null && circular.getAttachmentArray().size() > 0) {
            holder.download.setVisibility(View.VISIBLE);
            holder.textColor = ContextCompat.getColor(context, R.color.absent);

        } else {
            holder.download.setVisibility(View.GONE);
            holder.textColor = ContextCompat.getColor(context, R.color.leave);
        }

        holder.readMore.setTextColor(holder.textColor);
        // mutate gives this row its own drawable state, so recoloring one row's circle does not
        // recolor other rows built from the same drawable resource.
        GradientDrawable gradientDrawableTextView = (GradientDrawable)
                ((LayerDrawable) holder.circle.getDrawable().mutate())
                .findDrawableByLayerId(R.id.gradientDrawable);
        // The stroke is 10 pixels wide, drawn in the accent color chosen above.
        gradientDrawableTextView.setStroke(10, holder.textColor);

        // Method to implement read more click listener
        holder.llReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row being removed or not yet laid out has no position, so the click is ignored
                // rather than reading a wrong index.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Circular circular = visibleCirculars.get(holder.getAdapterPosition());
                showReadMoreDialog(circular, holder);
            }
        });

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the circular captured at bind time, not the one at the row's current
                // position.
                if (circular.getAttachmentArray().size() > 0){
                    showAttachmentDialog(holder);
                }
            }
        });
    }

    /**
     * Builds and shows a dialog with the circular's name as heading, its description as WebView
     * HTML or as formatted text, and a download button that opens the attachment dialog.
     */
    private void showReadMoreDialog(Circular circular, ViewHolder holder) {
        Dialog readMoreDialog;
        PreferenceService prefService = PreferenceService.getInstance();
        String enteredSchoolCode = prefService.getString("EnteredSchoolCode");

        assert context != null;
        // A plain dialog by default, swapped for a full-screen no-title theme in the same cases
        // that use the WebView below.
        readMoreDialog = new Dialog(context);


        if (ServerData.getInfoCode() == 1) {
            if (enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("genesis")) {
                readMoreDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            }
        } else if (ServerData.getInfoCode() == 165) {
            readMoreDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        // Window features must be requested before setContentView, which is called a few lines
        // later.
        readMoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        readMoreDialog.setCancelable(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        assert context != null;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        // Inflated without a parent, so the layout params passed to setContentView set its width
        // to match the window and its height to wrap.
        final View readMoreDialogLayout = layoutInflater.inflate(R.layout.dialog_circular_readmore, null);
        readMoreDialog.setContentView(readMoreDialogLayout, layoutParams);
        TextView tv_cancel = (TextView) readMoreDialog.findViewById(R.id.tv_cancel);
        TextView tv_heading = (TextView) readMoreDialog.findViewById(R.id.tv_heading);
        TextView tv_download = (TextView) readMoreDialog.findViewById(R.id.tv_download);
        WebView webViewDescription = (WebView) readMoreDialog.findViewById(R.id.description);
        TextView tv_description = (TextView) readMoreDialog.findViewById(R.id.tv_description);

        tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        // Casts the context to Activity, so the adapter must have been given an Activity context.
        AppUtil.setNarrowBoldFont(tv_heading, (Activity) context);

        if (ServerData.getInfoCode() == 1) {
            if (enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("genesis")) {
                webViewDescription.setVisibility(View.VISIBLE);
                tv_description.setVisibility(View.GONE);
            } else {
                webViewDescription.setVisibility(View.GONE);
                tv_description.setVisibility(View.VISIBLE);
            }
        } else if (ServerData.getInfoCode() == 165) {
            webViewDescription.setVisibility(View.VISIBLE);
            tv_description.setVisibility(View.GONE);
        } else {
            webViewDescription.setVisibility(View.GONE);
            tv_description.setVisibility(View.VISIBLE);
            // Only this branch makes the text view scroll on its own.
            tv_description.setMovementMethod(new ScrollingMovementMethod());
        }

        if (circular != null) {
            String name = circular.getName();
            String description = circular.getDescription();

            tv_heading.setText(name);

            if (ServerData.getInfoCode() == 1) {
                if (enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("genesis")) {
                    webViewDescription.getSettings().setLoadWithOverviewMode(true);
                    webViewDescription.getSettings().setUseWideViewPort(true);
                    webViewDescription.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    webViewDescription.setScrollbarFadingEnabled(false);
                    webViewDescription.getSettings().setBuiltInZoomControls(true);
                    webViewDescription.getSettings().setSupportZoom(true);
                    webViewDescription.getSettings().setDefaultTextEncodingName("utf-8");
                    webViewDescription.getSettings().setJavaScriptEnabled(true);

                    // With a null base URL, the description string is rendered as an HTML page
                    // with JavaScript enabled and zoom controls.
                    webViewDescription.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
                } else {
                    tv_description.setText(Html.fromHtml(description));
                }
            } else if (ServerData.getInfoCode() == 165) {
                webViewDescription.getSettings().setLoadWithOverviewMode(true);
                webViewDescription.getSettings().setUseWideViewPort(true);
                webViewDescription.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                webViewDescription.setScrollbarFadingEnabled(false);
                webViewDescription.getSettings().setBuiltInZoomControls(true);
                webViewDescription.getSettings().setSupportZoom(true);
                webViewDescription.getSettings().setDefaultTextEncodingName("utf-8");
                webViewDescription.getSettings().setJavaScriptEnabled(true);

                webViewDescription.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
            } else {
                // Every other code converts the HTML to styled text in the plain text view.
                tv_description.setText(Html.fromHtml(description));
            }

            
            if((circular.getAttachmentArray() != null && circular.getAttachmentArray().size() > 0)) {
                tv_download.setVisibility(View.VISIBLE);
            } else {
                tv_download.setVisibility(View.GONE);
            }
        }

        LayerDrawable layerDrawableTextView = (LayerDrawable) tv_download.getBackground();
        // Recolors the fill layer of the download button's background to the primary color
        // supplied by AppUtil.
        GradientDrawable layerFill = (GradientDrawable) layerDrawableTextView.findDrawableByLayerId(R.id.gradientDrawble);
        layerFill.setColor(AppUtil.getPrimaryColor(context));

        // readMoreDialog is reassigned above, so it is not effectively final; this copy lets the
        // cancel listener capture it.
        final Dialog dialogToDismiss = readMoreDialog;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogToDismiss.dismiss();
            }
        });

        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assert circular != null;
                // With no attachments the click does nothing; the button is hidden when the list
                // is null or empty.
                if (circular.getAttachmentArray().size() > 0) {
                    showAttachmentDialog(holder);
                }
            }
        });

        readMoreDialog.show();
    }

    /**
     * Shows a non-cancelable dialog listing the attachments of the circular at the holder's
     * current position; only its back text closes it.
     */
    private void showAttachmentDialog(ViewHolder holder) {
        // Attachment list layout
        View viewAttachment = LayoutInflater.from(context).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final Dialog attachmentDialog = new Dialog(context);
        attachmentDialog.setContentView(viewAttachment, layoutParams);

        TextView tvBack = (TextView) viewAttachment.findViewById(R.id.tvBack);
        TextView tvTitle = (TextView) viewAttachment.findViewById(R.id.tvTitle);

        // set title and back button visibility text
        tvTitle.setText(context.getString(R.string.attachment));
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        // The position is read at click time; a row without one returns before the dialog is
        // shown.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        Circular circular = visibleCirculars.get(position);

        // Refills the adapter-wide scratch list with this circular's attachments; the new
        // attachment adapter reads that same list.
        attachments.clear();
        attachments.addAll(circular.getAttachmentArray());

        RecyclerView recyclerView = (RecyclerView) viewAttachment.findViewById(R.id.recyclerView);
        if (circular.getAttachmentArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CircularAttachmentAdapter attachmentAdapter = new CircularAttachmentAdapter(context, attachments);
        recyclerView.setAdapter(attachmentAdapter);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachmentDialog.dismiss();
            }
        });

        // Back presses and outside taps do not close the dialog; only the back text's listener
        // does.
        attachmentDialog.setCancelable(false);
        attachmentDialog.show();
    }

    /**
     * Returning the position gives every row its own view type, so the RecyclerView pool never
     * hands one row's holder to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return visibleCirculars.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever filtering moves it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must happen before the holder is constructed, since the ViewHolder constructor
        // casts this context to Activity for its fonts.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_circular, parent, false);
        ButterKnife.bind(this, view);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.bindItem(holder);
    }

    /**
     * Lower-cases the query and keeps circulars whose name or non-null description contains it; an
     * empty query restores all of them. For example, "EXAM" becomes "exam" and matches the name
     * "Mid-term Exam".
     */
    public void filter(String s) {
        String charText = s.toLowerCase(Locale.getDefault());
        visibleCirculars.clear();
        if (charText.length() == 0) {
            visibleCirculars.addAll(allCirculars);
        } else {
            for (Circular circular : allCirculars) {
                if (circular.getName().toLowerCase(Locale.getDefault()).contains(charText) ||
                        (circular.getDescription() != null
                                && circular.getDescription().toLowerCase(Locale.getDefault()).contains(charText))) {

                    visibleCirculars.add(circular);
                }
            }
        }
        // Redraws the whole list, since any number of rows can change.
        notifyDataSetChanged();
    }

    /**
     * Copies the given circulars into the master list without touching the visible list or
     * notifying, so nothing new appears until filter runs or the caller updates the visible list.
     */
    public void setCirculars(List<Circular> circulars) {
        allCirculars.clear();
        allCirculars.addAll(circulars);
    }

    /**
     * Row views bound by id, plus the accent color that bindItem chooses for the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle)
        ImageView circle;

        @BindView(R.id.tv_date)
        TextView date;

        @BindView(R.id.month)
        TextView month;

        @BindView(R.id.year)
        TextView year;

        @BindView(R.id.download)
        TextView download;

        @BindView(R.id.subject)
        TextView subject;

        @BindView(R.id.tv_description)
        TextView tv_description;

        @BindView(R.id.readMore)
        TextView readMore;

        @BindView(R.id.view)
        View view;

        @BindView(R.id.llReadMore)
        LinearLayout llReadMore;

        @BindView(R.id.rl_text)
        RelativeLayout rl_text;

        /**
         * Set in bindItem from the attachment check and applied to both the read-more text and the
         * circle stroke.
         */
        private int textColor;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.setNarrowBoldFont(date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(month, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(year, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(readMore, (Activity) context);
            AppUtil.setNarrowBoldFont(subject, (Activity) context);
        }
    }
}
