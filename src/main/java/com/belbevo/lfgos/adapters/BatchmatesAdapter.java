/*
 * Shows batchmates in a RecyclerView, each row listing name, class, organization and nature of
 * work. The constructor keeps only the list. The context field is first set in inflateViewHolder
 * from the parent, just before the ViewHolder constructor casts it to Activity to set fonts, so a
 * holder can be built only after that assignment. bindBatchmate prefixes each value with a fixed
 * English label and uses the n_a string for null or empty values.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.BatchmateModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class BatchmatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BatchmateModel.BatchmateData> batchmates;
    private Context context;

    public BatchmatesAdapter(Context context, List<BatchmateModel.BatchmateData> batchmates) {

        this.batchmates = batchmates;

    }

    @Override
    public int getItemCount() {
        return batchmates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must stay before new ViewHolder, because the holder constructor reads this field for its
        // fonts and bindBatchmate uses it for the n_a string.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_batchmates, parent, false);
        ButterKnife.bind(this, v);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBatchmate((ViewHolder) holder, position);
    }

    public void bindBatchmate(@NonNull ViewHolder holder, int position) {

        // Indexes by the holder's adapter position instead of the position argument. If the holder
        // has no adapter position, getAdapterPosition returns RecyclerView.NO_POSITION, which is
        // -1.
        int hPosition = holder.getAdapterPosition();

        BatchmateModel.BatchmateData batchmateData = batchmates.get(hPosition);

        String name = batchmateData.getName();
        String className = batchmateData.getClassName();
        String orgName = batchmateData.getOrganizationName();
        String workName = batchmateData.getWorkName();

        // A class name of 10A shows "Class Name: 10A", while a null or empty value shows the label
        // followed by the n_a string. All four lines follow this pattern.
        name = "Name: " + (name != null && name.length() > 0 ? name : context.getString(R.string.n_a));
        className = "Class Name: " + (className != null && className.length() > 0 ? className : context.getString(R.string.n_a));
        orgName = "Name Of Organization: " + (orgName != null && orgName.length() > 0 ? orgName : context.getString(R.string.n_a));
        workName = "Nature Of Work: " + (workName != null && workName.length() > 0 ? workName : context.getString(R.string.n_a));

        holder.tv_nameBatchmate.setText(name);
        holder.tv_classNameBatchmate.setText(className);
        holder.tv_name_of_organization.setText(orgName);
        holder.tv_nature_work.setText(workName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nameBatchmate)
        TextView tv_nameBatchmate;

        @BindView(R.id.tv_classNameBatchmate)
        TextView tv_classNameBatchmate;

        @BindView(R.id.tv_name_of_organization)
        TextView tv_name_of_organization;

        @BindView(R.id.tv_nature_work)
        TextView tv_nature_work;

        /**
         * Fonts are applied once for each holder here, not at each bind, using the adapter's
         * context cast to Activity.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.setNarrowRegularFontAlt(tv_nameBatchmate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_classNameBatchmate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_name_of_organization, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_nature_work, (Activity) context);

        }
    }
}
