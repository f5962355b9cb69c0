/*
 * Lists content items of one kind in a RecyclerView, each row showing a topic name and an icon
 * picked from the content type set through setContentType. Rows are inflated from the detail row
 * layout, bound with ButterKnife and given one typeface. Every bind fills the row from the item at
 * the given position and attaches a click handler. A click picks a URL from the item's serving URL
 * or source URL and hands it to the system in a view intent. It shows a toast when no usable URL
 * exists or when anything on that path throws.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.ELearningCommonData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ELearningDetailsAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<ELearningCommonData> items;
    /**
     * Shared by all rows and compared case-insensitively in bindItem. It must be set before the
     * first bind, because bindItem dereferences it.
     */
    private String contentType;

    public ELearningDetailsAdapter(Context context, List<ELearningCommonData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_elearning_details,viewGroup,false);
        return new ELearningDetailsAdapter.ViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup,viewType);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bind(@NonNull ELearningDetailsAdapter.ViewHolder holder,int position)
    {
        bindItem(holder, position);
        setClickListener(holder);
    }

    private void bindItem(@NonNull ELearningDetailsAdapter.ViewHolder holder, int position)
    {
        ELearningCommonData data = items.get(position);
        if(data != null)
        {
            data.getId();
            String topicName = data.getTopicName();

            // Only null falls back to the na string; an empty topic name is shown as empty text.
            topicName = (topicName == null ? context.getString(R.string.na) : topicName);
            holder.tv_topic.setText(topicName);
            // For example, "video" picks the videos drawable, and any value other than AUDIO,
            // VIDEO or DOC, such as "LINK", gets the web links drawable.
            if(contentType.equalsIgnoreCase("AUDIO"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio,null));
            }
            else if(contentType.equalsIgnoreCase("VIDEO"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.videos,null));
            }
            else if(contentType.equalsIgnoreCase("DOC"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doc,null));
            }
            else
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.weblinks,null));
            }
        }
    }

    @RequiresApi
    private void setClickListener(@NonNull ELearningDetailsAdapter.ViewHolder holder)
    {
        holder.ll_main.setOnClickListener(v -> openContent(holder,v));
    }

    // Prefers the URL inside the JSON payload, falls back to the plain source URL.
    private void openContent(@NonNull ELearningDetailsAdapter.ViewHolder holder,View view)
    {
        try
        {
            // Uses the holder's current adapter position; NO_POSITION (-1) makes get throw, and
            // the catch below turns that into the toast.
            ELearningCommonData data = items.get(holder.getAdapterPosition());
            String servingUrl = data.getServingUrl();
            String sourceUrl = data.getSourceUrl();
            String usableUrl = null;

            // A literal "{}" is an empty JSON object, so it is skipped without parsing and the
            // source URL is used instead.
            if(servingUrl != null && servingUrl.length() > 0 && !servingUrl.equalsIgnoreCase("{}"))
            {
                usableUrl = parseServingUrl(servingUrl);
            }
            // A serving value that yields null or "" here is replaced by a non-empty sourceUrl;
            // when both are empty, usableUrl stays null or empty and the toast shows.
            if((usableUrl == null || usableUrl.length() == 0) && sourceUrl != null && sourceUrl.length() > 0)
            {
                usableUrl = sourceUrl;
            }

            if(usableUrl != null && usableUrl.length() > 0)
            {
                Uri u = Uri.parse(usableUrl);
                Intent urlIntent = new Intent(Intent.ACTION_VIEW,u);
                // Throws ActivityNotFoundException when no installed app can handle the URI; the
                // catch reports that as an invalid URL as well.
                context.startActivity(urlIntent);
            }
            else
            {
                Toast.makeText(context,"Invalid Url.",Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception ex)
        {
            Toast.makeText(context,"Invalid Url.",Toast.LENGTH_SHORT).show();
        }
    }

    private String parseServingUrl(String servingUrl)
    {
        // The text is parsed only when it contains the key name; otherwise null is returned, and
        // openContent falls back to the source URL.
        if(servingUrl != null && !TextUtils.isEmpty(servingUrl) && servingUrl.contains("servingUrl"))
        {
            try
            {
                JSONObject json = new JSONObject(servingUrl);
                // optString returns "" rather than null when the key is missing, and the caller's
                // length check treats that the same as null.
                return json.optString("servingUrl");
            }
            catch (JSONException e)
            {
                // Malformed JSON is logged here, and the method then falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_topic)
        TextView  tv_topic;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // ButterKnife.bind must run first so tv_topic is set, and the context must be an
            // Activity or this cast throws ClassCastException.
            Typeface gothamMedium = AppUtil.getKefaTypeface((Activity) context);
            AppUtil.getOpenSansTypeface((Activity) context);

            tv_topic.setTypeface(gothamMedium);
        }
    }
}
