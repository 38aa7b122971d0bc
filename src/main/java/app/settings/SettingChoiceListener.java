/*
 * Pairs the settings fragment with a kind that tells its two dialogs apart, so one listener type
 * can serve both. Both fields are fixed when it is built.
 */
package app.settings;

import com.jaltelio.novelmax.ui.fragment.QdCFFragment;

import app.ui.dialog.SettingRadioDialog;

/**
 * The settings tab's choice in one of its dialogs: kind 0 is the gender dialog, 1 the language
 * dialog. ClickListener applies the picked row.
 */
public class SettingChoiceListener implements SettingRadioDialog.SettingRadioListener {
    public final QdCFFragment fragment;
    public final int kind;

    public SettingChoiceListener(QdCFFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
