/*
 * Covers the mall address screens: the address list, choosing an entry for CommitOrderActivity,
 * creating and editing in NewEditAddressActivity with its AreaPickerView, and deleting. As the row
 * counts passed to addressList show, 13800000001 starts with one address and 13800000002 with
 * none. Several tests go through the order screen, whose address block must follow what the list
 * or editor did, deletion included. The picker tests tap regions back to back and switch tabs.
 * They check that only the last tap decides the highlighted city, the listed children and the tab
 * count.
 */
package com.mivavia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.mall.AddOrUpdateAddressEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.Address;
import com.mivavia.ui.dialog.AreaPickerView;
import com.mivavia.ui.mall.AddressListActivity;
import com.mivavia.ui.mall.CommitOrderActivity;
import com.mivavia.ui.mall.NewEditAddressActivity;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Address list, choosing one for the order, new/edit with the area picker, deleting. */
public class AddressTest extends MallTestBase {

    /**
     * Starts the list with the FROM extra naming the screen that opened it, and returns once the
     * adapter holds exactly rows items.
     */
    private AddressListActivity addressList(int from, int rows) {
        AddressListActivity list = start(AddressListActivity.class, new Intent().putExtra(AddressListActivity.FROM, from));
        RecyclerView view = list.findViewById(R.id.recyclerview);
        waitFor(() -> view.getAdapter().getItemCount() == rows);
        return list;
    }

    private View addressRow(AddressListActivity list, int position) {
        return row(list.findViewById(R.id.recyclerview), position);
    }

