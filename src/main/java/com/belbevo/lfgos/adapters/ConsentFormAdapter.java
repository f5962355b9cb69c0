/*
 * Shows consent forms in a RecyclerView, one row per list entry with date, subject, class and an
 * optional icon, and reports row taps to the hosting context. The context from the constructor
 * must serve three roles: it is cast to Listeners.ItemClickListener, to ConsentFormActivity (whose
 * presenter maps image names to drawable ids), and to Activity for fonts in the view holder.
 * onCreateViewHolder and onBindViewHolder only forward to inflateViewHolder and bindView, which
 * fill each row from the shared list by adapter position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.ConsentFormActivity;
import com.belbevo.lfgos.domains.ConsentFormResponse;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class ConsentFormAdapter extends RecyclerView.Adapter {

    private List<ConsentFormResponse.ConsentFormData> consentForms;
    private Context context;
    private final Listeners.ItemClickListener itemClickListener;

    public ConsentFormAdapter(Context context, List<ConsentFormResponse.ConsentFormData> consentForms) {
        this.context = context;
        this.consentForms = consentForms;
        // The cast happens once here, so a context that does not implement the listener fails when
        // the adapter is built, not on the first tap.
        itemClickListener = (Listeners.ItemClickListener) context;
    }

    private void bindConsentData(final ViewHolder holder) {

        // The row is read by getAdapterPosition rather than by the bind index, and the list is
        // read directly, so changes to it must be followed by an adapter notification.
        ConsentFormResponse.ConsentFormData consentForm = consentForms.get(holder.getAdapterPosition());

        if (consentForm != null) {
            String date = consentForm.getDate();
            String subject = consentForm.getSubject();
            String className = consentForm.getClassName();
            String imageName = consentForm.getImageName();

            // Only the label is upper-cased; the value is shown as given. For example, a null or
            // empty date gives "DATE: " followed by the n_a string.
            String sDate = "Date: ".toUpperCase() + (TextUtils.isEmpty(date) ? holder.tv_date.getContext().getString(R.string.n_a) : date);
            holder.tv_date.setText(sDate);

            String sSubject = "Subject: ".toUpperCase() + (TextUtils.isEmpty(subject) ? holder.tv_subject.getContext().getString(R.string.n_a) : subject);
            holder.tv_subject.setText(sSubject);

            String sClass = "Class: ".toUpperCase() + (TextUtils.isEmpty(className) ? holder.tv_class.getContext().getString(R.string.n_a) : className);
            holder.tv_class.setText(sClass);

            // A resId of 0 means no drawable matched. The image is cleared before that check, so a
            // recycled row never keeps the previous form's icon.
            if (context != null) {
                int resId = ((ConsentFormActivity) context).getPresenter().getDrawableId(imageName);
                holder.iv_image.setImageDrawable(null);
                if (resId != 0) {
                    Drawable icon = ResourcesCompat.getDrawable(context.getResources(), resId, null);
                    holder.iv_image.setImageDrawable(icon);
                }
            }
        }

        // The listener is set even when the entry is null. It looks the item up again at click
        // time, so it reports the row's current position, not the one it had when bound.
        holder.fl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsentFormResponse.ConsentFormData consentForm = consentForms.get(holder.getAdapterPosition());
                assert itemClickListener != null;
                itemClickListener.onItemClick(consentForm, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return consentForms.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindView((ViewHolder) viewHolder, i);
    }

    /**
     * The index argument is ignored; binding relies on the holder's own adapter position.
     */
    public void bindView(@NonNull ViewHolder viewHolder, int i) {
        bindConsentData(viewHolder);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.adapter_consent_form, viewGroup, false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_info)
        RelativeLayout rl_info;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.tv_class)
        TextView tv_class;

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.fl_view)
        FrameLayout fl_view;

        ViewHolder(View itemView) {
            super(itemView);
            // The TextView fields stay null until bind runs, so fonts can only be set after it.
            ButterKnife.bind(this, itemView);

            // Fonts are applied once when the holder is created, so recycled rows keep them
            // without being set again on each bind.
            AppUtil.setNarrowRegularFontAlt(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_subject, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_class, (Activity) context);
        }
    }
}
