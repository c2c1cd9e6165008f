/*
 * Lets the user look up another person by a code and give them a number of stocks. A search sends
 * a request tagged with TAG, and the Otto handler stores the result in response, shows the avatar,
 * name and phone, and reveals the who row. Tapping that row opens GiftGoldenDialog, whose confirm
 * button posts a PostStocksGive for response's fan id. A successful give event then closes the
 * activity, and nothing in the give flow runs while response is null.
 */
package com.mivavia.ui.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.InvitePersonResponseEvent;
import com.mivavia.event.user.PostStocksGiveEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.InvitePersonResponse;
import com.mivavia.model.user.PostStocksGive;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.GiftGoldenDialog;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.otto.Subscribe;

public class GiftGoldenActivity extends BaseActivity {

    /**
     * Marks the lookup request so getInvitePersonResponse can skip events carrying other tags.
     */
    public static final String TAG="GiftGoldenActivity";

    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    /**
     * This id comes from a library's R class rather than the app's.
     */
    @BindView(com.lihang.R.id.top)
    LinearLayout top;
    @BindView(R.id.head_pic)
    RoundImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.who)
    RelativeLayout who;
    @BindView(R.id.line)
    View line;

    /**
     * Holds the person found by the last search. It is null before any search and after a failed
     * one, and the who click relies on it.
     */
    private InvitePersonResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_gift_golden;
    }

    @Override
    public void initView() {
        ScreenUtils.setLinearMargin(top,0,statusHeight,0,0);
        // The keyboard request is posted 500 ms later rather than made during setup, so editCode
        // is laid out by the time it is asked to take input.
        editCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(GiftGoldenActivity.this,editCode);
            }
        }, 500);
        editCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key on the soft keyboard runs the same path as tapping btnSearch.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    btnSearch.performClick();
                }
                return false;
            }
        });


    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.who})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                String code=editCode.getText().toString().trim();
                // A blank or all-space code sends nothing and leaves the keyboard open.
                if(!TextUtils.isEmpty(code)){
                    KeyboardUtils.hideKeyboard(this);
                    mProgressDialog.show();
                    HttpRequestUtil.getInvitePersonResponse(code,TAG);
                }
                break;
            case R.id.who:
                if(response==null)
                    return;
                // Matching fan ids mean the user picked themselves, so a toast is shown and
                // nothing is sent.
                if(response.getFanId()==MyApplication.getInstance().getUserInfo().getFanId()){
                    ToastUtil.showToast("不能送给自己");
                    return;
                }
                GiftGoldenDialog dialog=new GiftGoldenDialog(this);
                dialog.setOnBtnClick(new GiftGoldenDialog.BtnClick() {
                    @Override
                    public void sureClick(String stocks) {
                        mProgressDialog.show();
                        PostStocksGive give=new PostStocksGive();
                        give.setFanId(response.getFanId());
                        // stocks is the dialog's text, parsed to an Integer here. The dialog is
                        // dismissed once the request is sent, and the result arrives in
                        // postStocksGive.
                        give.setStocks(Integer.valueOf(stocks));
                        HttpRequestUtil.postStocksGive(give);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Subscribe
    public void getInvitePersonResponse(InvitePersonResponseEvent event){
        if(!event.getTag().equals(TAG))
            return;
        mProgressDialog.dismiss();
        if(event.isSuccess()){
            response=event.getResponse();
            // Glide.with(this) ties the image load to this activity's lifecycle; the drawable is
            // set on headPic once it is ready.
            Glide.with(this).asDrawable().load(response.getAvatar())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if(resource!=null){
                                headPic.setImageDrawable(resource);
                            }
                        }
                    });
            name.setText(response.getNickName());
            phone.setText(StringUtils.mobileEncrypt(response.getMobile()));
            who.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            response=null;
            who.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void postStocksGive(PostStocksGiveEvent event){
        mProgressDialog.dismiss();
        if(event.isSuccess()){
            ToastUtil.showToast("赠送成功");
            finish();
        }
    }

}
