/*
 * Searches scenic spots by keyword and opens a chosen result in WebActivity42. The type extra,
 * read once in onCreate, picks the hint, the search tag and the international flag. search adds
 * the trimmed keyword, and results fill a two-column DataListAdapter. Taps go through
 * openScenicSpot, which may show a payment prompt instead of the page.
 */
package com.tortador.inggz201.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.app.dialog.VipPayDialog;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.dialog.DialogVipHint;
import com.tortador.inggz201.net.CacheUtils;
import com.tortador.inggz201.net.NRequestManager;
import com.tortador.inggz201.net.common.dto.SearchScenicSpotDto;
import com.tortador.inggz201.net.common.vo.CountryVO;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;
import com.tortador.inggz201.net.constants.FeatureEnum;
import com.tortador.inggz201.ui.adapter.DataListAdapter;

import java.util.List;

// type: 1 domestic street views ("baidu"), 2 spots abroad ("google"), 3 VR spots ("720yun").
public class AddressLKSearchActivity42 extends AppCompatActivity {

    private int type;
    private EditText etKeyword;
    private DataListAdapter adapter;

    public static void startIntent(Context context, int type) {
        context.startActivity(new Intent(context, AddressLKSearchActivity42.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);
        // A missing extra falls back to 1, so the screen then acts as the domestic search.
        type = getIntent().getIntExtra("type", 1);
        etKeyword = findViewById(R.id.etKeyword);
        etKeyword.setHint(type == 1 ? "查找国内景点..." : type == 3 ? "查找VR景观..." : "查找全球景点...");
        adapter = new DataListAdapter(this::openScenicSpot);
        RecyclerView recyclerView = findViewById(R.id.rvResult);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btnSearch).setOnClickListener(v -> search());
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Soft keyboard actions arrive with a null event; for hardware keys only the down
            // event searches, so one Enter press does not search twice. Returning true consumes
            // every action.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return true;
        });
    }

    private void search() {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(etKeyword.getText().toString().trim());
        // Types other than 1 and 3 fall to the last tag, and the international flag is true for
        // exactly those types; e.g. type 2 sends the third tag with international true.
        dto.setTag(type == 3 ? "720yun" : type == 1 ? "baidu" : "google");
        dto.setInternational(type != 1 && type != 3);
        NRequestManager.getStreetListNew(dto, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                // A null list leaves the previous results on screen; runOnUiThread is used because
                // the adapter must be changed on the main thread.
                if (scenicSpotList != null) {
                    runOnUiThread(() -> adapter.setData(scenicSpotList));
                }
            }

            @Override
            public void callBackCountryData(List<CountryVO> countryList) {
            }
        });
    }

    private void openScenicSpot(ScenicSpotVO vo) {
        // Only vip spots are gated, and only when payment is required and MAP_VR is not already
        // usable; other spots open at once.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialog = DialogVipHint.newInstance();
            dialog.setCallBack(input -> {
                // Only input "1" is acted on: with no saved user name (LoginDH19Activity saves it
                // after a login) the user is sent to log in, otherwise the pay dialog opens.
                if (input.equals("1")) {
                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        startActivity(new Intent(this, LoginDH19Activity.class));
                    } else {
                        new VipPayDialog(this).show();
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogVipHint");
            return;
        }
        WebActivity42.startMe(this, vo);
    }
}
