/*
 * Shows a list of item-detail records as rows whose visible fields depend on an adapter-wide
 * detail type. onCreateViewHolder inflates a row, and the ViewHolder binds its views and sets
 * their fonts. onBindViewHolder goes through bindItemViewHolder to bindDetails, which builds
 * upper-case labels with a fallback for empty values, toggles visibility and sets a check icon.
 * Clicks on a row's frame pass the item at the current position to an optional listener.
 * setDetailType must be called with "1" before binding for the quantity-style layout; otherwise
 * the description-and-amount layout is used.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.ItemDetailsInformationResponse;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class AlertAndApprovalsItemDetailsAdapter extends RecyclerView.Adapter<AlertAndApprovalsItemDetailsAdapter.ViewHolder> {

    /**
     * Used for strings, drawables and fonts; it must be an Activity because the ViewHolder
     * constructor casts it.
     */
    private final Context context;
    /**
     * Read by adapter position and by getItemCount; the adapter keeps this reference rather than a
     * copy of its contents.
     */
    private final List<ItemDetailsInformationResponse.ItemDetailsInformationData> items;
    /**
     * May stay null; then row clicks do nothing.
     */
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Starts as "", so rows use the description-and-amount branch until setDetailType("1"); it
     * must not be null because bindDetails calls equalsIgnoreCase on it.
     */
    private String detailType = "";

    public AlertAndApprovalsItemDetailsAdapter(Context context, List<ItemDetailsInformationResponse.ItemDetailsInformationData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    public AlertAndApprovalsItemDetailsAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the row takes layout params from parent, but RecyclerView
        // attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_and_approvals_item_details  , parent, false);
        return new AlertAndApprovalsItemDetailsAdapter.ViewHolder(v);
    }

    /**
     * Inner (non-static) class so its constructor can reach the adapter's context for fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemType)
        TextView tv_itemType;
        @BindView(R.id.tv_itemCode)
        TextView tv_itemCode;
        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.tv_itemRemark)
        TextView tv_itemRemark;
        @BindView(R.id.tv_approvedQuantity)
        TextView tv_approvedQuantity;
        @BindView(R.id.tv_initiatePO)
        TextView tv_initiatePO;

        @BindView(R.id.tv_itemDescription)
        TextView tv_itemDescription;
        @BindView(R.id.tv_itemAmount)
        TextView tv_itemAmount;

        @BindView(R.id.fl_view)
        FrameLayout fl_view;

        ViewHolder(View v) {
            super(v);
            // Fields must be bound before the font calls below, which would otherwise receive null
            // views.
            ButterKnife.bind(this, v);

            AppUtil.setNarrowRegularFontAlt(tv_itemType, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_itemCode, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_item, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_quantity, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_itemRemark, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_approvedQuantity, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_initiatePO, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_itemAmount, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_itemDescription, (Activity) context);

        }
    }

    private void bindDetails(final ViewHolder holder) {

        // Reads by the holder's adapter position, not the position argument; a null entry skips
        // all text updates, leaving a recycled row's old text, but the click listener below is
        // still set.
        ItemDetailsInformationResponse.ItemDetailsInformationData itemDetailsInformationData = items.get(holder.getAdapterPosition());
        if(itemDetailsInformationData != null){
            // Getters return Object, and the branches below cast them to String for
            // TextUtils.isEmpty, so a non-String value would throw ClassCastException.
            Object itemType  = itemDetailsInformationData.getItemType();
            Object itemCode = itemDetailsInformationData.getItemCode();
            Object item = itemDetailsInformationData.getItem();
            Object mainItem = itemDetailsInformationData.getMainItem();
            Object quantity  = itemDetailsInformationData.getQuantity();
            Object remarks = itemDetailsInformationData.getRemarks();

            Object itemDescription  = itemDetailsInformationData.getItemDescription();
            Object itemAmount = itemDetailsInformationData.getItemAmount();


            String approveQuantity = itemDetailsInformationData.getApprovedQuantity();
            String initiateToPO = itemDetailsInformationData.getInitiatePo();

            // Detail type "1" shows type, code, quantity, remark and approved quantity; other types show description and amount
            if(detailType.equalsIgnoreCase("1")){
                // Only the label is upper-cased: a mainItem of "Pump" gives "ITEM: Pump", while
                // null or "" gives "ITEM: " plus the n_a string. This branch uses mainItem; the
                // other uses item.
                String t = "Item: ".toUpperCase() + (mainItem != null ? (TextUtils.isEmpty((String) mainItem) ? context.getString(R.string.n_a) : mainItem) : context.getString(R.string.n_a));
                holder.tv_item.setText(t);

                String ith = "Item Type:  ".toUpperCase() + (itemType != null ? (TextUtils.isEmpty((String) itemType) ? context.getString(R.string.n_a) : itemType): context.getString(R.string.n_a));
                holder.tv_itemType.setText(ith);

                String ich = "Item Code:  ".toUpperCase() + (itemCode != null ? (TextUtils.isEmpty((String) itemCode) ? context.getString(R.string.n_a) : itemCode): context.getString(R.string.n_a));
                holder.tv_itemCode.setText(ich);

                String qth = "Quantity:  ".toUpperCase() + (quantity != null ? (TextUtils.isEmpty((String) quantity) ? context.getString(R.string.n_a) : quantity): context.getString(R.string.n_a));
                holder.tv_quantity.setText(qth);

                String rth = "Item Remark:  ".toUpperCase() + (remarks != null ? (TextUtils.isEmpty((String) remarks) ? context.getString(R.string.n_a) : remarks): context.getString(R.string.n_a));
                holder.tv_itemRemark.setText(rth);

                // approveQuantity is already a String, so here the null and empty checks are
                // combined without a cast.
                String approvedQTh = "Approved Quantity:  ".toUpperCase() + (approveQuantity == null || TextUtils.isEmpty(approveQuantity) ? context.getString(R.string.n_a) : approveQuantity);

                holder.tv_approvedQuantity.setText(approvedQTh);

                // Visibility is set in both directions on every bind so that a recycled holder
                // never keeps fields from the other branch visible.
                holder.tv_itemType.setVisibility(View.VISIBLE);
                holder.tv_itemCode.setVisibility(View.VISIBLE);
                holder.tv_quantity.setVisibility(View.VISIBLE);
                holder.tv_itemRemark.setVisibility(View.VISIBLE);
                holder.tv_approvedQuantity.setVisibility(View.VISIBLE);

                holder.tv_itemDescription.setVisibility(View.GONE);
                holder.tv_itemAmount.setVisibility(View.GONE);

            }
            else{

                // This branch labels the row with item rather than mainItem, using the same n_a
                // fallback.
                String t = "Item: ".toUpperCase() + (item != null ? (TextUtils.isEmpty((String) item) ? context.getString(R.string.n_a) : item) : context.getString(R.string.n_a));
                holder.tv_item.setText(t);

                String idh = "Item Description:  ".toUpperCase() + (itemDescription != null ? (TextUtils.isEmpty((String) itemDescription) ? context.getString(R.string.n_a) : itemDescription): context.getString(R.string.n_a));
                holder.tv_itemDescription.setText(idh);

                String iah = "Item Amount:  ".toUpperCase() + (itemAmount != null ? (TextUtils.isEmpty((String) itemAmount) ? context.getString(R.string.n_a) : itemAmount): context.getString(R.string.n_a));
                holder.tv_itemAmount.setText(iah);

                holder.tv_itemType.setVisibility(View.GONE);
                holder.tv_itemCode.setVisibility(View.GONE);
                holder.tv_quantity.setVisibility(View.GONE);
                holder.tv_itemRemark.setVisibility(View.GONE);
                holder.tv_approvedQuantity.setVisibility(View.GONE);

                holder.tv_itemDescription.setVisibility(View.VISIBLE);
                holder.tv_itemAmount.setVisibility(View.VISIBLE);

            }

            // Left null unless the PO flag matches, so a recycled row also loses an icon set by an
            // earlier bind.
            Drawable doneIcon = null;

            if(initiateToPO != null){
                // Only "1", compared ignoring case, shows the check; null or any other value shows
                // no icon.
                if(initiateToPO.equalsIgnoreCase("1")){
                    doneIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null);
                }
            }

            // The icon goes in the right-hand slot (left, top, right, bottom order), sized to its
            // intrinsic bounds.
            holder.tv_initiatePO.setCompoundDrawablesWithIntrinsicBounds(null, null, doneIcon, null);
            // The label text is fixed; the PO state is shown only by the icon.
            String itipo = "Initiate P.O:  ".toUpperCase() ;
            holder.tv_initiatePO.setText(itipo);


        }

        // Each bind installs a new listener on the frame, replacing the one from the previous
        // bind.
        holder.fl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read again at click time so it reflects moves since binding;
                // NO_POSITION means the row no longer maps to an item.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item currently at that position is passed, together with the position, to
                // the listener.
                ItemDetailsInformationResponse.ItemDetailsInformationData itemDetailsInformationData = items.get(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemDetailsInformationData, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position argument is not used further; bindDetails takes the position from the
        // holder.
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        bindDetails(holder);
    }


    public void setItemClickListener(Listeners.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only later binds see the new value; rows already shown keep their layout until they are
     * bound again.
     */
    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    @Override
    @NonNull
    public AlertAndApprovalsItemDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createItemViewHolder(parent, viewType);
    }

}
