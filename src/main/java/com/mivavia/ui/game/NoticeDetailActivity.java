/*
 * Shows the detail of one notice. The notice object arrives as a serializable intent extra under
 * BEAN, and initView copies its created time, title and content into the three bound text views.
 */
package com.mivavia.ui.game;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mivavia.lovediscount.R;
import com.mivavia.model.game.NoticeListResponse;
import com.mivavia.ui.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {

    public static final String BEAN = "bean";
    @BindView(com.lihang.R.id.title)
    TextView title;
    @BindView(com.lihang.R.id.time)
    TextView time;
    @BindView(R.id.describe)
    TextView describe;

    private NoticeListResponse.NoticesBean response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("消息详情");
        // getSerializableExtra returns null when the extra is absent, and in that case the text
        // views keep whatever the layout gives them.
        response = (NoticeListResponse.NoticesBean) getIntent().getSerializableExtra(BEAN);
        if (response != null) {
            time.setText(response.getCreatedTime());
            title.setText(response.getTitle());
            describe.setText(response.getContent());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_notice_detail;
    }
}
