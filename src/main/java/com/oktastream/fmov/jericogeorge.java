/*
 * Reads a section index from the intent and, when a network is up, fetches the home JSON on a
 * background AsyncTask. The result comes back on the main thread and fills a two-column grid with
 * Channel objects. The same index picks both the title entry in TXTUP and the array key in
 * SECTIONS, so the two must stay in the same order.
 */
package com.oktastream.fmov;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretro.borneo.ChannelAdapter;
import com.miretro.brutonus.ItemOffsetDecoration;
import com.miretro.brutonus.NetworkUtils;
import com.miretro.caramelos.Channel;
import com.miretro.dendrilem.HomeFragment;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Section screen: every item of the home section that the String extra "which" ("0" to "7") names,
 * under that section's title, from the same document as the home screen.
 */
public class jericogeorge extends AppCompatActivity {
    /**
     * Indexed by which. For example, which 2 reads "ketiga", which the sample document titles
     * "Thai".
     */
    private static final String[] SECTIONS =
            {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};
    int which;
    TextView title;
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section);
        // The extra must be a decimal string. A missing or non-numeric extra throws
        // NumberFormatException here, before any view is set up.
        which = Integer.parseInt(getIntent().getStringExtra("which"));
        title = findViewById(R.id.title);
        list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        // Offline, no request is made: the screen shows only the toast and the list never gets an
        // adapter.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new Section().execute(
                    "https://media-host.example/home/" + getString(R.string.direct) + "?home=00&tadondo=" + HomeFragment.packageName);
        } else {
            TastyToast.makeText(this, getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    }

    /**
     * An inner class, so it can reach the activity's views and which; onPostExecute runs on the
     * main thread, where touching views is allowed.
     */
    @SuppressLint("StaticFieldLeak")
    private class Section extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // A null or empty body means the request failed or the host sent nothing. The method
            // returns before an adapter is set, leaving the grid empty.
            if (s == null || s.length() == 0) {
                TastyToast.makeText(jericogeorge.this, getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                return;
            }
            ArrayList<Channel> items = new ArrayList<>();
            try {
                JSONObject catobj = new JSONObject(s).getJSONObject("STREAME");
                // The title is set before the items are read, so a broken item array still leaves
                // the right title showing.
                title.setText(catobj.getJSONArray("TXTUP").getJSONObject(which).getString("nama_text"));
                JSONArray array = catobj.getJSONArray(SECTIONS[which]);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Channel item = new Channel();
                    item.setId(object.getInt("id"));
                    item.setChannelName(object.getString("channel_title"));
                    item.setChannelRating(object.getString("channel_rating"));
                    item.setChannelCounter(object.getString("Counter"));
                    item.setImage(object.getString("channel_thumbnail"));
                    items.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even when parsing failed, so an unreadable section gives an empty grid
            // with an adapter rather than no adapter.
            list.setAdapter(new ChannelAdapter(jericogeorge.this, items));
        }
    }
}
