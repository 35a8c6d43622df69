/*
 * Shows one place's name and address and toggles it in the favourites kept by ListCacheConfig.
 * startAc passes the PoiBean as a serializable extra. showFavorite re-reads the stored state at
 * start and after each toggle, so the icon and label match what was saved.
 */
package com.tortador.inggz201.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.ListCacheConfig;
import com.tortador.inggz201.entity.PoiBean;

public class PoiSearchDetailsActivity extends AppCompatActivity {

    private PoiBean poiBean;
    private ImageView ivFavorite;
    private TextView tvFavorite;

    public static void startAc(Context context, PoiBean poiBean) {
        context.startActivity(new Intent(context, PoiSearchDetailsActivity.class).putExtra("poi", poiBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_details);
        // Read back by the same "poi" key that startAc writes.
        poiBean = (PoiBean) getIntent().getSerializableExtra("poi");
        ((TextView) findViewById(R.id.tv_details_name)).setText(poiBean.getName());
        ((TextView) findViewById(R.id.tv_details_address)).setText(poiBean.getAddress());
        ivFavorite = findViewById(R.id.iv_details_favorite);
        tvFavorite = findViewById(R.id.tv_details_favorite);
        findViewById(R.id.tv_details_back).setOnClickListener(v -> finish());
        findViewById(R.id.layout_details_favorite).setOnClickListener(v -> {
            // The second argument is 0 for every check, add and delete here, so all three act on
            // the same favourites list.
            if (ListCacheConfig.isFavorite(poiBean, 0)) {
                ListCacheConfig.deleteFavorite(poiBean, 0);
            } else {
                ListCacheConfig.addFavorite(poiBean, 0);
            }
            showFavorite();
        });
        showFavorite();
    }

    private void showFavorite() {
        boolean favorite = ListCacheConfig.isFavorite(poiBean, 0);
        ivFavorite.setImageResource(favorite ? R.mipmap.check_c : R.mipmap.check_n);
        tvFavorite.setText(favorite ? "已收藏" : "收藏");
    }
}
