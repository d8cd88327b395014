/*
 * Holds one video card's title, duration, view count, thumbnail and card views. They are found
 * once when the row is inflated, so VideoAdapter.bindItem can fill a recycled row without
 * searching the layout again.
 */
package com.lorvinia.englishvideo.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinia.englishvideo.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    final VideoAdapter adapter;
    TextView title;
    TextView duration;
    TextView viewCount;
    ImageView thumbnail;
    CardView cardView;

    public VideoViewHolder(VideoAdapter videoAdapter, View view) {
        super(view);
        adapter=videoAdapter;
        title = (TextView) view.findViewById(R.id.txtTitle);
        duration = (TextView) view.findViewById(R.id.txtthoigian);
        viewCount = (TextView) view.findViewById(R.id.txtViewCount);
        // The card view takes the click listener that is set on each bind.
        cardView = (CardView) view.findViewById(R.id.cardView);
        thumbnail = (ImageView) view.findViewById(R.id.imThumbnail);
    }
}