    /**
     * Clicks save and checks the toast; the editor reports one missing field per attempt, in field
     * order, so tests call this once per field.
     */
    private void save(NewEditAddressActivity editor, String toast) {
        click(editor.findViewById(R.id.btn_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Otto subscriber recording the outcome of an add-or-update request; done stays false until a
     * successful event arrives.
     */
    public static class Saved {
        boolean done;

        @Subscribe
        public void on(AddOrUpdateAddressEvent event) {
            done = event.isSuccess();
        }
    }

    @Test
    public void choosingAnAddressForTheOrder() {
        login("13800000001");
        Address second = new Address();
        second.setConsignee("张小三");
        second.setMobile("13900000009");
        second.setProvince("浙江省");
        second.setCity("杭州市");
        second.setCounty("西湖区");
        second.setAddress("文三路1号");
        second.setIsDefault(true);
        Saved saved = new Saved();
        BusProvider.getInstance().register(saved);
        // The address is added through the HTTP layer directly, and the wait on the bus event
        // comes before unregistering, so the order screen later sees two addresses with this one
        // as default.
        HttpRequestUtil.addUpdateAddress(second);
        waitFor(() -> saved.done);
        BusProvider.getInstance().unregister(saved);
        CommitOrderActivity order = commitOrder();
        waitFor(() -> text(order, R.id.receive_name).equals("张小三")); // the default address comes first
        click(order.findViewById(R.id.choose_address));
        AddressListActivity list = follow(AddressListActivity.class);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        // Row 1 is the account's earlier address, listed after the new default.
        View row = addressRow(list, 1);
        assertEquals("广东省广州市天河区体育西路100号", text(row, R.id.address));
        click(row);
        // Tapping a row when the list was opened from the order finishes the list and fills the
        // order screen with that address.
        assertTrue(list.isFinishing());
        assertEquals("张三", text(order, R.id.receive_name));
        assertEquals("广东省广州市天河区体育西路100号", text(order, R.id.address));
    }

    @Test
    public void newAddressChecksItsFieldsInOrderThenSaves() {
        login("13800000002");
        click(addressList(AddressListActivity.MYINFO, 0).findViewById(R.id.new_address));
        NewEditAddressActivity editor = follow(NewEditAddressActivity.class);
        save(editor, "请输入收货人");
        type(editor, R.id.edt_name, "李四");
        save(editor, "请输入手机号");
        type(editor, R.id.edt_phone, "13800000002");
        save(editor, "请选择所在地区");
        pick(openPicker(editor), "广东省", "深圳市", "南山区");
        // The picked area shows province, city and district joined by hyphens, while list rows
        // join the full address with no separators.
        assertEquals("广东省-深圳市-南山区", text(editor, R.id.txt_area));
        save(editor, "请输入详细地址");
        type(editor, R.id.edt_street, "科技园1号");
        click(editor.findViewById(R.id.btn_save));
        waitFor(editor::isFinishing);
        View row = addressRow(addressList(AddressListActivity.MYINFO, 1), 0);
        assertEquals("李四", text(row, R.id.name));
        assertEquals("广东省深圳市南山区科技园1号", text(row, R.id.address));
        // As the account's only address it is shown with the moren marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.moren).getVisibility());
    }

    @Test
    public void newAddressFromTheOrderScreenBecomesTheOrdersAddress() {
        login("13800000002");
        CommitOrderActivity order = commitOrder();
        // This account has no address, so tapping choose_address opens the editor directly rather
        // than the list.
        waitFor(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        click(order.findViewById(R.id.choose_address));
        NewEditAddressActivity editor = follow(NewEditAddressActivity.class);
        type(editor, R.id.edt_name, "李四");
        type(editor, R.id.edt_phone, "13800000002");
        pick(openPicker(editor), "浙江省", "宁波市", "海曙区");
        type(editor, R.id.edt_street, "中山路2号");
        click(editor.findViewById(R.id.btn_save));
        // Saving here sets the order's address and closes the editor.
        waitFor(() -> order.findViewById(R.id.has_address).getVisibility() == View.VISIBLE);
        assertTrue(editor.isFinishing());
        assertEquals("浙江省宁波市海曙区中山路2号", text(order, R.id.address));
    }

    @Test
    public void deletingAnAddress() {
        login("13800000001");
        click(addressRow(addressList(AddressListActivity.MYINFO, 1), 0));
        NewEditAddressActivity editor = follow(NewEditAddressActivity.class);
        assertEquals("编辑地址", text(editor, R.id.txt_title));
        // An area loaded from a saved address is shown with spaces, unlike the hyphens shown after
        // picking.
        assertEquals("广东省 广州市 天河区", text(editor, R.id.txt_area));
        deleteIn(editor);
        // The list must reopen with zero rows, confirming the server removed the address.
        addressList(AddressListActivity.MYINFO, 0);
    }

    /**
     * Deleting is txt_right_1 followed by the dialog's sure button, after which the editor
     * finishes.
     */
    private void deleteIn(NewEditAddressActivity editor) {
        click(editor.findViewById(R.id.txt_right_1));
        click(latestDialog().findViewById(R.id.sure));
        waitFor(editor::isFinishing);
    }

    @Test
    public void deletingTheChosenAddressLeavesTheOrderWithout() {
        login("13800000001");
        CommitOrderActivity order = commitOrder();
        waitFor(() -> order.findViewById(R.id.has_address).getVisibility() == View.VISIBLE);
        click(order.findViewById(R.id.choose_address));
        AddressListActivity list = follow(AddressListActivity.class);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        // The bianji button opens the editor for this row instead of choosing it for the order.
        click(addressRow(list, 0).findViewById(R.id.bianji));
        deleteIn(follow(NewEditAddressActivity.class));
        // Once the chosen address is deleted, the order screen falls back to no_address and
        // refuses to commit.
        assertEquals(View.VISIBLE, order.findViewById(R.id.no_address).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.has_address).getVisibility());
        click(order.findViewById(R.id.commit_order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerMarksOnlyTheLastTappedCity() {
        login("13800000002");
        NewEditAddressActivity editor = start(NewEditAddressActivity.class, null);
        AreaPickerView picker = openPicker(editor);
        pick(picker, "广东省", "广州市");
        region(picker, "天河区");
        ((TabLayout) picker.findViewById(R.id.tablayout)).getTabAt(1).select();
        pick(picker, "深圳市");
        region(picker, "南山区");
        RecyclerView cities = (RecyclerView) region(picker, "广州市").getParent();
        // Colours are read only after pending adapter updates have applied, since rebinding is
        // what recolours the rows.
        waitFor(() -> !cities.hasPendingAdapterUpdates());
        // Guangzhou, tapped first, is back to #333333, while Shenzhen, tapped last, alone keeps
        // #FF5543.
        assertEquals(Color.parseColor("#333333"), region(picker, "广州市").getCurrentTextColor());
        assertEquals(Color.parseColor("#FF5543"), region(picker, "深圳市").getCurrentTextColor());
    }

    @Test
    public void pickerListsOnlyTheLastTappedRegionsChildren() {
        login("13800000002");
        NewEditAddressActivity editor = start(NewEditAddressActivity.class, null);
        AreaPickerView picker = openPicker(editor);
        TextView guangdong = region(picker, "广东省"), zhejiang = region(picker, "浙江省");
        guangdong.performClick();
        zhejiang.performClick(); // before Guangdong's cities answer
        RecyclerView cities = (RecyclerView) region(picker, "杭州市").getParent();
        settle();
        // The list holds 2 entries including Hangzhou, so it shows Zhejiang's cities and
        // Guangdong's late answer did not replace them.
        assertEquals(2, cities.getAdapter().getItemCount());
        TextView hangzhou = region(picker, "杭州市");
        guangdong = region(picker, "广东省");
        hangzhou.performClick();
        guangdong.performClick(); // before Hangzhou's areas answer
        region(picker, "广州市");
        settle();
        // The list is back to Guangdong's 2 cities and only two tabs remain, so Hangzhou's late
        // answer added no third tab.
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) picker.findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void pickerReopensAfterAProvinceTapWithoutChoosing() {
        login("13800000002");
        NewEditAddressActivity editor = start(NewEditAddressActivity.class, null);
        pick(openPicker(editor), "广东省", "广州市", "天河区");
        AreaPickerView picker = openPicker(editor);
        ((TabLayout) picker.findViewById(R.id.tablayout)).getTabAt(0).select();
        // Tapping a province on the reopened picker and closing it without finishing must not stop
        // a later full pick.
        click(region(picker, "浙江省"));
        click(picker.findViewById(R.id.guanbi));
        assertFalse(picker.isShowing());
        pick(openPicker(editor), "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省-杭州市-西湖区", text(editor, R.id.txt_area));
    }
}
