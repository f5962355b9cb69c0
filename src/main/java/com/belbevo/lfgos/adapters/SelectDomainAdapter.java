/*
 * Lists school names as clickable rows and reports the tapped row's position back to
 * SelectDomainActivity. When a holder is created, the adapter reads the group id and the entered
 * school code, and uses them to choose the row layout. The bind step reads these same two fields
 * to choose the label format and the images. Creation therefore has to run before any bind, which
 * RecyclerView guarantees because it creates a holder before binding it.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.SelectDomainActivity;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

public class SelectDomainAdapter extends RecyclerView.Adapter {
    private List<String> schoolNames = new ArrayList<>();
    private Context context;
    /**
     * Both fields are filled in createSchoolViewHolder and only read in bindSchool. They hold
     * whatever the most recent holder creation saw.
     */
    private String schoolCode,groupId;
    public SelectDomainAdapter(List<String> schoolNames){
        this.schoolNames = schoolNames;
    }

    @Override
    public int getItemCount() {
        return schoolNames.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        return createSchoolViewHolder(parent,viewType);
    }

    @NonNull
    public ViewHolder createSchoolViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        View itemView = null;
        // Remembered for bindSchool and the click listener, which use it for resources and cast it
        // to SelectDomainActivity.
        context = parent.getContext();
        groupId = ServerData.getInstance().getInfo(context);
        schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        // Checks run in order: the jaipuria group id first, then the cagos and lfgos codes, then
        // the two manthan group ids. Only the manthan branches choose the mathan layout; every
        // other path, including the fallback, inflates the jaipuria layout. groupId must be
        // non-null here, since equalsIgnoreCase is called on it.
        if (groupId.equalsIgnoreCase(parent.getContext().getString(R.string.jaipuria_group_id))) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_jaipuria, parent, false);

        } else if (schoolCode != null && schoolCode.equalsIgnoreCase("cagos")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_jaipuria, parent, false);

        } else if (schoolCode != null && schoolCode.equalsIgnoreCase("lfgos")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_jaipuria, parent, false);
        }  else if (groupId.equalsIgnoreCase(parent.getContext().getString(R.string.manthan_group_id))) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_mathan, parent, false);
        } else if (groupId.equalsIgnoreCase(parent.getContext().getString(R.string.manthan5_group_id))){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_mathan, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_domain_jaipuria, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSchool((ViewHolder) holder, position);
    }

    public void bindSchool(@NonNull final ViewHolder holder, int position) {
        // Reads by the holder's current adapter position rather than by the position argument.
        String schoolName = schoolNames.get(holder.getAdapterPosition());

        if (schoolCode != null && schoolCode.equalsIgnoreCase("lfgos")) {
            // Upper-case prefix up to the first "s", then the rest of the name from index 4
            String[] str = schoolName.split("s");
            // For "lfismau", split("s") gives ["lfi","mau"]. Then "lfi"+"s" becomes "LFIS",
            // substring(4) becomes "MAU", and the label reads "LFIS, MAU". A name shorter than
            // four characters would make substring throw.
            String sentence = (str[0] + "s").toUpperCase() + ", " + schoolName.substring(4).toUpperCase();
            holder.tv_schoolName.setText(sentence);

        }else{
            holder.tv_schoolName.setText(schoolName);
        }
        Drawable cagosimg = context.getResources().getDrawable(R.drawable.cagosimage);
        Drawable selectdomain = context.getResources().getDrawable(R.drawable.select_domain);
        Drawable schoolImg = context.getResources().getDrawable(R.drawable.lfgos_image);
        Drawable schoolImg2 = context.getResources().getDrawable(R.drawable.lfgos_img);

        // Only the common group sets a per-school background, and only for the cagos and lfgos
        // codes. Every other group gets the generic select_domain image. iv_school is null-checked
        // because its binding is optional.
        if (groupId.equalsIgnoreCase(context.getString(R.string.common_group_id))){
            if (schoolCode != null && schoolCode.equalsIgnoreCase("cagos")) {
                if (holder.iv_school != null) {
                    holder.iv_school.setBackground(cagosimg);
                }
            } else if (schoolCode != null && schoolCode.equalsIgnoreCase("lfgos")) {
                if (holder.iv_school != null) {
                    if (schoolName.equalsIgnoreCase("lfismau")) {
                        holder.iv_school.setBackground(schoolImg2);
                    } else{
                        holder.iv_school.setBackground(schoolImg);
                    }
                }
            }
        }else {
            if (holder.iv_school != null) {
                holder.iv_school.setBackground(selectdomain);
            }
        }
        // These are case-sensitive substring matches, and "Moderne" is checked first. A name
        // containing neither leaves schoolImage untouched.
        if (schoolName.contains("Moderne")){
            holder.schoolImage.setImageDrawable(context.getResources().getDrawable(R.drawable.moderne));
        }else if (schoolName.contains("Mywoods")){
            holder.schoolImage.setImageDrawable(context.getResources().getDrawable(R.drawable.my_wood));
        }

        // The listener looks up the position at tap time, so the reported position stays correct
        // after items move.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelectDomainActivity) context).showConfirmDialog(holder.getAdapterPosition());
            }
        });
    }
    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, and rootView keeps the
     * whole row so it can act as the click target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.schoolImage)
        ImageView schoolImage;

        @Nullable
        @BindView(R.id.iv_school)
        ImageView iv_school;

        @BindView(R.id.tv_schoolName)
        TextView tv_schoolName;

        View rootView;

        ViewHolder(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
