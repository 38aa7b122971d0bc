/*
 * Constants only; every new BarConfig starts at SHOW_ALL.
 */
package com.jaltelio.novelmax.bars;

/**
 * 状态栏、底部虚拟按键栏的显示模式
 */
public enum QiDianTbMode {
    GONE_STATUS_BAR, GONE_BTM_AND_STATUS, GONE_ALL, SHOW_ALL
}
