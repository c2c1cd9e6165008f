/*
 * Lets the user create a shipping address, or edit one passed in through the intent, then saves or
 * deletes it with HTTP requests and reacts to the results through Otto events. initView starts
 * loading the selectable region list and, if an Address arrives under ADDRESSDTO, fills the form
 * from it. When the region list loads it builds the area picker, whose callback sets province,
 * city and area. Saving validates the form, copies the fields onto curAddress and sends it. The
 * add/update result is handled according to the from code, and deletion goes through a
 * confirmation dialog opened from the right title text.
 */
package com.mivavia.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.mall.AddOrUpdateAddressEvent;
import com.mivavia.event.mall.ChooseAddressEvent;
import com.mivavia.event.mall.DeleteAddressEvent;
import com.mivavia.event.mall.GetSysAddressListEvent;
import com.mivavia.event.mall.UpdataChooseAddressEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.Address;
import com.mivavia.model.mall.DeleteAddress;
import com.mivavia.model.mall.GetSysAddressList;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.AreaPickerView;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.util.ToastUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NewEditAddressActivity extends BaseActivity {
    public static final String TAG = "NewEditAddressActivity";
    public static final int CLOSE = 0;
    public static final int OPEN = 1;

    /**
     * Values of the from extra that addOrUpdateAddressEvent branches on; with any other value,
     * including the default 0, a successful save leaves the screen open.
     */
    public static final int ADDRESS = 1;
    public static final int COMMITORDER = 2;


    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.edt_street)
    EditText edtStreet;
    @BindView(R.id.img_default_status)
    ImageView imgDefaultStatus;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * State of the default-address switch, kept in step with its image and saved through
     * setIsDefault.
     */
    private boolean isOpened;
    /**
     * address
     */
    public static final String ADDRESSDTO = "address";
    /**
     * 当前编辑的地址
     */
    private Address curAddress;
    /**
     * Region parts taken from curAddress or from the picker and written to the saved address;
     * validation only checks that txtArea is non-empty, not these fields.
     */
    private String province;
    private String city;
    private String area;
    private String zipCode = "";
    /**
     * 地址选择数据
     */
    private List<GetSysAddressList.RegionBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Picker positions of the last chosen province, city and area. It stays null until the first
     * pick, and whatever it holds is passed to setSelect before the picker is shown.
     */
    private int[] areaIndex;
    /**
     * Form text captured by validate; the save branch reads name, phone and street from these
     * fields, so validate must run first.
     */
    private String name;
    private String phone;
    private String street;
    private String areaStr;

    /**
     * Intent key for the calling screen's code, read once in initView; a missing extra yields 0.
     */
    public static final String FROM = "from";
    private int from;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新建地址");
        setLeft1Btn(R.drawable.back_black);
        //获取可配置的地址
        HttpRequestUtil.getSysAddressList(null, TAG);
        from = getIntent().getIntExtra(FROM, 0);
        // A non-null Address puts the screen in edit mode; otherwise curAddress stays null until
        // the first save creates one.
        curAddress = (Address) getIntent().getSerializableExtra(ADDRESSDTO);
        if (curAddress != null) {
            updateView();
        }

    }

    /**
     * Switches to edit mode by retitling and showing the delete text, then copies the address into
     * the form and into province, city and area. That way a save without reopening the picker
     * keeps the old region. The area is shown space-separated here but dash-separated after a
     * pick; only emptiness is ever checked.
     */
    private void updateView() {
        setTitle("编辑地址");
        setRight1Txt("删除");
        edtName.setText(curAddress.getConsignee());
        edtPhone.setText(curAddress.getMobile());
        txtArea.setText(curAddress.getProvince() + " " + curAddress.getCity() + " " + curAddress.getCounty());
        edtStreet.setText(curAddress.getAddress());
        province = curAddress.getProvince();
        city = curAddress.getCity();
        area = curAddress.getCounty();
        if (curAddress.isIsDefault()) {
            imgDefaultStatus.setImageResource(R.drawable.switch_open);
            isOpened = true;
        } else {
            imgDefaultStatus.setImageResource(R.drawable.switch_close);
            isOpened = false;
        }
    }

    @Subscribe
    public void getSysAddressListEvent(GetSysAddressListEvent event) {
        // Ignores responses tagged for other screens. If the load fails, areaPickerView stays
        // null, so tapping the area field does nothing.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            addressBeans = event.getResponse().getRegion();
            initAddress();
        }
    }

    /**
     * Builds the picker over the loaded regions. Each confirmed choice stores the three indices
     * for reopening and overwrites the region fields and the text; for example, provinceData A,
     * cityData B and areaData C show as A-B-C.
     */
    private void initAddress() {
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(String provinceData, String cityData, String areaData, int provinceIndex, int cityIndex, int areaIndex) {

                NewEditAddressActivity.this.areaIndex = new int[]{provinceIndex, cityIndex, areaIndex};
                province = provinceData;
                city = cityData;
                area = areaData;
                txtArea.setText(province + "-" + city + "-" + area);


            }
        });

    }


    @OnClick({ R.id.txt_area, R.id.img_default_status, R.id.btn_save})
    public void onBtnClick(View view) {
        switch (view.getId()) {

            case R.id.img_default_status:
                if (isOpened) {
                    imgDefaultStatus.setImageResource(R.drawable.switch_close);
                    isOpened = false;
                } else {
                    imgDefaultStatus.setImageResource(R.drawable.switch_open);
                    isOpened = true;
                }
                break;
            case R.id.txt_area:
                // the picker exists only once the region list has loaded
                if (areaPickerView != null) {
                    areaPickerView.setSelect(areaIndex);
                    areaPickerView.show();
                }
                break;
            case R.id.btn_save:
                // A new Address is created only in create mode. In edit mode the same object is
                // updated in place, so any fields not set below, such as its id, stay as they
                // were.
                if (validate()) {
                    if (curAddress == null) {
                        curAddress = new Address();
                    }
                    curAddress.setConsignee(name);
                    curAddress.setMobile(phone);
                    curAddress.setProvince(province);
                    curAddress.setCity(city);
                    curAddress.setCounty(area);
                    curAddress.setAddress(street);
                    curAddress.setIsDefault(isOpened);
                    // The screen stays open here; it closes only in addOrUpdateAddressEvent after
                    // a successful result.
                    HttpRequestUtil.addUpdateAddress(curAddress);
                }
                break;
        }
    }

    /**
     * Captures the four form texts into fields, then checks name, phone, area and street in that
     * order. It toasts the first empty one and returns false. Only emptiness is tested, so
     * whitespace-only input passes.
     */
    private boolean validate() {
        name = edtName.getText().toString();
        phone = edtPhone.getText().toString();
        street = edtStreet.getText().toString();
        areaStr = txtArea.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入收货人");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(areaStr)) {
            ToastUtil.showToast("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(street)) {
            ToastUtil.showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * The event tag is not checked. ADDRESS reposts the saved address as an
     * UpdataChooseAddressEvent, and COMMITORDER posts a ChooseAddressEvent with null. Failures and
     * other from values leave the screen open.
     */
    @Subscribe
    public void addOrUpdateAddressEvent(AddOrUpdateAddressEvent event) {
        switch (from) {
            case ADDRESS:
                if (event.isSuccess()) {
                    BusProvider.getInstance().post(new UpdataChooseAddressEvent(curAddress));
                    finish();
                }
                break;
            case COMMITORDER:
                if (event.isSuccess()) {
                    //清空之前的地址
                    BusProvider.getInstance().post(new ChooseAddressEvent(null));
                    finish();
                }
                break;
        }
    }

    /**
     * Runs from the right title text, which updateView shows only in edit mode. Both buttons
     * dismiss the dialog; the delete request is sent only when curAddress exists, using its id.
     */
    @Override
    protected void doTxtRight1() {
        commonDialog = new CommonDialog(this, R.style.Dialog, "您确定要删除该地址吗？", "取消", "确定");
        commonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
            @Override
            public void cancelClick() {
                commonDialog.dismiss();
            }

            @Override
            public void sureClick() {
                //调用删除接口
                if (curAddress != null) {
                    DeleteAddress deleteAddress = new DeleteAddress(curAddress.getId());
                    HttpRequestUtil.deleteAddress(deleteAddress);
                }
                commonDialog.dismiss();
            }
        });

        commonDialog.show();
    }

    @Subscribe
    public void deleteAddress(DeleteAddressEvent deleteAddressEvent) {
        // After a successful delete, posts a new DeleteAddressEvent built from false and
        // curAddress, then finishes.
        if (deleteAddressEvent.isSuccess()) {
            BusProvider.getInstance().post(new DeleteAddressEvent(false, curAddress));
            finish();
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_new_edit_address;
    }


}
