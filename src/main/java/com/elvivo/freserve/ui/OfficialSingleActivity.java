package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.OfficialActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;

/** 官方活动详情: shows the OfficialActivity passed under "data". */
public class OfficialSingleActivity extends BaseAbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_official_single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("官方活动");
        OfficialActivity activity = getIntent().getParcelableExtra("data");
        if (activity == null) {
            return;
        }
        if (StringUtils.notEmpty(activity.name)) {
            setTitle(activity.name);
        }
        ImageView ivScenePic = (ImageView) findViewById(R.id.iv_scene_pic);
        if (StringUtils.notEmpty(activity.scenePic)) {
            Glide.with(this).load(MaterialUrlUtil.getImageUrl(activity.scenePic)).into(ivScenePic);
        } else {
            Glide.with(this).load(R.mipmap.ic_user_bg).into(ivScenePic);
        }
        ((TextView) findViewById(R.id.tv_name)).setText(activity.name);
        ((TextView) findViewById(R.id.tv_address)).setText(activity.address);
        ((TextView) findViewById(R.id.tv_description)).setText(activity.description);
        ((TextView) findViewById(R.id.tv_introduce)).setText(activity.introduce);
    }

}
