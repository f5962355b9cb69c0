/*
 * Lists inventory requisitions awaiting approval, each row showing date, priority, requisition
 * number, type and requester under uppercase labels, plus a status icon, and forwards taps to the
 * host. The status icon comes from the presenter of the hosting AlertAndApprovalsActivity, and the
 * same context must also implement Listeners.ItemClickListener. RecyclerView reaches bindApproval
 * through onBindViewHolder and bindItemViewHolder. Binding reads the item at the holder's adapter
 * position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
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
import com.belbevo.lfgos.activities.AlertAndApprovalsActivity;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class AlertAndApprovalsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<InventoryApprovalResponse.InventoryApprovalData> approvals;
    /**
     * Cast from the constructor's context, so construction throws ClassCastException if the host
     * does not implement Listeners.ItemClickListener.
     */
    private final Listeners.ItemClickListener itemClickListener;

     public AlertAndApprovalsAdapter(Context context,List<InventoryApprovalResponse.InventoryApprovalData> approvals){
       this.context = context;
       this.approvals = approvals;
      this.itemClickListener = (Listeners.ItemClickListener) context;
    }

    class  ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_info)RelativeLayout rl_info;
        @BindView(R.id.tv_date)TextView tv_date;
        @BindView(R.id.tv_priority)TextView tv_priority;
        @BindView(R.id.tv_requisition_no)TextView tv_requisition_no;
        @BindView(R.id.tv_requisition_type)TextView tv_requisition_type;
        @BindView(R.id.tv_requisition_by)TextView tv_requisition_by;
        @BindView(R.id.iv_image)ImageView iv_image;
        @BindView(R.id.fl_view)FrameLayout fl_view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Fonts cast the constructor's context to Activity; createItemViewHolder never
            // replaces it.
            AppUtil.setNarrowRegularFontAlt(tv_date,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_priority,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_requisition_no,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_requisition_type,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_requisition_by,(Activity) context);
        }
    }

    private void bindApproval(ViewHolder holder){

        // Uses the holder's current adapter position rather than the position argument from
        // onBindViewHolder.
        InventoryApprovalResponse.InventoryApprovalData inventoryApprovalData = approvals.get(holder.getAdapterPosition());

         if (inventoryApprovalData!=null){

             String date = inventoryApprovalData.getDate();
             String priority = inventoryApprovalData.getPriority();
             String requisitionNo = inventoryApprovalData.getRequisitionNo();
             String requisitionType = inventoryApprovalData.getRequisitionType();
             String requisitionBy = inventoryApprovalData.getRequisitionBy();
             final String status = inventoryApprovalData.getStatus();

            // Each label is upper-cased before the value is appended, and a null or empty value is
            // replaced by the n_a string; the four lines below follow the same pattern.
            String dateValue = new StringBuilder().append("Date: ".toUpperCase()).append(TextUtils.isEmpty(date) ? context.getString(R.string.n_a) : date).toString();
            holder.tv_date.setText(dateValue);

             // For example, priority High becomes PRIORITY: High, while a missing priority becomes
             // PRIORITY: followed by the n_a text.
             String priorityValue = new StringBuilder().append("Priority: ".toUpperCase()).append(TextUtils.isEmpty(priority) ? context.getString(R.string.n_a) : priority).toString();
             holder.tv_priority.setText(priorityValue);

             String requisition_No = new StringBuilder().append("Requisition No: ".toUpperCase()).append(TextUtils.isEmpty(requisitionNo) ? context.getString(R.string.n_a) : requisitionNo).toString();
             holder.tv_requisition_no.setText(requisition_No);

             String requisition_Type = new StringBuilder().append("Requisition Type: ".toUpperCase()).append(TextUtils.isEmpty(requisitionType) ? context.getString(R.string.n_a) : requisitionType).toString();
             holder.tv_requisition_type.setText(requisition_Type);

             String requisition_By = new StringBuilder().append("Requisition By: ".toUpperCase()).append(TextUtils.isEmpty(requisitionBy) ? context.getString(R.string.n_a) : requisitionBy).toString();
             holder.tv_requisition_by.setText(requisition_By);

             if (context!=null){
                 // The presenter maps the status to a drawable resource id, and the cast requires
                 // the host to be AlertAndApprovalsActivity.
                 int statusImage = ((AlertAndApprovalsActivity)context).getPresenter().getStatusIcon(status);

                 // 0 means no icon; the image is then cleared so a recycled row does not keep an
                 // earlier row's icon.
                 if (statusImage !=0){
                     holder.iv_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),statusImage,null));
                 } else {
                     holder.iv_image.setImageDrawable(null);
                 }

             }

         }

         // Attached even when the item is null, so every row's frame reports taps.
         holder.fl_view.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // A tap can arrive after the row was removed or before layout has placed it, when
                 // the position is NO_POSITION; returning here avoids calling approvals.get with
                 // that value.
                 if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                     return;
                 }
                 // The item is fetched again at click time, so the listener gets the entry
                 // currently at that position together with the position.
                 final InventoryApprovalResponse.InventoryApprovalData approvalData = approvals.get(holder.getAdapterPosition());

                 // Java checks this assert only when assertions are enabled; otherwise the call
                 // below runs unchecked.
                 assert (itemClickListener!=null);
                 itemClickListener.onItemClick(approvalData,holder.getAdapterPosition());

             }
         });

    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Does not update the context field; binding keeps using the constructor's context.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_and_approvals, parent, false);
        return new ViewHolder(itemView);

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        bindApproval(holder);
    }



}
