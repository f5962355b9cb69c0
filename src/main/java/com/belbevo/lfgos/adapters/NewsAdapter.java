/*
 * Lists news items in a RecyclerView, with a title, a date, an HTML-formatted description and a
 * download icon on each row. Blank titles and dates fall back to the subject and the creation
 * date. When the context passed in implements DownloadClickListener, tapping a row that has a file
 * path hands that news object to it. Otherwise taps do nothing.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Implemented by the hosting context to receive the rows whose file can be downloaded. The
     * adapter finds it only by checking the context given to its constructor.
     */
    public interface DownloadClickListener {
        void onNewsClicked(Object object);
    }

    private Context context;
    private List<NewsModel.News> newsList;
    private DownloadClickListener listener;

    public NewsAdapter(Context context, List<NewsModel.News> newsList) {
        this.context = context;
        this.newsList = newsList;
        // listener stays null when the context does not implement the interface, and that turns
        // every row click into a no-op.
        if (context instanceof DownloadClickListener)
            listener = (DownloadClickListener) context;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_news, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsModel.News news = newsList.get(holder.getAdapterPosition());

        holder.tv_title.setText(!TextUtils.isEmpty(news.getTitle()) ? news.getTitle() : news.getSubject());
        holder.tv_date.setText(!TextUtils.isEmpty(news.getNewsDate()) ? news.getNewsDate() : news.getCreationDate());
        // The description is parsed as HTML. A null description yields empty text and skips
        // Html.fromHtml.
        holder.tv_description.setText(news.getDescription() != null ? Html.fromHtml(news.getDescription()) : "");
        holder.tv_download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        // The icon shows only for a non-empty file path, which is the same test the click handler
        // uses, so only rows with a visible icon react to taps.
        holder.tv_download.setVisibility(!TextUtils.isEmpty(news.getFilePath()) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && !TextUtils.isEmpty(news.getFilePath()))
                    listener.onNewsClicked(news);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_download)
        TextView tv_download;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
