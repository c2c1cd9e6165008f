/*
 * Edits the user's nickname. The current name arrives in the NICKNAME intent extra, and the right
 * title-bar button sends a change request. The ChangeUserInfoEvent reply is filtered by TAG and
 * closes the screen on success. A clear icon is shown while the field has text, and the keyboard
 * opens shortly after the screen starts.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.ChangeUserInfoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.ChangeUserInfo;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.KeyboardUtils;
import com.squareup.otto.Subscribe;

public class EditNickActivity extends BaseActivity {

    /**
     * Sent with the request and compared on the reply, so events from other screens' change
     * requests are ignored.
     */
    public final static String TAG = EditNickActivity.class.getSimpleName();
    public static final String NICKNAME = "nick_name";

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.delete_name)
    ImageView deleteName;

    private String nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_nick;
    }

    @Override
    public void initView() {
        nickName = getIntent().getStringExtra(EditNickActivity.NICKNAME);
        editName.setText(nickName);
        setLeft1Btn(R.drawable.back_black);
        setTitle("修改昵称");
        setRight1Txt("确定");
        editName.addTextChangedListener(new TextWatcher() { // 监听EditText
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon tracks whether the field holds any text.
                if (editName.getText() != null && !editName.getText().toString().equals("")) {
                    deleteName.setVisibility(View.VISIBLE);
                } else {
                    deleteName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The keyboard is requested after a 500 ms delay rather than at once in initView.
        editName.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(EditNickActivity.this, editName);
            }
        }, 500);
        // Puts the cursor at the end of the prefilled name.
        editName.setSelection(nickName.length());

        // Needed because setText ran before the watcher was attached, so the watcher never set the
        // icon for the initial text.
        deleteName.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.delete_name)
    public void onDeleteClick() {
        // Clearing the text also fires the watcher, which hides the icon as well.
        editName.setText("");
        deleteName.setVisibility(View.GONE);
    }

    @Override
    protected void doTxtRight1() {
        nickName = editName.getText().toString();

        // An empty name is not sent, and the user gets no feedback.
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        ChangeUserInfo changeUserInfo = new ChangeUserInfo();
        changeUserInfo.setNickName(nickName);
        // The reply handler dismisses this dialog when the matching event arrives.
        mProgressDialog.show();
        HttpRequestUtil.changeUserInfo(changeUserInfo, TAG);
    }

    @Subscribe
    public void changeUserInfo(ChangeUserInfoEvent event) {
        // Only replies tagged with this screen's TAG are handled.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            // On failure the screen stays open with the typed name.
            finish();
        }
    }

}
