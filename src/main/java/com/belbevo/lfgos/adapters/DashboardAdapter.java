/*
 * Renders dashboard tiles in a RecyclerView as a grid or a list, each with a title, an icon glyph
 * from a typeface, and an optional badge whose count is read from PreferenceService. Taps go to a
 * DashboardFragment when fragment is set and to an ItemClickListener when itemClickListener is
 * set; which of these are non-null depends on the constructor used. viewMode picks both the row
 * layout and the view type, so switching it through setViewMode makes RecyclerView inflate fresh
 * rows in the other layout.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter {

    private List<DashboardItem> items;
    private int viewMode; //0-grid layout, otherwise list layout
    /**
     * These counters are read from preferences again on every bind; the fields only hold the
     * values read last.
     */
    private int circularsBadgeCount = 0;
    private int newsBadgeCount = 0;
    private int communicationBadgeCount = 0;

    private Fragment fragment;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    /**
     * The context must implement Listeners.ItemClickListener, or the cast throws here.
     */
    public DashboardAdapter(List<DashboardItem> items, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.context = context;
        itemClickListener = (Listeners.ItemClickListener) context;
    }

    /**
     * This constructor leaves itemClickListener null, so taps reach only the fragment, which must
     * be a DashboardFragment for the cast in the click handler.
     */
    public DashboardAdapter(Fragment fragment, List<DashboardItem> items, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

    private void updateBadge(final ViewHolder holder) {
        // The badge is hidden first so a recycled row never shows another tile's count.
        String appID = items.get(holder.getAdapterPosition()).getAppId();
        holder.badgeCount.setVisibility(View.GONE);
        circularsBadgeCount = PreferenceService.getInstance().getInt("badgesCount_Circular");
        newsBadgeCount = PreferenceService.getInstance().getInt("badgesCount_News");
        communicationBadgeCount = PreferenceService.getInstance().getInt("badgesCount_Communication");
        // The three app-id groups are checked in order, comparing ids without regard to case, and
        // a badge appears only when the id matches a group whose count is non-zero. For example,
        // an id equal to app_id_school_news with badgesCount_News at 3 shows "3".
        if (((appID.equalsIgnoreCase(context.getString(R.string.app_id_circulars))) || (appID.equalsIgnoreCase((context.getString(R.string.app_id_teacher_circulars))))
                || (appID.equalsIgnoreCase(context.getString(R.string.app_id_admin_circular)))) && circularsBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(circularsBadgeCount));
        } else if (((appID.equalsIgnoreCase(context.getString(R.string.app_id_admin_news))) ||
                (appID.equalsIgnoreCase(context.getString(R.string.app_id_teacher_news))) ||
                (appID.equalsIgnoreCase(context.getString(R.string.app_id_school_news)))) && newsBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(newsBadgeCount));
        } else if (((appID.equalsIgnoreCase(context.getString(R.string.app_name_communicate))) ||
                (appID.equalsIgnoreCase(context.getString(R.string.app_id_teacher_communicate))) ||
                (appID.equalsIgnoreCase(context.getString(R.string.app_id_communication))))
                && communicationBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(communicationBadgeCount));
        }


    }

    public void bindItem(@NonNull final ViewHolder holder, int position) {
        final DashboardItem item = items.get(holder.getAdapterPosition());
        holder.title.setText(item.getApplicationName());
        holder.icon.setText(item.getIconCode());
        holder.icon.setTypeface(item.getIconTypeface());
        // The icon background must be a LayerDrawable holding a GradientDrawable layer with id
        // gradientDrawble, or these casts fail. Its fill is set to white on every bind.
        LayerDrawable layerDrawable = (LayerDrawable) holder.icon.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.gradientDrawble);
        gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));
        updateBadge(holder);
        // The handler captures the item bound at this moment rather than looking it up again at
        // click time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks run when both the fragment and the listener are set.
                if (fragment != null) {
                    DashboardFragment dashFrag = (DashboardFragment) fragment;
                    dashFrag.openDashboardItem(item.getAppId(), item.getApplicationName());
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item.getAppId(), item);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-zero mode maps to type 1, so RecyclerView keeps grid and list holders apart in
        // its recycle pool.
        return viewMode == 0 ? 0 : 1;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        Context context = viewGroup.getContext();
        LayoutInflater inflater = viewMode == 0 ? LayoutInflater.from(context) : LayoutInflater.from(context);

        // The layout comes from viewMode rather than from the type argument; the two agree because
        // getItemViewType derives the type from the same field.
        int resId = viewMode == 0 ? R.layout.adapter_dashboard_grid : R.layout.adapter_dashboard_list;

        View view = inflater.inflate(resId, viewGroup, false);

        return new ViewHolder(view);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        // Rebinding everything makes getItemViewType report the new type, so rows are re-created
        // with the matching layout.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        TextView icon;
        @BindView(R.id.badgeCount)
        TextView badgeCount;

        /**
         * The whole row view is kept so the click listener covers the full tile, not just the
         * title or the icon.
         */
        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            // The bold title font is set once per holder and uses the adapter's context, which
            // must be an Activity.
            title.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        }
    }
}
