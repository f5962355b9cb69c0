/*
 * Lists birthdays in a RecyclerView. Each row shows a name, a class-section label and a student
 * photo loaded through Glide, with fallbacks when fields are missing. The context field starts as
 * the constructor argument but is replaced by the parent's context each time a holder is inflated;
 * binding casts it to Activity for fonts, so it must be an Activity. onCreateViewHolder and
 * onBindViewHolder forward to inflateViewHolder and bindBirthday.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.Birthday;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class CustomBirthdayDetailsAdapter extends RecyclerView.Adapter {
    private ArrayList<Birthday> birthdays;

    private Context context;

    public CustomBirthdayDetailsAdapter(Context context, ArrayList<Birthday> birthdays) {
        this.birthdays = birthdays;
        this.context = context;
    }

    public void bindBirthday(@NonNull final ViewHolder holder, int i) {
        // The entry is read by adapter position. A null entry skips every step below, leaving the
        // recycled row's previous contents in place.
        Birthday birthday = birthdays.get(holder.getAdapterPosition());
        if (birthday != null) {

            String name = birthday.getName();
            String className = birthday.getClassName();
            String sectionName = birthday.getSectionName();
            String studentImage = birthday.getStudentImage();
            String universalFilePath = birthday.getUniversalFilePath();

            // The label joins class and section with a dash, so className "5" with sectionName "A"
            // gives "5-A". It is shown only when className is non-empty.
            String classVal = className + "-" + sectionName;

            if (name != null && !name.isEmpty()) {
                holder.tv_nameValue.setText(name);
            } else {
                holder.tv_nameValue.setText(R.string.n_a);
            }

            // An empty className hides the whole class row. The text is still set to n_a so the
            // hidden view holds no stale value.
            if (className != null && !className.isEmpty()) {
                holder.tv_classFieldBday.setText(classVal);
                holder.ll_classLayout.setVisibility(View.VISIBLE);
            } else {
                holder.tv_classFieldBday.setText(R.string.n_a);
                holder.ll_classLayout.setVisibility(View.GONE);
            }

            // Image sources are tried in order: studentImage first, then universalFilePath. The
            // static blank_user drawable is used only when both are null, and it also shows as the
            // placeholder while a Glide load is in progress.
            if (studentImage != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(studentImage)
                        .into(holder.iv_imgVw);
            } else if (universalFilePath == null) {
                holder.iv_imgVw.setImageResource(R.drawable.blank_user);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(universalFilePath)
                        .into(holder.iv_imgVw);
            }

            // Fonts are reapplied on every bind here, unlike holders that set them once at
            // creation.
            AppUtil.setNarrowRegularFontAlt(holder.tv_nameValue, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(holder.tv_classFieldBday, (Activity) context);
            AppUtil.setNarrowBoldFont(holder.tv_classt, (Activity) context);
            AppUtil.setNarrowBoldFont(holder.tv_name, (Activity) context);
        }
    }

    @Override
    public int getItemCount() {
        return birthdays.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindBirthday((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The field is replaced so that Glide and the font calls in bindBirthday use the
        // RecyclerView's own context.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.birthday_custom_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_classLayout)
        LinearLayout ll_classLayout;

        @BindView(R.id.iv_imgVw)
        ImageView iv_imgVw;

        @BindView(R.id.tv_nameValue)
        TextView tv_nameValue;

        @BindView(R.id.tv_classFieldBday)
        TextView tv_classFieldBday;

        @BindView(R.id.tv_classt)
        TextView tv_classt;

        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
