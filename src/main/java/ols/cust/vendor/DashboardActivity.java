/*
 * Shows a logged-in vendor's bid list in a recycler view beside a navigation drawer of actions,
 * both backed by lists the activity owns and hands to their adapters. On each resume, if the
 * network is up, getBidList posts a JSON request carrying the stored vendor id and api key. The
 * response is parsed into User rows, the adapter is notified and the loading overlay is hidden.
 * Drawer taps arrive as list positions, and gotoActivity maps each position to a screen, a
 * refresh, logout or an external link. Shared preferences supply the credentials, the display name
 * and the optional setup link.
 */
package ols.cust.vendor;

import adapter.BidListAdapter;
import adapter.DrawerItemAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wang.avi.AVLoadingIndicatorView;

import common.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.DrawerItemListener;
import listener.HolderButtonListener;

import modal.DrawerItem;
import modal.User;
import modal.Vendor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.WAppController;

/**
 * This is the Dashboard activity for the app where the bid list
 * of the vendor is shown, with a navigation drawer.
 **/
public class DashboardActivity extends BaseActivity {
    private final static String TAG="DashBoardActivity";
    private RecyclerView user_recycler_view;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private RecyclerView mDrawerList;
    private DrawerItemAdapter mdrawerAdapter;
    /**
     * Holds mixed types: index 0 is the Vendor header and the rest are DrawerItem entries, so
     * drawer positions double as the case numbers in gotoActivity.
     */
    private List<Object> drawerItemList=new ArrayList<>();
    private BidListAdapter bidlistAdapter;
    /**
     * The same list instance is given to BidListAdapter, so parseUserBidListJson edits it in place
     * and only needs a notify, and row tap positions index straight into it.
     */
    private List<User> userList=new ArrayList<>();
    private SharedPreferences mPrefs;
    /**
     * Used only by logout, where clear followed by commit wipes every stored key, credentials
     * included.
     */
    private SharedPreferences.Editor mPrefEditor;
    /**
     * These three fields are filled by DashboardActivity$$ViewBinder when ButterKnife.bind runs
     * and stay null before that.
     */
    @Bind(R.id.avi)
    AVLoadingIndicatorView loadingIndictaor;
    @Bind(R.id.loadtin_idicator_rl)
    RelativeLayout _loadingRl;
    @Bind(R.id.setup_link)
    TextView setup_link;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_activituy);
        // Must follow setContentView, because the binder looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        mPrefs = WAppController.getPreferences(this);
        mPrefEditor = WAppController.getPreferences(this).edit();

        mDrawerList = (RecyclerView)findViewById(R.id.navList_recyclerview);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mdrawerAdapter=new DrawerItemAdapter(drawerItemList,this);
        RecyclerView.LayoutManager drawerlayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mDrawerList.setLayoutManager(drawerlayoutManager);
        mDrawerList.setItemAnimator(new DefaultItemAnimator());
        mDrawerList.setAdapter(mdrawerAdapter);
        user_recycler_view=(RecyclerView) findViewById(R.id.current_order_recyclerview);
        bidlistAdapter=new BidListAdapter(userList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        user_recycler_view.setLayoutManager(mLayoutManager);
        user_recycler_view.setItemAnimator(new DefaultItemAnimator());
        user_recycler_view.setAdapter(bidlistAdapter);

        // Closing first lets the drawer shut while the chosen action runs, and the tapped position
        // is passed on unchanged to gotoActivity.
        mdrawerAdapter.setDrawerItemlistener(new DrawerItemListener() {
            @Override
            public void onDrawerClickItem(int position) {
                mDrawerLayout.closeDrawers();
                gotoActivity(position);
            }
        });
        // id says which button in the row was tapped and position says which row; both branches
        // read userList at that position, so the list must still match what the adapter shows.
        bidlistAdapter.setHolderbuttonlistener(new HolderButtonListener() {
            @Override
            public void holderButtonIsTapped(int position, int id) {
                Log.d("id","2131493076");
                switch(id){
                    case R.id.user_profile_button:
                        if(!isNetworkAvailable()){
                            Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);

                        }
                        else {
                            // The profile screen receives the row's user id as the "user_id"
                            // extra.
                            Intent userprofile = new Intent(DashboardActivity.this, UserProfileActivity.class);
                            userprofile.putExtra("user_id",userList.get(position).getUserId());
                            startActivity(userprofile);
                        }
                        break;
                    case R.id.bid_button:
                        if(!isNetworkAvailable()){
                            Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);

                        }
                        else {
                            Log.d("Tap","bidbuttonisTapped"+position);
                            Intent commonbidWindow = new Intent(DashboardActivity.this, CommonBidWindow.class);
                            // The bid window is given the row's bid id rather than the user id.
                            commonbidWindow.putExtra("app_user_bid_id", userList.get(position).getAppUserBidId());
                            startActivity(commonbidWindow);
                        }
                    default:
                        break;

                }
            }
        });
        // Opens the stored setup link itself in a browser through ACTION_VIEW, whatever anchor
        // text is displayed.
        setup_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent=new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(mPrefs.getString("setuplinkshow","")));
                startActivity(webIntent);
            }
        });
        // With a stored link the text becomes an anchor reading "Setup your services" wrapped
        // around that link; with none, the view is set GONE and takes no layout space.
        if(!mPrefs.getString("setuplinkshow", "").isEmpty()){
            String text=mPrefs.getString("setuplinkshow", "");
            String setupLink="<a href=\""+text+"\">Setup your services</a>";
            setup_link.setText(Html.fromHtml(setupLink));


        }
        else {
            setup_link.setVisibility(View.GONE);
        }
        // Drawer items are built before the toggle is wired, and the toggle rebuilds them again on
        // every open.
        addDrawerItems();
        setupDrawer();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return from another screen, such as the bid
        // window, so the bid list is refetched each time the activity comes back.
        if(!isNetworkAvailable()){
            Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);

        }

        else {
            //get Bid list according to vendor id;
            getBidList();

        }


    }
    /**
     * Sends one request per call and returns at once; the loader stays visible until a callback
     * hides it. When offline it shows a toast and sends nothing; when not logged in it hides the
     * loader, shows a toast and sends nothing.
     */
    private void getBidList(){
        if(!isNetworkAvailable()){
            Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);

        }
        else {
            if (!Helper.isLogin(this)) {
                toggleLoading(false);
                Helper.showToast(this, "Please Login", Toast.LENGTH_SHORT);
            }
            else {
                toggleLoading(true);
                // The body nests vender_id under data, next to api_key, the action name
                // userbidlist and auth_type "2"; preferences that are missing go out as empty
                // strings.
                JSONObject outerJson = new JSONObject();
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("vender_id", mPrefs.getString("vender_id", ""));
                    outerJson.put("data", dataJson);
                    outerJson.put("api_key", mPrefs.getString("api_key", ""));
                    outerJson.put("api_action", "userbidlist");
                    outerJson.put("auth_type", "2");

                } catch (JSONException e) {
                    e.printStackTrace();
                    toggleLoading(false);
                }
                Log.d("Json", outerJson.toString());
                JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, "https://backend.example/venderapi", outerJson,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Success needs both status "success" and status_code 200. A
                                // "warning" status shows the server's msg, and any other status
                                // just hides the loader. A missing key throws JSONException, which
                                // also hides the loader.
                                if (response != null) {
                                    try {
                                        Log.d("catsubactRes", "" + response);
                                        String result = response.getString("status");
                                        if (result.equals("success") && response.getInt("status_code") == 200) {
                                            // The loader is hidden inside parseUserBidListJson
                                            // once the rows are in.
                                            parseUserBidListJson(response.getJSONArray("data"));

                                        } else if (result.equals("warning")) {
                                            String warningmsg = response.getString("msg");
                                            Helper.showToast(getBaseContext(), warningmsg, Toast.LENGTH_SHORT);
                                            toggleLoading(false);
                                        }
                                        else{
                                            toggleLoading(false);
                                        }


                                    } catch (JSONException e) {

                                        toggleLoading(false);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Maps the Volley error class to a user message; network, auth and
                        // no-connection errors all share the no-internet text.
                        String message = null;
                        if (volleyError instanceof NetworkError) {
                            message = Helper.getStringFromStringFile(R.string.no_internet_connection_error_msg,DashboardActivity.this.getBaseContext());
                        } else if (volleyError instanceof ServerError) {
                            message = Helper.getStringFromStringFile(R.string.server_not_found,DashboardActivity.this.getBaseContext());
                        } else if (volleyError instanceof AuthFailureError) {
                            message = Helper.getStringFromStringFile(R.string.no_internet_connection_error_msg,DashboardActivity.this.getBaseContext());
                        } else if (volleyError instanceof ParseError) {
                            message = "Parsing error! Please try again after some time!!";
                        } else if (volleyError instanceof NoConnectionError) {
                            message = Helper.getStringFromStringFile(R.string.no_internet_connection_error_msg,DashboardActivity.this.getBaseContext());
                        } else if (volleyError instanceof TimeoutError) {
                            message =Helper.getStringFromStringFile(R.string.connection_timeout_error,DashboardActivity.this.getBaseContext());

                        }

                        Helper.showToast(getBaseContext(),message, Toast.LENGTH_SHORT);
                        toggleLoading(false);


                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> header = new HashMap<>();
                        header.put("Content-Type", "application/json; charset=utf-8");
                        return header;
                    }
                };
                // Caching is off, so each resume gets fresh data from the server rather than a
                // stored copy.
                jsonReq.setShouldCache(false);
                // Adding request to request queue
                WAppController.getInstance().addToRequestQueue(jsonReq);
            }
        }


    }

    /**
     * Replaces the whole list: old rows are cleared first, then one User per array element is
     * appended in server order, so a three-element array yields rows 0 to 2. Every key is read
     * with getString, so a single missing field ends the loop through the catch, which hides the
     * loader.
     */
    private void parseUserBidListJson(JSONArray dataArray) {
        if(userList.size()>0){
            userList.clear();
        }
        try{
            for(int i=0;i<dataArray.length();i++){
                JSONObject data=dataArray.getJSONObject(i);
                User bidUser=new User();
                bidUser.setAppUserBidId(data.getString("app_user_bid_id"));
                bidUser.setUserBidCategoryId(data.getString("category_id"));
                bidUser.setUserBidCategoryName(data.getString("category_name"));
                bidUser.setUserBidMeasurementName(data.getString("measurement"));
                bidUser.setUserBidQuantity(data.getString("quantity"));
                bidUser.setUserBidSubCategoryId(data.getString("subcategory_id"));
                bidUser.setUserBidSubCategoryName(data.getString("subcategory_name"));
                bidUser.setUserId(data.getString("user_id"));
                bidUser.setUserImagePath(data.getString("user_image"));
                bidUser.setUserLocation(data.getString("location"));
                bidUser.setProductImage(data.getString("subcategory_image"));
                bidUser.setBidCost(data.getString("bid_cost"));
                bidUser.setMinimumBidCost(data.getString("bid_min_cost"));
                bidUser.setCreatedDate(data.getString("created_on"));

                userList.add(bidUser);


            }
            bidlistAdapter.notifyDataSetChanged();
            toggleLoading(false);

        }
        catch(JSONException ex){
            toggleLoading(false);
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the drawer list from scratch, clearing it first so repeated opens do not append
     * duplicates. The add order fixes the positions gotoActivity expects: 0 vendor, 1 profile
     * setting, 2 bid list, 3 current order, 4 order history, 5 logout, and 6 setup link only when
     * one is stored.
     */
    private void addDrawerItems() {
        if (drawerItemList.size() > 0) {
            drawerItemList.clear();
        }
        Vendor v= new Vendor();
        // A non-empty api key is taken to mean logged in, so the stored full name is shown;
        // otherwise the header reads "NA".
        if (!mPrefs.getString("api_key", "").isEmpty()) {
            v.setVendorName(mPrefs.getString("full_name", ""));

        } else {
            v.setVendorName("NA");
        }

        DrawerItem profileSetting=new DrawerItem(Helper.getStringFromStringFile(R.string.profile_setting,DashboardActivity.this));
        DrawerItem bidlist=new DrawerItem(Helper.getStringFromStringFile(R.string.bidlist,DashboardActivity.this));
        DrawerItem currentOrder=new DrawerItem(Helper.getStringFromStringFile(R.string.current_order,DashboardActivity.this));
        DrawerItem orderHistory=new DrawerItem(Helper.getStringFromStringFile(R.string.order_hostory,DashboardActivity.this));
        DrawerItem logout=new DrawerItem(Helper.getStringFromStringFile(R.string.log_out,DashboardActivity.this));
        drawerItemList.add(v);
        drawerItemList.add(profileSetting);
        drawerItemList.add(bidlist);
        drawerItemList.add(currentOrder);
        drawerItemList.add(orderHistory);
        drawerItemList.add(logout);
        if(!mPrefs.getString("setuplinkshow","").isEmpty()){
            // The item's name is the raw stored link, which gotoActivity case 6 later parses as
            // the URI to open.
            DrawerItem setupLink=new DrawerItem(mPrefs.getString("setuplinkshow", ""));
            drawerItemList.add(setupLink);

        }
        mdrawerAdapter.notifyDataSetChanged();

    }

    /**
     * The toggle ties the action bar home button to the drawer and refreshes the options menu
     * whenever the drawer settles open or closed.
     */
    private void setupDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout, // DrawerLayout object
                R.string.drawer_open,  // "open drawer" description
                R.string.drawer_close  // "close drawer" description
        ) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                // Reloads the items on every open, so a changed name or setup link in preferences
                // shows up.
                addDrawerItems();
            }
        };

        // Set the drawer toggle as the DrawerListener
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's state after restore; this needs
        // mDrawerToggle, which onCreate creates through setupDrawer.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle update its indicator after rotation or any other configuration change.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * item is the drawer list position, so position 0, the vendor header, falls through to default
     * and does nothing.
     */
    private void gotoActivity(int item){
        switch(item){

            case 1:
                //when user tap at profile setting;
                Intent profilesettingIntent = new Intent(DashboardActivity.this, ProfileSettingActivity.class);
                startActivity(profilesettingIntent);


                break;
            // Refreshes this screen's bid list in place rather than starting another activity.
            case 2:
                //when user tap at bidlist
                if(!isNetworkAvailable()){
                    Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
                    mDrawerLayout.closeDrawers();

                }

                else {
                    getBidList();
                }
                break;
            case 3:
                //when user tap  on current order
                if(!isNetworkAvailable()){
                    Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
                    mDrawerLayout.closeDrawers();

                }

                else {
                    Intent orderintent = new Intent(DashboardActivity.this, OrderActivity.class);
                    startActivity(orderintent);
                }
                break;
            case 4:
                //this is order history
                if(!isNetworkAvailable()){
                    Helper.showToast(getBaseContext(),getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
                    mDrawerLayout.closeDrawers();

                }
                break;
            // clear plus commit writes the emptied preferences synchronously, so LoginActivity
            // starts with no stored key; finish then removes the dashboard from the back stack.
            case 5:
                //this is logout .
                mPrefEditor.clear();
                mPrefEditor.commit();
                Intent loginIntent=new Intent(DashboardActivity.this,LoginActivity.class);
                startActivity(loginIntent);
                finish();
                break;
            // Position 6 exists only when a setup link is stored, so the switch value is also the
            // list index, and the DrawerItem there holds the link that is opened as a URI.
            case 6:
                //setup link item opens the link in a browser
                if(drawerItemList.get(item) instanceof DrawerItem) {
                    DrawerItem draweritem = (DrawerItem) drawerItemList.get(item);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse(draweritem.getItemName()));
                    startActivity(webIntent);
                }
                break;
            default:
                break;


        }
    }

    /**
     * Shows or hides the overlay and the animated indicator together; every request outcome that
     * should end loading has to call this with false, or the overlay stays up.
     */
    private void toggleLoading(boolean isloading){
        if(isloading){
            _loadingRl.setVisibility(View.VISIBLE);
            loadingIndictaor.smoothToShow();
        }
        else{
            _loadingRl.setVisibility(View.GONE);
            loadingIndictaor.smoothToHide();
        }
    }
}
