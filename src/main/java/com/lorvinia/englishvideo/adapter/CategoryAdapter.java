/*
 * Shows a list of VideoItem entries as category cards in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder only delegate to newViewHolder and bindItem. Binding sets the title, loads the
 * thumbnail and attaches a CategoryClickListener that opens the category's video list.
 */
package com.lorvinia.englishvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorvinia.englishvideo.R;
import com.lorvinia.englishvideo.data.VideoItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    Context context;
    /**
     * Held by reference, so getItemCount reflects later changes to this same list.
     */
    List<VideoItem> videos;

    public CategoryAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
    
    public CategoryViewHolder newViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.layout_custom_recycler_video, viewGroup, false);
        return new CategoryViewHolder(this,view);
    }
    
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
    	return newViewHolder(viewGroup, index);
    }

    public void bindItem(CategoryViewHolder viewHolder, int index) {
        viewHolder.title.setText(videos.get(index).getTitle());
        Glide.with(context)
                .load(Integer.valueOf(videos.get(index).getThumbnail()))
                .placeholder(R.drawable.loading_thumbnail)
                .into(viewHolder.thumbnail);
        viewHolder.cardView.setOnClickListener(new CategoryClickListener(this, index));
    }
    
    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int index) {
    	bindItem(viewHolder, index);
    }
}
