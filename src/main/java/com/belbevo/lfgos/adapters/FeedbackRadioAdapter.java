/*
 * Lists the choices of one feedback question as radio buttons and keeps at most one choice
 * selected through each choice's selected flag. Binding sets the text, enabled state and checked
 * state from the list. A tap on an unselected choice marks it, reports its id to FeedbackActivity,
 * clears the others and rebinds every row. The context passed in must be a FeedbackActivity that
 * also implements Listeners.ItemClickListener, since both casts are made on it.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.FeedbackActivity;
import com.belbevo.lfgos.domains.tables.FeedbackDomain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class FeedbackRadioAdapter extends RecyclerView.Adapter{

    private List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices;
    private final Listeners.ItemClickListener itemClickListener;
    private Context context;
    /**
     * Unboxed in bindChoiceAt, so it must not be null.
     */
    private Boolean locked;
    private String lockMessage;

    public FeedbackRadioAdapter(Context context, List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices, Boolean locked, String lockMessage) {
        this.choices = choices;
        this.locked = locked;
        this.lockMessage = lockMessage;
        this.context = context;
        this.itemClickListener = (Listeners.ItemClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        bindChoiceAt((ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feedback_radio, parent, false);
        return new ViewHolder(view);
    }

    public void bindChoiceAt(@NonNull final ViewHolder holder, int position) {
        FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray choice = choices.get(position);
        AppUtil.setNarrowRegularFontAlt(holder.radio_feedback,(Activity) context);

        assert context != null;

        String text = choice.getChoiceText();
        holder.radio_feedback.setText(String.valueOf(text));
        Boolean isSelected = choice.getSelected();

        // The button is disabled only when locked is false and lockMessage has text; locked true,
        // or a null or empty message, leaves it enabled. For example, locked false with message
        // "x" disables it.
        if (locked || lockMessage == null || lockMessage.isEmpty()){
            holder.radio_feedback.setEnabled(true);
        }else {
            holder.radio_feedback.setEnabled(false);
        }

        // A null selected flag counts as unchecked.
        holder.radio_feedback.setChecked(isSelected != null ? isSelected : false);

        holder.radio_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list rather than the button state, because the RadioButton has already
                // toggled itself by the time onClick runs.
                Boolean isChecked = choices.get(holder.getAdapterPosition()).getSelected();

                if(isChecked == null || ! isChecked){
                    choices.get(holder.getAdapterPosition()).setSelected(true);

                    ((FeedbackActivity) context).setCurrentAnswer(String.valueOf(choices.get(holder.getAdapterPosition()).getChoiceId()));
                    clearOtherChoices(holder.getAdapterPosition());
                }
                // Runs even when the tapped choice was already selected, so every button is
                // redrawn from the flags after each tap.
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_feedback)
        RadioButton radio_feedback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after the tapped flag is set, so only that choice stays selected once every other
     * flag is false.
     */
    private void clearOtherChoices(int selPos) {
        for (int i = 0; i < choices.size() ; i++) {
            if(i != selPos)
                choices.get(i).setSelected(false);
        }
    }
}
