/*
 * Hosts a YYWebView that loads the URL from the "url" intent extra, plus a title bar with back and
 * back-to-home buttons. The web view reports each page through its onBackListener: the first
 * reported URL is kept as home, and later URLs toggle the home button through setBackImage. Back
 * navigation goes through web history first, from both the title-bar button and the hardware key.
 * Activity results and resumes are passed to the web view, and permission results go to
 * PermissionGen, which dispatches to the annotated camera callbacks.
 */
package com.belnetra.sulaiqian50266.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.component.YYWebView;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.umeng.message.PushAgent;

import java.io.IOException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WebActivity extends Activity {
    private YYWebView webView;
    private Context mContext = null;
    private LinearLayout ttbar;
    private ImageView imageBack, imageBackHome, imageBlank;
    private TextView textView;
    private PopupWindow popupWindow;
    /**
     * nowUrl is the latest page reported by the web view; firstUrl is the first one reported and
     * is treated as home.
     */
    private String nowUrl, firstUrl;
    private boolean isBack;
    private static final int status_back_home = 0;
    private static final int status_back = 1;
    private String url = "http://www.10100000.com/m/Market/2016/03/03/noMobileStep1.html?WT.mc_id=cxx-ydw-wby-001";
    private boolean ishow = true;
    private boolean isFirst = true;
    private EditText et_phone, et_name;
    private Handler mHandler = new Handler();
    private String name;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mContext = this;

		PushAgent.getInstance(this).onAppStart();

        webView = findViewById(R.id.webView);

        String url = getIntent().getStringExtra("url");
        // Without a non-empty extra, init is not called here.
        if (url != null && url.length() > 0) {
            webView.init(findViewById(R.id.rootView), null, url);
        }

        webView.setOnBackListener(new YYWebView.onBackListener() {
            @Override
            public void getUrl(String url) {
                nowUrl = url;
                // The first callback only records home. After that, returning to the same URL
                // hides the home button, and any other URL shows it.
                if (isFirst) {
                    firstUrl = url;
                    isFirst = false;
                } else {
                    if (url.equals(firstUrl)) {
                        setBackImage(status_back_home);
                    } else {
                        setBackImage(status_back);
                    }
                }
            }
        });

        ttbar = findViewById(R.id.title_tool_bar);
        imageBack = ttbar.findViewById(R.id.back_img);
        imageBackHome = ttbar.findViewById(R.id.back_home_img);
        imageBlank = ttbar.findViewById(R.id.blank_image);
        textView = ttbar.findViewById(R.id.center_text);
        textView.setText(getString(R.string.app_name));
        textView.setTextSize(18);
        // Hidden at start because the first page is home; the listener shows it once another page
        // is reported.
        imageBackHome.setVisibility(View.GONE);
        imageBlank.setVisibility(View.GONE);
        imageBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Does nothing until the web view has reported at least one page.
                if (TextUtils.isEmpty(firstUrl) || TextUtils.isEmpty(nowUrl)) {
                    return;
                }
                // On the home page the activity is finished; web history is then stepped back
                // whenever it has an earlier entry.
                if (firstUrl.equals(nowUrl)) {
                    finish();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        imageBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the first reported URL directly instead of stepping back through history.
                webView.loadUrl(firstUrl);
            }
        });
    }

    /**
     * status_back_home hides both the home button and its spacer. Any other status shows the home
     * button and sets the spacer to INVISIBLE, which keeps its layout space where GONE would
     * remove it.
     */
    private void setBackImage(int status) {
        if (status == status_back_home) {
            imageBackHome.setVisibility(View.GONE);
            imageBlank.setVisibility(View.GONE);
        } else {
            imageBackHome.setVisibility(View.VISIBLE);
            imageBlank.setVisibility(View.INVISIBLE);
        }
    }

    private void showPopupWindow(View v) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_apply, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupDismissListener());

        ImageView iv_backhome = contentView.findViewById(R.id.iv_backhome);
        final RelativeLayout rl_namephone = contentView.findViewById(R.id.rl_namephone);
        et_phone = contentView.findViewById(R.id.et_phone);
        et_name = contentView.findViewById(R.id.et_name);
        TextView tv_shenqing = contentView.findViewById(R.id.tv_shenqing);
        iv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name = Tools.getConf("name","");
        phone = Tools.getConf("phone","");

        if (name.equals("")&&phone.equals("")){
            rl_namephone.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "请填写手机号和姓名", Toast.LENGTH_SHORT).show();
        }
        if (!name.equals("")){
            rl_namephone.setVisibility(View.VISIBLE);
            et_name.setText(name);
            tv_shenqing.setText("填写手机号,一键申请");
        }
        if (!phone.equals("")){
            rl_namephone.setVisibility(View.VISIBLE);
            et_phone.setText(phone);
            tv_shenqing.setText("输入姓名,即刻申请");
        }
        if (!name.equals("")&&!phone.equals("")){
            tv_shenqing.setText("无需其他资料,一键申请");
        }

        tv_shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPhone = et_phone.getText().toString();
                String inputName = et_name.getText().toString();

                Tools.writeConf("name",inputName);
                Tools.writeConf("phone",inputPhone);


                if (inputName.equals("")||inputPhone.equals("")||inputName.equals("")&&inputPhone.equals("")){
                    Toast.makeText(WebActivity.this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                }
                if (inputName.length() == 0 || inputPhone.length() == 0) {
                }
                else {
                    if (isMobileNO(inputPhone)) {
                        postWebview();
                        Toast.makeText(WebActivity.this, "系统受理成功", Toast.LENGTH_SHORT).show();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(WebActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    private void postWebview() {
        webView.init(findViewById(R.id.rootView), null, url);
    }

    private void postRequest() {
        OkHttpClient client = new OkHttpClient();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        RequestBody requestBody = new FormBody.Builder()
                .add(name, phone)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String res = response.body().string();
                Log.e("res",res);
            }
        });
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {


        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the whole activity window's alpha: 0.5f makes it half transparent, and 1f restores it
     * fully.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Accepts exactly 11 digits, because matches() needs the whole string to fit: a leading 1,
     * then 3, 5 or 8, then nine more digits. "13812345678" passes; "12812345678" fails on its
     * second digit, and any 10- or 12-digit string fails on length. Null or empty input returns
     * false before the regex runs.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][358]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is passed on to the web view.
        webView.setResultData(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after the photo picker or a permission dialog returns.
        webView.setResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks web history while an earlier entry exists; only when none is left does the
        // key fall through to the default Activity handling.
        boolean handled = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * PermissionGen calls this for the matching request code once the permissions are granted. It
     * opens a picker limited to one photo, whose result returns through onActivityResult.
     */
    @PermissionSuccess(requestCode = YYWebView.PERMISSION_REQUEST_CODE)
    public void camera_success() {
        PhotoPicker.builder().setPhotoCount(1).start(this);
    }

    /**
     * Called when the same request is denied; only a toast is shown.
     */
    @PermissionFail(requestCode = YYWebView.PERMISSION_REQUEST_CODE)
    private void camera_fail() {
        Toast.makeText(this, "请打开相机拍照及读写内存卡的权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to PermissionGen, which invokes the method annotated with the matching
        // request code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
