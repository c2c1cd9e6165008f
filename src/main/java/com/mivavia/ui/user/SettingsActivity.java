/*
 * Runs the user settings screen. It shows the signed-in user's nickname, WeChat name, phone,
 * avatar, app version and real-name status, and sends each tap to another screen or flow. Server
 * answers arrive through Otto @Subscribe handlers. The profile, upload and WeChat handlers ignore
 * events whose tag is not TAG. The avatar flow runs in this order: permission check, album pick,
 * preview, OSS credential fetch, multipart upload, profile change and a fresh info reload.
 * getSdType is set before each permission check and tells getSD whether to open the picker or
 * download an update APK.
 */
package com.mivavia.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.system.GetLastVersionEvent;
import com.mivavia.event.user.AliyunOSSResponseEvent;
import com.mivavia.event.user.ChangeUserInfoEvent;
import com.mivavia.event.user.GetWeChatCodeEvent;
import com.mivavia.event.user.MyInfoResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.system.GetLastVersionResponse;
import com.mivavia.model.user.AliyunOSSResponse;
import com.mivavia.model.user.ChangeUserInfo;
import com.mivavia.model.user.MyInfoResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.dialog.DialogUtil;
import com.mivavia.ui.dialog.UpAppDialog;
import com.mivavia.ui.util.MyGlideEngine;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppUtils;
import com.mivavia.util.FileUtil;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettingsActivity extends BaseActivity {

    /**
     * Passed with the profile, OSS, profile-change and WeChat requests and compared in their
     * subscribers, so answers to requests made by other screens are skipped.
     */
    public final static String TAG = "SettingsActivity";

    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_wechat_status)
    TextView txtWechatStatus;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.is_auth)
    TextView isAuth;
    /**
     * Latest server profile. It is null until the first successful getMyInfo event, and while it
     * is null the phone-change and real-name taps do nothing.
     */
    private MyInfoResponse response;

    /**
     * Image chosen in the album picker; toAliyunOssUpload reads it again once the upload
     * credentials arrive.
     */
    private Uri localUri;

    /**
     * A value of 1 makes getSD open the album picker; any other value (the update dialog sets 2)
     * makes it download the update APK.
     */
    private int getSdType;

    public final static int CHOOSEIMAGE = 1;
    /**
     * Request code handed to Matisse and matched in onActivityResult.
     */
    public final static int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    public final static int UPDATE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("设置");
        setLeft1Btn(R.drawable.back_black);

        // Fills the views from the locally cached user info first, so values are shown while the
        // refresh started in onResume is in flight.
        txtNickname.setText(MyApplication.getInstance().getUserInfo().getNickname());
        txtWechatStatus.setText(MyApplication.getInstance().getUserInfo().getWeChatName());
        txtPhone.setText(StringUtils.mobileEncrypt(MyApplication.getInstance().getUserInfo().getMobile()));


        version.setText(AppUtils.getVersionName());

        // Loads into a SimpleTarget instead of the view and sets the drawable only when Glide
        // delivers one.
        Glide.with(mContext).asDrawable().load(MyApplication.getInstance().getUserInfo().getAvatar()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource != null) {
                    imgAvatar.setImageDrawable(resource);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the profile each time the screen returns to the foreground, for example after
        // the nickname or phone screens close; getMyInfo(MyInfoResponseEvent) dismisses the
        // dialog.
        mProgressDialog.show();
        HttpRequestUtil.getMyInfo(TAG);
    }

    @OnClick({R.id.change_nickname, R.id.change_wechat, R.id.img_avatar, R.id.btn_logout, R.id.lin_change_phone, R.id.lin_change_password, R.id.lin_address, R.id.lin_privacy, R.id.lin_agreement, R.id.version_layout, R.id.auth_real_name})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.change_nickname:
                mAppJumpUtil.gotoNickName(MyApplication.getInstance().getUserInfo().getNickname());
                break;
            case R.id.change_wechat:
                // Asks for confirmation before rebinding WeChat. Only the confirm button starts
                // authorization, tagged with TAG so getGetWeChatCode can pick up the returned
                // code.
                final CommonDialog commonDialog = new CommonDialog(this, R.style.Dialog, "一个月只能更换一次绑定的微信账号哦~", "暂不更换", "去更换");
                commonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                    @Override
                    public void cancelClick() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void sureClick() {
                        mAppJumpUtil.getWeChatAuth(TAG);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            case R.id.img_avatar:
                // Selects the picker branch before the permission check, which may call getSD at
                // once or later from onRequestPermissionsResult.
                getSdType = 1;
                SettingsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            case R.id.btn_logout:
                DialogUtil.showMessageDialog(this, "退出登录", "您确定要退出登录吗？", "", "退出登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Records the sign-off with analytics, clears the stored user data, then
                        // opens the login screen.
                        MobclickAgent.onProfileSignOff();//友盟登出统计

                        AppSharedPreferences.clearAllUser();

                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.lin_change_phone:

                // Needs the server profile for the current number; until it has loaded, the tap is
                // ignored.
                if (response != null) {
                    mAppJumpUtil.gotoSmsCodeScreen(response.getMobile(), SMSCodeActivity.INTENT_CHANGE_PHONE);
                }
                break;
            case R.id.lin_change_password:
                mAppJumpUtil.gotoSetPasswordScreen(SetPasswordActivity.STEP_INPUT_OLD, "", "", "", "");
                break;
            case R.id.lin_address:
                mAppJumpUtil.gotoAddressList(2);
                break;
            case R.id.lin_privacy:
                mAppJumpUtil.gotopureWebView("隐私政策", Marco.API_H5_SHOP + "Privacy/Protocol");
                break;
            case R.id.lin_agreement:
                mAppJumpUtil.gotopureWebView("用户协议", Marco.API_H5_SHOP + "Privacy/Index");
                break;
            case R.id.version_layout:
                // The answer is handled in onGetLastVersionEvent.
                HttpRequestUtil.checkVersion();
                break;
            case R.id.auth_real_name:
                // Opens real-name verification only when the profile has loaded and is not already
                // audited.
                if (response != null) {
                    if (!response.isAudit()) {
                        mAppJumpUtil.gotoRealNameAuth();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getMyInfo(MyInfoResponseEvent event) {
        // Events for other tags leave the progress dialog untouched.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();

        // On failure the views keep their current values.
        if (event.isSuccess()) {
            response = event.getResponse();

            Glide.with(this).asDrawable().load(response.getAvatar()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource != null) {
                        imgAvatar.setImageDrawable(resource);
                    }
                }
            });
            txtNickname.setText(response.getNickName());
            txtPhone.setText(StringUtils.mobileEncrypt(response.getMobile()));
            txtWechatStatus.setText(response.getWeChatName());
            if (response.isAudit()) {//是否已经认证
                isAuth.setVisibility(View.VISIBLE);
            } else {
                isAuth.setVisibility(View.GONE);
            }
        }
    }


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSD() {
        // Runs only once camera and both storage permissions are held. Branch 1 opens a
        // single-image picker, with camera capture offered only below API 29.
        if (getSdType == 1) {
            //相册选择
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .countable(true)
                    .maxSelectable(1)
                    .capture(Build.VERSION.SDK_INT < 29)
                    .captureStrategy(new CaptureStrategy(true, "com.mivavia.lovediscount.fileProvider"))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.sp_90))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.MyMatisse_Dracula)
                    .imageEngine(new MyGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
        } else {
            // The file name is built from the server version: for example, version 2.3.1 gives
            // aixh2.3.1.apk. The download runs only when that name resolves to a direct child of
            // FileUtil.PATH_FILE; otherwise the update dialog is closed and nothing is fetched.
            if (!isFileInFolder(FileUtil.PATH_FILE, "aixh" + bean.getVersion() + ".apk")) {
                if (upAppDialog != null) {
                    upAppDialog.dismiss();
                }
                return;
            }
            // bean, upAppDialog and forcedUpdate come from onGetLastVersionEvent, which has to run
            // before this branch. The start, pause and cancel listeners do nothing.
            PRDownloader.download(bean.getDownloadUrl(), FileUtil.PATH_FILE, "aixh" + bean.getVersion() + ".apk")
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // Current and total byte counts are cast to int for the dialog's
                            // progress bar.
                            upAppDialog.setProgress((int) progress.currentBytes, (int) progress.totalBytes);
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            upAppDialog.dismiss();
                            // After the dialog closes, the same file name and the server's
                            // forcedUpdate flag go to AppUtils.checkPermission.
                            AppUtils.checkPermission(SettingsActivity.this, "aixh" + bean.getVersion() + ".apk", forcedUpdate);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            upAppDialog.dismiss();
                            ToastUtil.showToast("下载失败，请重试");
                        }
                    });
        }


    }

    /**
     * Resolves both paths canonically, so ".." segments and symbolic links are followed, and
     * accepts the name only when the resolved file's parent is the folder itself. For example,
     * "a.apk" passes, while "../a.apk" and "sub/a.apk" fail. An IOException during resolution
     * counts as not inside.
     */
    private static boolean isFileInFolder(String folder, String fileName) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher reads the grant results and calls getSD, refuseSD or askNoMoreSD.
        SettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSD() {

        // Denial only closes the update dialog if one exists; in the avatar flow the tap simply
        // has no effect.
        if (upAppDialog != null) {
            upAppDialog.dismiss();
        }

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askNoMoreSD() {

        // Same handling when the system will no longer show the permission prompt.
        if (upAppDialog != null) {
            upAppDialog.dismiss();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker is handled; cancelling keeps the old avatar.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);

            // The picker allows one item, so only the first URI is used. It is previewed at
            // 300×300 centre-cropped before any upload starts.
            if (null != uris && uris.size() > 0) {
                localUri = uris.get(0);
                Glide.with(this).asDrawable().load(localUri).apply(new RequestOptions().override(300, 300).centerCrop()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            imgAvatar.setImageDrawable(resource);
                        }
                    }
                });

                mProgressDialog.show();
                // The dialog stays up through the credential fetch and the upload; getAliyunOss
                // continues the chain.
                HttpRequestUtil.getAliyunOSS(TAG);
            }
        }

    }


    /**
     * Upload credentials (directory, policy, signature, access id, host), set by getAliyunOss just
     * before toAliyunOssUpload reads them.
     */
    private AliyunOSSResponse aliyunOSSResponse;

    @Subscribe
    public void getAliyunOss(AliyunOSSResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }

        // On success the same dialog is reused with an upload message; on failure it closes
        // without a toast.
        if (event.isSuccess()) {
            aliyunOSSResponse = event.getResponse();
            mProgressDialog.setMessage("正在上传图片");
            toAliyunOssUpload();
        } else {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Reads the whole picked image into memory, then posts it as a multipart form to the OSS host
     * together with the credential fields.
     */
    public void toAliyunOssUpload() {
        byte[] buffer = null;
        // Object key is dir + fan id + current millis + ".jpg". For example, dir "avatar/", fan id
        // 42 and millis 1000 give "avatar/421000.jpg". The same key later forms the picture URL.
        String name = aliyunOSSResponse.getDir() + MyApplication.getInstance().getUserInfo().getFanId() + System.currentTimeMillis() + ".jpg";

        // try-with-resources closes the stream. A failure to open or read it ends the upload with
        // a toast before any request is made.
        try (InputStream inputStream = MyApplication.getInstance().getContentResolver().openInputStream(localUri)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1.
            byte[] b = new byte[1024 * 4];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, n);
            }
            buffer = outputStream.toByteArray();
            outputStream.close();
        } catch (IOException ex) {
            mProgressDialog.dismiss();
            ToastUtil.showToast("上传失败，请重试");
            return;
        }

        // The stored object name comes from the key field; the file part's own name (millis + fan
        // id) does not set it.
        final MediaType type = MediaType.parse("image/jpg");
        RequestBody image = RequestBody.create(type, buffer);

        RequestBody fileBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", name)
                .addFormDataPart("policy", aliyunOSSResponse.getPolicy())
                .addFormDataPart("Signature", aliyunOSSResponse.getSignature())
                .addFormDataPart("OSSAccessKeyId", aliyunOSSResponse.getAccessid())
                .addFormDataPart("file", "" + System.currentTimeMillis() + MyApplication.getInstance().getUserInfo().getFanId() + ".jpg", image).build();

        Request request = new Request.Builder()
                .url(aliyunOSSResponse.getHost())
                .post(fileBody)
                .build();

        // A separate client with long connect and write timeouts (100 s and 150 s) for the image
        // post.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();

        // Callbacks run on an OkHttp worker thread, so dialog and toast work is posted through
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        ToastUtil.showToast("上传失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body so the connection is released; its content is
                // not used.
                response.body().string();
                int code = response.code();

                String picUrl = aliyunOSSResponse.getHost() + "/" + name;

                // Only status 204 counts as success. The new avatar URL is host + "/" + key, and
                // the changeUserInfo subscriber handles the result. Any other status cancels the
                // dialog and shows a failure toast.
                if (code == 204) {
                    ChangeUserInfo changeUserInfo = new ChangeUserInfo();
                    changeUserInfo.setAvatar(picUrl);
                    HttpRequestUtil.changeUserInfo(changeUserInfo, TAG);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.cancel();
                            ToastUtil.showToast("上传失败，请重试");
                        }
                    });
                }
            }
        });
    }

    @Subscribe
    public void changeUserInfo(ChangeUserInfoEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }

        // Closes the dialog, then on success shows it again for a profile reload, so the new
        // avatar or WeChat name appears; on failure nothing is refreshed.
        mProgressDialog.dismiss();

        if (event.isSuccess()) {
            mProgressDialog.show();
            HttpRequestUtil.getMyInfo(TAG);
        }
    }

    @Subscribe
    public void getGetWeChatCode(GetWeChatCodeEvent event) {
        // Matches on the state value, which carries the tag given to getWeChatAuth; codes meant
        // for other screens are ignored.
        if (!event.getState().equals(TAG)) {
            return;
        }
        mProgressDialog.show();
        ChangeUserInfo changeUserInfo = new ChangeUserInfo();
        // Sends the authorization code as a profile change; the changeUserInfo subscriber closes
        // the dialog and reloads.
        changeUserInfo.setWeChatCode(event.getCode());
        HttpRequestUtil.changeUserInfo(changeUserInfo, TAG);
    }

    /**
     * The next three fields are set by onGetLastVersionEvent and read later by getSD and the
     * permission callbacks. upAppDialog stays null until a newer version has been found.
     */
    private UpAppDialog upAppDialog;
    private GetLastVersionResponse.AndroidBean bean;
    private boolean forcedUpdate;

    @Subscribe
    public void onGetLastVersionEvent(GetLastVersionEvent event) {
        // Not filtered by tag. A failed call, a missing Android entry and a server version that is
        // not newer all end in the same up-to-date toast.
        if (event.isSuccess()) {
            bean = event.getResponse().getAndroid();
            if (null != bean) {
                // Shows the update dialog only when AppUtils.compareVersion returns a positive
                // value for the server version against the installed one.
                if (AppUtils.compareVersion(bean.getVersion(), AppUtils.getVersionName()) > 0) {
                    forcedUpdate = bean.isForcedUpdate();
                    upAppDialog = new UpAppDialog(SettingsActivity.this, R.style.Dialog, bean);
                    upAppDialog.setOnClickListener(new UpAppDialog.OnClickListener() {
                        @Override
                        public void upAppClick(Dialog dialog) {
                            // Choosing to update selects the download branch and goes through the
                            // same permission check as the avatar.
                            getSdType = 2;
                            SettingsActivityPermissionsDispatcher.getSDWithPermissionCheck(SettingsActivity.this);
                        }

                        @Override
                        public void cancelClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    upAppDialog.show();
                } else {
                    ToastUtil.showToast("您所使用的已是最新版本");
                }
            } else {
                ToastUtil.showToast("您所使用的已是最新版本");
            }
        } else {
            ToastUtil.showToast("您所使用的已是最新版本");
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_settings;
    }

}
