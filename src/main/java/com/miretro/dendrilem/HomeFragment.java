/*
 * Builds the home screen and fills it from one JSON download. onCreateView finds every view, gives
 * eight horizontal item lists and a category strip their layout managers, points eight buttons at
 * one activity, and starts the Home task when a network is present. Home hides the content behind
 * a progress bar and fetches the body on a worker thread. It then parses the body on the main
 * thread in three independent try blocks, setting adapters after each so partial data still shows.
 * The parsed categories, slides and items land in field lists created by onCreateView, while
 * strtitle and url carry the optional message from the parser to ViewDialog.
 */
package com.miretro.dendrilem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretro.borneo.CategoryAdapter;
import com.miretro.borneo.ChannelAdapter;
import com.miretro.borneo.FirstChannelAdapter;
import com.miretro.brutonus.ItemOffsetDecoration;
import com.miretro.brutonus.NetworkUtils;
import com.miretro.caramelos.Category;
import com.miretro.caramelos.Channel;
import com.miretro.caramelos.Slide;
import com.oktastream.fmov.R;
import com.oktastream.fmov.jericogeorge;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment. It inflates the layout, starts one Home request when online, and fills the
 * screen when the response arrives.
 */
public class HomeFragment extends Fragment {
    Button btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight;
    private FragmentManager fragmentManager;
    /**
     * Filled by the first parse block and passed to CategoryAdapter by reference. onCreateView
     * creates a new list each time the view is built, so items never pile up when the view is
     * created again.
     */
    ArrayList<Category> categories;
    RecyclerView categoryList, rvThree;
    CategoryAdapter categoryAdapter;
    /**
     * Collected from SLIDEME and handed to SliderFragment.newInstance only when it holds at least
     * one slide.
     */
    ArrayList<Slide> slides;
    private static final String TAG = "detailactiv";
    /**
     * onlineLayout is hidden only on the path where onCreateView finds no network.
     */
    RelativeLayout onlineLayout, bannerLayout;
    TextView txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix, txtSeven, txtEight,
            txtMsg;

