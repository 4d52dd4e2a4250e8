package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.PicturesViewPagerAdapter;
import com.elvivo.freserve.bean.Materials;
import com.elvivo.freserve.util.MaterialUrlUtil;

import java.util.ArrayList;

/** 图片查看: one page per material of the "data" extra; a tap closes the screen. */
public class PicturesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pictures);
        ArrayList<Materials> materials = getIntent().getParcelableArrayListExtra("data");
        ArrayList<PhotoView> pages = new ArrayList<>();
        if (materials != null) {
            for (Materials material : materials) {
                PhotoView photoView = new PhotoView(this);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(this).load(MaterialUrlUtil.getImageUrl(material.materialUrl)).into(photoView);
                pages.add(photoView);
            }
        }
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(new PicturesViewPagerAdapter(pages));
    }
}
