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
    Button ghisella, christeper, bringas, molekulti, memberorion, bekasijaw, jucksybtr, kurninarosan;
    private FragmentManager fragmentManager;
    ArrayList<Category> omenhppavilion;
    RecyclerView ngelenehkesamping, kontropersicorona;
    CategoryAdapter yunisazmilda;
    ArrayList<Slide> thomasedilson;
    private static final String TAG = "detailactiv";
    RelativeLayout keledaiarab, meriamberlina;
    TextView bimopd, sampoernamild, bergantung, tabulohalole, kambiusoka, naruto, kimhimtobe, menyapakawan,
            pondasigubuk;

    LinearLayout boncelplta;
    ScrollView mScrollView;
    ProgressBar mProgressBar;
    RecyclerView umpamanyalah;
    ChannelAdapter lamborjinichara, balapanjoki, kodribrosma;
    ArrayList<Channel> testimonisilet, jamaika, sebulanlamanya, sembiring, sulawesiselatanbaratdaya, jirdanjun, dakeadilla, monicha;
    FirstChannelAdapter bintangsatria;
    RecyclerView pentolan, pamuncakburu, melayang, jemurankaos, carimukabos, almosteasynoob;
    ChannelAdapter benjamin, sounapokan, simakseputarindonesia, kimono;
    String banne, strtitle;
    public static String salai;
    String interstitial, url;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mhomokahishory, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Public and static, so the value outlives this instance and is overwritten by each new
        // onCreateView. It is sent as the tadondo query parameter.
        salai = getContext().getPackageName();
        keledaiarab = view.findViewById(R.id.kebeletkawin);
        meriamberlina = view.findViewById(R.id.bannerss);
        mScrollView = view.findViewById(R.id.scrollView);
        // The id comes from the com.onesignal R class; the lookup only finds a view if
        // mhomokahishory has a view with that id.
        mProgressBar=(ProgressBar)view.findViewById(com.onesignal.R.id.progressBar);
        boncelplta = view.findViewById(R.id.root_layout);
        bimopd = view.findViewById(R.id.txt_one);
        sampoernamild = view.findViewById(R.id.txt_two);
        bergantung = view.findViewById(R.id.txt_three);
        tabulohalole = view.findViewById(R.id.txt_four);
        kambiusoka = view.findViewById(R.id.txt_five);
        naruto = view.findViewById(R.id.txt_six);
        kimhimtobe = view.findViewById(R.id.txt_seven);
        menyapakawan = view.findViewById(R.id.txt_eight);
        ghisella = view.findViewById(R.id.btn_one);
        christeper = view.findViewById(R.id.btn_two);
        bringas = view.findViewById(R.id.btn_three);
        molekulti = view.findViewById(R.id.btn_four);
        memberorion = view.findViewById(R.id.btn_five);
        bekasijaw = view.findViewById(R.id.btn_six);
        jucksybtr = view.findViewById(R.id.btn_seven);
        kurninarosan = view.findViewById(R.id.btn_eight);
        umpamanyalah = view.findViewById(R.id.rv_one);
        pentolan = view.findViewById(R.id.rv_two);
        kontropersicorona = view.findViewById(R.id.rv_three);
        pamuncakburu = view.findViewById(R.id.rv_four);
        melayang = view.findViewById(R.id.rv_five);
        jemurankaos = view.findViewById(R.id.rv_six);
        carimukabos = view.findViewById(R.id.rv_seven);
        almosteasynoob = view.findViewById(R.id.rv_eight);
        thomasedilson = new ArrayList<>();
        testimonisilet = new ArrayList<>();
        jamaika = new ArrayList<>();
        sebulanlamanya = new ArrayList<>();
        sembiring = new ArrayList<>();
        sulawesiselatanbaratdaya = new ArrayList<>();
        jirdanjun = new ArrayList<>();
        dakeadilla = new ArrayList<>();
        monicha = new ArrayList<>();
        // The eight lists below are set up the same way. Nested scrolling is off so the outer
        // ScrollView handles vertical scrolling while each list scrolls sideways.
        umpamanyalah.setHasFixedSize(false);
        umpamanyalah.setNestedScrollingEnabled(false);
        umpamanyalah.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // One decoration instance is shared by all eight lists; the category list below gets none.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        umpamanyalah.addItemDecoration(itemDecoration);
        pentolan.setHasFixedSize(false);
        pentolan.setNestedScrollingEnabled(false);
        pentolan.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        pentolan.addItemDecoration(itemDecoration);
        kontropersicorona.setHasFixedSize(false);
        kontropersicorona.setNestedScrollingEnabled(false);
        kontropersicorona.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        kontropersicorona.addItemDecoration(itemDecoration);
        pamuncakburu.setHasFixedSize(false);
        pamuncakburu.setNestedScrollingEnabled(false);
        pamuncakburu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        pamuncakburu.addItemDecoration(itemDecoration);
        melayang.setHasFixedSize(false);
        melayang.setNestedScrollingEnabled(false);
        melayang.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        melayang.addItemDecoration(itemDecoration);
        jemurankaos.setHasFixedSize(false);
        jemurankaos.setNestedScrollingEnabled(false);
        jemurankaos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        jemurankaos.addItemDecoration(itemDecoration);
        carimukabos.setHasFixedSize(false);
        carimukabos.setNestedScrollingEnabled(false);
        carimukabos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        carimukabos.addItemDecoration(itemDecoration);
        almosteasynoob.setHasFixedSize(false);
        almosteasynoob.setNestedScrollingEnabled(false);
        almosteasynoob.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        almosteasynoob.addItemDecoration(itemDecoration);
        omenhppavilion = new ArrayList<>();
        ngelenehkesamping = view.findViewById(R.id.cat_home);
        ngelenehkesamping.setHasFixedSize(false);
        ngelenehkesamping.setNestedScrollingEnabled(false);
        ngelenehkesamping.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The eight buttons differ only in the "which" extra, "0" to "7". It is put as a String,
        // so the receiving side has to read it with getStringExtra, not getIntExtra.
        ghisella.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chineseIntent = new Intent(getActivity(), jericogeorge.class);
                chineseIntent.putExtra("which", "0");
                startActivity(chineseIntent);
            }
        });
        christeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent vilietnamIntent = new Intent(getActivity(), jericogeorge.class);
                vilietnamIntent.putExtra("which", "1");
                startActivity(vilietnamIntent);
            }
        });
        bringas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent thailandIntent = new Intent(getActivity(), jericogeorge.class);
                thailandIntent.putExtra("which", "2");
                startActivity(thailandIntent);
            }
        });
        molekulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent japanIntent = new Intent(getActivity(), jericogeorge.class);
                japanIntent.putExtra("which", "3");
                startActivity(japanIntent);
            }
        });
        memberorion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent koreaIntent = new Intent(getActivity(), jericogeorge.class);
                koreaIntent.putExtra("which", "4");
                startActivity(koreaIntent);
            }
        });
        bekasijaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent hollywoodIntent = new Intent(getActivity(), jericogeorge.class);
                hollywoodIntent.putExtra("which", "5");
                startActivity(hollywoodIntent);
            }
        });
        jucksybtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ramadhanIntent = new Intent(getActivity(), jericogeorge.class);
                ramadhanIntent.putExtra("which", "6");
                startActivity(ramadhanIntent);
            }
        });
        kurninarosan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent animasiIntent = new Intent(getActivity(), jericogeorge.class);
                animasiIntent.putExtra("which", "7");
                startActivity(animasiIntent);
            }
        });
        // When offline no request is made: keledaiarab is hidden and the lists stay without
        // adapters.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            new Home().execute(
                    "https://media-host.example/home/"+getString(R.string.direct)+ "?home=00&tadondo="+salai);
        } else {
            keledaiarab.setVisibility(View.GONE);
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
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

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
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // A null or empty body shows only a toast; no adapter is set, no slider is placed and
            // no dialog opens.
            if (s == null || s.length() == 0) {
                TastyToast.makeText(getActivity(), getString(R.string.nodata),TastyToast.LENGTH_LONG,TastyToast.ERROR);
            } else {
                // First of three separate parse blocks. A JSONException stops the block where it
                // happens, keeps the items already added, and the code after the catch still runs.
                // TXTUP needs at least eight entries: with five, getJSONObject(5) throws, the last
                // three texts stay unset and SLIDEME is never read, so no slider appears.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    JSONArray cat = catobj.getJSONArray("cate");
                    for (int i = 0; i < cat.length(); i++) {
                        JSONObject catone = cat.getJSONObject(i);
                        Category catdata = new Category();
                        // getInt and getString throw when a key is missing, which ends the whole
                        // block, not just this item.
                        catdata.setCategoryId(catone.getInt("cid"));
                        catdata.setCategoryName(catone.getString("category_name"));
                        omenhppavilion.add(catdata);
                    }
                    JSONArray txtup = catobj.getJSONArray("TXTUP");
                    JSONObject txtupone = txtup.getJSONObject(0);
                    bimopd.setText(txtupone.getString("nama_text"));
                    JSONObject txtuptwo = txtup.getJSONObject(1);
                    sampoernamild.setText(txtuptwo.getString("nama_text"));
                    JSONObject txtupthree = txtup.getJSONObject(2);
                    bergantung.setText(txtupthree.getString("nama_text"));
                    JSONObject txtupfour = txtup.getJSONObject(3);
                    tabulohalole.setText(txtupfour.getString("nama_text"));
                    JSONObject txtupfive = txtup.getJSONObject(4);
                    kambiusoka.setText(txtupfive.getString("nama_text"));
                    JSONObject txtupsix = txtup.getJSONObject(5);
                    naruto.setText(txtupsix.getString("nama_text"));
                    JSONObject txtupseven = txtup.getJSONObject(6);
                    kimhimtobe.setText(txtupseven.getString("nama_text"));
                    JSONObject txtupeight = txtup.getJSONObject(7);
                    menyapakawan.setText(txtupeight.getString("nama_text"));
                    JSONArray array = catobj.getJSONArray("SLIDEME");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject objectOne = array.getJSONObject(i);
                        Slide slide = new Slide();
                        slide.setName(objectOne.getString("home_title"));
                        slide.setImage(objectOne.getString("home_banner"));
                        slide.setLink(objectOne.getString("home_url"));
                        thomasedilson.add(slide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Adapters are set after the catch whatever happened, so a list shows every item
                // parsed before a failure, or none.
                yunisazmilda = new CategoryAdapter(getActivity(), omenhppavilion);
                ngelenehkesamping.setAdapter(yunisazmilda);
                // The slider is placed only when at least one slide was parsed; otherwise
                // ContainerSlider keeps its current content. The transaction uses the activity's
                // FragmentManager, so ContainerSlider is looked up in the activity's view
                // hierarchy; it may run after the activity saved its state, in the background.
                if(!thomasedilson.isEmpty()) {
                    SliderFragment slider = SliderFragment.newInstance(thomasedilson);
                    fragmentManager.beginTransaction().replace(R.id.ContainerSlider, slider).commitAllowingStateLoss();
                }
                // Second block: the kesatu to keempat arrays fill the first four lists, in that
                // order.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    JSONArray itemone = catobj.getJSONArray("kesatu");
                    for (int i = 0; i < itemone.length(); i++) {
                        JSONObject objectfive = itemone.getJSONObject(i);
                        Channel channel1 = new Channel();
                        channel1.setId(objectfive.getInt("id"));
                        channel1.setChannelName(objectfive.getString("channel_title"));
                        channel1.setChannelRating(objectfive.getString("channel_rating"));
                        // The key "Counter" is capitalised, unlike the other item keys.
                        channel1.setChannelCounter(objectfive.getString("Counter"));
                        channel1.setImage(objectfive.getString("channel_thumbnail"));
                        testimonisilet.add(channel1);
                    }
                    JSONArray itemtwo = catobj.getJSONArray("kedua");
                    for (int i = 0; i < itemtwo.length(); i++) {
                        JSONObject objectfive = itemtwo.getJSONObject(i);
                        Channel channel2 = new Channel();
                        channel2.setId(objectfive.getInt("id"));
                        channel2.setChannelName(objectfive.getString("channel_title"));
                        channel2.setChannelRating(objectfive.getString("channel_rating"));
                        channel2.setChannelCounter(objectfive.getString("Counter"));
                        channel2.setImage(objectfive.getString("channel_thumbnail"));
                        jamaika.add(channel2);
                    }
                    JSONArray itemthree = catobj.getJSONArray("ketiga");
                    for (int i = 0; i < itemthree.length(); i++) {
                        JSONObject objectfive = itemthree.getJSONObject(i);
                        Channel channel3 = new Channel();
                        channel3.setId(objectfive.getInt("id"));
                        channel3.setChannelName(objectfive.getString("channel_title"));
                        channel3.setChannelRating(objectfive.getString("channel_rating"));
                        channel3.setChannelCounter(objectfive.getString("Counter"));
                        channel3.setImage(objectfive.getString("channel_thumbnail"));
                        sebulanlamanya.add(channel3);
                    }
                    JSONArray itemfour = catobj.getJSONArray("keempat");
                    for (int i = 0; i < itemfour.length(); i++) {
                        JSONObject objectfive = itemfour.getJSONObject(i);
                        Channel channel4 = new Channel();
                        channel4.setId(objectfive.getInt("id"));
                        channel4.setChannelName(objectfive.getString("channel_title"));
                        channel4.setChannelRating(objectfive.getString("channel_rating"));
                        channel4.setChannelCounter(objectfive.getString("Counter"));
                        channel4.setImage(objectfive.getString("channel_thumbnail"));
                        sembiring.add(channel4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first list uses FirstChannelAdapter; the other seven use ChannelAdapter.
                bintangsatria = new FirstChannelAdapter(getActivity(), testimonisilet);
                umpamanyalah.setAdapter(bintangsatria);
                lamborjinichara = new ChannelAdapter(getActivity(), jamaika);
                pentolan.setAdapter(lamborjinichara);
                balapanjoki = new ChannelAdapter(getActivity(), sebulanlamanya);
                kontropersicorona.setAdapter(balapanjoki);
                kodribrosma = new ChannelAdapter(getActivity(), sembiring);
                pamuncakburu.setAdapter(kodribrosma);
                // Each block re-parses the response on its own, so a JSONException in one block
                // leaves only that block unfinished. This block reads msgs_home[0] before the
                // kelima..kelapan lists. If msgs_home is missing or empty, strtitle and url keep
                // their earlier values, which are null on the first load.
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject catobj = obj.getJSONObject("STREAME");
                    JSONArray array = catobj.optJSONArray("msgs_home");
                    if (array != null && array.length() > 0) {
                        JSONObject objectOne = array.getJSONObject(0);
                        strtitle = objectOne.getString("msg");
                        url = objectOne.getString("url");
                    }
                    JSONArray catone = catobj.getJSONArray("kelima");
                    for (int i = 0; i < catone.length(); i++) {
                        JSONObject objectfive = catone.getJSONObject(i);
                        Channel channel5 = new Channel();
                        channel5.setId(objectfive.getInt("id"));
                        channel5.setChannelName(objectfive.getString("channel_title"));
                        channel5.setChannelRating(objectfive.getString("channel_rating"));
                        channel5.setChannelCounter(objectfive.getString("Counter"));
                        channel5.setImage(objectfive.getString("channel_thumbnail"));
                        sulawesiselatanbaratdaya.add(channel5);
                    }
                    JSONArray cattwo = catobj.getJSONArray("keenam");
                    for (int i = 0; i < cattwo.length(); i++) {
                        JSONObject objectfive = cattwo.getJSONObject(i);
                        Channel channel6 = new Channel();
                        channel6.setId(objectfive.getInt("id"));
                        channel6.setChannelName(objectfive.getString("channel_title"));
                        channel6.setChannelRating(objectfive.getString("channel_rating"));
                        channel6.setChannelCounter(objectfive.getString("Counter"));
                        channel6.setImage(objectfive.getString("channel_thumbnail"));
                        jirdanjun.add(channel6);
                    }
                    JSONArray catthree = catobj.getJSONArray("ketujuh");
                    for (int i = 0; i < catthree.length(); i++) {
                        JSONObject objectfive = catthree.getJSONObject(i);
                        Channel channel7 = new Channel();
                        channel7.setId(objectfive.getInt("id"));
                        channel7.setChannelName(objectfive.getString("channel_title"));
                        channel7.setChannelRating(objectfive.getString("channel_rating"));
                        channel7.setChannelCounter(objectfive.getString("Counter"));
                        channel7.setImage(objectfive.getString("channel_thumbnail"));
                        dakeadilla.add(channel7);
                    }
                    JSONArray catfour = catobj.getJSONArray("kelapan");
                    for (int i = 0; i < catfour.length(); i++) {
                        JSONObject objectfive = catfour.getJSONObject(i);
                        Channel channel8 = new Channel();
                        channel8.setId(objectfive.getInt("id"));
                        channel8.setChannelName(objectfive.getString("channel_title"));
                        channel8.setChannelRating(objectfive.getString("channel_rating"));
                        channel8.setChannelCounter(objectfive.getString("Counter"));
                        channel8.setImage(objectfive.getString("channel_thumbnail"));
                        monicha.add(channel8);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                benjamin = new ChannelAdapter(getActivity(), sulawesiselatanbaratdaya);
                melayang.setAdapter(benjamin);
                sounapokan = new ChannelAdapter(getActivity(), jirdanjun);
                jemurankaos.setAdapter(sounapokan);
                simakseputarindonesia = new ChannelAdapter(getActivity(), dakeadilla);
                carimukabos.setAdapter(simakseputarindonesia);
                kimono = new ChannelAdapter(getActivity(), monicha);
                almosteasynoob.setAdapter(kimono);
                // The dialog appears after a non-empty response that holds a message, even when
                // the third block failed after it, so it can carry a null url.
                if (getActivity()!=null && strtitle != null) {
                    new ViewDialog().showDialog();
                }
            }
        }
    }
    /**
     * Builds the home message dialog from strtitle and url, both set by the third parse block.
     */
    private class ViewDialog {
        private void showDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.kalibatapinggir, null);
            // The field is reassigned each time a dialog is built, so it always refers to the most
            // recent dialog's text.
            pondasigubuk = (TextView) dialogView.findViewById(R.id.text_msg);
            pondasigubuk.setText(strtitle);
            Button ok = (Button) dialogView.findViewById(R.id.ok);
            // "*", or no url, marks a message without a link to open
            if (url == null || url.equals("*")) {
                ok.setVisibility(View.GONE);
            } else {
                ok.setVisibility(View.VISIBLE);
            }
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
