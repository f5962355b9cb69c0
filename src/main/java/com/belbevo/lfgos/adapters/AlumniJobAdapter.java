/*
 * Lists alumni job postings as rows and opens a detail dialog when a row's read-more area is
 * tapped. Creating a holder first replaces context with the parent's context, which the ViewHolder
 * constructor casts to an Activity for fonts. Binding shows a reformatted date, the title and the
 * company. It also installs a listener that builds a new Dialog from the job at the tapped
 * position. The dialog uses a full-screen theme depending on ServerData's info code and the stored
 * school code, and shows company, title, HTML description and full date with n_a fallbacks.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AlumniJobModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.List;

public class AlumniJobAdapter extends RecyclerView.Adapter<AlumniJobAdapter.ViewHolder> {

  private final List<AlumniJobModel.AlumniJobData> jobs;
  /**
   * Not final: createItemViewHolder overwrites it with the parent's context before each holder is
   * built.
   */
  private Context context;

  public AlumniJobAdapter(Context context, List<AlumniJobModel.AlumniJobData> jobs) {
    this.context = context;
    this.jobs = jobs;
  }

  @NonNull
  public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Must be set before new ViewHolder below, because its constructor casts context to Activity
    // for fonts.
    context = parent.getContext();
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alumni_job, parent, false);
    ButterKnife.bind(this, v);
    return new ViewHolder(v);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_date)
    TextView date;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.readMore)
    TextView readMore;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvCompanyNameText)
    TextView tvCompanyNameText;
    @BindView(R.id.rl_text)
    RelativeLayout rl_text;
    @BindView(R.id.llReadMore)
    LinearLayout llReadMore;
    @BindView(R.id.view)
    View view;

    ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);

      AppUtil.setNarrowBoldFont(date, (Activity) context);
      AppUtil.setNarrowRegularFontAlt(readMore, (Activity) context);
      AppUtil.setNarrowRegularFontAlt(tvTitle, (Activity) context);
      AppUtil.setNarrowRegularFontAlt(tvCompanyName, (Activity) context);
      AppUtil.setNarrowBoldFont(tvTitleText, (Activity) context);
      AppUtil.setNarrowBoldFont(tvCompanyNameText, (Activity) context);
    }
  }

  private void bindJob(final ViewHolder holder) {

    // The entry must be non-null, because its getters are called without a check.
    AlumniJobModel.AlumniJobData alumniJobData = jobs.get(holder.getAdapterPosition());

    String description = alumniJobData.getDescription();
    String companyName = alumniJobData.getCompanyName();
    String title = alumniJobData.getTitle();
    // String.valueOf turns a null date into the text "null" before reformatting.
    String jobDate = String.valueOf(alumniJobData.getJobDate());

    // The "yyyy-MM-dd" input is shown as a two-digit day, a line break, then the short month name.
    jobDate = AppUtil.reformatDate(jobDate, "yyyy-MM-dd", "dd\nMMM");

    holder.date.setText(jobDate);
    holder.tvTitle.setText(title);
    holder.tvCompanyName.setText(companyName);

    // Each bind sets a new listener; the job is looked up again at click time by the holder's
    // current position.
    holder.llReadMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        AlumniJobModel.AlumniJobData jobData = jobs.get(holder.getAdapterPosition());
        showReadMoreDialog(jobData, holder);
      }
    });


  }

  private void showReadMoreDialog(AlumniJobModel.AlumniJobData jobModelData, final ViewHolder holder) {
    final TextView
        tv_cancel, tv_heading, tv_company, tv_companyTxt, tv_descriptionTxt, tv_description, tvDate, tvDateTxt;
    // The school code comes from the stored preference "EnteredSchoolCode"; null keeps the default
    // dialog.
    String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

    assert context != null;
    // The default dialog is replaced by a full-screen theme either when the info code is 1 and the
    // school code equals "genesis" ignoring case, or whenever the code is 165.
    Dialog dialog = new Dialog(context);

    // Some servers and schools show the details full screen
    if (ServerData.getInfoCode() == 1) {
      if (schoolCode != null && schoolCode.equalsIgnoreCase("genesis")) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      }
    } else if (ServerData.getInfoCode() == 165) {

      dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    // The no-title feature must be requested before setContentView, since Android rejects it once
    // content is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    // The content fills the dialog's width and wraps its height.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    assert context != null;
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    assert inflater != null;
    // The layout is inflated without a root; its params come from lp in setContentView.
    View layout = inflater.inflate(R.layout.dialog_alumni_readmore, null);
    dialog.setContentView(layout, lp);

    // These lookups work only after setContentView, because the views live in the dialog's
    // content.
    tv_cancel = dialog.findViewById(R.id.tv_cancel);
    tv_heading = dialog.findViewById(R.id.tv_heading);
    tvDate = dialog.findViewById(R.id.tvDateText);
    tvDateTxt = dialog.findViewById(R.id.tvDateValue);
    tv_descriptionTxt = dialog.findViewById(R.id.tv_descriptionTxt);
    tv_description = dialog.findViewById(R.id.tv_description);
    tv_company = dialog.findViewById(R.id.tv_company);
    tv_companyTxt = dialog.findViewById(R.id.tv_companyTxt);

    // The cancel view uses the Font Awesome typeface, so its text is drawn as an icon.
    tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
    AppUtil.setNarrowBoldFont(tv_companyTxt, (Activity) context);
    AppUtil.setNarrowBoldFont(tv_heading, (Activity) context);
    AppUtil.setNarrowBoldFont(tv_descriptionTxt, (Activity) context);
    AppUtil.setNarrowBoldFont(tvDate, (Activity) context);
    AppUtil.setNarrowRegularFontAlt(tvDateTxt, (Activity) context);
    AppUtil.setNarrowRegularFontAlt(tv_description, (Activity) context);
    AppUtil.setNarrowRegularFontAlt(tv_company, (Activity) context);

    // A null job leaves the dialog's texts as they appear in the layout.
    if (jobModelData != null) {

      String title = jobModelData.getTitle();
      String description = jobModelData.getDescription();
      String date = jobModelData.getJobDate();
      String cName = jobModelData.getCompanyName();

      // Only null is replaced with n_a here; an empty string is shown as-is.
      cName = cName != null ? cName : context.getString(R.string.n_a);
      tv_company.setText(cName);
      title = title != null ? title : context.getString(R.string.n_a);
      tv_heading.setText(title);
      // The description is parsed as HTML, so markup in it is rendered rather than shown as text.
      tv_description.setText(description != null ? Html.fromHtml(description) : context.getString(R.string.n_a));
      // The dialog shows the full "dd MMM, yyyy" form, unlike the two-line day-and-month form in
      // the row.
      date = AppUtil.reformatDate(date, "yyyy-MM-dd", "dd MMM, yyyy");
      tvDateTxt.setText(date);

    }

    // A final copy is needed because dialog is reassigned above and the anonymous listener needs a
    // variable that is not reassigned.
    final Dialog readMoreDialog = dialog;
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        readMoreDialog.dismiss();
      }
    });

    dialog.show();

  }

  @Override
  public int getItemCount() {
    return jobs.size();
  }

  /**
   * Every position is its own view type, so holders are reused only for the same position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  /**
   * The id is just the index, so an item's id changes whenever items before it are added or
   * removed.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    bindItemViewHolder(holder, position);
  }

  public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
    bindJob(holder);
  }

  @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // createItemViewHolder ignores viewType, so all positions still inflate the same layout.
    return createItemViewHolder(parent, viewType);
  }

}
