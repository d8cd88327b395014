/*
 * Shows a list of VideoItem entries as video cards in a RecyclerView. The create and bind
 * callbacks delegate to newViewHolder and bindItem. Binding fills the title, duration and view
 * count, loads a thumbnail from the video id, and attaches a VideoClickListener that opens the
 * player for that position.
 */
package com.lorvinia.englishvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.lorvinia.englishvideo.R;
import com.lorvinia.englishvideo.data.VideoItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    List<VideoItem> videos;
    Context context;
    private Map<YouTubeThumbnailView, YouTubeThumbnailLoader> thumbnailLoaders;

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
        thumbnailLoaders = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
    	return newViewHolder(viewGroup,index);
    }
    
    public VideoViewHolder newViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.video_item, viewGroup, false);
        return new VideoViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int index) {
    	bindItem(viewHolder, index);
    }
    
    public void bindItem(VideoViewHolder viewHolder, int index) {
        viewHolder.title.setText(videos.get(index).getTitle());
        viewHolder.duration.setText(videos.get(index).getDuration());
        // For a view count of 1200 the label reads View:1200, with no space after the colon.
        viewHolder.viewCount.setText("View:" + videos.get(index).getViewCount());
        // The address is the image host path, then the video id, then default.jpg; for id abc it
        // ends in vi/abc/default.jpg.
        String urlImg = "http://i1.ytimg.com/vi/" + videos.get(index).getVideoId() + "/default.jpg";
        // Glide loads the image asynchronously and shows the placeholder until it arrives.
        Glide.with(context).load(urlImg).placeholder(R.drawable.loading_thumbnail).into(viewHolder.thumbnail);
        viewHolder.cardView.setOnClickListener(new VideoClickListener(this, index));
    }
}