    LinearLayout rootLayout;
    /**
     * mScrollView and mProgressBar swap visibility. The bar shows while Home runs, and the scroll
     * view returns once onPostExecute starts.
     */
    ScrollView mScrollView;
    ProgressBar mProgressBar;
    RecyclerView rvOne;
    ChannelAdapter adapterTwo, adapterThree, adapterFour;
    /**
     * itemsOne to itemsEight line up with rvOne to rvEight and with the JSON arrays kesatu to
     * kelapan, in that order.
     */
    ArrayList<Channel> itemsOne, itemsTwo, itemsThree, itemsFour, itemsFive, itemsSix, itemsSeven, itemsEight;
    FirstChannelAdapter adapterOne;
    RecyclerView rvTwo, rvFour, rvFive, rvSix, rvSeven, rvEight;
    ChannelAdapter adapterFive, adapterSix, adapterSeven, adapterEight;
    /**
     * strtitle holds msg from the first msgs_home entry and decides whether the dialog opens. It
     * is null until some response has carried a message, and as a field it keeps that value across
     * later loads on the same instance.
     */
    String banne, strtitle;
    public static String packageName;
    String interstitial, url;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // system adds the returned view itself.
        View view = inflater.inflate(R.layout.mhomokahishory, container, false);
        // Captured here, while the fragment is attached. Only onPostExecute uses it, to place the
        // slider.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Public and static, so the value outlives this instance and is overwritten by each new
        // onCreateView. It is sent as the tadondo query parameter.
        packageName = getContext().getPackageName();
        // Every id looked up below must exist in mhomokahishory. findViewById returns null for a
        // missing one, and the first call on that field then throws NullPointerException.
        onlineLayout = view.findViewById(R.id.kebeletkawin);
        bannerLayout = view.findViewById(R.id.bannerss);
        mScrollView = view.findViewById(R.id.scrollView);
        // The id comes from the com.onesignal R class; the lookup only finds a view if
        // mhomokahishory has a view with that id.
        mProgressBar=view.findViewById(com.onesignal.R.id.progressBar);
        rootLayout = view.findViewById(R.id.root_layout);
        txtOne = view.findViewById(R.id.txt_one);
        txtTwo = view.findViewById(R.id.txt_two);
        txtThree = view.findViewById(R.id.txt_three);
        txtFour = view.findViewById(R.id.txt_four);
        txtFive = view.findViewById(R.id.txt_five);
        txtSix = view.findViewById(R.id.txt_six);
        txtSeven = view.findViewById(R.id.txt_seven);
        txtEight = view.findViewById(R.id.txt_eight);
        btnOne = view.findViewById(R.id.btn_one);
        btnTwo = view.findViewById(R.id.btn_two);
        btnThree = view.findViewById(R.id.btn_three);
        btnFour = view.findViewById(R.id.btn_four);
        btnFive = view.findViewById(R.id.btn_five);
        btnSix = view.findViewById(R.id.btn_six);
        btnSeven = view.findViewById(R.id.btn_seven);
        btnEight = view.findViewById(R.id.btn_eight);
        rvOne = view.findViewById(R.id.rv_one);
        rvTwo = view.findViewById(R.id.rv_two);
        rvThree = view.findViewById(R.id.rv_three);
        rvFour = view.findViewById(R.id.rv_four);
        rvFive = view.findViewById(R.id.rv_five);
        rvSix = view.findViewById(R.id.rv_six);
        rvSeven = view.findViewById(R.id.rv_seven);
        rvEight = view.findViewById(R.id.rv_eight);
        // The slide and item lists are created before Home starts, because onPostExecute appends
        // to them and hands these same objects to the adapters.
        slides = new ArrayList<>();
        itemsOne = new ArrayList<>();
        itemsTwo = new ArrayList<>();
        itemsThree = new ArrayList<>();
        itemsFour = new ArrayList<>();
        itemsFive = new ArrayList<>();
        itemsSix = new ArrayList<>();
        itemsSeven = new ArrayList<>();
        itemsEight = new ArrayList<>();
        // The eight lists below are set up the same way. Nested scrolling is off so the outer
        // ScrollView handles vertical scrolling while each list scrolls sideways.
        rvOne.setHasFixedSize(false);
        rvOne.setNestedScrollingEnabled(false);
        // With reverseLayout false, items are laid out left to right in list order.
        rvOne.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // One decoration instance is shared by all eight lists; the category list below gets none.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // Sharing one instance works because ItemOffsetDecoration holds only the fixed offset and
        // keeps no per-list state.
        rvOne.addItemDecoration(itemDecoration);
        rvTwo.setHasFixedSize(false);
        rvTwo.setNestedScrollingEnabled(false);
        rvTwo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvTwo.addItemDecoration(itemDecoration);
        rvThree.setHasFixedSize(false);
        rvThree.setNestedScrollingEnabled(false);
        rvThree.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvThree.addItemDecoration(itemDecoration);
        rvFour.setHasFixedSize(false);
        rvFour.setNestedScrollingEnabled(false);
        rvFour.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvFour.addItemDecoration(itemDecoration);
        rvFive.setHasFixedSize(false);
        rvFive.setNestedScrollingEnabled(false);
        rvFive.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvFive.addItemDecoration(itemDecoration);
        rvSix.setHasFixedSize(false);
        rvSix.setNestedScrollingEnabled(false);
        rvSix.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvSix.addItemDecoration(itemDecoration);
        rvSeven.setHasFixedSize(false);
        rvSeven.setNestedScrollingEnabled(false);
        rvSeven.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvSeven.addItemDecoration(itemDecoration);
        rvEight.setHasFixedSize(false);
        rvEight.setNestedScrollingEnabled(false);
        rvEight.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvEight.addItemDecoration(itemDecoration);
        // The category strip gets its layout manager here but its adapter only in onPostExecute,
        // so it shows nothing until then.
        categories = new ArrayList<>();
        categoryList = view.findViewById(R.id.cat_home);
        categoryList.setHasFixedSize(false);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The eight buttons differ only in the "which" extra, "0" to "7". It is put as a String,
        // so the receiving side has to read it with getStringExtra, not getIntExtra.
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chineseIntent = new Intent(getActivity(), jericogeorge.class);
                chineseIntent.putExtra("which", "0");
                startActivity(chineseIntent);
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent vilietnamIntent = new Intent(getActivity(), jericogeorge.class);
                vilietnamIntent.putExtra("which", "1");
                startActivity(vilietnamIntent);
            }
        });
        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent thailandIntent = new Intent(getActivity(), jericogeorge.class);
                thailandIntent.putExtra("which", "2");
                startActivity(thailandIntent);
            }
        });
        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent japanIntent = new Intent(getActivity(), jericogeorge.class);
                japanIntent.putExtra("which", "3");
                startActivity(japanIntent);
            }
        });
        btnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent koreaIntent = new Intent(getActivity(), jericogeorge.class);
                koreaIntent.putExtra("which", "4");
                startActivity(koreaIntent);
            }
        });
        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent hollywoodIntent = new Intent(getActivity(), jericogeorge.class);
                hollywoodIntent.putExtra("which", "5");
                startActivity(hollywoodIntent);
            }
        });
        btnSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ramadhanIntent = new Intent(getActivity(), jericogeorge.class);
                ramadhanIntent.putExtra("which", "6");
                startActivity(ramadhanIntent);
            }
        });
        btnEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent animasiIntent = new Intent(getActivity(), jericogeorge.class);
                animasiIntent.putExtra("which", "7");
                startActivity(animasiIntent);
            }
        });
        // When offline no request is made: onlineLayout is hidden and the lists stay without
        // adapters.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            // execute() queues the task on AsyncTask's serial executor, so it waits behind any
            // other AsyncTask the process has started. packageName goes into the query unencoded;
            // package names hold only letters, digits, underscores and dots. The inner task keeps
            // a reference to this fragment until it finishes, which is why onPostExecute checks
            // isAdded.
            new Home().execute(
                    "https://media-host.example/home/"+getString(R.string.direct)+ "?home=00&tadondo="+packageName);
        } else {
            onlineLayout.setVisibility(View.GONE);
            // Nothing retries the request later, so the screen stays without content until the
            // view is created again.
            TastyToast.makeText(getActivity(), getString(R.string.conne_msg1),TastyToast.LENGTH_LONG,TastyToast.ERROR);
        }
        return view;
    }

    /**
     * Fetches the home JSON off the main thread, then fills the text views, the category strip,
     * the slider and eight item lists from the "STREAME" object.
     */
    @SuppressLint("StaticFieldLeak")
    private class Home extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground: the bar shows and the content hides
            // until onPostExecute swaps them back.
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        /**
         * Runs on a worker thread, so it only fetches and touches no view.
         */
        @Override
        protected String doInBackground(String... params) {
            // Returns the raw body; onPostExecute treats null or an empty string as no data.
            return NetworkUtils.getJSONString(params[0]);
        }

        /**
         * Runs on the main thread after the fetch. It touches this fragment's views and calls
         * getString and getActivity, so it does nothing once the fragment is no longer attached.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!isAdded()) {
                return;
            }
            // Visibility is restored before the body is checked, so a failed fetch still shows the
            // scroll view, with no list filled and the texts left as the layout set them.
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // A null or empty body shows only a toast; no adapter is set, no slider is placed and
            // no dialog opens.
            if (s == null || s.length() == 0) {
                // getActivity is non-null here because the isAdded check above passed.
                TastyToast.makeText(getActivity(), getString(R.string.nodata),TastyToast.LENGTH_LONG,TastyToast.ERROR);
            } else {
                // First of three separate parse blocks. A JSONException stops the block where it
                // happens, keeps the items already added, and the code after the catch still runs.
                // TXTUP needs at least eight entries: with five, getJSONObject(5) throws, the last
                // three texts stay unset and SLIDEME is never read, so no slider appears.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    // cate comes first, so a missing cate array ends the block before any text or
                    // slide is read. For example, with three categories where the second lacks
                    // category_name, the list holds one Category and all eight texts stay unset.
                    JSONArray cat = catobj.getJSONArray("cate");
                    for (int i = 0; i < cat.length(); i++) {
                        // Categories are added in array order, which is the order the strip shows
                        // them.
                        JSONObject catone = cat.getJSONObject(i);
                        Category catdata = new Category();
                        // getInt and getString throw when a key is missing, which ends the whole
                        // block, not just this item.
                        catdata.setCategoryId(catone.getInt("cid"));
                        catdata.setCategoryName(catone.getString("category_name"));
                        categories.add(catdata);
                    }
                    // Only indexes 0 to 7 are read. Entries past the eighth are ignored, and the
                    // array order decides which text view each entry fills.
                    JSONArray txtup = catobj.getJSONArray("TXTUP");
                    JSONObject txtupone = txtup.getJSONObject(0);
                    txtOne.setText(txtupone.getString("nama_text"));
                    JSONObject txtuptwo = txtup.getJSONObject(1);
                    txtTwo.setText(txtuptwo.getString("nama_text"));
                    JSONObject txtupthree = txtup.getJSONObject(2);
                    txtThree.setText(txtupthree.getString("nama_text"));
                    JSONObject txtupfour = txtup.getJSONObject(3);
                    txtFour.setText(txtupfour.getString("nama_text"));
                    JSONObject txtupfive = txtup.getJSONObject(4);
                    txtFive.setText(txtupfive.getString("nama_text"));
                    JSONObject txtupsix = txtup.getJSONObject(5);
                    txtSix.setText(txtupsix.getString("nama_text"));
                    JSONObject txtupseven = txtup.getJSONObject(6);
                    txtSeven.setText(txtupseven.getString("nama_text"));
                    JSONObject txtupeight = txtup.getJSONObject(7);
                    txtEight.setText(txtupeight.getString("nama_text"));
                    // Each slide needs home_title, home_banner and home_url. If the third slide
                    // lacks one, slides keeps the first two, and those are still shown because the
                    // check below only needs a non-empty list.
                    JSONArray array = catobj.getJSONArray("SLIDEME");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject objectOne = array.getJSONObject(i);
                        Slide slide = new Slide();
                        slide.setName(objectOne.getString("home_title"));
                        slide.setImage(objectOne.getString("home_banner"));
                        slide.setLink(objectOne.getString("home_url"));
                        slides.add(slide);
                    }
                } catch (JSONException e) {
                    // The error is only logged; the user sees whatever was parsed before it.
                    e.printStackTrace();
                }
                // Adapters are set after the catch whatever happened, so a list shows every item
                // parsed before a failure, or none.
                categoryAdapter = new CategoryAdapter(getActivity(), categories);
                categoryList.setAdapter(categoryAdapter);
                // The slider is placed only when at least one slide was parsed; otherwise
                // ContainerSlider keeps its current content. The transaction uses the activity's
                // FragmentManager, so ContainerSlider is looked up in the activity's view
                // hierarchy; it may run after the activity saved its state, in the background.
                if(!slides.isEmpty()) {
                    SliderFragment slider = SliderFragment.newInstance(slides);
                    fragmentManager.beginTransaction().replace(R.id.ContainerSlider, slider).commitAllowingStateLoss();
                }
                // Second block: the kesatu to keempat arrays fill the first four lists, in that
                // order.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    // The four arrays are read in order, and a failure stops the rest. For
                    // example, if kedua is missing, itemsOne is full while lists two to four stay
                    // empty.
                    JSONArray itemone = catobj.getJSONArray("kesatu");
                    for (int i = 0; i < itemone.length(); i++) {
                        JSONObject object = itemone.getJSONObject(i);
                        Channel channel1 = new Channel();
                        // Every item needs all five keys. getString turns a numeric value, such as
                        // a rating of 4.5, into the text "4.5", but a missing key throws.
                        channel1.setId(object.getInt("id"));
                        channel1.setChannelName(object.getString("channel_title"));
                        channel1.setChannelRating(object.getString("channel_rating"));
                        // The key "Counter" is capitalised, unlike the other item keys.
                        channel1.setChannelCounter(object.getString("Counter"));
                        channel1.setImage(object.getString("channel_thumbnail"));
                        itemsOne.add(channel1);
                    }
                    JSONArray itemtwo = catobj.getJSONArray("kedua");
                    for (int i = 0; i < itemtwo.length(); i++) {
                        JSONObject object = itemtwo.getJSONObject(i);
                        Channel channel2 = new Channel();
                        channel2.setId(object.getInt("id"));
                        channel2.setChannelName(object.getString("channel_title"));
                        channel2.setChannelRating(object.getString("channel_rating"));
                        channel2.setChannelCounter(object.getString("Counter"));
                        channel2.setImage(object.getString("channel_thumbnail"));
                        itemsTwo.add(channel2);
                    }
                    JSONArray itemthree = catobj.getJSONArray("ketiga");
                    for (int i = 0; i < itemthree.length(); i++) {
                        JSONObject object = itemthree.getJSONObject(i);
                        Channel channel3 = new Channel();
                        channel3.setId(object.getInt("id"));
                        channel3.setChannelName(object.getString("channel_title"));
                        channel3.setChannelRating(object.getString("channel_rating"));
                        channel3.setChannelCounter(object.getString("Counter"));
                        channel3.setImage(object.getString("channel_thumbnail"));
                        itemsThree.add(channel3);
                    }
                    JSONArray itemfour = catobj.getJSONArray("keempat");
                    for (int i = 0; i < itemfour.length(); i++) {
                        JSONObject object = itemfour.getJSONObject(i);
                        Channel channel4 = new Channel();
                        channel4.setId(object.getInt("id"));
                        channel4.setChannelName(object.getString("channel_title"));
                        channel4.setChannelRating(object.getString("channel_rating"));
                        channel4.setChannelCounter(object.getString("Counter"));
                        channel4.setImage(object.getString("channel_thumbnail"));
                        itemsFour.add(channel4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first list uses FirstChannelAdapter; the other seven use ChannelAdapter.
                adapterOne = new FirstChannelAdapter(getActivity(), itemsOne);
                rvOne.setAdapter(adapterOne);
                adapterTwo = new ChannelAdapter(getActivity(), itemsTwo);
                rvTwo.setAdapter(adapterTwo);
                adapterThree = new ChannelAdapter(getActivity(), itemsThree);
                rvThree.setAdapter(adapterThree);
                adapterFour = new ChannelAdapter(getActivity(), itemsFour);
                rvFour.setAdapter(adapterFour);
                // Each block re-parses the response on its own, so a JSONException in one block
                // leaves only that block unfinished. This block reads msgs_home[0] before the
                // kelima..kelapan lists. If msgs_home is missing or empty, strtitle and url keep
                // their earlier values, which are null on the first load.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    // optJSONArray returns null for an absent key or a non-array value instead of
                    // throwing, so a response without msgs_home still reaches the lists below.
                    JSONArray array = catobj.optJSONArray("msgs_home");
                    if (array != null && array.length() > 0) {
                        // Only the first message is used; later entries in msgs_home are ignored.
                        JSONObject objectOne = array.getJSONObject(0);
                        // msg is read before url. If url is missing, strtitle is already set while
                        // url keeps its old value, and lists five to eight stay empty because the
                        // exception skips them.
                        strtitle = objectOne.getString("msg");
                        url = objectOne.getString("url");
                    }
                    // Items have the same shape as in the second block. A failure inside kelima
                    // leaves all four lists of this block empty.
                    JSONArray itemfive = catobj.getJSONArray("kelima");
                    for (int i = 0; i < itemfive.length(); i++) {
                        JSONObject object = itemfive.getJSONObject(i);
                        Channel channel5 = new Channel();
                        channel5.setId(object.getInt("id"));
                        channel5.setChannelName(object.getString("channel_title"));
                        channel5.setChannelRating(object.getString("channel_rating"));
                        channel5.setChannelCounter(object.getString("Counter"));
                        channel5.setImage(object.getString("channel_thumbnail"));
                        itemsFive.add(channel5);
                    }
                    JSONArray itemsix = catobj.getJSONArray("keenam");
                    for (int i = 0; i < itemsix.length(); i++) {
                        JSONObject object = itemsix.getJSONObject(i);
                        Channel channel6 = new Channel();
                        channel6.setId(object.getInt("id"));
                        channel6.setChannelName(object.getString("channel_title"));
                        channel6.setChannelRating(object.getString("channel_rating"));
                        channel6.setChannelCounter(object.getString("Counter"));
                        channel6.setImage(object.getString("channel_thumbnail"));
                        itemsSix.add(channel6);
                    }
                    JSONArray itemseven = catobj.getJSONArray("ketujuh");
                    for (int i = 0; i < itemseven.length(); i++) {
                        JSONObject object = itemseven.getJSONObject(i);
                        Channel channel7 = new Channel();
                        channel7.setId(object.getInt("id"));
                        channel7.setChannelName(object.getString("channel_title"));
                        channel7.setChannelRating(object.getString("channel_rating"));
                        channel7.setChannelCounter(object.getString("Counter"));
                        channel7.setImage(object.getString("channel_thumbnail"));
                        itemsSeven.add(channel7);
                    }
                    JSONArray itemeight = catobj.getJSONArray("kelapan");
                    for (int i = 0; i < itemeight.length(); i++) {
                        JSONObject object = itemeight.getJSONObject(i);
                        Channel channel8 = new Channel();
                        channel8.setId(object.getInt("id"));
                        channel8.setChannelName(object.getString("channel_title"));
                        channel8.setChannelRating(object.getString("channel_rating"));
                        channel8.setChannelCounter(object.getString("Counter"));
                        channel8.setImage(object.getString("channel_thumbnail"));
                        itemsEight.add(channel8);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapterFive = new ChannelAdapter(getActivity(), itemsFive);
                rvFive.setAdapter(adapterFive);
                adapterSix = new ChannelAdapter(getActivity(), itemsSix);
                rvSix.setAdapter(adapterSix);
                adapterSeven = new ChannelAdapter(getActivity(), itemsSeven);
                rvSeven.setAdapter(adapterSeven);
                adapterEight = new ChannelAdapter(getActivity(), itemsEight);
                rvEight.setAdapter(adapterEight);
                // The dialog appears after a non-empty response that holds a message, even when
                // the third block failed after it, so it can carry a null url.
                if (getActivity()!=null && strtitle != null) {
                    // A new ViewDialog and a new dialog are built each time; nothing here closes
                    // an earlier one first.
                    new ViewDialog().showDialog();
                }
            }
        }
    }
    /**
     * Builds the home message dialog from strtitle and url, both set by the third parse block.
     */
    private class ViewDialog {
        /**
         * Called only from onPostExecute, after the checks that strtitle is non-null and the
         * activity is present, so getContext below is non-null.
         */
        private void showDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null root, so the layout_ attributes of the layout's own root are
            // dropped and the dialog decides the view's size.
            @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.kalibatapinggir, null);
            // The field is reassigned each time a dialog is built, so it always refers to the most
            // recent dialog's text.
            txtMsg = dialogView.findViewById(R.id.text_msg);
            txtMsg.setText(strtitle);
            // ok must exist in kalibatapinggir, or the setVisibility calls below throw
            // NullPointerException.
            Button ok = dialogView.findViewById(R.id.ok);
            // "*", or no url, marks a message without a link to open
            if (url == null || url.equals("*")) {
                ok.setVisibility(View.GONE);
            } else {
                ok.setVisibility(View.VISIBLE);
            }
            // The listener reads the url field when it is clicked, not when the dialog is built,
            // so a newer load that changes url also changes where an open dialog's button leads.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands url to any app that handles ACTION_VIEW; a click on a button inside a
                    // custom view does not close the dialog.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
            builder.setView(dialogView);
            // The dialog returned by show() is not kept, so only the user can close it.
            builder.show();
        }
    }
}
