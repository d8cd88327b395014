/*
 * Fills in the duration and view count of videos that are already listed, using a details
 * response. It changes the VideoItem objects in place and returns the same list it was given, so
 * no new list is built.
 */
package com.lorvinia.englishvideo.data;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a videos response, sets the formatted duration and view count on the listed video with
 * the same id, then refreshes the adapter. Runs on the UI thread.
 */
class DetailsCallback implements VideoListCallback {
    final YoutubeUtils youtubeUtils;
    final List<VideoItem> videos;
    final RecyclerView.Adapter adapter;

    DetailsCallback(YoutubeUtils youtubeUtils, List<VideoItem> videos, RecyclerView.Adapter adapter) {
        this.youtubeUtils = youtubeUtils;
        this.videos = videos;
        this.adapter = adapter;
    }

    @Override
    public List<VideoItem> onResponse(String json) {
        JSONArray items;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key or malformed text throws JSONException, which is only printed. Videos
            // matched before the failure keep their new details, and the rest keep their old
            // values.
            items = jsonObject.getJSONArray("items");
            int itemLen = items.length();
            for(int i=0;i<itemLen;i++){
                JSONObject item = items.getJSONObject(i);
                JSONObject contentDetail = item.getJSONObject("contentDetails");
                String duration = contentDetail.getString("duration");
                JSONObject statistic = item.getJSONObject("statistics");
                String viewCount = statistic.getString("viewCount");
                String id = item.getString("id");
                // The response leaves out deleted and private videos, so details are matched by id.
                for (VideoItem video : videos) {
                    // Each response item scans the whole list, so every entry with that id,
                    // duplicates included, gets the same values.
                    if (id.equals(video.getVideoId())) {
                        // Example: PT1H2M3S parses to 3723000 ms and is shown as 1:2:03.
                        video.setDuration(youtubeUtils.formatDuration(youtubeUtils.parseDuration(duration)));
                        video.setViewCount(viewCount);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter redraws even after a parse failure, so rows filled so far still show.
        adapter.notifyDataSetChanged();
        return videos;
    }
}
