package com.lorvinia.englishvideo.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class YoutubeUtils {
    // The API's address; the system property "youtube.api" points it at another server.
    static String apiBase() {
        return System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/");
    }
    /*
    * Tham số: chuôi định dạng ISO 8601
    * Trả về miliseconds
     */
    public long parseDuration(String str){
        // Drops the leading "PT" and reads only hour, minute and second parts. Example: "PT1H2M3S"
        // gives 3,723,000 ms.
        str = str.substring(2);
        Object[][] indexs = new Object[][]{{"H", 3600}, {"M", 60}, {"S", 1}};
        long time = 0;
        for(int i=0;i<indexs.length;i++){
            int index = str.indexOf((String) indexs[i][0]);
            if(index!=-1){
                String number = str.substring(0,index);
                time+=Integer.parseInt(number)*(int)(indexs[i][1])*1000;
                // Removes the number and its unit letter, so the next unit is searched in the rest
                // of the string.
                str = str.substring(number.length()+1);
            }
        }
        return time;
    }
    public String formatDuration(long millis){
        // Hours appear only when nonzero, and minutes are not padded. Examples: 3,723,000 ms gives
        // "1:2:03"; 65,000 ms gives "1:05".
        int hours = (int) (millis/(60*60*1000));
        int minutes = (int) ((millis%(60*60*1000))/(60*1000));
        int seconds = (int) ((((millis%(60*60*1000))%(60*1000))/(1000)));
        String result = "";
        if(hours>0) result+=hours+":";
        result+=minutes+":";
        if(seconds<10) result+="0"+seconds; else result+=seconds+"";
        return result;
    }

    /**
     * Tham số list videos cần fetch thông tin
     */

    public void fetchVideoDetails(Context context, String listId, List<VideoItem> videos, RecyclerView.Adapter adapter){
        // Returns at once. When the response arrives, DetailsCallback sets each video's duration
        // and view count and refreshes the adapter. After a failure the videos keep none.
        String detailUrl = apiBase() + "videos?part=snippet,contentDetails,statistics,status&id=" +
                listId + "&key=YOUR_API_KEY";
        HttpFetchTask task = new HttpFetchTask(context,detailUrl,new DetailsCallback(this, videos, adapter));
        task.execute(new String[0]);
    }

    public List<VideoItem> fetchPlaylistVideos(final Context context, String playlistId, final RecyclerView recyclerView){
        // This list is returned immediately, still empty. PlaylistCallback fills it later and
        // binds it to recyclerView. At most 50 playlist items are requested.
        final List<VideoItem> videos = new ArrayList<VideoItem>();
        final String listUrl = apiBase() + "playlistItems?part=snippet&playlistId="+playlistId+
                "&key=YOUR_API_KEY&maxResults=50";
        // Single-element holder through which the callback records the last response body.
        final String[] lastResponse = {""};
        HttpFetchTask task = new HttpFetchTask(context,listUrl,new PlaylistCallback(this, lastResponse, videos, context, recyclerView));
        task.execute(new String[0]);
        return videos;
    }
}
