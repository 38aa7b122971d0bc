/*
 * Handles clicks on the brightness panel's controls, one listener per control, with the
 * constructor's int choosing the action. Mode 0 hides the bars through the reader activity and
 * starts auto-scroll, mode 1 flips volume-key page turning, mode 2 flips eye-protection mode in
 * the stored preferences and reapplies it, and any other value flips whether brightness follows
 * the system. Each toggle reads the current value, negates it and stores it, then sets the
 * matching switch so the UI mirrors the stored setting.
 */
package reader.listeners;

import android.view.View;
import android.view.WindowManager;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageBright;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import app.util.AppPrefs;

public final class BrightnessClickListener implements View.OnClickListener {

    /**
     * Fixed action selector: 0, 1 and 2 pick specific actions, and every other value falls through
     * to the follow-system toggle.
     */
    public final int mode;
    public final QdPageBright page;

    public BrightnessClickListener(final QdPageBright _page, int type) {
        this.mode = type;
        this.page = _page;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // 开始自动滚动
                final QiDianActivity activity = (QiDianActivity) page.brightListener;
                activity.toggleBars();
                activity.startAutoScroll(1, QiDianConfig.getInstance().getAutoScrollSpeed());
                break;
            case 1:
                // 音量键翻页开关
                final boolean canKeyTurn = page.config.getCanKeyTurn();
                final boolean newValue = !canKeyTurn;
                page.volumeSwitch.setSelected(newValue);
                page.config.setCanKeyTurn(newValue);
                break;
            case 2:
                // 护眼模式
                final boolean eyed = !AppPrefs.isProtectingMode();
                final AppPrefs eyePrefs = AppPrefs.getInstance();
                eyePrefs.editor.putBoolean("PROTECTING_MODE", eyed);
                eyePrefs.editor.commit();
                QiDianApp.instance.applyEyeViewState(page.activity);
                page.eyeSwitch.setSelected(eyed);
                break;
            default:
                // 跟随系统
                final boolean followSystem = !page.config.getLightFollowSys();
                page.config.setLightFollowSys(followSystem);
                if (followSystem) {
                    final WindowManager.LayoutParams params = page.activity.getWindow().getAttributes();
                    // BRIGHTNESS_OVERRIDE_NONE removes the window's own level so the system
                    // brightness applies; the stored level stays in config and is reapplied when
                    // following is switched off.
                    params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    page.activity.getWindow().setAttributes(params);
                } else {
                    page.setBrightness(page.config.getLight());
                }
                page.systemSwitch.setSelected(followSystem);
        }
    }

}
