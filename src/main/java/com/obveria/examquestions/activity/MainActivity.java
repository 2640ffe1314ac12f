/*
 * Hosts the app's four main tabs and checks the server for a new app version. A RadioGroup
 * selection gives a position that switchFragment maps onto baseFragments. It adds the chosen
 * fragment to the main container if needed and hides every other added fragment. On first creation
 * only the home fragment is added; on recreation the position kept in the saved state is switched
 * to. initView wires the listener, builds the fragments and then posts the version check, whose
 * reply may open an update dialog.
 */
package com.obveria.examquestions.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.entity.IndexInfoEntity;
import com.obveria.examquestions.fragment.ExaminationFragment;
import com.obveria.examquestions.fragment.HomeFragment;
import com.obveria.examquestions.fragment.MyFragment;
import com.obveria.examquestions.fragment.RecordingFragment;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Tab fragments indexed by radio-button position: 0 home, 1 examination, 2 recording, 3 my.
     * The list is rebuilt on each initView, so any position passed to switchFragment must stay
     * within 0 to 3.
     */
    private List<BaseFragment> baseFragments;
    /**
     * Time of the last back press in milliseconds. Starting at 0 puts the first press far outside
     * the 2000 ms window, so it always shows the toast instead of exiting.
     */
    private long firstTime = 0;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * Position added on first creation, so the home fragment appears first.
     */
    private int initSelectedPosition = 0;

    @Override
    protected void initView() {
        super.initView();
        // Tab changes reach switchFragment through onCheckedChanged.
        rgMain.setOnCheckedChangeListener(this);
        initFragment();
        getInfo();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    private void initFragment() {
        baseFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        ExaminationFragment examinationFragment = new ExaminationFragment();
        RecordingFragment recordingFragment = new RecordingFragment();
        MyFragment myFragment = new MyFragment();
        baseFragments.add(homeFragment);
        baseFragments.add(examinationFragment);
        baseFragments.add(recordingFragment);
        baseFragments.add(myFragment);

        // On a fresh start the container is empty, so a plain add is enough; hiding and showing
        // only matter once several fragments are added.
        if (getSavedInstanceState() == null) {//第一次
            getSupportFragmentManager().beginTransaction().add(R.id.activity_main_fl, baseFragments.get(initSelectedPosition)).commitAllowingStateLoss();
        } else {//非第一次
            // After recreation, show the position that onSaveInstanceState stored under this key.
            switchFragment(getSavedInstanceState().getInt("fragment_status_save"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses less than 2000 ms apart end the process. For example, presses at
            // 10000 and 11500 ms exit. Presses at 10000 and 12500 ms show the toast again and
            // restart the window from 12500.
            if (secondTime - firstTime < 2000) {
                System.exit(0);
            } else {
                ToastUtils.showToast(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // Consuming the back key keeps the default handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores position 0 under the key that initFragment reads back when the activity is
        // recreated.
        outState.putInt("fragment_status_save", 0);
        super.onSaveInstanceState(outState);
    }

    private void getInfo() {
        // Sends the installed version code and the platform name so the server can decide whether
        // to offer an update.
        PostRequest request = MyOkGo.getPostRequest(Constants.INDEX, this)
                .params("cr_version", Utils.getAppVersionCode(this))
                .params("sys_type", "android");
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                IndexInfoEntity indexInfoEntity = FastJsonUtils
                        .parseObject(baseJsonEntity.getObj(), IndexInfoEntity.class);
                // A dialog appears only when is_update is 1. is_force_update of 1 picks the
                // variant that cannot be dismissed and finishes the activity on cancel.
                if (indexInfoEntity.getIs_update() == 1) {
                    //强制更新
                    if (indexInfoEntity.getIs_force_update() == 1) {
                        // Back press and outside taps cannot close this dialog, so the user must
                        // either open the update link or cancel, which finishes the activity.
                        popupView = new XPopup.Builder(MainActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .asConfirm("提示", "检测到新版本", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Opens force_update_url with ACTION_VIEW. Any
                                                // exception from parsing or from starting the viewer
                                                // is caught, so the confirm callback never throws.
                                                try {
                                                    Uri uri = Uri
                                                            .parse(indexInfoEntity.getForce_update_url());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                                            uri);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                }
                                            }
                                        }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                }, false);
                        popupView.show();
                    } else {
                        // Optional update: back or an outside tap dismisses the dialog, and cancel
                        // has no listener, so the user stays in the app.
                        popupView = new XPopup.Builder(MainActivity.this)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true)
                                .asConfirm("提示", "检测到新版本", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                try {
                                                    Uri uri = Uri
                                                            .parse(indexInfoEntity.getForce_update_url());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                                            uri);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                }
                                            }
                                        }, null, false);
                        popupView.show();
                    }
                }
            }

            @Override
            public void onError(String code, String message, String url) {

            }
        }, new BaseJsonEntity());
    }

    /**
     * Holds the most recent update dialog; each successful check that offers an update replaces
     * it.
     */
    BasePopupView popupView;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its child index, so the RadioGroup's children must follow the
        // order of baseFragments. For example, checking the third RadioButton child gives 2 and
        // shows RecordingFragment.
        switchFragment(group.indexOfChild(group.findViewById(checkedId)));
    }

    private void switchFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments already held by the manager. This list decides both whether ft needs adding
        // and which fragments to hide.
        List<Fragment> fragments = fragmentManager.getFragments();
        BaseFragment ft = baseFragments.get(position);
        // Adding only when absent keeps the same fragment instance from going into the container
        // twice.
        if (fragments == null || !fragments.contains(ft)) {
            fragmentManager.beginTransaction()
                    .add(R.id.activity_main_fl, ft)
                    .commitAllowingStateLoss();
        }
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // The target is skipped so it is not hidden here and then shown again.
                if (fragment == ft) {
                    continue;
                }
                fragmentManager.beginTransaction()
                        .hide(fragment)
                        .commitAllowingStateLoss();
            }
            // Show runs after the hides so the target ends up visible. Each transaction uses
            // commitAllowingStateLoss, so it does not throw after state has been saved.
            fragmentManager.beginTransaction()
                    .show(ft)
                    .commitAllowingStateLoss();
        }
    }
}
