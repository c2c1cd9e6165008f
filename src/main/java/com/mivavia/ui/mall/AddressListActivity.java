/*
 * Shows the user's addresses in a list, and a tap either opens that address for editing or hands
 * it back to the order screen. The `from` extra, read in initView, decides which of the two a tap
 * does. onResume asks the server for the list each time the screen comes back. The reply arrives
 * on the event bus in getAddressListEvent, which replaces the list that taps index into.
 */
package com.mivavia.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.mall.AddressListResponseEvent;
import com.mivavia.event.mall.ChooseAddressEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.Address;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.mall.adapter.AddressListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {

    /**
     * These are the values of the FROM extra: 0x01 makes a tap pick the address for an order, and
     * 0x02 makes a tap open the editor.
     */
    public static final int COMMITORDER = 0x01;
    public static final int MYINFO = 0x02;
    public static final String FROM = "from";
    /**
     * Set once in initView and 0 when the extra is absent; in that case a tap does nothing,
     * because no switch case matches.
     */
    private int from;

    public static final String TAG = "AddressListActivity";

    /**
     * Must stay the same list the adapter shows, because item taps index into it by adapter
     * position; getAddressListEvent reassigns it and passes it to setNewInstance together.
     */
    private List<Address> data = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    @BindView(R.id.new_address)
    LinearLayout newAddress;
    private AddressListAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("地址管理");
        setLeft1Btn(R.drawable.back_black);
        // Must be read before initRecyclerView, because the adapter is constructed with this
        // value.
        from = getIntent().getIntExtra(FROM, 0);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes made in a screen opened from here appear when the
        // user comes back.
        HttpRequestUtil.getAddressListResponse(null,TAG);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressListAdapter(mContext,from);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (from) {
                    case MYINFO:
                        mAppJumpUtil.gotoNewEditAddress(data.get(position),1);
                        break;
                    case COMMITORDER:
                        // The event is posted before finish() so a bus subscriber, such as
                        // CommitOrderActivity, receives the chosen address; the list then closes.
                        BusProvider.getInstance().post(new ChooseAddressEvent(data.get(position)));
                        finish();
                        break;
                }

            }
        });
    }

    @Subscribe
    public void getAddressListEvent(AddressListResponseEvent event) {
        // Every screen that requests the address list gets its reply over the shared bus, so
        // replies whose tag is not this screen's are ignored.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // On failure the previous list stays on screen unchanged.
        if (event.isSuccess()) {
            data = event.getResponse().getAddress();
            adapter.setNewInstance(data);
        }

    }

    @OnClick(R.id.new_address)
    public void onAddAddressClick(View view) {
        mAppJumpUtil.gotoNewEditAddress(null,1);
    }

}
