/*
 * Bottom-docked picker that walks a three-level region hierarchy. The province list passed in
 * fills the first page, and each tap asks the server for the children of the tapped region.
 * Answers arrive over the event bus, which the dialog joins in show and leaves in dismiss.
 * getSysAddress then fills the next list, adds or renames a tab and moves to it. The tab titles in
 * strings also set the page count, so pages appear one level at a time, and tapping an area closes
 * the dialog and hands the three names and indices to the callback.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.mall.GetSysAddressListEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.GetSysAddressList;
import com.mivavia.ui.mall.adapter.CommonAreaAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerView extends Dialog {
    /**
     * Children of the chosen province and city. These are the very lists the city and area
     * adapters hold, so they are cleared and refilled in place and never replaced.
     */
    private List<GetSysAddressList.RegionBean> cityBeans;
    private List<GetSysAddressList.RegionBean> areaBeans;
    private CommonAreaAdapter provinceAdapter;   //省
    private CommonAreaAdapter cityAdapter;  //市
    private CommonAreaAdapter areaAdapter;  //区
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The three pages, built in onCreate in province, city, area order; the pager adapter hands
     * them out by position.
     */
    private List<View> views;
    /**
     * Set once onCreate has built the views; setSelect(null) touches tabs and adapters only after
     * that.
     */
    private boolean isCreate;
    /**
     * Tab titles, one per visible page: a name for each level chosen so far plus "请选择" for the
     * next. getCount reads its size, and only setSelect assigns it, so setSelect must run before
     * the pager asks for a count.
     */
    private List<String> strings;
    private ImageView ivBtn;

    /**
     * Index tapped most recently at each level; these are the indices passed to the callback.
     */
    private int provinceSelected = -1;  //记录省份的选择
    private int citySelected = -1;
    private int areaSelected = -1;

    /**
     * Index currently marked in each list, used to clear the previous mark and to scroll a page
     * back to it. The province one changes only when its answer arrives, so getSysAddress can tell
     * a new province from a repeated tap.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;

    /**
     * Counts the region requests. Each tap starts a new one and empties the lists below it, so only
     * the answer tagged with the latest count fills them.
     */
    private int requestCount;

    /**
     * 确认的回调接口
     */

    public interface AreaPickerViewCallback {
        /**
         * 回传选择的
         *
         * @param provinceName     省份的名字
         * @param cityName         城市的名字
         * @param areaName         地区的名字
         * @param provinceSelected 省份选择的索引
         * @param citySelected     城市选择的索引
         * @param areaSelected     地区选择的索引
         */
        void callback(String provinceName, String cityName, String areaName, int provinceSelected, int citySelected, int areaSelected);
    }

    /**
     * Province list from the caller, shown as is by the first page; the status flags of its
     * entries are set directly.
     */
    private List<GetSysAddressList.RegionBean> addressBeans2;

    /**
     * Only stores the arguments; views are built in onCreate.
     */
    public AreaPickerView(@NonNull Context context, int themeResId, List<GetSysAddressList.RegionBean> region) {
        super(context, themeResId);
        addressBeans2 = region;
        this.context = context;
    }


    private AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_address_dialog);
        Window window = getWindow();//获得窗体
        isCreate = true;
        // Docks the window at the bottom and stretches it to full width; the changed attributes
        // are written back with setAttributes.
        window.setGravity(Gravity.BOTTOM);//底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);//动画
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        ivBtn = findViewById(R.id.guanbi);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The three pages share one layout but are inflated separately, so each has its own
        // RecyclerView.
        View provinceView1 = LayoutInflater.from(context).inflate(R.layout.pop_address_recy, null, false);  //省
        View cityView2 = LayoutInflater.from(context).inflate(R.layout.pop_address_recy, null, false);      //市
        View areaView3 = LayoutInflater.from(context).inflate(R.layout.pop_address_recy, null, false);      //县
        RecyclerView provinceRecyclerView = provinceView1.findViewById(R.id.recyclerview);
        cityRecyclerView = cityView2.findViewById(R.id.recyclerview);
        areaRecyclerView = areaView3.findViewById(R.id.recyclerview);
        views = new ArrayList<>();
        views.add(provinceView1);
        views.add(cityView2);
        views.add(areaView3);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        // Tabs take their titles from getPageTitle; this call is repeated wherever strings changes
        // so the tab row is rebuilt.
        tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager

        provinceAdapter = new CommonAreaAdapter(R.layout.pop_address_text, addressBeans2);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.e("AreaPickerView",oldProvinceSelected+"~~~"+oldCitySelected+"~~~"+oldAreaSelected);
                // Empties the lower lists at once, so the city and area pages never show children
                // of the old province while the request is pending.
                cityBeans.clear();
                areaBeans.clear();
                addressBeans2.get(position).setStatus(true);
                provinceSelected = position;  //记录一下

                // Unmarks the old province only when it differs; on a repeated tap this would
                // remove the mark just set.
                if (oldProvinceSelected != -1 && oldProvinceSelected != provinceSelected) {
                    addressBeans2.get(oldProvinceSelected).setStatus(false);
                    Log.e("AreaPickerView","清空");
                }
                // Lower levels lose their marks because their lists were just emptied.
                oldCitySelected = -1;
                oldAreaSelected = -1;
                // The result comes back as a GetSysAddressListEvent tagged "province" and this
                // request's count, and is handled in getSysAddress.
                HttpRequestUtil.getSysAddressList(addressBeans2.get(position).getId(), "province" + ++requestCount);    //请求获取该省下面的地区
            }
        });

        cityBeans = new ArrayList<>();
        cityAdapter = new CommonAreaAdapter(R.layout.pop_address_text, cityBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(linearLayoutManager);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                areaBeans.clear();
                cityBeans.get(position).setStatus(true);
                citySelected = position;  //记录一下

                // Same rule as for provinces: a repeated tap keeps its mark.
                if (oldCitySelected != -1 && oldCitySelected != citySelected) {
                    cityBeans.get(oldCitySelected).setStatus(false);
                }
                // Unlike the province, the city index is recorded at tap time.
                oldCitySelected = citySelected;

                oldAreaSelected = -1;
                // The result comes back tagged "city" and this request's count, and fills areaBeans.
                HttpRequestUtil.getSysAddressList(cityBeans.get(position).getId(), "city" + ++requestCount);    //请求获取该城市下面的地区
            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new CommonAreaAdapter(R.layout.pop_address_text, areaBeans);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(linearLayoutManager2);
        areaRecyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // strings already has three entries here, since the area page exists only after a
                // city answer added the third title.
                strings.set(2, areaBeans.get(position).getName());
                // Rebinding makes the third tab show the chosen area name.
                tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager
                viewPagerAdapter.notifyDataSetChanged();
                areaBeans.get(position).setStatus(true);

                areaSelected = position;  //记录一下

                if (oldAreaSelected != -1 && oldAreaSelected != position) {
                    areaBeans.get(oldAreaSelected).setStatus(false);
                }
                oldAreaSelected = areaSelected;
                areaAdapter.notifyDataSetChanged();
                // Dismiss runs first and leaves the bus, so no pending answer can change the lists
                // after the choice is reported. The callback is called without a null check, so it
                // has to be set before an area can be tapped.
                AreaPickerView.this.dismiss();
                areaPickerViewCallback.callback(strings.get(0), strings.get(1), strings.get(2), provinceSelected, citySelected, areaSelected);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the newly shown list to its marked entry, or to the top when that level
                // has none.
                switch (position) {
                    case 0:
                        provinceRecyclerView.scrollToPosition(oldProvinceSelected == -1 ? 0 : oldProvinceSelected);//显示上次选择的位置
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected == -1 ? 0 : oldCitySelected);         //显示上次选择的位置
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(oldAreaSelected == -1 ? 0 : oldAreaSelected);         //显示上次选择的位置
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 设置默认选中
     * null 表示清空
     * 长度为 3 表示选中省、市、区
     */
    public void setSelect(int... index) {
        // A province or city tapped since the last choice emptied the lists these indices point
        // into: the picker reopens as the user left it.
        if (index != null && index.length == 3 && oldAreaSelected == -1) return;
        // A non-null array whose length is not 3 leaves strings empty, which means zero pages.
        strings = new ArrayList<>();
        // Reset: a single unnamed province tab.
        if (index == null) {
            strings.add("请选择");
            // Before onCreate only the titles are set, because the views do not exist yet.
            if(isCreate){
                tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();
                if (provinceSelected != -1)
                    addressBeans2.get(provinceSelected).setStatus(false);
                // The size check guards a city index left over from a list that a later province
                // tap emptied or refilled shorter.
                if (citySelected != -1 && citySelected < cityBeans.size())
                    cityBeans.get(citySelected).setStatus(false);
                cityBeans.clear();
                areaBeans.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
        } else if (index.length == 3) {
            //选中省、市、区域
            strings.add(addressBeans2.get(index[0]).getName());
            // cityBeans and areaBeans still hold the lists these indices point into (see above).
            strings.add(cityBeans.get(index[1]).getName());
            strings.add(areaBeans.get(index[2]).getName());
            tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager
            viewPagerAdapter.notifyDataSetChanged();
            // index.length - 1 is 2, so the area tab opens.
            tabLayout.getTabAt(index.length - 1).select();
            // Moves the province and city marks from the last tapped entries to the given ones.
            if (provinceSelected != -1)
                addressBeans2.get(provinceSelected).setStatus(false);
            if (citySelected != -1)
                cityBeans.get(citySelected).setStatus(false);
            addressBeans2.get(index[0]).setStatus(true);
            cityBeans.get(index[1]).setStatus(true);
            areaBeans.get(index[2]).setStatus(true);

            //赋值历史选择
            oldProvinceSelected = index[0];
            oldCitySelected = index[1];
            oldAreaSelected = index[2];
            // The views are kept across showings, so the area list is scrolled back to the
            // restored entry.
            areaRecyclerView.scrollToPosition(oldAreaSelected == -1 ? 0 : oldAreaSelected);
        }
    }


    /**
     * Serves the three prebuilt views as pages. The count follows strings: after a province answer
     * there are two titles, so only the province and city pages exist.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the view itself as the page key, so a key matches a view
            // only by identity.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }
    }


    @Override
    public void dismiss() {
        // Leaves the bus so answers arriving after closing no longer reach this dialog.
        if (mBus != null)
            mBus.unregister(this);
        super.dismiss();
    }

    //事件总线对象
    protected AndroidBus mBus;

    @Override
    public void show() {
        // The bus is fetched once and kept; registration is repeated on every show to pair with
        // the unregister in dismiss.
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        } else {
            mBus.register(this);
        }
        super.show();
    }


    /**
     * Failed responses are ignored, and so are the answers to all but the latest request. The tag
     * says which level the returned regions belong to.
     */
    @Subscribe
    public void getSysAddress(GetSysAddressListEvent event) {
        // Example: after taps that took counts 1 and 2, an answer tagged "province1" matches
        // neither branch and is dropped.
        if (event.isSuccess()) {   //成功
            if (event.getTag().equals("province" + requestCount)) {  //选择的省会进行相应的操作
                cityBeans.addAll(event.getResponse().getRegion());
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                // Trace for a new province after a full earlier choice: strings goes from three
                // names to the new province name plus "请选择", dropping the area title. Re-tapping
                // the same province keeps all three titles.
                strings.set(0,addressBeans2.get(provinceSelected).getName());
                if (strings.size() == 1) {
                    strings.add("请选择");
                } else if (strings.size() > 1) {
                    if (provinceSelected != oldProvinceSelected) {
                        strings.set(1, "请选择");
                        if (strings.size()==3){
                            strings.remove(2);
                        }
                    }
                }
                tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager
                viewPagerAdapter.notifyDataSetChanged();
                // Opens the city page, which exists now that strings has at least two titles.
                tabLayout.getTabAt(1).select();

                // Recorded only now, so the comparison above still saw the province held before
                // this answer.
                oldProvinceSelected = provinceSelected;
            } else if (event.getTag().equals("city" + requestCount)) {   //选择的城市进行相应的操作
                areaBeans.addAll(event.getResponse().getRegion());
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                // Names the city tab and sets the area tab to "请选择", adding that tab on the first
                // city answer.
                strings.set(1,cityBeans.get(citySelected).getName());
                if (strings.size() == 2) {
                    strings.add("请选择");
                } else if (strings.size() == 3) {
                    strings.set(2, "请选择");
                }
                tabLayout.setupWithViewPager(viewPager);//TabLayout 绑定ViewPager
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(2).select();

            }
        }
    }
}
