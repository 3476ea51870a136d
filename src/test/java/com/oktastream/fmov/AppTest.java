/*
 * Drives the real activities under Robolectric against the local media host. Each test serves a
 * document through Screen.open, lets the app queue its requests, releases them with answer(), then
 * checks the views, dialogs, toasts and started intents. Expected values are read from the sample
 * document where possible. Literals such as "Thai", "Korean" or "Welcome to fmov" tie some tests
 * to the sample's current content.
 */
package com.oktastream.fmov;

import static com.oktastream.fmov.Screen.answer;
import static com.oktastream.fmov.Screen.rows;
import static com.oktastream.fmov.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Must match the order in jericogeorge, since slot i of the home screen and section screen i
     * are both checked against SECTIONS[i].
     */
    static final String[] SECTIONS = {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};
    /**
     * Button i is expected to start the section screen with which equal to String.valueOf(i).
     */
    static final int[] BUTTONS = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five,
            R.id.btn_six, R.id.btn_seven, R.id.btn_eight};

    private static MainActivity home(String document) throws Exception {
        return Screen.open(MainActivity.class, null, document).get();
    }

    private static JSONObject sample() throws Exception {
        return new JSONObject(Screen.sample());
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The slider is the first child of ContainerSlider. getChildAt returns null when no slider was
     * added, which the failure tests assert.
     */
    private static RecyclerView slider(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.ContainerSlider)).getChildAt(0);
    }

    private static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so successive calls walk through the
     * started activities and give null when none is left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clears Robolectric's active network; the offline tests show the screens then queue no
     * request.
     */
    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineTheDocumentFillsTheHomeScreen() throws Exception {
        MainActivity home = home(Screen.sample());
        // Until answer() runs, the request only waits in the queue, so this checks the loading
        // state: progress bar shown, content hidden.
        assertEquals(View.VISIBLE, home.findViewById(com.onesignal.R.id.progressBar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.scrollView).getVisibility());
        assertEquals(1, answer());
        assertEquals(View.GONE, home.findViewById(com.onesignal.R.id.progressBar).getVisibility());
        JSONObject streame = sample().getJSONObject("STREAME");
        for (int i = 0; i < 8; i++) {
            assertEquals(streame.getJSONArray("TXTUP").getJSONObject(i).getString("nama_text"),
                    texts(home.findViewById(Screen.TITLES[i])));
            JSONArray items = streame.getJSONArray(SECTIONS[i]);
            // Only the row count and the last row are compared per section. The expected text is
            // built the way Screen.texts joins a row: title, rating and counter with " | ".
            JSONObject item = items.getJSONObject(items.length() - 1);
            List<String> rows = rows(list(home, Screen.LISTS[i]));
            assertEquals(items.length(), rows.size());
            assertEquals(item.getString("channel_title") + " | " + item.getString("channel_rating") + " | "
                    + item.getString("Counter"), rows.get(items.length() - 1));
        }
        assertEquals(Arrays.asList("Action", "Drama", "Comedy"), rows(list(home, R.id.cat_home)));
    }

    @Test
    public void theMessageDialogOpensItsUrlAndHidesOkForStarOrNone() throws Exception {
        MainActivity home = home(Screen.sample());
        answer();
        assertEquals("Welcome to fmov", texts(dialog(R.id.text_msg)));
        dialog(R.id.ok).performClick();
        Intent opened = started(home);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://media-host.example/news", opened.getDataString());

        // With org.json, put with a null value removes the key, so the loop covers both a url of
        // "*" and no url at all.
        for (String url : new String[] {"*", null}) {
            JSONObject document = sample();
            document.getJSONObject("STREAME").getJSONArray("msgs_home").getJSONObject(0).put("url", url);
            home(document.toString());
            answer();
            assertEquals(View.GONE, dialog(R.id.ok).getVisibility());
        }
    }

    @Test
    public void offlineNoRequestIsMade() throws Exception {
        offline();
        MainActivity home = home(Screen.sample());
        assertEquals(0, answer());
        assertEquals(View.GONE, home.findViewById(R.id.kebeletkawin).getVisibility());
        assertEquals(home.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyOrFailedAnswerShowsOnlyTheNoDataToast() throws Exception {
        for (String document : new String[] {"", null}) {
            MainActivity home = home(document);
            assertEquals(1, answer());
            assertEquals(home.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
            assertNull(list(home, R.id.rv_one).getAdapter());
            assertNull(slider(home));
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aBrokenBlockLeavesTheOtherBlocks() throws Exception {
        JSONObject document = sample();
        JSONArray titles = document.getJSONObject("STREAME").getJSONArray("TXTUP");
        // Removes TXTUP entries 7, 6 and 5 from the top down, so each removal leaves the lower
        // indexes in place. Titles 0 to 4 remain: txt_five, at index 4, still reads "Korean" and
        // txt_six stays blank. The test expects no slider, while categories, the eighth list and
        // the dialog still appear.
        for (int i = 7; i >= 5; i--) {
            titles.remove(i);
        }
        MainActivity home = home(document.toString());
        answer();
        assertEquals("Korean", texts(home.findViewById(R.id.txt_five)));
        assertEquals("", texts(home.findViewById(R.id.txt_six)));
        assertNull(slider(home));
        assertEquals(3, rows(list(home, R.id.cat_home)).size());
        assertEquals(2, rows(list(home, R.id.rv_eight)).size());
        assertEquals("Welcome to fmov", texts(dialog(R.id.text_msg)));

        document = sample();
        document.getJSONObject("STREAME").remove("msgs_home");
        home = home(document.toString());
        answer();
        assertEquals(2, rows(list(home, R.id.rv_four)).size());
        assertEquals(2, rows(list(home, R.id.rv_five)).size());
        // Shown dialogs accumulate within one test, so the count of 1 is the first load's dialog;
        // the load without msgs_home showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anAnswerAfterTheHomeScreenStopsOrGoesDoesNotCrashIt() throws Exception {
        ActivityController<MainActivity> home = Screen.open(MainActivity.class, null, Screen.sample());
        // The answer arrives after the state is saved and the activity stopped. The test expects
        // no crash, and the slider present once the activity resumes.
        home.pause().saveInstanceState(new Bundle()).stop();
        answer();
        home.start().resume();
        assertEquals(2, rows(slider(home.get())).size());

        // Same for a destroyed activity with an empty answer; passing means nothing throws.
        Screen.open(MainActivity.class, null, "").pause().stop().destroy();
        answer();
    }

    @Test
    public void theSliderShowsTheSlidesAndOpensTheTappedLink() throws Exception {
        MainActivity home = home(Screen.sample());
        answer();
        RecyclerView slider = slider(home);
        assertEquals(Arrays.asList("New this week", "Top rated"), rows(slider));
        // rows() discards its holders, so position 1 is bound into a fresh holder to get a
        // clickable view for the second slide.
        RecyclerView.ViewHolder second = slider.getAdapter().createViewHolder(slider, 0);
        slider.getAdapter().bindViewHolder(second, 1);
        second.itemView.performClick();
        Intent opened = started(home);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://media-host.example/watch/top", opened.getDataString());
    }

    @Test
    public void eachButtonOpensItsSection() throws Exception {
        MainActivity home = home(Screen.sample());
        for (int i = 0; i < 8; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            Intent intent = started(home);
            assertEquals(jericogeorge.class.getName(), intent.getComponent().getClassName());
            // The extra is a String, which jericogeorge parses with Integer.parseInt.
            assertEquals(String.valueOf(i), intent.getStringExtra("which"));
        }
    }

    @Test
    public void theSectionScreenListsEveryItemOfItsSection() throws Exception {
        MainActivity home = home(Screen.sample());
        home.findViewById(R.id.btn_three).performClick();
        // Reuses the intent the button started, so the section screen gets which "2". open serves
        // the sample again and queues the section's own request, which is why answer() counts 1.
        jericogeorge section = Screen.open(jericogeorge.class, started(home), Screen.sample()).get();
        assertEquals(1, answer());
        assertEquals("Thai", texts(section.findViewById(R.id.title)));
        assertEquals(Arrays.asList("Thai 1 | 6.5 | 600 views", "Thai 2 | 7.0 | 720 views", "Thai 3 | 7.5 | 840 views"),
                rows(list(section, R.id.list)));
    }

    @Test
    public void offlineOrEmptyTheSectionShowsOnlyAToast() throws Exception {
        Intent intent = new Intent().putExtra("which", "0");
        jericogeorge section = Screen.open(jericogeorge.class, intent, "").get();
        assertEquals(1, answer());
        assertEquals(section.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertNull(list(section, R.id.list).getAdapter());

        // Only the latest toast is compared, so the earlier nodata toast does not disturb the
        // offline check.
        offline();
        Screen.open(jericogeorge.class, intent, Screen.sample());
        assertEquals(0, answer());
        assertEquals(section.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }
}
