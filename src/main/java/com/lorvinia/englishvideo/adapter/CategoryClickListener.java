/*
 * Opens ListVideoActivity for one category card. It passes the title, thumbnail and id of the item
 * at the position captured when the card was bound.
 */
package com.lorvinia.englishvideo.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvinia.englishvideo.ListVideoActivity;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter categoryAdapter, int index) {
    	adapter = categoryAdapter;
        position = index;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time, so if the list changed without a rebind, whatever now
        // sits at that index is sent.
        Intent intent = new Intent(adapter.context, ListVideoActivity.class);
        intent.putExtra("title", adapter.videos.get(position).getTitle());
        intent.putExtra("img", adapter.videos.get(position).getThumbnail());
        intent.putExtra("id", adapter.videos.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
