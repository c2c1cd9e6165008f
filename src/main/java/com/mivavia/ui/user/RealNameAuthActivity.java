/*
 * Runs Alipay account authorization when the auth view is tapped and, on success, passes the
 * returned auth_code to getAliPayUserInfo tagged with TAG. The OpenAuthTask callback turns each
 * non-success result code into a toast. getAliPayUserInfoEvent accepts only events with this TAG;
 * on success it shows a toast and finishes the activity.
 */
package com.mivavia.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.mivavia.event.user.GetAliPayUserInfoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthActivity extends BaseActivity {
    public static final String TAG = "RealNameAuthActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("实名认证");
        setLeft1Btn(R.drawable.back_black);
    }

    @OnClick(R.id.auth)
    public void onViewClicked() {
        openAuthScheme();
    }

    /**
     * The params map holds a single url entry, and execute receives the string lovediscount as its
     * scheme argument with openAuthCallback for the result.
     */
    public void openAuthScheme() {
        Map<String, String> params = new HashMap<>();
        String url="https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        params.put("url", url);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("lovediscount", OpenAuthTask.BizType.AccountAuth,
                params, openAuthCallback, true);
    }

    /**
     * Held as a field so the same callback instance is passed to every task that openAuthScheme
     * creates.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int code, String msg, Bundle data) {
            // 9000: success, 4001: Alipay not installed, 5000: too many auth calls
            if (code == 9000) {
                // 授权成功，解析获取的auth_code字符
                HttpRequestUtil.getAliPayUserInfo(data.getString("auth_code"), TAG);
            } else if (code == 4001) {
                ToastUtil.showToast("您没有安装支付宝");
            } else if (code == 5000) {
                ToastUtil.showToast("3s内快速发起了多次授权调用,稍后重试即可。");
            } else {
                // Any other code shows the code, the message and every bundle entry, using
                // bundleToString for the data.
                ToastUtil.showToast(String.format("业务失败，结果码: %s\n结果信息: %s\n结果数据: %s",
                        code, msg, bundleToString(data)));
            }
        }
    };

    /**
     * Returns "null" for a null bundle, an empty string for an empty one, and otherwise one
     * key=>value line per entry; for example a bundle holding a=1 gives "a=>1\n".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    @Subscribe
    public void getAliPayUserInfoEvent(GetAliPayUserInfoEvent getAliPayUserInfoEvent) {
        // Events with a different tag come from other screens; a failed event with this tag leaves
        // the screen open with no message.
        if (!getAliPayUserInfoEvent.getTag().equals(TAG)) {
            return;
        }
        if (getAliPayUserInfoEvent.isSuccess()) {
            ToastUtil.showToast("实名认证成功");
            finish();
        }
    }

    @Override
    public int getLayoutID() {
        // Layout that BaseActivity inflates; it must contain the auth view that the binding looks
        // up.
        return R.layout.activity_real_name_auth;
    }
}
