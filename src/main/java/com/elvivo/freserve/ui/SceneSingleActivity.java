package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.fragment.SceneSingleFragment;

/** One scene. Callers give the scene id under "id", or the collected Scene under "data". */
public class SceneSingleActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        Scene scene = getIntent().getParcelableExtra("data");
        int sceneId = scene != null ? scene.id : getIntent().getIntExtra("id", 0);
        return SceneSingleFragment.newInstance(sceneId);
    }
}
