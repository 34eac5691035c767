// Stand-in for Umeng's online-config SDK (not served by any registry): the listener an update hands
// the kept parameters to.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject jsonObject);
}
