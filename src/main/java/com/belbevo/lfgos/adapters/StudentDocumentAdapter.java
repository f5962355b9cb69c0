/*
 * Lists a student's documents in a RecyclerView. Each row shows the document name, an optional
 * update date and updater, a check mark when the document has an id, and a thumbnail loaded with
 * Glide. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindViewHolder,
 * and the holder binds its views through ButterKnife and then applies fonts. The context passed in
 * must be an Activity that also implements Listeners.ItemClickListener, because the constructor
 * and the holder cast it to both. Taps on the upload icon are reported to it by row position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StudentDocumentModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class StudentDocumentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StudentDocumentModel.StudentDocumentData> documents;
    private Listeners.ItemClickListener itemClickListener;

    public StudentDocumentAdapter(Context context, List<StudentDocumentModel.StudentDocumentData> documents) {
        this.context = context;
        this.documents = documents;
        // The click listener is taken from the context itself, so there is no setter. A context
        // that does not implement the interface fails here with ClassCastException.
        this.itemClickListener = (Listeners.ItemClickListener) context;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_student_document, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Looks up the item by the holder's current adapter position, not by the position
        // argument.
        StudentDocumentModel.StudentDocumentData studentDocument = documents.get(holder.getAdapterPosition());
        String name = studentDocument.getName();
        String filePath = studentDocument.getFilePath();
         String documentId = studentDocument.getDocumentId();
        String submitDate = studentDocument.getSubmitDate();
        String submittedBy = studentDocument.getSubmittedBy();

        // A null name falls back to the n_a string resource.
        holder.tvDocName.setText(name != null ? name :context.getString(R.string.n_a));
        // The check mark appears whenever documentId is non-null, even when it is an empty string.
        holder.ivCheckImage.setVisibility(documentId!= null ? View.VISIBLE : View.GONE);
        if(submitDate != null && submitDate.length()>0)
        {
            // Only non-empty values get a prefix, so X becomes "Updated On: X". The visibility
            // check below sees the prefixed string, which is non-empty exactly when the raw value
            // was.
            submitDate = "Updated On: " + submitDate;
            holder.tvDate.setText(submitDate);
        }


       if(submittedBy != null && submittedBy.length()>0)
       {
           submittedBy = "Updated By: " + submittedBy;
           holder.tvUpdatedBy.setText(submittedBy);
       }

        // Hiding empty fields here means a recycled row never shows a stale date or updater, even
        // though setText above is skipped for them.
        holder.tvDate.setVisibility((submitDate != null && submitDate.length() >0) ? View.VISIBLE : View.GONE);
        holder.tvUpdatedBy.setVisibility((submittedBy != null && submittedBy.length() >0) ? View.VISIBLE : View.GONE);

        // The placeholder is the default option, so it shows while either branch below loads. With
        // a non-empty filePath, the image is fetched with both memory and disk caching off, so
        // every bind reloads it from its source. Otherwise the placeholder drawable itself is
        // loaded into the thumbnail.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null));

        (filePath != null && filePath.length() > 0 ?
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(filePath).apply( new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                :
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null))
        )
                .into(holder.ivDocImage);

        holder.ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument to onItemClick is always null here, and the position is read
                // at tap time.
                itemClickListener.onItemClick(holder.getAdapterPosition(),null);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        @BindView(R.id.tvDocName)
        TextView tvDocName;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvUpdatedBy)
        TextView tvUpdatedBy;

        @BindView(R.id.ivDocImage)
        CircularImageView ivDocImage;

        @BindView(R.id.ivCheckImage)
        ImageView ivCheckImage;

        @BindView(R.id.ivUpload)
        ImageView ivUpload;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fonts are applied after ButterKnife.bind, because the TextView fields are null until
            // binding assigns them.
            ButterKnife.bind(this, rootView);

            AppUtil.setNarrowBoldFont(tvDocName, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvUpdatedBy, (Activity) context);

        }

    }

}
