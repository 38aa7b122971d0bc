/*
 * Connects the brightness slider to the panel: every progress change is stored and applied at
 * once, and ending a drag turns off following system brightness.
 */
package reader.listeners;

import android.widget.SeekBar;

import com.jaltelio.novelmax.qdpageconfig.QdPageBright;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final QdPageBright page;

    public BrightnessSeekListener(final QdPageBright _page) {
        this.page = _page;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        page.config.setLight(progress);
        page.setBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        page.config.setLightFollowSys(false);
        page.systemSwitch.setSelected(false);
    }
}
