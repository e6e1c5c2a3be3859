/*
 * A picker anchored to the bottom of the screen that lets the user choose a province and then a
 * city from two wheels filled from the server. initView binds the wheels and starts loadProvinces.
 * A successful province load fills the left wheel, settles on a current province and calls
 * loadCities, which fetches that province's cities for the right wheel. The loaders, the wheel
 * listeners and the confirm handler share provinceId, provinceName, cityId and cityName, and the
 * confirm handler reports them through OnAddressSelectedListener.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.model.AreaInfo;
import com.mirario.model.response.AreaInfoListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.ToastUtil;
import com.mirario.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityPickerDialog extends ConfirmDialog {

    @Bind(R.id.wv_province)
    WheelView wv_province;
    @Bind(R.id.wv_city)
    WheelView wv_city;

    private OnAddressSelectedListener listener;

    /**
     * The last lists received from the server; the wheel listeners search them by row text, and
     * cities is set to null while a new city list is fetched.
     */
    List<AreaInfo> provinces;
    List<AreaInfo> cities;
    /**
     * The current selection reported on confirm; an id of zero or less counts as unset.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;

    public ProvinceCityPickerDialog(Context context) {
        super(context);

        // The dialog closes first, and the listener then gets whatever province and city these
        // fields hold at the moment of the tap.
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onAddressSelected(provinceId, provinceName, cityId, cityName);
                }
            }
        });

        // Stretches the window to full width, pins it to the bottom of the screen and gives it the
        // app's window animation style.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_top_bottom_switch_style);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void loadProvinces() {
        // The response handed to onResult is cast to AreaInfoListResult, the type that work
        // returns.
        new NetworkTask(context, true) {

            @Override
            public void onResult(BaseResponse base) {
                handleResult((AreaInfoListResult)base);
            }

            @Override
            public BaseResponse work() {
                return requestProvinces();
            }

            public AreaInfoListResult requestProvinces() {
                AreaInfoListResult result = HttpUtils.getJson(
                        "https://portal.example/app/area/getProvinces", AreaInfoListResult.class);
                return result;
            }

            public void handleResult(AreaInfoListResult result) {
                // A null result, a result code other than 2000, or a null or empty list each show
                // a toast and close the dialog; on success the list is kept in provinces.
                if (result != null) {
                    if (result.getResultCode() == 2000
                            && (provinces = result.getData()) != null && provinces.size() > 0) {
                        List<String> items = new ArrayList<String>();
                        // Stays -1 when no province matches the preset provinceId; for example, a
                        // preset of 5 against ids 3, 5, 9 gives row 1.
                        int selection = -1;
                        for (int i = 0; i < provinces.size(); ++i) {
                            AreaInfo province = provinces.get(i);
                            items.add(province.getAreaName());
                            if (provinceId == province.getProvinceId()) {
                                selection = i;
                            }
                        }
                        wv_province.setItems(items);
                        wv_province.setSeletion(selection);
                        wv_province.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                            @Override
                            public void onSelected(int selectedIndex, String item) {
                                // Rows are matched by name, so the first province whose name
                                // equals the turned row's text wins. Choosing a different province
                                // resets cityId to -1 so the old city is not carried into the new
                                // list; choosing the same province again keeps it.
                                for (AreaInfo info : provinces) {
                                    if (item.equals(info.getAreaName())) {
                                        if (provinceId != info.getProvinceId())
                                            cityId = -1;
                                        provinceId = info.getProvinceId();
                                        provinceName = info.getAreaName();
                                        loadCities();
                                        break;
                                    }
                                }
                            }
                        });

                        // Without a preset province the first row becomes current, so the city
                        // request has a province id to use.
                        if (provinceId <= 0) {
                            provinceId = provinces.get(0).getProvinceId();
                            provinceName = provinces.get(0).getAreaName();
                        }
                        loadCities();
                    } else {
                        ToastUtil.show(ProvinceCityPickerDialog.this.context, "请求省份失败");
                        ProvinceCityPickerDialog.this.dismiss();
                    }
                } else {
                    ToastUtil.show(ProvinceCityPickerDialog.this.context, "网络错误");
                    ProvinceCityPickerDialog.this.dismiss();
                }
            }
        }.start();
    }

    public void loadCities() {
        // The city id in effect before the load is kept for matching, then cityId is cleared so
        // that no city id is current until the new list arrives.
        final int presetCityId = cityId;
        cities = null;
        cityId = -1;
        new NetworkTask(context, false) {

            @Override
            public void onResult(BaseResponse base) {
                handleResult((AreaInfoListResult)base);
            }

            @Override
            public BaseResponse work() {
                return requestCities();
            }

            // provinceId is read when the request is built and ends the request path; for example,
            // id 5 gives a path ending in /5.
            public AreaInfoListResult requestCities() {
                AreaInfoListResult result = HttpUtils.getJson(
                        String.format("https://portal.example/app/area/getCitiesByPid/%s", provinceId),
                        AreaInfoListResult.class);
                return result;
            }

            public void handleResult(AreaInfoListResult result) {
                // A null, failed or empty answer leaves the city wheel as it was, with cityId
                // still -1.
                if (result != null && result.getResultCode() == 2000) {
                    cities = result.getData();
                    if (cities != null && cities.size() > 0) {
                        List<String> items = new ArrayList<String>();
                        int selection = -1;
                        for (int i = 0; i < cities.size(); ++i) {
                            items.add(cities.get(i).getAreaName());
                            if (presetCityId == cities.get(i).getCityId()) {
                                selection = i;
                            }
                        }
                        wv_city.setItems(items);
                        wv_city.setSeletion(selection);
                        wv_city.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                            @Override
                            public void onSelected(int selectedIndex, String item) {
                                // As on the province wheel, rows are matched by name and the first
                                // match sets the current city.
                                for (AreaInfo info : cities) {
                                    if (item.equals(info.getAreaName())) {
                                        cityId = info.getCityId();
                                        cityName = info.getAreaName();
                                        break;
                                    }
                                }
                            }
                        });
                        // A city matching the id held before the load becomes current; otherwise
                        // the first city is taken until the wheel is turned.
                        if (selection >= 0) {
                            cityId = cities.get(selection).getCityId();
                            cityName = cities.get(selection).getAreaName();
                        } else if (cityId <= 0) {
                            cityId = cities.get(0).getCityId();
                            cityName = cities.get(0).getAreaName();
                        }
                    }
                }
            }
        }.start();
    }

    public void setOnOkListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A preset is used for pre-selection only the next time the matching list loads.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.province_city_picker);
        ButterKnife.bind(this);

        loadProvinces();
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(int provinceId, String provinceName, int cityId, String cityName);
    }
}
