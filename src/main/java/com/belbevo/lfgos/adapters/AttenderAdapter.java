/*
 * Shows a list of student attenders in a RecyclerView, one row for each StudentAttenderData in the
 * list given at construction. onCreateViewHolder inflates the row layout and builds a ViewHolder
 * whose fields ButterKnife fills. onBindViewHolder hands the row to bindAttender, which writes
 * labelled relation, name and mobile text, sizes the photo from the screen dimensions and loads
 * the image through Glide. The context field is replaced by the parent's context on each inflate
 * and is cast to Activity while binding, so it must belong to an Activity.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.StudentAttender;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AttenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StudentAttender.StudentAttenderData> attenders;
    private Context context;

    public AttenderAdapter(Context context, List<StudentAttender.StudentAttenderData> attenders) {

        this.attenders = attenders;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return attenders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the one the RecyclerView inflates into, and
        // bindAttender casts this value to Activity for fonts and display metrics.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attender, parent, false);
        return new ViewHolder(v);
    }


    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindAttender((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindAttender(@NonNull ViewHolder holder, int position) {

        StudentAttender.StudentAttenderData attenderData = attenders.get(position);
        AppUtil.setNarrowRegularFont(holder.txtRelation, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(holder.txtAttenderName, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(holder.txtAttenderMob, (Activity) context);
        assert context != null;
        String name = attenderData.getName();
        String reletionName = attenderData.getRelationTypeName();
        String contact = attenderData.getMobileNo();
        String image = attenderData.getImagePath();
        // A null or empty relation name falls back to the literal Others. A relation of Father
        // yields the relation label string followed by ": Father".
        String relationType = ((reletionName!=null) && !reletionName.equalsIgnoreCase("")) ? context.getString(R.string.text_relation) + ": " + attenderData.getRelationTypeName() : context.getString(R.string.text_relation)+ ": Others";
        holder.txtRelation.setText(relationType);
        // A null or empty name, and likewise a mobile number, shows N/A after its label, so all
        // three text lines of a row are always filled.
        String attenderName = ((name!=null) && !name.equalsIgnoreCase("")) ? context.getString(R.string.name) + " : " + name : context.getString(R.string.name) + " : N/A";
        holder.txtAttenderName.setText(attenderName);
        String mobileNo = (attenderData.getMobileNo()!=null && !attenderData.getMobileNo().equalsIgnoreCase("")) ? context.getString(R.string.mobile) + " : " + contact : context.getString(R.string.mobile) + " : N/A";
        holder.txtAttenderMob.setText(mobileNo);
        // The photo box is a quarter of the screen width and a sixth of its height. For example,
        // 1080 by 1920 pixels gives 270 by 320, and integer division drops any remainder.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 4;
        int height = displayMetrics.heightPixels / 6;
        holder.attenderImage.getLayoutParams().width = width;
        holder.attenderImage.getLayoutParams().height = height;
        // Only a non-empty path goes to Glide, with blank_user as the placeholder while loading;
        // otherwise the same drawable is set directly.
        if (image != null && !TextUtils.isEmpty(image)) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(image)
                    .into(holder.attenderImage);
        } else {
            holder.attenderImage.setImageResource(R.drawable.blank_user);
        }
    }

    /**
     * Row holder whose four annotated fields are filled by ButterKnife.bind through the matching
     * ViewBinding class, using ids from adapter_attender.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_attenderImage)
        ImageView attenderImage;

        @BindView(R.id.relationType)
        TextView txtRelation;

        @BindView(R.id.attenderName)
        TextView txtAttenderName;

        @BindView(R.id.attenderMobile)
        TextView txtAttenderMob;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
