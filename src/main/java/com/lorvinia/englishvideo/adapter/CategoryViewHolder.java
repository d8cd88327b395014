/*
 * Holds one category card's thumbnail, title and card views. They are looked up once when the row
 * is inflated, so each rebind of the recycled row reuses them instead of searching the layout
 * again.
 */
package com.lorvinia.englishvideo.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinia.englishvideo.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    final CategoryAdapter adapter;
    ImageView thumbnail;
    TextView title;
    CardView cardView;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        adapter = categoryAdapter;
        thumbnail = (ImageView) view.findViewById(R.id.imHinhAnh);
        title = (TextView) view.findViewById(R.id.txtTen);
        cardView = (CardView) view.findViewById(R.id.cardView);
    }
}
