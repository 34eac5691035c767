/*
 * Hosts the tabbed main screen: a TabLayout and a ViewPager kept in sync, with one page per
 * AppFeature of the current AppStyle. onCreate builds the tabs through setupTab, attaches the
 * pager adapter and starts a background fetch of web settings. It can also jump to a page index
 * delivered with a push intent. The adapter tracks the page on screen and passes its web view, or
 * null, to setWebView, so back presses, activity results and resume reach that web view. A Watcher
 * observable broadcasts result and resume events to its observers.
 */
package com.belnetra.sulaiqian50266.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belnetra.sulaiqian50266.Bean.DataBean;
import com.belnetra.sulaiqian50266.Bean.WebSetJsonData;
import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.application.YYApplication;
import com.belnetra.sulaiqian50266.component.YYWebView;
import com.belnetra.sulaiqian50266.constant.PublicDef;
import com.belnetra.sulaiqian50266.feature.AppFeature;
import com.belnetra.sulaiqian50266.feature.AppFeatureFactory;
import com.belnetra.sulaiqian50266.feature.AppStyle;
import com.belnetra.sulaiqian50266.utils.HTTPUtils;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.belnetra.sulaiqian50266.utils.UmengConf;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.List;
import java.util.Observable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainActivity extends ScoreActivity {

    /**
     * The adapter that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Filled in setupTab; the two listeners set in onCreate keep its selection and the pager's
     * page in step.
     */
    private TabLayout mTabLayout;
    /**
     * Web view of the page currently on screen, or null when that page has none; set only through
     * setWebView from the adapter's finishUpdate.
     */
    private YYWebView mWebView;

	/**
	 * Created in onCreate, before onResume or onActivityResult can post events on it.
	 */
	private Watcher mWatcher;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
		// Page to open; 0 keeps the first tab. The extra is read as a Serializable and cast to
		// Integer, so it must be stored as an Integer.
		int index = 0;
        if(intent!=null){
            if(intent.getSerializableExtra(PublicDef.PUSH_ASSIGN_INDEX)!=null){
                index = (Integer) intent.getSerializableExtra(PublicDef.PUSH_ASSIGN_INDEX);
            }
        }
        PushAgent.getInstance(this).onAppStart();
        mWatcher = new Watcher();

        YYApplication.setAcInstance(this);

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mTabLayout = findViewById(R.id.tabs);
        // The tab strip is built from the feature list before the adapter exists. The adapter
        // reads getAppFeature again, so tabs and pages line up only when both see the same list.
        setupTab();
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping the pager selects the matching tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // The fetch result only updates stored settings; it changes nothing on this screen.
        getWebProperty();
		//指定跳转到对应的页面
		if(index>0 && index<mSectionsPagerAdapter.getCount()){
			// Out-of-range indices are ignored; for example, 7 with five pages leaves the first
			// tab showing.
			mViewPager.setCurrentItem(index);
		}
	}




    /**
     * Requests the web settings config, and in the callback stores the raw JSON with its version
     * only when the server's version is newer than the stored one. The callback does no UI work.
     */
    private void getWebProperty(){
        HTTPUtils.LoadUserInfoConfigMethod(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged, and the stored settings stay as they were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With OkHttp, body().string() consumes the body, so it is read once and the same
                // string is both parsed and saved.
                String jsonStr = response.body().string();
                Gson gson = new Gson();
                WebSetJsonData data;
                try {
                    data = gson.fromJson(jsonStr, WebSetJsonData.class);
                } catch (JsonParseException e) {
                    // A body that is not the expected JSON is dropped, like a failed request.
                    e.printStackTrace();
                    return;
                }
                // An empty body parses to null.
                DataBean dataBean = data == null ? null : data.getData();
                // With a stored version of 3, a server version of 4 rewrites the version and the
                // file, while 3 or lower leaves both untouched.
                int localVersion = Tools.getWebSetVersion(0);
                if (dataBean != null){
                    int currentVersion = dataBean.getVersion();
                    if (localVersion < currentVersion){
                        Tools.writeWebSetVersion(currentVersion);
                        // The raw JSON string is saved rather than the parsed object, so readers
                        // of this file parse it themselves.
                        Tools.writeFile(MainActivity.this, PublicDef.WEB_PROPERTY_FILE, jsonStr);
                    }
                }
            }
        });
    }

	/**
	 * Observers are notified first, then the result goes to the on-screen web view, for example a
	 * photo chosen through the picker started in camera_success.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mWatcher.postResultEvent();
		if (mWebView != null) {
			mWebView.setResultData(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
        super.onResume();
        // Observers hear of the resume before the on-screen web view is resumed.
        mWatcher.postResumeEvent();
        if (mWebView != null){
            mWebView.setResume();
        }
    }
    
    @Override
	protected void onDestroy() {
    	super.onDestroy();

    	// Ends the whole process after this activity is destroyed, taking any other activities and
    	// background work with it.
    	System.exit(0);
	}

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a new fragment for the feature at this position. FragmentPagerAdapter calls it
         * only when it holds no fragment for the position yet, and otherwise reuses the stored
         * one.
         */
        @Override
        public Fragment getItem(int position) {
            AppStyle curAppStyle = PublicDef.getCurAppStyle();
            List<AppFeature> features = curAppStyle.getAppFeature();
            return PlaceholderFragment.newInstance(features.get(position));
        }

        @Override
        public int getCount() {
            // The page count is the feature list's size and has to match the number of tabs added
            // in setupTab.
            return PublicDef.getCurAppStyle().getAppFeature().size();
        }

        /**
         * The fragment currently shown, kept so finishUpdate can find its web view.
         */
        private Fragment mPrimaryItem;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mPrimaryItem = (Fragment) object;
        }

        /**
         * Once the pages are in place, the web view of the page on screen gets the back key,
         * results and resume; a native page has none.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            View page = mPrimaryItem == null ? null : mPrimaryItem.getView();
            // When the page layout has no R.id.webView, findViewById returns null, which clears
            // mWebView.
            setWebView(page == null ? null : page.findViewById(R.id.webView));
        }
    }

    /**
     * A page whose content comes entirely from the AppFeature in its arguments. Keeping the
     * feature there lets the system recreate the fragment with the empty constructor.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument holding the app feature shown by this
         * fragment.
         */
        private static final String ARG_APPFEATURE = "arg_appfeature";

        public static PlaceholderFragment newInstance(AppFeature feature) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_APPFEATURE, feature);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The framework needs this public no-arg constructor to restore the fragment; use
         * newInstance so the feature argument is set.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Arguments exist only for fragments created through newInstance.
            AppFeature curAppFeature = (AppFeature) getArguments().getSerializable(ARG_APPFEATURE);
            return curAppFeature.getView(inflater, container);
        }
    }

	/**
	 * Edits the feature list in place, then adds one tab per entry. Hot, card, loan and recommend
	 * are first stripped by name, duplicates included. When the sale flag is on, they are then put
	 * back at the front.
	 */
	private void setupTab(){

        AppStyle curAppStyle = PublicDef.getCurAppStyle();
        List<AppFeature> features = curAppStyle.getAppFeature();
        AppFeature[] removeFeatures = {
                AppFeatureFactory.FEATURE_HOT,
                AppFeatureFactory.FEATURE_CARD,
                AppFeatureFactory.FEATURE_LOAN,
                AppFeatureFactory.FEATURE_RECOMMEND,
        };
        int i = 0;
        // i advances only when nothing was removed, because remove shifts the next entry into slot
        // i.
        while(i < features.size()){
            AppFeature f = features.get(i);
            boolean bFind = false;
            for(int j = 0; j < removeFeatures.length; j++){
                if(f.getName().equals(removeFeatures[j].getName())){
                    features.remove(i);
                    bFind = true;
                    break;
                }
            }
            if(!bFind){
                i++;
            }
        }

        if(UmengConf.getReadyForSale()) {
            AppFeature[] addFeatures = {
                    AppFeatureFactory.FEATURE_CARD,
                    AppFeatureFactory.FEATURE_RECOMMEND,
                    AppFeatureFactory.FEATURE_HOT,
                    AppFeatureFactory.FEATURE_LOAN,
            };

            boolean inAudit = UmengConf.isInAudit();
            // Each feature is inserted at index 0, so the final front order is reversed: loan,
            // hot, recommend, card, then the remaining features.
            for (AppFeature f : addFeatures) {
                // During audit the feature named "card" is left out; otherwise all four are added.
                if (!inAudit || !f.getName().equals("card")) {
                    features.add(0, f);
                }
            }
        }
        LayoutInflater inflater = this.getLayoutInflater();
        // Tabs are added in list order, so tab i matches pager page i.
        for(i = 0; i < features.size(); i++){
            AppFeature curFeature = features.get(i);
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            TextView tvTitle = view.findViewById(R.id.tv_tab);
            tvTitle.setText(curFeature.getTitle());
            ImageView imgTab = view.findViewById(R.id.img_tab);
            imgTab.setImageResource(curFeature.getTitleIcon());
            mTabLayout.addTab(tab);
        }
	}

    	public Watcher getWatcher() {
		return mWatcher;
	}
	 /**
	  * Null is a valid value; back presses and results then fall back to the activity's own
	  * handling.
	  */
	 public void setWebView(YYWebView webView)
	    {
		 mWebView=webView;
		 if(mWebView!=null)
		 {
		 }
	    }

	/**
	 * Request code 100 is a tab's file chooser asking for camera and storage. On success the
	 * picker allows one photo, which comes back through onActivityResult.
	 */
	@PermissionSuccess(requestCode = YYWebView.PERMISSION_REQUEST_CODE)
	public void camera_success() {
		PhotoPicker.builder().setPhotoCount(1).start(this);
	}

	/**
	 * Request code 100 with permission denied shows a toast asking the user to allow camera and
	 * storage access, and no picker is started.
	 */
	@PermissionFail(requestCode = YYWebView.PERMISSION_REQUEST_CODE)
	private void camera_fail() {
		Toast.makeText(this, "请打开相机拍照及读写内存卡的权限", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Passes the platform callback on to PermissionGen, which calls camera_success or camera_fail
	 * by request code.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * Both events call setChanged first, because notifyObservers does nothing otherwise. Observers
	 * get the same "abc" argument for both, so they cannot tell a result from a resume.
	 */
	public class Watcher extends Observable {
		public void postResultEvent() {
			this.setChanged();
			this.notifyObservers("abc");
		}
		public void postResumeEvent(){
			this.setChanged();
			this.notifyObservers("abc");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back steps through the on-screen web view's history while it has any; otherwise, and for
		// every other key, the activity's default handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			handled = true;
		}else{
			handled = super.onKeyDown(keyCode, event);
		}		
		return handled;
	}
	
}
