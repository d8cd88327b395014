/*
 * Shows a fixed catalogue of video series in a three-column grid, with a search box in the options
 * menu. onCreateView builds one VideoItem per title, keeps the full set in videoList_tmp and binds
 * the adapter to videoList. Typing in the search view reaches filter through SearchQueryListener,
 * which refills videoList from the full set and rebinds the grid. Losing focus clears the query,
 * which brings back the full list.
 */
package com.lorvinia.englishvideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorvinia.englishvideo.R;
import com.lorvinia.englishvideo.adapter.CategoryAdapter;
import com.lorvinia.englishvideo.data.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentVideo extends Fragment {

    RecyclerView recyclerView;
    CategoryAdapter adapterLesson;
    /**
     * videoList is what the grid shows, and filter clears and refills it. videoList_tmp holds
     * every item built in onCreateView and is only read after that.
     */
    List<VideoItem> videoList, videoList_tmp;
    List<String> stringList, stringList_tmp;

    /**
     * Titles are paired with image by index. image needs at least as many entries as name, or the
     * loop in onCreateView throws ArrayIndexOutOfBoundsException; both hold 33 now.
     */
    String[] name = {"Conversation English with Comedy Film", "Learning English through short films",
            "Serie: LIFE TIME || Learn English by Film",
            "Effortless English - 7 Rules",
            "Effortless English - Presentation",
            "Extra English",
            "Learn English Conversation from A to Z",
            "Learn English Speaking",
            "English Converstation",
            "American Spoken English",
            "Pronunciation Workshop",
            "Learn English with Misterduncan - Part 1",
            "Learn English with Misterduncan - Part 2",
            "Learn English with Misterduncan - Part 3",
            "Learn English with Misterduncan - Part 4",
            "New Headway",
            "The Business of English",
            "Ted Talk - Listen up",
            "Daily Pronunciation",
            "BBC Learning English (the British Broadcasting Corporation)",
            "Magic English",
            "PRACTICE TOEIC TEST-LISTENING",
            "TOEIC LISTENING TEST",
            "Essential Words for the TOEIC- The Vocabulary for TOEIC Test",
            "EF podEnglish",
            "Learn English Prepositions with Jennifer",
            "Let's talk in english 10CD Full",
            "The best English - Part 1",
            "The best English - Part 2",
            "The best English - Part 3",
            "The best English - Part 4",
            "The best English - Part 5",
            "The best English - Part 6",
    };

    /**
     * Thumbnail drawable ids: position i belongs to name[i], and the last six positions reuse one
     * drawable.
     */
    int[] image = {
            R.drawable.a16, R.drawable.a17,
            R.drawable.a18
            , R.drawable.effortlessenglish7rule,
            R.drawable.effortlessenglishpresentation,
            R.drawable.extraenglish2,
            R.drawable.learnaz,
            R.drawable.learnenglishspeaking,
            R.drawable.englishconverstation,
            R.drawable.american,
            R.drawable.workshop,
            R.drawable.misterduncan11,
            R.drawable.misterduncan12,
            R.drawable.misterduncan13,
            R.drawable.misterduncan14,
            R.drawable.newheadway1,
            R.drawable.business,
            R.drawable.ted, R.drawable.daily, R.drawable.a19,
            R.drawable.a20,
            R.drawable.a21, R.drawable.a22, R.drawable.a23,
            R.drawable.a24, R.drawable.a25, R.drawable.a26,
            R.drawable.a27,
            R.drawable.a27,
            R.drawable.a27,
            R.drawable.a27,
            R.drawable.a27,
            R.drawable.a27,
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_fragment_video, container, false);
        // Without this, the framework would not call onCreateOptionsMenu, so the search item would
        // never be added.
        setHasOptionsMenu(true);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_video);

        videoList = new ArrayList<>();
        videoList_tmp = new ArrayList<>();

        //them du lieu
        for (int i = 0; i < name.length; i++) {
            VideoItem videoItem = new VideoItem();
            videoItem.setTitle(name[i]);
            videoItem.setThumbnail(image[i]);
            // The id is the position in name, from 0 to 32, and it stays with the item when
            // filtering shrinks the list.
            videoItem.setId(i);
            videoList.add(videoItem);
        }
        // filter searches this full copy, so it must be filled before any query arrives.
        videoList_tmp.addAll(videoList);



        adapterLesson = new CategoryAdapter(getContext(), videoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterLesson);
        adapterLesson.notifyDataSetChanged();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        final MenuItem item = menu.findItem(R.id.search);
        searchView.setQueryHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, item, searchView));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }
    /**
     * Matches each title as a case-insensitive substring, lower-casing with the default locale;
     * empty text restores every entry. For example "toeic" keeps the three titles containing
     * TOEIC, and "part 1" keeps the Misterduncan Part 1 and best English Part 1 entries. It uses
     * recyclerView and both lists, so it must run after onCreateView.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());

        // Clearing first means a query with no match leaves videoList empty and the grid blank.
        videoList.clear();
        if (text.length() == 0) {
            videoList.addAll(videoList_tmp);
        } else {
            for (VideoItem item : videoList_tmp) {
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                    videoList.add(item);
                }
            }
        }
        // A new adapter and layout manager are made on every keystroke instead of notifying the
        // existing adapter.
        adapterLesson = new CategoryAdapter(getContext(), videoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterLesson);
        adapterLesson.notifyDataSetChanged();
    }
}
