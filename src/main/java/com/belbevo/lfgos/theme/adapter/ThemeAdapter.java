/*
 * Feeds a list of Theme objects into a RecyclerView, with one inflated list_row_theme row per
 * entry. Each row shows the theme preview in a ThemeView, its name, and a check mark when its id
 * matches the "Selected_Theme" preference read when the adapter is built. Row clicks go through
 * MyViewHolder to the caller's ItemClickListener with the adapter position.
 */
package com.belbevo.lfgos.theme.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.theme.model.Theme;
import com.belbevo.lfgos.theme.view.ThemeView;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {
    private List<Theme> themes;
    private Listeners.ItemClickListener listener;
    /**
     * Read once in the constructor; later preference changes do not reach bindTheme until a new
     * adapter is made.
     */
    private final String selectedTheme;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ThemeView themeView;
        public TextView nameView;
        public TextView checkView;
        private Listeners.ItemClickListener listener;

        public MyViewHolder(View itemView, Listeners.ItemClickListener listener) {
            super(itemView);

            this.listener = listener;

            themeView = (ThemeView) itemView.findViewById(R.id.themeView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            checkView = (TextView) itemView.findViewById(R.id.tvCheck);

            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The position is autoboxed to an Integer; the listener gets the tapped item view, not
            // the holder.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    public ThemeAdapter(List<Theme> themes, Listeners.ItemClickListener listener) {
        this.themes = themes;
        this.listener = listener;
        this.selectedTheme = PreferenceService.getInstance().getString("Selected_Theme");
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public MyViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_theme, parent, false);
        return new ThemeAdapter.MyViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTheme((ThemeAdapter.MyViewHolder) holder, position);
    }

    public void bindTheme(@NonNull ThemeAdapter.MyViewHolder holder, int position) {
        Theme theme = themes.get(position);
        holder.themeView.setTheme(theme);
        holder.nameView.setText(theme.getName());
        // Reset to hidden first because recycled holders may still show the check from a previous
        // row.
        holder.checkView.setVisibility(View.GONE);

        // With a stored value, only the row whose id equals it is checked, e.g. "9" marks Green;
        // parseInt throws on a non-numeric value. With nothing stored, the row with id 0 is
        // checked, which exists only in the default palette.
        if (selectedTheme != null && selectedTheme.length() > 0) {
            if (Integer.parseInt(selectedTheme) == theme.getId()) {
                holder.checkView.setVisibility(View.VISIBLE);
            }
        } else {
            if (theme.getId() == 0) {
                holder.checkView.setVisibility(View.VISIBLE);
            }
        }
    }
}
